// Stands in for the account and app servers the app calls: the account part (accounts, tokens,
// cloud album, bind code, points and card).

package standin.webapi;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Account state and the account server's answers. Callers hold the server's lock.
 *
 * Passwords: the app sends Base64(RSA(password)) made with its embedded RSA-4096 public key, and
 * there is no private key here, so a password can't be read or compared. The stand-in only checks
 * that each such field has the shape of that ciphertext (Base64 of one 512-byte block), accepts a
 * login for a registered, verified email whatever the ciphertext, and refuses it when a test has
 * set the "wrong password" flag for that email.
 *
 * Bind-code status, as the app reads it: 4 = no code yet (after sign-up), 1 = code sent, waiting
 * for the device to confirm, 2 = bound (BindCodeInfo.isBind), 5 = unbound again.
 */
final class Accounts {
    static final int RSA_BLOCK_BYTES = 512;
    static final int BIND_NONE = 4;
    static final int BIND_WAITING = 1;
    static final int BIND_BOUND = 2;
    static final int BIND_UNBOUND = 5;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern BIND_CODE = Pattern.compile("[A-Za-z0-9]{8}");

    static final class Photo {
        final String id;
        final byte[] bytes;
        final String contentType;
        final long originalDatetime;
        final String createdAt;

        Photo(String id, byte[] bytes, String contentType, long originalDatetime, String createdAt) {
            this.id = id;
            this.bytes = bytes;
            this.contentType = contentType;
            this.originalDatetime = originalDatetime;
            this.createdAt = createdAt;
        }
    }

    static final class Account {
        final String id;
        final String email;
        final String registerToken;
        String verifiedAt;
        boolean wrongPassword;
        int mailsSent;
        int passwordChanges;
        String pushToken;
        String accessToken;
        String refreshToken;
        int points;
        String cardLast4;
        String cardExpMonth;
        String cardExpYear;
        String cardSource;
        String bindCode;
        int bindStatus = BIND_NONE;
        int photoLimit = 200;
        final List<Photo> photos = new ArrayList<>();

        Account(String id, String email, String registerToken) {
            this.id = id;
            this.email = email;
            this.registerToken = registerToken;
        }

        boolean paid() {
            return cardLast4 != null;
        }
    }

    private static final class Token {
        final Account account;
        long expiresAt;

        Token(Account account, long expiresAt) {
            this.account = account;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byEmail = new LinkedHashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Account> refreshTokens = new HashMap<>();
    // The Authorization header a deleted account was deleted with: the app logs out with it next.
    private final Map<String, Account> deletedSessions = new HashMap<>();
    private int nextAccountId = 1;
    private int nextPhotoId = 1;
    private long lastOriginalDatetime;
    long accessLifetimeSeconds = 3600;
    String baseUrl = "";

    // ---- lookups shared with the app server ----

    Account find(String email) {
        return email == null ? null : byEmail.get(email.trim().toLowerCase(Locale.ROOT));
    }

    Account require(String email) {
        Account a = find(email);
        if (a == null) {
            throw new IllegalArgumentException("no account for " + email);
        }
        return a;
    }

    /** The account of a valid, unexpired access token; null otherwise. */
    Account byAccessToken(String token) {
        Token t = token == null ? null : accessTokens.get(token);
        if (t == null || System.currentTimeMillis() >= t.expiresAt) {
            return null;
        }
        return t.account;
    }

    /** The account of an "Authorization: Bearer <token>" header; null when missing or not valid. */
    Account byBearer(WebRequest r) {
        String h = r.header("Authorization");
        if (h == null || !h.startsWith("Bearer ")) {
            return null;
        }
        return byAccessToken(h.substring(7).trim());
    }

    // ---- test side ----

    Account create(String email, boolean verified) {
        String key = email.trim().toLowerCase(Locale.ROOT);
        if (byEmail.containsKey(key)) {
            throw new IllegalArgumentException("already registered: " + email);
        }
        Account a = new Account(String.valueOf(nextAccountId++), key, randomHex(16));
        if (verified) {
            a.verifiedAt = now();
        }
        byEmail.put(key, a);
        return a;
    }

    void verify(Account a) {
        if (a.verifiedAt == null) {
            a.verifiedAt = now();
        }
    }

    boolean verifyByToken(String registerToken) {
        for (Account a : byEmail.values()) {
            if (a.registerToken.equals(registerToken)) {
                verify(a);
                return true;
            }
        }
        return false;
    }

    void expireAccessTokens() {
        for (Token t : accessTokens.values()) {
            t.expiresAt = 0;
        }
    }

    boolean expireAccessToken(String token) {
        Token t = accessTokens.get(token);
        if (t != null) {
            t.expiresAt = 0;
        }
        return t != null;
    }

    void invalidateRefreshTokens() {
        refreshTokens.clear();
    }

    void confirmBind(Account a) {
        if (a.bindStatus != BIND_WAITING) {
            throw new IllegalStateException("no bind code is waiting for " + a.email);
        }
        a.bindStatus = BIND_BOUND;
    }

    // ---- account server answers ----

    Reply register(WebRequest r) {
        String email = r.param("email");
        String password = r.param("password");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return Reply.fail(400, "invalid email address");
        }
        if (!isCiphertext(password)) {
            return Reply.fail(400, "password must be RSA-encrypted");
        }
        if (find(email) != null) {
            return Reply.fail(400, "email already registered");
        }
        Account a = create(email, false);
        // Only the mail counter goes up; no verification email is sent, as the real account server
        // would send one. A test verifies the account with verify or verifyByToken instead of a
        // mailed link.
        a.mailsSent++;
        return Reply.ok(registerInfo(a));
    }

