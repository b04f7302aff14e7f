/*
 * Lets a logged-in user change their password. A single TextWatcher on the three fields enables
 * the action button once none of them is empty. A tap then checks length and that the new password
 * matches its repeat, and calls the account API on the io scheduler. The one in-flight request is
 * kept in request, so a new submit or onDestroy can dispose it. Results come back on the main
 * thread: they hide the loading indicator, then either close the screen with a toast or show the
 * server's message.
 */
package cc.popin.aladdin.assistant.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import account.AccountApi;
import account.AccountManager;

import app.common.RemoteControlStats;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.ActivityChangePwdBinding;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.view.ToastUtils;

import com.luck.picture.lib.immersive.ImmersiveManage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {

    private ActivityChangePwdBinding binding;
    /**
     * Holds only the latest change request; disposeQuietly clears the previous one before it is
     * replaced.
     */
    private Disposable request;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePwdActivity.class);
        // NEW_TASK lets a Context that is not an activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.btn_action) {
            String oldPwd = binding.etOldPwd.getText().toString();
            String newPwd = binding.etNewPwd.getText().toString();
            String pwdAgain = binding.etInputAgain.getText().toString();
            // Every field needs at least 8 characters. For example, a 7-character old password
            // stops here even when the new ones match. The button's enable rule only asks for
            // non-empty fields, so short input does reach this check.
            if (oldPwd.length() < 8 || newPwd.length() < 8 || pwdAgain.length() < 8) {
                ToastUtils.show(getString(R.string.input_pwd_error));
                return;
            }
            // Only the new password and its repeat are compared here; the old password is checked
            // by the server call.
            if (!newPwd.equals(pwdAgain)) {
                ToastUtils.show(getString(R.string.member_pwd_twice_un_correct));
                return;
            }
            // Disposing the earlier request first means two quick submissions cannot both deliver
            // callbacks.
            disposeQuietly(request);
            showLoading();
            request = AccountApi.getInstance().changePassword(AccountManager.getInstance().getAccessToken(), oldPwd,
                            newPwd)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleChangeSuccess, this::handleChangeError);
            // Logged as soon as the request is subscribed, before any result arrives.
            RemoteControlStats.logKey(121);
        }
    }

    /**
     * Runs on the main thread. A response that is not successful still lands here, and its message
     * is shown while the screen stays open.
     */
    private void handleChangeSuccess(Response r) throws Exception {
        dismissLoading();
        if (r.isSuccessful()) {
            RemoteControlStats.logKey(122);
            finish();
            ToastUtils.show(getString(R.string.member_change_pwd_success));
        } else {
            showMessage(r.getMessage());
        }
    }

    /**
     * Any failure in the request stream ends here, and the user only sees the generic server
     * error.
     */
    private void handleChangeError(Throwable t) throws Exception {
        dismissLoading();
        showMessageRes(R.string.server_error);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveManage.immersiveAboveAPI19(this, Color.WHITE, Color.WHITE, true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pwd);
        // Checked after the layout is set. A logged-out user sees the screen close with no
        // listeners attached.
        if (!AccountManager.getInstance().isLoggedIn()) {
            finish();
            return;
        }
        binding.ivBack.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);

        // One watcher is shared by the three fields, and only afterTextChanged does any work.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        };

        binding.etOldPwd.addTextChangedListener(textWatcher);
        binding.etNewPwd.addTextChangedListener(textWatcher);
        binding.etInputAgain.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so a late response cannot call back into the finished
        // activity.
        disposeQuietly(request);
        super.onDestroy();
    }

    /**
     * Recomputed after every edit in any field, so clearing any one field disables the button
     * again.
     */
    private void updateSubmitState() {
        String oldPwd = binding.etOldPwd.getText().toString();
        String newPwd = binding.etNewPwd.getText().toString();
        String pwdAgain = binding.etInputAgain.getText().toString();
        binding.actionButton.setEnabled(!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd)
                && !TextUtils.isEmpty(pwdAgain));
    }
}
