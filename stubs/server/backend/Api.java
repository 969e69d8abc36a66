// Stand-in for the backend's HTTP API: the paths of ApiService, VideoApi, SquareApi and UploadApi.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Api {
    static final Object NOT_FOUND = new Object();
    interface H { Object on(Req r); }

    private final Store st;
    private final Map<String, H> routes = new HashMap<>();
    private final Random random = new Random();
    final Map<String, String> sms = new java.util.concurrent.ConcurrentHashMap<>();

    Api(Store st) {
        this.st = st;
        account();
        media();
        square();
        social();
        comics();
        activity();
        billing();
        upload();
    }

    Object call(Req r) {
        H h = routes.get(r.path);
        return h == null ? NOT_FOUND : h.on(r);
    }

    private void on(String path, H h) { routes.put(path, h); }

    // ---- helpers ----

    static String s(JsonObject o, String k) { return Store.str(o, k); }

    static int n(JsonObject o, String k) { return Store.num(o, k); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], BackendServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** One page of items by the request's page and size; dataList, total, hasNext and totalElements. */
    static JsonObject page(List<? extends JsonElement> items, Req r) {
        int no = Math.max(1, r.i("pageNo", r.i("pageIdx", r.i("currentPage", 1))));
        int size = r.i("pageSize", r.i("maxResults", 10));
        if (size <= 0) size = 10;
        int from = Math.min(items.size(), (no - 1) * size), to = Math.min(items.size(), from + size);
        JsonArray a = new JsonArray();
        for (JsonElement e : items.subList(from, to)) a.add(e);
        return obj("dataList", a, "total", items.size(), "hasNext", to < items.size(), "totalElements", String.valueOf(items.size()), "last", to >= items.size());
    }

    static boolean has(String text, String kw) { return kw == null || kw.isEmpty() || (text != null && text.toLowerCase().contains(kw.toLowerCase())); }

    private String uid(JsonObject u) { return u == null ? "" : s(u, "userId"); }

    private int config(String key, int def) {
        try { return Integer.parseInt(s(st.seed.getAsJsonObject("config"), key)); } catch (Exception e) { return def; }
    }

    private int coins(JsonObject u) { return (int) Double.parseDouble(s(u, "coinBalance")); }

    /** Needs this many coins; the stand-in never credits coins, so any price above the balance answers 5100. */
    private void pay(JsonObject u, int price) {
        if (price <= 0) return;
        if (coins(u) < price) throw new ApiError(5100, "金币不足");
        u.addProperty("coinBalance", String.valueOf(coins(u) - price));
    }

    private void message(String toUid, String type, JsonObject from, String refer, String text) {
        if (toUid.isEmpty() || toUid.equals(uid(from))) return;
        st.rows("messages").add(obj("to", toUid, "type", type, "read", false, "fromUserId", uid(from), "nickname", s(from, "nickName"),
                "headUrl", st.url(s(from, "headUrl")), "expLevel", n(from, "expLevel"), "referId", refer, "contentText", text,
                "contentImg", st.url("f/cover.png"), "createTime", Store.now()));
    }

    private void action(JsonObject u, String type) {
        st.rows("actions").add(obj("user", uid(u), "type", type, "date", Store.today()));
    }

    private JsonObject mediaOr404(String id) {
        JsonObject m = st.media.get(id);
        if (m == null) throw new ApiError(500, "内容不存在");
        return m;
    }

    private List<JsonObject> medias(Predicate<JsonObject> p) {
        return st.media.values().stream().filter(p).collect(Collectors.toList());
    }

    private List<JsonElement> views(List<JsonObject> ms, JsonObject viewer) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject m : ms) out.add(st.mediaView(m, viewer));
        return out;
    }

    private boolean blocked(JsonObject viewer, JsonObject m) {
        if (viewer == null) return false;
        JsonObject up = st.ups.get(s(m, "up"));
        String owner = up != null ? s(up, "user") : s(m, "user");
        return st.rows("blacks").stream().anyMatch(b -> s(b, "from").equals(uid(viewer)) && s(b, "blackUserId").equals(owner));
    }

    private static Comparator<JsonObject> order(String orderType) {
        String o = orderType == null ? "" : orderType.toUpperCase();
        if (o.contains("HOT") || o.contains("VIEW") || o.contains("PLAY")) return Comparator.comparingInt((JsonObject m) -> n(m, "view")).reversed();
        if (o.contains("FAV") || o.contains("LIKE")) return Comparator.comparingInt((JsonObject m) -> n(m, "fav")).reversed();
        return Comparator.comparing((JsonObject m) -> s(m, "time")).reversed();
    }

    private String b64(String s) { return Base64.getEncoder().encodeToString(s.getBytes()); }

    // ---- account: login, profile, follows, blacklist, messages, questions ----

    private JsonObject logged(JsonObject u) {
        st.login(u);
        return st.userView(u, u);
    }

    private JsonObject deviceLogin(Req r) {
        String dev = r.device();
        JsonObject u = dev.isEmpty() ? null : st.findUser(x -> s(x, "device").equals(dev));
        if (u == null) {
            u = st.newUser(st.id(), "游客");
            u.addProperty("nickName", "游客" + s(u, "userId"));
            u.addProperty("device", dev);
            u.addProperty("loginType", 1);
            u.addProperty("createTime", Store.now());
        }
        return u;
    }

    private void checkSms(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(sms.get(mobile))) throw new ApiError(500, "验证码错误");
        sms.remove(mobile);
    }

    private void account() {
        on("cluser/c/user/mac/login", r -> {
            JsonObject u = deviceLogin(r);
            JsonObject info = logged(u);
            return obj("token", s(u, "token"), "infoPo", info);
        });
        on("cluser/c/user/mac/onlyLogin", r -> { JsonObject u = deviceLogin(r); st.login(u); return s(u, "token"); });
        on("cluser/c/user/sms/code", r -> {
            String mobile = r.s("mobile", "");
            if (!mobile.matches("\\+?[0-9]{5,15}")) throw new ApiError(500, "手机号格式错误");
            String code = String.valueOf(100000 + random.nextInt(900000));
            sms.put(mobile, code);
            // Nothing sends a text message: the code is only printed to standard output and kept
            // in sms until checkSms consumes it, so a phone login, bind or password reset needs
            // that printed line.
            System.out.println("backend: sms code for " + mobile + " is " + code);
            return null;
        });
        on("cluser/c/user/phone/login", r -> {
            String mobile = r.s("mobile");
            checkSms(mobile, r.s("code"));
            JsonObject u = st.findUser(x -> s(x, "phoneNumber").equals(mobile));
            if (u == null) {
                u = st.newUser(st.id(), "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
                u.addProperty("phoneNumber", mobile);
                u.addProperty("loginType", 2);
            }
            return logged(u);
        });
        on("user/login/account/v1", r -> {
            String acct = r.s("userAcct", "");
            JsonObject u = st.findUser(x -> s(x, "userAcct").equals(acct));
            if (u == null) throw new ApiError(500, "账号不存在");
            return logged(u);
        });
        on("user/login/bind/v1", r -> {
            JsonObject me = r.me();
            String acct = r.s("userAcct", "");
            if (acct.length() < 4) throw new ApiError(500, "账号至少4位");
            JsonObject other = st.findUser(x -> s(x, "userAcct").equals(acct));
            if (other != null && other != me) throw new ApiError(500, "账号已存在");
            me.addProperty("userAcct", acct);
            me.addProperty("pwd", r.s("password", ""));
            me.addProperty("acctType", r.i("type", 0));
            return null;
        });
        on("cluser/c/user/bind/phone", r -> {
            JsonObject me = r.me();
            String mobile = r.s("mobile");
            checkSms(mobile, r.s("code"));
            JsonObject other = st.findUser(x -> s(x, "phoneNumber").equals(mobile));
            if (other != null && other != me) throw new ApiError(500, "手机号已绑定其他账号");
            me.addProperty("phoneNumber", mobile);
            return null;
        });
        on("user/mobile/reset/password/v1", r -> {
            String mobile = r.s("mobile");
            checkSms(mobile, r.s("code"));
            JsonObject u = st.findUser(x -> s(x, "phoneNumber").equals(mobile));
            if (u == null) throw new ApiError(500, "手机号未绑定");
            u.addProperty("pwd", r.s("password", ""));
            return null;
        });
        on("user/loginOut/v1", r -> { JsonObject me = r.me(); st.tokens.values().removeIf(x -> x == me); return null; });
        on("user/cancellation/v1", r -> {
            JsonObject me = r.me();
            st.tokens.values().removeIf(x -> x == me);
            st.users.remove(uid(me));
            return null;
        });
        on("cluser/c/user/info/get", r -> st.userView(r.me(), r.me()));
        on("cluser/c/user/info/other", r -> {
            JsonObject u = st.users.get(r.s("userId", ""));
            if (u == null) throw new ApiError(500, "用户不存在");
            JsonObject me = r.user();
            if (me != null && me != u) st.rows("visits").add(obj("from", uid(me), "to", uid(u), "time", Store.now()));
            return st.userView(u, me);
        });
        on("user/centerUserInfo/code/v1", r -> {
            String code = r.s("code", "");
            JsonObject u = st.findUser(x -> s(x, "shareCode").equals(code));
            if (u == null) throw new ApiError(500, "用户不存在");
            return st.userView(u, r.user());
        });
        on("cluser/c/user/info/update", r -> {
            JsonObject me = r.me();
            for (String k : new String[] {"headUrl", "signature", "nickName"}) {
                String v = r.s(k);
                if (v != null) me.addProperty(k, v.startsWith(st.base) ? v.substring(st.base.length()) : v);
            }
            return null;
        });
        on("user/update/background/v1", r -> {
            String v = r.s("background", "");
            r.me().addProperty("background", v.startsWith(st.base) ? v.substring(st.base.length()) : v);
            return null;
        });
        on("cluser/c/user/info/exp", r -> {
            JsonObject me = r.me();
            return obj("level", n(me, "expLevel"), "currentExp", n(me, "exp"), "end", (n(me, "expLevel") + 1) * 100);
        });
        on("cluser/c/user/label/update", r -> {
            r.me().add("labels", r.body.get("userLabels"));
            return null;
        });
        on("cluser/c/user/chat/info", r -> {
            String t = s(r.me(), "token");
            String ws = st.base.replace("http://", "ws://") + "ws?token=" + t;
            return obj("roomUrl", st.base + "room?token=" + b64(t), "csUrl", st.base + "cs?token=" + b64(t), "wsUrl", ws);
        });
        on("cluser/c/follow", r -> {
            JsonObject me = r.me();
            String to = r.s("userId", "");
            if (!st.users.containsKey(to) || to.equals(uid(me))) throw new ApiError(500, "用户不存在");
            String k = uid(me) + "|" + to;
            if (!st.follows.remove(k)) {
                st.follows.add(k);
                message(to, "follower", me, uid(me), "关注了你");
            }
            return st.follows.contains(k);
        });
        on("cluser/c/follow/followed/page", r -> {
            JsonObject me = r.me();
            List<JsonElement> l = st.follows.stream().filter(k -> k.startsWith(uid(me) + "|"))
                    .map(k -> (JsonElement) st.userView(st.users.get(k.split("\\|")[1]), me)).filter(x -> x != null).collect(Collectors.toList());
            return page(l, r);
        });
        on("cluser/c/follow/follower/page", r -> {
            JsonObject me = r.me();
            List<JsonElement> l = st.follows.stream().filter(k -> k.endsWith("|" + uid(me)))
                    .map(k -> (JsonElement) st.userView(st.users.get(k.split("\\|")[0]), me)).filter(x -> x != null).collect(Collectors.toList());
            return page(l, r);
        });
        on("user/visit/record/v1", r -> {
            JsonObject me = r.me();
            Map<String, JsonElement> seen = new LinkedHashMap<>();
            List<JsonObject> v = new ArrayList<>(st.rows("visits"));
            Collections.reverse(v);
            for (JsonObject x : v)
                if (s(x, "to").equals(uid(me)) && st.users.containsKey(s(x, "from")) && !seen.containsKey(s(x, "from")))
                    seen.put(s(x, "from"), obj("isFollow", st.follows.contains(uid(me) + "|" + s(x, "from")), "userVO", st.userView(st.users.get(s(x, "from")), me)));
            return page(new ArrayList<>(seen.values()), r);
        });
        on("data/black/v1", r -> {
            JsonObject me = r.me();
            String to = r.s("blackUserId", "");
            st.rows("blacks").removeIf(b -> s(b, "from").equals(uid(me)) && s(b, "blackUserId").equals(to));
            if (!"false".equals(r.s("status"))) {
                if (!st.users.containsKey(to)) throw new ApiError(500, "用户不存在");
                st.rows("blacks").add(obj("from", uid(me), "blackUserId", to, "type", r.i("type", 1), "createTime", Store.now(), "id", Integer.parseInt(st.id())));
            }
            return null;
        });
        on("data/black/list/v1", r -> {
            JsonObject me = r.me();
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject b : st.rows("blacks"))
                if (s(b, "from").equals(uid(me)))
                    l.add(obj("blackUserId", s(b, "blackUserId"), "createTime", s(b, "createTime"), "fromUserId", Integer.parseInt(uid(me)), "id", n(b, "id"),
                            "shieldId", Integer.parseInt(s(b, "blackUserId")), "type", n(b, "type"), "userVO", st.userView(st.users.get(s(b, "blackUserId")), me), "statusFlag", true));
            return page(l, r);
        });
        on("data/user/report/room/v1", r -> {
            JsonObject rep = r.body.deepCopy();
            rep.addProperty("reporter", uid(r.me()));
            rep.addProperty("id", st.id());
            rep.addProperty("createTime", Store.now());
            st.rows("reports").add(rep);
            return s(rep, "id");
        });
        on("msg/msg/home/v1", r -> {
            JsonObject me = r.me();
            Predicate<String> unread = t -> st.rows("messages").stream().anyMatch(m -> s(m, "to").equals(uid(me)) && s(m, "type").equals(t) && !m.get("read").getAsBoolean());
            // question and sysMSg are fixed at false here, whatever the question rows or the
            // seed's notices hold; only the comments, follower, like and reward flags come from
            // the message rows.
            return obj("question", false, "comments", unread.test("comments"), "follower", unread.test("follower"), "like", unread.test("like"),
                    "sysMSg", false, "reward", unread.test("reward"));
        });
        on("cluser/c/message/page", r -> {
            JsonObject me = r.me();
            String type = r.s("type", "");
            List<JsonElement> l = new ArrayList<>();
            for (int i = st.rows("messages").size() - 1; i >= 0; i--) {
                JsonObject m = st.rows("messages").get(i);
                if (s(m, "to").equals(uid(me)) && (type.isEmpty() || s(m, "type").equalsIgnoreCase(type))) {
                    m.addProperty("read", true);
                    l.add(m);
                }
            }
            // the system notices, as rows of the notice list
            if (type.equalsIgnoreCase("notice"))
                for (JsonElement e : st.seedList("notices")) {
                    JsonObject n = e.getAsJsonObject();
                    l.add(obj("fromUserId", "", "nickname", s(n, "title"), "headUrl", "", "expLevel", 0, "referId", s(n, "id"),
                            "contentText", s(n, "content"), "contentImg", "", "createTime", s(n, "createTime")));
                }
            return page(l, r);
        });
        on("msg/getSysMsgList/v1", r -> page(new ArrayList<>(st.seedList("notices").asList()), r));
        on("user/user/tencent/account/import/v1", r -> { r.me().addProperty("imImported", r.s("code", "")); return null; });
        on("data/work/order/submit/v1", r -> {
            JsonObject me = r.me();
            String text = r.s("userProblem", "").trim();
            if (text.isEmpty()) throw new ApiError(500, "请填写问题");
            int parent = r.i("parentId", 0);
            int no = Integer.parseInt(st.id());
            JsonObject q = obj("user", uid(me), "orderNo", no, "parentId", parent == 0 ? no : parent, "userProblem", text,
                    "userImages", r.body.get("images"), "submitTime", Store.now(), "nikeName", s(me, "nickName"), "userid", Integer.parseInt(uid(me)),
                    "customerId", 0, "customerProblem", "", "replyTime", "", "customerImages", new JsonArray(), "readStatus", 1);
            st.rows("questions").add(q);
            return no;
        });
        on("data/work/order/list/v1", r -> {
            JsonObject me = r.me();
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject q : st.rows("questions"))
                if (s(q, "user").equals(uid(me)) && n(q, "orderNo") == n(q, "parentId")) l.add(q);
            Collections.reverse(l);
            return page(l, r);
        });
        on("data/work/order/v1", r -> {
            JsonObject me = r.me();
            int parent = r.i("parentId", 0);
            return st.rows("questions").stream().filter(q -> s(q, "user").equals(uid(me)) && n(q, "parentId") == parent).collect(Collectors.toList());
        });
        on("data/work/order/read/v1", r -> {
            JsonObject me = r.me();
            // Nothing in this class writes a reply to a question or sets its readStatus to 0,
            // since every row is created with 1, so this answers 1 unless the Store's rows were
            // filled elsewhere.
            boolean unread = st.rows("questions").stream().anyMatch(q -> s(q, "user").equals(uid(me)) && n(q, "readStatus") == 0);
            return obj("readStatus", unread ? 0 : 1);
        });
        on("system/cdnline/getCdnLineByMerAcct", r -> {
            JsonArray a = new JsonArray();
            // Every CDN line named in the seed answers with this server's own base as its cdnLine,
            // so whichever line the app picks, its requests come back here.
            for (JsonElement e : st.seedList("lines")) a.add(obj("cdnName", e.getAsString(), "cdnLine", st.base, "time", 0));
            return a;
        });
        on("system/appversion/userGetLastAppVersion", r -> {
            JsonObject v = st.seed.getAsJsonObject("version");
            return newer(s(v, "version"), r.s("versionName", "")) ? v : null;
        });
        on("system/dict/list", r -> {
            JsonObject c = st.seed.getAsJsonObject("config"), out = new JsonObject();
            JsonElement keys = r.body.get("keys");
            if (keys != null && keys.isJsonArray())
                for (JsonElement k : keys.getAsJsonArray()) if (c.has(k.getAsString())) out.add(k.getAsString(), c.get(k.getAsString()));
            return out;
        });
        on("system/dict/get", r -> {
            String k = r.s("type", "");
            return obj("type", k, "value", s(st.seed.getAsJsonObject("config"), k));
        });
        on("system/country/list", r -> st.seedList("countries"));
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int parse(String s) {
        try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; }
    }

    // ---- media: videos, categories, tags, banners, comments, likes, creators ----

    private JsonObject tabView(JsonObject t) {
        JsonObject v = st.categoryView(s(t, "id"));
        v.addProperty("firstCategoryName", s(t, "name"));
        v.addProperty("expand", s(t, "expand"));
        v.addProperty("checkPic", 0);
        v.addProperty("pic", 0);
        v.addProperty("showRed", false);
        // The icons, covers and previews in these views are one of the same few files under f/
        // (cover.png, avatar.png, video.mp4) for every item, not an image of the item itself.
        v.addProperty("clickOnIcon", st.url("f/avatar.png"));
        v.addProperty("clickOutIcon", st.url("f/cover.png"));
        return v;
    }

    private JsonObject labelView(JsonObject l) {
        return obj("hot", n(l, "hot"), "top", 0, "tagId", s(l, "id"), "tagName", s(l, "name"), "labelUrl", st.url("f/cover.png"),
                "origin", 0, "removeNote", "", "sortNo", 0, "status", 1, "traditionalLabelName", s(l, "name"), "type", n(l, "type"),
                "check", false, "tagCoverImg", st.url("f/cover.png"));
    }

    private List<JsonElement> labels(Predicate<JsonObject> p) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : st.seedList("labels")) if (p.test(e.getAsJsonObject())) l.add(labelView(e.getAsJsonObject()));
        return l;
    }

    private JsonObject commentView(JsonObject c, JsonObject viewer) {
        JsonArray child = new JsonArray();
        for (JsonObject x : st.rows("comments"))
            if (s(x, "parentId").equals(s(c, "commentId"))) child.add(commentView(x, viewer));
        JsonObject u = st.users.get(s(c, "user"));
        return obj("commentId", s(c, "commentId"), "rootCommentId", s(c, "rootCommentId"), "content", s(c, "content"),
                "userAcct", u == null ? "" : s(u, "userAcct"), "createTime", s(c, "createTime"), "mediaId", s(c, "mediaId"),
                "parentId", s(c, "parentId"), "child", child, "userInfoPo", st.userView(u, viewer));
    }

    private List<JsonElement> comments(String mediaId, JsonObject viewer) {
        List<JsonElement> l = new ArrayList<>();
        List<JsonObject> all = st.rows("comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i);
            if (s(c, "mediaId").equals(mediaId) && s(c, "parentId").isEmpty()) l.add(commentView(c, viewer));
        }
        return l;
    }

    private void media() {
        on("media/category/listAllCategory", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seedList("tabs")) a.add(tabView(e.getAsJsonObject()));
            return a;
        });
        on("media/category/listAllByParentId", r -> {
            String parent = r.s("parentId", "");
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seedList("categories"))
                if (s(e.getAsJsonObject(), "parent").equals(parent)) a.add(st.categoryView(s(e.getAsJsonObject(), "id")));
            return a;
        });
        on("media/category/getCategoryById", r -> st.categoryView(r.s("id", "")));
        on("media/recommend/list", r -> {
            String parent = r.s("id", "");
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seedList("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!s(c, "parent").equals(parent)) continue;
                List<JsonObject> ms = medias(m -> s(m, "cat").equals(s(c, "id")) && !blocked(r.user(), m));
                a.add(obj("categoryName", s(c, "name"), "categoryId", s(c, "id"), "mediaType", n(c, "mt"), "style", n(c, "layout"),
                        "categoryLevel", 2, "mediaList", views(ms.subList(0, Math.min(6, ms.size())), r.user())));
            }
            return a;
        });
        on("media/tagCategory/tree", r -> {
            int mt = r.i("mediaType", 0);
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seedList("tagCats")) {
                JsonObject c = e.getAsJsonObject();
                if (mt != 0 && n(c, "mt") != mt) continue;
                JsonArray child = new JsonArray();
                for (JsonElement t : c.getAsJsonArray("child"))
                    child.add(obj("tagCategoryId", t.getAsString(), "tagCategoryName", s(st.tagView(t.getAsString()), "tagName")));
                a.add(obj("tagCategoryId", s(c, "id"), "tagCategoryName", s(c, "name"), "child", child, "check", false));
            }
            return a;
        });
        on("media/video/screen", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seedList("tags")) a.add(obj("labelName", s(e.getAsJsonObject(), "name"), "labelUrl", st.url("f/cover.png")));
            return a;
        });
        on("media/label/video", r -> labels(l -> n(l, "type") == 1));
        on("media/label/dynamic", r -> labels(l -> n(l, "type") == 2));
        on("social/label/list", r -> labels(l -> n(l, "type") == 2));
        on("media/label/squareHot", r -> labels(l -> n(l, "hot") == 1));
        on("media/label/popular", r -> {
            JsonObject p = page(labels(l -> true), r);
            JsonArray names = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("dataList")) names.add(obj("labelName", s(e.getAsJsonObject(), "tagName")));
            p.add("dataList", names);
            return p;
        });
        on("system/bannersetting/getBanner", r -> {
            String pos = r.s("positionCode", "");
            String cat = r.s("categoryId");
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seedList("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (s(b, "pos").equals(pos) && (cat == null || !b.has("cat") || s(b, "cat").equals(cat))) a.add(st.bannerView(b));
            }
            return a;
        });
        on("system/bannersetting/clickBanner", r -> {
            JsonObject b = st.seedFind("banners", "code", r.s("contentId", ""));
            if (b == null) throw new ApiError(500, "广告不存在");
            b.addProperty("clicks", n(b, "clicks") + 1);
            return n(b, "clicks");
        });
        on("system/product/click", r -> {
            JsonObject m = mediaOr404(r.s("id", ""));
            m.addProperty("clicks", n(m, "clicks") + 1);
            return n(m, "clicks");
        });
        on("media/video/detail", r -> st.mediaView(mediaOr404(r.s("mediaId", "")), r.user()));
        on("social/dynamic/detail", r -> st.mediaView(mediaOr404(r.s("mediaId", "")), r.user()));
        on("media/video/play", r -> {
            JsonObject m = mediaOr404(r.s("mediaId", ""));
            m.addProperty("view", n(m, "view") + 1);
            if (r.user() != null) action(r.user(), "view");
            return n(m, "view");
        });
        on("media/video/progress", r -> {
            JsonObject me = r.me();
            String id = r.s("mediaId", "");
            mediaOr404(id);
            st.rows("history").removeIf(h -> s(h, "user").equals(uid(me)) && s(h, "mediaId").equals(id));
            st.rows("history").add(obj("user", uid(me), "mediaId", id, "progress", r.i("progress", 0), "time", Store.now()));
            return null;
        });
        on("media/video/history", r -> {
            int history = r.i("history", 0), type = r.i("type", 0);
            JsonObject me = r.me();
            List<JsonObject> ms = new ArrayList<>();
            if (history == 1) {
                List<JsonObject> h = new ArrayList<>(st.rows("history"));
                Collections.reverse(h);
                for (JsonObject x : h)
                    if (s(x, "user").equals(uid(me)) && st.media.containsKey(s(x, "mediaId"))) {
                        JsonObject m = st.media.get(s(x, "mediaId"));
                        if (ofType(m, type)) ms.add(m);
                    }
            } else ms = medias(m -> st.bought.contains(uid(me) + "|" + s(m, "id")) && ofType(m, type));
            return page(views(ms, r.user()), r);
        });
        on("media/video/search", r -> {
            String kw = r.s("searchKeyword", "");
            int mt = r.i("mediaType", 0);
            List<JsonObject> ms = medias(m -> (mt == 0 || n(m, "mt") == mt) && !blocked(r.user(), m) && matches(m, kw));
            if (r.user() != null && !kw.isEmpty()) st.rows("searches").add(obj("user", uid(r.user()), "kw", kw));
            return page(views(ms, r.user()), r);
        });
        on("media/video/hot", r -> page(views(sorted(medias(m -> n(m, "mt") <= 2 && !blocked(r.user(), m)), "HOT"), r.user()), r));
        on("media/video/new", r -> page(views(sorted(medias(m -> n(m, "mt") <= 2 && !blocked(r.user(), m)), "NEW"), r.user()), r));
        on("media/video/random", r -> {
            int mt = r.i("mediaType", 0);
            String cat = r.s("categoryId", "");
            List<JsonObject> ms = medias(m -> (mt == 0 || n(m, "mt") == mt) && (cat.isEmpty() || s(m, "cat").equals(cat)) && !blocked(r.user(), m));
            Collections.shuffle(ms, random);
            return page(views(ms, r.user()), r);
        });
        on("media/video/specialArea", r -> {
            int type = r.i("type", 0);
            return page(views(medias(m -> n(m, "pay") == type && n(m, "mt") <= 2), r.user()), r);
        });
        on("media/list", r -> {
            String cat = r.s("categoryId", ""), userId = r.s("userId", ""), kw = r.s("searchType", "");
            int mt = r.i("mediaType", 0), pay = r.i("payType", -1);
            JsonElement items = r.body.get("searchItem");
            List<String> tags = new ArrayList<>();
            if (items != null && items.isJsonArray()) for (JsonElement e : items.getAsJsonArray()) tags.add(e.getAsString());
            // without a category, 5 and 6 (the 博主 page's long and short videos) list the creators' videos as
            // media/uploader/search counts them; the navigation asks for its sites as 6 of a category
            boolean ups = (mt == 5 || mt == 6) && cat.isEmpty();
            List<JsonObject> ms = medias(m -> (ups ? st.ups.containsKey(s(m, "up")) && ofType(m, mt) : mt == 0 || n(m, "mt") == mt)
                    && (pay < 0 || Store.pay(m) == pay)
                    && (cat.isEmpty() || s(m, "cat").equals(cat) || s(st.categoryView(s(m, "cat")), "firstCategoryId").equals(cat))
                    && (userId.isEmpty() || owner(m).equals(userId)) && !blocked(r.user(), m)
                    && tagsMatch(m, tags));
            return page(views(sorted(ms, r.s("orderType", kw)), r.user()), r);
        });
        on("media/uploader/search", r -> {
            String up = r.s("upInfoId", "");
            int mt = r.i("mediaType", 0);
            List<JsonObject> ms = medias(m -> s(m, "up").equals(up) && ofType(m, mt));
            return page(views(sorted(ms, r.s("orderType", "")), r.user()), r);
        });
        on("media/video/buy", r -> {
            JsonObject me = r.me();
            JsonObject m = mediaOr404(r.s("mediaId", ""));
            String k = uid(me) + "|" + s(m, "id");
            if (st.bought.contains(k)) return null;
            if (Store.vipOnly(Store.pay(m)) && !st.isVip(me)) throw new ApiError(500, "需要开通会员");
            pay(me, n(m, "gold"));
            st.bought.add(k);
            return null;
        });
        on("media/favor/add", r -> {
            JsonObject me = r.me();
            JsonObject m = mediaOr404(r.s("mediaId", ""));
            String k = uid(me) + "|" + s(m, "id");
            boolean now = !st.favors.remove(k);
            if (now) {
                st.favors.add(k);
                action(me, "favor");
                message(owner(m), "like", me, s(m, "id"), "赞了你的作品");
            }
            m.addProperty("fav", Math.max(0, n(m, "fav") + (now ? 1 : -1)));
            return now;
        });
        on("data/video/like/v1", r -> {
            JsonObject me = r.me();
            int mt = r.i("mediaType", 0);
            List<JsonObject> ms = medias(m -> st.favors.contains(uid(me) + "|" + s(m, "id")) && ofType(m, mt));
            return page(views(ms, me), r);
        });
        on("media/listCommentByMediaId", r -> page(comments(r.s("mediaId", ""), r.user()), r));
        on("social/dynamic/comment/page", r -> page(comments(r.s("dynamicId", ""), r.user()), r));
        on("media/comment/add", r -> {
            JsonObject me = r.me();
            JsonObject m = mediaOr404(r.s("mediaId", ""));
            String text = r.s("content", "").trim();
            if (text.isEmpty()) throw new ApiError(500, "评论内容不能为空");
            if (n(me, "expLevel") < config("Commentlevel", 0) && !st.isVip(me)) throw new ApiError(500, "等级不足，无法评论");
            String parent = r.s("parentId", "");
            JsonObject p = parent.isEmpty() ? null : st.rows("comments").stream().filter(c -> s(c, "commentId").equals(parent)).findFirst().orElse(null);
            if (!parent.isEmpty() && p == null) throw new ApiError(500, "评论不存在");
            String id = st.id();
            st.rows("comments").add(obj("commentId", id, "rootCommentId", p == null ? id : (s(p, "rootCommentId").isEmpty() ? parent : s(p, "rootCommentId")),
                    "parentId", parent, "mediaId", s(m, "id"), "content", text, "ext", r.s("ext", ""), "user", uid(me), "createTime", Store.now()));
            action(me, "comment");
            message(p == null ? owner(m) : s(p, "user"), "comments", me, s(m, "id"), text);
            return id;
        });
        on("social/dynamic/comment/num/v1", r -> obj("commentNum", st.commentCount(r.s("dynamicId", ""))));
        on("content/video/comment/num/v1", r -> obj("commentNum", st.commentCount(r.s("videoId", ""))));
        on("media/delContribution", r -> {
            JsonObject me = r.me();
            JsonObject m = mediaOr404(r.s("mediaId", ""));
            if (!owner(m).equals(uid(me))) throw new ApiError(500, "只能删除自己的作品");
            st.media.remove(s(m, "id"));
            return null;
        });
        on("uploader/user/upInfoList", r -> st.ups.values().stream().map(u -> st.upView(u, r.user())).collect(Collectors.toList()));
        on("uploader/user/userGetUpByPage", r -> page(st.ups.values().stream().filter(u -> st.focus.contains(uid(r.me()) + "|" + s(u, "id"))).map(u -> (JsonElement) st.upView(u, r.user())).collect(Collectors.toList()), r));
        on("uploader/user/upInfo", r -> {
            String id = r.s("userId", "");
            JsonObject up = st.ups.get(id);
            if (up == null) up = st.ups.values().stream().filter(u -> s(u, "user").equals(id)).findFirst().orElse(null);
            if (up == null) throw new ApiError(500, "创作者不存在");
            return st.upView(up, r.user());
        });
        on("uploader/user/userFocusUp", r -> {
            JsonObject me = r.me();
            String id = r.s("upInfoId", "");
            if (!st.ups.containsKey(id)) throw new ApiError(500, "创作者不存在");
            String k = uid(me) + "|" + id;
            if (!st.focus.remove(k)) st.focus.add(k);
            return "success";
        });
    }

    private String owner(JsonObject m) {
        JsonObject up = st.ups.get(s(m, "up"));
        return up != null ? s(up, "user") : s(m, "user");
    }

    /** Whether m is of the app's mediaType mt: 0 any, 5 and 6 (MediaType's UP_VIDEO, UP_SHORT_VIDEO) a long and a short video. */
    private static boolean ofType(JsonObject m, int mt) {
        return mt == 0 || n(m, "mt") == mt || (mt == 5 && n(m, "mt") == 1) || (mt == 6 && n(m, "mt") == 2);
    }

    private boolean matches(JsonObject m, String kw) {
        if (kw == null || kw.isEmpty()) return true;
        if (has(s(m, "title"), kw) || has(s(m, "desc"), kw)) return true;
        for (JsonElement t : st.tagList(m)) if (has(s(t.getAsJsonObject(), "tagName"), kw)) return true;
        JsonObject o = st.users.get(owner(m));
        return o != null && has(s(o, "nickName"), kw);
    }

    private boolean tagsMatch(JsonObject m, List<String> tags) {
        for (String t : tags) {
            if (t.isEmpty()) continue;
            boolean hit = false;
            for (JsonElement x : st.tagList(m)) {
                JsonObject tag = x.getAsJsonObject();
                if (s(tag, "tagId").equals(t) || s(tag, "tagName").equals(t)) hit = true;
            }
            if (!hit) return false;
        }
        return true;
    }

    private static List<JsonObject> sorted(List<JsonObject> ms, String orderType) {
        ms.sort(order(orderType));
        return ms;
    }

    // ---- square: posts, pa listings, events ----

    private void square() {
        on("social/dynamic/publish", r -> {
            JsonObject me = r.me();
            if (n(me, "expLevel") < config("Publishlevel", 0) && !st.isVip(me)) throw new ApiError(500, "等级不足，无法发布");
            String title = r.s("title", ""), content = r.s("articleContent", "");
            if (title.isEmpty() && content.isEmpty()) throw new ApiError(500, "内容不能为空");
            String id = "d" + st.id();
            JsonObject m = obj("id", id, "mt", 3, "user", uid(me), "title", title, "desc", content, "content", content,
                    "dur", r.i("videoDuration", 0), "time", Store.now(), "fav", 0, "view", 0, "tags", new JsonArray());
            String cover = r.s("mediaCoverImg", ""), video = r.s("videoUrl", ""), pics = r.s("articlePictureUrl", "");
            if (!cover.isEmpty()) m.addProperty("cover", cover);
            if (!video.isEmpty()) m.addProperty("video", video.startsWith("[") ? video.replaceAll("[\\[\\]\"]", "").split(",")[0] : video);
            if (!pics.isEmpty()) m.addProperty("pics", pics);
            st.media.put(id, m);
            action(me, "post");
            return id;
        });
        on("social/dynamic/page", r -> {
            String who = r.s("targetUserId", r.s("userId", ""));
            String label = r.s("labelId", "");
            List<JsonObject> ms = medias(m -> n(m, "mt") == 3 && (who.isEmpty() || owner(m).equals(who)) && !blocked(r.user(), m)
                    && (label.isEmpty() || "0".equals(label) || tagsMatch(m, Collections.singletonList(label))));
            return page(views(sorted(ms, r.i("orderByCreateTime", 1) == 1 ? "NEW" : "HOT"), r.user()), r);
        });
        on("social/dynamic/user", r -> {
            List<JsonObject> ms = sorted(medias(m -> n(m, "mt") == 3), "NEW");
            Map<String, JsonObject> out = new LinkedHashMap<>();
            for (JsonObject m : ms) if (st.users.containsKey(owner(m))) out.putIfAbsent(owner(m), st.userView(st.users.get(owner(m)), r.user()));
            return new ArrayList<>(out.values());
        });
        on("social/appointment/page", r -> {
            int mt = r.i("mediaType", 4);
            String pos = r.s("positionCode", "");
            List<JsonObject> ms = medias(m -> n(m, "mt") == mt && (pos.isEmpty() || m.has("actor") && has(m.getAsJsonObject("actor").toString(), pos)));
            return page(views(ms, r.user()), r);
        });
        H unlock = r -> {
            JsonObject me = r.me();
            JsonObject m = mediaOr404(r.s("actorId", ""));
            if (r.s("userContact", "").trim().isEmpty()) throw new ApiError(500, "请填写联系方式");
            String k = uid(me) + "|" + s(m, "id");
            if (!st.bought.contains(k)) {
                if (Store.vipOnly(Store.pay(m)) && !st.isVip(me)) throw new ApiError(500, "需要开通会员");
                pay(me, n(m, "gold"));
                st.bought.add(k);
            }
            st.rows("appointments").add(obj("user", uid(me), "actorId", s(m, "id"), "contact", r.s("userContact", ""), "time", Store.now()));
            return null;
        };
        on("social/appointment/start", unlock);
        on("social/appointment/startLL", unlock);
        on("media/nude/listAllType", r -> st.seedList("nudeTypes"));
    }

    private JsonObject activeView(JsonObject a, JsonObject viewer) {
        JsonArray list = new JsonArray();
        for (JsonObject x : st.rows("shows"))
            if (n(x, "activityId") == n(a, "id"))
                list.add(obj("userInfo", st.userView(st.users.get(s(x, "user")), viewer), "fileType", n(x, "fileType"), "pics", x.get("pics"),
                        "text", s(x, "text"), "video", x.get("video"), "createTime", s(x, "createTime")));
        boolean joined = viewer != null && st.rows("joins").stream().anyMatch(j -> n(j, "id") == n(a, "id") && s(j, "user").equals(uid(viewer)));
        return obj("id", n(a, "id"), "title", s(a, "title"), "content", s(a, "content"), "coverImg", st.url("f/cover.png"),
                "activityStatus", n(a, "status"), "joined", joined, "list", list);
    }

    private JsonObject active(int id) {
        for (JsonElement e : st.seedList("actives")) if (n(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        throw new ApiError(500, "活动不存在");
    }

    private void social() {
        on("social/active/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seedList("actives")) a.add(activeView(e.getAsJsonObject(), r.user()));
            return a;
        });
        on("social/active/detail", r -> activeView(active(r.i("id", 0)), r.user()));
        on("social/active/join", r -> {
            JsonObject me = r.me();
            JsonObject a = active(r.i("id", 0));
            if (n(a, "status") != 1) throw new ApiError(500, "活动未开始或已结束");
            st.rows("joins").removeIf(j -> n(j, "id") == n(a, "id") && s(j, "user").equals(uid(me)));
            st.rows("joins").add(obj("id", n(a, "id"), "user", uid(me)));
            return null;
        });
        on("social/active/showOrder", r -> {
            JsonObject me = r.me();
            int id = r.i("activityId", 0);
            active(id);
            if (st.rows("joins").stream().noneMatch(j -> n(j, "id") == id && s(j, "user").equals(uid(me)))) throw new ApiError(500, "请先报名活动");
            st.rows("shows").add(obj("activityId", id, "user", uid(me), "fileType", r.i("fileType", 1), "pics", r.body.get("pics"),
                    "text", r.s("text", ""), "video", r.body.get("video"), "createTime", Store.now()));
            return null;
        });
        on("social/active/like", r -> {
            JsonObject me = r.me();
            int id = r.i("activeId", 0);
            String k = uid(me) + "|" + id + "|" + r.s("userId", "");
            boolean like = st.rows("activeLikes").stream().noneMatch(x -> s(x, "k").equals(k));
            if (like) st.rows("activeLikes").add(obj("k", k));
            else st.rows("activeLikes").removeIf(x -> s(x, "k").equals(k));
            long total = st.rows("activeLikes").stream().filter(x -> s(x, "k").endsWith("|" + id + "|" + r.s("userId", ""))).count();
            return obj("like", like, "total", total);
        });
    }

    // ---- comics and articles ----

    private JsonObject comicView(JsonObject c, JsonObject viewer) {
        String id = s(c, "id");
        JsonArray tags = new JsonArray();
        if (c.has("tags")) for (JsonElement t : c.getAsJsonArray("tags")) tags.add(st.tagView(t.getAsString()));
        JsonObject vo = obj("comicName", s(c, "name"), "comicCover", st.url("f/cover.png"), "comicDesc", s(c, "desc"),
                "chapterCount", c.getAsJsonArray("chapters").size(), "comicOver", n(c, "over"));
        // bannerBean, userInfoPo and article are always null here, and goldPayUnit, userLevel and
        // preview are fixed at 0, 0 and false, whatever the comic's seed row holds.
        return obj("bannerBean", null, "mediaId", id, "mediaType", n(c, "type"), "comicVo", vo, "tagList", tags,
                "userInfoPo", null, "payType", Store.pay(c), "goldPayUnit", 0, "userLevel", 0, "preview", false,
                "hasFavor", st.favors.contains(uid(viewer) + "|" + id), "favorCount", n(c, "fav"), "viewCount", n(c, "view"),
                "article", null, "isSync", 0);
    }

    private List<JsonObject> comicsWhere(Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.seedList("comics")) if (p.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject comic(String id) {
        JsonObject c = st.seedFind("comics", "id", id);
        if (c == null) throw new ApiError(500, "作品不存在");
        return c;
    }

    private JsonObject chapterView(JsonObject c, JsonObject ch, int seq) {
        return obj("chapterId", s(ch, "id"), "chapterName", s(ch, "name"), "chapterSeq", seq, "comicId", s(c, "id"), "comicName", s(c, "name"),
                "comicType", n(c, "type"), "merchantAcct", Store.MERCHANT, "payType", Store.pay(ch), "userLevel", 0, "goldPayUnit", n(ch, "gold"),
                "publishStatus", 1, "videoDuration", n(c, "type") == 9 ? 1 : 0, "chapterCover", st.url("f/cover.png"), "previewUrl", st.url("f/video.mp4"));
    }

    private void comics() {
        on("comic/comicById", r -> {
            JsonObject c = comic(r.s("comicId", ""));
            c.addProperty("view", n(c, "view") + 1);
            return comicView(c, r.user());
        });
        on("comic/listMediaByPageAndSortType", r -> {
            String cat = r.s("secondCategoryId", ""), type = r.s("type", "");
            Integer status = r.s("status") == null ? null : r.i("status", 0);
            List<JsonObject> l = comicsWhere(c -> (cat.isEmpty() || s(c, "cat").equals(cat)) && (type.isEmpty() || s(c, "type").equals(type))
                    && (status == null || n(c, "over") == status));
            String by = r.s("orderByField", "");
            l.sort(Comparator.comparingInt((JsonObject c) -> n(c, by.toLowerCase().contains("fav") ? "fav" : "view")).reversed());
            int max = r.i("maxComicCount", 0);
            if (max > 0 && l.size() > max) l = l.subList(0, max);
            return page(l.stream().map(c -> (JsonElement) comicView(c, r.user())).collect(Collectors.toList()), r);
        });
        on("comic/listAllBySecondCategoryId", r -> {
            int type = r.i("comicType", 0);
            String cat = r.s("secondCategoryId", "");
            Integer over = r.s("chapterOver") == null ? null : r.i("chapterOver", 0);
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seedList("comicCats")) {
                JsonObject k = e.getAsJsonObject();
                if (!cat.isEmpty() && !s(k, "id").equals(cat)) continue;
                JsonArray list = new JsonArray();
                for (JsonObject c : comicsWhere(c -> s(c, "cat").equals(s(k, "id")) && (type == 0 || n(c, "type") == type) && (over == null || n(c, "over") == over)))
                    list.add(comicView(c, r.user()));
                a.add(obj("secondCategoryId", s(k, "id"), "secondCategoryName", s(k, "name"), "comicList", list));
            }
            return a;
        });
        on("comic/listMediaBySearchType", r -> {
            int type = r.i("comicType", 0);
            String by = r.s("searchType", "");
            List<JsonObject> l = comicsWhere(c -> type == 0 || n(c, "type") == type);
            if (by.toLowerCase().contains("over") || by.toLowerCase().contains("end")) l.removeIf(c -> n(c, "over") != 1);
            l.sort(Comparator.comparingInt((JsonObject c) -> n(c, "view")).reversed());
            return page(l.stream().map(c -> (JsonElement) comicView(c, r.user())).collect(Collectors.toList()), r);
        });
        on("comic/search", r -> {
            String kw = r.s("searchKeyword", "");
            int mt = r.i("mediaType", 0);
            List<JsonElement> out = new ArrayList<>();
            if (mt == 7) {
                for (JsonObject m : medias(m -> n(m, "mt") == 7 && matches(m, kw))) {
                    JsonObject v = st.mediaView(m, r.user());
                    out.add(obj("mediaId", s(m, "id"), "comicVo", null, "article", v.get("article"), "tagList", v.get("tagList"),
                            "hasFavor", v.get("hasFavor"), "favorCount", n(m, "fav"), "viewCount", n(m, "view")));
                }
            } else {
                for (JsonObject c : comicsWhere(c -> (mt == 0 || n(c, "type") == mt) && (has(s(c, "name"), kw) || has(s(c, "desc"), kw)))) {
                    JsonObject v = comicView(c, r.user());
                    v.remove("userInfoPo");
                    out.add(v);
                }
            }
            return page(out, r);
        });
        on("comic/pageChapterByComicId", r -> {
            JsonObject c = comic(r.s("comicId", ""));
            List<JsonElement> l = new ArrayList<>();
            int seq = 1;
            for (JsonElement ch : c.getAsJsonArray("chapters")) l.add(chapterView(c, ch.getAsJsonObject(), seq++));
            return page(l, r);
        });
        on("comic/chapterById", r -> {
            String id = r.s("chapterId", "");
            for (JsonObject c : comicsWhere(c -> true)) {
                int seq = 1;
                for (JsonElement e : c.getAsJsonArray("chapters")) {
                    JsonObject ch = e.getAsJsonObject();
                    if (s(ch, "id").equals(id)) {
                        JsonObject v = chapterView(c, ch, seq);
                        JsonObject me = r.user();
                        boolean locked = st.locked(Store.pay(ch), 0, id, me);
                        JsonArray pics = new JsonArray();
                        // The chapter's pages are copies of one cover image: one when the chapter
                        // is locked for this reader, four when not, and the video is f/video.mp4
                        // for every chapter.
                        for (int i = 0; i < (locked ? 1 : 4); i++) pics.add(st.url("f/cover.png"));
                        v.add("chapterPics", pics);
                        v.addProperty("preview", locked);
                        v.addProperty("videoUrl", locked ? "" : st.url("f/video.mp4"));
                        return v;
                    }
                    seq++;
                }
            }
            throw new ApiError(500, "章节不存在");
        });
    }

    // ---- activity: lottery, points, tasks, AI, invites ----

    private JsonObject pool(String code) {
        JsonObject p = st.seedFind("pools", "code", code);
        if (p == null) throw new ApiError(500, "奖池不存在");
        return p;
    }

    private JsonObject pointRecord(JsonObject u, int type, int qty, String name, String taskId, String goodsId) {
        int before = n(u, "points");
        int after = before + (type == 1 ? qty : -qty);
        u.addProperty("points", after);
        // the record's tradType in the app's terms (RecordActivity): 0 points earned, 1 points exchanged; it names each row by goodsName
        JsonObject rec = obj("id", Integer.parseInt(st.id()), "userCode", uid(u), "tradType", type == 1 ? 0 : 1, "tradQuantity", qty, "tradBefore", before,
                "tradAfter", after, "progressId", taskId, "taskId", taskId, "taskType", "", "taskName", type == 1 ? name : "", "taskCondition", 0,
                "goodsId", goodsId, "goodsName", name, "goodsType", "", "goodsPoints", qty, "goodsQuantity", 1,
                "goodsPic", st.url("f/cover.png"), "goodsDescription", "", "remark", name, "merchantAcct", Store.MERCHANT, "createAcct", "",
                "createTime", Store.now(), "updateAcct", "", "updateTime", Store.now(), "expand", "");
        st.rows("points").add(rec);
        return rec;
    }

    private int progress(JsonObject u, JsonObject task) {
        return (int) st.rows("actions").stream().filter(a -> s(a, "user").equals(uid(u)) && s(a, "type").equals(s(task, "type"))
                && s(a, "date").equals(Store.today())).count();
    }

    private boolean receivedToday(JsonObject u, String taskId) {
        return st.rows("points").stream().anyMatch(p -> s(p, "userCode").equals(uid(u)) && s(p, "taskId").equals(taskId) && s(p, "createTime").startsWith(Store.today()));
    }

    private boolean doneToday(JsonObject u, String type) {
        return st.rows("actions").stream().anyMatch(a -> s(a, "user").equals(uid(u)) && s(a, "type").equals(type) && s(a, "date").equals(Store.today()));
    }

    /** A task of the seed that u has not claimed today. */
    private JsonObject task(JsonObject u, String code) {
        JsonObject t = st.seedFind("tasks", "code", code);
        if (t == null) throw new ApiError(500, "任务不存在");
        if (doneToday(u, "claim:" + code)) throw new ApiError(500, "今日已领取");
        return t;
    }

    /** The first invite reward of the seed that u has not claimed, null when u has claimed them all. */
    private JsonObject nextInvite(JsonObject u) {
        int got = (int) st.rows("inviteRewards").stream().filter(x -> s(x, "user").equals(uid(u))).count();
        return got < st.seedList("invite").size() ? st.seedList("invite").get(got).getAsJsonObject() : null;
    }

    private int invited(JsonObject u) {
        return (int) st.users.values().stream().filter(x -> s(x, "referCode").equals(s(u, "shareCode"))).count();
    }

    private int aiFreeLeft(JsonObject u, int aiType) {
        long used = st.rows("ai").stream().filter(a -> s(a, "userCode").equals(uid(u)) && n(a, "payType") == 0 && s(a, "createTime").startsWith(Store.today())
                && (aiType < 0 || n(a, "aiType") == aiType)).count();
        return Math.max(0, config("aiFreeDaily", 1) - (int) used) + n(u, "voucher");
    }

    /** Starts an AI job. There is no model here: the job completes with the uploaded content image as its result. */
    private String aiJob(JsonObject me, int aiType, String conf, String face, String content, String name, int price) {
        int payType;
        if (aiFreeLeft(me, aiType) > 0) {
            payType = 0;
            long usedToday = st.rows("ai").stream().filter(a -> s(a, "userCode").equals(uid(me)) && n(a, "payType") == 0 && s(a, "createTime").startsWith(Store.today())).count();
            if (usedToday >= config("aiFreeDaily", 1)) me.addProperty("voucher", n(me, "voucher") - 1);
        } else {
            pay(me, price);
            payType = 1;
        }
        String code = "ai" + st.id();
        st.rows("ai").add(obj("recordCode", code, "merchantAcct", Store.MERCHANT, "userCode", uid(me), "userId", uid(me),
                "userContentImg", content, "userFaceImg", face, "faceConfCode", conf, "generateContent", content.isEmpty() ? face : content,
                "uploadImg", content.isEmpty() ? face : content, "generateImg", content.isEmpty() ? face : content,
                "videoName", name, "failReason", "", "channelCode", "", "createTime", Store.now(), "updateTime", Store.now(), "expand", "",
                "payType", payType, "costGoin", payType == 1 ? price : 0, "aiStatus", 2, "aiType", aiType, "downloadNum", 0, "isDelete", 0));
        return code;
    }

    private JsonObject aiRecord(JsonObject me, String code) {
        return st.rows("ai").stream().filter(a -> s(a, "recordCode").equals(code) && s(a, "userCode").equals(uid(me))).findFirst()
                .orElseThrow(() -> new ApiError(500, "记录不存在"));
    }

    private void activity() {
        on("activity/prizepool/getPrizePoolByMerchant", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seedList("pools")) {
                JsonObject p = e.getAsJsonObject();
                a.add(obj("poolCode", s(p, "code"), "poolName", s(p, "name"), "poolPrice", s(p, "price"), "check", false,
                        "poolPictureUrl", st.url("f/cover.png"), "poolEffectUrl", st.url("f/cover.png")));
            }
            return a;
        });
        on("activity/poolinfobind/getPrizeInfoByCode", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : pool(r.s("poolCode", "")).getAsJsonArray("prizes")) {
                JsonObject z = e.getAsJsonObject();
                a.add(obj("id", s(z, "id"), "prizeName", s(z, "name"), "prizeType", n(z, "type"), "realCost", s(z, "cost"), "typeValue", s(z, "value"),
                        "prizePictureUrl", st.url("f/cover.png")));
            }
            return a;
        });
        on("activity/prizerecord/opneBlindBox", r -> {
            JsonObject me = r.me();
            JsonObject p = pool(r.s("prizePoolId", ""));
            int times = Math.max(1, Math.min(10, r.i("prizeCategory", 1)));
            int price = (int) Double.parseDouble(s(p, "price"));
            if (price == 0) {
                long today = st.rows("prizes").stream().filter(x -> s(x, "userCode").equals(uid(me)) && s(x, "pool").equals(s(p, "code"))
                        && s(x, "createTime").startsWith(Store.today())).count();
                if (today + times > config("lotteryDailyFree", 5)) throw new ApiError(5100, "今日免费次数已用完");
            }
            pay(me, price * times);
            JsonArray prizes = p.getAsJsonArray("prizes"), out = new JsonArray();
            int total = 0;
            for (JsonElement e : prizes) total += n(e.getAsJsonObject(), "weight");
            for (int t = 0; t < times; t++) {
                int roll = random.nextInt(Math.max(1, total));
                JsonObject won = prizes.get(0).getAsJsonObject();
                for (JsonElement e : prizes) {
                    roll -= n(e.getAsJsonObject(), "weight");
                    if (roll < 0) { won = e.getAsJsonObject(); break; }
                }
                if (n(won, "type") == 3) me.addProperty("voucher", n(me, "voucher") + parse(s(won, "value")));
                if (n(won, "type") == 4) me.addProperty("points", n(me, "points") + parse(s(won, "value")));
                JsonObject finalWon = won;
                long wins = st.rows("prizes").stream().filter(x -> s(x, "userCode").equals(uid(me)) && s(x, "prizeName").equals(s(finalWon, "name"))).count() + 1;
                JsonObject rec = obj("prizeName", s(won, "name"), "prizeType", n(won, "type"), "superFlag", n(won, "super"), "winTimes", wins,
                        "userCode", uid(me), "nickname", s(me, "nickName"), "createTime", Store.now(), "pool", s(p, "code"));
                st.rows("prizes").add(rec);
                out.add(rec);
            }
            return out;
        });
        on("activity/prizerecord/userGetPrizeRecord", r -> {
            JsonObject me = r.me();
            List<JsonElement> l = st.rows("prizes").stream().filter(x -> s(x, "userCode").equals(uid(me))).collect(Collectors.toList());
            Collections.reverse(l);
            return page(l, r);
        });
        on("activity/prizerecord/getAllPrizeRecord", r -> {
            List<JsonElement> l = new ArrayList<>(st.rows("prizes"));
            Collections.reverse(l);
            return page(l, r);
        });
        on("activity/prizerecord/getLeaderBoard", r -> {
            int top = r.i("prizeType", 10);
            Map<String, JsonObject> best = new LinkedHashMap<>();
            for (JsonObject x : st.rows("prizes"))
                if (n(x, "prizeType") != 0) best.merge(s(x, "userCode") + "|" + s(x, "prizeName"), x, (a, b) -> n(b, "winTimes") > n(a, "winTimes") ? b : a);
            List<JsonObject> l = new ArrayList<>(best.values());
            l.sort(Comparator.comparingInt((JsonObject x) -> n(x, "winTimes")).reversed());
            return l.subList(0, Math.min(l.size(), top <= 0 ? 10 : top));
        });
        on("activity/pointmall/goodsPage", r -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : st.seedList("goods")) {
                JsonObject g = e.getAsJsonObject();
                l.add(obj("goodsId", s(g, "id"), "goodsName", s(g, "name"), "goodsType", s(g, "type"), "goodsPoints", n(g, "points"),
                        "goodsQuantity", n(g, "qty"), "goodsStatus", n(g, "qty") > 0 ? 1 : 0, "goodsDescription", s(g, "desc"), "goodsPic", st.url("f/cover.png")));
            }
            return page(l, r);
        });
        on("activity/pointmall/userGetRemainPoint", r -> n(r.me(), "points"));
        on("activity/pointmall/exchangePoints", r -> {
            JsonObject me = r.me();
            JsonObject g = st.seedFind("goods", "id", r.s("goodsId", ""));
            if (g == null) throw new ApiError(500, "商品不存在");
            if (n(g, "qty") <= 0) throw new ApiError(500, "商品已兑完");
            if (n(me, "points") < n(g, "points")) throw new ApiError(500, "积分不足");
            g.addProperty("qty", n(g, "qty") - 1);
            if (s(g, "type").equals("voucher")) me.addProperty("voucher", n(me, "voucher") + 1);
            pointRecord(me, 2, n(g, "points"), s(g, "name"), "", s(g, "id"));
            return null;
        });
        on("activity/pointmall/getPointTaskProgress", r -> {
            JsonObject me = r.me();
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seedList("pointTasks")) {
                JsonObject t = e.getAsJsonObject();
                int p = Math.min(progress(me, t), n(t, "cond"));
                int status = receivedToday(me, s(t, "id")) ? 2 : p >= n(t, "cond") ? 1 : 0;
                a.add(obj("progressId", s(t, "id"), "merchantAcct", Store.MERCHANT, "userCode", uid(me), "taskDate", Store.today(), "taskId", s(t, "id"),
                        "currentProgress", p, "taskType", s(t, "type"), "taskName", s(t, "name"), "taskCondition", n(t, "cond"), "progressStatus", status,
                        "createTime", Store.now(), "updateTime", Store.now(), "expand", String.valueOf(n(t, "points"))));
            }
            return a;
        });
        on("activity/pointmall/receivePoints", r -> {
            JsonObject me = r.me();
            JsonObject t = st.seedFind("pointTasks", "id", r.s("taskId", r.s("progressId", "")));
            if (t == null) throw new ApiError(500, "任务不存在");
            if (receivedToday(me, s(t, "id"))) throw new ApiError(500, "今日已领取");
            if (progress(me, t) < n(t, "cond")) throw new ApiError(500, "任务未完成");
            pointRecord(me, 1, n(t, "points"), s(t, "name"), s(t, "id"), "");
            return n(me, "points");
        });
        on("activity/pointmall/userGetPointsTradRecordPage", r -> {
            JsonObject me = r.me();
            int type = r.i("tradType", 0);
            List<JsonElement> l = st.rows("points").stream().filter(p -> s(p, "userCode").equals(uid(me)) && n(p, "tradType") == type).collect(Collectors.toList());
            Collections.reverse(l);
            return page(l, r);
        });
        on("activity/tasklist/userGetTaskList", r -> {
            JsonObject me = r.user();
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seedList("tasks")) {
                JsonObject t = e.getAsJsonObject();
                String code = s(t, "code");
                // isJump 0 opens advertiseUrl; receiveAgain is false only while a task run today waits for its claim
                a.add(obj("taskCode", code, "taskName", s(t, "name"), "taskType", n(t, "type"), "isJump", t.has("url") ? 0 : 1,
                        "advertiseUrl", s(t, "url"), "giveCoins", String.valueOf(n(t, "coins")),
                        "receiveAgain", me == null || !doneToday(me, "task:" + code) || doneToday(me, "claim:" + code),
                        "taskImageUrl", st.url("f/cover.png")));
            }
            return a;
        });
        // the claim: the app sends the task code as toUserId
        on("uactivity/taskClickdetail/clickTask", r -> {
            JsonObject me = r.me();
            JsonObject t = task(me, r.s("toUserId", ""));
            if (!doneToday(me, "task:" + s(t, "code"))) throw new ApiError(500, "请先完成任务");
            action(me, "claim:" + s(t, "code"));
            me.addProperty("coinBalance", String.valueOf(coins(me) + n(t, "coins")));
            return null;
        });
        // the run of a task
        on("activity/taskClickdetail/recieveTask", r -> {
            JsonObject me = r.me();
            action(me, "task:" + s(task(me, r.s("taskCode", "")), "code"));
            return null;
        });
        on("activity/userGetInviteConfig", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seedList("invite")) {
                JsonObject i = e.getAsJsonObject();
                a.add(obj("merchantAcct", Store.MERCHANT, "configCode", s(i, "code"), "inviteNum", n(i, "num"), "giveNum", n(i, "give"), "giveType", s(i, "type")));
            }
            return a;
        });
        // shouldGetNum: what the claim gives now (days of VIP when giveType is "vip", else coins), 0 before the next reward is reached
        on("activity/getAvailableRecord", r -> {
            JsonObject me = r.me();
            JsonObject i = nextInvite(me);
            return obj("giveType", i == null ? "" : s(i, "type"), "shouldGetNum", i == null || invited(me) < n(i, "num") ? 0 : n(i, "give"), "invitedNum", invited(me));
        });
        on("activity/receiveRightNow", r -> {
            JsonObject me = r.me();
            JsonObject i = nextInvite(me);
            if (i == null || invited(me) < n(i, "num")) throw new ApiError(500, "邀请人数不足");
            st.rows("inviteRewards").add(obj("user", uid(me), "code", s(i, "code")));
            if (s(i, "type").equals("vip")) {
                // the days follow a VIP that has not ended
                DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                String from = s(me, "vipEnd").compareTo(Store.now()) > 0 ? s(me, "vipEnd") : Store.now();
                if (!st.isVip(me)) me.addProperty("vipBegin", Store.now());
                me.addProperty("vipFlag", true);
                me.addProperty("vipEnd", LocalDateTime.parse(from, f).plusDays(n(i, "give")).format(f));
            } else me.addProperty("coinBalance", String.valueOf(coins(me) + n(i, "give")));
            return null;
        });
        on("user/invite/event/sum/v1", r -> {
            JsonObject me = r.me();
            long today = st.users.values().stream().filter(x -> s(x, "referCode").equals(s(me, "shareCode")) && s(x, "referTime").startsWith(Store.today())).count();
            return obj("peopleNumber", String.valueOf(invited(me)), "dayNumber", String.valueOf(today));
        });
        on("cluser/c/user/bind/refer", r -> {
            JsonObject me = r.me();
            String code = r.s("code", "");
            if (!s(me, "referCode").isEmpty()) throw new ApiError(500, "已绑定邀请人");
            if (code.equals(s(me, "shareCode"))) throw new ApiError(500, "不能绑定自己");
            if (st.findUser(x -> s(x, "shareCode").equals(code)) == null) throw new ApiError(500, "邀请码不存在");
            me.addProperty("referCode", code);
            me.addProperty("referTime", Store.now());
            return null;
        });
        on("activity/getInviteDetail", r -> {
            JsonObject me = r.me();
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject x : st.users.values())
                if (s(x, "referCode").equals(s(me, "shareCode")))
                    l.add(obj("createdDate", s(x, "referTime"), "payOrderAmount", "0", "incomMoney", "0", "payOrderTime", "", "payOrderType", "",
                            "incomeRate", "0", "inviteUserCode", uid(x)));
            return page(l, r);
        });
        on("activity/activity/face/getMerAiFaceCategoryPage", r -> {
            int type = r.i("aiType", 0);
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : st.seedList("aiCats")) {
                JsonObject c = e.getAsJsonObject();
                if (type == 0 || n(c, "aiType") == type)
                    l.add(obj("categoryCode", s(c, "code"), "merchantAcct", Store.MERCHANT, "aiType", n(c, "aiType"), "categoryName", s(c, "name"),
                            "categoryImgHeight", 160, "categoryImgWidth", 120, "aiStatus", 1, "aiSort", 0, "createAcct", "", "createTime", "",
                            "updateAcct", "", "updateTime", "", "expand", ""));
            }
            return page(l, r);
        });
        on("activity/face/getFaceConfPageList", r -> {
            int type = r.i("aiType", 0);
            String cat = r.s("categoryName", "");
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : st.seedList("aiConfs")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject k = st.seedFind("aiCats", "code", s(c, "cat"));
                if ((type == 0 || n(c, "aiType") == type) && (cat.isEmpty() || k != null && s(k, "name").equals(cat)))
                    l.add(obj("merchantAcct", Store.MERCHANT, "confCode", s(c, "code"), "aiStatus", 1, "aiType", n(c, "aiType"), "coverWidth", 120,
                            "coverHeight", 160, "videoName", s(c, "name"), "aiVideoUrl", st.url("f/video.mp4"), "aiPreviewUrl", st.url("f/cover.png"),
                            "aiVideoPrice", n(c, "price"), "aiVideoTime", 1, "aiCount", config("aiFreeDaily", 1), "aiSort", 0, "aiHot", 0,
                            "templateName", s(c, "name"), "createAcct", "", "createTime", "", "updateAcct", "", "updateTime", "", "expand", "",
                            "aiCover", st.url("f/cover.png"), "check", false, "bannerBean", null));
            }
            return page(l, r);
        });
        on("activity/face/getAiPicFreeTimes", r -> {
            JsonObject me = r.me();
            int type = r.i("aiType", 0);
            return obj("merchantAcct", Store.MERCHANT, "userCode", uid(me), "aiType", type, "freeTime", aiFreeLeft(me, type), "coin", coins(me),
                    "downloadVideCoin", config("aivideo_download_price", 0));
        });
        on("activity/getUserAiFreeTimes", r -> {
            JsonObject me = r.me();
            return obj("freeTimes", aiFreeLeft(me, -1), "coin", coins(me), "photo", aiFreeLeft(me, -1));
        });
        on("activity/face/submitAiFacePicture", r -> {
            JsonObject me = r.me();
            JsonObject c = st.seedFind("aiConfs", "code", r.s("faceConfCode", ""));
            if (c == null) throw new ApiError(500, "模板不存在");
            String face = r.s("userFaceImg", "");
            if (face.isEmpty()) throw new ApiError(500, "请上传图片");
            return aiJob(me, r.i("aiType", n(c, "aiType")), s(c, "code"), face, r.s("userContentImg", ""), r.s("videoName", s(c, "name")), n(c, "price"));
        });
        on("activity/submitAiPicture", r -> {
            JsonObject me = r.me();
            String img = r.s("uploadImg", "");
            if (img.isEmpty()) throw new ApiError(500, "请上传图片");
            return aiJob(me, 0, "", img, img, "", config("aipic_price", 0));
        });
        H aiPage = r -> {
            JsonObject me = r.me();
            int status = r.i("aiStatus", 0), type = r.i("aiType", -1);
            List<JsonElement> l = st.rows("ai").stream().filter(a -> s(a, "userCode").equals(uid(me)) && n(a, "isDelete") == 0
                    && (status == 0 || n(a, "aiStatus") == status) && (type < 0 || n(a, "aiType") == type)).collect(Collectors.toList());
            Collections.reverse(l);
            return page(l, r);
        };
        on("activity/getAiRecordPageList", aiPage);
        on("activity/face/getAiFaceResult", aiPage);
        on("activity/face/userDownloadAiface", r -> {
            JsonObject me = r.me();
            JsonObject a = aiRecord(me, r.s("recordCode", ""));
            if (n(a, "aiStatus") != 2) throw new ApiError(500, "尚未生成");
            if (n(a, "aiType") == 2 && n(a, "downloadNum") == 0) pay(me, config("aivideo_download_price", 0));
            a.addProperty("downloadNum", n(a, "downloadNum") + 1);
            return s(a, "generateContent");
        });
        on("activity/dealWithFail", r -> {
            JsonObject me = r.me();
            JsonObject a = aiRecord(me, r.s("recordCode", ""));
            if (n(a, "aiStatus") != 3 && n(a, "aiStatus") != 4) throw new ApiError(500, "该记录无需处理");
            a.addProperty("isDelete", 1);
            if (n(a, "payType") == 0) me.addProperty("voucher", n(me, "voucher") + 1);
            return null;
        });
        on("activity/userVoucher/get", r -> {
            JsonObject me = r.me();
            return obj("id", Integer.parseInt(uid(me)), "userCode", uid(me), "voucherType", r.s("voucherType", "ai"), "quantity", n(me, "voucher"), "expand", "");
        });
    }

    // ---- billing: everything answers unpaid ----

    private void billing() {
        on("system/vipsetting/getVipSettByMerchant", r -> {
            JsonArray a = new JsonArray();
            int sort = 0;
            for (JsonElement e : st.seedList("vip")) {
                JsonObject v = e.getAsJsonObject();
                a.add(obj("coinsFree", 0, "discountDescription", "", "discountEndTime", "", "discountPrice", s(v, "price"), "discountStartTime", "",
                        "efficientTime", "", "givingCoins", "0", "invalidTime", "", "merchantAcct", Store.MERCHANT, "originalPrice", s(v, "orig"),
                        "sortNo", sort++, "vipCode", s(v, "code"), "vipDays", n(v, "days"), "rechargePackages", null, "vipStatus", 1,
                        "vipTitle", s(v, "title"), "check", false, "vipImgUrl", st.url("f/cover.png")));
            }
            return a;
        });
        on("system/goldsetting/getGoldSetByMerchant", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seedList("gold")) {
                JsonObject g = e.getAsJsonObject();
                a.add(obj("giveDayNum", 0, "goldNum", n(g, "num"), "goldCode", s(g, "code"), "orderNo", "", "payDescribe", n(g, "num") + "金币",
                        "goldPrice", s(g, "price"), "status", true, "vipLevelNum", 0, "rechargePackages", null, "check", false));
            }
            return a;
        });
        on("system/paytype/getPayTypeByMerAcct", r -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : st.seedList("payTypes"))
                types.add(obj("payType", s(e.getAsJsonObject(), "type"), "payName", s(e.getAsJsonObject(), "name"), "imgUrl", st.url("f/cover.png"), "check", false));
            JsonArray a = new JsonArray();
            // one group of channels per price: the VIP and coin screens take the group whose money is the plan's price
            for (String kind : new String[] {"vip", "gold"})
                for (JsonElement e : st.seedList(kind)) a.add(obj("money", Double.parseDouble(s(e.getAsJsonObject(), "price")), "payTypeVoList", types));
            return a;
        });
        on("cluser/c/pay", r -> {
            JsonObject me = r.me();
            String pid = r.s("pid", "");
            JsonObject v = st.seedFind("vip", "code", pid), g = st.seedFind("gold", "code", pid);
            if (v == null && g == null) throw new ApiError(500, "商品不存在");
            String no = "T" + System.currentTimeMillis() + st.id();
            st.rows("orders").add(obj("user", uid(me), "tradeNo", no, "productName", v != null ? s(v, "title") : n(g, "num") + "金币",
                    "realAmount", v != null ? s(v, "price") : s(g, "price"), "vipDays", v != null ? n(v, "days") : 0, "notifyTime", null,
                    "createTime", Store.now(), "goodsType", v != null ? 1 : 2, "payType", r.s("ptype", ""), "paid", false));
            // The payment link is this server's own pay/ path, not a payment channel's; nothing in
            // this class sets the order's paid flag or adds its VIP days or coins to the user.
            return obj("tradeNo", no, "payUrl", st.base + "pay/" + no);
        });
        on("cluser/c/pay/success", r -> {
            String no = r.s("orderId", "");
            JsonObject o = st.rows("orders").stream().filter(x -> s(x, "tradeNo").equals(no)).findFirst().orElse(null);
            if (o == null) throw new ApiError(500, "订单不存在");
            return o.get("paid").getAsBoolean();
        });
        on("cluser/c/pay/record", r -> {
            JsonObject me = r.me();
            // goodsType 1 is VIP, 2 coins; the app's pay history asks 3, every kind
            int type = r.i("goodsType", 3);
            List<JsonElement> l = st.rows("orders").stream().filter(o -> s(o, "user").equals(uid(me)) && (type == 3 || n(o, "goodsType") == type)).collect(Collectors.toList());
            Collections.reverse(l);
            return page(l, r);
        });
        on("cluser/c/tip", r -> {
            JsonObject me = r.me();
            if (!st.users.containsKey(r.s("toUserId", ""))) throw new ApiError(500, "用户不存在");
            int c = r.i("coins", 0);
            if (c <= 0) throw new ApiError(500, "打赏金额错误");
            // The tip only takes coins from the sender: nothing here adds them to toUserId or
            // records the tip for either user.
            pay(me, c);
            return null;
        });
        on("cluser/c/trans/detail/page", r -> { JsonObject me = r.me(); return page(mine("trans", me), r); });
        on("trans/detail/page", r -> { JsonObject me = r.me(); return page(mine("income", me), r); });
        on("cluser/c/invite/income/page", r -> { JsonObject me = r.me(); return page(mine("inviteIncome", me), r); });
        on("cluser/c/balanceDayTotalPage", r -> { JsonObject me = r.me(); return page(mine("balanceDay", me), r); });
        on("cluser/c/invite/total", r -> {
            JsonObject me = r.me();
            JsonArray earn = st.seedList("earning");
            // the invitees' orders credited to me (inviteIncome), summed by the day or month they were credited;
            // today's are settled tomorrow, the rest are settled
            List<JsonElement> inc = mine("inviteIncome", me);
            java.time.LocalDate day = java.time.LocalDate.now();
            String today = day.toString(), yesterday = day.minusDays(1).toString(), month = today.substring(0, 7), lastMonth = day.minusMonths(1).toString().substring(0, 7);
            // the app shows currentRate as a percentage; the seed's proportion is a fraction
            String rate = earn.size() > 0 ? new java.math.BigDecimal(s(earn.get(0).getAsJsonObject(), "proportion")).movePointRight(2).stripTrailingZeros().toPlainString() : "0";
            String all = income(inc, ""), ofToday = income(inc, today), ofYesterday = income(inc, yesterday), ofMonth = income(inc, month);
            return obj("todayIncome", ofToday, "currentRate", rate, "inviteCode", s(me, "shareCode"),
                    "inviteUrl", st.base + "invite/" + s(me, "shareCode"), "allMember", String.valueOf(invited(me)), "allIncome", all, "yesterdayIncome", ofYesterday,
                    "nickName", s(me, "nickName"), "monthEarnings", ofMonth, "lastMonthEarnings", income(inc, lastMonth), "inviteAmountTotal", all,
                    "inviteYesMount", ofYesterday, "inviteTomorowMount", ofToday, "inviteMonthMount", ofMonth,
                    "inviteSettledMount", String.format("%.2f", Double.parseDouble(all) - Double.parseDouble(ofToday)));
        });
        on("trans/user/earning/setting/v1", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seedList("earning")) {
                JsonObject x = e.getAsJsonObject();
                a.add(obj("gearNo", s(x, "gear"), "id", s(x, "gear"), "earningStart", s(x, "start"), "earningEnd", s(x, "end"), "proportion", s(x, "proportion")));
            }
            return a;
        });
        on("trans/wallet/bank/cards/v1", r -> st.seedList("banks"));
        on("cluser/c/withdraw/acct/bind", r -> {
            JsonObject me = r.me();
            String type = r.s("type", ""), acct = r.s("account", "");
            if (type.isEmpty() || acct.isEmpty()) throw new ApiError(500, "请填写账号");
            st.rows("accounts").removeIf(a -> s(a, "user").equals(uid(me)) && s(a, "type").equals(type));
            JsonObject a = r.body.deepCopy();
            a.addProperty("user", uid(me));
            st.rows("accounts").add(a);
            return null;
        });
        on("cluser/c/withdraw/acct/get", r -> {
            JsonObject me = r.me();
            String type = r.s("type", "");
            JsonObject a = st.rows("accounts").stream().filter(x -> s(x, "user").equals(uid(me)) && s(x, "type").equals(type)).findFirst().orElse(null);
            return obj("type", type, "account", a == null ? null : s(a, "account"));
        });
        on("cluser/c/withdraw/apply", r -> {
            JsonObject me = r.me();
            String way = r.s("withdrawalWay", "");
            double amount;
            try { amount = Double.parseDouble(r.s("amount", "0")); } catch (NumberFormatException e) { amount = 0; }
            if (amount <= 0) throw new ApiError(500, "提现金额错误");
            if (st.rows("accounts").stream().noneMatch(x -> s(x, "user").equals(uid(me)) && s(x, "type").equals(way))) throw new ApiError(500, "请先绑定提现账号");
            // The request is only recorded with status 0; nothing in this class moves money, takes
            // the amount from a balance or changes that status later.
            st.rows("withdrawals").add(obj("user", uid(me), "amount", String.format("%.2f", amount), "status", 0, "updateTime", Store.now()));
            return null;
        });
        on("cluser/c/withdraw/page", r -> { JsonObject me = r.me(); List<JsonElement> l = mine("withdrawals", me); Collections.reverse(l); return page(l, r); });
    }

    /** The sum of the invite income rows credited on dates starting with prefix, as money. */
    private static String income(List<JsonElement> rows, String prefix) {
        return String.format("%.2f", rows.stream().map(JsonElement::getAsJsonObject).filter(x -> s(x, "createdDate").startsWith(prefix))
                .mapToDouble(x -> Double.parseDouble(s(x, "incomMoney"))).sum());
    }

    private List<JsonElement> mine(String kind, JsonObject me) {
        return st.rows(kind).stream().filter(x -> s(x, "user").equals(uid(me))).collect(Collectors.toList());
    }

    // ---- uploads: kept and served under f/ ----

    private List<String> keep(Req r) {
        if (r.files.isEmpty()) throw new ApiError(500, "没有文件");
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, byte[]> e : r.files.entrySet()) out.add(st.keep(r.fileNames.get(e.getKey()), e.getValue()));
        return out;
    }

    private JsonObject fileView(String path) {
        boolean video = path.endsWith(".mp4");
        // A video upload gets cover.png as its preview and a duration of 1, not a frame or its
        // real length; name is the kept path without its f/ prefix.
        return obj("name", path.substring(2), "url", st.url(path), "previewUrl", st.url(video ? "f/cover.png" : path), "duration", video ? 1 : 0);
    }

    private void upload() {
        on("file/upload", r -> { r.me(); return fileView(keep(r).get(0)); });
        on("file/upload/files/v1", r -> { r.me(); return keep(r).stream().map(this::fileView).collect(Collectors.toList()); });
        H url = r -> { r.me(); return st.url(keep(r).get(0)); };
        on("activity/uploadImg", url);
        on("activity/face/uploadAiFaceImg", url);
        on("activity/face/uploadAiContentImg", url);
        on("front/chat/upload", r -> {
            if (r.user() == null) throw new ApiError(5, "登录已失效");
            return "/" + keep(r).get(0);
        });
    }
}
