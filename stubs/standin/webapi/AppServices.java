// Stands in for the account and app servers the app calls: aquarium, compare height, image tools,
// device updates, apps lists.

package standin.webapi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app server's state apart from the calendar, and its answers. Callers hold the server's lock.
 *
 * Aquarium members: a member made without parentId is a top-level ("parent") fish; one made with
 * parentId belongs to that fish, which can have up to MAX_CHILDREN of them (canCreate). Sending an
 * existing id renames the member and, with a file or url, replaces its picture.
 */
final class AppServices {
    static final int MAX_CHILDREN = 2;
    static final int APPS_PER_PAGE = 20;
    static final String[] APP_FIELDS = {"desc", "id", "icon_url", "type", "key", "thumbnail", "deeplink", "title", "pkg"};

    static final class Member {
        int id;
        int parentId = -1;
        String nickname;
        String url;
        byte[] image;
        int width;
        int height;
        int version;
        final long createdAt = System.currentTimeMillis();
    }

    static final class Idol {
        float height;
        String url = "";
        byte[] image;
        int version;
    }

    private final Map<String, List<Member>> members = new HashMap<>();
    private final Map<String, Idol> idols = new HashMap<>();
    final List<Map<String, Object>> artworks = new ArrayList<>();
    final Map<Integer, byte[]> artworkImages = new HashMap<>();
    final List<Map<String, String>> devices = new ArrayList<>();
    final List<String[]> categories = new ArrayList<>();
    final Map<String, List<Map<String, String>>> apps = new LinkedHashMap<>();
    String baseUrl = "";

    // ---- aquarium ----

    List<Member> members(Accounts.Account a) {
        return members.computeIfAbsent(a.id, k -> new ArrayList<>());
    }

    Reply listMembers(Accounts.Account a) {
        List<Object> out = new ArrayList<>();
        List<Member> list = new ArrayList<>(members(a));
        list.sort((x, y) -> Integer.compare(x.id, y.id));
        for (Member m : list) {
            out.add(memberJson(a, m));
        }
        return Reply.ok(Reply.map("members", out));
    }

    /** Multipart [id] [parentId] nickname and file or url. */
    Reply createMember(Accounts.Account a, WebRequest r) {
        List<Member> list = members(a);
        String nickname = r.param("nickname");
        WebRequest.Upload file = r.uploads.get("file");
        String url = r.param("url");
        boolean hasPicture = (file != null && file.bytes.length > 0) || (url != null && !url.isEmpty());
        if (nickname == null || nickname.trim().isEmpty()) {
            return Reply.fail(400, "nickname is required");
        }
        Integer id = intOrNull(r.param("id"));
        Integer parentId = intOrNull(r.param("parentId"));
        Member m = id == null ? null : find(list, id);
        if (m == null) {
            if (!hasPicture) {
                return Reply.fail(400, "a new member needs a file or a url");
            }
            m = new Member();
            if (parentId != null) {
                Member parent = find(list, parentId);
                if (parent == null || parent.parentId != -1) {
                    return Reply.fail(404, "no top-level member " + parentId);
                }
                if (children(list, parent) >= MAX_CHILDREN) {
                    return Reply.fail(400, "member " + parentId + " can't have more children");
                }
                m.parentId = parentId;
            }
            int next = 1;
            for (Member x : list) {
                next = Math.max(next, x.id + 1);
            }
            m.id = id != null ? id : next;
            list.add(m);
        }
        m.nickname = nickname;
        if (file != null && file.bytes.length > 0) {
            m.image = file.bytes;
            m.version++;
            m.url = baseUrl + "api/aquarium/app/member/image/" + a.id + "/" + m.id + "?v=" + m.version;
            int[] size = Images.size(file.bytes);
            m.width = size[0];
            m.height = size[1];
        } else if (url != null && !url.isEmpty()) {
            m.image = null;
            m.url = url;
            m.width = 0;
            m.height = 0;
        }
        return Reply.ok(memberJson(a, m));
    }

    Reply memberImage(String accountId, String memberId) {
        for (Member m : members.getOrDefault(accountId, new ArrayList<>())) {
            if (String.valueOf(m.id).equals(memberId) && m.image != null) {
                return Reply.bytes(Images.contentType(m.image), m.image);
            }
        }
        return Reply.httpError(404, "no such picture");
    }

    Reply listArtworks() {
        return Reply.ok(Reply.map("animals", new ArrayList<>(artworks)));
    }

