/*
 * Confirms account deletion. Back and cancel only close the screen. The confirm button calls
 * AladdinApi.deleteAccount on the IO scheduler and handles the reply on the main thread. A 200
 * code shows a success toast, closes the screen and logs out through AccountManager. Any other
 * code shows a failure toast and leaves the screen open, and a thrown error shows its message.
 */
package cc.popin.aladdin.assistant.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import account.AccountManager;

import api.AladdinApi;

import cc.popin.aladdin.assistant.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AcccountDeleteActivity extends AppCompatActivity {
    private ImageView backIcon;
    private TextView logoutButton;
    private TextView cancelButton;

    /**
     * Looks up views in the layout that setContentView inflated, so it must run after that call;
     * before it, the lookups return null and the listener setup in onCreate would fail.
     */
    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        backIcon = findViewById(R.id.iv_back);
        TextView tvAladdinIdTitle = findViewById(R.id.tv_delete_account_title);
        logoutButton = findViewById(R.id.tv_logout);
        cancelButton = findViewById(R.id.account_delete_cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acccount_delete);
        initViews();
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs on the IO scheduler and the result is delivered on the main
                // thread, which the Toast and finish calls in both handlers need.
                AladdinApi.getInstance().deleteAccount().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // Only code 200 counts as a deleted account; any other code keeps the
                            // screen open so the user can try again.
                            if (response.getCode() == 200) {
                                Toast.makeText(AcccountDeleteActivity.this, R.string.toast_accnt_is_deleted, Toast.LENGTH_SHORT).show();
                                finish();
                                // finish only schedules closing, so the activity still exists
                                // while logout runs.
                                AccountManager.getInstance().logout();
                            } else {
                                Toast.makeText(AcccountDeleteActivity.this, R.string.toast_failed_to_delete_accnt, Toast.LENGTH_SHORT).show();
                            }

                        }, throwable -> {
                            throwable.getMessage();
                            throwable.printStackTrace();
                            // Network or parsing errors show the raw throwable message after the "
                            // msg:" prefix.
                            Toast.makeText(AcccountDeleteActivity.this, " msg:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        });
            }
        });

    }
}
