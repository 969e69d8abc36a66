// Stand-in for the chat server: the ImApi paths (api/chat/...) and the chat WebSocket that relays and keeps history.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

final class Chat {
    private final Store st;
    /** Messages (WebSocketResponse.Data) by room or dialogue id, oldest first. */
    private final Map<String, List<JsonObject>> history = new HashMap<>();
    /** User ids that are in each room or dialogue: by sending, opening its history or being its receiver. */
    private final Map<String, Set<String>> members = new HashMap<>();
    private final Map<String, Set<WebSocket>> sockets = new HashMap<>();

    Chat(Store st) { this.st = st; }

    private static String s(JsonObject o, String k) { return Store.str(o, k); }

    private JsonObject member(JsonObject u) {
        return Api.obj("memberId", s(u, "userId"), "nickName", s(u, "nickName"), "avatar", "/" + s(u, "headUrl"), "vipLevel", st.isVip(u) ? 1 : 0);
    }

    private JsonObject me(Req r) {
        JsonObject u = r.user();
        if (u == null) throw new ApiError(5, "登录已失效");
        return u;
    }

    private void join(String key, String uid) { members.computeIfAbsent(key, k -> new HashSet<>()).add(uid); }

    private JsonObject page(String key, Req r) {
        List<JsonObject> all = new ArrayList<>(history.getOrDefault(key, new ArrayList<>()));
        java.util.Collections.reverse(all);
        JsonObject p = Api.page(all, r);
        JsonObject data = Api.obj("dataInfo", p.get("dataList"), "total", p.get("total"));
        return Api.obj("list", p.get("dataList"), "data", data, "total", p.get("total"), "hasNext", p.get("hasNext"));
    }

    Object call(Req r) {
        JsonObject me = me(r);
        String uid = s(me, "userId");
        switch (r.path) {
            case "api/chat/gmi":
                return member(me);
            case "api/chat/rlist": {
                List<JsonObject> out = new ArrayList<>();
                for (com.google.gson.JsonElement e : st.seedList("rooms")) {
                    JsonObject room = e.getAsJsonObject();
                    List<JsonObject> h = history.getOrDefault(s(room, "id"), new ArrayList<>());
                    JsonObject last = h.isEmpty() ? null : h.get(h.size() - 1);
                    out.add(Api.obj("roomId", s(room, "id"), "dialogueId", s(room, "id"), "roomName", s(room, "name"), "roomAvatar", "/f/avatar.png",
                            "lastMessage", last == null ? "" : s(last, "content"), "lastMessageType", last == null ? 1 : Store.num(last, "itemType")));
                }
                return out;
            }
            case "api/chat/getCs": {
                JsonObject cs = st.users.get(s(st.seed.getAsJsonObject("config"), "csUserId"));
                if (cs == null) throw new ApiError(500, "暂无客服");
                String dialogue = "cs-" + uid;
                join(dialogue, uid);
                join(dialogue, s(cs, "userId"));
                return Api.obj("dialogueId", dialogue, "recvMemberId", s(cs, "userId"), "recvMemberInfo", member(cs).toString());
            }
            case "api/chat/priHisList": {
                String key = r.s("receiveMemberId", "");
                if (!members.getOrDefault(key, new HashSet<>()).contains(uid)) throw new ApiError(500, "无权查看该会话");
                return page(key, r);
            }
            case "api/chat/romHisList": {
                String key = r.s("groupId", r.s("memberId", ""));
                if (st.seedFind("rooms", "id", key) == null) throw new ApiError(500, "房间不存在");
                join(key, uid);
                return page(key, r);
            }
            default:
                return Api.NOT_FOUND;
        }
    }

