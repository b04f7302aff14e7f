/*
 * Shrinks a picture file and writes the result. Builder gathers the size limits, format, quality,
 * file name and folder; the folder is the app's cache folder unless set. compress first decodes at
 * a power-of-two sample size, then scales exactly to fit. A file of the same name in the folder is
 * overwritten.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales a picture down to fit maxWidth x maxHeight (keeping its aspect ratio, never enlarging) and
 * writes it in the given format and quality as targetDir/fileName.
 */
public class ImageCompressor {
    private final int maxWidth;
    private final int maxHeight;
    private final int quality;
    private final String fileName;
    private final Bitmap.CompressFormat format;
    private final String targetDir;

    private ImageCompressor(Builder builder) {
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        quality = builder.quality;
        fileName = builder.fileName;
        format = builder.format;
        targetDir = builder.targetDir;
    }

    public File compress(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int sample = 1;
        // Doubles the sample while a decode at half the size would still reach the limit on either
        // side. For 4000x3000 with limits of 1920x1080, 2000x1500 passes but 1000x750 does not, so
        // the sample is 2.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        // decodeFile returns null for a file it cannot read as a picture, and the caller gets an
        // IOException instead.
        if (bitmap == null) {
            throw new IOException("not a picture: " + source);
        }
        // Scales the decoded size exactly. For 2000x1500 the factors are 0.96 and 0.72, and the
        // smaller gives 1440x1080; a picture already inside the limits keeps a factor of 1.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        File dir = new File(targetDir);
        // If the folder cannot be made, opening the stream throws FileNotFoundException, which is
        // an IOException.
        dir.mkdirs();
        File result = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(result)) {
            bitmap.compress(format, quality, out);
        }
        return result;
    }

    public static class Builder {
        private int maxWidth = 1920;
        private int maxHeight = 1080;
        private int quality = 80;
        /**
         * Has no default and must be set before compress runs.
         */
        private String fileName;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        private String targetDir;

        public Builder(Context context) {
            targetDir = context.getCacheDir().getAbsolutePath();
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder quality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder format(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        public Builder targetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public ImageCompressor build() {
            return new ImageCompressor(this);
        }
    }
}
