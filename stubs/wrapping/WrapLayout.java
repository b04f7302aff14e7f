// Stand-in for the load-state layout library the app.wrap strategies were written against (not
// served by the registry): only what they call.
package wrapping;

import android.content.Context;
import android.view.View;

/** Stand-in for the library's success page: the page's own view, shown by SwipeWrapperLayout. */
public class WrapLayout {
    private final View view;

    public WrapLayout(View view, Context context, PageCallback.WrapCallback wrapCallback) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
