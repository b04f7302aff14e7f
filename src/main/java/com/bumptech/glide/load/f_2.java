package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import app.imagecache.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * T is the source type taken by both methods, and Z the type wrapped in the returned Resource.
 */
public interface f_2<T, Z> {

  boolean b(@NonNull T socket, @NonNull Options options) throws IOException;

  /**
   * Returns a {@link Resource} decoded from the given source, or {@code null}.
   */
  @Nullable
  Resource<Z> a(@NonNull T socket, int width, int height, @NonNull Options options)
      throws IOException;
}
