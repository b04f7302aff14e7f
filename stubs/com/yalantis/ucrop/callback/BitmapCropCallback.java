package com.yalantis.ucrop.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Stand-in for the crop callback of the modified uCrop the app was written against (not served;
 * uCrop 2.2.0, which is, reports no offsets). This class takes the place of the served one;
 * ShapeCropImageView calls it.
 */
public interface BitmapCropCallback {

    void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(@NonNull Throwable t);
}
