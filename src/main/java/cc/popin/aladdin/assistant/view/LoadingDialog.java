/*
 * A small status dialog that uses one layout for several states: a spinner alone, a spinner with a
 * message, or a success or failure icon with a message. Each show method sets the visibility of
 * the views for its state, shows the dialog, and posts a delayed message to a static handler that
 * holds the dialog weakly. Result states close after one second, and spinner states time out after
 * twenty seconds. When the timeout fires, the dialog is dismissed if it is still showing. If the
 * message carries a device serial, the timeout also shows a toast and logs a stats entry.
 * requestHide closes the dialog at once and clears every pending message.
 */
package cc.popin.aladdin.assistant.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.popin.aladdin.assistant.R;

import app.common.RemoteControlStats;

import app.util.DisplayUtil;

import java.lang.ref.WeakReference;

public class LoadingDialog extends Dialog {

    private Context context;

    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * dialog.
     */
    private Handler handler;

    private ImageView iconView;

    private TextView messageView;

    private ProgressBar progressBar;

    /**
     * The timeout message dismisses the dialog if it is showing. The toast and the stats entry
     * happen only when obj is set.
     */
    private static final int TYPE_SHOW_TOAST = 1;

    /**
     * The immediate close message, which also removes every pending message.
     */
    private static final int TYPE_DISMISS = 2;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        handler = new DialogHandler(this);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        final View contentView = inflater.inflate(R.layout.dialog_loading, null);
        iconView = contentView.findViewById(R.id.iv_loading_dialog);
        messageView = contentView.findViewById(R.id.tv_loading_dialog);
        progressBar = contentView.findViewById(R.id.pr_loading_dialog);

        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // A fixed box of 126 x 96.5 dp, converted to pixels by DisplayUtil.
        params.width = DisplayUtil.dp2px(getContext(), 126);
        params.height = DisplayUtil.dp2px(getContext(), 96.5f);
        window.setAttributes(params);
    }

    private void showToast() {
        ToastUtils.show(getContext().getString(R.string.ip_link_time_out));
    }

    public void showFailure() {
        progressBar.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(R.string.ip_link_to_inleagel);
        iconView.setImageResource(R.drawable.icon_loading_fail);
        show();
        // The one-second close is TYPE_DISMISS, which also drops any timeout still queued from an
        // earlier spinner state.
        handler.sendEmptyMessageDelayed(TYPE_DISMISS, 1000);
    }

    public void showSuccess(String message) {
        progressBar.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        iconView.setImageResource(R.drawable.icon_loading_success);
        show();
        handler.sendEmptyMessageDelayed(TYPE_DISMISS, 1000);
    }

    public void requestDismiss() {
        // Sends the timeout message at once with no obj. The dialog is dismissed if showing, with
        // no toast or stats entry, and other queued messages stay queued.
        handler.sendEmptyMessage(TYPE_SHOW_TOAST);
    }

    public void requestHide() {
        handler.sendEmptyMessage(TYPE_DISMISS);
    }

    public void showCropping() {
        progressBar.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(R.string.pic_croping);
        show();
        handler.sendEmptyMessageDelayed(TYPE_SHOW_TOAST, 20000);
    }

    public void showLoading() {
        messageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);
        // Shows only while the activity is not finishing, and the cast needs an Activity context.
        // The 20 s timeout is queued either way.
        if(!((Activity) context).isFinishing()) {
            show();
        }
        handler.sendEmptyMessageDelayed(TYPE_SHOW_TOAST, 20000);
    }

    public void showConnecting(String sn) {
        progressBar.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(R.string.device_connecting);
        show();
        Message message = new Message();
        message.what = TYPE_SHOW_TOAST;
        message.obj = sn;
        // After 20 s this message, carrying sn, dismisses the dialog if it is still showing, shows
        // the timeout toast and logs the serial. A result state or requestHide before then removes
        // it.
        handler.sendMessageDelayed(message, 20 * 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Static and holding a weak reference, so delayed messages still pending do not keep a
     * discarded dialog alive. Each case returns early if the dialog has been collected.
     */
    private static final class DialogHandler extends Handler {

        private final WeakReference<Dialog> dialogRef;

        public DialogHandler(Dialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case TYPE_SHOW_TOAST:
                        if (dialogRef.get() == null) {
                            return;
                        }
                        // Only messages with an obj, those from showConnecting, show the toast.
                        // The cast holds because only LoadingDialog creates this handler.
                        if (msg.obj != null) {
                            ((LoadingDialog) dialogRef.get()).showToast();
                        }
                        if (dialogRef.get().isShowing()) {
                            dialogRef.get().dismiss();
                            if (msg.obj != null) {
                                // The stats entry records the serial together with fixed values,
                                // and only when the dialog was still showing at timeout.
                                RemoteControlStats.logKeyStrings(9, (String) msg.obj, String.valueOf(0));
                            }
                        }
                        break;
                    case TYPE_DISMISS:
                        // Clearing first cancels any queued timeout, so a spinner state followed
                        // by a result state or requestHide never fires a late toast.
                        removeCallbacksAndMessages(null);
                        if (dialogRef.get() == null) {
                            return;
                        }
                        if (dialogRef.get().isShowing()) {
                            try{
                                dialogRef.get().dismiss();
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
