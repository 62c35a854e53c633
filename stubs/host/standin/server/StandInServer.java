/*
 * Stand-in for the app's servers: one loopback HTTP/WebSocket server (OkHttp MockWebServer with a
 * computing Dispatcher) that answers every endpoint the app calls, from state it keeps: the
 * account/API server, the report, doctor, media, update and user servers, the community-monitor
 * server, the realtime-share server and its websocket, the doctor-monitor websocket, the COS
 * upload path and, on a second (TLS) port, the OSS endpoint of the monitor module. For tests and
 * the start only; the app's code does not know it.
 *
 * Use in a test (before any app class is loaded, since the app's Constants read the address once):
 *     StandInServer server = StandInServer.start();   // 127.0.0.1, port below
 *     ...
 *     server.stop();
 * start() sets the system property "cherohealth.server" to "http://127.0.0.1:<port>/", the one
 * server setting of the app. The first start() in a JVM takes a free port and later ones reuse
 * the port that property names, so app classes loaded in any earlier test keep reaching the
 * server; each start() begins with fresh seeded state. start(port) binds a given port.
 *
 * Run alone: java -cp <test class path> standin.server.StandInServer [port]   (default 8090)
 *
 * Seeded: the demo account (mobile 13800000000, e-mail demo@example.com, password "123456", sent
 * by the app as its MD5) with one role "Demo"; products, storage and SMS meals, recharge cards,
 * two doctors with invitation codes, the abnormal-ECG catalogue, sleep media (generated audio,
 * pages and cover images), a firmware file, communities. Test hooks: see the public methods.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import standin.server.Http.ApiError;
import standin.server.Http.Auth;
import standin.server.Http.Bare;
import standin.server.Http.Handler;
import standin.server.Http.Req;
import standin.server.Http.Route;

public final class StandInServer {

    public static final String PROPERTY = "cherohealth.server";
    public static final String DEMO_MOBILE = "13800000000";
    public static final String DEMO_EMAIL = "demo@example.com";
    public static final String DEMO_PASSWORD = "123456";
    /** MockWebServer logs each request at INFO; held here so the quieter level stays set. */
    private static final java.util.logging.Logger MOCK_LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    final State state = new State();
    final List<Route> routes = new ArrayList<>();
    final Sockets sockets = new Sockets(this);
    private final MockWebServer http = new MockWebServer();
    private MonitorApi.Oss oss;
    private volatile boolean running;
    private String baseUrl;

    private StandInServer() {
        AccountApi.routes(this);
        RecordApi.routes(this);
        ShopApi.routes(this);
        MediaApi.routes(this);
        MonitorApi.routes(this);
        sockets.routes();
        routes.sort(Comparator.comparingInt(Route::literals).reversed());
    }

    // ---------------------------------------------------------------- lifecycle

    /**
     * Starts on 127.0.0.1: on the port the system property "cherohealth.server" names when it is a
     * loopback address (set by an earlier start in this JVM), else on a free port; then sets that
     * property to this server's address.
     */
    public static StandInServer start() {
        int port = 0;
        String current = System.getProperty(PROPERTY);
        if (current != null && current.startsWith("http://127.0.0.1:")) {
            try {
                port = Integer.parseInt(current.substring(17).replace("/", ""));
            } catch (NumberFormatException e) {
                port = 0;
            }
        }
        return start(port);
    }

    /** Starts on 127.0.0.1:port (0: a free port) and sets the system property "cherohealth.server". */
    public static StandInServer start(int port) {
        MOCK_LOG.setLevel(java.util.logging.Level.WARNING);
        StandInServer s = new StandInServer();
        try {
            s.http.setDispatcher(s.dispatcher());
            if (port == 0) {
                // MockWebServer sets SO_REUSEADDR only for a given port; without it the next
                // start on this port fails while the closed connections linger in TIME_WAIT.
                try (java.net.ServerSocket free = new java.net.ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                    port = free.getLocalPort();
                }
            }
            s.http.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot listen on 127.0.0.1:" + port
                    + " (is another instance still running?)", e);
        }
        s.baseUrl = "http://127.0.0.1:" + s.http.getPort() + "/";
        System.setProperty(PROPERTY, s.baseUrl);
        s.running = true;
        s.drainRecordedRequests();
        synchronized (s.state) {
            Seed.all(s);
        }
        return s;
    }

    /** Stops both listeners and closes every websocket. */
    public void stop() {
        running = false;
        sockets.closeAll();
        try {
            http.shutdown();
        } catch (IOException ignored) {
        }
        if (oss != null) {
            oss.stop();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StandInServer s = start(port);
        System.out.println("stand-in server on " + s.url() + "  (demo account " + DEMO_MOBILE + " / "
                + DEMO_PASSWORD + "; SMS codes are printed here)");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    /** MockWebServer keeps every request it served; this thread drops them so memory stays flat. */
    private void drainRecordedRequests() {
        Thread t = new Thread(() -> {
            while (running) {
                try {
                    http.takeRequest(1, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "stand-in-server-drain");
        t.setDaemon(true);
        t.start();
    }

    /** "http://127.0.0.1:<port>/" */
    public String url() {
        return baseUrl;
    }

    public int port() {
        return http.getPort();
    }

    /** Host and port of the OSS (TLS) endpoint, started on first use. */
    synchronized MonitorApi.Oss oss() {
        if (oss == null) {
            oss = new MonitorApi.Oss(this);
        }
        return oss;
    }

    // ---------------------------------------------------------------- routing

    Route on(String method, String pattern, Handler h) {
        Route r = new Route(method, pattern, h);
        routes.add(r);
        return r;
    }

    private Dispatcher dispatcher() {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    MockResponse response = handle(request);
                    // No keep-alive: a client's idle pooled connection keeps the port busy (the
                    // closed side waits in FIN_WAIT_2), and the next start() on it would fail.
                    if (response.getWebSocketListener() == null) {
                        response.setHeader("Connection", "close");
                    }
                    return response;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return Http.json(500, "Server Error", Http.failure(500, String.valueOf(e)));
                }
            }
        };
    }

    MockResponse handle(RecordedRequest raw) {
        Req r = new Req(raw);
        Route route = null;
        for (Route candidate : routes) {
            Map<String, String> vars = candidate.match(r.method, r.path);
            if (vars != null) {
                route = candidate;
                r.vars = vars;
                break;
            }
        }
        if (route == null) {
            return Http.json(404, "Not Found", Http.failure(404, "no such endpoint: " + r.method + " /" + String.join("/", r.path)));
        }
        synchronized (state) {
            try {
                authorize(route, r);
                Object out = route.handler.handle(r);
                if (out instanceof MockResponse) {
                    return (MockResponse) out;
                }
                if (out instanceof Bare) {
                    return Http.json(200, "OK", ((Bare) out).value);
                }
                return Http.json(200, "OK", Http.envelope(out));
            } catch (ApiError e) {
                if (e.code == 401 || route.httpErrors) {
                    String reason = e.code == 401 ? "Unauthorized" : ascii(e.getMessage(), Http.reason(e.code));
                    JsonObject body = Http.failure(e.code, e.getMessage());
                    if (e.code == 401) {
                        body.addProperty("error", "invalid_token");
                    }
                    return Http.json(e.code, reason, body);
                }
                return Http.json(200, "OK", Http.failure(e.code, e.getMessage()));
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String ascii(String s, String dflt) {
        if (s == null || s.isEmpty()) {
            return dflt;
        }
        for (char c : s.toCharArray()) {
            if (c < 0x20 || c > 0x7e) {
                return dflt;
            }
        }
        return s;
    }

    private void authorize(Route route, Req r) {
        String auth = r.header("Authorization");
        switch (route.auth) {
            case NONE:
                return;
            case CLIENT:
                if (auth == null || !auth.regionMatches(true, 0, "Basic ", 0, 6) || auth.trim().length() <= 6) {
                    throw new ApiError(401, "client authentication required");
                }
                return;
            case OPTIONAL:
            case USER:
                boolean bearer = auth != null && auth.regionMatches(true, 0, "bearer ", 0, 7);
                if (!bearer) {
                    if (route.auth == Auth.USER) {
                        throw new ApiError(401, "Full authentication is required to access this resource");
                    }
                    return;
                }
                String token = auth.substring(7).trim();
                State.Token t = state.tokens.get(token);
                if (t == null) {
                    throw new ApiError(401, "Invalid access token");
                }
                if (t.expiresAt <= System.currentTimeMillis()) {
                    throw new ApiError(401, "Access token expired");
                }
                State.Account a = state.accounts.get(t.accountId);
                if (a == null) {
                    throw new ApiError(401, "Invalid access token");
                }
                r.account = a;
                r.token = token;
                return;
            default:
        }
    }

    // ---------------------------------------------------------------- test hooks

    /** The last SMS code issued for this phone number, or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** Creates an account with one role (nickname may be empty, as after registration); returns the account id. */
    public String addAccount(String mobile, String password, String nickname) {
        synchronized (state) {
            return AccountApi.createAccount(this, mobile, null, State.md5(password), nickname).id;
        }
    }

    /** The access token of the account's latest login, or null. */
    public String tokenOf(String mobileOrEmail) {
        synchronized (state) {
            State.Account a = state.accountByLogin(mobileOrEmail);
            String found = null;
            for (State.Token t : state.tokens.values()) {
                if (a != null && t.accountId.equals(a.id)) {
                    found = t.value;
                }
            }
            return found;
        }
    }

    /** Makes this access token (or every token, when null) expired from now on. */
    public void expireToken(String token) {
        synchronized (state) {
            for (State.Token t : state.tokens.values()) {
                if (token == null || t.value.equals(token)) {
                    t.expiresAt = System.currentTimeMillis() - 1;
                }
            }
        }
    }

    /** The family roles (userInfoId) of an account, by its mobile or e-mail. */
    public List<String> roleIds(String mobileOrEmail) {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            State.Account a = state.accountByLogin(mobileOrEmail);
            for (JsonObject role : state.roles.values()) {
                if (a != null && a.id.equals(Http.str(role, "_account"))) {
                    out.add(Http.str(role, "userInfoId"));
                }
            }
            return out;
        }
    }

    /** The payment provider confirms the order: it becomes paid (status 1) and its services are granted. */
    public void markPaid(String orderId) {
        synchronized (state) {
            ShopApi.markPaid(this, orderId);
        }
    }

    /** The order's status: 0 waiting for payment, 1 paid, 2 closed; -1 for an unknown or deleted order. */
    public int orderStatus(String orderId) {
        synchronized (state) {
            JsonObject o = state.orders.get(orderId);
            return o == null || o.has("_deleted") ? -1 : (int) Http.num(o, "orderStatus");
        }
    }

    /** Payment orders created so far (pay/service, order/pay), as JSON text. */
    public String payments() {
        synchronized (state) {
            JsonArray a = new JsonArray();
            for (JsonObject p : state.payments.values()) {
                a.add(p.deepCopy());
            }
            return a.toString();
        }
    }

    /** A doctor finishes the interpretation of a report: its state becomes 2 (diagnosed). */
    public void finishDiagnosis(String reportId, String doctorRemark) {
        synchronized (state) {
            RecordApi.finishDiagnosis(this, reportId, doctorRemark);
        }
    }

    /** Adds a doctor reachable with the invitation code; returns the doctor id. */
    public String addDoctor(String name, String orgName, String invitationCode) {
        synchronized (state) {
            return ShopApi.addDoctor(this, name, orgName, invitationCode);
        }
    }

    /** The doctor invites the account (by mobile): a pending application for doctorInfo/getDoctorApply. */
    public String doctorInvites(String doctorId, String mobile) {
        synchronized (state) {
            return ShopApi.doctorInvites(this, doctorId, mobile);
        }
    }

    /** A bound doctor starts (true) or stops (false) watching the role live over the monitor websocket. */
    public boolean doctorWatches(String userInfoId, boolean watching) {
        return sockets.doctorWatches(userInfoId, watching);
    }

    /** Monitor packets (MonitorExchangeData bytes) received for a role. */
    public List<byte[]> monitorPackets(String userInfoId) {
        return sockets.monitorPackets(userInfoId);
    }

    /** Text messages received on the realtime share websocket for a session token. */
    public List<String> realtimeMessages(String shareToken) {
        return sockets.realtimeMessages(shareToken);
    }

    /** Tokens of the realtime share sessions, open ones only. */
    public List<String> realtimeSessions() {
        return sockets.realtimeSessions();
    }

    /** Keys ("bucket/key") of the stored objects. */
    public List<String> fileKeys() {
        synchronized (state) {
            return new ArrayList<>(state.files.keySet());
        }
    }

    /** Bytes of a stored object, or null. */
    public byte[] fileBytes(String key) {
        synchronized (state) {
            State.StoredFile f = state.files.get(key);
            return f == null ? null : f.data.clone();
        }
    }

    /** Warning pushes the app requested (push/ecgwarn, push/tempwarn, push/fallwarn), as JSON text. */
    public String pushes() {
        synchronized (state) {
            return Http.array(state.pushes).toString();
        }
    }

    /** Adds a sleep audio track built from the given file; returns its id. */
    public String addAudio(String hypnoticType, String albumName, String title, String author, byte[] wav) {
        synchronized (state) {
            return MediaApi.addAudio(this, hypnoticType, albumName, title, author, wav);
        }
    }

    /** Offers a firmware version (the file the update check names); returns its file name. */
    public String addFirmware(String version, byte[] data) {
        synchronized (state) {
            return AccountApi.addFirmware(this, version, data);
        }
    }

    /** Sets the community registration's audit state ("1" pending, "2" approved, "3" refused) for an account. */
    public void setCommunityAudit(String mobileOrEmail, String auditStatus, String remark) {
        synchronized (state) {
            MonitorApi.setAudit(this, mobileOrEmail, auditStatus, remark);
        }
    }

    /** Readings the monitor module sent (temperature, location, battery), as JSON text. */
    public String monitorReadings() {
        synchronized (state) {
            return Http.array(state.monitorReadings).toString();
        }
    }

    /**
     * Lets this JVM's TLS clients reach the OSS endpoint, whose certificate the server made: a
     * trust store with the JVM's own authorities plus that certificate becomes
     * javax.net.ssl.trustStore, and the default hostname verifier accepts the loopback host for
     * it. Call before the monitor module first uploads (its OSS client checks both).
     */
    public void trustOssEndpoint() {
        oss().trustInThisJvm();
    }
}
