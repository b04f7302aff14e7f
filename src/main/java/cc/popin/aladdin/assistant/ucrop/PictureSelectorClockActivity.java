package cc.popin.aladdin.assistant.ucrop;

import com.luck.picture.lib.PictureSelectorActivity;

/**
 * The picker screen the clock-face and birthday flows open with forResultClock. Its pick goes to
 * the subclass's onResult, whose dialog hands the picked path on for cropping.
 */
public class PictureSelectorClockActivity extends PictureSelectorActivity {
}
