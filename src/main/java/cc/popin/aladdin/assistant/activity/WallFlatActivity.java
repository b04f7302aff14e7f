/*
 * Walks the user through aligning a projected image to a wall. The phone photographs the wall, a
 * native routine corrects the distortion, and the result is sent to the device over a TCP link.
 * The screen moves through three stages: START, TAKE_PICTURE and END. switchStage shows one layout
 * and bindStage wires that stage's listeners. The first move into the picture stage, and the move
 * into the end stage, follow device replies handled in onReceive. The crop geometry computed in
 * setupPreviewOverlay is kept in alignmentValues and read when a captured photo is handed to
 * WallDistortionCorrector.
 */
package cc.popin.aladdin.assistant.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.client.SocketClient2;
import app.util.GsonParser;

import app.util.ClickThrottle;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.ActivityWallFlatBinding;
import cc.popin.aladdin.assistant.manager.WallDistortionCorrector;
import cc.popin.aladdin.assistant.tcp.TcpConnectMgr;
import cc.popin.aladdin.assistant.tcp.wall.MsgCallback;
import cc.popin.aladdin.assistant.tcp.wall.ReplyWallAlignmentPacket;
import cc.popin.aladdin.assistant.tcp.wall.VcontrolCmd;
import cc.popin.aladdin.assistant.tcp.wall.WallAlignment;
import cc.popin.aladdin.assistant.view.HighlightMaskView;
import cc.popin.aladdin.assistant.view.ToastUtils;

import com.luck.picture.lib.permissions.RxPermissions;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.Pair;
import kotlin.Unit;

public class WallFlatActivity extends BaseActivity implements MsgCallback.WallAlignmentListener {

    static {
        // Loads the native library once, when the class is initialized, before any instance
        // exists.
        System.loadLibrary("correctWallDistortion-lib");
    }

    private enum AlignmentStage {
        START,
        TAKE_PICTURE,
        END
    }

    private ActivityWallFlatBinding binding;

    /**
     * Holds the crop geometry in pixels of the captured picture, in this order: width, height,
     * left offset, top offset, clip width, clip height. setupPreviewOverlay fills it when the
     * camera opens, and processPicture passes it to the corrector with each photo.
     */
    private float[] alignmentValues = new float[6];

    /**
     * Connects to the host of the device that SocketClient2 currently holds, and registers this
     * activity as the listener so onReceive gets wall-alignment replies.
     */
    private void connectTcp() {
        String host = SocketClient2.getInstance().getDevice().getHost();
        TcpConnectMgr.Companion.get().connectDevice(host, 0);
        TcpConnectMgr.Companion.get().setWallAlignmentListener(this);
    }

    private void showAdaptFail2() {
        showStatusText(getString(R.string.adaptation_fail_2));
    }

    private void showAdaptFail3() {
        showStatusText(getString(R.string.adaptation_fail_3));
    }

    private void showAdaptFail5() {
        showStatusText(getString(R.string.adaptation_fail_5));
    }

    private void showAdaptFail4() {
        showStatusText(getString(R.string.adaptation_fail_4));
    }

    /**
     * Receives the corrector's result as a pair and acts only when the second value is -99. The
     * first value is a status and an optional payload separated by a colon: "1:abc" gives status 1
     * and payload abc. Because split is called with -1, trailing empty fields are kept, so "1:"
     * yields an empty payload and shows the fifth failure message instead of sending. UI work goes
     * through runOnUiThread, and null is returned on every path.
     */
    private Unit handleCallbackResult(Pair<String, Integer> result) {
        if (result.getSecond() == -99) {
            String ctxStatus = result.getFirst();
            String[] split = ctxStatus.split(":", -1);
            int currentStatus  = Integer.parseInt(split[0]);
            // 根据错误码显示对应的错误信息
            if (currentStatus == -1) {
                runOnUiThread(this::showAdaptFail4);
                return null;
            }
            if (currentStatus == 1) {
                runOnUiThread(this::showAdapting);
            } else if (currentStatus == 0 || currentStatus == 3 || currentStatus == 4) {
                runOnUiThread(this::showAdaptFail1);
            } else if (currentStatus == 2 || currentStatus == 6) {
                runOnUiThread(this::showAdaptFail3);
            } else if (currentStatus == 5) {
                runOnUiThread(this::showAdaptFail2);
            }
            // Only status 1 leads to sending. With no colon at all, split gives a single field, so
            // nothing is sent and only the adapting text is shown.
            if (currentStatus == 1) {
                // 将结果发送给设备
                if (split.length > 1) {
                    String msg = split[1];
                    if (!TextUtils.isEmpty(msg)) {
                        sendAlignmentResult(msg);
                    } else {
                        checkTcpConnected();
                        runOnUiThread(this::showAdaptFail5);
                    }
                }
            }
        }
        return null;
    }

