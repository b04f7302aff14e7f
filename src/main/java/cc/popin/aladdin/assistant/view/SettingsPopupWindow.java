/*
 * Popup menu of six settings entries that reports the tapped entry to one listener as an integer
 * code and then closes. The constructor inflates the bound layout and shows red dots on the alert
 * and RML setting entries until their stored flags are cleared. showAsDropDown positions the popup
 * and resets the dismissing flag, which dismiss() uses to stop its own nested call before
 * restoring the host window's alpha.
 */
package cc.popin.aladdin.assistant.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.LayoutPopSettingsBinding;

import app.socket.FlagHolder;

import org.greenrobot.eventbus.EventBus;

import prefs.Preferences;

public class SettingsPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * While this is null, a tap changes no preferences and only closes the popup via dismiss().
     */
    private OnItemClickListener listener;
    private boolean dismissing = false;
    private Context context;
    private LayoutPopSettingsBinding binding;

    public SettingsPopupWindow(Context context) {
        super(context);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_pop_settings, null, false);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setContentView(binding.getRoot());

        AnimationUtils.loadAnimation(context, R.anim.up_in);

        binding.llItem01.setOnClickListener(this);
        binding.llItem02.setOnClickListener(this);
        binding.llItem03.setOnClickListener(this);
        binding.llItem04.setOnClickListener(this);
        binding.llItem05.setOnClickListener(this);
        binding.llItem06.setOnClickListener(this);

        // Red dots default to visible when the flag was never stored; clicks on item04 and item06
        // write false and hide them.
        if (Preferences.getBoolean("IS_ALERT_ITEM_HAS_RETDOT", true)) {
            binding.alertRedDot.setVisibility(View.VISIBLE);
        } else {
            binding.alertRedDot.setVisibility(View.GONE);
        }

        if (Preferences.getBoolean("IS_RMLSETTING_ITEM_HAS_RETDOT", true)) {
            binding.rmlSettingRedDot.setVisibility(View.VISIBLE);
        } else {
            binding.rmlSettingRedDot.setVisibility(View.GONE);
        }
    }


    private void dismissDelayed() {
        // Posts the parent dismiss to the current thread's looper, so it runs after the current
        // event returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                SettingsPopupWindow.super.dismiss();
            }
        });
    }

    private void setWindowAlpha(Context context, float alpha) {
        // Context must be an Activity; alpha 1f restores the host window to fully opaque.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // The nested dismiss() call below returns here because dismissing is already true, so the
        // parent dismiss runs once per outer call.
        if (dismissing) return;
        setWindowAlpha(context, 1f);
        dismissing = true;
        dismiss();
        dismissing = false;
        // On API 16 and below the parent dismiss is deferred through dismissDelayed; newer
        // versions dismiss immediately.
        if (Build.VERSION.SDK_INT <= 16) dismissDelayed();
        else super.dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Codes are not in item order: item01 sends 1, item02 0, item03 2, item04 3, item05 4,
        // item06 6.
        int id = v.getId();
        if (id == R.id.ll_item01) {
            if (listener != null) {
                listener.onItemClick(1);
                super.dismiss();
            }
        }
        if (id == R.id.ll_item02) {
            if (listener != null) {
                listener.onItemClick(0);
                super.dismiss();
            }
        }
        if (id == R.id.ll_item03) {
            if (listener != null) {
                // Item03 clears the first-add and first-bind flags and posts FlagHolder(false) on
                // the default EventBus before notifying the listener.
                Preferences.putBoolean("FIRST_ADD", false);
                Preferences.putBoolean("FIRST_BIND", false);
                EventBus.getDefault().post(new FlagHolder(false));


                listener.onItemClick(2);
                super.dismiss();
            }
        }
        if (id == R.id.ll_item04) {
            if (listener != null) {
                listener.onItemClick(3);
                Preferences.putBoolean("IS_RMLSETTING_ITEM_HAS_RETDOT", false);
                binding.rmlSettingRedDot.setVisibility(View.GONE);
                super.dismiss();
            }
        }
        if (id == R.id.ll_item05) {
            if (listener != null) {
                listener.onItemClick(4);
                super.dismiss();
            }
        }
        if (id == R.id.ll_item06) {
            if (listener != null) {
                listener.onItemClick(6);
                Preferences.putBoolean("IS_ALERT_ITEM_HAS_RETDOT", false);
                binding.alertRedDot.setVisibility(View.GONE);

                super.dismiss();
            }
        }
        // Runs for every click, after any matched item has already called the parent dismiss, so
        // the window alpha is restored in all cases.
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // 适配 android 7.0
        try {
            // From API 24 the popup is placed at the anchor's screen x, just below its bottom
            // edge; earlier versions show it at the bottom with no offset.
            if (Build.VERSION.SDK_INT >= 24) {
                int[] mLocations = new int[2];
                anchor.getLocationOnScreen(mLocations);
                showAtLocation(anchor, Gravity.NO_GRAVITY, mLocations[0], mLocations[1] + anchor.getHeight());
            } else {
                showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
            dismissing = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int code);
    }
}
