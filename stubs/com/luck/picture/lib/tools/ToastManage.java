package com.luck.picture.lib.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for PictureSelector 2.2.x's ToastManage (that version is not served by the registry):
 * shows a long toast on the application context.
 */
public class ToastManage {

    public static void s(Context context, String s) {
        Toast.makeText(context.getApplicationContext(), s, Toast.LENGTH_LONG).show();
    }
}
