/*
 * Lets the user pick one of the animal artworks fetched from the server and upload it as a new
 * fish member. onCreate reads the "saveName" extra, wires the buttons and loads the artworks,
 * which fill a two-column grid with the first animal preselected. Pressing OK uploads the
 * selection; on success the artwork spins on screen and a once-per-second handler countdown runs.
 * When the countdown ends, the member list is fetched, the related fish activities are closed and
 * FishDetailActivity opens at the member whose id matches saveName.
 */
package cc.popin.aladdin.assistant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.adapter.ArtFishAdapter;
import cc.popin.aladdin.assistant.databinding.ActivityArtFishBinding;
import cc.popin.aladdin.assistant.manager.MemberManager;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.net.entity.ArtworksInfo;
import cc.popin.aladdin.assistant.net.entity.FishMemberInfo;
import cc.popin.aladdin.assistant.view.ToastUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import api.AladdinApi;

public class ArtFishActivity extends BaseActivity {
    /**
     * Folder "sketch_aquarium" under external storage root, ending in a separator; initViews
     * creates it if absent.
     */
    private final String saveDir;
    Handler handler;
    /**
     * Countdown ticks left; reset to 5 before each run, so the toast shows about 3 s and the fetch
     * about 7 s after the first tick is posted.
     */
    private int countdown = 5;
    private ActivityArtFishBinding binding;

    private ArtFishAdapter adapter;
    private ArtworksInfo artworks;
    /**
     * Member id as a decimal string, used by findMemberIndex; empty selects index 0.
     */
    private String saveName = "";
    /**
     * Current grid choice; selectedUrl holds the image string the adapter reports, which is what
     * gets uploaded.
     */
    private String selectedName, selectedUrl;
    private RotateAnimation rotateAnimation;

    public ArtFishActivity() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Built in the constructor because saveDir is final.
        saveDir = path + File.separator + "sketch_aquarium" + File.separator;

        selectedName = selectedUrl = "";