    Reply registerStatus(WebRequest r) {
        Account a = find(r.param("email"));
        if (a == null) {
            return Reply.fail(404, "email not registered");
        }
        return Reply.ok(registerInfo(a));
    }

    Reply resendMail(WebRequest r) {
        Account a = find(r.param("email"));
        if (a == null) {
            return Reply.fail(404, "email not registered");
        }
        if (a.verifiedAt != null) {
            return Reply.fail(400, "email already verified");
        }
        // Only counted here; no mail goes out, unlike the real server, which sends the
        // verification mail again.
        a.mailsSent++;
        return Reply.ok(null);
    }

    Reply resetPassword(WebRequest r) {
        Account a = find(r.param("email"));
        if (a == null) {
            return Reply.fail(404, "email not registered");
        }
        // Only counted here; no reset mail is sent, unlike the real server.
        a.mailsSent++;
        return Reply.ok(null);
    }

    Reply login(WebRequest r) {
        Account a = find(r.param("username"));
        if (!isCiphertext(r.param("password")) || !isCiphertext(r.param("key"))) {
            return Reply.fail(400, "password and key must be RSA-encrypted");
        }
        if (a == null || a.wrongPassword) {
            return Reply.fail(400, "incorrect email or password");
        }
        if (a.verifiedAt == null) {
            return Reply.fail(403, "email not verified");
        }
        String push = r.param("token");
        if (push != null && !push.isEmpty()) {
            a.pushToken = push;
        }
        return Reply.ok(issueTokens(a));
    }

    Reply refresh(WebRequest r) {
        String token = r.param("refresh_token");
        Account a = token == null ? null : refreshTokens.get(token);
        if (a == null) {
            // Code 401 in the body (not the HTTP status) is how the app recognises this.
            return Reply.fail(401, "invalid refresh token");
        }
        // A new access token; the refresh token stays, so two requests refreshing at once both work.
        return Reply.ok(issueAccessToken(a));
    }

    Reply accountInfo(WebRequest r) {
        Account a = byBearer(r);
        if (a == null) {
            return Reply.unauthorized("access token missing, invalid or expired");
        }
        Object card = a.paid() ? Reply.map("exp_month", a.cardExpMonth, "exp_year", a.cardExpYear, "last4", a.cardLast4) : null;
        return Reply.ok(Reply.map("account", Reply.map("id", a.id, "email", a.email, "email_verified_at", a.verifiedAt,
                "point", String.valueOf(a.points), "card", card)));
    }

