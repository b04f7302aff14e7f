/*
 * A dialog pinned to the bottom of the screen with two press-and-hold buttons and a back button
 * that closes it. The hold buttons send focus-left or focus-right key commands to the connected
 * device through the SDK. A press runs onFocusDown and a release or cancel runs onFocusUp, and
 * both work out the side from the pressed view's id. On devices that report isAladdinVase, a press
 * sends a raw key code at once and then repeats it on a 100 ms timer, and the release only stops
 * that timer. On other devices the press sends one down command and the release sends one up
 * command. The timer field is shared by press, release and onStop, and each of them disposes it.
 */
package cc.popin.aladdin.assistant.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.AlertdialogFocusBinding;

import com.pelraren.gmsdk.bean.send.GMKeyCommand;
import com.pelraren.gmsdk.connect.OpenSdkApi;

import app.common.RemoteControlStats;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.client.SocketClient2;

public class FocusDialog extends Dialog {

    /**
     * The repeating key sender for the held button. It stays null until the first press on the
     * repeating path, and every press disposes it before making a new one, so at most one timer
     * runs.
     */
    private Disposable focusTimer;

    private AlertdialogFocusBinding binding;

    public FocusDialog(Context context) {
        super(context, R.style.dialog);
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        binding = DataBindingUtil.inflate(inflater, R.layout.alertdialog_focus, null, false);

        // Both hold buttons run the same press/release logic. The right button uses an inline copy
        // of onTouchEvent.
        binding.ivFocusLeftDialog.setOnTouchListener((v, event) -> onTouchEvent(v, event));
        binding.ivFocusRightDialog.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onFocusDown(v);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    onFocusUp(v);
                }
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    onFocusUp(v);
                }
                return false;
            }
        });
        binding.ivBackDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = LayoutParams.MATCH_PARENT;
        // The width fills the screen. The height is a fixed 235.25 dp, converted to pixels for the
        // current screen by AutoSize.
        params.height = AutoSizeUtils.dp2px(getContext(), 235.25f);
        window.setAttributes(params);
    }

    /**
     * Returning true on ACTION_DOWN claims the gesture, so the view goes on to receive the UP or
     * CANCEL that ends the press. UP and CANCEL both call onFocusUp, so an interrupted gesture
     * still stops the repeat and clears the selection.
     */
    private boolean onTouchEvent(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onFocusDown(v);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            onFocusUp(v);
        }
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            onFocusUp(v);
        }
        return false;
    }

    private void onFocusDown(View v) {
        // Stops any timer left from an earlier press so that two repeaters never run at the same
        // time.
        if(focusTimer != null && !focusTimer.isDisposed()){
            focusTimer.dispose();
        }
        // The selected state shows the button as held until onFocusUp clears it.
        v.setSelected(true);
        boolean left = v.getId() == R.id.iv_focus_left_dialog;
        try {
            // The device kind picks the protocol: repeated raw key codes for one kind, a single
            // down/up command pair for the rest.
            if (SocketClient2.getInstance().getDevice().isAladdinVase()) {
                // One code goes out at once, and the interval's first tick comes after 100 ms. For
                // example, a 350 ms hold sends at 0, 100, 200 and 300 ms, four sends in all. Each
                // tick is handed to the io scheduler before it sends.
                OpenSdkApi.getInstance().sendKeyCommand(left ? 22 : 23);
                // 按住时每100ms重复发送按键
                focusTimer = Flowable.interval(100,TimeUnit.MILLISECONDS)
                        .observeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                OpenSdkApi.getInstance().sendKeyCommand(left ? 22 : 23);
                            }
                        });
            } else {
                GMKeyCommand keyCommand = new GMKeyCommand();
                keyCommand.setKey(left ? GMKeyCommand.GMKeyEventFocusLeft_down
                        : GMKeyCommand.GMKeyEventFocusRight_down);
                OpenSdkApi.getInstance().sendKeyCommand(keyCommand);
            }
        } catch (Exception e ) {
            // Any exception from the device lookup or the send is printed and swallowed. The
            // button stays selected until it is released.
            e.printStackTrace();
        }
    }

    private void onFocusUp(View v) {
        if(focusTimer != null && !focusTimer.isDisposed()){
            focusTimer.dispose();
        }
        v.setSelected(false);
        boolean left = v.getId() == R.id.iv_focus_left_dialog;
        // The stats key code is chosen by side and is logged on every release, whatever the device
        // kind.
        int keyCode = left ? 65 : 66;
        try {
            RemoteControlStats.logKeyEvent(keyCode);
            // The repeating path has no release command. Disposing the timer above is what stops
            // it.
            if (!SocketClient2.getInstance().getDevice().isAladdinVase()) {
                GMKeyCommand keyCommand = new GMKeyCommand();
                keyCommand.setKey(left ? GMKeyCommand.GMKeyEventFocusLeft_up
                        : GMKeyCommand.GMKeyEventFocusRight_up);
                OpenSdkApi.getInstance().sendKeyCommand(keyCommand);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialog() {
        show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        // Disposing here stops the repeat if the dialog is closed while a button is still held.
        if (focusTimer != null && !focusTimer.isDisposed()) {
            focusTimer.dispose();
        }
        super.onStop();
    }

}
