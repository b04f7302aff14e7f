/*
 * show sets VISIBLE; hide sets GONE, which, unlike INVISIBLE, also frees the view's space in the
 * layout.
 */
package visibility;

import android.view.View;

/**
 * Shows and hides views.
 */
public final class ViewVisibility {

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    private ViewVisibility() {
    }
}