    Reply changePassword(WebRequest r) {
        Account a = byBearer(r);
        if (a == null) {
            return Reply.unauthorized("access token missing, invalid or expired");
        }
        if (!isCiphertext(r.param("old_pwd")) || !isCiphertext(r.param("new_pwd"))) {
            return Reply.fail(400, "passwords must be RSA-encrypted");
        }
        if (a.wrongPassword) {
            return Reply.fail(400, "old password is incorrect");
        }
        a.passwordChanges++;
        return Reply.ok(null);
    }

    Reply logout(WebRequest r) {
        Account a = byBearer(r);
        if (a == null) {
            a = deletedSessions.remove(r.header("Authorization"));
        }
        if (a == null) {
            return Reply.unauthorized("access token missing, invalid or expired");
        }
        String email = r.param("email");
        if (email == null || !a.email.equals(email.trim().toLowerCase(Locale.ROOT))) {
            return Reply.fail(400, "email does not match the signed-in account");
        }
        revokeTokens(a);
        return Reply.ok(null);
    }

    Reply deleteAccount(WebRequest r) {
        Account a = byBearer(r);
        if (a == null) {
            return Reply.unauthorized("access token missing, invalid or expired");
        }
        revokeTokens(a);
        byEmail.remove(a.email);
        deletedSessions.put(r.header("Authorization"), a);
        return Reply.ok(null);
    }

    /** access_token travels in the body here, raw (no "Bearer "); action 1 = status, 2 = bind, 3 = unbind. */
    Reply bindCode(WebRequest r) {
        Account a = byAccessToken(r.param("access_token"));
        if (a == null) {
            return Reply.unauthorized("access token missing, invalid or expired");
        }
        String code = r.param("bind_code");
        String action = r.param("action");
        if ("2".equals(action)) {
            if (code == null || !BIND_CODE.matcher(code).matches()) {
                return Reply.fail(400, "invalid bind code");
            }
            a.bindCode = code;
            a.bindStatus = BIND_WAITING;
        } else if ("3".equals(action)) {
            if (a.bindCode == null) {
                return Reply.fail(400, "no bind code to unbind");
            }
            a.bindCode = null;
            a.bindStatus = BIND_UNBOUND;
        } else if ("1".equals(action)) {
            if (code != null && !code.isEmpty() && !code.equals(a.bindCode)) {
                return Reply.fail(400, "bind code does not match");
            }
        } else {
            return Reply.fail(400, "unknown action " + action);
        }
        return Reply.ok(Reply.map("bind_code", a.bindCode == null ? "" : a.bindCode, "status", a.bindStatus));
    }

    Reply uploadPhoto(WebRequest r) {
        Account a = byBearer(r);
        if (a == null) {
            return Reply.unauthorized("access token missing, invalid or expired");
        }
        WebRequest.Upload file = r.uploads.get("file");
        if (file == null || file.bytes.length == 0) {
            return Reply.fail(400, "multipart part \"file\" missing or empty");
        }
        if (a.photos.size() >= a.photoLimit) {
            return Reply.fail(403, "photo quota full");
        }
        long seconds = Math.max(System.currentTimeMillis() / 1000, lastOriginalDatetime + 1);
        lastOriginalDatetime = seconds;
        Photo p = new Photo(String.valueOf(nextPhotoId++), file.bytes, Images.contentType(file.bytes), seconds, now());
        a.photos.add(p);
        return Reply.ok(imageInfo(p));
    }

