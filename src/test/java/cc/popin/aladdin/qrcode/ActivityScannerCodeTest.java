package cc.popin.aladdin.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J26: a camera frame holding a QR code ends the scanner with the code's text for its caller. */
@RunWith(RobolectricTestRunner.class)
public class ActivityScannerCodeTest {
    @Test
    public void frameWithQrCodeReturnsItsText() throws Exception {
        String text = "https://example.org/#/qr?token=qr-1";
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        byte[] frame = new byte[200 * 200 * 3 / 2];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                frame[y * 200 + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        ActivityScannerCode scanner = Robolectric.buildActivity(ActivityScannerCode.class).setup().get();

        scanner.onCodeFound(scanner.decode(frame, 200, 200));

        assertTrue(scanner.isFinishing());
        assertEquals(ActivityScannerCode.RESULT_CODE, shadowOf(scanner).getResultCode());
        assertEquals(text, shadowOf(scanner).getResultIntent().getStringExtra(ActivityScannerCode.EXTRA_CODE));
    }
}
