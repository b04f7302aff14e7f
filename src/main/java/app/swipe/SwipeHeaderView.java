/*
 * A SwipeBaseView wrapper that acts as a SwipeHeaderHandler by forwarding to its wrapped view.
 */
package app.swipe;

import android.annotation.SuppressLint;
import android.view.View;

import refresh.SwipeHeaderHandler;
import base.SwipeBaseView;

@SuppressLint("ViewConstructor")
public class SwipeHeaderView extends SwipeBaseView implements SwipeHeaderHandler {

    public SwipeHeaderView(View view) {
        super(view);
    }

    @Override
    public boolean applyState(boolean z) {
        // Returns false when the wrapped view is not itself a SwipeHeaderHandler.
        View view = wrappedView;
        return (view instanceof SwipeHeaderHandler) && ((SwipeHeaderHandler) view).applyState(z);
    }
}
