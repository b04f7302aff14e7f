package cc.popin.aladdin.assistant.activity;

import static cc.popin.aladdin.assistant.Waiting.assertShown;
import static cc.popin.aladdin.assistant.Waiting.await;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import account.AccountManager;
import cc.popin.aladdin.assistant.R;
import prefs.Preferences;
import standin.webapi.StandInWebApi;

/** The account screens, started with Robolectric against the stand-in web API. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private static final String EMAIL = "lea@example.org";
    /**
     * Passes the login screen's password check, unlike the five-letter password that
     * aShortPasswordShowsItsMessageAndSendsNothing types.
     */
    private static final String PASSWORD = "secret-12";
    private StandInWebApi server;

    @Before
    public void setUp() throws Exception {
        // The reset comes first so an event left queued by the previous test cannot block this
        // test's main-thread events.
        cc.popin.aladdin.assistant.MainThreadEvents.reset();
        server = startServer();
        // The singleton is rebuilt so this test gets a manager of its own, loaded from storage,
        // with its readiness awaited before any login.
        restartAccountManager();
    }

    /** Port 18080 is the one of R.string.account_url; another test run on this machine may hold it a while. */
    public static StandInWebApi startServer() throws Exception {
        // Retries for up to 300000 ms, five minutes, sleeping 500 ms between tries; only
        // BindException is retried, and the last one is rethrown once the time is up.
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
        // Closing frees port 18080 for the next test's startServer.
        server.close();
    }


    /** A fresh AccountManager, as after a restart of the app, loaded from what was stored. */
    public static AccountManager restartAccountManager() throws Exception {
        // The application's own start loads the account on a thread of its own; a reset while it
        // runs would leave login() refused (not ready) with no answer.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().startsWith("cc.popin.aladdin.assistant.AladdinScreenApp")) {
                    // A thread counts when any of its frames belongs to a class whose name starts
                    // with the application class name; join waits at most 10 s, then the reset
                    // goes ahead anyway.
                    t.join(10000);
                    break;
                }
            }
        }
        // instance is the singleton's private static field; setting it to null below makes
        // getInstance build a new manager.
        Field instance = AccountManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A save still queued on the old manager's thread would land after the reload.
        AccountManager old = (AccountManager) instance.get(null);
        Field handlerField = AccountManager.class.getDeclaredField("handler");
        handlerField.setAccessible(true);
        // With no old manager yet, or no handler on it, the wait for queued saves is skipped.
        android.os.Handler handler = old == null ? null : (android.os.Handler) handlerField.get(old);
        if (handler != null) {
            java.util.concurrent.CountDownLatch saved = new java.util.concurrent.CountDownLatch(1);
            // The handler runs its messages in order, so once this posted countDown runs, every
            // save queued before it has finished; the wait gives up after 10 s.
            handler.post(saved::countDown);
            saved.await(10, java.util.concurrent.TimeUnit.SECONDS);
        }
        instance.set(null, null);
        AccountManager manager = AccountManager.getInstance();
        // init starts the load from storage, and ready turns true once it is done; a login before
        // that is refused.
        manager.init();
        Field ready = AccountManager.class.getDeclaredField("ready");
        ready.setAccessible(true);
        // The reflective read is wrapped so the lambda fits BooleanSupplier; an
        // IllegalAccessException becomes an AssertionError and fails the test.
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
        // Both conditions are awaited: the session held by the AccountManager and the login screen
        // closing itself.
        login.findViewById(R.id.btn_action).performClick();
        await(() -> AccountManager.getInstance().isLoggedIn() && login.isFinishing());
    }

    /** A fresh web API stand-in with this account signed in through the login screen. */
    public static StandInWebApi signedIn(String email) throws Exception {
        // Same order as setUp: reset the bus, start the server, rebuild the manager, then log in.
        cc.popin.aladdin.assistant.MainThreadEvents.reset();
        StandInWebApi server = startServer();
        restartAccountManager();
        // The password is the one PASSWORD holds, so the login screen's check accepts it.
        loginThroughScreen(server, email, "secret-12");
        return server;
    }

    @Test
    public void loginKeepsTheSessionAcrossARestart() throws Exception {
        loginThroughScreen(server, EMAIL, PASSWORD);
        // The login request carries the typed email as its username parameter.
        assertEquals(EMAIL, server.lastRequest("POST", "/aladdin/api/app/account/login").params.get("username"));
        // Waiting for the stored profile ensures the restart below reads a saved session and not
        // one still being written.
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
        // The next screen is started only once the server has answered, so the test waits for it.
        await(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(WaitingIdentifyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.isRegistered(EMAIL));

        // The waiting screen is built from the very intent the register screen started, so it gets
        // the same extras.
        WaitingIdentifyActivity waiting = Robolectric.buildActivity(WaitingIdentifyActivity.class, next).setup().get();
        // Verification is marked only after the screen is up, so the button press is what leads to
        // the login.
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
        // With all three fields filled and the new password typed the same twice, the button is
        // enabled.
        assertTrue(action.isEnabled());
        action.performClick();

        await(screen::isFinishing);
        assertEquals(1, server.passwordChanges(EMAIL));
    }

    @Test
    public void accountInfoShowsPointsAndLogsOut() throws Exception {
        loginThroughScreen(server, EMAIL, PASSWORD);
        // Points are set before the screen opens; it loads them from the server and shows them
        // with a PT suffix, so 120 becomes 120PT.
        server.setPoints(EMAIL, 120);
        AccountInfoActivity screen = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        await(() -> "120PT".contentEquals(((android.widget.TextView) screen.findViewById(R.id.tv_account_info_point)).getText()));

        assertShown(screen.findViewById(R.id.tv_logout));
        screen.findViewById(R.id.tv_logout).performClick();
        // Logout asks for confirmation in a dialog, and btn_pos is its confirming button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();

        await(() -> !AccountManager.getInstance().isLoggedIn() && screen.isFinishing());
        assertEquals(1, server.requests("POST", "/aladdin/api/app/account/logout").size());
        // A fresh manager is still signed out, so the logout was also stored.
        assertFalse(restartAccountManager().isLoggedIn());
    }

    @Test
    public void deleteAccountRemovesItOnTheServerAndSignsThePhoneOut() throws Exception {
        loginThroughScreen(server, EMAIL, PASSWORD);
        AcccountDeleteActivity screen = Robolectric.buildActivity(AcccountDeleteActivity.class).setup().get();

        assertShown(screen.findViewById(R.id.tv_logout));
        screen.findViewById(R.id.tv_logout).performClick();

        await(() -> screen.isFinishing() && !AccountManager.getInstance().isLoggedIn());
        // isRegistered being false shows the server removed the account; the restart below shows
        // the sign-out was stored too.
        assertFalse(server.isRegistered(EMAIL));
        assertFalse(restartAccountManager().isLoggedIn());
    }

    @Test
    public void aShortPasswordShowsItsMessageAndSendsNothing() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, EMAIL);
        type(login, R.id.et_pwd, "short");
        login.findViewById(R.id.btn_action).performClick();
        // Idling shows the toast; the request list stays empty because the length check stops the
        // login before any call.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.input_pwd_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void forgotPasswordSendsTheResetMailOnceAnAccountIsTyped() throws Exception {
        server.createAccount(EMAIL);
        server.markVerified(EMAIL);
        int before = server.mailsSent(EMAIL);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        android.view.View submit = forget.findViewById(R.id.btn_action);
        // Submit starts disabled with the account field empty and is enabled by typing the account
        // alone.
        assertTrue(!submit.isEnabled());
        type(forget, R.id.et_account, EMAIL);
        assertTrue(submit.isEnabled());
        submit.performClick();
        // The mail count is compared with the one taken before the screen opened, so exactly one
        // more reset mail was sent; the success toast is awaited as well.
        await(() -> server.mailsSent(EMAIL) == before + 1
                && forget.getString(R.string.forget_send_success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theMeTabSwapsBetweenSignedOutAndSignedIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping this tab brings up AboutFragment, whose view holds both the signed-out and the
        // signed-in layouts.
        main.findViewById(R.id.ll_aladdin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View me = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cc.popin.aladdin.assistant.fragment.AboutFragment).findFirst().get().getView();
        assertEquals(android.view.View.VISIBLE, me.findViewById(R.id.linear_me_none_login).getVisibility());

        // The same fragment view is read again after the login, so it swaps its layouts in place.
        loginThroughScreen(server, EMAIL, PASSWORD);
        assertEquals(android.view.View.VISIBLE, me.findViewById(R.id.linear_me_logged).getVisibility());
        assertEquals(EMAIL, ((android.widget.TextView) me.findViewById(R.id.tv_email)).getText().toString());
    }

    @Test
    public void aCardIsRefusedUntilPaidThenShownOnTheAccountScreen() throws Exception {
        loginThroughScreen(server, EMAIL, PASSWORD);
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        cc.popin.aladdin.mvvm.ui.activity.AddCardActivity add =
                Robolectric.buildActivity(cc.popin.aladdin.mvvm.ui.activity.AddCardActivity.class).setup().get();
        com.stripe.android.view.CardMultilineWidget card = add.findViewById(R.id.card_multiline_widget);
        // A well-known Stripe test card number with a future expiry and a three-digit CVC fills
        // the widget.
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        cc.popin.aladdin.assistant.databinding.ActivityAddCardBinding binding =
                androidx.databinding.DataBindingUtil.findBinding(add.findViewById(R.id.toolbar));

        binding.tvConfirm.performClick();
        await(() -> add.getString(R.string.failed_update_card).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        server.setCard(EMAIL, "4242", "12", "2030");
        binding.tvConfirm.performClick();
        await(add::isFinishing);
        // The stored card source must carry the src_ prefix of a Stripe source id.
        assertTrue(server.cardSource(EMAIL).startsWith("src_"));
        android.widget.TextView shown = info.findViewById(R.id.tv_account_info_add_card);
        // The account screen opened earlier picks up the new card and shows a text ending in its
        // last four digits.
        await(() -> shown.getText().toString().endsWith("4242"));
    }
}
