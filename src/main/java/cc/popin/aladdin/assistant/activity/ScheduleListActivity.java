/*
 * Shows day-grouped schedule entries loaded page by page from the schedule API, with today's date
 * as the anchor. Two counters drive paging: page for load-more requests with type 1, and
 * refreshPage for pull-to-refresh requests with type 2. Each counter is bumped right after its
 * request and decremented again when the response has no items or fails. Load-more results are
 * appended, with items merged into an existing group of the same date. Refresh results go in front
 * and absorb older groups of the same date. onResume clears the list and restarts from page 1
 * every time the screen is shown.
 */
package cc.popin.aladdin.assistant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.AladdinApi;

import app.util.ImmersiveHelper;

import cc.popin.aladdin.assistant.adapter.ScheduleListAdapter;
import cc.popin.aladdin.assistant.aladdinid.entity.ScheduleListRsBean;
import cc.popin.aladdin.assistant.databinding.ActivityScheduleListBinding;
import cc.popin.aladdin.assistant.net.Response;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * <p>Schedule List Activity.
 */
public class ScheduleListActivity extends Activity {
    ActivityScheduleListBinding binding;
    String tag = "ScheduleListActivity";
    ScheduleListAdapter adapter;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    List<ScheduleListRsBean.ScheduleDTO> scheduleList = new ArrayList<>();
    /**
     * The next load-more page: after onResume requests page 1, this holds 2.
     */
    int page = 1;
    int refreshPage = 1;
    /**
     * Set to true in onRestart. onResume passes it as isInitLoad, which turns off the
     * empty-first-page redirect in handleScheduleList once the screen has been restarted.
     */
    boolean restarted = false;

    private void hideSystemUi() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Light status bar, layout under the status bar, and hidden navigation bar, with the
        // fullscreen window flag cleared.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScheduleListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersiveHelper.makeImmersive(this);
        // Posted to the main looper, so these flags are applied after onCreate and makeImmersive
        // have finished.
        new Handler().post(this::hideSystemUi);
        // The back image opens the main schedule screen instead of closing this one.
        binding.backImage.setOnClickListener(this::openScheduleMain);
        binding.titleBar.ivSettings.setVisibility(View.VISIBLE);
        binding.titleBar.ivAdd.setVisibility(View.GONE);
        binding.titleBar.ivSettings.setOnClickListener(v -> openSettings(v));
        binding.titleBar.ivBack.setOnClickListener(v -> closeActivity(v));
        adapter = new ScheduleListAdapter(scheduleList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(l -> onRefreshList(l));
        binding.refreshLayout.setOnLoadMoreListener(l -> onLoadMoreList(l));
    }

    private void openScheduleMain(View v) {
        Intent intentPer = new Intent(ScheduleListActivity.this, ScheduleMainActivity.class);
        startActivity(intentPer);
    }

    private void openSettings(View v) {
        Intent intentPer = new Intent(ScheduleListActivity.this, SettingsScheduleActivity.class);
        startActivity(intentPer);
    }

    private void closeActivity(View v) {
        finish();
    }

    private void onRefreshList(RefreshLayout l) {
        Log.i(tag, "onRefresh");
        // Today's date in the device's default zone, in yyyy-MM-dd form.
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The counter is bumped after the call. The response arrives later on the main thread, so
        // an empty or failed result decrements the already-increased value.
        requestRefresh(dateStr, 2, refreshPage);
        refreshPage++;
    }

    private void onLoadMoreList(RefreshLayout l) {
        Log.i(tag, "onLoadMore");
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        fetchSchedules(dateStr, 1, page, false);
        page++;
    }

