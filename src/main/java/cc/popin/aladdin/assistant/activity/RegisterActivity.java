/*
 * Reuses the login screen's layout and click handling to register a new account. onCreate relabels
 * the inherited views, onClick checks the password length and sends the register request off the
 * main thread, and the response either opens the waiting-for-identification screen with the
 * entered credentials or shows the server's message. At most one request is tracked in
 * requestDisposable, which is disposed before each new request and when the activity is destroyed.
 * A LoginEvent delivered on the main thread closes the screen when it reports success.
 */
package cc.popin.aladdin.assistant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import account.AccountApi;
import account.AccountManager;

import app.util.AppLog;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.view.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 注册
 */
public class RegisterActivity extends LoginActivity {

    /**
     * Holds the latest register subscription so that a repeated tap or onDestroy can cancel it. It
     * is replaced on every request.
     */
    private Disposable requestDisposable;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, such as the application
     * context that onClick itself passes.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RegisterActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                String account = binding.etAccount.getText().toString();
                String pwd = binding.etPwd.getText().toString();
                // 密码最小长度是8
                if (pwd.length() < 8) {
                    // A short password stops here with a toast: nothing is sent and no loading is
                    // shown. For example, a 7-character password is rejected.
                    ToastUtils.show(getString(R.string.input_pwd_error));
                    return;
                }
                // Cancels any earlier request that is still running, so only the latest response
                // reaches the handlers and the loading indicator.
                disposeQuietly(requestDisposable);
                showLoading();
                // The call runs on the io scheduler and both handlers run on the main thread,
                // where they touch views. The lambda captures account and pwd so the success path
                // can pass them on.
                requestDisposable = AccountApi.getInstance()
                        .register(account, pwd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> handleRegisterResponse(account, pwd, r), this::handleRegisterError);

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget_pwd:
                // onCreate relabels this view as the account-exists link, so it leads to the login
                // screen.
                LoginActivity.start(getApplicationContext());
                break;
            case R.id.iv_clear_account:
                binding.etAccount.getText().clear();
                break;
            case R.id.iv_clear_pwd:
                binding.etPwd.getText().clear();
                break;
            case R.id.tv_register:
                // onCreate sets tv_register to GONE, so this branch is reached only if the view is
                // shown again.
                RegisterActivity.start(getApplicationContext());
                break;
        }
    }

    /**
     * Dismisses the loading indicator first. A successful response hands the credentials to
     * WaitingIdentifyActivity; otherwise the server's message is shown and the screen stays open.
     */
    private void handleRegisterResponse(String account, String pwd, Response response) throws Exception {
        dismissLoading();
        if (response.isSuccessful()) {
            WaitingIdentifyActivity.start(this, account, pwd);
        } else {
            showMessage(response.getMessage());
        }
    }

    /**
     * Failures of the request itself show a generic server-error string and log only the
     * throwable's message.
     */
    private void handleRegisterError(Throwable e) throws Exception {
        dismissLoading();
        showMessageRes(R.string.server_error);
        AppLog.debug(e.getMessage());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited login layout is relabelled for registration after the parent's onCreate
        // has run.
        binding.tvTitle.setText(R.string.me_register);
        binding.etPwd.setHint(R.string.register_pwd_hint);
        binding.btnAction.setText(R.string.register_action);
        binding.tvForgetPwd.setText(R.string.register_account_exist);
        binding.tvRegister.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops a late response from touching the views of a destroyed
        // activity.
        disposeQuietly(requestDisposable);
        super.onDestroy();
    }

    /**
     * Overrides the parent's handler: it dismisses loading and closes only when the event is ok,
     * so a failed event leaves the screen open.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountManager.LoginEvent event) {
        dismissLoading();
        if (event.isOk()) {
            finish();
        }
    }
}
