// Stand-in for the backend's database: state seeded from seed.json, and the app's entities built from it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {
    static final String MERCHANT = "sf02";
    final String base;
    final JsonObject seed;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, JsonObject> media = new LinkedHashMap<>();
    final Map<String, JsonObject> ups = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** "userId|mediaId", "userId|userId", "userId|upInfoId", "userId|mediaId" of bought media. */
    final Set<String> favors = new HashSet<>(), follows = new HashSet<>(), focus = new HashSet<>(), bought = new HashSet<>();
    /** Records of each kind, newest last: comments, reports, questions, orders, withdrawals, prizes, ai, points, visits, history, blacks, messages, shows. */
    final Map<String, List<JsonObject>> rows = new HashMap<>();
    private int seq = 100000;

    Store(String base) throws Exception {
        this.base = base;
        String text;
        try (Reader in = seedReader()) {
            StringBuilder b = new StringBuilder();
            char[] buf = new char[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.append(buf, 0, n);
            text = b.toString();
        }
        seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject u = newUser(s.get("id").getAsString(), s.get("nick").getAsString());
            u.addProperty("signature", str(s, "sign"));
            u.addProperty("city", str(s, "city"));
            u.addProperty("expLevel", s.get("lvl").getAsInt());
        }
        for (JsonElement e : seed.getAsJsonArray("ups")) ups.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("media")) media.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject().deepCopy());
        files.put("avatar.png", Media.png(0x9e9e9e));
        files.put("cover.png", Media.png(0xbdbdbd));
        files.put("video.mp4", Media.mp4());
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("commentId", id());
            rows("comments").add(c);
        }
        for (JsonElement e : seedList("prizes")) rows("prizes").add(e.getAsJsonObject().deepCopy());
    }

    private static Reader seedReader() throws Exception {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in != null) return new InputStreamReader(in, StandardCharsets.UTF_8);
        String p = System.getProperty("backend.seed", "stubs/server/seed.json");
        return new InputStreamReader(Files.newInputStream(new File(p).toPath()), StandardCharsets.UTF_8);
    }

    List<JsonObject> rows(String kind) { return rows.computeIfAbsent(kind, k -> new ArrayList<>()); }

    String id() { return String.valueOf(++seq); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String today() { return now().substring(0, 10); }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    JsonArray seedList(String k) { return seed.has(k) ? seed.getAsJsonArray(k) : new JsonArray(); }

    JsonObject seedFind(String list, String key, String value) {
        for (JsonElement e : seedList(list))
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** An absolute URL of a served file. */
    String url(String f) { return f == null || f.isEmpty() || f.startsWith("http") ? f : base + f; }

    // ---- users ----

    JsonObject newUser(String uid, String nick) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", uid);
        u.addProperty("shareCode", "S" + uid);
        u.addProperty("nickName", nick);
        u.addProperty("background", "");
        u.addProperty("signature", "");
        u.addProperty("phoneNumber", "");
        u.addProperty("vipFlag", false);
        u.addProperty("vipBegin", "");
        u.addProperty("vipEnd", "");
        u.addProperty("expLevel", 0);
        u.addProperty("userAcct", "");
        u.addProperty("token", "");
        u.addProperty("isPartner", 0);
        u.addProperty("coinBalance", "0");
        u.addProperty("balance", "0.00");
        u.addProperty("city", "");
        u.addProperty("gender", 0);
        u.addProperty("merchantAcct", MERCHANT);
        u.addProperty("masterAcct", "");
        u.addProperty("agentAcct", "");
        u.addProperty("referCode", "");
        u.addProperty("acctType", 0);
        u.addProperty("loginType", 0);
        u.addProperty("exp", 0);
        u.addProperty("iconFree", 0);
        u.addProperty("headUrl", "f/avatar.png");
        u.addProperty("points", 0);
        u.addProperty("voucher", 0);
        users.put(uid, u);
        return u;
    }

    JsonObject byToken(String t) { return tokens.get(t); }

    /** A new token for the user; older tokens of the user stop working. */
    String login(JsonObject u) {
        tokens.values().removeIf(x -> x == u);
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        u.addProperty("token", t);
        return t;
    }

    JsonObject findUser(Predicate<JsonObject> p) {
        for (JsonObject u : users.values()) if (p.test(u)) return u;
        return null;
    }

    /** IUserInfo of u as viewer sees it: counts from the follow state, the token only for oneself. */
    JsonObject userView(JsonObject u, JsonObject viewer) {
        if (u == null) return null;
        JsonObject v = u.deepCopy();
        String uid = str(u, "userId");
        long followed = follows.stream().filter(k -> k.startsWith(uid + "|")).count();
        long followers = follows.stream().filter(k -> k.endsWith("|" + uid)).count();
        v.addProperty("followed", followed);
        v.addProperty("followers", followers);
        v.addProperty("visitors", rows("visits").stream().filter(r -> str(r, "to").equals(uid)).count());
        v.addProperty("followFlag", viewer != null && follows.contains(str(viewer, "userId") + "|" + uid));
        if (viewer != u) v.addProperty("token", "");
        v.addProperty("headUrl", url(str(u, "headUrl")));
        v.addProperty("background", url(str(u, "background")));
        v.remove("points");
        v.remove("voucher");
        v.remove("device");
        v.remove("pwd");
        return v;
    }

    JsonObject upView(JsonObject up, JsonObject viewer) {
        JsonObject u = users.get(str(up, "user"));
        String id = str(up, "id");
        JsonObject v = new JsonObject();
        v.addProperty("upInfoId", id);
        v.addProperty("upCode", str(up, "user"));
        v.addProperty("upNickname", str(u, "nickName"));
        v.addProperty("fans", focus.stream().filter(k -> k.endsWith("|" + id)).count());
        v.addProperty("upCredential", str(up, "cred"));
        v.addProperty("shortVideos", media.values().stream().filter(m -> str(m, "up").equals(id) && num(m, "mt") == 2).count());
        v.addProperty("longVideos", media.values().stream().filter(m -> str(m, "up").equals(id) && num(m, "mt") != 2).count());
        v.addProperty("weight", 0);
        v.addProperty("recommend", 1);
        v.addProperty("merchantAcct", MERCHANT);
        v.addProperty("focus", viewer != null && focus.contains(str(viewer, "userId") + "|" + id));
        v.addProperty("letters", str(up, "letters"));
        v.addProperty("check", false);
        v.addProperty("upAvatar", url("f/avatar.png"));
        return v;
    }

    // ---- media ----

    JsonObject tagView(String tagId) {
        JsonObject t = seedFind("tags", "id", tagId);
        if (t == null) t = seedFind("labels", "id", tagId);
        JsonObject v = new JsonObject();
        v.addProperty("createAcct", "");
        v.addProperty("createTime", "");
        v.addProperty("hot", t == null ? 0 : num(t, "hot"));
        v.addProperty("mediaType", t == null ? 1 : num(t, "mt"));
        v.addProperty("merchantAcct", MERCHANT);
        v.addProperty("status", 1);
        v.addProperty("tagId", tagId);
        v.addProperty("tagName", t == null ? tagId : str(t, "name"));
        v.addProperty("updateAcct", "");
        v.addProperty("updateTime", "");
        v.addProperty("weight", 0);
        v.addProperty("tagCoverImg", url("f/cover.png"));
        return v;
    }

    JsonArray tagList(JsonObject m) {
        JsonArray a = new JsonArray();
        if (m.has("tags")) for (JsonElement t : m.getAsJsonArray("tags")) a.add(tagView(t.getAsString()));
        return a;
    }

    boolean isVip(JsonObject u) { return u != null && u.get("vipFlag").getAsBoolean(); }

    /** The pay type in the app's codes: 1 free, 2 coins, 3 a user level, any other VIP; free where the seed gives none. */
    static int pay(JsonObject m) { return m.has("pay") ? num(m, "pay") : 1; }

    static boolean vipOnly(int pay) { return pay < 1 || pay > 3; }

    /** Whether the viewer may only preview m: coin media not bought, a level above the viewer's, VIP media for non-VIP users. */
    boolean preview(JsonObject m, JsonObject viewer) { return locked(pay(m), num(m, "lvl"), str(m, "id"), viewer); }

    boolean locked(int pay, int level, String id, JsonObject viewer) {
        String uid = viewer == null ? "" : str(viewer, "userId");
        if (pay == 2) return !bought.contains(uid + "|" + id);
        if (pay == 3) return (viewer == null ? 0 : num(viewer, "expLevel")) < level;
        return vipOnly(pay) && !isVip(viewer);
    }

    int commentCount(String mediaId) {
        return (int) rows("comments").stream().filter(c -> str(c, "mediaId").equals(mediaId)).count();
    }

    JsonObject categoryView(String catId) {
        JsonObject c = seedFind("categories", "id", catId);
        // the parent of a level-3 category (a label) is a category, that of a level-2 one a tab
        JsonObject second = c == null ? null : seedFind("categories", "id", str(c, "parent"));
        JsonObject tab = c == null ? seedFind("tabs", "id", catId) : seedFind("tabs", "id", str(second == null ? c : second, "parent"));
        JsonObject v = new JsonObject();
        v.addProperty("categoryId", catId);
        v.addProperty("categoryLevel", c == null ? 1 : second == null ? 2 : 3);
        v.addProperty("childCount", (int) seedList("categories").asList().stream().filter(x -> str(x.getAsJsonObject(), "parent").equals(catId)).count());
        v.addProperty("firstCategoryId", tab == null ? "" : str(tab, "id"));
        v.addProperty("firstCategoryName", tab == null ? "" : str(tab, "name"));
        v.addProperty("layout", c == null ? 1 : num(c, "layout"));
        v.addProperty("mediaType", c == null ? 1 : num(c, "mt"));
        v.addProperty("merchantAcct", MERCHANT);
        v.addProperty("parentId", c == null ? "0" : str(c, "parent"));
        v.addProperty("position", 0);
        v.addProperty("secondCategoryId", c == null ? "" : str(second == null ? c : second, "id"));
        v.addProperty("secondCategoryName", c == null ? "" : str(second == null ? c : second, "name"));
        v.addProperty("status", 1);
        v.addProperty("thirdCategoryId", second == null ? "" : catId);
        v.addProperty("thirdCategoryName", second == null ? "" : str(c, "name"));
        v.addProperty("weight", 0);
        v.addProperty("createTime", "");
        v.addProperty("updateTime", "");
        v.addProperty("expand", c == null ? "" : str(c, "expand"));
        v.addProperty("check", false);
        v.addProperty("categoryCoverImg", url("f/cover.png"));
        return v;
    }

    /** A ShortVideoItem: the media with the viewer's like, follow and preview state and live counts. */
    JsonObject mediaView(JsonObject m, JsonObject viewer) {
        String id = str(m, "id");
        String uid = viewer == null ? "" : str(viewer, "userId");
        JsonObject up = ups.get(str(m, "up"));
        JsonObject owner = up != null ? users.get(str(up, "user")) : users.get(str(m, "user"));
        String cover = m.has("cover") ? str(m, "cover") : "f/cover.png";
        String video = m.has("video") ? str(m, "video") : "f/video.mp4";
        JsonObject v = new JsonObject();
        v.add("bannerBean", null);
        v.addProperty("categoryId", str(m, "cat"));
        v.addProperty("commentCount", commentCount(id));
        v.addProperty("fakeFavorCount", 0);
        v.addProperty("fakeViewCount", 0);
        v.addProperty("favorCount", num(m, "fav"));
        v.addProperty("goldPayUnit", num(m, "gold"));
        v.addProperty("hasFavor", favors.contains(uid + "|" + id));
        v.addProperty("hasFollow", owner != null && follows.contains(uid + "|" + str(owner, "userId")));
        v.addProperty("mediaId", id);
        v.addProperty("mediaType", num(m, "mt"));
        v.addProperty("merchantAcct", MERCHANT);
        v.addProperty("payType", pay(m));
        v.addProperty("preview", preview(m, viewer));
        v.addProperty("recommend", num(m, "rec"));
        v.addProperty("rewardCount", 0);
        v.add("tagList", tagList(m));
        v.addProperty("top", 0);
        v.add("userInfoPo", userView(owner, viewer));
        v.addProperty("userLevel", num(m, "lvl"));
        JsonObject vd = new JsonObject();
        vd.addProperty("createTime", str(m, "time"));
        vd.addProperty("merchantAcct", MERCHANT);
        vd.addProperty("resourceId", id);
        vd.addProperty("updateTime", str(m, "time"));
        vd.addProperty("videoDescription", str(m, "desc"));
        vd.addProperty("videoDuration", num(m, "dur"));
        vd.addProperty("videoTitle", str(m, "title"));
        vd.addProperty("videoType", num(m, "mt") == 2 ? 2 : 1);
        vd.addProperty("coverWidth", 320);
        vd.addProperty("coverHeight", num(m, "mt") == 2 ? 568 : 180);
        vd.addProperty("weight", 0);
        vd.addProperty("videoUrl", url(video));
        vd.addProperty("videoCoverImg", url(cover));
        v.add("video", vd);
        v.addProperty("viewCount", num(m, "view"));
        JsonObject st = new JsonObject();
        st.addProperty("commentCount", commentCount(id));
        st.addProperty("fakeFavorCount", 0);
        st.addProperty("fakeViewCount", 0);
        st.addProperty("favorCount", num(m, "fav"));
        st.addProperty("mediaId", id);
        st.addProperty("mediaStatId", id);
        st.addProperty("merchantAcct", MERCHANT);
        st.addProperty("rewardCount", 0);
        st.addProperty("viewCount", num(m, "view"));
        v.add("stat", st);
        JsonObject ar = new JsonObject();
        ar.addProperty("articleDescription", str(m, "desc"));
        ar.addProperty("articleVideoType", m.has("pics") ? 0 : 1);
        ar.addProperty("articleTitle", str(m, "title"));
        ar.addProperty("articleType", num(m, "mt") == 7 ? 1 : 2);
        ar.addProperty("auditStatus", 1);
        ar.addProperty("auditTime", str(m, "time"));
        ar.addProperty("content", m.has("content") ? str(m, "content") : str(m, "desc"));
        ar.addProperty("createTime", str(m, "time"));
        ar.addProperty("merchantAcct", MERCHANT);
        ar.addProperty("userAcct", owner == null ? "" : str(owner, "userAcct"));
        ar.addProperty("userId", owner == null ? "" : str(owner, "userId"));
        ar.addProperty("picUrl", m.has("pics") ? str(m, "pics") : "[\"" + url(cover) + "\"]");
        ar.addProperty("videoUrl", url(video));
        ar.addProperty("videoType", num(m, "mt") == 2 ? 2 : 1);
        ar.addProperty("articleVideoDuration", num(m, "dur"));
        ar.addProperty("weight", 0);
        ar.addProperty("articleCoverImg", url(cover));
        ar.addProperty("positionName", str(owner == null ? new JsonObject() : owner, "city"));
        v.add("article", ar);
        v.add("category", categoryView(str(m, "cat")));
        v.add("actor", m.has("actor") ? actorView(m) : null);
        JsonObject pr = m.has("product") ? m.getAsJsonObject("product") : null;
        v.add("product", pr == null ? null : Api.obj("merchantAcct", MERCHANT, "productId", id, "productAndroidUrl", str(pr, "url"),
                "productJumpType", 1, "subscriptId", "", "productName", str(pr, "name"), "productUrl", str(pr, "url"), "productDetail", str(pr, "detail"),
                "subscript", Api.obj("subscriptName", str(pr, "badge"), "subscriptUrl", url("f/cover.png")), "isShowClick", 1, "productIcon", url("f/avatar.png")));
        if (up != null) {
            JsonObject u = upView(up, viewer);
            u.remove("merchantAcct");
            u.remove("letters");
            u.remove("check");
            v.add("upSimpleInfoPo", u);
        } else v.add("upSimpleInfoPo", null);
        v.addProperty("check", false);
        v.addProperty("isSync", num(m, "sync"));
        return v;
    }

    private JsonObject actorView(JsonObject m) {
        JsonObject a = m.getAsJsonObject("actor").deepCopy();
        a.addProperty("actorId", str(m, "id"));
        a.addProperty("actorName", str(m, "title"));
        a.addProperty("actorServiceDetail", str(m, "desc"));
        a.addProperty("actorPicUrl", "[\"" + url("f/cover.png") + "\"]");
        a.addProperty("actorCoverImg", url("f/cover.png"));
        a.addProperty("actorVideoUrl", url("f/video.mp4"));
        a.addProperty("merchantAcct", MERCHANT);
        a.addProperty("createTime", str(m, "time"));
        a.addProperty("publishTime", str(m, "time"));
        a.addProperty("updateTime", str(m, "time"));
        a.addProperty("unlockNum", (int) bought.stream().filter(k -> k.endsWith("|" + str(m, "id"))).count());
        JsonArray project = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("code", str(m, "id") + "-p");
        p.addProperty("goldPayUnit", num(m, "gold"));
        p.addProperty("merchantAcct", MERCHANT);
        p.addProperty("name", str(m, "title"));
        p.addProperty("payType", pay(m));
        p.addProperty("purchaseTimes", 0);
        p.addProperty("status", 1);
        p.addProperty("type", 1);
        p.addProperty("userLevel", num(m, "lvl"));
        project.add(p);
        JsonObject type = new JsonObject();
        type.add("project", project);
        a.add("type", type);
        for (String k : new String[] {"agent", "agentId", "createAcct", "expand", "publishStatus", "updateAcct", "actorContact", "actorStyle", "weight", "actorServiceTime", "cup"})
            if (!a.has(k)) a.addProperty(k, "");
        for (String k : new String[] {"finishOrderNum", "totalOrderNum", "fakeOrderNum", "status", "startPayPrice", "actorAge", "actorHeight"})
            if (!a.has(k)) a.addProperty(k, 0);
        return a;
    }

    JsonObject bannerView(JsonObject b) {
        JsonObject v = new JsonObject();
        v.addProperty("bannerCode", str(b, "code"));
        v.addProperty("bannerName", str(b, "name"));
        v.addProperty("bannerImageUrl", url("f/cover.png"));
        v.addProperty("remark", str(b, "name"));
        v.addProperty("jumpType", num(b, "jump"));
        v.addProperty("jumpUrl", str(b, "url"));
        return v;
    }

    JsonObject versionFile() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add("data", seed.get("version"));
        return o;
    }

    byte[] file(String name) { return files.get(name); }

    /** Width and height of a served PNG at this path, else 0 and 0. */
    int[] pngSize(String path) {
        byte[] b = path.startsWith("/f/") ? files.get(path.substring(3)) : null;
        if (b == null || b.length < 24 || b[1] != 'P') return new int[] {0, 0};
        java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(b);
        return new int[] {bb.getInt(16), bb.getInt(20)};
    }

    /** Keeps an uploaded file; returns its path under the base URL. */
    String keep(String fileName, byte[] bytes) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".bin";
        String name = "u" + id() + ext.replaceAll("[^.A-Za-z0-9]", "");
        files.put(name, bytes);
        return "f/" + name;
    }
}
