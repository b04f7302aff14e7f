/*
 * Extends the picture selector screen so that picked media either go straight back to the caller
 * or are checked against the connected device before upload. The flag config.isMembershipPic picks
 * the path. When it is set, onResult sums the file sizes, records a statistic and returns the list
 * as the activity result. When it is clear, the activity watches the socket connection and shows
 * the connect prompt whenever the connection is missing. It also refuses a selection whose total
 * size the socket client reports as not fitting, and otherwise hands a copy of the list to a
 * ResultDialog. The SocketClient2 singleton supplies both connection state and device data.
 */
package cc.popin.aladdin.assistant.upload;

import android.os.Bundle;

import app.client.SocketClient2;
import app.common.RemoteControlStats;
import app.socket.ConnectEvent;
import app.util.AppLog;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.socket.discovery.Device;
import cc.popin.aladdin.assistant.view.ToastUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.EventEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dialog.ConnectTipDialog;
import dialog.ResultDialog;

public class PictureChooseActivity extends PictureSelectorActivity {

    /**
     * Connect prompt, created in onCreate only when isMembershipPic is clear; every call site of
     * showMembershipDialog is guarded by that same flag being clear.
     */
    private ConnectTipDialog membershipDialog;

    private ResultDialog resultDialog;

    /**
     * Overrides only to carry the subscription annotation on this class with main-thread delivery;
     * the handling itself is the parent's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void eventBus(EventEntity message) {
        super.eventBus(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In upload mode, opening the screen without a socket connection shows the connect prompt
        // at once.
        if (!config.isMembershipPic) {
            membershipDialog = new ConnectTipDialog(this);
            Device frameDevice = SocketClient2.getInstance().getDevice();
            if (SocketClient2.getInstance().isConnected()) {
                if (frameDevice != null && frameDevice.freeSpace == 0) {

                }
            } else {
                showMembershipDialog();
            }
        }
    }

    /**
     * Handler for connection changes posted on the greenrobot EventBus, a different bus from the
     * selector's own; a disconnect in upload mode brings the connect prompt back.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(ConnectEvent event) {
        if (AppLog.enabled)
            AppLog.debugTagged("PictureChooseActivity",event.toString());
        if (!event.isConnected() && !config.isMembershipPic) {
            showMembershipDialog();
        }
    }

    private void showMembershipDialog() {
        membershipDialog.show();
    }

    private void showServerSpaceFullToast(){
        ToastUtils.show(getString(R.string.server_space_full));
    }

    //多图或视频选择结果处理
    @Override
    protected void onResult(List<LocalMedia> medias) {
        // A null list returns without setting any result. The size accumulates File.length of each
        // path, which is 0 for a path that does not exist, so a missing file adds nothing instead
        // of failing.
        long size = 0;
        if (medias == null) {
            return;
        }
        if (config.isMembershipPic) {
            for (LocalMedia media : medias
            ) {
                File file = new File(media.getPath());
                size += file.length();
            }
            // The statistic carries the media count and total bytes as strings and is recorded
            // before the list is put into the result intent and the screen closes.
            RemoteControlStats.logKeyValues3(149, String.valueOf(medias.size()), String.valueOf(size));
            setResult(RESULT_OK, PictureSelector.putIntentResult(medias));
            closeActivity();
        } else {
            //获取可用空间
            Device frameDevice = SocketClient2.getInstance().getDevice();
            // -1 stands for unknown free space when no device is known; the value only feeds the
            // statistic below, since the space check itself goes through isSpaceInsufficient.
            long freeSpace = -1;
            if (frameDevice != null) {
               freeSpace= frameDevice.freeSpace;
            }
            for (LocalMedia media : medias
            ) {
                File file = new File(media.getPath());
                size += file.length();
            }
            RemoteControlStats.logIntLongLong(31, medias.size(),size,freeSpace);
            //判断网络连接情况
            if (SocketClient2.getInstance().isConnected()) {
                dismissCompressDialog();
                // With camera enabled and selection mode 2, selectionMedias is inserted before the
                // last entry of medias (index size-1, or 0 when empty); for example, three results
                // put them at index 2.
                if (config.camera && config.selectionMode == 2 && selectionMedias != null) {
                    medias.addAll(medias.size() > 0 ? medias.size() - 1 : 0, selectionMedias);
                }
                //新建一个集合加入长度为medias.size()的选择图片长度空间
                List<LocalMedia> uploadSelectMedias = new ArrayList<>(medias.size());
                //将选中的图片填充进去
                uploadSelectMedias.addAll(medias);

                ///判断可用空间是否满足要安上传的内容
                if (SocketClient2.getInstance().isSpaceInsufficient(size)) {
                    // The return comes before clearSelectedImages, so the current selection stays
                    // in place after the space-full toast.
                    showServerSpaceFullToast();
                    RemoteControlStats.logKeyEvent(32);
                    return;
                }
                //将选择的图片清空
                clearSelectedImages();
                //结果窗口显示 （使用自定义的dialog进行展示）
                resultDialog = new ResultDialog(PictureChooseActivity.this, uploadSelectMedias);
                // The dialog receives the separate list copied above, not medias itself.
                resultDialog.show();
            } else {
                // Without a connection, the prompt is shown and the statistic is recorded with
                // zero size and zero space.
                showMembershipDialog();
                RemoteControlStats.logIntLongLong(35, medias.size(),0,0);
            }
        }
    }
}
