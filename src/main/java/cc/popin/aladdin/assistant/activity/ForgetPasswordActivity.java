/*
 * Runs the password-reset screen: a single input field holds the account, and the action button
 * sends it to AccountApi.requestEmailCode on an IO thread. The result is handled on the main
 * thread. The text watcher keeps the submit button and the clear icon in step with the input. The
 * held Disposable stops a second request from starting while one is outstanding, and it is
 * released in onDestroy.
 */
package cc.popin.aladdin.assistant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import account.AccountApi;

import app.common.RemoteControlStats;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.ActivityForgetPwdBinding;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.view.ToastUtils;

import com.luck.picture.lib.immersive.ImmersiveManage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private ActivityForgetPwdBinding binding;
    /**
     * Subscription for the current reset request. It is null before the first tap, and is replaced
     * on each new request.
     */
    private Disposable resetDisposable;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the application
     * context that LoginActivity uses.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_clear_account) {
            binding.inputField.getText().clear();
        } else if (id == R.id.btn_action) {
            // A new request starts only when none has been made yet or the previous one reports
            // disposed. Repeated taps during a pending request are ignored.
            if (resetDisposable == null || resetDisposable.isDisposed()) {
                // The raw text is sent untrimmed. The only check is the emptiness rule that
                // enables the button.
                String account = binding.inputField.getText().toString();
                showLoading();
                resetDisposable = AccountApi.getInstance()
                        .requestEmailCode(account)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onResetResponse, this::onResetError);
                // This statistic is logged when the request is sent, whatever its outcome. Key 116
                // marks success separately.
                RemoteControlStats.logKey(115);
            }
        }else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * A successful response shows the confirmation toast and closes the screen. Any other response
     * keeps the screen open and shows the server's own message.
     */
    private void onResetResponse(Response response) throws Exception {
        dismissLoading();
        if (response.isSuccessful()) {
            RemoteControlStats.logKey(116);
            ToastUtils.show(getString(R.string.forget_send_success));
            finish();
        } else {
            showMessage(response.getMessage());
        }
    }

    /**
     * A transport or parsing failure is shown as a generic server error. The screen stays open so
     * the user can retry.
     */
    private void onResetError(Throwable e) throws Exception {
        dismissLoading();
        showMessageRes(R.string.server_error);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏，状态栏和导航栏白色背景、黑色字体
        ImmersiveManage.immersiveAboveAPI19(this, 0xFFFFFFFF, 0xFFFFFFFF, true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pwd);
        binding.secondImage.setOnClickListener(this);
        binding.firstImage.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        // 监听输入框的变化
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 更新按钮状态
                updateSubmitButton();

                // 控制 "x" 按钮的显示或隐藏
                binding.secondImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The pending request subscription is handed to the base helper before the base teardown
        // runs.
        disposeQuietly(resetDisposable);
        super.onDestroy();
    }

    /**
     * The button is enabled only when the field is non-empty. For example, "" disables it and "a"
     * enables it.
     */
    private void updateSubmitButton() {
        String account = binding.inputField.getText().toString();
        binding.submitButton.setEnabled(!TextUtils.isEmpty(account));
    }
}
