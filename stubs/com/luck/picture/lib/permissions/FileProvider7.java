package com.luck.picture.lib.permissions;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Stand-in for PictureSelector 2.2.x's FileProvider7 (that version is not served by the
 * registry): a content Uri from androidx's FileProvider on Android 7 and later, a file Uri before.
 * The app's manifest must declare a FileProvider with the authority {@code <package>.provider}
 * whose paths cover the files passed here.
 */
public class FileProvider7 {

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        }
        return Uri.fromFile(file);
    }
}
