// Stand-in for the load-state layout library the app.wrap strategies were written against (not
// served by the registry): only what they call.
package layout;

import android.content.Context;
import android.widget.FrameLayout;

import wrapping.PageCallback;
import wrapping.WrapLayout;

/** Stand-in for the library's wrapper layout: a frame that takes the place of the wrapped page. */
public class SwipeWrapperLayout extends FrameLayout {

    public SwipeWrapperLayout(Context context, PageCallback.WrapCallback wrapCallback) {
        super(context);
    }

    /** Shows the wrapped page's view inside this layout, filling it. */
    public void setupSuccessLayout(WrapLayout wrapLayout) {
        addView(wrapLayout.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
