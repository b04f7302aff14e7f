package com.luck.picture.lib.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Stand-in for PictureSelector 2.2.x's OptAnimationLoader (that version is not served by the
 * registry): loads an animation resource with the framework's AnimationUtils.
 */
public class OptAnimationLoader {

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
