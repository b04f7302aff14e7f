/*
 * Shows a waiting screen after sign-up. From it the user can resend the verification mail, or
 * check whether the address has been verified and log in once it has. The email and password
 * arrive as intent extras from start(). onClick launches RxJava requests through AccountApi on the
 * io scheduler and handles the results on the main thread. A verified check hands off to
 * AccountManager.login, and the screen then waits for the LoginEvent posted on EventBus, so the
 * EventBus registration made in onCreate must exist before that login starts. Both subscriptions
 * are disposed in onDestroy.
 */
package cc.popin.aladdin.assistant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.aladdinid.entity.RegisterInfo;
import cc.popin.aladdin.assistant.databinding.ActivityWatingIdentifyBinding;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.view.ToastUtils;

import com.luck.picture.lib.immersive.ImmersiveManage;

import account.AccountApi;
import account.AccountManager;

import app.common.RemoteControlStats;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 等待验证页面
 */
public class WaitingIdentifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both values come from the intent extras, and onCreate finishes the activity if either is
     * empty, so later handlers can assume they are set.
     */
    private String email;
    private String password;

    private ActivityWatingIdentifyBinding binding;

    /**
     * There is one subscription per button. Each is disposed before its button starts a new
     * request and again in onDestroy, so a repeated tap replaces a request rather than stacking a
     * second one.
     */
    private Disposable actionDisposable;
    private Disposable resendDisposable;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity Context. The extra keys
     * must match the ones read in onCreate.
     */
    public static void start(Context context, String email, String password) {
        Intent intent = new Intent(context, WaitingIdentifyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("register_email", email);
        intent.putExtra("register_pwd", password);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_send_again){
            disposeQuietly(resendDisposable);
            showLoading();
            resendDisposable = AccountApi.getInstance().resendRegisterMail(email)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onResendResponse, this::onResendError);
        }else if (id == R.id.btn_action){
            disposeQuietly(actionDisposable);
            showLoading();
            actionDisposable = AccountApi.getInstance().checkEmail(email)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onVerifyResponse, this::onVerifyError);
            RemoteControlStats.logKey(113);
        }else if (id ==R.id.iv_back){
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveManage.immersiveAboveAPI19(this,-1,-1,true);
        // Registration happens before the extra checks, so even an early finish() still reaches
        // the unregister in onDestroy. The isRegistered guard prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();
        if (intent== null){
            finish();
            return;
        }

        email = intent.getStringExtra("register_email");
        password = intent.getStringExtra("register_pwd");
        if (TextUtils.isEmpty(email)|| TextUtils.isEmpty(password)){
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_wating_identify);
        binding.sendAgainText.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        binding.backImage.setOnClickListener(this);
        String string = getString(R.string.identify_email_send);
        // The string resource is a format pattern that receives the email as its argument.
        binding.emailIdentifyText.setText(String.format(string,email));
        RemoteControlStats.logKey(112);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeQuietly(actionDisposable);
        disposeQuietly(resendDisposable);
        EventBus.getDefault().unregister(this);
    }

    /**
    *  监听登录结果，登录失败时跳转到登录页
    */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountManager.LoginEvent event) {
        dismissLoading();
        if (!event.isOk()) {
            LoginActivity.start(context);
        }
        finish();
    }

    /**
     * On status 2 the loading dialog stays up, and onEvent dismisses it when the login result
     * arrives. Any other status ends the wait here with a message.
     */
    private void onVerifyResponse(Response<RegisterInfo> response) throws Exception {
        RegisterInfo data = response.getData();
        //通过验证 进入平台 登录流程
        if (data.getEmailStatus() == 2){
            RemoteControlStats.logKey(114);
            AccountManager.getInstance().login(email,password,"");
        }else {
            dismissLoading();
            showMessageRes(R.string.identify_un_complete);
        }
    }

    private void onVerifyError(Throwable throwable) throws Exception {
        dismissLoading();
        showMessageRes(R.string.server_error);
    }


    /**
     * A reply that reaches this handler but is not successful shows the server's own message
     * instead of the success toast.
     */
    private void onResendResponse(Response<?> response) throws Exception {
        dismissLoading();
        if (response.isSuccessful()){
            ToastUtils.show(getString(R.string.identify_send_again_success));
        }else{
            showMessage(response.getMessage());
        }
    }

    private void onResendError(Throwable throwable) throws Exception {
        dismissLoading();
        showMessageRes(R.string.server_error);
    }
}
