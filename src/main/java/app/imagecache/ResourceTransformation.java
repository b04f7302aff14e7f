/*
 * Declares a Glide encoder for Resource values that also picks an EncodeStrategy from the given
 * Options.
 */
package app.imagecache;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation<T> extends Encoder<Resource<T>> {


    @NonNull
    EncodeStrategy getEncoder(@NonNull Options options);
}
