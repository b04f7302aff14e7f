/*
 * A dialog pinned to the bottom of the screen for text entry. It shares the alertdialog_input
 * layout and the six-digit code mode with the name dialog, but the caller caps the text length
 * through setMaxLength instead of a check on confirm. The securityMode flag decides which field is
 * visible, which field gets focus on show, whether the finish button starts enabled, and what
 * confirm passes to OnMaxLengthInputListener. The show and dismiss listeners report to
 * DialogActivityHelper with the owner activity. A keyboard callback registered on the context
 * activity pads the window bottom by the keyboard height while this dialog sits at the screen
 * bottom.
 */
package cc.popin.aladdin.assistant.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.popin.aladdin.assistant.R;

import app.callback.SocketCallbacks;

import me.jessyan.autosize.utils.ScreenUtils;

import app.util.DialogActivityHelper;

import app.common.RemoteControlStats;

public class MaxLengthInputDialog extends Dialog {

    private ImageView backButton;
    private LinearLayout finishLayout;
    private EditText inputEditText;
    private SecurityCodeView securityCodeView;
    /**
     * Public and may be null. When it is null, confirm logs its stats event and returns.
     */
    public OnMaxLengthInputListener listener;
    private Window window;

    private Context context;

    private boolean securityMode = false;

    public MaxLengthInputDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        // With a non-Activity context no owner is set, so the helper calls receive null from
        // getOwnerActivity().
        if(context instanceof Activity){
            setOwnerActivity((Activity)context);
        }
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // In code mode, dismissing clears the code before the helper is told, so each opening
        // starts empty.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(securityMode){
                    securityCodeView.clearCode();
                }
                DialogActivityHelper.onDialogDismiss(getOwnerActivity());
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                DialogActivityHelper.onDialogShow(getOwnerActivity());
                // Clearing the text on every show means a reopened dialog never shows the previous
                // entry, while the length filter set through setMaxLength stays in place.
                if(!securityMode) {
                    inputEditText.requestFocus();
                    inputEditText.setText("");
                }else{
                    securityCodeView.requestFocus();
                }
            }
        });
        LayoutInflater inflater = LayoutInflater.from(getContext());
        final View contentView = inflater.inflate(R.layout.alertdialog_input, null);

        TextView titleView = contentView.findViewById(R.id.textView);

        inputEditText = contentView.findViewById(R.id.et_input);

        securityCodeView = contentView.findViewById(R.id.edit_security_code);

        finishLayout = contentView.findViewById(R.id.ll_input_finish);
        backButton = contentView.findViewById(R.id.iv_back_dialog);
        backButton.setOnClickListener(this::onBackClick);

        // In code mode the finish button starts disabled. onCodeFull enables it, and onDelete
        // disables it again after any deletion.
        if(!securityMode){
            finishLayout.setEnabled(true);
        }else{
            finishLayout.setEnabled(false);
        }

        securityCodeView.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void onCodeLengthChanged(int length) {

            }

            @Override
            public void onCodeFull() {
                finishLayout.setEnabled(true);
            }

            @Override
            public void onDelete(boolean isContentEmpty) {
                finishLayout.setEnabled(false);
            }

            @Override
            public void onSubmit() {

            }
        });

        finishLayout.setOnClickListener(this::onConfirmClick);

        if(!securityMode){
            securityCodeView.setVisibility(View.GONE);
            inputEditText.setVisibility(View.VISIBLE);
        }else{
            securityCodeView.setVisibility(View.VISIBLE);
            inputEditText.setVisibility(View.GONE);
        }

        setContentView(contentView);
        setCancelable(false);
        setCanceledOnTouchOutside(true);

        window = getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // Keyboard callbacks for the context activity. On hide, the bottom padding is removed and
        // the window is laid out again full width at the bottom.
        SocketCallbacks.register((Activity) context, new SocketCallbacks.FileCallback() {
            @Override
            public void onKeyboardHide(int keyboardHeight) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = LayoutParams.MATCH_PARENT;
                layoutParams.height = LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                final int[] location = new int[2];
                // Posting defers the check until after layout, so the screen location and height
                // are real measurements.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is moved only if its content ends exactly at the raw screen
                        // height. For example, on a 2340 px screen, content 500 px tall at y 1840
                        // qualifies, and anything else returns.
                        contentView.getLocationOnScreen(location);
                        // 只有这边location[1] + contentView.getHeight() = 底部，意味着仅仅针对当前显示对话框
                        if (location[1] + contentView.getHeight() != ScreenUtils.getRawScreenSize(context)[1]) {
                            return;
                        }
                        // 按键盘高度留出底部内边距
                        window.getDecorView().setPadding(0, 0, 0, keyboardHeight);

                        // Layout params are applied again so the new padding takes effect with
                        // bottom gravity and full width.
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        layoutParams.width = LayoutParams.MATCH_PARENT;
                        layoutParams.height = LayoutParams.WRAP_CONTENT;
                        layoutParams.gravity = Gravity.BOTTOM;
                        window.setAttributes(layoutParams);
                    }
                });
            }
        });
    }

    private void onBackClick(View view){
        dismiss();
    }

    private void onConfirmClick(View view) {
        // The stats event is logged on every tap, before the listener check, so a tap is counted
        // even with no listener.
        RemoteControlStats.logKeyEvent(101);
        if (listener == null) {
            return;
        }
        if (!securityMode) {
            listener.onInputConfirmed(inputEditText.getText().toString());
        }else{
            if(securityCodeView.getEditContent().length() < 6){
                ToastUtils.show(context.getString(R.string.not_enough));
            }
            listener.onInputConfirmed(securityCodeView.getEditContent());
        }
    }

    public void close() {
        dismiss();
    }

    public void setMaxLength(int maxLength) {
        // Replaces any existing filters on the field with one length filter. For example, after
        // setMaxLength(10), typing stops at 10 characters and a longer paste is cut to 10.
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setListener(OnMaxLengthInputListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        show();
    }

    /**
     * 实现回调
     */
    public interface OnMaxLengthInputListener {
        void onInputConfirmed(String text);
    }

    @Override
    public void onBackPressed() {
        // Calling dismiss after super makes the back key always close the dialog.
        super.onBackPressed();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
