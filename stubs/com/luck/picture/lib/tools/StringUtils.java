package com.luck.picture.lib.tools;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Stand-in for PictureSelector 2.2.x's StringUtils (that version is not served by the registry):
 * puts a drawable at its intrinsic size on one side of a TextView.
 */
public class StringUtils {

    /**
     * index: 0 left, 1 top, 2 right, 3 bottom. The other sides keep their drawables.
     */
    public static void modifyTextViewDrawable(TextView v, Drawable drawable, int index) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Drawable[] drawables = v.getCompoundDrawables();
        drawables[index] = drawable;
        v.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
