/*
 * Takes an image path from the launching intent, shows the image scaled in a rotatable view, and
 * uploads the rotated result as a fish member. When the saveName extra is empty, the user enters a
 * name through an input dialog; otherwise the existing member's nickname is reused. After a
 * successful upload the image is shown with a spinning ring and a main-looper Handler counts
 * one-second ticks. The member list is then fetched again and stored in MemberManager. Finally the
 * add and detail screens are closed and a new detail screen opens at the matching member.
 */
package cc.popin.aladdin.assistant.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import api.AladdinApi;

import app.util.BitmapUtils;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.ActivityEditFishBinding;
import cc.popin.aladdin.assistant.manager.MemberManager;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.net.entity.FishMemberInfo;
import cc.popin.aladdin.assistant.view.InputDialog;
import cc.popin.aladdin.assistant.view.ToastUtils;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class EditFishActivity extends BaseActivity {
    public ActivityEditFishBinding binding;
    private String imagePath;
    private RotateAnimation loadingAnimation;
    private InputDialog nameDialog;
    /**
     * Bounds passed to BitmapUtils.loadScaledBitmap when the image is first loaded.
     */
    private int  targetWidth = 560;
    private int targetHeight = 560;

    /**
     * Tick counter read and decremented by handler; onFishCreated sets it back to 5 before the
     * first tick.
     */
    private int countdown = 5;

    /**
     * Member id as a decimal string. FishDetailActivity passes the fish id for a remake and an
     * empty string for a new fish.
     */
    private String saveName="";

    /**
     * 将bitmap保存到temp，失败返回false，成功返回true
     */
    private boolean saveBitmapToTemp(Bitmap bitmap) {
        File file = new File(imagePath);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            Bitmap bitmap1 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            bitmap1.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            Log.i("Tag", "保存完成temp");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @SuppressLint("CheckResult")
    private void uploadFish(String name) {
        // With no image path there is nothing to save or upload.
        if (imagePath == null)
            return;
        Bitmap degreeBitmap = binding.rotateView.getDegreeBitmap();

        boolean bSave = saveBitmapToTemp(degreeBitmap);
        if (!bSave)
            return;
        // The selected count acts as a kind. A kind of 0 sends index as fishId, 1 sends it as
        // bigFishId, and anything else sends -1 for both. For example, index 3 with kind 1 gives
        // fishId -1 and bigFishId 3.
        int index = MemberManager.getInstance().getSelectedIndex();
        int kind = MemberManager.getInstance().getSelectedCount();
        int fishId = kind == 0 ? index : -1;
        int bigFishId = kind == 1 ? index : -1;

        // The upload reads the file just written, so it must follow saveBitmapToTemp. The rotated
        // bitmap is carried into onFishCreated for display.
        AladdinApi.getInstance().createFishMember(fishId, bigFishId, name, new File(imagePath), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onFishCreated(degreeBitmap, r), t -> logCreateError(t));
    }

    /**
     * Also works when no animation was started: the null check skips cancel, and clearAnimation
     * still runs.
     */
    private void stopRotation(View view) {
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
        }
        loadingAnimation = null;
        view.clearAnimation();
    }

    /**
     * Maps saveName to that member's position in the freshly loaded list. It falls back to 0 for a
     * new fish or an id that is not found. For example, saveName "42" with member ids 7 and 42
     * gives 1.
     */
    private int targetId(FishMemberInfo fishInterface) {
        if(saveName.equals("")) return 0;
        else{
            int sId = Integer.parseInt(saveName);
            for(int i = 0 ; i < fishInterface.getMembers().length; i++){
                if(fishInterface.getMembers()[i].getId() == sId){
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Looks the id up in MemberManager's cached list. When there is no match it returns an empty
     * string, which uploadFish then receives as the name.
     */
    private String getNickName(String id){
        if(id.equals("")) return "";
        else{
            int sId = Integer.parseInt(id);
            FishMemberInfo fishMemberInfo = MemberManager.getInstance().getMemberInfo();
            for(int i = 0; i < fishMemberInfo.getMembers().length; i++){
                if(fishMemberInfo.getMembers()[i].getId() == sId){
                    return  fishMemberInfo.getMembers()[i].getNickname();
                }
            }

        }
        return "";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_fish);
        // Callers must supply both extras; an empty image path skips loading the image.
        String imgPath = getIntent().getStringExtra("webp_img_path");
        saveName = getIntent().getStringExtra("saveName");

        if(!imgPath.equals("")){
            imagePath = imgPath;
            // Waits for the first layout pass so the view has a size before the bitmap is set. The
            // listener removes itself, so it runs only once.
            binding.rotateView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            binding.rotateView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            try {
                                // A missing file only prints the stack trace and leaves the view
                                // without a bitmap.
                                Bitmap bitmap = BitmapUtils.loadScaledBitmap(imgPath, targetWidth, targetHeight);
                                binding.rotateView.setBitmapBig(bitmap);

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

        setupViews();
    }


    @SuppressLint("CheckResult")
    private void setupViews() {

        nameDialog = new InputDialog(context);
        // The label depends on whether an existing member is being updated or a new one saved.
        if(!saveName.equals("")) {
            binding.saveButton.setText(getString(R.string.edit_save));
        }else{
            binding.saveButton.setText(getString(R.string.edit_all_save));
        }
        nameDialog.setListener((name) -> onSaveClicked(name));
        binding.backImage.setOnClickListener(v -> {
            onCloseClicked(v);
        });
        binding.resetButton.setOnClickListener(v -> {
            onCancelClicked(v);
        });
        binding.saveButton.setOnClickListener(v -> {
            onSaveButtonClicked(v);
        });
    }

    private void onSaveClicked(String name) {
        // An empty name is rejected with a toast and the dialog stays open. Otherwise the keyboard
        // is hidden before the upload starts.
        if (name.equals("")) {
            ToastUtils.show(getString(R.string.name_full));
            return;
        }
        nameDialog.close();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        uploadFish(name);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onCancelClicked(View view) {
        finish();
    }

    private void onSaveButtonClicked(View view) {
        // A new fish needs a name from the dialog. An existing one is uploaded under its current
        // nickname, with no prompt.
        if(saveName.equals("")){
            nameDialog.show();
        }else {
            uploadFish(getNickName(saveName));
        }
    }

    private void onFishCreated(Bitmap bitmap, Response resourceModelResponse) throws Exception {
        // Both non-null data and code 200 are needed to start the result display and the
        // countdown.
        if (resourceModelResponse.getData() != null && resourceModelResponse.getCode() == 200) {
            runOnUiThread(() -> showImage(bitmap));
            resourceModelResponse.getData();
            // Starting from 5, the countdown runs about seven one-second ticks before the member
            // list is fetched.
            countdown = 5;
            handler.sendEmptyMessageDelayed(0, 1000);
        }
        Log.e("EditActivity", "create no success");
    }

    private void showImage(Bitmap bitmap) {
        // Clears the selection that decided fishId and bigFishId in uploadFish.
        MemberManager.getInstance().setSelection(-1,-1);
        binding.inRlFishBorn.ivFishBorn.setImageBitmap(bitmap);
        // Hides the action buttons, so no second upload can start while the result is shown.
        binding.buttonLayout.setVisibility(View.GONE);
        binding.inRlFishBorn.viewFishBorn.setVisibility(View.VISIBLE);
        startRotation(binding.inRlFishBorn.ivFishSpin);
    }

    private void startRotation(View view) {
        // One full turn every 5 seconds around the view's centre. It repeats endlessly, since -1
        // is INFINITE, at constant speed until stopRotation.
        loadingAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(5000);
        loadingAnimation.setRepeatCount(-1);
        loadingAnimation.setFillAfter(true);
        LinearInterpolator lin = new LinearInterpolator();
        loadingAnimation.setInterpolator(lin);
        view.startAnimation(loadingAnimation);
    }

    /**
     * Runs on the main looper. While countdown is 0 or more, each what-0 message posts itself
     * again one second later and decrements. From 5 that makes six re-posts, so the seventh
     * message, about seven seconds after the upload, calls fetchMemberInfo instead.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // 根据消息的标识进行相应的处理
            if (msg.what == 0) {
                if (countdown >= 0) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                    countdown--;
                } else {
                    fetchMemberInfo();
                }
            }
        }
    };


    private static void logCreateError(Throwable t) throws Exception {
        Log.e("EditActivity", "create error ");
        t.getMessage();
    }

    @SuppressLint("CheckResult")
    public void fetchMemberInfo() {
        AladdinApi.getInstance()
                .getFishMembers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onMemberInfoLoaded(r), t -> logFetchError(t));
    }

    private static void logFetchError(Throwable t) throws Exception {
        t.getMessage();
        t.printStackTrace();
    }

    private void onMemberInfoLoaded(Response fishMemberInfoResponse) throws Exception {
        // Only a 200 response with at least one member moves on. The cached list is replaced
        // before the detail screen starts, so it builds its pages from fresh data.
        if (fishMemberInfoResponse.getCode() == 200) {
            FishMemberInfo fishMemberInfo = (FishMemberInfo) fishMemberInfoResponse.getData();
            if (fishMemberInfo.getMembers().length > 0) {
                Log.e("TAG", "lazyLoad2: " + new Gson().toJson(fishMemberInfo));
                // Closes the add screen and any earlier detail screen through their static
                // instance fields, leaving only the detail screen about to open.
                if (AddFishActivity.instance != null) {
                    AddFishActivity.instance.finish();
                }
                finish();
                if (FishDetailActivity.instance != null) {
                    FishDetailActivity.instance.finish();
                }
                MemberManager.getInstance().setMemberInfo(fishMemberInfo);
                int id = targetId(fishMemberInfo);
                Intent intent = new Intent();
                intent.putExtra("index", id);
                intent.setClass(EditFishActivity.this, FishDetailActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all handler messages stops a pending tick from calling fetchMemberInfo after
        // the activity is gone.
        stopRotation(binding.inRlFishBorn.ivFishSpin);
        handler.removeCallbacksAndMessages(null);
    }
}
