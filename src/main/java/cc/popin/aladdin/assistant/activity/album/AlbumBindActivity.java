/*
 * Lets the user enter, change or remove an eight-character bind code, with the screen's mode taken
 * from the "STATUS" intent extra ("UNBIND", "BIND", "CHANGE", "FIRST" or anything else). onCreate
 * reads the mode and inflates the layout, then initView and setClickListeners configure the
 * screen, and every click goes through onClick. Binding and unbinding both send the code shown in
 * the code view through AccountApi.fetchBindCode on the io scheduler and handle the result on the
 * main thread. On success the response goes to AccountManager. A bind then hands the code to
 * BindConfirmActivity and closes this screen, while an unbind posts an "UNBIND" MessageHolder on
 * both RxBus and EventBus and closes.
 */
package cc.popin.aladdin.assistant.activity.album;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.BaseActivity;
import cc.popin.aladdin.assistant.databinding.ActivityAlbumBindBinding;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.view.ConfirmDialogBuilder;
import cc.popin.aladdin.assistant.view.VerificationCodeView;

import account.AccountApi;
import account.AccountManager;

import app.common.RemoteControlStats;
import app.socket.MessageHolder;

import com.luck.picture.lib.immersive.ImmersiveManage;
import com.luck.picture.lib.rxbus2.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class AlbumBindActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAlbumBindBinding binding;
    /**
     * Default mode only; onCreate overwrites it with the "STATUS" extra, which is null when that
     * extra is absent, and a null mode matches none of the string checks below.
     */
    private String status = "UNBIND";

    /**
     * Sends the typed code with mode 2 and lets onBindSuccess or onBindError handle the result on
     * the main thread; the returned Disposable is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    private void requestBind() {
        showLoading();
        AccountApi.getInstance().fetchBindCode(AccountManager.getInstance().getAccessToken(),
                binding.verificationCodeView.getPasetText(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBindSuccess, this::onBindError);
    }

    private void setClickListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.tvUpload.setOnClickListener(this);
        binding.tvChange.setOnClickListener(this);
        binding.tvUnbind.setOnClickListener(this);
    }

    /**
     * Only CHANGE and FIRST replace the title; every other mode keeps the one from the layout.
     */
    private void initView() {
        if ("CHANGE".equals(status)) {
            binding.tvTitle.setText(R.string.key_change);
        } else if ("FIRST".equals(status)) {
            binding.tvTitle.setText(R.string.key_first);
        }
        // Starts disabled so an empty code cannot be submitted; onCodeChanged below turns it on
        // and off as the entry grows or shrinks.
        binding.tvUpload.setEnabled(false);
        binding.verificationCodeView.setOnCodeFinishListener(new VerificationCodeView.CodeInputListener() {
            @Override
            public void onCodeChanged(View v, String content) {
                // Submitting is only possible once all 8 characters are entered
                if (content.length() < 8) {
                    binding.tvUpload.setEnabled(false);
                } else {
                    binding.tvUpload.setEnabled(true);
                }
            }

            @Override
            public void onCodeFinished(View v, String content) {

            }
        });
        // In UNBIND mode the stored bind code is shown read-only and change/unbind replace the
        // upload button, so the length listener above has no visible effect here.
        if ("UNBIND".equals(status)) {
            binding.tvContent.setVisibility(View.INVISIBLE);
            binding.tvDescription.setVisibility(View.INVISIBLE);
            binding.tvUpload.setVisibility(View.GONE);
            binding.tvChange.setVisibility(View.VISIBLE);
            binding.tvUnbind.setVisibility(View.VISIBLE);
            binding.verificationCodeView.setContent(AccountManager.getInstance().getBindCode());
            binding.verificationCodeView.setEditable(false);
        } else if ("BIND".equals(status)) {
            binding.tvUpload.setText(R.string.key_bind);
        } else {
            binding.tvUpload.setText(R.string.key_change);
        }
    }

    private void initData() {

    }

    private void onBindSuccess(Response response) throws Exception {
        dismissLoading();
        // A null response only dismisses loading, with no message and no tracking; a failed one
        // logs the failure and shows the server's message.
        if (response == null || !response.isSuccessful()) {
            if (response != null) {
                trackBindFailed();
                showMessage(response.getMessage());
            }
            return;
        }
        // The tracking helpers branch on status, so FIRST and CHANGE log different keys and other
        // modes log nothing.
        trackBindSuccess();
        trackBindResult();
        AccountManager.getInstance().onBindCodeResponse(response);
        Intent i = new Intent(getApplicationContext(), BindConfirmActivity.class);
        i.putExtra("code", binding.verificationCodeView.getPasetText());
        // CLEAR_TOP with SINGLE_TOP lets an existing BindConfirmActivity be reused, and that
        // instance picks up the new code in onNewIntent.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    private void onBindError(Throwable throwable) throws Exception {
        trackBindFailed();
        dismissLoading();
        showMessageRes(R.string.server_error);
    }

    /**
     * Empty cancel callback: cancelling the change confirmation sends no request.
     */
    private static void onDialogCancel() {

    }

    /**
     * Logs the same key as the direct upload path in onClick, so both routes into requestBind are
     * tracked alike.
     */
    private void onBindConfirmed() {
        requestBind();
        RemoteControlStats.logKeyOnly(139);
    }

    /**
     * On success, stores the response, posts "UNBIND" on both buses so subscribers of either one
     * are told, then closes; on failure the screen stays open and shows the server's message.
     */
    private void onUnbindSuccess(Response response) throws Exception {
        dismissLoading();
        if(response.isSuccessful()) {
            AccountManager.getInstance().onBindCodeResponse(response);
            RxBus.getDefault().post(new MessageHolder("UNBIND"));
            EventBus.getDefault().post(new MessageHolder("UNBIND"));
            finish();
        } else {
            showMessage(response.getMessage());
        }

    }

    private void onUnbindError(Throwable throwable) throws Exception {
        dismissLoading();
        showMessageRes(R.string.server_error);
    }

    /**
     * Same request as requestBind but with mode 3; it still sends the code shown in the view,
     * which in UNBIND mode is the stored bind code that initView put there.
     */
    @SuppressLint("CheckResult")
    private void requestUnbind() {
        showLoading();
        AccountApi.getInstance().fetchBindCode(AccountManager.getInstance().getAccessToken(),
                binding.verificationCodeView.getPasetText(), 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUnbindSuccess, this::onUnbindError);
    }

    /**
     * Called from both the failed-response path and the error path, and logs only for FIRST and
     * CHANGE.
     */
    private void trackBindFailed() {
        if ("FIRST".equals(status)) {
            RemoteControlStats.logKeyOnly(140);
        } else if ("CHANGE".equals(status)) {
            RemoteControlStats.logKeyOnly(145);
        }
    }

    private void trackBindSuccess() {
        if ("FIRST".equals(status)) {
            RemoteControlStats.logKeyOnly(142);
        } else if ("CHANGE".equals(status)) {
            RemoteControlStats.logKeyOnly(147);
        }
    }

    private void trackBindResult() {
        if ("FIRST".equals(status)) {
            RemoteControlStats.logKeyOnly(141);
        } else if ("CHANGE".equals(status)) {
            RemoteControlStats.logKeyOnly(146);
        }
    }

    /**
     * Only the positive button has an action, which starts requestUnbind.
     */
    @SuppressLint("CheckResult")
    private void showUnbindDialog() {
        new ConfirmDialogBuilder(context).build().setPositiveListener(()->{
            requestUnbind();
        }).setNegativeText(getString(R.string.login_cancel)).setPositiveText(
                getString(R.string.unbind_ensure)).setTitle(getString(R.string.unbind_code_confirm))
                .setDescription(getString(R.string.unbind_code_desc)).show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // In CHANGE mode a confirmation dialog sits between the tap and requestBind; in every
            // other mode the request goes out at once with the same tracking key.
            case R.id.tv_upload:
                if ("CHANGE".equals(status)) {
                    showConfirmDialog(context,context.getString(R.string.change_bind_code),
                            context.getString(R.string.change_bind_code),
                            context.getString(R.string.unbind_ensure),
                            context.getString(R.string.cancel),
                            this::onBindConfirmed,AlbumBindActivity::onDialogCancel);
                } else {
                    requestBind();
                    RemoteControlStats.logKeyOnly(139);
                }

                break;
            case R.id.tv_unbind:
                RemoteControlStats.logKeyOnly(143);
                showUnbindDialog();
                break;
            // Opens a second instance of this screen in CHANGE mode without finishing the current
            // one.
            case R.id.tv_change:
                RemoteControlStats.logKeyOnly(144);
                Intent i = new Intent(context, AlbumBindActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("STATUS", "CHANGE");
                context.startActivity(i);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveManage.immersiveAboveAPI19(this, -1, -1, true);
        // Must be read before initView, which branches on status.
        status = getIntent().getStringExtra("STATUS");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_bind);
        initView();
        setClickListeners();
        initData();

    }
}