    /**
     * The customer-service web chat that the config's chat_url, chat_appid and chat_skill lead to
     * (chat_url/im/index.html?appid=..&userid=..&skill=..): the skill is the agent's user id; a
     * posted text joins the visitor's dialogue with the agent, who confirms it.
     */
    MockResponse web(okhttp3.HttpUrl url, String form) {
        JsonObject agent = st.users.get(String.valueOf(url.queryParameter("skill")));
        if (agent == null || !s(st.seed.getAsJsonObject("config"), "chat_appid").equals(url.queryParameter("appid")))
            return BackendServer.text("text/html", "<html><body><p>客服不存在</p></body></html>").setResponseCode(404);
        List<JsonObject> h = history.computeIfAbsent("web-" + url.queryParameter("userid") + "|" + s(agent, "userId"), k -> new ArrayList<>());
        String text = okhttp3.HttpUrl.get("http://form/?" + form).queryParameter("text");
        if (text != null && !text.trim().isEmpty()) {
            text = text.trim();
            h.add(Api.obj("from", "我", "content", text));
            h.add(Api.obj("from", s(agent, "nickName"), "content", s(agent, "nickName") + "已收到：" + text));
        }
        StringBuilder b = new StringBuilder("<html><body><h1>" + s(agent, "nickName") + "</h1>");
        for (JsonObject m : h) b.append("<p>").append(s(m, "from")).append("：").append(s(m, "content").replace("&", "&amp;").replace("<", "&lt;")).append("</p>");
        return BackendServer.text("text/html", b + "<form method=\"post\"><input name=\"text\"><button>发送</button></form></body></html>");
    }

    /** The socket of the user with this token; a bad token gets code 5 and is closed. */
    MockResponse upgrade(String token) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            JsonObject user;

            @Override public void onOpen(WebSocket ws, Response response) {
                synchronized (st) {
                    user = token == null ? null : st.byToken(token);
                    if (user == null) {
                        ws.send(Api.obj("code", 5, "msg", "登录已失效", "data", null).toString());
                        ws.close(1008, "token");
                        return;
                    }
                    sockets.computeIfAbsent(s(user, "userId"), k -> new HashSet<>()).add(ws);
                }
            }

            @Override public void onMessage(WebSocket ws, String text) {
                synchronized (st) {
                    if (user != null) receive(user, text);
                }
            }

            @Override public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                gone(ws);
            }

            @Override public void onFailure(WebSocket ws, Throwable t, Response response) { gone(ws); }

            private void gone(WebSocket ws) {
                synchronized (st) {
                    if (user != null) sockets.getOrDefault(s(user, "userId"), new HashSet<>()).remove(ws);
                }
            }
        });
    }

    private void receive(JsonObject user, String text) {
        JsonObject frame;
        try {
            frame = JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            return;
        }
        String uid = s(user, "userId");
        String event = s(frame, "event");
        JsonObject d = frame.has("data") && frame.get("data").isJsonObject() ? frame.getAsJsonObject("data") : new JsonObject();
        if (event.equals("ESTABLISH_PRIVATE_CHAT_REQ")) {
            join(s(d, "dialogueId"), uid);
            return;
        }
        if (!event.equals("ROOM_CHAT") && !event.equals("PRIVATE_CHAT")) return;
        String content = s(d, "content");
        if (content.isEmpty()) return;
        boolean room = event.equals("ROOM_CHAT");
        String key = room ? s(d, "chatId") : s(d, "dialogueId");
        if (room && st.seedFind("rooms", "id", key) == null) key = s(d, "dialogueId");
        if (key.isEmpty() || room && st.seedFind("rooms", "id", key) == null) return;
        if (!room && !members.getOrDefault(key, new HashSet<>()).contains(uid)) return;
        String recv = room ? null : s(d, "recvMemberId");
        boolean image = !"cls".equals(s(d, "cls"));
        int[] size = image ? st.pngSize(content) : new int[] {0, 0};
        JsonObject msg = Api.obj("messageId", st.id(), "chatType", room ? 2 : 1, "chatId", room ? key : "", "dialogueId", key,
                "content", content, "sentMemberId", uid, "sentMemberInfo", member(user).toString(), "recvMemberId", recv,
                "sentTime", System.currentTimeMillis(), "width", size[0], "height", size[1], "itemType", image ? 2 : 1);
        history.computeIfAbsent(key, k -> new ArrayList<>()).add(msg);
        join(key, uid);
        if (recv != null && !recv.isEmpty()) join(key, recv);
        String out = Api.obj("code", 0, "msg", "", "data", msg).toString();
        for (String m : members.get(key))
            for (WebSocket ws : sockets.getOrDefault(m, new HashSet<>())) ws.send(out);
    }
}