    /**
     * The page parameter is the page that was requested; this.page is the shared load-more
     * counter.
     */
    private void handleScheduleList(boolean isInitLoad, int page, Response response) throws Exception {
        if (response.getCode() == 200) {
            ScheduleListRsBean scheduleListRsBean = (ScheduleListRsBean) response.getData();
            // An empty first page leaves this screen for ScheduleMainActivity unless isInitLoad is
            // true. For example, on the first show (restarted false), an empty page 1 redirects;
            // after a restart it does not.
            if (!isInitLoad && page == 1 && (scheduleListRsBean.getList() == null || scheduleListRsBean.getList().size() == 0)) {
                Intent intent = new Intent(ScheduleListActivity.this, ScheduleMainActivity.class);
                startActivity(intent);
                binding.refreshLayout.finishLoadMore();
                return;
            }
            // 即将跨天的合并
            List<ScheduleListRsBean.ScheduleDTO> sameDays = new ArrayList<>();
            List<ScheduleListRsBean.ScheduleDTO> newDayItem = scheduleListRsBean.getList();
            if (newDayItem == null || newDayItem.size() <= 0) {
                // Undoes the increment made after the request, so the next load-more asks for the
                // same page again.
                this.page--;
                Log.i(tag, "ScheduleListActivity.this.page--  page=" + this.page);
            }
            // Each incoming day whose date already appears has its items appended to that existing
            // group and is marked for removal. For example, a page that continues a day already
            // shown adds to that day's row.
            for (ScheduleListRsBean.ScheduleDTO newDay : newDayItem) {
                for (ScheduleListRsBean.ScheduleDTO oldDay : scheduleList) {
                    if (oldDay.getDate().equals(newDay.getDate())) {
                        oldDay.getList().addAll(newDay.getList());
                        sameDays.add(newDay);
                    }
                }
            }
            // 去掉已经合并的数据
            for (ScheduleListRsBean.ScheduleDTO same : sameDays) {
                newDayItem.remove(same);
            }
            // The remaining groups have new dates and go to the end.
            scheduleList.addAll(newDayItem);
            Gson gson = new Gson();
            Log.e(tag, "request: -----" + gson.toJson(newDayItem));

            adapter.notifyDataSetChanged();
        }
        // Runs on every path, including non-200 codes, so the load-more footer always stops.
        binding.refreshLayout.finishLoadMore();
    }

    private void handleScheduleListError(Throwable throwable) throws Exception {
        // A failed request undoes the increment, so the same page is requested next time.
        page--;
        String s = throwable.getMessage();
        throwable.printStackTrace();
        binding.refreshLayout.finishLoadMore();
    }

    @SuppressLint("CheckResult")
    private void fetchSchedules(String target, int type, int page, boolean isInitLoad) {
        // page is captured by value, so the handler sees the page this request asked for, not the
        // counter after later increments.
        AladdinApi.getInstance().getScheduleList(target, type, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) // 请求
                .subscribe(r -> handleScheduleList(isInitLoad, page, r), this::handleScheduleListError);
    }

    /**
     * Puts newer data in front. Each incoming day takes the items of an existing group with the
     * same date, appended after its own, and the absorbed group is dropped. The untouched old
     * groups follow. For example, old [D2, D3] and new [D1, D2] give [D1, D2 new+old, D3].
     */
    private void handleRefreshResult(Response response) throws Exception {
        if (response.getCode() == 200) {
            ScheduleListRsBean scheduleListRsBean = (ScheduleListRsBean) response.getData();
            List<ScheduleListRsBean.ScheduleDTO> newDayItem = scheduleListRsBean.getList();
            if (newDayItem == null || newDayItem.size() <= 0) {
                refreshPage--;
            }
            List<ScheduleListRsBean.ScheduleDTO> sameDays = new ArrayList<>();
            // A copy, so groups are removed without touching the adapter's list before it is
            // cleared and refilled.
            List<ScheduleListRsBean.ScheduleDTO> oldScheduleList = new ArrayList<>();
            oldScheduleList.addAll(scheduleList);
            for (ScheduleListRsBean.ScheduleDTO newDay : newDayItem) {
                for (ScheduleListRsBean.ScheduleDTO oldDay : oldScheduleList) {
                    if (oldDay.getDate().equals(newDay.getDate())) {
                        newDay.getList().addAll(oldDay.getList());
                        sameDays.add(oldDay);
                    }
                }
            }
            for (ScheduleListRsBean.ScheduleDTO same : sameDays) {
                oldScheduleList.remove(same);
            }
            newDayItem.addAll(oldScheduleList);
            scheduleList.clear();
            scheduleList.addAll(newDayItem);
            adapter.notifyDataSetChanged();
        }
        // finishRefresh is called whatever the response code.
        binding.refreshLayout.finishRefresh();
    }

    private void handleRefreshError(Throwable throwable) throws Exception {
        refreshPage--;
        String s = throwable.getMessage();
        throwable.printStackTrace();
        binding.refreshLayout.finishRefresh();
    }

    @SuppressLint("CheckResult")
    private void requestRefresh(String target, int type, int page) {
        AladdinApi.getInstance().getScheduleList(target, type, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) // 请求
                .subscribe(this::handleRefreshResult, this::handleRefreshError);
    }

    @Override
    protected void onRestart() {
        restarted = true;
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // Cleared and redrawn before the request, so stale rows are not shown while loading.
        scheduleList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        refreshPage = 1;
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // restarted tells the handler whether this is the first show, which decides the empty-page
        // redirect.
        fetchSchedules(dateStr, 1, page, restarted);
        page++;
        super.onResume();
    }

    /**
     * Resets paging like onResume, but the adapter is notified only when the response arrives, and
     * isInitLoad is always false, so an empty first page redirects.
     */
    public void reloadSchedules() {
        scheduleList.clear();
        page = 1;
        refreshPage = 1;
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        fetchSchedules(dateStr, 1, page, false);
        page++;
    }
}
