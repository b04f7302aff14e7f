/*
 * Asks a list of image header parsers, in order, for an image's EXIF orientation or its type, and
 * returns the first definite answer. a and d read an InputStream, e reads a ByteBuffer, and b and
 * f read a rewindable file descriptor. Each wraps its source in a callback (f_2 or g_2), which c
 * or g runs per parser. A stream is marked once and reset after every parser, so each parser
 * starts at the same byte. Descriptor sources instead open a fresh buffered stream per parser and
 * rewind afterwards.
 */
package com.bumptech.glide.load;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class d_2 {

  /**
   * A null stream gives -1, the same result as no parser recognising the data.
   */
  public static int a(@NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is, @NonNull final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return -1;
    }

    InputStream markedStream = is;
    // Wrapping gives mark and reset support, using byte arrays borrowed from the pool.
    if (!markedStream.markSupported()) {
      markedStream = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // 5 * 1024 * 1024 = 5,242,880 bytes. Under the InputStream contract, a parser reading further
    // than this may leave the mark invalid, making reset fail.
    final int MARK_LIMIT = 5 * 1024 * 1024;
    // Mark so that each parser can reset the stream to its start.

    markedStream.mark(MARK_LIMIT);
    // A final copy is needed so the anonymous callback can capture the possibly replaced stream.
    final InputStream finalMarkedStream = markedStream;
    return c(parsers, new f_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(finalMarkedStream, byteArrayPool);
        } finally {
          // Resetting in finally rewinds the stream even if the parser throws. The exception still
          // leaves c, though, so later parsers are not tried.
          finalMarkedStream.reset();
        }
      }
    });
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public static int b(@NonNull List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder fileDescriptorSource,
      @NonNull final ArrayPool byteArrayPool) throws IOException {
    // Each parser rewinds the descriptor and gets its own buffered stream, since no mark is shared
    // across parsers here.
    return c(parsers, new f_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          final FileInputStream fis =
              new FileInputStream(fileDescriptorSource.rewindAndGet().getFileDescriptor());
          is = new RecyclableBufferedInputStream(fis, byteArrayPool);
          return parser.getOrientation(is, byteArrayPool);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored.
            }
          }
          // Rewinding after closing leaves the descriptor at its start for the next parser and for
          // the caller.
          fileDescriptorSource.rewindAndGet();
        }
      }
    });
  }

  private static int c(@NonNull List<ImageHeaderParser> parsers,
      f_2 parser) throws IOException {
    // List order sets priority. An empty list falls through to -1.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      final int result = parser.a(parsers.get(i));
      // -1 means the parser could not tell; the first other value wins, and the remaining parsers
      // are skipped.
      if (result != -1) {
        return result;
      }
    }

    return -1;
  }

  @NonNull
  public static ImageHeaderParser.ImageType d(@NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is, @NonNull final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    InputStream markedStream = is;
    if (!markedStream.markSupported()) {
      markedStream = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    final int MARK_LIMIT = 5 * 1024 * 1024;
    // Mark so that each parser can reset the stream to its start.
    markedStream.mark(MARK_LIMIT);

    final InputStream finalMarkedStream = markedStream;
    return g(parsers, new g_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(finalMarkedStream);
        } finally {
          finalMarkedStream.reset();
        }
      }
    });
  }

  @NonNull
  public static ImageHeaderParser.ImageType e(@NonNull List<ImageHeaderParser> parsers,
      @Nullable final ByteBuffer byteBuffer) throws IOException {
    // The same buffer object is handed to each parser, with no mark or reset done here.
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return g(parsers, new g_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
          throws IOException {
        return parser.getType(byteBuffer);
      }
    });
  }

  @NonNull
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public static ImageHeaderParser.ImageType f(@NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder fileDescriptorSource, @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    return g(parsers, new g_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          final FileInputStream fis =
              new FileInputStream(fileDescriptorSource.rewindAndGet().getFileDescriptor());
          is = new RecyclableBufferedInputStream(fis, byteArrayPool);
          return parser.getType(is);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored.
            }
          }
          fileDescriptorSource.rewindAndGet();
        }
      }
    });
  }

  @NonNull
  private static ImageHeaderParser.ImageType g(@NonNull List<ImageHeaderParser> parsers,
      g_2 parser) throws IOException {
    // Same first-match rule as c, but UNKNOWN plays the role of -1, and an empty list yields
    // UNKNOWN.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      final ImageHeaderParser.ImageType result = parser.a(parsers.get(i));
      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        return result;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Inside d_2 this nested private interface shadows the package-level f_2, so f_2 here always
   * means this callback.
   */
  private interface f_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  private interface g_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }
}
