package cc.popin.aladdin.assistant.glide;

import imageloader.BaseImageModule;

/**
 * Adds nothing; all image loading configuration comes from BaseImageModule.
 */
public class MyGlideModule extends BaseImageModule {

}