    /** Newest first; original_datetime (when sent) returns only older photos, per_page caps the count. */
    Reply listPhotos(WebRequest r) {
        Account a = byBearer(r);
        if (a == null) {
            return Reply.unauthorized("access token missing, invalid or expired");
        }
        int perPage;
        long cursor;
        try {
            perPage = r.param("per_page") == null ? 20 : Integer.parseInt(r.param("per_page"));
            cursor = r.param("original_datetime") == null ? Long.MAX_VALUE : Long.parseLong(r.param("original_datetime"));
        } catch (NumberFormatException e) {
            return Reply.fail(400, "per_page and original_datetime must be numbers");
        }
        if (perPage < 1) {
            return Reply.fail(400, "per_page must be at least 1");
        }
        List<Photo> sorted = new ArrayList<>(a.photos);
        sorted.sort(Comparator.comparingLong((Photo p) -> p.originalDatetime).reversed());
        List<Object> items = new ArrayList<>();
        for (Photo p : sorted) {
            if (p.originalDatetime < cursor && items.size() < perPage) {
                items.add(imageInfo(p));
            }
        }
        return Reply.ok(Reply.map("items", items, "total", a.photos.size(), "photo_limit", a.photoLimit));
    }

    Reply deletePhotos(WebRequest r) {
        Account a = byBearer(r);
        if (a == null) {
            return Reply.unauthorized("access token missing, invalid or expired");
        }
        String ids = r.param("photo_ids");
        List<String> deleted = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                for (Iterator<Photo> it = a.photos.iterator(); it.hasNext(); ) {
                    if (it.next().id.equals(id.trim())) {
                        it.remove();
                        deleted.add(id.trim());
                    }
                }
            }
        }
        if (deleted.isEmpty()) {
            return Reply.fail(404, "no such photo");
        }
        return Reply.ok(Reply.map("photo_ids", deleted));
    }

    /** The image behind img_url / thumbnail_url; no token, as image loaders send none. */
    Reply photoFile(String id, boolean thumbnail) {
        for (Account a : byEmail.values()) {
            for (Photo p : a.photos) {
                if (p.id.equals(id)) {
                    return thumbnail ? Reply.bytes("image/png", Images.thumbnail(p.bytes)) : Reply.bytes(p.contentType, p.bytes);
                }
            }
        }
        return Reply.httpError(404, "no such photo");
    }

    /** The card update of the payment screen: unpaid unless a test has given the account a card. */
    Reply updateCard(WebRequest r) {
        Account a = byBearer(r);
        if (a == null) {
            return Reply.unauthorized("access token missing, invalid or expired");
        }
        if (!a.paid()) {
            return Reply.fail(402, "unpaid: the account has no subscription");
        }
        a.cardSource = r.param("source_id");
        return Reply.ok(Reply.map("exp_month", a.cardExpMonth, "exp_year", a.cardExpYear, "last4", a.cardLast4));
    }

    // ---- helpers ----

    // A login replaces the account's refresh token; older access tokens run until they expire.
    private Map<String, Object> issueTokens(Account a) {
        if (a.refreshToken != null) {
            refreshTokens.remove(a.refreshToken);
        }
        a.refreshToken = randomHex(24);
        refreshTokens.put(a.refreshToken, a);
        return issueAccessToken(a);
    }

    private Map<String, Object> issueAccessToken(Account a) {
        a.accessToken = randomHex(24);
        accessTokens.put(a.accessToken, new Token(a, System.currentTimeMillis() + accessLifetimeSeconds * 1000));
        return Reply.map("email", a.email, "access_token", a.accessToken, "expires_in", accessLifetimeSeconds,
                "refresh_token", a.refreshToken, "bind_code", a.bindCode == null ? "" : a.bindCode, "status", a.bindStatus);
    }

    private void revokeTokens(Account a) {
        accessTokens.values().removeIf(t -> t.account == a);
        refreshTokens.values().removeIf(x -> x == a);
    }

    private Map<String, Object> registerInfo(Account a) {
        return Reply.map("email", a.email, "register_token", a.registerToken, "status", a.verifiedAt != null ? 2 : 1);
    }

    private Map<String, Object> imageInfo(Photo p) {
        String url = baseUrl + "aladdin/api/app/photos/file/" + p.id;
        return Reply.map("id", p.id, "img_url", url, "thumbnail_url", url + "?size=thumb",
                "original_datetime", p.originalDatetime, "created_at", p.createdAt);
    }

    /** Base64 of exactly one RSA block of the app's key size. */
    static boolean isCiphertext(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        try {
            return Base64.getDecoder().decode(value).length == RSA_BLOCK_BYTES;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }
}
