/*
 * Lets the user pick an image from a gallery or take one with the camera, then opens it in a
 * free-style cropper that starts at 16:9 and writes into the cache directory. From Android 13 the
 * gallery is the system photo picker, which returns under request code 1. Before that it is the
 * library picker hosted by PictureChooseClockActivity. A camera shot returns under request code
 * 909 and is read from photoFile, which launchCamera sets before starting the camera. A file path
 * posted as a ConnectMessageEvent also starts a crop; the activity registers for these in onCreate
 * and unregisters in onDestroy.
 */
package cc.popin.aladdin.assistant.ucrop;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.BaseActivity;
import cc.popin.aladdin.assistant.databinding.ActivityCropTypeSelectorBinding;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.immersive.ImmersiveManage;
import com.luck.picture.lib.permissions.FileProvider7;
import com.luck.picture.lib.permissions.RxPermissions;

import app.common.RemoteControlStats;

import app.socket.ConnectMessageEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CropTypeSelectorActivity extends BaseActivity {
    private File photoFile;
    private ActivityCropTypeSelectorBinding binding;

    /**
     * Asks for READ_MEDIA_IMAGES and, only when it is granted, opens the system photo picker with
     * request code 1 so that onActivityResult passes the chosen URI to startCrop. A denial or an
     * error does nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void pickSystemImages() {
        new RxPermissions(CropTypeSelectorActivity.this).request(Manifest.permission.READ_MEDIA_IMAGES).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    Intent pickMedia = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    pickMedia.setType("image/*");
                    startActivityForResult(pickMedia, 1);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Opens the library gallery for images only, in single-selection mode, without a camera tile
     * or preview, hosted by PictureChooseClockActivity with request code 188. That code falls to
     * the default branch in onActivityResult here.
     */
    private void openPictureSelector() {
        PictureSelector.create(CropTypeSelectorActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(99)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .previewVideo(false)
                .circleDimmedLayer(true)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(false)
                .forResultClock(188, PictureChooseClockActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are acted on, so a cancelled picker or camera leaves the screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // For the system picker, the chosen image arrives as the data URI of the
                    // returned intent.
                    Uri uri = data.getData();
                    if (uri != null) {
                        startCrop(uri);
                    }
                    break;
                default:
                    break;
            }
        }

        // The camera writes to the EXTRA_OUTPUT URI, so the returned intent is ignored and the
        // crop reads photoFile as set by launchCamera.
        if (requestCode == 909 && resultCode == RESULT_OK) {
            startCrop(Uri.fromFile(photoFile));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveManage.immersiveAboveAPI19(CropTypeSelectorActivity.this, Color.WHITE, Color.WHITE, true);
        // Needed for onEvent to receive ConnectMessageEvent; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_crop_type_selector);
        bindTitle();
        bindClickListeners();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Treats the event message as a local file path and crops that file. It runs on the main
     * thread because it starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectMessageEvent event) {
        if (event != null && event.getMsg() != null) {
            Uri uri = Uri.fromFile(new File(event.getMsg()));
            startCrop(uri);
        }
    }

    /**
     * Builds the cropper options and starts it with a 16:9 starting ratio, with free-style
     * resizing enabled.
     */
    private void startCrop(@NonNull Uri uri) {
        ImageCropper.CropOptionsBuilder builder =  new ImageCropper.CropOptionsBuilder();
        builder.setFreeStyleCropEnabled(true);
        builder.setAllowedGestures(3, 3, 3);

        // The output reuses the source's last path segment, so /x/Pictures/a.jpg crops to
        // cacheDir/a.jpg, and two sources with the same name write to the same output file.
        String destinationFileName = new File(uri.getPath()).getName();
        ImageCropper.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                .withAspectRatio(16.0F, 9.0F).withOptions(builder)
                .start(CropTypeSelectorActivity.this);
    }

    /**
     * Launches the camera at once if CAMERA is already granted; otherwise it asks and launches
     * only when the request emits true.
     */
    private void takePhoto() {
        RxPermissions rxPermissions = new RxPermissions(CropTypeSelectorActivity.this);
        boolean granted = rxPermissions.isGranted(Manifest.permission.CAMERA);
        if (granted) {
            launchCamera();
        } else {
            Observable<Boolean> permissions;
            // From Android 12L only CAMERA is requested; older versions also ask for
            // WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                permissions = rxPermissions.request(Manifest.permission.CAMERA);
            } else {
                permissions = rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            permissions.subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }
    
                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        launchCamera();
                    }
                }
    
                @Override
                public void onError(Throwable e) {
                }
    
                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Creates assistant_<current millis>.jpg in the app's external Pictures directory and starts
     * the camera with a FileProvider URI for it, so the camera app can write the shot there.
     * Request code 909 routes the result back to startCrop.
     */
    private void launchCamera()  {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String photoFileName = String.format("assistant_%s.jpg", System.currentTimeMillis());
        photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), photoFileName);

        // Creates the Pictures directory if it is missing, so the camera has somewhere to write.
        photoFile.getParentFile().mkdirs();
        Uri photoUri = FileProvider7.getUriForFile(CropTypeSelectorActivity.this, photoFile);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(cameraIntent, 909);
    }

    /**
     * Dispatches by view id. Both picture entries log a stats key event before acting.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_pic_clock) {
            RemoteControlStats.logKeyEvent(70);
            // The system photo picker needs Android 13, so older versions use the library gallery.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pickSystemImages();
            } else {
                openPictureSelector();
            }
        } else if (id == R.id.tv_take_photo_clock) {
            RemoteControlStats.logKeyEvent(69);
            takePhoto();
        }
    }

    /**
     * All three views share onClick, which tells them apart by id.
     */
    private void bindClickListeners() {
        binding.takePhotoClockText.setOnClickListener(this::onClick);
        binding.backImage.setOnClickListener(this::onClick);
        binding.picClockText.setOnClickListener(this::onClick);
    }

    private void bindTitle() {
        binding.titleText.setText(R.string.clock_type_selector);
    }
}
