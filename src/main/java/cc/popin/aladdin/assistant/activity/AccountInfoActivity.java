/*
 * Shows the logged-in account's points and saved card, and routes taps to the add-card,
 * delete-account and change-password screens or to logout. onCreate registers with EventBus and
 * then loads the account info through AccountApi, off the main thread. A confirmed logout shows
 * loading and calls AccountManager.logout; the outcome comes back as a ResultEvent, which
 * dismisses loading and finishes on success. An AccountChangedEvent reloads the info, and
 * onDestroy unregisters and disposes the latest load.
 */
package cc.popin.aladdin.assistant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import account.AccountApi;
import account.AccountManager;

import app.common.RemoteControlStats;
import app.socket.AccountChangedEvent;
import app.util.AppLog;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.ActivityAccountInfoBinding;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.net.entity.AccountInfo;
import cc.popin.aladdin.assistant.view.ConfirmDialogBuilder;
import cc.popin.aladdin.mvvm.ui.activity.AddCardActivity;

import com.luck.picture.lib.immersive.ImmersiveManage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds only the latest load; a reload replaces it, so onDestroy disposes just that
     * subscription.
     */
    private Disposable disposable;
    private ActivityAccountInfoBinding binding;

    private void loadAccountInfo() {
        showLoading();
        // Fetches on IO and delivers on the main thread, since both handlers touch views and the
        // loading indicator.
        disposable = AccountApi.getInstance().getAccountInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    showAccountInfo(response);
                }, throwable -> {
                    onAccountInfoError(throwable);
                });
    }

    /**
     * Points render with a PT suffix, so a point value of 120 shows "120PT". The card row changes
     * only when both the card and its last four digits are present, for example "**** **** ****
     * 1234"; otherwise tvAddCard keeps its layout text.
     */
    private void showAccountInfo(Response<AccountInfo> response) throws Exception {
        dismissLoading();
        binding.tvPoint.setText(response.getData().getAccount().getPoint() + "PT");
        if(response.getData().getAccount().getCard() != null&&response.getData().getAccount().getCard().getLast4()!=null) {
            binding.tvAddCard.setText("**** **** **** " + response.getData().getAccount().getCard().getLast4());
        }
    }

    /**
     * Logs only a fixed tag and message; the screen keeps whatever values it showed before.
     */
    private void onAccountInfoError(Throwable throwable) throws Exception {
        dismissLoading();
        AppLog.errorTagged("AladdinIdApi", "Throwable");
    }

    /**
     * The loading indicator stays up until the ResultEvent handler dismisses it.
     */
    private void logout() {
        showLoading();
        AccountManager.getInstance().logout();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_aladdin_id_add_card:
                navigateClearTop(AddCardActivity.class);
                break;
            case R.id.rl_aladdin_delete_acccount:
                navigateClearTop(AcccountDeleteActivity.class);
                break;
            case R.id.tv_logout:
                // The confirm dialog is offered only when logged in; otherwise the logout tap does
                // nothing.
                if (AccountManager.getInstance().isLoggedIn()) {
                    RemoteControlStats.logKey(119);
                    // Logout runs only from the dialog's positive button.
                    new ConfirmDialogBuilder(context)
                            .build()
                            .setDescription(getString(R.string.logout_confirm))
                            .setPositiveText(getString(R.string.logout_ok))
                            .setPositiveListener(() -> logout())
                            .show();
                }
                break;
            case R.id.rl_change_pwd:
                ChangePwdActivity.start(getApplicationContext());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before loading so a ResultEvent or AccountChangedEvent posted while this
        // screen lives reaches it.
        EventBus.getDefault().register(this);
        ImmersiveManage.immersiveAboveAPI19(this, -1, -1, true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_info);
        // A null intent closes the screen before loading or wiring clicks; the EventBus
        // registration above is still undone in onDestroy.
        if (getIntent() == null) {
            finish();
            return;
        }
        loadAccountInfo();
        binding.tvLogout.setOnClickListener(this);
        binding.rlDeleteAccount.setOnClickListener(this);
        binding.rlChangePwd.setOnClickListener(this);
        binding.rlAddCard.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it EventBus would keep delivering to, and
        // holding, a destroyed activity.
        EventBus.getDefault().unregister(this);
        // Cancels a load still in flight so its handlers do not touch views after destroy.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountManager.ResultEvent e) {
        // Ends the loading shown by logout; a failed result leaves the screen open.
        dismissLoading();
        if (e.isSuccess()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountChangedEvent e) {
        // Reloads so points and card reflect the changed account.
        loadAccountInfo();
    }

}
