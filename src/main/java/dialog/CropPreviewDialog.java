/*
 * Previews and uploads a cropped clock picture. onCreate shows the file through a brightness
 * colour filter. upload writes that filter into the file once, switches to the progress view and
 * hands the file to SocketService. Progress comes back as SocketStats events on EventBus, which
 * arrive only between onStart and onStop, and moves the dialog to the completed view. There, after
 * a success the first button tells the device to play the image, after a failure it uploads again,
 * and the second button closes the dialog and its activity.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.service.SocketService;
import cc.popin.aladdin.assistant.upload.UploadCompletedView;
import cc.popin.aladdin.assistant.upload.UploadingView;

import app.client.MessageFactory;
import app.client.SocketClient2;
import app.socket.SocketStats;

import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the cropped clock face with the chosen brightness; OK writes the brightness into the file
 * and uploads it with its shape as the file type (10 square, 11 rectangle, 12 circle) and the
 * finger colour (0 black, 1 white) as its clock_color, then shows the progress and the outcome.
 */
public class CropPreviewDialog extends Dialog {
    private final String path;
    private final int shape;
    private final int fingerColor;
    private final float brightness;
    /**
     * Set once the brightness has been written into the file, so a retry after a failed upload
     * does not brighten or darken it a second time.
     */
    private boolean brightnessApplied;
    private View buttons;
    private UploadingView uploadingView;
    private UploadCompletedView completedView;

    /**
     * @param brightness -1 (dark) to 1 (bright), 0 keeps the image as it is
     */
    public CropPreviewDialog(Context context, String path, int shape, int fingerColor, float brightness) {
        super(context);
        this.path = path;
        this.shape = shape;
        this.fingerColor = fingerColor;
        this.brightness = brightness;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_crop_preview);
        ImageView preview = findViewById(R.id.iv_preview);
        buttons = findViewById(R.id.ll_preview_buttons);
        uploadingView = findViewById(R.id.view_uploading);
        completedView = findViewById(R.id.view_upload_complete);
        preview.setImageBitmap(BitmapFactory.decodeFile(path));
        preview.setColorFilter(brightnessFilter());
        findViewById(R.id.tv_preview_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_preview_upload).setOnClickListener(v -> upload());
        completedView.setFirstOnClickListener(v -> {
            if (completedView.isSuccess()) {
                SocketClient2.getInstance().send(MessageFactory.playImgMessage(SocketClient2.getInstance().getFileHeads(), shape));
                dismiss();
            } else {
                upload();
            }
        });
        completedView.setSecondOnClickListener(v -> {
            dismiss();
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private ColorMatrixColorFilter brightnessFilter() {
        // The same scale as the crop screen's live light: 1 + brightness, so 0 keeps the colours.
        ColorMatrix matrix = new ColorMatrix();
        // Multiplies red, green and blue by 1 + brightness and keeps alpha as it is. With
        // brightness 0.5 a channel of 100 becomes 150, and with -1 every pixel turns black.
        matrix.setScale(1 + brightness, 1 + brightness, 1 + brightness, 1);
        return new ColorMatrixColorFilter(matrix);
    }

    private void upload() {
        // The file is rewritten with the filter only when the filter changes something, and only
        // once. A failed write leaves brightnessApplied false, so the next upload tries again.
        if (brightness != 0 && !brightnessApplied) {
            Bitmap source = BitmapFactory.decodeFile(path);
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(brightnessFilter());
            new Canvas(result).drawBitmap(source, 0, 0, paint);
            try (FileOutputStream out = new FileOutputStream(path)) {
                // A .png path is saved as PNG and any other path as JPEG at quality 90; the drawn
                // copy is ARGB_8888, so PNG transparency is kept.
                result.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
                brightnessApplied = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Hides the buttons and any earlier outcome and sets progress to 0 before sending, so a
        // retry starts from an empty progress view.
        buttons.setVisibility(View.GONE);
        completedView.setVisibility(View.GONE);
        uploadingView.setVisibility(View.VISIBLE);
        uploadingView.showClockProgress(0);
        SocketService.sendFileWithClockColor(getContext(), path, shape, String.valueOf(fingerColor));
    }

    /**
     * errorCount carries the transfer state: 1 in progress, 2 sent, 101 failed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketStats event) {
        switch (event.errorCount) {
            case 1:
                // startTime and endTime serve as the amount done and the total. The guard avoids
                // dividing by zero, and 300 of 1200 shows 25. The 100L makes the product a long,
                // so large totals do not overflow before the division.
                if (event.endTime > 0) {
                    uploadingView.showClockProgress((int) (event.startTime * 100L / event.endTime));
                }
                break;
            case 2:
                uploadingView.setVisibility(View.GONE);
                completedView.showClockSuccess();
                break;
            case 101:
                uploadingView.setVisibility(View.GONE);
                completedView.showClockFailed();
                break;
            default:
                break;
        }
    }
}
