/*
 * A SwipeBaseView wrapper around a given view that is typed as a RefreshHeader and adds no
 * behaviour.
 */
package app.swipe;

import android.annotation.SuppressLint;
import android.view.View;

import refresh.RefreshHeader;
import base.SwipeBaseView;

@SuppressLint("ViewConstructor")
public class SwipeFooterView extends SwipeBaseView implements RefreshHeader {
    public SwipeFooterView(View view) {
        super(view);
    }
}
