// Stands in for the account and app servers the app calls (neither can be had here): one HTTP
// server on 127.0.0.1 that keeps accounts, tokens, photos, calendar and the rest in memory.

package standin.webapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Start it in a test with {@code StandInWebApi s = StandInWebApi.start(0)} (0 = any free port),
 * point the app at {@link #baseUrl()}, and {@link #close()} it at the end; or run {@link #main}
 * (README, "Stand-in web API"). Every answer comes from what the server keeps and what it was
 * sent. Every request is recorded ({@link #requests()}). The methods below the routes are the
 * test side: they set up or read state the app can't reach (a verified mail, an expired token,
 * a device confirming a bind code, a paid account).
 */
public final class StandInWebApi implements AutoCloseable {
    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, Function<WebRequest, Reply>> routes = new HashMap<>();
    private final List<WebRequest> requests = new ArrayList<>();
    private final Accounts accounts = new Accounts();
    private final Schedules schedules = new Schedules();
    private final AppServices app = new AppServices();
    private volatile boolean log;

    private StandInWebApi(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-web-api");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        accounts.baseUrl = baseUrl();
        app.baseUrl = baseUrl();
        addRoutes();
    }

    public static StandInWebApi start(int port) throws IOException {
        StandInWebApi s = new StandInWebApi(port);
        s.server.start();
        return s;
    }

    /** "http://127.0.0.1:<port>/", the form Retrofit wants for a base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Port as the first argument (default 18080, the port of R.string.app_url). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StandInWebApi s = start(port);
        s.log = true;
        Runtime.getRuntime().addShutdownHook(new Thread(s::close));
        System.out.println("Stand-in web API (account and app servers) at " + s.baseUrl() + " - Ctrl-C stops it");
        new CountDownLatch(1).await();
    }

    // ---- routes ----

    private void addRoutes() {
        // account server (AccountApi2; deleteAccount of ApiService)
        route("POST", "/aladdin/api/app/account/register", accounts::register);
        route("GET", "/aladdin/api/app/account/register/status", accounts::registerStatus);
        route("POST", "/aladdin/api/app/account/register/resend_mail", accounts::resendMail);
        route("POST", "/aladdin/api/app/account/reset_password", accounts::resetPassword);
        route("POST", "/aladdin/api/app/account/login", accounts::login);
        route("POST", "/aladdin/api/oauth/refresh_token", accounts::refresh);
        route("GET", "/aladdin/api/app/account", accounts::accountInfo);
        route("DELETE", "/aladdin/api/app/account", accounts::deleteAccount);
        route("POST", "/aladdin/api/app/account/change_password", accounts::changePassword);
        route("POST", "/aladdin/api/app/account/logout", accounts::logout);
        route("POST", "/api/account/enc/bindCode", accounts::bindCode);
        route("POST", "/aladdin/api/app/photos/upload", accounts::uploadPhoto);
        route("GET", "/aladdin/api/app/photos", accounts::listPhotos);
        route("DELETE", "/aladdin/api/app/photos", accounts::deletePhotos);
        // payment card of the mvvm AddCardActivity (ApiClient is missing; path proposed here)
        route("POST", "/api/card/update", accounts::updateCard);
        // the link of the sign-up mail
        route("GET", "/standin/verify", r -> accounts.verifyByToken(r.param("token")) ? Reply.ok(null)
                : Reply.fail(404, "unknown register token"));

        // app server (ApiService)
        route("POST", "/api/calendar/save", signedIn(schedules::save));
        route("GET", "/api/calendar/detail", signedIn(schedules::detail));
        route("GET", "/api/calendar/list", signedIn(schedules::list));
        route("GET", "/api/calendar/setting", signedIn((a, r) -> schedules.getSetting(a)));
        route("POST", "/api/calendar/setting", signedIn(schedules::saveSetting));
        route("GET", "/api/calendar/delete", signedIn(schedules::delete));
        route("GET", "/api/calendar/sync_birthday", signedIn((a, r) -> schedules.syncBirthday(a)));
        route("GET", "/api/stature/myidol", signedIn((a, r) -> app.myIdol(a)));
        route("POST", "/api/stature/idol", signedIn(app::submitIdol));
        route("GET", "/api/aquarium/app/animal/list", signedIn((a, r) -> app.listArtworks()));
        route("GET", "/api/aquarium/app/member/list", signedIn((a, r) -> app.listMembers(a)));
        route("POST", "/api/aquarium/app/member/create", signedIn(app::createMember));
        route("POST", "/api/updatedevice", app::updateDevice);
        route("POST", "/api/v1/tools/rembg", app::cutOut);
        route("POST", "/api/v1/tools/imgseg", app::cutOut);
        // apps lists of the mvvm screens (api.ApiClient, projectapi.ProjectApiProvider)
        route("GET", "/api/project/tabs", r -> app.appCategories());
        route("GET", "/api/project/list", app::appList);
    }

    private void route(String method, String path, Function<WebRequest, Reply> handler) {
        routes.put(method + " " + path, handler);
    }

    private Function<WebRequest, Reply> signedIn(BiFunction<Accounts.Account, WebRequest, Reply> handler) {
        return r -> {
            Accounts.Account a = accounts.byBearer(r);
            return a == null ? Reply.unauthorized("access token missing, invalid or expired") : handler.apply(a, r);
        };
    }

    // Pictures the answers link to (img_url, url): served without a token, as image loaders send none.
    private Reply picture(WebRequest r) {
        String[] p = r.path.substring(1).split("/");
        if (r.path.startsWith("/aladdin/api/app/photos/file/") && p.length == 6) {
            return accounts.photoFile(p[5], "thumb".equals(r.param("size")));
        }
        if (r.path.startsWith("/api/aquarium/app/member/image/") && p.length == 7) {
            return app.memberImage(p[5], p[6]);
        }
        if (r.path.startsWith("/api/aquarium/app/animal/image/") && p.length == 6) {
            return app.artworkImage(p[5]);
        }
        if (r.path.startsWith("/api/stature/image/") && p.length == 4) {
            return app.idolImage(p[3]);
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            WebRequest r = new WebRequest(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
            synchronized (requests) {
                requests.add(r);
            }
            Reply reply;
            synchronized (this) {
                reply = answer(r);
            }
            if (log) {
                System.out.println(r.method + " " + r.path + " -> " + reply.status + " " + (reply.contentType.startsWith("application/json")
                        ? new String(reply.body, StandardCharsets.UTF_8) : reply.contentType + ", " + reply.body.length + " bytes"));
            }
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } finally {
            ex.close();
        }
    }

    private Reply answer(WebRequest r) {
        try {
            Function<WebRequest, Reply> handler = routes.get(r.method + " " + r.path);
            if (handler != null) {
                return handler.apply(r);
            }
            if ("GET".equals(r.method)) {
                Reply picture = picture(r);
                if (picture != null) {
                    return picture;
                }
            }
            for (String key : routes.keySet()) {
                if (key.endsWith(" " + r.path)) {
                    return Reply.httpError(405, r.method + " not allowed on " + r.path);
                }
            }
            return Reply.httpError(404, "no such endpoint: " + r.path);
        } catch (IllegalArgumentException e) {
            return Reply.fail(400, e.getMessage());
        } catch (RuntimeException e) {
            return Reply.httpError(500, "stand-in failed: " + e);
        }
    }

    // ---- test side: requests ----

    /** Every request received so far, oldest first. */
    public List<WebRequest> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests with this method and path (leading slash, no query), oldest first. */
    public List<WebRequest> requests(String method, String path) {
        List<WebRequest> out = new ArrayList<>();
        for (WebRequest r : requests()) {
            if (r.method.equals(method) && r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The latest request with this method and path; null when none came. */
    public WebRequest lastRequest(String method, String path) {
        List<WebRequest> list = requests(method, path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public void clearRequests() {
        synchronized (requests) {
            requests.clear();
        }
    }

    // ---- test side: accounts and tokens ----

    /** An account whose mail is already verified, as if signed up earlier. */
    public synchronized void createAccount(String email) {
        accounts.create(email, true);
    }

    /** What following the link in the sign-up mail does (also GET /standin/verify?token=). */
    public synchronized void markVerified(String email) {
        accounts.verify(accounts.require(email));
    }

    public synchronized boolean isRegistered(String email) {
        return accounts.find(email) != null;
    }

    public synchronized boolean isVerified(String email) {
        return accounts.require(email).verifiedAt != null;
    }

    public synchronized String registerToken(String email) {
        return accounts.require(email).registerToken;
    }

    /** Sign-up, resend and password-reset mails "sent" to this address. */
    public synchronized int mailsSent(String email) {
        return accounts.require(email).mailsSent;
    }

    /** While set, login and change_password for this email answer that the password is wrong. */
    public synchronized void setWrongPassword(String email, boolean wrong) {
        accounts.require(email).wrongPassword = wrong;
    }

    public synchronized int passwordChanges(String email) {
        return accounts.require(email).passwordChanges;
    }

    /** The latest access token issued to this account (null before the first login). */
    public synchronized String accessToken(String email) {
        return accounts.require(email).accessToken;
    }

    public synchronized String refreshToken(String email) {
        return accounts.require(email).refreshToken;
    }

    /** The push token the last login carried in "token". */
    public synchronized String pushToken(String email) {
        return accounts.require(email).pushToken;
    }

    /** Every access token issued so far now gets HTTP 401, so the app refreshes and retries. */
    public synchronized void expireAccessTokens() {
        accounts.expireAccessTokens();
    }

    public synchronized boolean expireAccessToken(String token) {
        return accounts.expireAccessToken(token);
    }

    /** Every refresh token issued so far is refused (code 401 in the body). */
    public synchronized void invalidateRefreshTokens() {
        accounts.invalidateRefreshTokens();
    }

    /** expires_in of tokens issued from now on (default 3600 s). */
    public synchronized void setAccessTokenLifetime(long seconds) {
        accounts.accessLifetimeSeconds = seconds;
    }

    /** The device side accepts the bind code the app sent: status 1 becomes 2 (bound). */
    public synchronized void confirmBind(String email) {
        accounts.confirmBind(accounts.require(email));
    }

    public synchronized int bindStatus(String email) {
        return accounts.require(email).bindStatus;
    }

    public synchronized String bindCode(String email) {
        return accounts.require(email).bindCode;
    }

    public synchronized void setPoints(String email, int points) {
        accounts.require(email).points = points;
    }

    /** Cloud album quota (photo_limit, default 200). */
    public synchronized void setPhotoLimit(String email, int limit) {
        accounts.require(email).photoLimit = limit;
    }

    public synchronized int photoCount(String email) {
        return accounts.require(email).photos.size();
    }

    /** The only way to a paid account: gives it this card, shown by account info and accepted by the card update. */
    public synchronized void setCard(String email, String last4, String expMonth, String expYear) {
        Accounts.Account a = accounts.require(email);
        a.cardLast4 = last4;
        a.cardExpMonth = expMonth;
        a.cardExpYear = expYear;
    }

    /** Back to unpaid: no card, and the card update answers 402. */
    public synchronized void clearCard(String email) {
        Accounts.Account a = accounts.require(email);
        a.cardLast4 = null;
        a.cardExpMonth = null;
        a.cardExpYear = null;
    }

    /** The "source" the last accepted card update carried. */
    public synchronized String cardSource(String email) {
        return accounts.require(email).cardSource;
    }

    // ---- test side: app server ----

    /** A birthday that /api/calendar/sync_birthday turns into a yearly event; date yyyy-MM-dd. */
    public synchronized void addBirthday(String email, String name, String date) {
        if (Schedules.date(date) == null) {
            throw new IllegalArgumentException("date must be yyyy-MM-dd: " + date);
        }
        schedules.state(accounts.require(email)).birthdays.add(new String[]{name, date});
    }

    public synchronized int eventCount(String email) {
        return schedules.state(accounts.require(email)).events.size();
    }

    /** An aquarium artwork with its picture served here; returns its id. */
    public synchronized int addArtwork(String name, byte[] image) {
        int id = app.artworks.size() + 1;
        app.artworkImages.put(id, image.clone());
        app.artworks.add(Reply.map("id", id, "name", name, "url", baseUrl() + "api/aquarium/app/animal/image/" + id));
        return id;
    }

    /** An aquarium artwork whose picture is elsewhere; returns its id. */
    public synchronized int addArtwork(String name, String url) {
        int id = app.artworks.size() + 1;
        app.artworks.add(Reply.map("id", id, "name", name, "url", url));
        return id;
    }

    public synchronized int memberCount(String email) {
        return app.members(accounts.require(email)).size();
    }

    /** Every /api/updatedevice call's parameters (token, user_id, connect, ..., uid), oldest first. */
    public synchronized List<Map<String, String>> devices() {
        return new ArrayList<>(app.devices);
    }

    /** An apps-list tab (ClassifyResponse: id, name). */
    public synchronized void addAppCategory(String id, String name) {
        app.categories.add(new String[]{id, name});
        app.apps.putIfAbsent(id, new ArrayList<>());
    }

    /** An app in a tab; fields are those of ProjectResponse, a missing one is sent as "". */
    public synchronized void addApp(String categoryId, Map<String, String> fields) {
        List<Map<String, String>> list = app.apps.get(categoryId);
        if (list == null) {
            throw new IllegalArgumentException("no category " + categoryId);
        }
        Map<String, String> item = new LinkedHashMap<>();
        for (String f : AppServices.APP_FIELDS) {
            item.put(f, fields.getOrDefault(f, ""));
        }
        list.add(item);
    }
}
