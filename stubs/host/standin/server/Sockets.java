/*
 * Stand-in for the app's servers: the two websockets. The realtime-share server (realtime/start,
 * realtime/stop, the share websocket and its watch page) and the doctor-monitor server whose
 * address users/me/doctors/getMonitorServer hands out; it speaks MonitorExchangeData protobuf
 * packets: the app authenticates with its token, the server confirms, the app reports the patient
 * online and sends live data, and a bound doctor's watching starts and stops with subscription
 * packets (StandInServer.doctorWatches).
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnovio.socketserver.probuff.MonitorExchangeDataProto.DateType;
import com.melnovio.socketserver.probuff.MonitorExchangeDataProto.MonitorExchangeData;
import com.melnovio.socketserver.probuff.MonitorExchangeDataProto.MtStateCode;
import com.melnovio.socketserver.probuff.MonitorExchangeDataProto.MtStatusInfo;
import com.melnovio.socketserver.probuff.MonitorExchangeDataProto.MtSubscriptionInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.ByteString;
import standin.server.Http.ApiError;
import standin.server.Http.Auth;
import standin.server.Http.Bare;

import static standin.server.Http.obj;
import static standin.server.Http.str;

final class Sockets {

    private static final int KEEP_MESSAGES = 500;

    private final StandInServer server;
    /** Realtime share sessions by token: phoneId, pid, deviceType, shareUrl, publisher fields. */
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    private final Map<String, List<String>> sessionMessages = new LinkedHashMap<>();
    private final List<WebSocket> open = new ArrayList<>();
    /** Authenticated monitor sockets per role, packets received per role, roles being watched. */
    private final Map<String, List<WebSocket>> monitorSockets = new LinkedHashMap<>();
    private final Map<String, List<byte[]>> packets = new LinkedHashMap<>();
    private final Map<String, JsonObject> watched = new LinkedHashMap<>();

    Sockets(StandInServer server) {
        this.server = server;
    }

    void routes() {
        StandInServer s = server;
        s.on("POST", "realtime/start", r -> {
            JsonObject body = r.jsonObject();
            String phoneId = str(body, "phoneId");
            String pid = str(body, "pid");
            if (phoneId == null || phoneId.isEmpty() || pid == null || pid.isEmpty()) {
                throw new ApiError(400, "phoneId and pid are required");
            }
            closeSessions(phoneId, pid);
            String token = UUID.randomUUID().toString().replace("-", "");
            JsonObject session = obj("token", token, "phoneId", phoneId, "pid", pid, "deviceType", str(body, "deviceType"),
                    "type", str(body, "deviceType"), "socketServer", s.url().replace("http://", "ws://") + "realtime/ws",
                    "shareUrl", s.url() + "realtime/view/" + token, "startTime", System.currentTimeMillis());
            sessions.put(token, session);
            sessionMessages.put(token, new ArrayList<>());
            return new Bare(obj("code", 0, "message", "success", "data", obj("token", token,
                    "socketServer", str(session, "socketServer"), "shareUrl", str(session, "shareUrl"))));
        }).auth(Auth.NONE).httpErrors();
        s.on("POST", "realtime/stop", r -> {
            JsonObject body = r.jsonObject();
            closeSessions(str(body, "phoneId"), str(body, "pid"));
            return new Bare(obj("code", 0, "message", "success", "data", null));
        }).auth(Auth.NONE).httpErrors();
        s.on("GET", "realtime/view/{token}", r -> {
            JsonObject session = sessions.get(r.p("token"));
            if (session == null) {
                throw new ApiError(404, "This live view has ended");
            }
            List<String> all = sessionMessages.get(r.p("token"));
            List<String> last = all.subList(Math.max(0, all.size() - 20), all.size());
            return Http.bytes(Pages.live(session, last).getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
        }).auth(Auth.NONE).httpErrors();
        s.on("GET", "realtime/ws", r -> new MockResponse().withWebSocketUpgrade(new RealtimeListener())).auth(Auth.NONE);
        s.on("GET", "monitor/ws", r -> new MockResponse().withWebSocketUpgrade(new MonitorListener(r.need("userInfoId"))))
                .auth(Auth.NONE).httpErrors();
    }

    // ---------------------------------------------------------------- realtime share

    private void closeSessions(String phoneId, String pid) {
        for (JsonObject session : sessions.values()) {
            if (!session.has("closed") && String.valueOf(phoneId).equals(str(session, "phoneId"))
                    && String.valueOf(pid).equals(str(session, "pid"))) {
                session.addProperty("closed", System.currentTimeMillis());
                Object socket = sockets.get(str(session, "token"));
                if (socket instanceof WebSocket) {
                    ((WebSocket) socket).close(1000, "sharing stopped");
                }
            }
        }
    }

    /** Which socket publishes which session. */
    private final Map<String, Object> sockets = new LinkedHashMap<>();

    private final class RealtimeListener extends WebSocketListener {
        private String token;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (server.state) {
                open.add(webSocket);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            synchronized (server.state) {
                if (token == null) {
                    JsonObject msg;
                    try {
                        msg = JsonParser.parseString(text).getAsJsonObject();
                    } catch (RuntimeException e) {
                        webSocket.close(4000, "bad message");
                        return;
                    }
                    JsonElement body = msg.get("message");
                    String t = body != null && body.isJsonObject() ? str(body.getAsJsonObject(), "token") : null;
                    JsonObject session = t == null ? null : sessions.get(t);
                    if (!"publisher".equals(str(msg, "type")) || session == null || session.has("closed")) {
                        webSocket.close(4001, "unauthorized");
                        return;
                    }
                    token = t;
                    JsonObject publisher = body.getAsJsonObject();
                    for (String key : new String[]{"uid", "userId", "userName", "avatar", "type"}) {
                        if (publisher.has(key)) {
                            session.add(key, publisher.get(key));
                        }
                    }
                    sockets.put(token, webSocket);
                }
                List<String> list = sessionMessages.get(token);
                list.add(text);
                if (list.size() > KEEP_MESSAGES) {
                    list.remove(0);
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            gone(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            gone(webSocket);
        }

        private void gone(WebSocket webSocket) {
            synchronized (server.state) {
                open.remove(webSocket);
                if (token != null && sockets.get(token) == webSocket) {
                    sockets.remove(token);
                }
            }
        }
    }

    /** Open share sessions whose publisher is this role: type and shareUrl. */
    List<JsonObject> liveSharesOf(String userInfoId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject session : sessions.values()) {
            if (!session.has("closed") && userInfoId.equals(str(session, "uid"))) {
                out.add(session);
            }
        }
        return out;
    }

    List<String> realtimeMessages(String token) {
        synchronized (server.state) {
            List<String> list = sessionMessages.get(token);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    List<String> realtimeSessions() {
        synchronized (server.state) {
            List<String> out = new ArrayList<>();
            for (JsonObject session : sessions.values()) {
                if (!session.has("closed")) {
                    out.add(str(session, "token"));
                }
            }
            return out;
        }
    }

    // ---------------------------------------------------------------- doctor monitor

    private final class MonitorListener extends WebSocketListener {
        private final String userInfoId;
        private boolean authenticated;

        MonitorListener(String userInfoId) {
            this.userInfoId = userInfoId;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (server.state) {
                open.add(webSocket);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            synchronized (server.state) {
                MonitorExchangeData data;
                try {
                    data = MonitorExchangeData.parseFrom(bytes.toByteArray());
                } catch (Exception e) {
                    webSocket.close(4000, "bad packet");
                    return;
                }
                if (!authenticated) {
                    State.Token t = server.state.tokens.get(data.getSecretKey());
                    State.Account owner = AccountApi.ownerOf(server.state, userInfoId);
                    boolean ok = data.getDataType() == DateType.AUTH_TYPE && t != null
                            && t.expiresAt > System.currentTimeMillis() && owner != null && owner.id.equals(t.accountId)
                            && userInfoId.equals(data.getUserInfoId());
                    webSocket.send(ByteString.of(MonitorExchangeData.newBuilder()
                            .setDataType(DateType.CONNECTS_TATUS).setUserInfoId(userInfoId)
                            .setStatusInfo(MtStatusInfo.newBuilder().setCode(ok ? MtStateCode.STATE_SUCCESS : MtStateCode.STATE_FAILURE)
                                    .setStatusDesc(ok ? "authenticated" : "authentication failed"))
                            .build().toByteArray()));
                    if (!ok) {
                        webSocket.close(4001, "unauthorized");
                        return;
                    }
                    authenticated = true;
                    monitorSockets.computeIfAbsent(userInfoId, k -> new ArrayList<>()).add(webSocket);
                    JsonObject doctor = watched.get(userInfoId);
                    if (doctor != null) {
                        webSocket.send(subscription(1, doctor));
                    }
                    return;
                }
                List<byte[]> list = packets.computeIfAbsent(userInfoId, k -> new ArrayList<>());
                list.add(bytes.toByteArray());
                if (list.size() > KEEP_MESSAGES) {
                    list.remove(0);
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            gone(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            gone(webSocket);
        }

        private void gone(WebSocket webSocket) {
            synchronized (server.state) {
                open.remove(webSocket);
                List<WebSocket> list = monitorSockets.get(userInfoId);
                if (list != null) {
                    list.remove(webSocket);
                }
            }
        }
    }

    private static ByteString subscription(int action, JsonObject doctor) {
        return ByteString.of(MonitorExchangeData.newBuilder().setDataType(DateType.SUBSCRIPTION_TYPE)
                .setSubscriptionInfo(MtSubscriptionInfo.newBuilder().setActionType(action)
                        .setDoctorName(doctor == null ? "" : str(doctor, "doctorName"))
                        .setOrgName(doctor == null ? "" : str(doctor, "orgName")))
                .build().toByteArray());
    }

    boolean doctorWatches(String userInfoId, boolean watching) {
        synchronized (server.state) {
            JsonObject doctor = ShopApi.watchingDoctor(server.state, userInfoId);
            if (watching && doctor == null) {
                return false;
            }
            JsonObject was = watching ? watched.put(userInfoId, doctor) : watched.remove(userInfoId);
            if (!watching && was == null) {
                return false;
            }
            for (WebSocket socket : monitorSockets.getOrDefault(userInfoId, new ArrayList<>())) {
                socket.send(subscription(watching ? 1 : 2, doctor));
            }
            return true;
        }
    }

    List<byte[]> monitorPackets(String userInfoId) {
        synchronized (server.state) {
            return new ArrayList<>(packets.getOrDefault(userInfoId, new ArrayList<>()));
        }
    }

    void closeAll() {
        synchronized (server.state) {
            for (WebSocket socket : new ArrayList<>(open)) {
                socket.close(1001, "server stopping");
            }
            open.clear();
        }
    }
}
