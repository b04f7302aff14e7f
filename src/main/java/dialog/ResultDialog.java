/*
 * Drives one upload through SocketService and follows it through EventBus. upload() builds a
 * FileHead per media, shows the uploading view and starts the transfer. The SocketStats and
 * ConnectEvent handlers then switch to the completed view. The handlers get events only between
 * onStart and onStop, while the dialog is registered. The completed view's two buttons read
 * isSuccess() to choose between playing, retrying, dismissing and opening WifiLinkActivity.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.WifiLinkActivity;
import cc.popin.aladdin.assistant.service.SocketService;
import cc.popin.aladdin.assistant.socket.protocol.FileHead;
import cc.popin.aladdin.assistant.ucrop.PictureSelectorClockActivity;
import cc.popin.aladdin.assistant.upload.UploadCompletedView;
import cc.popin.aladdin.assistant.upload.UploadingView;

import app.client.MessageFactory;
import app.client.SocketClient2;
import app.socket.ConnectEvent;
import app.socket.ConnectMessageEvent;
import app.socket.SocketStats;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shown by the pickers once connection and free space are checked. The album picker's media are
 * uploaded to the device with progress, then the outcome is shown: play or continue after success,
 * try again or connect after a failure. The clock picker's pick is handed on as a
 * ConnectMessageEvent with its path, to be cropped before it is uploaded.
 */
public class ResultDialog extends Dialog {
    private final Activity activity;
    private final List<LocalMedia> medias;
    private UploadingView uploadingView;
    private UploadCompletedView completedView;

    public ResultDialog(Activity activity, List<LocalMedia> medias) {
        super(activity);
        this.activity = activity;
        this.medias = medias;
    }

    @Override
    public void show() {
        // With the clock picker the dialog never appears, so onCreate and upload() do not run; an
        // empty list posts nothing, but the activity still finishes.
        if (activity instanceof PictureSelectorClockActivity) {
            if (!medias.isEmpty()) {
                EventBus.getDefault().post(new ConnectMessageEvent(medias.get(0).getPath()));
            }
            activity.finish();
            return;
        }
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_result);
        // Not cancelable, so back cannot close the dialog mid-transfer; only the completed view's
        // buttons close it.
        setCancelable(false);
        uploadingView = findViewById(R.id.view_uploading);
        completedView = findViewById(R.id.view_upload_complete);
        // First button: after success it asks the device to play the file heads SocketClient2
        // holds, then closes the dialog and the activity. After a failure it sends the whole list
        // again if the link is still up, or else just dismisses.
        completedView.setFirstOnClickListener(v -> {
            if (completedView.isSuccess()) {
                SocketClient2.getInstance().send(MessageFactory.playImgMessage(SocketClient2.getInstance().getFileHeads(), FileHead.DEFAULT_TYPE));
                dismiss();
                activity.finish();
            } else if (SocketClient2.getInstance().isConnected()) {
                upload();
            } else {
                dismiss();
            }
        });
        // The second button always dismisses; when isSuccess() is false it also opens
        // WifiLinkActivity so the user can link the device again.
        completedView.setSecondOnClickListener(v -> {
            dismiss();
            if (!completedView.isSuccess()) {
                activity.startActivity(new Intent(activity, WifiLinkActivity.class));
            }
        });
        // The first transfer starts as soon as the views are wired; onStart registers for the
        // progress events after onCreate returns.
        upload();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop unregisters, so the handlers below touch the views only while the dialog is
        // shown.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void upload() {
        ArrayList<FileHead> heads = new ArrayList<>(medias.size());
        for (LocalMedia media : medias) {
            FileHead head = new FileHead();
            head.setName(media.getPath());
            String path = media.getPath();
            // The suffix is the text after the last dot, e.g. /x/a.jpg gives jpg; a path with no
            // dot gives lastIndexOf -1, so substring(0) returns the whole path.
            head.setSuffix(path.substring(path.lastIndexOf('.') + 1));
            heads.add(head);
        }
        completedView.setVisibility(View.GONE);
        uploadingView.setVisibility(View.VISIBLE);
        // Shows file 1 of the list at 0% until the first progress event arrives.
        uploadingView.showUploadProgress(1, medias.size(), 0);
        SocketService.sendFiles(getContext(), heads);
    }

    /**
     * errorCount carries the transfer state: 1 in progress, 2 sent, 101 failed. retryCount and
     * sendCount carry the files sent and their count, startTime and endTime the bytes sent and
     * their total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketStats event) {
        switch (event.errorCount) {
            case 1:
                if (event.endTime > 0) {
                    // Adding 1 to the count of files sent gives the file in flight. The percent is
                    // bytes sent *100 / total, kept in long by 100L, e.g. 50 000 of 200 000 gives
                    // 25. The endTime check skips events with no total, so there is no division by
                    // zero.
                    uploadingView.showUploadProgress(event.retryCount + 1, event.sendCount, (int) (event.startTime * 100L / event.endTime));
                }
                break;
            case 2:
                uploadingView.setVisibility(View.GONE);
                completedView.showUploadSuccess();
                break;
            case 101:
                uploadingView.setVisibility(View.GONE);
                completedView.showUploadFailed();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectEvent event) {
        // Only a lost link changes the view; a connect event leaves the views as they are.
        if (!event.isConnected()) {
            uploadingView.setVisibility(View.GONE);
            completedView.showDisconnected();
        }
    }
}
