/*
 * Scales bitmaps to fit a target box and saves screenshots as JPEG files. scaleBitmap and
 * loadScaledBitmap use the same fit-inside scaling, the second decoding from a file path first;
 * saveScreenshot writes into the folder from getScreenshotDir and then registers the file with the
 * media gallery.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /**
     * One factor, the smaller of the two ratios, makes the whole image fit inside desWidth by
     * desHeight with its aspect kept; e.g. 400x200 into 100x100 gives min(0.25, 0.5) = 0.25, a
     * 100x50 result. Smaller sources are scaled up.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int desWidth, int desHeight) {
        Matrix matrix = new Matrix();

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scaleWidth = ((float) desWidth) / width;
        float scaleHeight = ((float) desHeight) / height;
        float scale = Math.min(scaleWidth, scaleHeight);
        matrix.postScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newBitmap;
    }

    public static String getScreenshotDir(Context context) {
        String dir;
        // API 30 and later use the app's external cache dir, older versions its external files
        // dir.
        if (Build.VERSION.SDK_INT >= 30) {
            dir = context.getExternalCacheDir() + File.separator + "Aladdin" + File.separator + "ScreenShot";
        } else {
            dir = context.getExternalFilesDir(null) + File.separator + "Aladdin" + File.separator + "ScreenShot";
        }
        return dir;
    }

    public static Bitmap loadScaledBitmap(String path, int desWidth, int desHeight) throws FileNotFoundException {
        Matrix matrix = new Matrix();

        BitmapFactory.Options o = new BitmapFactory.Options();
        // Decodes the full pixel data, not only the bounds; decodeFile returns null for a missing
        // or undecodable file, which becomes the exception below.
        o.inJustDecodeBounds = false;
        final Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        if (bitmap == null) {
            Log.e("TAG", "jjjhhh FileNotFoundException: ");
            throw new FileNotFoundException("Couldn't open " + path);
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scaleWidth = ((float) desWidth) / width;
        float scaleHeight = ((float) desHeight) / height;
        float scale = Math.min(scaleWidth, scaleHeight);
        matrix.postScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        return newBitmap;
    }

    public static boolean saveScreenshot(Context ctx, Bitmap bitmap) {
        boolean result = false;
        File dir = new File(getScreenshotDir(ctx));
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The name is the current time in milliseconds, so calls in different milliseconds get
        // different files.
        String filename = System.currentTimeMillis() + ".jpg";
        File jpgFile = new File(dir, filename);

        FileOutputStream out;
        try {
            out = new FileOutputStream(jpgFile);
            // result reports whether the quality-60 JPEG encode succeeded; an IOException below
            // resets it to false.
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.flush();
            out.close();

            // 插入图库
            try {
                // Inserts a copy into the system image store; a failure here is only printed and
                // leaves result unchanged.
                MediaStore.Images.Media.insertImage(ctx.getContentResolver(), jpgFile.getAbsolutePath(), filename, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Uri uri = Uri.fromFile(jpgFile);
            // 通知图库更新
            ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }
}
