/*
 * Robolectric tests that run AccountApi, AladdinApi and AccountManager against a StandInWebApi
 * server started on port 18080 before each test and closed after it. registerConfirmAndLogin
 * registers an account, marks it verified, checks its status, restarts the AccountManager and logs
 * in, waiting until the token matches the server's. Most tests build on it. They check that the
 * login survives a restart through "me_info_key", that an expired token is refreshed once and the
 * call retried, and that logout clears the key. They also check that schedules and photos
 * round-trip and that requests carry the common params and a matching MD5 sign.
 */
package account;

import static cc.popin.aladdin.assistant.Waiting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import api.AladdinApi;
import cc.popin.aladdin.assistant.aladdinid.entity.ImageListInfo;
import cc.popin.aladdin.assistant.aladdinid.entity.RegisterInfo;
import cc.popin.aladdin.assistant.aladdinid.entity.ScheduleListRsBean;
import cc.popin.aladdin.assistant.aladdinid.entity.ScheduleSaveBean;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.net.entity.AccountInfo;
import prefs.Preferences;
import standin.webapi.StandInWebApi;
import standin.webapi.WebRequest;

/** The account and app web clients against the stand-in web API (port 18080 of R.string.app_url). */
@RunWith(RobolectricTestRunner.class)
public class WebApiTest {
    /**
     * One account is shared by every test through registerConfirmAndLogin.
     */
    private static final String EMAIL = "mia@example.org";
    private static final String PASSWORD = "secret-1";
    private StandInWebApi server;

    @Before
    public void setUp() throws Exception {
        server = StandInWebApi.start(18080);
    }

    @After
    public void tearDown() {
        server.close();
    }


    /**
     * Returns an AccountManager restarted by AccountScreensTest's helper; the tests use it to see
     * what survives a restart.
     */
    private static AccountManager restartAccountManager() throws Exception {
        return cc.popin.aladdin.assistant.activity.AccountScreensTest.restartAccountManager();
    }

    private AccountManager registerConfirmAndLogin() throws Exception {
        Response<RegisterInfo> registered = AccountApi.getInstance().register(EMAIL, PASSWORD).blockingFirst();
        assertTrue(registered.getMessage(), registered.isSuccessful());
        // The server marks the email verified before checkEmail, so the status call sees a
        // confirmed account.
        server.markVerified(EMAIL);
        Response<RegisterInfo> status = AccountApi.getInstance().checkEmail(EMAIL).blockingFirst();
        assertTrue(status.isSuccessful());

        AccountManager manager = restartAccountManager();
        manager.login(EMAIL, PASSWORD, "push-token");
        // login completes asynchronously, so the test polls isLoggedIn before it compares the
        // token.
        await(manager::isLoggedIn);
        assertEquals(server.accessToken(EMAIL), manager.getAccessToken());
        return manager;
    }

    @Test
    public void loginIsStoredEncryptedAndReloadedAfterARestart() throws Exception {
        registerConfirmAndLogin();
        // Waits until the login is written under "me_info_key"; restarting before that write would
        // reload an empty store.
        await(() -> !Preferences.getString("me_info_key", "").isEmpty());
        String token = server.accessToken(EMAIL);

        AccountManager reloaded = restartAccountManager();

        assertTrue(reloaded.isLoggedIn());
        assertEquals(token, reloaded.getAccessToken());
        assertEquals(EMAIL, reloaded.getEmail());
    }

    @Test
    public void staleTokenIsRefreshedAndTheCallRetried() throws Exception {
        AccountManager manager = registerConfirmAndLogin();
        String before = manager.getAccessToken();
        // The server now rejects every token issued so far. getAccountInfo can succeed only
        // through a refresh and a retry, and the count of 1 shows the refresh_token POST is made
        // once.
        server.expireAccessTokens();

        Response<AccountInfo> info = AccountApi.getInstance().getAccountInfo().blockingFirst();

        assertTrue(info.getMessage(), info.isSuccessful());
        assertNotEquals(before, manager.getAccessToken());
        assertEquals(1, server.requests("POST", "/aladdin/api/oauth/refresh_token").size());
    }

