/*
 * Collects uCrop's input and output URIs, the aspect ratio and any extra options in one Bundle.
 * start then copies that Bundle into an Intent aimed at either the crop screen or the birthday
 * editor. of, withAspectRatio and withOptions must run before start, because start copies the
 * Bundle at the moment it is called and later changes do not reach the started screen.
 */
package cc.popin.aladdin.assistant.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cc.popin.aladdin.assistant.activity.BirthDayEditActivity;

/**
 * Starts a crop screen with its source and destination and the crop options, under uCrop's
 * extra keys: the clock-face crop (UCropActivity) or the birthday card editor
 * (BirthDayEditActivity), which also takes the card's details.
 */
public class ImageCropper {
    /**
     * Created once for each ImageCropper and reused by every start call, so extras put by an
     * earlier start stay on it.
     */
    private final Intent cropIntent = new Intent();
    private final Bundle cropOptionsBundle = new Bundle();

    private ImageCropper(Uri source, Uri destination) {
        cropOptionsBundle.putParcelable("com.yalantis.ucrop.InputUri", source);
        cropOptionsBundle.putParcelable("com.yalantis.ucrop.OutputUri", destination);
    }

    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(source, destination);
    }

    public ImageCropper withAspectRatio(float x, float y) {
        cropOptionsBundle.putFloat("com.yalantis.ucrop.AspectRatioX", x);
        cropOptionsBundle.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        return this;
    }

    public ImageCropper withOptions(CropOptionsBuilder options) {
        // putAll overwrites keys already in the bundle, so an option merged later replaces an
        // earlier value under the same key.
        cropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    public void start(Activity activity) {
        cropIntent.setClass(activity, UCropActivity.class);
        cropIntent.putExtras(cropOptionsBundle);
        activity.startActivity(cropIntent);
    }

    public void start(Activity activity, int birthdayType, int tempId, long id, String name, String date,
                      String timeLimit, int albumListSize) {
        // Besides the crop options, passes the card's details as plain extras such as
        // birthday_type and temp_id.
        cropIntent.setClass(activity, BirthDayEditActivity.class);
        cropIntent.putExtras(cropOptionsBundle);
        cropIntent.putExtra("birthday_type", birthdayType);
        cropIntent.putExtra("temp_id", tempId);
        cropIntent.putExtra("id", id);
        cropIntent.putExtra("name", name);
        cropIntent.putExtra("date", date);
        cropIntent.putExtra("time_limit", timeLimit);
        cropIntent.putExtra("ablum_list_size", albumListSize);
        activity.startActivity(cropIntent);
    }

    /**
     * Options are collected here and merged by withOptions. The setters return void, so each one
     * is called in its own statement rather than chained.
     */
    public static class CropOptionsBuilder {
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setFreeStyleCropEnabled(boolean enable) {
            optionBundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", enable);
        }

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            // Stores the three gesture values as one int array, in the order scale, rotate, aspect
            // ratio.
            optionBundle.putIntArray("com.yalantis.ucrop.AllowedGestures", new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }
    }
}