    private void showAdapting() {
        showStatusText(getString(R.string.adaptationing));
    }

    private void showAdaptFail1() {
        showStatusText(getString(R.string.adaptation_fail_1));
    }

    private void onStartClick(View v) {
        requestCameraPermission();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * ClickThrottle keeps repeated taps from starting a second capture.
     */
    private void onCaptureClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            // 点击拍照，禁止快速点击
            showStatusText(getString(R.string.adaptationing));
            // The photo arrives in onPictureTaken, which hands its bytes to processPicture.
            binding.cameraView.takePicture();
        }
    }

    /**
     * Sends command 8 to the device, then closes the camera. onCameraClosed clears the overlay, so
     * the overlay is rebuilt on the next open.
     */
    private void onRetakeClick(View v) {
        sendWallCommand(8, "");
        binding.cameraView.close();
        switchStage(AlignmentStage.START);
    }

    private void onAlignStep5Click(View v) {
        sendWallCommand(5, "");
    }

    private void onAlignStep6Click(View v) {
        sendWallCommand(6, "");
    }

    private void onExitClick(View v) {
        finish();
    }

    /**
     * Unlike the start button, this switches to the picture stage immediately instead of waiting
     * for the device to acknowledge command 4.
     */
    private void onRestartClick(View v) {
        sendWallCommand(4, "");

        // 恢复默认选中的按钮
        binding.beforeImage.setSelected(false);
        binding.afterImage.setSelected(false);

        // 开启手机摄像头、显示提示语、显示拍照页面
        showStatusText(getString(R.string.take_picture_hint));
        switchStage(AlignmentStage.TAKE_PICTURE);
    }

    private void showTakePictureStage() {
        // 开启手机摄像头、显示提示语、显示拍照页面
        showStatusText(getString(R.string.take_picture_hint));
        switchStage(AlignmentStage.TAKE_PICTURE);
    }

    private void showEndStage() {
        // 关闭手机摄像头
        binding.cameraView.close();
        // 显示结束页面
        switchStage(AlignmentStage.END);
    }

    /**
     * Called from onReceive for reply type 5. The tap in the END stage only sends the command, so
     * the highlighted tab follows the device's acknowledgment rather than the tap itself.
     */
    private void selectFirstTab() {
        binding.beforeImage.setSelected(true);
        binding.afterImage.setSelected(false);
    }

    private void selectSecondTab() {
        binding.beforeImage.setSelected(false);
        binding.afterImage.setSelected(true);
    }

    /**
     * Builds the dimmed overlay and fills alignmentValues once per camera opening. The child-count
     * check skips the rebuild while an overlay is already attached, and onCameraClosed removes it
     * so the next opening recomputes everything.
     */
    private void setupPreviewOverlay() {
        if (binding.maskView.getChildCount() != 0) {
            return;
        }

        DisplayMetrics screenSize = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(screenSize);
        float maskInnerWidth = screenSize.widthPixels;
        float maskInnerHeight = screenSize.heightPixels;
        float pictureWidth = -1;
        // Both picture dimensions stay -1 when the camera reports no picture size.
        if (binding.cameraView.getPictureSize() != null) {
            pictureWidth = (float) binding.cameraView.getPictureSize().getWidth();
        }

        float pictureHeight = -1;
        if (binding.cameraView.getPictureSize() != null) {
            pictureHeight = (float) binding.cameraView.getPictureSize().getHeight();
        }

        // 预览按屏幕宽度等比缩放，遮罩为居中的 9:16 区域，并换算出图片中对应的裁剪区域
        float previewWidth = maskInnerWidth;
        // Worked example with a 4000x3000 picture on a 1080x2340 screen: previewHeight =
        // 4000*1080/3000 = 1440, maskWidth = 810, maskLeft = 135 and maskTop = 450.
        float previewHeight = pictureWidth * previewWidth / pictureHeight;
        float maskWidth = previewHeight * 9 / 16;
        float maskHeight = previewHeight;
        float maskLeft = (previewWidth - maskWidth) / 2;
        float maskTop = (maskInnerHeight - maskHeight) / 2;

        // Continuing the example: realClipWidth = 4000*(810/1080) = 3000 and realClipHeight =
        // 1687.5. The centred offsets back3 and back4 are then 500 and 656.25.
        float realClipWidth = pictureWidth * (maskWidth / previewWidth);
        float realClipHeight = realClipWidth * 9 / 16;

        float back3 = (pictureWidth - realClipWidth) * 0.5f;
        float back4 = (pictureHeight - realClipHeight) * 0.5f;
        alignmentValues[0] = pictureWidth;
        alignmentValues[1] = pictureHeight;
        alignmentValues[2] = back3;
        alignmentValues[3] = back4;
        alignmentValues[4] = realClipWidth;
        alignmentValues[5] = realClipHeight;

        HighlightMaskView v = new HighlightMaskView(this,
                maskWidth,
                maskHeight,
                maskInnerWidth,
                maskInnerHeight,
                maskLeft,
                maskTop,
                0f,
                0f,
                0f,
                0f
        );
        binding.maskView.addView(v);
    }

    private void checkTcpConnected() {
        Boolean.TRUE.equals(TcpConnectMgr.Companion.get().isConnect());
    }

    /**
     * Sends the corrected alignment as command 3, then sends command 8. The device's type-3 reply
     * is what moves the screen to the END stage.
     */
    private void sendAlignmentResult(String alignment) {
        sendWallCommand(3, alignment);
        sendWallCommand(8, "");
    }

    /**
     * Exactly one of the three layouts is visible after each call, and bindStage then wires that
     * stage's listeners.
     */
    private void switchStage(AlignmentStage stage) {
        switch (stage) {
            case START:
                binding.startLayout.setVisibility(View.VISIBLE);
                binding.rootLayout.setVisibility(View.GONE);
                binding.endLayout.setVisibility(View.GONE);
                break;

            case TAKE_PICTURE:
                binding.startLayout.setVisibility(View.GONE);
                binding.rootLayout.setVisibility(View.VISIBLE);
                binding.endLayout.setVisibility(View.GONE);
                break;

            case END:
                binding.startLayout.setVisibility(View.GONE);
                binding.rootLayout.setVisibility(View.GONE);
                binding.endLayout.setVisibility(View.VISIBLE);
                break;
        }
        bindStage(stage);
    }

    /**
     * An empty text hides the status view instead of leaving a blank bar.
     */
    private void showStatusText(String text) {
        binding.toastView.setText(text);
        if (text.isEmpty()) {
            binding.toastView.setVisibility(View.GONE);
        } else {
            binding.toastView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the captured bytes and the current crop geometry to the corrector.
     * handleCallbackResult interprets whatever the corrector reports back.
     */
    private void processPicture(byte[] data) {
        WallDistortionCorrector.INSTANCE.correctAsync(data, alignmentValues, result -> {
            return handleCallbackResult(result);
        });
    }

    /**
     * Below API 33, storage write permission is requested together with the camera; from API 33
     * only the camera is requested. RxPermissions emits one Boolean for the whole request, and a
     * denial does nothing.
     */
    private void requestCameraPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.CAMERA : Manifest.permission.CAMERA;
        String permission2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? null : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        Observable<Boolean> observable = permission2 == null ? rxPermission.request(permission) : rxPermission.request(permission, permission2);

        observable.subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Boolean ok) {
                // On grant, if the TCP link is down it is reset and reconnected and the attempt
                // ends, so the user must tap start again. Command 4 is sent only when both links
                // are up, and the device's reply moves the screen to the picture stage.
                if (ok) {
                    Boolean connect = Boolean.TRUE.equals(TcpConnectMgr.Companion.get().isConnect());
                    if (!connect) {
                        runOnUiThread(this::showDisconnectMessage);
                        TcpConnectMgr.Companion.get().disconnectDevice();
                        connectTcp();
                        return;
                    }

                    if (!SocketClient2.getInstance().isConnected()) {
                        runOnUiThread(this::showDisconnectMessageAgain);
                        return;
                    }

                    sendWallCommand(4, "");
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }

            private void showDisconnectMessage() {
                ToastUtils.show(getString(R.string.ip_link_disconnect_device));
            }

            private void showDisconnectMessageAgain() {
                ToastUtils.show(getString(R.string.ip_link_disconnect_device));
            }
        });
    }

    /**
     * Listeners are set again on each stage change. Clearing the camera listeners first keeps
     * repeated visits to TAKE_PICTURE from stacking callbacks, and the camera is opened only if it
     * is not already open.
     */
    private void bindStage(AlignmentStage stage) {
        if (stage == AlignmentStage.START) {
            binding.startButton.setOnClickListener(this::onStartClick);
            binding.backIcon.setOnClickListener(this::onBackClick);
        } else if (stage == AlignmentStage.TAKE_PICTURE) {
            binding.captureButton.setOnClickListener(this::onCaptureClick);
            binding.cameraView.clearCameraListeners();
            binding.cameraView.addCameraListener(new CameraListener() {
                @Override
                public void onCameraOpened(CameraOptions options) {
                    super.onCameraOpened(options);
                    setupPreviewOverlay();
                }

                @Override
                public void onPictureTaken(@NonNull PictureResult result) {
                    processPicture(result.getData());
                }

                @Override
                public void onCameraError(@NonNull CameraException exception) {
                    // A camera failure sends command 8 to the device and returns the screen to the
                    // start stage.
                    super.onCameraError(exception);
                    sendWallCommand(8, "");
                    switchStage(AlignmentStage.START);
                }

                @Override
                public void onCameraClosed() {
                    super.onCameraClosed();
                    if (binding.maskView.getChildCount() != 0) {
                        binding.maskView.removeAllViews();
                    }
                }
            });
            binding.retakeButton.setOnClickListener(this::onRetakeClick);
            if (!binding.cameraView.isOpened()) {
                binding.cameraView.open();
            }
        } else { // END
            // The after tab starts selected in the END stage. Tapping before sends command 5 and
            // tapping after sends command 6.
            binding.afterImage.setSelected(true);
            binding.beforeLayout.setOnClickListener(this::onAlignStep5Click);
            binding.afterLayout.setOnClickListener(this::onAlignStep6Click);
            binding.exitButton.setOnClickListener(this::onExitClick);
            binding.restartButton.setOnClickListener(this::onRestartClick);
        }
    }

    /**
     * Wraps the type and payload in a VcontrolCmd with fixed code values, serialises it to JSON
     * and sends it through the shared TCP manager.
     */
    public void sendWallCommand(int type, String data) {
        VcontrolCmd cmd = new VcontrolCmd(
                41001,
                "1001",
                "",
                new WallAlignment(
                        type,
                        data
                )
        );
        String json = GsonParser.toJson2(cmd);
        TcpConnectMgr.Companion.get().sendCommonCmd(json);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wall_flat);
        // The TCP connection starts at creation so it can be up by the time the start button is
        // pressed.
        connectTcp();
        switchStage(AlignmentStage.START);
    }

    @Override
    protected void onDestroy() {
        // The camera is destroyed before the superclass teardown. The TCP link opened by
        // connectTcp is dropped afterwards.
        binding.cameraView.destroy();
        super.onDestroy();
        TcpConnectMgr.Companion.get().disconnectDevice();
    }

    @Override
    public void onReceive(@NonNull ReplyWallAlignmentPacket.StatusBean data) {
        String json = GsonParser.toJson2(data);
        String TAG = "TAG";
        Log.e(TAG, "TCP onReceive json" + " " + json);
        if (data.getState() == 1) {
            int command = data.getType();
            if (command == 3) {
                runOnUiThread(this::showEndStage);
            } else if (command == 4) {
                runOnUiThread(this::showTakePictureStage);
            } else if (command == 5) {
                runOnUiThread(this::selectFirstTab);
            } else if (command == 6) {
                runOnUiThread(this::selectSecondTab);
            }
        } else {
            Log.e(TAG, "TCP onReceive fail ");
        }
    }

    @Override
    protected void onStop() {
        // Leaving the foreground ends the alignment session; onDestroy then closes the camera and
        // the TCP link.
        super.onStop();
        finish();
    }
}
