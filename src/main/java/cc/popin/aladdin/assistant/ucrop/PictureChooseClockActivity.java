/*
 * Extends the library's picker screen so that picked media go forward only when a device is
 * connected through SocketClient2 and has room for them. A tip dialog appears when the screen
 * opens without a connection and again on each disconnect event. onResult logs stats and checks
 * the connection. It then adds up the file sizes and either shows a space-full toast or clears the
 * selection and opens a ResultDialog listing the media.
 */
package cc.popin.aladdin.assistant.ucrop;

import android.os.Bundle;

import cc.popin.aladdin.assistant.socket.discovery.Device;
import cc.popin.aladdin.assistant.view.ToastUtils;

import app.client.SocketClient2;
import app.common.RemoteControlStats;
import app.socket.ConnectEvent;
import app.util.AppLog;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dialog.ConnectTipDialog;
import dialog.ResultDialog;

/**
 * Image picker with storage space check and connection check
 */
public class PictureChooseClockActivity extends PictureSelectorClockActivity {
    private ConnectTipDialog storageDialog;
    private ResultDialog mediaDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storageDialog = new ConnectTipDialog(PictureChooseClockActivity.this);

        Device dev = SocketClient2.getInstance().getDevice();
        // Without a connection the tip dialog appears as soon as the screen opens.
        if (SocketClient2.getInstance().isConnected()) {
            long spaceTotal = dev.freeSpace;
        } else {
            showStorageDialog();
        }
    }

    /**
     * Reacts only to disconnects by showing the tip dialog. Connected events are just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectEvent event) {
        if (AppLog.enabled) {
            AppLog.debugTagged("PictureChooseActivity", event.toString());
        }
        if (!event.isConnected()) {
            showStorageDialog();
        }
    }

    private void showStorageDialog() {
        storageDialog.show();
    }

    /**
     * Upload cancelled, Toast hint.
     */
    private void showSpaceFullToast() {
        ToastUtils.show(getString(cc.popin.aladdin.assistant.R.string.server_space_full));
    }

    /**
     * Checks the connection and the free space on the device, then shows the upload dialog.
     * @param resultListLocal media
     */
    @Override
    protected void onResult(List<LocalMedia> resultListLocal) {
        // A null result is ignored without any dialog or stats.
        if (resultListLocal == null) return;

        /*
         * When preparing to upload, check the left space
         */
        Device dev = SocketClient2.getInstance().getDevice();
        // A value of -1 is logged as the free space when no device is known.
        long spaceLeft = -1;
        if (dev != null) {
            spaceLeft = dev.freeSpace;
        }
        RemoteControlStats.logIntLong(31, resultListLocal.size(), spaceLeft);

        // Verify connection
        if (!SocketClient2.getInstance().isConnected()) {
            showStorageDialog();
            // No connection, no space calculation
            RemoteControlStats.logIntLongLong(35, resultListLocal.size(), 0, 0);
            return;
        }

        dismissCompressDialog();

        // multiple choice
        if (config.camera && config.selectionMode == PictureConfig.MULTIPLE && selectionMedias != null) {
            // Inserts the earlier selection before the last element. With 3 results it goes in at
            // index 2; with an empty list, at index 0.
            resultListLocal.addAll(resultListLocal.size() > 0 ? resultListLocal.size() - 1 : 0, selectionMedias);
        }

        // The dialog gets its own copy, so later changes to resultListLocal don't affect it.
        List<LocalMedia> resultList = new ArrayList<>(resultListLocal.size());
        resultList.addAll(resultListLocal);

        // Adds up the byte lengths of all files. A file that no longer exists has length 0, so it
        // adds nothing.
        long spaceRequired = 0;
        for (LocalMedia media : resultList) {
            spaceRequired += (new File(media.getPath())).length();
        }

        // When isSpaceInsufficient returns true, the upload is cancelled with the space-full toast.
        if (SocketClient2.getInstance().isSpaceInsufficient(spaceRequired)) {
            Device device = SocketClient2.getInstance().getDevice();
            RemoteControlStats.logIntLongLong(31, resultListLocal.size(), spaceRequired, device.freeSpace);
            showSpaceFullToast();
            RemoteControlStats.logKeyEvent(32);
            return;
        }
        // The selection is cleared before the upload dialog opens.
        clearSelectedImages();
        mediaDialog = new ResultDialog(PictureChooseClockActivity.this, resultList);
        mediaDialog.show();
    }
}