    Reply artworkImage(String id) {
        byte[] image = artworkImages.get(intOrNull(id));
        return image == null ? Reply.httpError(404, "no such picture") : Reply.bytes(Images.contentType(image), image);
    }

    // ---- compare height ----

    Reply myIdol(Accounts.Account a) {
        Idol idol = idols.get(a.id);
        return Reply.ok(idol == null ? Reply.map("height", 0f, "url", "") : Reply.map("height", idol.height, "url", idol.url));
    }

    /** Multipart height and file or img_url. */
    Reply submitIdol(Accounts.Account a, WebRequest r) {
        float height;
        try {
            height = Float.parseFloat(r.param("height"));
        } catch (NullPointerException | NumberFormatException e) {
            return Reply.fail(400, "height must be a number");
        }
        if (!(height > 0)) {
            return Reply.fail(400, "height must be above 0");
        }
        WebRequest.Upload file = r.uploads.get("file");
        String imgUrl = r.param("img_url");
        Idol idol = idols.computeIfAbsent(a.id, k -> new Idol());
        if (file != null && file.bytes.length > 0) {
            idol.image = file.bytes;
            idol.version++;
            idol.url = baseUrl + "api/stature/image/" + a.id + "?v=" + idol.version;
        } else if (imgUrl != null && !imgUrl.isEmpty()) {
            idol.url = imgUrl;
        } else {
            return Reply.fail(400, "file or img_url is required");
        }
        idol.height = height;
        return Reply.ok(Reply.map("height", idol.height, "url", idol.url));
    }

    Reply idolImage(String accountId) {
        Idol idol = idols.get(accountId);
        return idol == null || idol.image == null ? Reply.httpError(404, "no such picture")
                : Reply.bytes(Images.contentType(idol.image), idol.image);
    }

    // ---- image tools: raw PNG answers ----

    Reply cutOut(WebRequest r) {
        WebRequest.Upload file = r.uploads.get("file");
        if (file == null || file.bytes.length == 0) {
            return Reply.httpError(400, "multipart part \"file\" missing or empty");
        }
        return Reply.bytes("image/png", Images.cutOut(file.bytes));
    }

    // ---- push token and device ----

    /** Keeps what arrived; answers with the device names ("connect") recorded for this install uid. */
    Reply updateDevice(WebRequest r) {
        String uid = r.param("uid");
        if (uid == null || uid.isEmpty()) {
            return Reply.fail(400, "uid is required");
        }
        devices.add(new LinkedHashMap<>(r.params));
        List<String> names = new ArrayList<>();
        for (Map<String, String> d : devices) {
            String connect = d.get("connect");
            if (uid.equals(d.get("uid")) && connect != null && !connect.isEmpty() && !names.contains(connect)) {
                names.add(connect);
            }
        }
        return Reply.ok(names);
    }

    // ---- apps lists ----

    Reply appCategories() {
        List<Object> items = new ArrayList<>();
        for (String[] c : categories) {
            items.add(Reply.map("cid", c[0], "name", c[1]));
        }
        return Reply.ok(Reply.map("items", items));
    }

    /** page counts from 0, as the list screen does after a refresh. */
    Reply appList(WebRequest r) {
        List<Map<String, String>> list = apps.get(r.param("cid"));
        if (list == null) {
            return Reply.fail(404, "no such category");
        }
        Integer page = intOrNull(r.param("page"));
        if (page == null || page < 0) {
            return Reply.fail(400, "page must be a number from 0");
        }
        int from = Math.min(list.size(), page * APPS_PER_PAGE);
        return Reply.ok(Reply.map("items", new ArrayList<>(list.subList(from, Math.min(list.size(), from + APPS_PER_PAGE)))));
    }

    // ---- helpers ----

    private Map<String, Object> memberJson(Accounts.Account a, Member m) {
        List<Member> list = members(a);
        long days = (System.currentTimeMillis() - m.createdAt) / 86_400_000L;
        return Reply.map("id", m.id, "nickname", m.nickname, "url", m.url, "age", (int) days, "growth", "0/100", "hunger", "0/100",
                "level", 1, "width", m.width, "height", m.height, "parent", m.parentId == -1,
                "canCreate", m.parentId == -1 && children(list, m) < MAX_CHILDREN);
    }

    private static int children(List<Member> list, Member parent) {
        int n = 0;
        for (Member x : list) {
            if (x.parentId == parent.id) {
                n++;
            }
        }
        return n;
    }

    private static Member find(List<Member> list, int id) {
        for (Member m : list) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    static Integer intOrNull(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
