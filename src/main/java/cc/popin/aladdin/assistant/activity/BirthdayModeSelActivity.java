/*
 * Lets the user pick one of three birthday card layouts, then opens a gallery picker and hands a
 * picture to the crop screen together with the record passed in. The screen closes at once if the
 * name, date or time range extra is missing. A picture reaches startCrop in three ways:
 * onActivityResult with request 1, onActivityResult with request 909, or a ConnectMessageEvent
 * carrying a file path. startCrop forwards the picture, the selected mode and the record fields.
 */
package cc.popin.aladdin.assistant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.ActivityBirthdayModeSelBinding;
import cc.popin.aladdin.assistant.socket.protocol.BaseProtocol;
import cc.popin.aladdin.assistant.socket.protocol.DelHolidayInfo;
import cc.popin.aladdin.assistant.socket.protocol.RequestHolidayInfo;
import cc.popin.aladdin.assistant.ucrop.ImageCropper;
import cc.popin.aladdin.assistant.ucrop.PictureChooseClockActivity;
import cc.popin.aladdin.assistant.view.LoadingDialog;
import app.socket.ConnectMessageEvent;
import app.socket.SocketAttributes;
import app.util.FileUtil;
import app.util.StoragePaths;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.immersive.ImmersiveManage;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BirthdayModeSelActivity extends AppCompatActivity {
    private ActivityBirthdayModeSelBinding binding;
    /**
     * Holds 0, 1 or 2, set by the three layout buttons, and is passed on to the crop screen.
     */
    private int selectedMode = 0;
    private Context context;
    private File cameraFile;
    private int birthdayType = 0;
    private LoadingDialog progressDialog;
    /**
     * Stays -1 unless the intent carries an existing record id.
     */
    private long recordId = -1;
    private String name;
    private String birthDate;
    private String timeLimit;


    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        binding.ivBirthMode01.setOnClickListener(this::onClick);
        binding.ivBirthMode02.setOnClickListener(this::onClick);
        binding.ivBirthMode03.setOnClickListener(this::onClick);
        binding.tvModeSelNext.setOnClickListener(this::onClick);
        binding.ivBack.setOnClickListener(this::onClick);
    }

    /**
     * Builds crop options with free-style cropping and a 16:9 ratio. The output goes to the cache
     * directory under the input's file name, so a path ending in "pic.jpg" yields
     * cacheDir/pic.jpg.
     */
    private void startCrop(@NonNull Uri uri) {
        ImageCropper.CropOptionsBuilder options = new ImageCropper.CropOptionsBuilder();
        options.setFreeStyleCropEnabled(true);
        options.setAllowedGestures(3, 3, 3);
        File cacheFile = null;

        cacheFile = new File(uri.getPath());
        String fileName = cacheFile.getName();
        // Creates the holiday directory before the crop screen starts.
        FileUtil.createDirs(StoragePaths.holidayDir);
        ImageCropper.of(uri, Uri.fromFile(new File(getCacheDir(), fileName)))
                .withAspectRatio(16, 9)
                .withOptions(options)
                //activity相关的数据
                .start(this, birthdayType, selectedMode, recordId, name, birthDate, timeLimit, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result must carry a data URI; a null URI is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            final Uri uri = data.getData();
            if (uri != null) {
                startCrop(uri);
            }
        }
        if (requestCode == 909 && resultCode == Activity.RESULT_OK) {
            startCrop(Uri.fromFile(cameraFile));
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_birth_mode01:
                selectedMode = 0;
                binding.ivModeImg.setImageResource(R.drawable.bg_birthday_mode01);
                break;
            case R.id.iv_birth_mode02:
                selectedMode = 1;
                binding.ivModeImg.setImageResource(R.drawable.bg_birthday_mode02);
                break;
            case R.id.iv_birth_mode03:
                selectedMode = 2;
                binding.ivModeImg.setImageResource(R.drawable.bg_birthday_mode03);
                break;
            // Opens an image-only gallery with four thumbnails per row and no camera button, shown
            // through PictureChooseClockActivity with request code 188.
            case R.id.tv_mode_sel_next:
                if (selectedMode == -1) {
                    return;
                }
                PictureSelector.create(BirthdayModeSelActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(99)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(1)
                        .previewImage(false)// 是否可预览图片
                        .previewVideo(false)// 是否可预览视频
                        .circleDimmedLayer(true)// 是否圆形裁剪
                        .enablePreviewAudio(false) // 是否可播放音频
                        .isCamera(false)// 是否显示拍照按钮
                        .isZoomAnim(false)// 图片列表点击 缩放效果
                        .forResultClock(188, PictureChooseClockActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        context = BirthdayModeSelActivity.this;
        progressDialog = new LoadingDialog(context);
        ImmersiveManage.immersiveAboveAPI19(this, -1, -1, true);

        binding = DataBindingUtil.setContentView(BirthdayModeSelActivity.this, R.layout.activity_birthday_mode_sel);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // All three fields must be non-empty. Otherwise the screen closes before any listener is
        // bound.
        if (TextUtils.isEmpty(intent.getStringExtra("name")) ||
                TextUtils.isEmpty(intent.getStringExtra("date")) ||
                TextUtils.isEmpty(intent.getStringExtra("time_limit"))) {
            finish();
            return;
        }
        recordId = intent.getLongExtra("id", -1);
        birthdayType = intent.getIntExtra("birthday_type", 0);
        name = intent.getStringExtra("name");
        birthDate = intent.getStringExtra("date");
        timeLimit = intent.getStringExtra("time_limit");

        bindClickListeners();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketAttributes event) {
        BaseProtocol attrs = event.getAttrs();
        if (attrs != null) {
            if (attrs instanceof RequestHolidayInfo) {
                // A RequestHolidayInfo reply hides the progress dialog.
                progressDialog.requestHide();
                RequestHolidayInfo requestHolidayInfo = (RequestHolidayInfo) attrs;
                if (requestHolidayInfo.getDataList() != null) {
                    requestHolidayInfo.getDataList().size();
                }
            } else if (attrs instanceof DelHolidayInfo) {
                DelHolidayInfo delHolidayInfo = (DelHolidayInfo) attrs;
                boolean success = delHolidayInfo.isSuccess();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectMessageEvent event) {
        // The event message is treated as a file path, and that file is sent to the crop screen.
        if (event != null && event.getMsg() != null) {
            Uri uri = Uri.fromFile(new File(event.getMsg()));
            startCrop(uri);
        }
    }
}
