/*
 * Wraps any View in a SwipeWrapperLayout, putting the wrapper where the view sat in its parent.
 */
package app.wrap;

import android.view.View;
import android.view.ViewGroup;

import layout.SwipeWrapperLayout;
import wrapping.PageCallback;
import wrapping.WrapLayout;

public class ViewWrapStrategy implements WrapStrategy {
    @Override
    public SwipeWrapperLayout wrap(Object obj, PageCallback.WrapCallback wrapCallback) {
        View view = (View) obj;
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        // A detached view has no siblings to scan, so the index stays 0.
        int childCount = viewGroup == null ? 0 : viewGroup.getChildCount();
        int i = 0;
        // A linear scan finds the view's index; for example, a view third among its siblings gives
        // i = 2.
        for (int i2 = 0; i2 < childCount; i2++) {
            if (viewGroup.getChildAt(i2) == view) {
                i = i2;
                break;
            }
        }
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        SwipeWrapperLayout swipeWrapperLayout = new SwipeWrapperLayout(view.getContext(), wrapCallback);
        swipeWrapperLayout.setupSuccessLayout(new WrapLayout(view, view.getContext(), wrapCallback));
        // A view without a parent gets a wrapper that is returned but not attached anywhere.
        if (viewGroup != null) {
            viewGroup.addView(swipeWrapperLayout, i, layoutParams);
        }
        return swipeWrapperLayout;
    }

    /**
     * True for any View argument.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof View;
    }
}
