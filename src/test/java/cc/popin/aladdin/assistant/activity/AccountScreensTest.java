package cc.popin.aladdin.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import account.AccountManager;
import cc.popin.aladdin.assistant.R;
import prefs.Preferences;
import standin.webapi.StandInWebApi;

/** J13-J15: the account screens, started with Robolectric against the stand-in web API. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private static final String EMAIL = "lea@example.org";
    private static final String PASSWORD = "secret-12";
    private StandInWebApi server;

    @Before
    public void setUp() throws Exception {
        cc.popin.aladdin.assistant.MainThreadEvents.reset();
        server = startServer();
        restartAccountManager();
    }

    /** Port 18080 is the one of R.string.account_url; another test run on this machine may hold it a while. */
    public static StandInWebApi startServer() throws Exception {
        long end = System.currentTimeMillis() + 300000;
        while (true) {
            try {
                return StandInWebApi.start(18080);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(500);
            }
        }
    }

    @After
    public void tearDown() {
        server.close();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A fresh AccountManager, as after a restart of the app, loaded from what was stored. */
    public static AccountManager restartAccountManager() throws Exception {
        // The application's own start loads the account on a thread of its own; a reset while it
        // runs would leave login() refused (not ready) with no answer.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().startsWith("cc.popin.aladdin.assistant.AladdinScreenApp")) {
                    t.join(10000);
                    break;
                }
            }
        }
        Field instance = AccountManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AccountManager manager = AccountManager.getInstance();
        manager.init();
        Field ready = AccountManager.class.getDeclaredField("ready");
        ready.setAccessible(true);
        await(() -> {
            try {
                return ready.getBoolean(manager);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return manager;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in through the login screen, as a user does. */
    public static void loginThroughScreen(StandInWebApi server, String email, String password) throws Exception {
        server.createAccount(email);
        server.markVerified(email);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, email);
        type(login, R.id.et_pwd, password);
        login.findViewById(R.id.btn_action).performClick();
        await(() -> AccountManager.getInstance().isLoggedIn() && login.isFinishing());
    }

    @Test
    public void loginKeepsTheSessionAcrossARestart() throws Exception {
        loginThroughScreen(server, EMAIL, PASSWORD);
        assertEquals(EMAIL, server.lastRequest("POST", "/aladdin/api/app/account/login").params.get("username"));
        await(() -> !Preferences.getString("me_info_key", "").isEmpty());

        AccountManager reloaded = restartAccountManager();

        assertTrue(reloaded.isLoggedIn());
        assertEquals(server.accessToken(EMAIL), reloaded.getAccessToken());
    }

    @Test
    public void registerWaitsForTheMailThenLogsInByItself() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_account, EMAIL);
        type(register, R.id.et_pwd, PASSWORD);
        register.findViewById(R.id.btn_action).performClick();
        await(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(WaitingIdentifyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.isRegistered(EMAIL));

        WaitingIdentifyActivity waiting = Robolectric.buildActivity(WaitingIdentifyActivity.class, next).setup().get();
        server.markVerified(EMAIL);
        waiting.findViewById(R.id.btn_action).performClick();

        await(() -> AccountManager.getInstance().isLoggedIn() && waiting.isFinishing());
        assertEquals(server.accessToken(EMAIL), AccountManager.getInstance().getAccessToken());
    }

    @Test
    public void changePasswordSendsBothPasswordsAndCloses() throws Exception {
        loginThroughScreen(server, EMAIL, PASSWORD);
        ChangePwdActivity screen = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        type(screen, R.id.et_old_pwd, PASSWORD);
        type(screen, R.id.et_new_pwd, "another-1");
        type(screen, R.id.et_input_again, "another-1");
        Button action = screen.findViewById(R.id.btn_action);
        assertTrue(action.isEnabled());
        action.performClick();

        await(screen::isFinishing);
        assertEquals(1, server.passwordChanges(EMAIL));
    }

    @Test
    public void accountInfoShowsPointsAndLogsOut() throws Exception {
        loginThroughScreen(server, EMAIL, PASSWORD);
        server.setPoints(EMAIL, 120);
        AccountInfoActivity screen = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        await(() -> "120PT".contentEquals(((android.widget.TextView) screen.findViewById(R.id.tv_account_info_point)).getText()));

        screen.findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();

        await(() -> !AccountManager.getInstance().isLoggedIn() && screen.isFinishing());
        assertEquals(1, server.requests("POST", "/aladdin/api/app/account/logout").size());
        assertFalse(restartAccountManager().isLoggedIn());
    }

    @Test
    public void deleteAccountRemovesItOnTheServer() throws Exception {
        loginThroughScreen(server, EMAIL, PASSWORD);
        AcccountDeleteActivity screen = Robolectric.buildActivity(AcccountDeleteActivity.class).setup().get();

        screen.findViewById(R.id.tv_logout).performClick();

        await(screen::isFinishing);
        assertFalse(server.isRegistered(EMAIL));
    }
}
