package app.imagecache;

import androidx.annotation.NonNull;

import resource.Resource;

/**
 * Receives resources of T and supplies an encoder chosen from the given options.
 */
public interface ResourceTransformation<T> extends ResourceSink<Resource<T>> {


    @NonNull
    com.bumptech.glide.load.c getEncoder(@NonNull Options options);
}
