/*
 * Waits for a submitted bind code to become bound by asking the server every 3 seconds and also
 * when the user taps the update button. Both routes call checkBind, which sends the code with mode
 * 1 and cancels any earlier request still pending, so at most one is in flight. When a successful
 * response reports the code as bound, the response goes to AccountManager, a "BIND" MessageHolder
 * is posted on EventBus and the user is sent to AlbumActivity. The code comes from the "code"
 * extra, both on create and on a new intent, and falls back to the stored bind code when that
 * extra is empty.
 */
package cc.popin.aladdin.assistant.activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.BaseActivity;
import cc.popin.aladdin.assistant.aladdinid.entity.BindCodeInfo;
import cc.popin.aladdin.assistant.databinding.ActivityBindConfirmBinding;
import cc.popin.aladdin.assistant.net.Response;

import account.AccountApi;
import account.AccountManager;

import app.socket.MessageHolder;

import com.luck.picture.lib.immersive.ImmersiveManage;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BindConfirmActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Timer driving the background checks; startPolling replaces it and onDestroy disposes it.
     */
    private Disposable pollDisposable;
    private ActivityBindConfirmBinding binding;
    private String code;

    /**
     * Background checks pass false, so they never show loading or error messages.
     */
    private void onPollTick(Long time) throws Exception {
        checkBind(false);
    }

    private void onPollResponse(boolean showProgress, Response response) throws Exception {
        if (response != null && response.isSuccessful()) {
            // Casts the data of a successful response to BindCodeInfo; a successful reply whose
            // code is not yet bound does nothing, and polling goes on.
            if (response.getData() != null && ((BindCodeInfo) (response.getData())).isBind()) {
                AccountManager.getInstance().onBindCodeResponse(response);
                EventBus.getDefault().post(new MessageHolder("BIND"));
                navigateClearTop(AlbumActivity.class);
                finish();
            }
        }

        // Server failures are reported only for checks the user started; failures from polled
        // checks stay silent.
        if (response != null && !response.isSuccessful() && showProgress) {
            showMessage(response.getMessage());
        }
    }

    private void onPollError(boolean showProgress, Throwable throwable) throws Exception {
        if (showProgress) {
            showMessageRes(R.string.server_error);
        }
    }

    private void checkBind(boolean showProgress) {
        // Cancelling the earlier request means a poll tick can drop a check the user tapped, and a
        // reply slower than 3 seconds is replaced by the next tick's request.
        if (bindDisposable != null && !bindDisposable.isDisposed()) {
            bindDisposable.dispose();
        }

        if (showProgress) {
            showLoading();
        }

        // doOnTerminate dismisses loading on both success and error, including for silent polls
        // that never showed it.
        bindDisposable = AccountApi.getInstance().fetchBindCode(AccountManager.getInstance().getAccessToken(), code, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(this::dismissLoading)
                .subscribe(response -> onPollResponse(showProgress, response), error -> onPollError(showProgress, error));
    }

    /**
     * Pending checkBind request, shared by the poll timer and the update button.
     */
    private Disposable bindDisposable;

    private void setClickListeners() {
        binding.ivBack.setOnClickListener(BindConfirmActivity.this::onClick);
        binding.tvChangeCode.setOnClickListener(BindConfirmActivity.this::onClick);
        binding.tvUpdate.setOnClickListener(BindConfirmActivity.this::onClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change_code:
                // Goes back to the entry screen in CHANGE mode and closes this one.
                navigateWithExtra(AlbumBindActivity.class, "STATUS", "CHANGE");
                finish();
                break;
            case R.id.tv_update:
                checkBind(true);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveManage.immersiveAboveAPI19(this, -1, -1, true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_confirm);
        code = getIntent().getStringExtra("code");
        initData();
        setClickListeners();
        startPolling();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
        if (bindDisposable != null && !bindDisposable.isDisposed()) {
            bindDisposable.dispose();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance takes the new code and restarts polling; setClickListeners only
        // assigns the same listeners again.
        code = intent.getStringExtra("code");
        initData();
        setClickListeners();
        startPolling();
    }

    private void startPolling() {
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
        // Check the bind state every 3 seconds until the code is bound
        pollDisposable = Flowable.interval(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPollTick);
        // The fallback runs after the timer starts but before its first tick 3 seconds later, so
        // every poll sends the resolved code.
        if (TextUtils.isEmpty(code)) {
            code = AccountManager.getInstance().getBindCode();
        }
        binding.tvContent.setText(getString(R.string.app_album_bind_confirm, code));
    }

    private void initData() {


    }

}
