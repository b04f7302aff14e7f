package app.imagecache;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transforming loaded resources.
 */
public interface Transformation<T> extends CacheKey {
    /**
     * Applies the corresponding transformation to the given resource and returns a transformed
     * resource.
     *
     * @param context Any context.
     * @param resource The resource to transform.
     * @param outWidth The target width of the transformed resource.
     * @param outHeight The target height of the transformed resource.
     */
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
