/*
 * Lets the user pick a gallery image or take a photo, and uploads it to AladdinApi.segmentImage.
 * The image is first re-encoded as a small JPEG, and the returned bytes are saved as temp.webp
 * before EditFishActivity opens with that path and saveName. Gallery results (request 2) and
 * camera results (request 909) both end in uploadImage. The uploading flag, the loading dialog and
 * a 60-second main-thread timeout message are shared. A response is used only while uploading is
 * true, and each result path shows a toast only if the dialog is still showing, so the first of
 * response, failure or timeout decides the outcome.
 */
package cc.popin.aladdin.assistant.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import api.AladdinApi;

import app.common.FileUtils;
import app.util.NetworkUtils;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.ActivityAddFishBinding;
import cc.popin.aladdin.assistant.view.FishHintDialog;
import cc.popin.aladdin.assistant.view.SaveLoadingDialog;
import cc.popin.aladdin.assistant.view.ToastUtils;

import com.luck.picture.lib.permissions.FileProvider7;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class AddFishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Replaced in onCreate by the "title" extra; an empty value makes refreshTitle show the
     * default fish title.
     */
    String title = "";
    /**
     * Taken from the "saveName" extra and passed unchanged to ArtFishActivity and
     * EditFishActivity.
     */
    String saveName = "";

    /**
     * Set true when an upload starts. Cleared by any click, by the timeout and by a failed upload;
     * onUploadResponse drops any response that arrives while this is false.
     */
    boolean uploading = false;

    private ActivityAddFishBinding binding;
    /**
     * Upload progress dialog. Its showing state is checked by the success, failure and timeout
     * paths, so only the first of them to run dismisses it and shows a toast.
     */
    private SaveLoadingDialog loadingDialog2;

    /**
     * Capture destination, set in launchCamera and read back when request 909 returns.
     */
    private File photoFile;

    /**
     * Android 13 and up asks for READ_MEDIA_IMAGES and opens the system photo picker; older
     * versions ask for WRITE_EXTERNAL_STORAGE and use ACTION_PICK on external images. A denial
     * does nothing, and the chosen image arrives in onActivityResult with request code 2.
     */
    private void pickImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        Observable<Boolean> observable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            observable = rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            observable = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        observable.subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    Intent intent = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                        intent.setType("image/*");
                    } else {
                        intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    }
                    startActivityForResult(intent, 2);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Folder name passed to FileUtils.getExternalDir; small.png and temp.webp live there and are
     * overwritten by each upload.
     */
    private static final String sketchFolderName = File.separator + "sketch_aquarium";

    /**
     * Creates missing parent folders so a FileOutputStream can open the returned file.
     */
    private File getSketchFile(String name) {
        File sketch = FileUtils.getExternalDir(AladdinScreenApp.getInstance(), sketchFolderName);
        File file = new File(sketch, name);
        file.getParentFile().mkdirs();
        return file;
    }

    /**
     * Decodes the whole image, re-encodes it as JPEG at quality 50 in memory, recycles the bitmap
     * and writes the bytes to small.png, which is the file that gets uploaded.
     */
    private File compressToSmall(File file) throws IOException {
        File smallFile = getSketchFile("small.png");

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        String imgPath = file.getAbsolutePath();
        Log.e("TAG", "getSmallSize: " + imgPath);
        Bitmap bmp = BitmapFactory.decodeFile(imgPath);

        Bitmap originalBitmap = bmp;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encoding must come before recycle, since a recycled bitmap can no longer be compressed.
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        originalBitmap.recycle();

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(smallFile);
            fileOutputStream.write(baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // A write failure is printed and rethrown once the stream is closed.
            if (fileOutputStream != null) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        }

        if (baos != null) {
            baos.close();
        }

        return smallFile;
    }

    /**
     * An empty title falls back to the about_title_fish string; any other title is shown as given.
     */
    private void refreshTitle() {
        String tt = "";
        if (title.equals("")) {
            tt += getString(R.string.about_title_fish);
        } else {
            tt = title;
        }
        binding.tvTitle.setText(tt);

    }


    /**
     * Must run after the binding is set in onCreate. The dialog ignores outside touches, so only
     * the upload result paths close it.
     */
    private void initViews() {
        refreshTitle();
        binding.ivBack.setOnClickListener(this);
        binding.tvArtBt.setOnClickListener(this);
        binding.tvPic.setOnClickListener(this);
        binding.tvTakePhoto.setOnClickListener(this);
        binding.tvDialog.setOnClickListener(this);

        loadingDialog2 = new SaveLoadingDialog(this, R.style.fishloaddialog);
        loadingDialog2.setCanceledOnTouchOutside(false);
    }

    /**
     * Points at the most recently created screen; onDestroy clears it only if it still points
     * here, so an older instance's destroy leaves a newer one in place.
     */
    public static AddFishActivity instance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        title = getIntent().getStringExtra("title");
        saveName = getIntent().getStringExtra("saveName");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_fish);
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * The uploading guard makes this do nothing once a click or the timeout has ended the upload.
     * Removing the timeout message stops a second failure toast.
     */
    private void onUploadFailed() {
        if (!uploading) {
            return;
        }
        uploading = false;
        timeoutHandler.removeMessages(timeoutWhat);
        if (loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
            ToastUtils.show(getString(R.string.fish_add_fail));
        }
    }

    /**
     * Dismisses and toasts only if the dialog is still up, so a late success after the timeout
     * stays silent.
     */
    private void onUploadSuccess() {
        if (loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
            ToastUtils.show(getString(R.string.fish_add_success));
        }
    }

    /**
     * Drops a null body or any response that arrives after a click, a failure or the timeout has
     * cleared uploading. The body is fully written to temp.webp before the editor starts with its
     * path. If saving throws, the editor does not open, and RxJava sends the exception to the
     * subscriber's error handler, which ends the upload as failed. uploading stays true after
     * success until the next click.
     */
    private void onUploadResponse(ResponseBody res) throws Exception {
        if (res == null || !uploading) {
            return;
        }
        InputStream is = res.byteStream();
        saveTempFile(is);
        Intent intent = new Intent();
        intent.putExtra("webp_img_path", getSketchFile("temp.webp").getAbsolutePath());
        intent.putExtra("saveName", saveName);
        intent.setClass(AddFishActivity.this, EditFishActivity.class);
        AddFishActivity.this.startActivity(intent);
        // Observation is already on the main thread, so runOnUiThread runs the success handler at
        // once.
        runOnUiThread(AddFishActivity.this::onUploadSuccess);
        // Cancels the pending timeout so it cannot fire after the result has been handled.
        timeoutHandler.removeMessages(timeoutWhat);
    }

    /**
     * Errors are only logged here; the subscriber then clears the loading dialog.
     */
    private static void onUploadError(Throwable throwable) throws Exception {
        throwable.getMessage();
        Log.d("TAG", "upload: e->" + throwable.getMessage());
    }

    /**
     * Copies in 1024-byte chunks, overwriting temp.webp. A null stream writes nothing. An
     * IOException is logged and rethrown unchecked, so the caller does not open the editor.
     */
    private void saveTempFile(InputStream is) {
        if (is != null) {
            try {
                File file = getSketchFile("temp.webp");
                try (BufferedInputStream bis = new BufferedInputStream(is);
                     BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {

                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = bis.read(buffer)) != -1) {
                        bos.write(buffer, 0, bytesRead);
                    }
                }
                Log.e("TAG", "jjjhhh saveTempFile: close");
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("TAG", "jjjhhh saveTempFile: IOException " + e.getMessage());
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Android 13 and up requests only CAMERA; older versions also request WRITE_EXTERNAL_STORAGE.
     * The camera starts only when the emitted value is true, and otherwise nothing happens.
     */
    private void requestCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        Observable<Boolean> observable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            observable = rxPermissions.request(Manifest.permission.CAMERA);
        } else {
            observable = rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        observable.subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    launchCamera();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 60 * 1000 = 60000 ms before an unanswered upload is treated as failed.
     */
    private static final int timeoutDelayTime = 60 * 1000;
    /**
     * Message id shared by scheduling, removal and the handler check.
     */
    private int timeoutWhat = 1;

    // Gives up on an upload that has not answered within the timeout
    Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Acts only while the dialog is up, so it stays silent once success or failure has
            // dismissed it; it then clears uploading so a late response is dropped.
            if (msg.what == timeoutWhat) {
                if (loadingDialog2.isShowing()) {
                    loadingDialog2.dismiss();
                    uploading = false;
                    ToastUtils.show(getString(R.string.fish_add_fail));
                }
            }
        }
    };

    /**
     * Without network, it toasts and returns before showing the dialog. The dialog goes up before
     * compression so it covers that work too. A compression failure dismisses the dialog, toasts
     * and rethrows to onActivityResult, which only prints the error.
     */
    @SuppressLint("CheckResult")
    private synchronized void uploadImage(File file) throws Exception {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(getString(R.string.infrared_study_no_network));
            return;
        }

        if (!loadingDialog2.isShowing()) {
            loadingDialog2.show();
        }

        File smallFile;
        try {
            smallFile = compressToSmall(file);
        } catch (Exception e) {
            loadingDialog2.dismiss();
            ToastUtils.show(getString(R.string.fish_add_fail));
            throw e;
        }
        // Set just before subscribing so onUploadResponse and onUploadFailed accept this upload's
        // result.
        uploading = true;
        AladdinApi.getInstance().segmentImage(smallFile)
                .subscribeOn(Schedulers.io()) // 请求时在IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 结果在主线程
                .subscribe(this::onUploadResponse, throwable -> {
                    onUploadError(throwable);
                    onUploadFailed();
                });

        // Removing first leaves only one pending timeout when uploads start back to back; the new
        // one fires 60000 ms from now.
        timeoutHandler.removeMessages(timeoutWhat);
        Message message = Message.obtain();
        message.what = timeoutWhat;
        timeoutHandler.sendMessageDelayed(message, timeoutDelayTime);
    }

    /**
     * Names the file from the current time in milliseconds, so each capture gets a new name. The
     * FileProvider URI is passed as EXTRA_OUTPUT with read permission granted, so the camera app
     * writes the full image into photoFile.
     */
    private void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create the File where the photo should go
        long timeMillis = System.currentTimeMillis();
        String fileName = String.format("assistant_fish_%s.jpg", timeMillis);

        this.photoFile = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        photoFile.getParentFile().mkdirs();

        Uri photoURI = FileProvider7.getUriForFile(this, this.photoFile);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(takePictureIntent, 909);
    }

    /**
     * Looks up the file path in the DATA column of the returned URI. If the query returns null or
     * no path, the URI's own path is used.
     */
    public String getPathFromIntent(Intent intent) {
        Uri uri = intent.getData();
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualImageCursor = this.getContentResolver().query(uri, proj, null, null, null);
        if (actualImageCursor == null) {
            return uri.getPath();
        } else {
            String picturePath = null;
            // Only the first row is read; a missing DATA column leaves the path null, which falls
            // back to the URI's path.
            if (actualImageCursor.moveToFirst()) {
                int actual_image_column_index = actualImageCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (actual_image_column_index >= 0) {
                    picturePath = actualImageCursor.getString(actual_image_column_index);
                }
            }
            actualImageCursor.close();
            return picturePath != null ? picturePath : uri.getPath();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: uploads photoFile only on RESULT_OK. The returned intent is not used,
        // since the camera wrote straight to photoFile.
        if (requestCode == 909) {
            if (resultCode == RESULT_OK) {
                try {
                    uploadImage(this.photoFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Picker result: any non-null data is uploaded, whatever the result code.
        if (requestCode == 2 && data != null) {
            Log.e(getClass().getName(), "Uri:" + getPathFromIntent(data));
            try {
                uploadImage(new File(getPathFromIntent(data)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any tap ends the current upload for this screen, so a response still in flight is
        // dropped by onUploadResponse.
        uploading = false;
        switch (v.getId()) {
            case R.id.tv_art_bt:
                Intent intent = new Intent();
                intent.putExtra("saveName", saveName);
                intent.setClass(AddFishActivity.this, ArtFishActivity.class);
                AddFishActivity.this.startActivity(intent);
                break;
            case R.id.tv_fish_dialog:
                Dialog dialog2 = new FishHintDialog(this, R.style.fishhintdialog);
                dialog2.setCanceledOnTouchOutside(true);
                dialog2.show();
                break;
            case R.id.tv_pic_fish:
                pickImage();
                break;
            case R.id.tv_take_photo_fish:
                requestCamera();
                break;
            case R.id.iv_fish_back:
                AddFishActivity.this.finish();
                break;
        }
    }
}
