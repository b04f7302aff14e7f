/*
 * Stand-in for the BitmapCropCallback of the modified uCrop 2.2.x the app was built with (not served by the
 * registry): uCrop 2.2.0's own BitmapCropCallback (Apache License 2.0, com.yalantis:ucrop:2.2.0 sources)
 * with the crop offsets in onBitmapCropped, as the app implements it.
 * Compiled over the stock class of the AAR in target/classes.
 */
package com.yalantis.ucrop.callback;

import android.net.Uri;
import androidx.annotation.NonNull;

public interface BitmapCropCallback {

    void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(@NonNull Throwable t);

}