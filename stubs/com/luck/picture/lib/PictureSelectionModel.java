package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureSelectionConfig;

/**
 * Stand-in for the PictureSelectionModel of the PictureSelector 2.2.x fork the app was built with
 * (not served by the registry): the option builder returned by openGallery. Each option goes into
 * the shared PictureSelectionConfig that the picker screen reads; forResult starts the screen.
 * isMembershipPic, forResult(int, Class) and forResultClock(int, Class) are the fork's members,
 * for the app's own PictureSelectorActivity subclasses.
 */
public class PictureSelectionModel {
    private final PictureSelectionConfig config;
    private final PictureSelector selector;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        config = PictureSelectionConfig.getCleanInstance();
        config.mimeType = mimeType;
    }

    /** PictureConfig.SINGLE or PictureConfig.MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        config.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        config.imageSpanCount = imageSpanCount;
        return this;
    }

    /** Kept in the config; this stand-in has no preview screen. */
    public PictureSelectionModel previewImage(boolean enablePreview) {
        config.enablePreview = enablePreview;
        return this;
    }

    /** Kept in the config; this stand-in has no preview screen. */
    public PictureSelectionModel previewVideo(boolean enPreviewVideo) {
        config.enPreviewVideo = enPreviewVideo;
        return this;
    }

    /** Kept in the config; this stand-in has no preview screen. */
    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        config.enablePreviewAudio = enablePreviewAudio;
        return this;
    }

    /** Kept in the config; this stand-in does not crop. */
    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        config.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        config.isCamera = isCamera;
        return this;
    }

    /** Kept in the config; this stand-in's grid does not animate. */
    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        config.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel isMembershipPic(boolean isMembershipPic) {
        config.isMembershipPic = isMembershipPic;
        return this;
    }

    /** Opens the stand-in's own PictureSelectorActivity. */
    public void forResult(int requestCode) {
        forResult(requestCode, PictureSelectorActivity.class);
    }

    /** Opens the given picker screen, a PictureSelectorActivity subclass. */
    public void forResult(int requestCode, Class<?> cls) {
        Activity activity = selector.getActivity();
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /** The fork's entry for its clock-face picker screens; opens the given screen the same way. */
    public void forResultClock(int requestCode, Class<?> cls) {
        forResult(requestCode, cls);
    }
}
