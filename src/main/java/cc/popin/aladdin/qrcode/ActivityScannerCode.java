/*
 * Scans for a QR code with the camera. onCreate limits the zxing reader to QR codes and fills the
 * screen with a CameraView bound to this activity's lifecycle, and its frame processor passes each
 * preview frame to process. process decodes off the UI thread until a frame yields text, then sets
 * found and hands the text to onCodeFound on the UI thread, which returns it and closes.
 */
package cc.popin.aladdin.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.frame.Frame;

import java.util.Collections;

import cc.popin.aladdin.assistant.R;

/**
 * QR code scanner: shows the camera and reads each preview frame until a QR code is found, then
 * returns its text under "codeStr" with result code 200.
 */
public class ActivityScannerCode extends AppCompatActivity {
    public static final int RESULT_CODE = 200;
    public static final String EXTRA_CODE = "codeStr";

    private final MultiFormatReader reader = new MultiFormatReader();
    private CameraView cameraView;
    /**
     * Written and read on the frame thread and never cleared, so once a code is found the later
     * frames are skipped.
     */
    private volatile boolean found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scaner_code);
        reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS,
                Collections.singletonList(BarcodeFormat.QR_CODE)));
        cameraView = new CameraView(this);
        ((ViewGroup) findViewById(android.R.id.content)).addView(cameraView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cameraView.setLifecycleOwner(this);
        cameraView.addFrameProcessor(this::process);
    }

    private void process(Frame frame) {
        // Only frames that hold a byte array are decoded, because decode reads raw luminance
        // bytes.
        if (found || frame.getDataClass() != byte[].class) {
            return;
        }
        String text = decode(frame.getData(), frame.getSize().getWidth(), frame.getSize().getHeight());
        if (text != null) {
            found = true;
            runOnUiThread(() -> onCodeFound(text));
        }
    }

    /** The QR text in a camera frame (NV21 luminance first), or null when there is none. */
    String decode(byte[] data, int width, int height) {
        // The crop spans the whole frame and reads only the first width*height bytes, which are
        // the luminance plane; a 1280x720 frame reads 921600 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            // Runs on every path, so state kept by decodeWithState does not carry into the next
            // frame.
            reader.reset();
        }
    }

    void onCodeFound(String text) {
        setResult(RESULT_CODE, new Intent().putExtra(EXTRA_CODE, text));
        finish();
    }
}
