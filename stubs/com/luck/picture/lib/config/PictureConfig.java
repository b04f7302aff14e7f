package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector 2.2.x's PictureConfig (that version is not served by the
 * registry): the selection modes, media types, request code and result key the app uses.
 * The values are this stand-in's own; the app passes 1/2 for single/multiple and 188 as the
 * request code alongside these constants, so they match those.
 */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static final int CHOOSE_REQUEST = 188;

    /** Intent extra holding the picked items as a ParcelableArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
