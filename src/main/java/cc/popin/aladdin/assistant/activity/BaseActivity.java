/*
 * Shared base for the app's activities. It holds one lazily created loading dialog, helpers for
 * confirm and message dialogs, and navigation methods that log the source and target class names
 * through RemoteControlStats before starting the target. It also records when the activity resumes
 * and logs the visible time on pause, then flushes analytics. context is set in onCreate, so
 * navigation that relies on it needs onCreate to have run.
 */
package cc.popin.aladdin.assistant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.view.ConfirmDialogBuilder;
import cc.popin.aladdin.assistant.view.GlobalLoadingDialog;

import app.common.RemoteControlStats;
import app.common.AnalyticsSender;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {
    /**
     * Created on first showLoading and reused afterwards.
     */
    private GlobalLoadingDialog loadingDialog;
    /**
     * Time of the last onResume; onPause subtracts it from the current time.
     */
    private long resumeTime;

    protected Context context;


    /**
     * Safe to call before showLoading, because a missing or hidden dialog is skipped.
     */
    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void showConfirmDialog(Context context, String title, String message,
                                  String confirm, String ignore,
                                  ConfirmDialogBuilder.PositiveListener positiveListener,
                                  ConfirmDialogBuilder.NegativeListener negativeListener) {
        new ConfirmDialogBuilder(context).build()
                .setPositiveListener(positiveListener)
                .setNegativeListener(negativeListener)
                .setNegativeText(ignore)
                .setPositiveText(confirm)
                .setTitle(title)
                .setDescription(message).show();
    }


    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new GlobalLoadingDialog(this);
        }
        loadingDialog.show();
    }


    protected void showMessageRes(@StringRes int messageRes) {
        showMessage(getString(messageRes));
    }

    protected void showMessage(String message) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // Skips the dialog once the activity is destroyed, since a window cannot be attached then.
        if (!isDestroyed()) {
            new ConfirmDialogBuilder(this, true).build()
                    .setTitle(message)
                    .hidePositiveButton()
                    .setNegativeText(getString(R.string.dialog_message_ok)).show();
        }
    }

    /**
     * Starts from the given activity rather than this one, and logs that activity's class as the
     * source.
     */
    public void navigateSingleTop(Activity context, Class<?> target) {
        String className = context.getComponentName().getClassName();
        RemoteControlStats.logKeyStrings(46, className, target.getName());
        Intent intent = new Intent(context, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public void navigateClearTop(Class<?> target) {
        String className = getComponentName().getClassName();
        RemoteControlStats.logKeyStrings(46, className, target.getName());
        // Uses the context field, which is null until onCreate.
        Intent intent = new Intent(context, target);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing target instance in the task and
        // closes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        context.startActivity(intent);
    }

    public void navigateWithExtra(Class<?> target, String key, String value) {
        String className = getComponentName().getClassName();
        RemoteControlStats.logKeyStrings(46, className, target.getName());
        Intent intent = new Intent(context, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * Empty main-thread EventBus handler for any event type; subclasses may override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Milliseconds the activity was visible. For example, a resume at 1000 and a pause at 4500
        // log "3500".
        long time = System.currentTimeMillis() - resumeTime;
        RemoteControlStats.logKeyStrings(47, time + "", null);
        AnalyticsSender.flushLogs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }
}
