/*
 * Crops a chosen photo into a shaped frame over a birthday card preview, then sends the cropped
 * image and the birthday record to the connected device over the socket. Intent extras configure
 * the crop view and carry the record's name, date, time range and template. Tapping Next crops the
 * image, renames it to its MD5 in the cache directory and sends it from a worker thread. Upload
 * progress arrives on the EventBus as SocketStats events; on completion a SaveHolidayInfo message
 * is sent. A successful SaveHolidayInfo reply returns to BirthdaySettingActivity. The fields
 * remotePath and cachePath carry the file from the crop to that save step.
 */
package cc.popin.aladdin.assistant.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.adapter.entity.HolidayBean;
import cc.popin.aladdin.assistant.databinding.ActivityBirthdayEditBinding;
import cc.popin.aladdin.assistant.service.SocketService;
import cc.popin.aladdin.assistant.socket.protocol.BaseProtocol;
import cc.popin.aladdin.assistant.socket.protocol.SaveHolidayInfo;
import cc.popin.aladdin.assistant.view.LoadingDialog;
import cc.popin.aladdin.assistant.view.ToastUtils;
import app.client.MessageFactory;
import app.client.SocketClient2;
import app.common.RemoteControlStats;
import app.socket.SocketAttributes;
import app.socket.SocketStats;
import app.util.AppLog;
import app.util.DisplayUtil;
import app.util.Md5Utils;
import app.util.PriorityExecutor;

import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.immersive.ImmersiveManage;
import com.luck.picture.lib.tools.DateUtils;
import com.yalantis.ucrop.view.TransformImageView;

import app.stats.EventParams;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dialog.ConnectTipDialog;

import com.yalantis.ucrop.callback.BitmapCropCallback;

public class BirthDayEditActivity extends AppCompatActivity {
    /**
     * Used whenever the intent names no compress format.
     */
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    private ActivityBirthdayEditBinding binding;
    private Context context;

    private Uri inputUri;
    private Uri outputUri;
    /**
     * Default only; applyIntentOptions overwrites it from the intent, again falling back to 90.
     */
    private int compressQuality = 90;
    private Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;

    private File cropFile;
    private int tempId;
    /**
     * Expected as "start~end". buildHolidayBean and uploadHolidayInfo split on "~" and read parts
     * 0 and 1, so "08:00~20:00" gives start "08:00" and end "20:00". A value without "~" makes
     * split[1] throw.
     */
    private String timeLimit;
    private String birthDate;
    private String userName;
    /**
     * Set to the MD5 file name just before sending, and later used as the only list entry of the
     * saved record.
     */
    private String remotePath;
    private String cachePath;
    /**
     * A value of 1 selects a separate set of stats events; every other value shares the
     * album-based events.
     */
    private int birthdayType;
    /**
     * Shown when Next is tapped while the socket is not connected.
     */
    private ConnectTipDialog loadingDialog;
    /**
     * Only tested for zero: 0 logs "1" as the first stats argument, and any other size logs "0".
     */
    private int albumListSize;
    /**
     * Stays -1 for a new record; any other value is sent as the id of the record to update.
     */
    private long recordId;

