// Stands in for the account and app servers the app calls: the image tools (background removal,
// segmentation) and thumbnails.

package standin.webapi;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * Small PNGs made from uploaded bytes. An image the JDK can read (PNG, JPEG, GIF, BMP) is scaled
 * down; for a cut-out, the pixels close to the average corner colour become transparent. Bytes
 * that are no readable image are wrapped as a grey PNG whose pixels are those bytes, so the answer
 * always depends on what was sent.
 */
final class Images {
    static final int MAX_SIDE = 256;
    private static final int BACKGROUND_DISTANCE = 48;

    private Images() {
    }

    static String contentType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (b.length > 11 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E') {
            return "image/webp";
        }
        return "application/octet-stream";
    }

    /** Width and height of a readable image, or {0, 0}. */
    static int[] size(byte[] bytes) {
        BufferedImage img = read(bytes);
        return img == null ? new int[]{0, 0} : new int[]{img.getWidth(), img.getHeight()};
    }

    static byte[] thumbnail(byte[] bytes) {
        BufferedImage img = read(bytes);
        return png(img == null ? wrap(bytes) : scale(img));
    }

    /** The subject on a transparent background. */
    static byte[] cutOut(byte[] bytes) {
        BufferedImage img = read(bytes);
        if (img == null) {
            return png(wrap(bytes));
        }
        BufferedImage out = scale(img);
        int w = out.getWidth();
        int h = out.getHeight();
        int[] corners = {out.getRGB(0, 0), out.getRGB(w - 1, 0), out.getRGB(0, h - 1), out.getRGB(w - 1, h - 1)};
        int r = 0;
        int g = 0;
        int b = 0;
        for (int c : corners) {
            r += (c >> 16) & 0xff;
            g += (c >> 8) & 0xff;
            b += c & 0xff;
        }
        r /= 4;
        g /= 4;
        b /= 4;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = out.getRGB(x, y);
                int d = Math.abs(((c >> 16) & 0xff) - r) + Math.abs(((c >> 8) & 0xff) - g) + Math.abs((c & 0xff) - b);
                if (d < BACKGROUND_DISTANCE) {
                    out.setRGB(x, y, c & 0x00ffffff);
                }
            }
        }
        return png(out);
    }

    private static BufferedImage read(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static BufferedImage scale(BufferedImage img) {
        double f = Math.min(1.0, (double) MAX_SIDE / Math.max(img.getWidth(), img.getHeight()));
        int w = Math.max(1, (int) Math.round(img.getWidth() * f));
        int h = Math.max(1, (int) Math.round(img.getHeight() * f));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    private static BufferedImage wrap(byte[] bytes) {
        int w = Math.max(1, Math.min(64, bytes.length));
        int h = Math.max(1, Math.min(MAX_SIDE, (bytes.length + w - 1) / w));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
        for (int i = 0; i < Math.min(bytes.length, w * h); i++) {
            int v = bytes[i] & 0xff;
            out.setRGB(i % w, i / w, 0xff000000 | v << 16 | v << 8 | v);
        }
        return out;
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
