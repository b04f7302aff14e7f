package com.luck.picture.lib.config;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * Stand-in for PictureSelector 2.2.x's PictureMimeType (that version is not served by the
 * registry): the gallery kinds (ofAll, ofImage, ofAudio) and the MIME helpers the app calls.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofAudio() {
        return PictureConfig.TYPE_AUDIO;
    }

    /**
     * PictureConfig.TYPE_VIDEO for "video/..." types, TYPE_AUDIO for "audio/...", TYPE_IMAGE for
     * everything else, null included.
     */
    public static int isPictureType(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return PictureConfig.TYPE_VIDEO;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }

    public static boolean isGif(String pictureType) {
        return "image/gif".equalsIgnoreCase(pictureType);
    }

    /**
     * A long image is more than three times as tall as it is wide; unknown sizes are not long.
     */
    public static boolean isLongImg(LocalMedia media) {
        return media.getWidth() > 0 && media.getHeight() > media.getWidth() * 3;
    }

    /**
     * The message shown when a listed file of the given media type no longer exists. The library's
     * own translated strings are not available, so the text is English.
     */
    public static String s(Context context, int mediaType) {
        switch (mediaType) {
            case PictureConfig.TYPE_VIDEO:
                return "The video file is missing or damaged";
            case PictureConfig.TYPE_AUDIO:
                return "The audio file is missing or damaged";
            default:
                return "The image file is missing or damaged";
        }
    }
}
