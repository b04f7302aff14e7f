/*
 * Runs an image-cropping screen. onCreate binds the layout, wires the option buttons and tabs,
 * reads colours and crop options from the launching intent, loads the input image into the crop
 * view, and then lays a blocking view over the content until loading ends. The shape,
 * finger-colour and brightness choices are pushed straight into the overlay and crop image views.
 * Pressing the title crops and saves the image, checks the socket connection and the device's free
 * space through SocketClient2, and opens a preview dialog built from those choices. The menu path
 * instead stores the crop URI and geometry as the activity result and finishes; failures set
 * result code 96 with the throwable attached.
 */
package cc.popin.aladdin.assistant.ucrop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.UcropActivityPhotoboxBinding;
import cc.popin.aladdin.assistant.view.LoadingDialog;
import cc.popin.aladdin.assistant.view.ToastUtils;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.immersive.ImmersiveManage;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.TransformImageView;

import app.common.RemoteControlStats;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.client.SocketClient2;

import dialog.ConnectTipDialog;
import dialog.CropPreviewDialog;

/**
 * UCropActivity
 * 截取界面
 */
public class UCropActivity extends AppCompatActivity {

    /**
     * Used when the intent names no compression format. It is also the starting value of
     * compressFormat before readIntentOptions runs.
     */
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    /**
     * Assigned by DataBindingUtil in onCreate. Every other method dereferences it, so none may run
     * before setContentView.
     */
    private UcropActivityPhotoboxBinding binding;
    private Context context;

    /**
     * Read from the intent in initContentViews before applyViewSettings applies it as an SRC_ATOP
     * colour filter, so that order must be kept.
     */
    private int logoColor;

    /**
     * Created once by addBlockingView. It blocks touches while clickable, is released in
     * onLoadComplete, and cropAndFinish makes it clickable again while the crop runs.
     */
    private View blockingView;
    private Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
    /**
     * Replaced by the intent's CompressionQuality extra, which also defaults to 90. It is passed
     * to cropAndSaveImage as the quality, which Bitmap compression takes in the 0 to 100 range.
     */
    private int compressQuality = 90;

    /**
     * Painted onto cropFrame in applyViewSettings.
     */
    @ColorInt
    private int rootBackgroundColor;
    /**
     * A new dialog is built after each successful title-button crop, replacing the previous
     * reference.
     */
    private CropPreviewDialog filterDialog;

    private LoadingDialog loadingDialog;
    /**
     * Shown when a crop finishes but the socket client reports no connection.
     */
    private ConnectTipDialog upgradeDialog;

