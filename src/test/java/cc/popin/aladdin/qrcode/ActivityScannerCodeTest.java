package cc.popin.aladdin.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import account.AccountManager;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.Waiting;
import cc.popin.aladdin.assistant.activity.AccountScreensTest;
import cc.popin.aladdin.assistant.activity.LoginActivity;
import cc.popin.aladdin.assistant.activity.MainActivity;
import cc.popin.aladdin.assistant.fragment.WebActivity;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import standin.webapi.StandInWebApi;

/** A camera frame holding a QR code ends the scanner with the code's text; the main screen opens what it names. */
@RunWith(RobolectricTestRunner.class)
public class ActivityScannerCodeTest {
    @Before
    public void setUp() throws Exception {
        cc.popin.aladdin.assistant.MainThreadEvents.reset();
    }

    @Test
    public void frameWithQrCodeReturnsItsText() throws Exception {
        String text = "https://example.org/#/qr?token=qr-1";
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // Sized like a 4:2:0 frame: 200*200 luminance bytes plus half as many chroma bytes, 40000
        // + 20000 = 60000; only the luminance plane is filled.
        byte[] frame = new byte[200 * 200 * 3 / 2];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Dark modules become luminance 0 and light ones 255; matrix.get takes x first,
                // while the frame is stored row by row at y * 200 + x.
                frame[y * 200 + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        ActivityScannerCode scanner = Robolectric.buildActivity(ActivityScannerCode.class).setup().get();

        // decode and onCodeFound are called directly; no camera is running.
        scanner.onCodeFound(scanner.decode(frame, 200, 200));

        assertTrue(scanner.isFinishing());
        assertEquals(ActivityScannerCode.RESULT_CODE, shadowOf(scanner).getResultCode());
        assertEquals(text, shadowOf(scanner).getResultIntent().getStringExtra(ActivityScannerCode.EXTRA_CODE));
    }

    /** The main screen's scan button, the scanner's code handed back to it, and what it opens. */
    private static Intent scanFromMainScreen(MainActivity main, String code) {
        main.findViewById(R.id.ll_aladdin).performClick(); // the scan button shows on the Me tab
        shadowOf(Looper.getMainLooper()).idle();
        Waiting.assertShown(main.findViewById(R.id.iv_qr_scan));
        main.findViewById(R.id.iv_qr_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        ActivityScannerCode scanner = Robolectric.buildActivity(ActivityScannerCode.class, scan.intent).setup().get();
        scanner.onCodeFound(code);
        // Passes the scanner's own result code and intent back through receiveResult, as the
        // system would on finish.
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // MainActivity starts some pages for a result and others plainly; peeking without
        // consuming tells which queue to drain.
        ShadowActivity.IntentForResult forResult = shadowOf(main).peekNextStartedActivityForResult();
        return forResult != null ? shadowOf(main).getNextStartedActivityForResult().intent : shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void scannedCodeOpensItsPageOrLoginWithItsTokenOrTheQrConfirmPage() throws Exception {
        try (StandInWebApi server = AccountScreensTest.startServer()) {
            AccountScreensTest.restartAccountManager();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Drains the activity MainActivity starts on launch, so the next intent read is the
            // one that comes from the scan.
            shadowOf(main).getNextStartedActivity();

            // A plain URL opens WebActivity with the URL in web_url.
            Intent web = scanFromMainScreen(main, "https://example.org/help");
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("https://example.org/help", web.getStringExtra("web_url"));

            // A #/qr code read while logged out opens login with the token from the query, qr-1.
            Intent login = scanFromMainScreen(main, "https://example.org/#/qr?token=qr-1");
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals("qr-1", login.getStringExtra("token"));

            AccountScreensTest.loginThroughScreen(server, "lea@example.org", "secret-12");
            // After logging in, the same kind of code opens the Flutter qr_confirm_page, with the
            // scanned token and the current access token as arguments.
            Intent confirm = scanFromMainScreen(main, "https://example.org/#/qr?token=qr-2");
            assertEquals(FlutterBoostActivity.class.getName(), confirm.getComponent().getClassName());
            assertEquals("qr_confirm_page", confirm.getStringExtra(FlutterBoostActivity.EXTRA_URL));
            java.util.Map<?, ?> arguments = (java.util.Map<?, ?>) confirm.getSerializableExtra(FlutterBoostActivity.EXTRA_URL_PARAM);
            assertEquals("qr-2", arguments.get("qrToken"));
            assertEquals(AccountManager.getInstance().getAccessToken(), arguments.get("accessToken"));
        }
    }
}
