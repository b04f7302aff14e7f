/*
 * Calendar settings screen with a colour-bar toggle and a birthday sync action. The icon starts
 * from the local "color" preference in the "settings" file, and the server setting fetched in
 * onCreate then sets the id, the sync flag and the colour. Tapping the colour bar flips
 * colorSelected, saves it locally, sends it with the id and sync flag, and shows a loading dialog;
 * further taps are ignored while the dialog shows. A successful response applies the server's
 * colour, and a failed request flips the choice back and saves it again. The birthday row triggers
 * a sync request and toasts the result.
 */
package cc.popin.aladdin.assistant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import api.AladdinApi;

import app.util.ImmersiveHelper;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.ActivityScheduleSettingsBinding;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.net.entity.SaveInfo;
import cc.popin.aladdin.assistant.view.SaveLoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>Schedule Settings Activity.
 */
public class SettingsScheduleActivity extends Activity {
    ActivityScheduleSettingsBinding binding;
    /**
     * Also serves as the busy flag for colour requests: taps are ignored while it shows.
     */
    SaveLoadingDialog loadingDialog;
    /**
     * Sent as the syncBirthday argument, 1 when true; read from the server's setting.
     */
    boolean optionEnabled = false;
    /**
     * Stays 0 until getCalendarSetting succeeds, so a tap before then sends id 0.
     */
    int scheduleId;
    /**
     * The current colour choice. It starts true, is set from server responses, and is flipped by
     * taps.
     */
    boolean colorSelected = true;

    /**
     * Keeps the icon and the stored "1" or "0" in step with colorSelected. commit writes
     * synchronously.
     */
    private void saveColorSetting() {
        SharedPreferences sharedPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
        if (colorSelected) {
            binding.ivColorBar.setImageResource(R.drawable.ic_selected);
            sharedPreferences.edit().putString("color", "1").commit();
        } else {
            binding.ivColorBar.setImageResource(R.drawable.ic_unselected);
            sharedPreferences.edit().putString("color", "0").commit();
        }
    }

    private void hideSystemUi() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Unlike the list screen, the navigation bar is not hidden here.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScheduleSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersiveHelper.makeImmersive(this);
        new Handler().post(this::hideSystemUi);
        // A missing key reads as "1", so the colour shows as selected by default.
        int color = getSharedPreferences("settings", Context.MODE_PRIVATE).getString("color", "1").equals("1") ? 1 : 0;
        if (color == 1) {
            binding.ivColorBar.setImageResource(R.drawable.ic_selected);
        } else {
            binding.ivColorBar.setImageResource(R.drawable.ic_unselected);
        }
        binding.pageTitleBar.tvTitle.setText(getString(R.string.apps_settings_title));
        binding.pageTitleBar.ivSettings.setVisibility(View.GONE);
        binding.pageTitleBar.ivAdd.setVisibility(View.GONE);
        binding.pageTitleBar.ivBack.setOnClickListener(v -> closeActivity(v));

        // Lets the row take focus, for example for key navigation.
        binding.llColorBar.setFocusable(true);
        loadingDialog = new SaveLoadingDialog(SettingsScheduleActivity.this, R.style.AlertDialogStyle);

        binding.llColorBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while an earlier colour request is pending.
                if (!loadingDialog.isShowing()) {
                    colorSelected = !colorSelected;
                    saveColorSetting();
                    // Sends the value after the flip; for example, going from selected sends
                    // colour 0 with the current sync flag.
                    updateSchedule(scheduleId, colorSelected ? 1 : 0, optionEnabled ? 1 : 0);
                    // The response is delivered later on the main looper, so it cannot dismiss the
                    // dialog before this show.
                    loadingDialog.show();
                }
            }
        });
        binding.birthInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSettings();
            }
        });

        // Fetched once per creation. A 200 response replaces the locally stored colour on the
        // icon.
        AladdinApi.getInstance().getCalendarSetting().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleSaveInfo, SettingsScheduleActivity::handleSaveInfoError);
    }

    /**
     * Only code 200 updates the id, sync and colour; other codes leave the local state as is.
     */
    private void handleSaveInfo(Response response) throws Exception {
        if (response.getCode() == 200) {
            SaveInfo saveInfo = (SaveInfo) response.getData();
            scheduleId = saveInfo.getId();
            // Only 1 counts as enabled; any other value turns the flag off.
            optionEnabled = saveInfo.getSync() == 1;
            if (saveInfo.getColor() == 1) {
                binding.ivColorBar.setImageResource(R.drawable.ic_selected);
                colorSelected = true;
            } else {
                binding.ivColorBar.setImageResource(R.drawable.ic_unselected);
                colorSelected = false;
            }
        }
    }

    /**
     * Errors are only printed, so the local state from the preference stays in use.
     */
    private static void handleSaveInfoError(Throwable throwable) throws Exception {
        String s = throwable.getMessage();
        throwable.printStackTrace();
    }

    private void closeActivity(View v) {
        finish();
    }

    @SuppressLint("CheckResult")
    private void updateSchedule(int id, int color, int syncBirthday) {
        AladdinApi.getInstance().saveCalendarSetting(id, color, syncBirthday).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleUpdateResult, this::handleUpdateError);
    }

    /**
     * A non-200 code keeps the value set by the tap; only a failed request rolls it back.
     */
    private void handleUpdateResult(Response response) throws Exception {
        if (response.getCode() == 200) {
            SaveInfo saveInfo = (SaveInfo) response.getData();
            if (saveInfo.getColor() == 1) {
                binding.ivColorBar.setImageResource(R.drawable.ic_selected);
                colorSelected = true;
            } else {
                binding.ivColorBar.setImageResource(R.drawable.ic_unselected);
                colorSelected = false;
            }
        }
        // Dismissing the dialog makes the colour bar respond to taps again.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Closing the dialog re-enables taps; the local toggle, icon and preference are rolled back.
     */
    private void handleUpdateError(Throwable throwable) throws Exception {
        String s = throwable.getMessage();
        throwable.printStackTrace();
        // Flips back to the value before the tap, and saveColorSetting restores the icon and
        // preference.
        colorSelected = !colorSelected;
        saveColorSetting();
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @SuppressLint("CheckResult")
    private void saveSettings() {
        // No loading dialog guards this call, so each tap sends its own request.
        AladdinApi.getInstance().syncBirthday().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showResultToast, SettingsScheduleActivity::handleResultError);
    }

    private void showResultToast(Response response) throws Exception {
        // Success shows a fixed string; any other code shows the server's message.
        if (response.getCode() == 200) {
            Toast.makeText(SettingsScheduleActivity.this,
                    R.string.calendar_birthday_tb, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(SettingsScheduleActivity.this,
                    response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Errors are only printed, and no toast is shown.
     */
    private static void handleResultError(Throwable throwable) throws Exception {
        String s = throwable.getMessage();
        throwable.printStackTrace();
    }
}
