package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the crop image view of the modified uCrop the app was written against (not
 * served): the served gesture view plus a crop shape that sets the crop's aspect ratio, a live
 * brightness, and a crop that reports its offsets in the loaded image.
 */
public class ShapeCropImageView extends GestureCropImageView {

    private final RectF cropRect = new RectF();
    private int maxResultX;
    private int maxResultY;

    public ShapeCropImageView(Context context) {
        super(context);
    }

    /** Square, circle and birthday card crop 1:1; the rectangle crops the screen's 16:9. */
    public void setShape(int shape) {
        setTargetAspectRatio(shape == 1 ? 16f / 9f : 1f);
    }

    /** Scales the shown image's colours: 1 leaves them, 0 is black, 2 doubles them. */
    public void setLight(float light) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(light, light, light, 1f);
        setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    @Override
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        super.setCropRect(rect);
    }

    @Override
    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        maxResultX = maxResultImageSizeX;
        super.setMaxResultImageSizeX(maxResultImageSizeX);
    }

    @Override
    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        maxResultY = maxResultImageSizeY;
        super.setMaxResultImageSizeY(maxResultImageSizeY);
    }

    /** Cuts the part of the loaded image under the crop frame and saves it to the output path. */
    @Override
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        cancelAllAnimations();
        setImageToWrapCropBounds(false);
        Bitmap source = getViewBitmap();
        Matrix inverse = new Matrix();
        if (source == null || !mCurrentImageMatrix.invert(inverse)) {
            callback.onCropFailure(new IllegalStateException("No image to crop"));
            return;
        }
        RectF area = new RectF(cropRect);
        inverse.mapRect(area);
        int x = Math.max(0, Math.round(area.left));
        int y = Math.max(0, Math.round(area.top));
        int width = Math.min(source.getWidth(), Math.round(area.right)) - x;
        int height = Math.min(source.getHeight(), Math.round(area.bottom)) - y;
        if (width <= 0 || height <= 0) {
            callback.onCropFailure(new IllegalStateException("The crop frame is outside the image"));
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(source, x, y, width, height);
        if (maxResultX > 0 && maxResultY > 0 && (width > maxResultX || height > maxResultY)) {
            float scale = Math.min((float) maxResultX / width, (float) maxResultY / height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true);
        }
        File output = new File(getImageOutputPath());
        try (OutputStream out = new FileOutputStream(output)) {
            cropped.compress(format, quality, out);
        } catch (IOException e) {
            callback.onCropFailure(e);
            return;
        }
        callback.onBitmapCropped(Uri.fromFile(output), x, y, cropped.getWidth(), cropped.getHeight());
    }
}
