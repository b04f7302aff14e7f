/*
 * Pages through the fish members cached in MemberManager, one fragment per member in a ViewPager2,
 * with a row of dot indicators that follows the current page. From a fragment the user can open
 * AddFishActivity, or submit a new name, which is sent to the server. A successful rename
 * re-fetches the member list, stores it, and rebuilds the pages at the renamed fish. The static
 * instance lets EditFishActivity close this screen, and the pages are also rebuilt from the cache
 * at page 0 whenever the activity restarts.
 */
package cc.popin.aladdin.assistant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import api.AladdinApi;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.adapter.FishDetailAdapter;
import cc.popin.aladdin.assistant.databinding.ActivityFishDetailBinding;
import cc.popin.aladdin.assistant.fragment.FishDetailItemFragment;
import cc.popin.aladdin.assistant.manager.MemberManager;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.net.entity.FishMemberInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import fish.FishData;

import java.util.ArrayList;
import java.util.List;

public class FishDetailActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this activity, so an
     * older screen's destruction cannot clear a newer one.
     */
    public static FishDetailActivity instance;
    private ActivityFishDetailBinding binding;
    private List<View> indicatorViews = new ArrayList<>();
    private FishDetailAdapter adapter;
    private FishMemberInfo memberInfo;
    /**
     * Registered in setupPages; unregistering first keeps a single registration across rebuilds.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateIndicator(position);
        }
    };

    @SuppressLint("CheckResult")
    private void updateFish(int id, String name) {
        // A rename calls createFishMember with the member id, -1 as the second id and no image
        // file.
        AladdinApi
                .getInstance()
                .createFishMember(id, -1, name, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((resourceModelResponse) -> this.onUpdateResponse(id, resourceModelResponse),
                        (err) -> logUpdateError(err));
    }

    /**
     * Resets every dot, then highlights the one at page. The page must be an index in
     * indicatorViews, or get throws.
     */
    private void updateIndicator(int page) {
        for (View indicator : indicatorViews) {
            indicator.setBackgroundResource(R.drawable.ic_page_indicator);
        }
        indicatorViews.get(page).setBackgroundResource(R.drawable.ic_page_indicator_focus);
    }

    /**
     * Converts a member id into its position in memberInfo, or 0 when it is absent or nothing is
     * cached. For example, ids 5, 9 and 12 with id 12 give 2.
     */
    private int getId(int id) {
        if (memberInfo != null) {
            for (int i = 0; i < memberInfo.getMembers().length; i++) {
                if (memberInfo.getMembers()[i].getId() == id) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Growth and hunger arrive as "current/max" strings. For example, "30/100" gives growth 30 and
     * maxGrowth 100, while an empty string leaves the FishData defaults. Both id and memberId take
     * the member's id. Returns null when nothing is cached.
     */
    private List<FishData> getFishDatas() {
        if (memberInfo != null) {
            List<FishData> fishDataList = new ArrayList<>();
            for (int i = 0; i < memberInfo.getMembers().length; i++) {
                FishMemberInfo.member mem = memberInfo.getMembers()[i];
                FishData fishData = new FishData();
                fishData.setId(mem.getId());
                fishData.setMemberId(mem.getId());
                fishData.setAge(mem.getAge());
                fishData.setUrl(mem.getUrl());
                fishData.setNickname(mem.getNickname());
                fishData.setLevel(mem.getLevel());
                if (!mem.getGrowth().equals("")) {
                    fishData.setGrowth(Integer.valueOf(mem.getGrowth().split("/")[0]));
                    fishData.setMaxGrowth(Integer.valueOf(mem.getGrowth().split("/")[1]));
                }
                if (!mem.getHunger().equals("")) {
                    fishData.setHunger(Integer.valueOf(mem.getHunger().split("/")[0]));
                    fishData.setMaxHunger(Integer.valueOf(mem.getHunger().split("/")[1]));
                }
                fishData.setParent(mem.isParent());
                fishData.setCanCreate(mem.isCanCreate());
                fishData.setWidth(mem.getWidth());
                fishData.setHeight(mem.getHeight());
                fishDataList.add(fishData);
            }
            return fishDataList;
        }
        return null;
    }

    private void loadMemberInfo() {
        memberInfo = MemberManager.getInstance().getMemberInfo();
    }

    private void initViews() {
        binding.backImage.setOnClickListener(v -> {
            onBackClicked(v);
        });
        // The index comes from EditFishActivity's targetId; without the extra the first page is
        // shown.
        int index = getIntent().getIntExtra("index", 0);
        Log.e("TAG", "FishDetailActivity--: index" + index);
        setupPages(index);
    }

    private void onUpdateResponse(int id, Response resourceModelResponse) throws Exception {
        // Only non-null data with code 200 leads to a re-fetch and page rebuild.
        if (resourceModelResponse.getData() != null && resourceModelResponse.getCode() == 200) {
            fetchMemberInfo(id);
        }
        Log.e("EditActivity", "create no success");
    }

    private static void logUpdateError(Throwable t) throws Exception {
        Log.e("EditActivity", "create error ");
        t.getMessage();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The pages are built again from MemberManager; a page's fragment is made with its fish
        // and listener, so none is restored from saved state (nor the pager's, see the layout).
        super.onCreate(null);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fish_detail);
        instance = this;
        loadMemberInfo();
        initViews();
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadMemberInfo();
        binding.pagerNumLayout.removeAllViews();
        if (adapter != null) {
            adapter.clear();
        }
        binding.viewPager.setAdapter(null);
        setupPages(0);
    }

    /**
     * Same teardown as onRestart, but it reselects the renamed fish by id. It relies on adapter
     * having been set by an earlier setupPages.
     */
    private void reloadPages(int id) {
        loadMemberInfo();
        binding.pagerNumLayout.removeAllViews();
        adapter.clear();
        binding.viewPager.setAdapter(null);
        setupPages(getId(id));
    }

    private void onFishInfoLoaded(int id, Response fishMemberInfoResponse) throws Exception {
        // The cache is updated only when the fetch returns code 200 and at least one member.
        if (fishMemberInfoResponse.getCode() == 200) {
            FishMemberInfo fishMemberInfo = (FishMemberInfo) fishMemberInfoResponse.getData();
            if (fishMemberInfo.getMembers().length > 0) {
                MemberManager.getInstance().setMemberInfo(fishMemberInfo);
                runOnUiThread(() -> reloadPages(id));
            }
        }
    }

    private static void logFetchError(Throwable t) throws Exception {
        t.getMessage();
        t.printStackTrace();
    }

    @SuppressLint("CheckResult")
    private void fetchMemberInfo(int id) {
        AladdinApi.getInstance()
                .getFishMembers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onFishInfoLoaded(id, r), t -> logFetchError(t));
    }

    /**
     * 设置页面
     */
    private void setupPages(int selectNum) {
        // Only the list is cleared here; callers remove the old dot views from pagerNumLayout
        // themselves.
        indicatorViews.clear();
        List<FishDetailItemFragment> fragments = new ArrayList<>();
        List<FishData> datas = getFishDatas();
        // Decoded only to size each dot to the indicator drawable's pixel width and height.
        Bitmap indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_page_indicator);
        if (datas == null) return;
        for (int i = 0; i < datas.size(); i++) {
            FishData data = datas.get(i);
            // Records each fish's page index in its data before the fragment is built.
            data.position = i;
            FishDetailItemFragment fragment = new FishDetailItemFragment(data, datas.size(),
                    new FishDetailItemFragment.Listener() {
                        @Override
                        public void onFishAction(int fishId, int type, String url) {
                            // The selection is stored before AddFishActivity starts, and
                            // EditFishActivity later reads it as index and kind. For type 0 the
                            // fish id goes out as saveName so that member is updated; other types
                            // send an empty saveName, which creates a new fish.
                            MemberManager.getInstance().setSelection(fishId, type);
                            Intent intent = new Intent();
                            intent.putExtra("title", type == 0 ?
                                    getString(R.string.aquarium_remake_fish_img) : "");
                            intent.putExtra("saveName", type == 0 ? (fishId + "") : "");
                            intent.setClass(FishDetailActivity.this, AddFishActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onNameSubmitted(int fishId, String name) {
                            updateFish(fishId, name);
                        }
                    });
            fragments.add(fragment);

            View indicator = new View(this);
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            lp.leftMargin = 10;
            lp.rightMargin = 10;
            lp.height = indicatorBitmap.getHeight();
            lp.width = indicatorBitmap.getWidth();
            binding.pagerNumLayout.addView(indicator, lp);
            indicatorViews.add(indicator);
        }
        adapter = new FishDetailAdapter(this, fragments);
        binding.viewPager.setAdapter(adapter);
        // Unregistering first avoids a second registration when the pages are rebuilt.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);

        // 选中指定页
        binding.viewPager.setCurrentItem(selectNum);
        // The dots are updated directly as well, so they match selectNum right after the rebuild.
        updateIndicator(selectNum);

        // 只有一条角标隐藏
        binding.pagerNumLayout.setVisibility(datas.size() <= 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
