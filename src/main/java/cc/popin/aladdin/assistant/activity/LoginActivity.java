/*
 * Runs the login screen. Two watched fields enable the login button and their clear icons, and a
 * footer carries two tappable agreement links that open WebActivity. Tapping login checks the
 * network and the password length, shows loading, and calls AccountManager.login with the token
 * from the launch intent. The outcome comes back as an AccountManager.LoginEvent on EventBus,
 * which onEvent handles on the main thread. Registration happens in onCreate and unregistration in
 * onDestroy.
 */
package cc.popin.aladdin.assistant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import account.AccountManager;

import app.common.RemoteControlStats;

import app.util.NetworkUtils;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.ActivityLoginBinding;
import cc.popin.aladdin.assistant.fragment.WebActivity;
import cc.popin.aladdin.assistant.view.ToastUtils;

import com.luck.picture.lib.immersive.ImmersiveManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    protected ActivityLoginBinding binding;
    /**
     * Launch token passed through to login. start() supplies an empty string, and it is null if
     * the activity was launched without the extra.
     */
    private String token;

    /**
     * Builds the footer as "provision | protect" and attaches one ClickableSpan to each title.
     * Each span opens WebActivity with that title and a fixed page URL.
     */
    private void setupAgreementLinks() {
        String provisionText = getString(R.string.about_provision);
        String protectText = getString(R.string.about_protect);

        // 拼接完整的文本
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(provisionText).append(" | ").append(protectText);

        ClickableSpan provisionClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String provisionText = getString(R.string.about_provision);
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("web_title", provisionText);
                intent.putExtra("web_url", "https://assistant-app.example/pages/app-terms/");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super sets only the colour, so the link is drawn
                // without the default underline.
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.btn_color_normal)); // 设置链接颜色
            }
        };

        ClickableSpan protectClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String protectText = getString(R.string.about_protect);
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("web_title", protectText);
                intent.putExtra("web_url", "https://assistant-app.example/pages/app-privacy-policy/");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.btn_color_normal)); // 设置链接颜色
            }
        };

        // 为provisionText设置ClickableSpan
        spannable.setSpan(provisionClickableSpan, 0, provisionText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 为protectText设置ClickableSpan
        spannable.setSpan(protectClickableSpan, provisionText.length() + 3, spannable.toString().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 设置TextView的文本和启用链接点击
        binding.tvBottom.setText(spannable);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans.
        binding.tvBottom.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Both fields must be non-empty. The 8-character password minimum is checked only on tap.
     */
    private void updateLoginButton() {
        String account = binding.etAccount.getText().toString();
        String pwd =  binding.etPwd.getText().toString();
        binding.btnAction.setEnabled(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd));
    }

    public static void start(Context context) {
        startWithToken(context, "");
    }

    public static void startWithToken(Context context, String token) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The token is always put into the intent, even when it is empty, so onCreate always finds
        // the extra for launches made through these helpers.
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_account:
                binding.etAccount.getText().clear();
                break;

            case R.id.iv_clear_pwd:
                binding.etPwd.getText().clear();
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_forget_pwd:
                ForgetPasswordActivity.start(getApplicationContext());
                break;

            case R.id.tv_register:
                RegisterActivity.start(getApplicationContext());
                break;

            case R.id.btn_action:
                // With no network the tap ends here with a toast, and no loading indicator is
                // shown.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.show(getString(R.string.infrared_study_no_network));
                    return;
                }

                String account = binding.etAccount.getText().toString();
                String pwd = binding.etPwd.getText().toString();

                // Passwords shorter than 8 characters are rejected locally. For example, 7 chars
                // shows input_pwd_error and 8 chars proceeds.
                if (pwd.length() < 8) {
                    ToastUtils.show(getString(R.string.input_pwd_error));
                    return;
                }
                // The result is not returned here. onEvent dismisses the loading indicator when
                // the LoginEvent arrives, so this catch dismisses it only if login throws
                // synchronously.
                try {
                    showLoading();
                    AccountManager.getInstance().login(account, pwd, token);
                }catch (Exception e){
                    dismissLoading();
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏，状态栏和导航栏白色背景、黑色字体
        ImmersiveManage.immersiveAboveAPI19(this, 0xFFFFFFFF, 0xFFFFFFFF, true);
        // The isRegistered check avoids EventBus rejecting a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        token = getIntent().getStringExtra("token");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // 监听输入框的变化
        binding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 更新按钮状态
                updateLoginButton();

                // 控制 "x" 按钮的显示或隐藏
                binding.ivClearAccount.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 更新按钮状态
                updateLoginButton();

                // 控制 "x" 按钮的显示或隐藏
                binding.ivClearPwd.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        binding.ivClearPwd.setOnClickListener(this);
        binding.ivClearAccount.setOnClickListener(this);
        binding.btnAction.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvForgetPwd.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        // The watchers are attached before the prefill below. Setting the saved email then
        // triggers afterTextChanged, which updates the button state and shows the account clear
        // icon.
        setupAgreementLinks();
        String email = AccountManager.getInstance().getEmail();
        if (!TextUtils.isEmpty(email)) {
            binding.etAccount.setText(email);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregisters the subscriber so no LoginEvent is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the views and toasts can be touched
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountManager.LoginEvent event) {
        dismissLoading();
        // There are three outcomes. Success logs stat 117 and closes the screen. An error flag
        // shows the generic server error. Any other result is a server rejection: it logs stat 118
        // with the event code and shows the server's message.
        if (event.isOk()) {
            RemoteControlStats.logKey(117);
            ToastUtils.show(getString(R.string.login_success));
            finish();
        } else if (event.isError()) {
            showMessageRes(R.string.server_error);
        } else {
            RemoteControlStats.logKeyValues2(118, String.valueOf(event.getCode()), null);
            showMessage(event.getMessage());
        }
    }

}