    /**
     * Registered on the crop image view in applyViewSettings, which runs before processIntent
     * starts loading the image, so load callbacks reach this listener.
     */
    private TransformImageView.TransformImageListener imageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            // The animator returned by animate() starts by itself and fades the crop view to full
            // opacity over 300 ms.
            binding.cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            // Lets touches reach the crop view again once the image is ready.
            blockingView.setClickable(false);
            supportInvalidateOptionsMenu();
        }

        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            // A load failure stores the error as the result and closes the screen, because there
            // is nothing to crop.
            setErrorResult(e);
            finish();
        }
    };

    /**
     * Adds view that covers everything below the Toolbar.
     * When it's clickable - user won't be able to click/touch anything below the Toolbar.
     * Need to block user input while loading and cropping an image.
     */
    private void addBlockingView() {
        if (blockingView == null) {
            blockingView = new View(this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // Placing it below the toolbar leaves the toolbar usable while the content area is
            // blocked. The LayoutParams assume rootLayout is a RelativeLayout.
            lp.addRule(RelativeLayout.BELOW, R.id.toolbar);
            blockingView.setLayoutParams(lp);
            blockingView.setClickable(true);
        }

        binding.rootLayout.addView(blockingView);
    }

    private void applyViewSettings() {
        binding.cropView.getCropImageView().setTransformImageListener(imageListener);
        binding.ivLogo.setColorFilter(logoColor, PorterDuff.Mode.SRC_ATOP);
        binding.cropFrame.setBackgroundColor(rootBackgroundColor);
    }

    /**
     * Starts the title-button crop. It shows the loading dialog, saves the crop asynchronously,
     * then in the callback checks the connection and free space before opening the preview. Unlike
     * cropAndFinish, it neither sets a result nor finishes on success.
     */
    private void cropImage(Object obj) throws Exception {
        RemoteControlStats.logKeyEvent(71);
        loadingDialog.showCropping();
        binding.cropView.getCropImageView().cropAndSaveImage(
                compressFormat,
                compressQuality,
                new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                        // The connection is checked first; when it is down, only the connect tip
                        // is shown and no size check or preview follows.
                        if (!SocketClient2.getInstance().isConnected()) {
                            loadingDialog.requestHide();
                            upgradeDialog.show();
                            return;
                        }
                        loadingDialog.requestHide();

                        // Maps the overlay shape to the code passed to the preview: 2 (circle)
                        // gives 12, 1 (rectangle) gives 11, and anything else, including 0 from
                        // the square button, keeps 10.
                        int shape = 10;
                        if (binding.cropView.getOverlayView().getmOverlayViewShape() == 2) {
                            shape = 12;
                        } else if (binding.cropView.getOverlayView().getmOverlayViewShape() == 1) {
                            shape = 11;
                        }
                        // The size is the byte length of the saved crop file at the result URI's
                        // path.
                        long size = new File(resultUri.getPath()).length();
                        size += 0;  //总大小
                        // When the device reports too little space, the size and the device's free
                        // space are logged, a toast is shown, and no preview opens.
                        if (SocketClient2.getInstance().isSpaceInsufficient(size)) {
                            RemoteControlStats.logKeyLongs(71, size, SocketClient2.getInstance().getDevice().freeSpace);
                            showSpaceFullMessage();
                            RemoteControlStats.logKeyEvent(72);
                            loadingDialog.requestHide();
                            return;
                        }
                        // Brightness is rescaled around 127: progress 127 gives 0, 254 gives 1,
                        // and 0 gives -1. The live view instead gets progress/127.
                        filterDialog = new CropPreviewDialog(context, resultUri.getPath(), shape,
                                binding.cropView.getOverlayView().getmFingerColor(),
                                (binding.layoutPicBrightness.seekBar.getProgress() - 127f) / 127);
                        filterDialog.show();
                        loadingDialog.requestHide();
                    }

                    @Override
                    public void onCropFailure(@NonNull Throwable t) {
                        // A failure stores error result 96 but does not finish, so the user stays
                        // on the screen and can try again.
                        setErrorResult(t);
                        RemoteControlStats.logKeyEvent(74);
                        loadingDialog.requestHide();
                    }
                });
    }

    /**
     * Reads the colors, creates the loading dialog and sets up the brightness bar and the tabs.
     */
    private void initContentViews(@NonNull Intent intent) {

        intent.getIntExtra("com.yalantis.ucrop.UcropColorWidgetActive", ContextCompat.getColor(this, R.color.ucrop_color_widget_active));
        // Each colour falls back to its resource default when the extra is absent. Both must be
        // set before applyViewSettings reads them.
        logoColor = intent.getIntExtra("com.yalantis.ucrop.UcropLogoColor", ContextCompat.getColor(this, R.color.ucrop_color_default_logo));
        rootBackgroundColor = intent.getIntExtra("com.yalantis.ucrop.UcropRootViewBackgroundColor", ContextCompat.getColor(this, R.color.ucrop_color_crop_background));

        applyViewSettings();
        loadingDialog = new LoadingDialog(context);

        // Drives the live preview brightness as progress/127: progress 127 gives 1.0 and 254 gives
        // 2.0. The same progress later feeds the preview dialog through a different formula.
        binding.layoutPicBrightness.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.cropView.getCropImageView().setLight((progress * 1.0f / 127));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Registered before the tabs are added, so selecting the first tab inside addTab reaches
        // showTabPage(0) and shows the shape page.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab p1) {
                showTabPage(p1.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab p1) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab p1) {
            }
        });
        // The first tab is added as selected. The tab order must match the positions that
        // showTabPage handles: 0 shape, 1 finger colour, any other brightness.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.clock_type_shape), true);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.clock_type_finger_color));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.clock_type_pic_brightness));


        // Marks the defaults, a black finger and a circle shape, as selected. This matches the
        // finger default and readIntentOptions setting overlay shape 2. Only the selected state is
        // set here, not the text colours.
        binding.layoutFingerColor.fingerBlack.setSelected(true);
        binding.layoutShape.shapeCircle.setSelected(true);

    }

    private void showSpaceFullMessage() {
        ToastUtils.show(context.getString(R.string.server_space_full));
    }

    /**
     * Reached from the crop menu item. It blocks input, refreshes the menu, and on success hands
     * the URI, aspect ratio and crop geometry to setResultData before finishing; on failure it
     * sets the error result and finishes.
     */
    protected void cropAndFinish() {
        blockingView.setClickable(true);
        supportInvalidateOptionsMenu();

        binding.cropView.getCropImageView().cropAndSaveImage(
                compressFormat,
                compressQuality,
                new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                        setResultData(resultUri, binding.cropView.getCropImageView().getTargetAspectRatio(), offsetX, offsetY, imageWidth, imageHeight);
                        finish();
                    }

                    @Override
                    public void onCropFailure(@NonNull Throwable t) {
                        setErrorResult(t);
                        finish();
                    }
                });
    }

    /**
     * Options are read before the image is set, so limits such as max bitmap size are in place
     * when loading starts. A missing input or output URI ends the screen with a
     * NullPointerException as the error result.
     */
    private void processIntent(@NonNull Intent intent) {

        Uri inputUri = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri outputUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");

        readIntentOptions(intent);

        if (inputUri != null && outputUri != null) {
            try {
                binding.cropView.getCropImageView().setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                setErrorResult(e);
                finish();
            }
        } else {
            setErrorResult(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            finish();
        }
    }

    /**
     * Reads the compression, crop and overlay options from the intent.
     */
    private void readIntentOptions(@NonNull Intent intent) {
        // A null or empty name keeps the default JPEG. A non-empty name must exactly match a
        // Bitmap.CompressFormat constant, because valueOf throws IllegalArgumentException for any
        // other string.
        String compressionFormatName = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
        Bitmap.CompressFormat compressFormat = null;
        if (!TextUtils.isEmpty(compressionFormatName)) {
            compressFormat = Bitmap.CompressFormat.valueOf(compressionFormatName);
        }
        this.compressFormat = (compressFormat == null) ? DEFAULT_COMPRESS_FORMAT : compressFormat;

        this.compressQuality = intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90);

        intent.getIntArrayExtra("com.yalantis.ucrop.AllowedGestures");

        // The max bitmap size defaults to 0 when the extra is absent, and that value is passed
        // through unchanged.
        binding.cropView.getCropImageView().setMaxBitmapSize(intent.getIntExtra("com.yalantis.ucrop.MaxBitmapSize", 0));
        binding.cropView.getCropImageView().setMaxScaleMultiplier(intent.getFloatExtra("com.yalantis.ucrop.MaxScaleMultiplier", 10.0f));
        binding.cropView.getCropImageView().setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.yalantis.ucrop.ImageToCropBoundsAnimDuration", 500));

        // Crop image view options
        binding.cropView.getOverlayView().setFreestyleCropEnabled(intent.getBooleanExtra("com.yalantis.ucrop.FreeStyleCrop", false));

        binding.cropView.getOverlayView().setDimmedColor(intent.getIntExtra("com.yalantis.ucrop.DimmedLayerColor", getResources().getColor(R.color.ucrop_color_default_dimmed)));
        binding.cropView.getOverlayView().setCircleDimmedLayer(intent.getBooleanExtra("com.yalantis.ucrop.CircleDimmedLayer", false));
        binding.cropView.getOverlayView().setShowCropFrame(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropFrame", true));
        binding.cropView.getOverlayView().setCropFrameColor(intent.getIntExtra("com.yalantis.ucrop.CropFrameColor", getResources().getColor(R.color.ucrop_color_default_crop_frame)));
        binding.cropView.getOverlayView().setCropFrameStrokeWidth(intent.getIntExtra("com.yalantis.ucrop.CropFrameStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)));

        binding.cropView.getOverlayView().setShowCropGrid(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropGrid", true));
        // By default the grid has two rows and two columns.
        binding.cropView.getOverlayView().setCropGridRowCount(intent.getIntExtra("com.yalantis.ucrop.CropGridRowCount", 2));
        binding.cropView.getOverlayView().setCropGridColumnCount(intent.getIntExtra("com.yalantis.ucrop.CropGridColumnCount", 2));
        binding.cropView.getOverlayView().setCropGridColor(intent.getIntExtra("com.yalantis.ucrop.CropGridColor", getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        binding.cropView.getOverlayView().setCropGridStrokeWidth(intent.getIntExtra("com.yalantis.ucrop.CropGridStrokeWidth", getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)));

        // Aspect ratio options are read but the crop is always a circle with a 1:1 ratio
        intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0.0f);
        intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0.0f);
        intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);

        intent.getParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions");
        // Shape 2 is the circle code also used by the circle button in onClick. The target aspect
        // ratio of 1 makes the crop square, and the image is then wrapped to the new bounds.
        binding.cropView.getOverlayView().setShape(2);
        binding.cropView.getCropImageView().setTargetAspectRatio(1);
        binding.cropView.getCropImageView().setImageToWrapCropBounds();

        // Result bitmap max size options
        int maxSizeX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
        int maxSizeY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);

        // Both sizes must be positive, so an intent that sets only one of them leaves the crop
        // view's own limits untouched.
        if (maxSizeX > 0 && maxSizeY > 0) {
            binding.cropView.getCropImageView().setMaxResultImageSizeX(maxSizeX);
            binding.cropView.getCropImageView().setMaxResultImageSizeY(maxSizeY);
        }
    }

    /**
     * Adds click listeners to the option buttons and a throttled one to the crop button.
     */
    @SuppressLint("CheckResult")
    private void setupClickListeners() {
        // Every option button shares onClick, which dispatches on the view id.
        binding.layoutShape.shapeCircle.setOnClickListener(this::onClick);
        binding.layoutShape.shapeRectangle.setOnClickListener(this::onClick);
        binding.layoutShape.shapeSquare.setOnClickListener(this::onClick);

        binding.layoutFingerColor.fingerBlack.setOnClickListener(this::onClick);
        binding.layoutFingerColor.fingerWhite.setOnClickListener(this::onClick);

        binding.ivBack.setOnClickListener(this::onClick);
        binding.ivBack.setOnClickListener(this::onClick);

        // throttleFirst passes the first title click in each two-second window and drops the rest,
        // so one crop request at a time reaches cropImage.
        RxView.clicks(binding.tvTitle)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    cropImage(o);
                });
    }

    /**
     * Sets the title text.
     */
    private void setupTitle() {
        binding.tvFinish.setText(R.string.clock_title);
    }

    /**
     * Sends the result if everything is correct.
     *
     * @param resultUri         - uri to saved image
     * @param resultAspectRatio - selected aspect ratio
     * @param offsetX           - horizontal offset of the crop
     * @param offsetY           - vertical offset of the crop
     * @param imageWidth        - image width
     * @param imageHeight       - image height
     */
    protected void setResultData(Uri resultUri, float resultAspectRatio, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        // Result keys use the same com.yalantis.ucrop names as the input extras, so the caller
        // reads the output with the same keys it used to launch this screen.
        setResult(RESULT_OK, new Intent()
                .putExtra("com.yalantis.ucrop.OutputUri", resultUri)
                .putExtra("com.yalantis.ucrop.CropAspectRatio", resultAspectRatio)
                .putExtra("com.yalantis.ucrop.ImageWidth", imageWidth)
                .putExtra("com.yalantis.ucrop.ImageHeight", imageHeight)
                .putExtra("com.yalantis.ucrop.OffsetX", offsetX)
                .putExtra("com.yalantis.ucrop.OffsetY", offsetY)
        );
    }

    /**
     * Sets the error result.
     *
     * @param throwable - exception with error message
     */
    protected void setErrorResult(Throwable throwable) {
        // Uses result code 96, which is distinct from RESULT_OK and RESULT_CANCELED, with the
        // throwable attached under the Error key.
        setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", throwable));
    }

    /**
     * Shows exactly one option page. Position 0 is shape, 1 is finger colour, and any other
     * position, including 2, is brightness. INVISIBLE keeps the hidden pages' layout space.
     */
    public void showTabPage(int position) {
        switch (position) {
            case 0: {
                binding.layoutShape.getRoot().setVisibility(View.VISIBLE);
                binding.layoutFingerColor.getRoot().setVisibility(View.INVISIBLE);
                binding.layoutPicBrightness.getRoot().setVisibility(View.INVISIBLE);
            }
            break;
            case 1: {
                binding.layoutShape.getRoot().setVisibility(View.INVISIBLE);
                binding.layoutFingerColor.getRoot().setVisibility(View.VISIBLE);
                binding.layoutPicBrightness.getRoot().setVisibility(View.INVISIBLE);
            }
            break;
            default: {
                binding.layoutShape.getRoot().setVisibility(View.INVISIBLE);
                binding.layoutFingerColor.getRoot().setVisibility(View.INVISIBLE);
                binding.layoutPicBrightness.getRoot().setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * For each group, the chosen view becomes selected with color_FAC011 text and the others get
     * color_888888 text. The overlay and crop image views then get the same code: circle 2,
     * rectangle 1, square 0; finger colour black 0, white 1.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finger_type_black:
                binding.layoutFingerColor.fingerBlack.setSelected(true);
                binding.layoutFingerColor.fingerWhite.setSelected(false);
                binding.layoutFingerColor.fingerWhite.setTextColor(getResources().getColor(R.color.color_888888));
                binding.layoutFingerColor.fingerBlack.setTextColor(getResources().getColor(R.color.color_FAC011));
                binding.cropView.getOverlayView().setFingerColor(0);
                break;
            case R.id.tv_finger_type_white:
                binding.layoutFingerColor.fingerBlack.setSelected(false);
                binding.layoutFingerColor.fingerWhite.setSelected(true);
                binding.layoutFingerColor.fingerWhite.setTextColor(getResources().getColor(R.color.color_FAC011));
                binding.layoutFingerColor.fingerBlack.setTextColor(getResources().getColor(R.color.color_888888));
                binding.cropView.getOverlayView().setFingerColor(1);
                break;
            case R.id.tv_shape_type_ciecle:
                binding.layoutShape.shapeCircle.setSelected(true);
                binding.layoutShape.shapeRectangle.setSelected(false);
                binding.layoutShape.shapeSquare.setSelected(false);
                binding.layoutShape.shapeCircle.setTextColor(getResources().getColor(R.color.color_FAC011));
                binding.layoutShape.shapeRectangle.setTextColor(getResources().getColor(R.color.color_888888));
                binding.layoutShape.shapeSquare.setTextColor(getResources().getColor(R.color.color_888888));
                binding.cropView.getOverlayView().setShape(2);
                binding.cropView.getCropImageView().setShape(2);
                break;
            case R.id.tv_shape_type_rectangle:
                binding.layoutShape.shapeCircle.setSelected(false);
                binding.layoutShape.shapeRectangle.setSelected(true);
                binding.layoutShape.shapeSquare.setSelected(false);
                binding.layoutShape.shapeCircle.setTextColor(getResources().getColor(R.color.color_888888));
                binding.layoutShape.shapeRectangle.setTextColor(getResources().getColor(R.color.color_FAC011));
                binding.layoutShape.shapeSquare.setTextColor(getResources().getColor(R.color.color_888888));
                binding.cropView.getOverlayView().setShape(1);
                binding.cropView.getCropImageView().setShape(1);
                break;
            case R.id.tv_shape_type_square:
                binding.layoutShape.shapeCircle.setSelected(false);
                binding.layoutShape.shapeRectangle.setSelected(false);
                binding.layoutShape.shapeSquare.setSelected(true);
                binding.layoutShape.shapeCircle.setTextColor(getResources().getColor(R.color.color_888888));
                binding.layoutShape.shapeRectangle.setTextColor(getResources().getColor(R.color.color_888888));
                binding.layoutShape.shapeSquare.setTextColor(getResources().getColor(R.color.color_FAC011));
                binding.cropView.getOverlayView().setShape(0);
                binding.cropView.getCropImageView().setShape(0);
                break;
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * The order is fixed. context is needed by the dialogs, binding by every setup step,
     * applyViewSettings (inside initContentViews) must register the load listener before
     * processIntent starts loading, and the blocking view is added last so it sits above the
     * content.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ImmersiveManage.immersiveAboveAPI19(this, Color.WHITE, Color.WHITE, true);
        this.binding = DataBindingUtil.setContentView(this, R.layout.ucrop_activity_photobox);
        upgradeDialog = new ConnectTipDialog(context);
        Intent intent = getIntent();
        setupTitle();
        setupClickListeners();
        initContentViews(intent);
        processIntent(intent);
        addBlockingView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The crop menu item takes the finishing crop path and the home button acts as back. The
        // superclass still handles both items afterwards.
        if (item.getItemId() == R.id.menu_crop) {
            cropAndFinish();
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops crop-view animations, such as the wrap-to-bounds animation, while the screen is
        // not visible.
        if (binding.cropView.getCropImageView() != null) {
            binding.cropView.getCropImageView().cancelAllAnimations();
        }
    }
}