    /**
     * The crop view fades in once the image has loaded. A load failure stores the error result and
     * closes the screen.
     */
    private TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            // Animates to full opacity over 300 ms once the image is decoded.
            binding.ucropBirth.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            // Asks the framework to rebuild the options menu now that an image is present.
            supportInvalidateOptionsMenu();
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            setErrorResult(e);
            finish();
        }

        @Override
        public void onRotate(float v) {

        }

        @Override
        public void onScale(float v) {

        }
    };


    @Override
    protected void onStop() {
        super.onStop();
        // The crop image view is checked for null before its animations are stopped.
        if (binding.ucropBirth.getCropImageView()!=null){
         binding.ucropBirth.getCropImageView().cancelAllAnimations();
        }
    }

    private void showLoading() {
        // The success layout doubles as the busy overlay while a crop and upload are in progress.
        binding.layoutUploadBirthSuccess.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.layoutUploadBirthSuccess.getRoot().setVisibility(View.GONE);
    }

    private void bindCropListener() {
        // Called from setupViews, which onCreate runs before initCropFromIntent sets the image, so
        // load callbacks reach transformListener.
        binding.ucropBirth.getCropImageView().setTransformImageListener(transformListener);
    }

    /**
     * Shows the busy overlay first. A SocketStats outcome, a crop failure, a full device or a
     * lost link hides it.
     */
    private void uploadCroppedImage(Object obj) throws Exception {
        showLoading();
        // Writes the crop to the output URI using the format and quality read from the intent,
        // then reports through the callback below.
        binding.ucropBirth.getCropImageView()
                .cropAndSaveImage(compressFormat, compressQuality, new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(@NonNull Uri uri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                        cropFile = new File(uri.getPath());
                        // The file is named after its content hash, so the same crop always gets
                        // the same name. That name becomes remotePath, the name the device later
                        // sees in the record.
                        String fileName = Md5Utils.fileMd5(cropFile);
                        cachePath = context.getCacheDir() + File.separator + fileName;
                        // The renamed file at cachePath is what gets sent and measured below.
                        cropFile.renameTo(new File(cachePath));
                        if (SocketClient2.getInstance().isConnected()) {
                            // The cropped file's size in bytes is checked against the device's
                            // free space before sending, and is also logged as a stats argument.
                            long freeLimit = new File(cachePath).length();
                            if (SocketClient2.getInstance().isSpaceInsufficient(freeLimit)) {
                                RemoteControlStats.logKeyLongs(71,freeLimit,SocketClient2.getInstance().getDevice().freeSpace);
                                showServerSpaceFull();
                                RemoteControlStats.logKeyEvent(72);
                                hideLoading();
                                return;
                            }
                            // Picks the stats event for a send start, using the same type and
                            // album-size rules as the SocketStats handler.
                            if (birthdayType!=1){
                                if (albumListSize==0){
                                    RemoteControlStats.logKeyStrings7(164,String.valueOf(1),timeLimit,String.valueOf(freeLimit),null,EventParams.fromHoliday(buildHolidayBean()),EventParams.commonParams());
                                }else{
                                    RemoteControlStats.logKeyStrings7(164,String.valueOf(0),timeLimit,String.valueOf(freeLimit),null,EventParams.fromHoliday(buildHolidayBean()),EventParams.commonParams());
                                }
                            }else{
                                RemoteControlStats.logKeyStrings8(173,"3", String.valueOf(0), null, String.valueOf(freeLimit), String.valueOf(1),EventParams.fromHoliday(buildHolidayBean()),EventParams.commonParams());

                            }
                            // The send runs on the PriorityExecutor, not the UI thread. Its
                            // outcome comes back later as SocketStats events, which hide the
                            // overlay.
                            PriorityExecutor.getInstance().execute(() -> sendCachedFile(fileName));
                        } else {
                            // Without a connection nothing is sent. The overlay is dropped and the
                            // connect tip dialog takes its place.
                            hideLoading();
                            loadingDialog.show();
                        }
                    }

                    private void sendCachedFile(String fileName) {
                        // remotePath is assigned here, on the worker thread, before the send
                        // starts, so it is set by the time a completion event triggers
                        // uploadHolidayInfo.
                        remotePath = fileName;
                        SocketService.sendHolidayFile(context, cachePath);
                    }

                    @Override
                    public void onCropFailure(@NonNull Throwable t) {
                        // Stores the error result but keeps the screen open, so the user can tap
                        // Next again.
                        setErrorResult(t);
                        RemoteControlStats.logKeyEvent(74);
                        hideLoading();
                    }
                });
    }

    private void setupViews(@NonNull Intent intent) {
        bindCropListener();
        // The age number uses a font loaded from the app's assets.
        Typeface mFont = Typeface.createFromAsset(AladdinScreenApp.getInstance().getAssets(), "fonts/TrueNorthBlackRegular.ttf");
        binding.tvBirthdayAge.setTypeface(mFont);
        LoadingDialog loadingDialog = new LoadingDialog(context);
    }

    /**
     * Copies the crop settings and record fields from the intent into fields and views. onCreate
     * calls it through initCropFromIntent.
     */
    private void applyIntentOptions(@NonNull Intent intent) {
        String compressFormatName = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
        Bitmap.CompressFormat compressFormat = null;
        // A given name must match a Bitmap.CompressFormat constant, such as JPEG or PNG, because
        // valueOf rejects anything else.
        if (!TextUtils.isEmpty(compressFormatName)) {
            compressFormat = Bitmap.CompressFormat.valueOf(compressFormatName);
        }
        // A missing or empty name leaves the local variable null, which falls back to JPEG.
        this.compressFormat = (compressFormat == null) ? DEFAULT_COMPRESS_FORMAT : compressFormat;
        compressQuality = intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90);

        birthdayType = intent.getIntExtra("birthday_type", 0);
        albumListSize = intent.getIntExtra("ablum_list_size", 0);
        // A default of -1 marks a new record, which uploadHolidayInfo checks for.
        recordId = intent.getLongExtra("id", -1);
        userName = intent.getStringExtra("name");
        birthDate = intent.getStringExtra("date");
        timeLimit = intent.getStringExtra("time_limit");
        tempId = intent.getIntExtra("temp_id", -1);
        intent.getIntArrayExtra("com.yalantis.ucrop.AllowedGestures");

        // The birth date must be yyyy-MM-dd, such as "2000-05-10". A parse error or a missing
        // value is caught, and the age text is then left as is.
        try {
            binding.birthdayRibbonView.setName(userName);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            int age = DateUtils.getAge(simpleDateFormat1.parse(birthDate));
            binding.tvBirthdayAge.setText(String.valueOf(age));
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.ucropBirth.getCropImageView().setMaxBitmapSize(intent.getIntExtra("com.yalantis.ucrop.MaxBitmapSize", 0));
        binding.ucropBirth.getCropImageView().setMaxScaleMultiplier(intent.getFloatExtra("com.yalantis.ucrop.MaxScaleMultiplier", 10.0F));
        binding.ucropBirth.getCropImageView().setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.yalantis.ucrop.ImageToCropBoundsAnimDuration", 500));

        // Overlay view options
        binding.ucropBirth.getOverlayView().setFreestyleCropEnabled(intent.getBooleanExtra("com.yalantis.ucrop.FreeStyleCrop", false));

        binding.ucropBirth.getOverlayView().setDimmedColor(intent.getIntExtra("com.yalantis.ucrop.DimmedLayerColor", getResources().getColor(R.color.ucrop_color_default_dimmed)));
        binding.ucropBirth.getOverlayView().setCircleDimmedLayer(intent.getBooleanExtra("com.yalantis.ucrop.CircleDimmedLayer", false));

        binding.ucropBirth.getOverlayView().setShowCropFrame(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropFrame", true));
        binding.ucropBirth.getOverlayView().setCropFrameColor(intent.getIntExtra("com.yalantis.ucrop.CropFrameColor", getResources().getColor(R.color.ucrop_color_default_crop_frame)));
        binding.ucropBirth.getOverlayView().setCropFrameStrokeWidth(intent.getIntExtra("com.yalantis.ucrop.CropFrameStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));

        binding.ucropBirth.getOverlayView().setShowCropGrid(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropGrid", true));
        binding.ucropBirth.getOverlayView().setCropGridRowCount(intent.getIntExtra("com.yalantis.ucrop.CropGridRowCount", 2));
        binding.ucropBirth.getOverlayView().setCropGridColumnCount(intent.getIntExtra("com.yalantis.ucrop.CropGridColumnCount", 2));
        binding.ucropBirth.getOverlayView().setCropGridColor(intent.getIntExtra("com.yalantis.ucrop.CropGridColor", getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        binding.ucropBirth.getOverlayView().setCropGridStrokeWidth(intent.getIntExtra("com.yalantis.ucrop.CropGridStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));

        // The crop view is sized as a square whose side is 0.36979166 of the screen width. For
        // example, a 1080 px wide screen gives 399 px, since the int cast truncates 399.37.
        int width = DisplayUtil.getScreenWidth();
        ViewGroup.LayoutParams params = binding.ucropBirth.getLayoutParams();
        params.height = (int) (0.36979166f * width);
        params.width = params.height;
        binding.ucropBirth.setLayoutParams(params);

        // The same shape value is given to both the overlay and the image view, so the drawn frame
        // matches the saved crop.
        binding.ucropBirth.getOverlayView().setShape(3);
        binding.ucropBirth.getCropImageView().setShape(3);
        // Re-fits the image inside the crop bounds after the size and shape changes above.
        binding.ucropBirth.getCropImageView().setImageToWrapCropBounds();

        // Result bitmap max size options
        int maxSizeX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
        int maxSizeY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);

        // A result size cap is applied only when both limits are positive. Otherwise the result
        // size is left uncapped here.
        if (maxSizeX > 0 && maxSizeY > 0) {
            binding.ucropBirth.getCropImageView().setMaxResultImageSizeX(maxSizeX);
            binding.ucropBirth.getCropImageView().setMaxResultImageSizeY(maxSizeY);
        }
        // Touches anywhere in the surrounding layout are forwarded to the crop view. This lets
        // drag and pinch gestures start outside its square, and the handled flag is returned.
        binding.rlPicEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return binding.ucropBirth.getCropImageView().onTouchEvent(event);
            }
        });
    }

    /**
     * Both URIs are required. If either is null, or setting the image throws, the error result is
     * stored and the screen closes.
     */
    private void initCropFromIntent(@NonNull Intent intent) {
        inputUri = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        outputUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        applyIntentOptions(intent);

        if (inputUri != null && outputUri != null) {
            try {
                binding.ucropBirth.getCropImageView().setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                setErrorResult(e);
                // finish() does not end this method, so the stats event below is still logged on
                // these paths.
                finish();
            }
        } else {
            // Result code 96 carries a NullPointerException whose message is the "input data is
            // absent" string.
            setErrorResult(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            finish();
        }

        if (birthdayType != 1) {
            if (albumListSize == 0) {
                RemoteControlStats.logKeyValue(163, String.valueOf(1));
            } else {
                RemoteControlStats.logKeyValue(163, String.valueOf(0));
            }
        }
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        binding.ivBack.setOnClickListener(this::onClick);
        // throttleFirst lets only the first tap in each 2 second window through. Taps at 0 s and
        // 1.5 s start one crop, and a tap at 2.1 s starts another.
        RxView.clicks(binding.tvNext)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(obj -> {
                    uploadCroppedImage(obj);
                });
    }

    private void showServerSpaceFull() {
        ToastUtils.show(context.getString(R.string.server_space_full));
    }

    @Override
    public void onBackPressed() {
        // Closes the screen without setting any result.
        finish();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = BirthDayEditActivity.this;
        ImmersiveManage.immersiveAboveAPI19(this, -1, -1, true);
        // The binding must exist before the listeners and views below are set up.
        binding = DataBindingUtil.setContentView(BirthDayEditActivity.this, R.layout.activity_birthday_edit);
        loadingDialog = new ConnectTipDialog(context);
        // Registered here and unregistered in onDestroy, so socket events are received for the
        // whole life of the activity, including while it is stopped.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();

        bindClickListeners();
        setupViews(intent);
        // Runs after setupViews so the transform listener is in place before the image is set.
        initCropFromIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketStats event) {
        try {
            // errorCount acts as a status code here: 1 means sending, 2 means the send finished,
            // and 101 means it failed. Other values are ignored.
            switch (event.errorCount) {
                case 1: //	发送中...
                    // Logs the percentage sent. For example, startTime 512 and endTime 2048 give
                    // 512*100/2048 = 25. Using 100L keeps the product in long arithmetic, and a
                    // zero endTime throws and is caught below.
                    AppLog.debug("progress:" + (int) (event.startTime * 100L / event.endTime));
                    break;
                case 2: //发送完成,开始更新状态..
                    if (birthdayType!=1){
                        if (albumListSize==0){
                            RemoteControlStats.logKeyStrings7(165,String.valueOf(1),timeLimit,String.valueOf(event.endTime),null,EventParams.fromHoliday(buildHolidayBean()),EventParams.commonParams());
                        }else{
                            RemoteControlStats.logKeyStrings7(165,String.valueOf(0),timeLimit,String.valueOf(event.endTime),null,EventParams.fromHoliday(buildHolidayBean()),EventParams.commonParams());
                        }
                    }else{
                        RemoteControlStats.logKeyStrings8(174,"3", String.valueOf(0), null, String.valueOf(event.endTime), String.valueOf(1),EventParams.fromHoliday(buildHolidayBean()),EventParams.commonParams());

                    }
                    // The record is saved only after the file has arrived, so the list entry
                    // refers to a file the device already holds.
                    uploadHolidayInfo();
                    hideLoading();
                    break;
                case 101: // 发送失败...
                    if (birthdayType!=1){
                        if (albumListSize==0){
                            RemoteControlStats.logKeyStrings7(166,String.valueOf(1),timeLimit,String.valueOf(event.endTime),null,EventParams.fromHoliday(buildHolidayBean()),EventParams.commonParams());
                        }else{
                            RemoteControlStats.logKeyStrings7(166,String.valueOf(0),timeLimit,String.valueOf(event.endTime),null,EventParams.fromHoliday(buildHolidayBean()),EventParams.commonParams());
                        }
                    }else{
                        RemoteControlStats.logKeyStrings8(175,"3", String.valueOf(0), null, String.valueOf(event.endTime), String.valueOf(1),EventParams.fromHoliday(buildHolidayBean()),EventParams.commonParams());

                    }
                    ToastUtils.show(getString(R.string.birthday_pic_upload_fail));
                    // Tells the device the upload failed, after showing the failure toast.
                    SocketClient2.getInstance().send(MessageFactory.uploadFailed());
                    hideLoading();
                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds and sends the record for the uploaded picture. The device's reply arrives as a
     * SaveHolidayInfo through onEvent(SocketAttributes). Any error is only printed, with no toast.
     */
    private void uploadHolidayInfo() {
        try {
            String[] split = timeLimit.split("~");
            SocketClient2.getInstance().getDevice();
            SaveHolidayInfo saveHolidayInfo = new SaveHolidayInfo();
            if(recordId!=-1){
                saveHolidayInfo.setId(recordId);
            }
            saveHolidayInfo.setHolidayType(0);
            saveHolidayInfo.setTemplateId(tempId);
            saveHolidayInfo.setUserName(userName);
            // date2TimeStamp returns a string, which is parsed into the numeric holiday date.
            saveHolidayInfo.setHolidayDate(Long.parseLong(DateUtils.date2TimeStamp(birthDate)));
            saveHolidayInfo.setStartTime(split[0]);
            saveHolidayInfo.setEndTime(split[1]);

            // The record's picture list holds exactly one entry, the name given to the sent file.
            ArrayList<String> list = new ArrayList<>();
            list.add(remotePath);
            saveHolidayInfo.setList(list);
            AppLog.info("uploadid:",saveHolidayInfo.getId()+"");
            SocketClient2.getInstance().send(MessageFactory.saveHolidayMessage(saveHolidayInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only SaveHolidayInfo replies are handled. Success returns to the settings screen, and
     * failure only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketAttributes event) {
        BaseProtocol attrs = event.getAttrs();
        if (attrs != null) {
            if (attrs instanceof SaveHolidayInfo) {
                SaveHolidayInfo saveHolidayInfo = (SaveHolidayInfo) attrs;
                if (saveHolidayInfo.isSuccess()) {
                    if (birthdayType == 1) {
                        RemoteControlStats.logKeyStrings7(177, null, null, null, null, EventParams.fromHoliday(buildHolidayBean()), EventParams.commonParams());
                    }
                    AppLog.errorTagged("SaveHolidayInfo, id:", saveHolidayInfo.getId() + "");
                    ToastUtils.show(getString(R.string.birthday_pic_upload_success));
                    Intent intent = new Intent(context, BirthdaySettingActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing BirthdaySettingActivity in the
                    // task. The activities above it, this one included, are closed, and it
                    // receives the intent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                } else {
                    ToastUtils.show(getString(R.string.birthday_pic_upload_fail));
                }
            }
        }
    }

    /**
     * Mirrors the fields of uploadHolidayInfo, without id or picture list, for the stats calls.
     * Errors from split or parsing are not caught here and propagate to the caller.
     */
    private HolidayBean buildHolidayBean() {
        String[] split = timeLimit.split("~");
        HolidayBean holidayBean = new HolidayBean();
        holidayBean.setHolidayType(0);
        holidayBean.setTemplateId(tempId);
        holidayBean.setUserName(userName);
        holidayBean.setTime(Long.parseLong(DateUtils.date2TimeStamp(birthDate)));
        holidayBean.setStartTime(split[0]);
        holidayBean.setEndTime(split[1]);
        return holidayBean;
    }

    protected void setErrorResult(Throwable throwable) {
        // Result code 96 carries the throwable under the crop error key. It does not close the
        // screen.
        setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", throwable));
    }
}