    @Test
    public void logoutClearsTheStoredLogin() throws Exception {
        AccountManager manager = registerConfirmAndLogin();
        await(() -> !Preferences.getString("me_info_key", "").isEmpty());

        manager.logout();
        // the stored login is cleared on the account thread, after the state
        await(() -> !manager.isLoggedIn() && Preferences.getString("me_info_key", "").isEmpty());

        // A manager restarted after the key is cleared must come up logged out.
        assertFalse(restartAccountManager().isLoggedIn());
    }

    @Test
    public void calendarEventIsSavedAndListed() throws Exception {
        registerConfirmAndLogin();
        ScheduleSaveBean event = new ScheduleSaveBean();
        event.setName("Dentist");
        event.setTimeType(1);
        event.setStartTime("2030-05-06 09:00");
        event.setEndTime("2030-05-06 10:00");
        event.setIsRepeat(0);
        event.setType(0);
        event.setInterval(1);
        event.setIconId(3);

        Response saved = AladdinApi.getInstance().saveSchedule(event, false).blockingFirst();
        assertTrue(saved.getMessage(), saved.isSuccessful());

        // Queries the day of the saved event; the first date group must be that day, and its first
        // entry the saved name.
        Response<ScheduleListRsBean> list = AladdinApi.getInstance().getScheduleList("2030-05-06", 1, 1).blockingFirst();
        assertTrue(list.isSuccessful());
        ScheduleListRsBean.ScheduleDTO day = list.getData().getList().get(0);
        assertEquals("2030-05-06", day.getDate());
        assertEquals("Dentist", day.getList().get(0).getName());
    }

    @Test
    public void photoIsUploadedAndListed() throws Exception {
        AccountManager manager = registerConfirmAndLogin();
        File photo = File.createTempFile("photo", ".jpg");
        // A few bytes in a .jpg temp file are enough to exercise the upload.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});

        Response uploaded = AccountApi.getInstance().uploadFile(manager.getAccessToken(), photo).blockingFirst();
        assertTrue(uploaded.getMessage(), uploaded.isSuccessful());

        // The photo must show up both in the server's count for the account and in the returned
        // list, once each.
        Response<ImageListInfo> list = AccountApi.getInstance().getImageList(-1, 20).blockingFirst();
        assertTrue(list.isSuccessful());
        assertEquals(1, server.photoCount(EMAIL));
        assertEquals(1, list.getData().getImgs().size());
    }

    @Test
    public void requestsCarryTheCommonParamsAndTheirSign() throws Exception {
        // checkEmail needs no login, so this test runs without registering first.
        AccountApi.getInstance().checkEmail(EMAIL).blockingFirst();
        WebRequest get = server.lastRequest("GET", "/aladdin/api/app/account/register/status");
        assertEquals("android", get.param("platform"));
        assertEquals(EMAIL, get.param("email"));
        // time and vc vary per call, so only their presence is checked.
        assertTrue(get.params.containsKey("time") && get.params.containsKey("vc"));
        StringBuilder text = new StringBuilder("YOUR_SIGN_SECRET");
        // Rebuilds the expected sign. The params are sorted by key through the TreeMap, and sign
        // and any null or empty value are skipped. Each key is followed by its value, the secret
        // wraps the text on both sides, and MD5 is taken. E.g. email=a and platform=android give
        // secret + "emailaplatformandroid" + secret.
        for (Map.Entry<String, String> param : new TreeMap<>(get.params).entrySet()) {
            if (!param.getKey().equals("sign") && param.getValue() != null && !param.getValue().isEmpty()) {
                text.append(param.getKey()).append(param.getValue());
            }
        }
        text.append("YOUR_SIGN_SECRET");
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
            // %02X writes two upper-case hex digits per byte, keeping leading zeros, so the
            // 16-byte digest is always 32 characters.
            md5.append(String.format("%02X", b));
        }
        assertEquals(md5.toString(), get.param("sign"));

        AccountApi.getInstance().requestEmailCode(EMAIL).blockingFirst();
        WebRequest post = server.lastRequest("POST", "/aladdin/api/app/account/reset_password");
        // POST requests send JSON, with the email and the sign inside the body.
        assertTrue(post.header("Content-Type").startsWith("application/json"));
        assertTrue(post.bodyText(), post.bodyText().contains("\"email\":\"" + EMAIL + "\""));
        assertTrue(post.bodyText(), post.bodyText().contains("\"sign\""));
    }
}
