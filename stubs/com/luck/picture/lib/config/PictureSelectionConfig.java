package com.luck.picture.lib.config;

/**
 * Stand-in for the PictureSelectionConfig of the PictureSelector 2.2.x fork the app was built with
 * (not served by the registry): the shared options that PictureSelector's builder writes and the
 * picker screen and the app's grid adapter read. isMembershipPic is the fork's flag for the cloud
 * album, where the picker skips the device checks.
 */
public final class PictureSelectionConfig {
    private static PictureSelectionConfig instance;

    public int mimeType;
    public int selectionMode;
    public int maxSelectNum;
    public int minSelectNum;
    public int imageSpanCount;
    public boolean enablePreview;
    public boolean enPreviewVideo;
    public boolean enablePreviewAudio;
    public boolean circleDimmedLayer;
    /** Whether the grid offers a camera tile. */
    public boolean isCamera;
    /** Whether the picker was opened for the camera alone; this stand-in never is. */
    public boolean camera;
    public boolean zoomAnim;
    public boolean checkNumMode;
    public boolean isMembershipPic;
    public int overrideWidth;
    public int overrideHeight;
    /** Thumbnail size factor for Glide, in (0, 1]. */
    public float sizeMultiplier;

    private PictureSelectionConfig() {
        reset();
    }

    public static synchronized PictureSelectionConfig getInstance() {
        if (instance == null) {
            instance = new PictureSelectionConfig();
        }
        return instance;
    }

    /** The shared instance with every option back at its default. */
    public static synchronized PictureSelectionConfig getCleanInstance() {
        PictureSelectionConfig config = getInstance();
        config.reset();
        return config;
    }

    private void reset() {
        mimeType = PictureMimeType.ofAll();
        selectionMode = PictureConfig.MULTIPLE;
        maxSelectNum = 9;
        minSelectNum = 0;
        imageSpanCount = 4;
        enablePreview = true;
        enPreviewVideo = true;
        enablePreviewAudio = true;
        circleDimmedLayer = false;
        isCamera = true;
        camera = false;
        zoomAnim = true;
        checkNumMode = false;
        isMembershipPic = false;
        overrideWidth = 0;
        overrideHeight = 0;
        sizeMultiplier = 0.5f;
    }
}
