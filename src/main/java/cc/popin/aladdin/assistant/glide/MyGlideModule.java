package cc.popin.aladdin.assistant.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Adds nothing; all image loading configuration comes from AppGlideModule.
 */
public class MyGlideModule extends AppGlideModule {

}