        // Ticks once per second; when the countdown runs out the member list is reloaded
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message message) {
                // Each tick with countdown 5..0 reposts itself and decrements, six ticks in all.
                // The seventh, at -1, posts nothing and fetches instead.
                if (message.what == 0) {
                    if (countdown >= 0) {
                        handler.sendEmptyMessageDelayed(0, 1000);

                        if (countdown == 3)
                            ToastUtils.show(getString(R.string.fish_add_success));
                        --countdown;
                    } else {
                        fetchMembers();
                    }
                }
            }
        };
    }

    @SuppressLint("CheckResult")
    public void fetchMembers() {
        // Loads members off the main thread; the result and the error arrive on the main thread.
        AladdinApi.getInstance().getFishMembers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleSaveResult, this::onFetchFailed);
    }

    private void onFetchFailed(Throwable throwable) throws Exception {
        printError(throwable);
        ToastUtils.show(getString(R.string.no_network));
        // Without a member list there is nothing to show here, so the screen closes.
        finish();
    }

    private static void printError(Throwable throwable) throws Exception {
        throwable.getMessage();
        throwable.printStackTrace();
    }

    private void handleSaveResult(Response response) throws Exception {
        // Only a 200 response with at least one member continues; any other response leaves the
        // screen as it is.
        if (response.getCode() == 200) {
            FishMemberInfo data = (FishMemberInfo) response.getData();
            if (data.getMembers().length > 0) {
                Log.e("TAG", "lazyLoad2: " + new Gson().toJson(data));
                if (AddFishActivity.instance != null)
                    AddFishActivity.instance.finish();
                finish();
                if (FishDetailActivity.instance != null)
                    FishDetailActivity.instance.finish();
                // Stored before FishDetailActivity starts, so that screen can read the new list
                // from MemberManager.
                MemberManager.getInstance().setMemberInfo(data);
                Intent intent1 = new Intent();
                int index = findMemberIndex(data);
                intent1.putExtra("index", index);
                intent1.setClass(this, FishDetailActivity.class);
                startActivity(intent1);

            }
        }
    }

    private int findMemberIndex(FishMemberInfo memberInfo) {

        // Falls back to index 0 when saveName is empty or no member has that id. A non-numeric
        // saveName makes parseInt throw.
        if (saveName.equals("")) return 0;
        else {
            int saveInt = Integer.parseInt(saveName);
            for (int i = 0; i < memberInfo.getMembers().length; i++) {
                if (memberInfo.getMembers()[i].getId() == saveInt) {
                    return i;
                }
            }
        }

        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_art_fish);

        saveName = getIntent().getStringExtra("saveName");
        Log.e("TAG", "onCreate: saveName:" + saveName);

        initViews();
        loadArtworks();
    }

    private void setupAdapter() {
        adapter = new ArtFishAdapter(this, artworks.animals);
        adapter.setOnItemClickListener(this::onAnimalSelected);
        binding.rvArtFish.setLayoutManager(new GridLayoutManager(this, 2,
                GridLayoutManager.VERTICAL, false));
        binding.rvArtFish.setAdapter(adapter);

        // Preselects the first animal so OK works without a tap; requires at least one animal.
        selectedName = artworks.animals[0].getName();
        selectedUrl = artworks.animals[0].getUrl();
    }

    @SuppressLint("CheckResult")
    private void uploadArt(String name, String base64) {
        int selectedIndex = MemberManager.getInstance().getSelectedIndex();
        int selectedCount = MemberManager.getInstance().getSelectedCount();
        // Only one slot carries the index: a count of 0 fills fish1 and a count of 1 fills fish2.
        // For example, count 0 and index 2 give (2, -1), while a count of 2 gives (-1, -1).
        int fish1 = selectedCount == 0 ? selectedIndex : -1;
        int fish2 = selectedCount == 1 ? selectedIndex : -1;

        AladdinApi.getInstance().createFishMember(fish1, fish2, name, null, base64)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onUploadResult(base64, r), t -> {
                    ignoreError(t);
                    ToastUtils.show(getString(R.string.no_network));
                });
    }

    private static void ignoreError(Throwable throwable) throws Exception {
        throwable.getMessage();
    }

    private void startRotation(View view) {
        // One full turn every 5 s around the view's centre, repeated without end, at constant
        // speed.
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());//no easing
        view.startAnimation(rotateAnimation);
    }


    @SuppressLint("CheckResult")
    private void loadArtworks() {
        AladdinApi.getInstance().getArtworks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onArtworksLoaded, this::onLoadFailed);
    }

    private void initViews() {
        binding.ivFishBack.setOnClickListener(this::onBackClick);
        File dir = new File(saveDir);
        // mkdirs also creates any missing parent folders.
        if (!dir.exists()) dir.mkdirs();
        binding.btnOk.setOnClickListener(this::onSaveClick);
    }

    private void onArtworksLoaded(Response response) throws Exception {
        if (null != response) {
            artworks = (ArtworksInfo) response.getData();
            // A null body or null data leaves the grid empty.
            if (null != artworks) runOnUiThread(this::setupAdapter);
        }
    }

    private void onLoadFailed(Throwable throwable) throws Exception {
        throwable.getMessage();

        ToastUtils.show(getString(R.string.no_network));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        // Both values must be set; they are empty only until setupAdapter runs.
        if (!selectedName.equals("") && !selectedUrl.equals(""))
            uploadArt(selectedName, selectedUrl);
    }

    private void onAnimalSelected(int position, String name, String base64) {
        selectedName = name;
        selectedUrl = base64;
        Log.e("TAG", "upDataUI: " + selectedName + "," + selectedUrl);
    }

    private void showArtwork(String base64) {
        // Clears the member selection so a later upload does not reuse it.
        MemberManager.getInstance().setSelection(-1, -1);
        Glide.with(this)
                .load(Uri.parse(base64))
                .into(binding.inRlFishBorn.ivFishBorn);
        // Hiding OK keeps a second upload from starting while the countdown runs.
        binding.btnOk.setVisibility(View.INVISIBLE);
        binding.inRlFishBorn.viewFishBorn.setVisibility(View.VISIBLE);
        startRotation(binding.inRlFishBorn.ivFishSpin);
    }

    private void onUploadResult(String base64, Response response) throws Exception {
        if (null != response.getData() && response.getCode() == 200) {
            runOnUiThread(() -> this.showArtwork(base64));
            response.getData();

            // Resetting here lets a new countdown start from 5 again after a successful upload.
            countdown = 5;
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so fetchMembers cannot fire after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
