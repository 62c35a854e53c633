/*
 * Stand-in for the app's servers: the community-monitor server of the monitor module
 * (registration and its audit, communities, temperature / location / battery readings, daily
 * temperature reports, the uploaded file list) and the OSS storage endpoint it uploads to. The OSS
 * SDK the app uses is the real one and always speaks HTTPS to the host that file/uploading names,
 * so the OSS endpoint is a second listener with TLS (a certificate made with the JDK's keytool for
 * 127.0.0.1); see StandInServer.trustOssEndpoint. The bucket name travels AES-encrypted as the
 * app's OssController expects: AES/ECB/PKCS5Padding, key = first 16 bytes of SHA-256 of the key
 * text, hex ciphertext; the key text is the app's PRIVATE_KEY plus characters taken from the
 * credentials' name.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import standin.server.Http.ApiError;
import standin.server.Http.Auth;
import standin.server.Http.Req;

import static standin.server.Http.num;
import static standin.server.Http.obj;
import static standin.server.Http.str;

final class MonitorApi {

    static final String OSS_BUCKET = "cherohealth-monitor";
    /** The app's Constants.PRIVATE_KEY (commonlib), the fixed part of the bucket key. */
    private static final String PRIVATE_KEY = "CheroOssBucket";

    private MonitorApi() {
    }

    static void routes(StandInServer s) {
        State st = s.state;
        s.on("GET", "communityUser/getCurrentCommunityUser", r -> {
            JsonObject u = st.communityUsers.get(r.user().id);
            return u == null ? null : State.pub(u);
        });
        s.on("GET", "communityInfo/getConnunityInfo", r -> {
            r.user();
            return Http.array(st.communities.values());
        });
        s.on("POST", "communityUser/submitCommunityUser", r -> {
            State.Account a = r.user();
            JsonObject in = r.jsonObject();
            JsonObject community = st.communities.get(str(in, "communityId"));
            if (community == null) {
                throw new ApiError(404, "No such community: " + str(in, "communityId"));
            }
            for (String key : new String[]{"userName", "identificationCard"}) {
                if (str(in, key) == null || str(in, key).trim().isEmpty()) {
                    throw new ApiError(400, "missing field: " + key);
                }
            }
            JsonObject u = st.communityUsers.get(a.id);
            if (u == null) {
                u = obj("isolateUserId", st.nextId(), "_account", a.id);
                st.communityUsers.put(a.id, u);
            }
            for (String key : new String[]{"userName", "identificationCard", "gender", "account", "isolateType",
                    "isolateAdress", "transportation", "traveNumber", "traveFrom"}) {
                u.addProperty(key, str(in, key) == null ? "" : str(in, key));
            }
            u.addProperty("birth", num(in, "birth"));
            u.addProperty("traveDate", num(in, "traveDate"));
            u.addProperty("communityId", str(community, "communityId"));
            u.addProperty("communityName", str(community, "communityName"));
            u.addProperty("auditStatus", "1");
            u.addProperty("auditRemark", "");
            return null;
        });
        s.on("POST", "userTemperatureMonitor/sendUserTemperature", r -> reading(st, r, "temperature",
                "temperatureValue", "temperatureFlag"));
        s.on("POST", "userTemperatureMonitor/sendUserLongitudeLatitude", r -> reading(st, r, "location",
                "longitudeValue", "latitudeValue"));
        s.on("POST", "userTemperatureMonitor/sendElectricQuantity", r -> reading(st, r, "battery", "electricQuantity"));
        s.on("GET", "tempReport/getTempReports", r -> {
            r.user();
            String id = r.need("userInfoId");
            TreeSet<Long> days = new TreeSet<>();
            for (JsonObject m : st.monitorReadings) {
                if (id.equals(str(m, "isolateUserId")) && "temperature".equals(str(m, "kind"))) {
                    days.add(RecordApi.dayStart(RecordApi.day(num(m, "time"))));
                }
            }
            for (JsonObject f : st.fileRecords) {
                if (id.equals(str(f, "userInfoId")) && OSS_BUCKET.equals(str(f, "filePath"))) {
                    days.add(RecordApi.dayStart(RecordApi.day(num(f, "startTime"))));
                }
            }
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            for (Long d : days.descendingSet()) {
                out.add(obj("reportDate", d));
            }
            return out;
        });
        s.on("GET", "file/getUFileList", r -> {
            r.user();
            String id = r.need("userInfoId");
            String date = r.need("date");
            String day = date.matches("\\d{9,}") ? RecordApi.day(Long.parseLong(date)) : date;
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            for (JsonObject f : st.fileRecords) {
                if (id.equals(str(f, "userInfoId")) && day.equals(RecordApi.day(num(f, "startTime")))
                        && num(f, "fileType") == RecordApi.TEMP_FILE_TYPE) {
                    out.add(obj("fileName", str(f, "fileName"), "filePath", str(f, "filePath"),
                            "startTime", num(f, "startTime"), "endTime", num(f, "endTime")));
                }
            }
            return out;
        });
        s.on("POST", "file/ossCallback", r -> {
            JsonObject body = r.jsonObject();
            String bucket = str(body, "bucket");
            String object = str(body, "fileName");
            if (bucket == null || object == null || !st.files.containsKey(bucket + "/" + object)) {
                throw new ApiError(404, "No uploaded object " + bucket + "/" + object);
            }
            return State.pub(RecordApi.register(st, bucket, object, body));
        }).auth(Auth.NONE);
    }

    static void seed(StandInServer s) {
        String[][] rows = {{"Sunrise Garden", "Zhejiang", "Hangzhou", "Xihu", "1 Lakeside Road"},
                {"Riverside Court", "Zhejiang", "Hangzhou", "Binjiang", "88 River Avenue"}};
        for (String[] c : rows) {
            String id = s.state.nextId();
            s.state.communities.put(id, obj("communityId", id, "communityName", c[0], "provinceName", c[1],
                    "cityName", c[2], "countyName", c[3], "detailAdress", c[4]));
        }
    }

    static void setAudit(StandInServer s, String login, String status, String remark) {
        State.Account a = s.state.accountByLogin(login);
        JsonObject u = a == null ? null : s.state.communityUsers.get(a.id);
        if (u == null) {
            throw new IllegalArgumentException("no community registration for " + login);
        }
        u.addProperty("auditStatus", status);
        u.addProperty("auditRemark", remark == null ? "" : remark);
    }

    private static Object reading(State st, Req r, String kind, String... keys) {
        State.Account a = r.user();
        JsonObject in = r.jsonObject();
        JsonObject u = st.communityUsers.get(a.id);
        String isolateUserId = str(in, "isolateUserId");
        if (u == null || !str(u, "isolateUserId").equals(isolateUserId)) {
            throw new ApiError(404, "No community registration " + isolateUserId);
        }
        if (!"2".equals(str(u, "auditStatus"))) {
            throw new ApiError(403, "The registration is not approved");
        }
        JsonObject m = obj("kind", kind, "isolateUserId", isolateUserId, "deviceId", str(in, "temperatureDeviceId"),
                "time", System.currentTimeMillis());
        for (String k : keys) {
            if (str(in, k) == null) {
                throw new ApiError(400, "missing field: " + k);
            }
            m.addProperty(k, str(in, k));
        }
        st.monitorReadings.add(m);
        return null;
    }

    // ---------------------------------------------------------------- bucket name encryption

    /** The key text OssController builds from PRIVATE_KEY and the name (chars 0-3, 6, 9, and the first of each ':' part after the space). */
    static String bucketKey(String name) {
        StringBuilder key = new StringBuilder(PRIVATE_KEY).append(name, 0, 4).append(name, 6, 7).append(name, 9, 10);
        for (String part : name.substring(name.indexOf(' ')).split(":")) {
            key.append(part.trim().charAt(0));
        }
        return key.toString();
    }

    static String encryptBucket(String bucket, String name) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bucketKey(name).getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"));
            byte[] out = c.doFinal(bucket.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : out) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- the OSS endpoint

    /** The TLS listener that takes the monitor module's OSS uploads (PutObject with callback). */
    static final class Oss {
        private static final String PASSWORD = "changeit";
        private final StandInServer server;
        private MockWebServer https;
        private File keyStoreFile;
        private String host;

        Oss(StandInServer server) {
            this.server = server;
            try {
                keyStoreFile = keyStore();
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(keyStoreFile)) {
                    ks.load(in, PASSWORD.toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, PASSWORD.toCharArray());
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                https = new MockWebServer();
                https.useHttps(ssl.getSocketFactory(), false);
                // HTTP/1.1, so that put() sees the Host header (HTTP/2 carries no Host).
                https.setProtocolNegotiationEnabled(false);
                https.setDispatcher(new Dispatcher() {
                    @Override
                    public MockResponse dispatch(RecordedRequest request) {
                        try {
                            return put(request);
                        } catch (RuntimeException e) {
                            return ossError(500, "InternalError", String.valueOf(e));
                        }
                    }
                });
                https.start(InetAddress.getByName("127.0.0.1"), 0);
                // A host name: the OSS SDK refuses "https://<ip>" endpoints. It then sends the
                // bucket only in the signature, as to a domain bound to the bucket (see put).
                host = "localhost:" + https.getPort();
            } catch (Exception e) {
                System.out.println("[stand-in server] OSS endpoint not available: " + e);
                host = null;
            }
        }

        /** "localhost:<port>", or null when it could not start. */
        String host() {
            return host;
        }

        void stop() {
            if (https != null) {
                try {
                    https.shutdown();
                } catch (Exception ignored) {
                }
            }
        }

        /** A key pair for 127.0.0.1, made once per machine with the JDK's keytool and kept in the temp dir. */
        private static File keyStore() throws Exception {
            File f = new File(System.getProperty("java.io.tmpdir"), "cherohealth-standin-oss.p12");
            if (f.isFile() && f.length() > 0) {
                return f;
            }
            File tmp = new File(f.getPath() + "." + UUID.randomUUID() + ".tmp");
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "oss", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                    "-storetype", "PKCS12", "-keystore", tmp.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0 || !tmp.renameTo(f)) {
                throw new IllegalStateException("keytool failed");
            }
            return f;
        }

        /** See StandInServer.trustOssEndpoint. */
        void trustInThisJvm() {
            if (host == null) {
                throw new IllegalStateException("the OSS endpoint is not running");
            }
            try {
                KeyStore own = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(keyStoreFile)) {
                    own.load(in, PASSWORD.toCharArray());
                }
                Certificate cert = own.getCertificate("oss");
                KeyStore trust = KeyStore.getInstance("PKCS12");
                String current = System.getProperty("javax.net.ssl.trustStore");
                File base = current != null ? new File(current)
                        : new File(System.getProperty("java.home"), "lib" + File.separator + "security" + File.separator + "cacerts");
                try (InputStream in = new FileInputStream(base)) {
                    String pass = System.getProperty("javax.net.ssl.trustStorePassword", PASSWORD);
                    KeyStore src = KeyStore.getInstance(current != null
                            ? System.getProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType()) : KeyStore.getDefaultType());
                    src.load(in, pass.toCharArray());
                    trust.load(null, null);
                    for (String alias : java.util.Collections.list(src.aliases())) {
                        if (src.isCertificateEntry(alias)) {
                            trust.setCertificateEntry(alias, src.getCertificate(alias));
                        }
                    }
                } catch (Exception e) {
                    trust.load(null, null);
                }
                trust.setCertificateEntry("cherohealth-standin-oss", cert);
                File out = new File(System.getProperty("java.io.tmpdir"), "cherohealth-standin-trust-" + UUID.randomUUID() + ".p12");
                try (FileOutputStream o = new FileOutputStream(out)) {
                    trust.store(o, PASSWORD.toCharArray());
                }
                out.deleteOnExit();
                System.setProperty("javax.net.ssl.trustStore", out.getPath());
                System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
                HostnameVerifier previous = HttpsURLConnection.getDefaultHostnameVerifier();
                HttpsURLConnection.setDefaultHostnameVerifier((hostname, session) -> {
                    try {
                        if (("127.0.0.1".equals(hostname) || "localhost".equals(hostname)) && session.getPeerCertificates().length > 0
                                && session.getPeerCertificates()[0].equals(cert)) {
                            return true;
                        }
                    } catch (Exception ignored) {
                        // no peer certificate: fall through
                    }
                    return previous.verify(hostname, session);
                });
            } catch (Exception e) {
                throw new IllegalStateException("cannot trust the OSS endpoint", e);
            }
        }

        private MockResponse put(RecordedRequest request) {
            // Only PutObject is answered here. Real OSS also serves GET, HEAD, DELETE and the
            // other object calls, which this stub turns away with 405 MethodNotAllowed.
            if (!"PUT".equals(request.getMethod())) {
                return ossError(405, "MethodNotAllowed", "Only PutObject is served");
            }
            String path = request.getRequestUrl().encodedPath();
            String hostHeader = request.getHeader("Host");
            String bucket;
            String key;
            String[] parts = path.substring(1).split("/", 2);
            if (parts.length == 2 && OSS_BUCKET.equals(Http.decode(parts[0]))) {
                bucket = OSS_BUCKET;
                key = Http.decode(parts[1]);
            } else if (hostHeader != null && hostHeader.startsWith(OSS_BUCKET + ".")) {
                bucket = OSS_BUCKET;
                key = Http.decode(path.substring(1));
            } else if (hostHeader != null && hostHeader.startsWith("localhost")) {
                // The endpoint is a domain bound to the bucket: the bucket the client means is
                // the one its signature covers, checked below.
                bucket = OSS_BUCKET;
                key = Http.decode(path.substring(1));
            } else {
                return ossError(404, "NoSuchBucket", "The bucket does not exist");
            }
            String auth = request.getHeader("Authorization");
            String token = request.getHeader("x-oss-security-token");
            State st = server.state;
            synchronized (st) {
                JsonObject grant = token == null ? null : st.shares.get(token);
                // A request without x-oss-security-token is refused here. Real OSS also accepts
                // requests signed with a permanent AccessKey and no STS token.
                if (auth == null || !auth.startsWith("OSS ") || grant == null || !"upload".equals(str(grant, "kind"))) {
                    return ossError(403, "AccessDenied", "The security token is not valid");
                }
                if (!auth.endsWith(":" + signature(request, str(grant, "secret"), "/" + bucket + "/" + key))) {
                    return ossError(403, "SignatureDoesNotMatch", "The request signature does not match");
                }
                if (num(grant, "expires") < System.currentTimeMillis()) {
                    return ossError(403, "SecurityTokenExpired", "The security token has expired");
                }
            }
            // Content-MD5 goes into the signature but the body is never checked against it. Real
            // OSS rejects an upload whose body does not match a Content-MD5 header that was sent.
            byte[] data = request.getBody().readByteArray();
            synchronized (st) {
                // The object is stored as application/octet-stream whatever Content-Type the
                // request carried. Real OSS keeps the Content-Type sent with PutObject as the
                // object's metadata.
                st.putFile(bucket + "/" + key, data, "application/octet-stream");
            }
            String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
            MockResponse ok = new MockResponse().setStatus("HTTP/1.1 200 OK").setHeader("x-oss-request-id", requestId)
                    .setHeader("ETag", "\"" + State.md5(new String(data, StandardCharsets.ISO_8859_1)).toUpperCase(Locale.US) + "\"");
            String callback = request.getHeader("x-oss-callback");
            if (callback == null) {
                return ok;
            }
            try {
                JsonObject cb = JsonParser.parseString(new String(Base64.getDecoder().decode(callback), StandardCharsets.UTF_8)).getAsJsonObject();
                Map<String, String> vars = new LinkedHashMap<>();
                String varHeader = request.getHeader("x-oss-callback-var");
                if (varHeader != null) {
                    JsonObject v = JsonParser.parseString(new String(Base64.getDecoder().decode(varHeader), StandardCharsets.UTF_8)).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : v.entrySet()) {
                        vars.put(e.getKey(), e.getValue().getAsString());
                    }
                }
                vars.put("bucket", bucket);
                vars.put("object", key);
                vars.put("size", String.valueOf(data.length));
                String body = str(cb, "callbackBody");
                for (Map.Entry<String, String> e : vars.entrySet()) {
                    String value = e.getValue().matches("-?\\d+(\\.\\d+)?") ? e.getValue() : Http.GSON.toJson(e.getValue());
                    body = body.replace("${" + e.getKey() + "}", value);
                }
                OkHttpClient client = new OkHttpClient.Builder().readTimeout(15, TimeUnit.SECONDS).build();
                Request post = new Request.Builder().url(str(cb, "callbackUrl"))
                        .post(RequestBody.create(MediaType.parse(cb.has("callbackBodyType") ? str(cb, "callbackBodyType")
                                : "application/x-www-form-urlencoded"), body)).build();
                try (Response response = client.newCall(post).execute()) {
                    String answer = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        return ossError(203, "CallbackFailed", "The callback answered HTTP " + response.code());
                    }
                    return ok.setHeader("Content-Type", "application/json").setBody(answer);
                }
            } catch (Exception e) {
                return ossError(203, "CallbackFailed", String.valueOf(e));
            }
        }

        /**
         * OSS header signature (version 1): Base64 of HMAC-SHA1 with the secret over the verb,
         * Content-MD5, Content-Type, Date, the x-oss-* headers (lower-case names, sorted) and
         * the resource "/bucket/key".
         */
        private static String signature(RecordedRequest request, String secret, String resource) {
            StringBuilder text = new StringBuilder();
            text.append(request.getMethod()).append('\n');
            for (String name : new String[]{"Content-MD5", "Content-Type", "Date"}) {
                String value = request.getHeader(name);
                text.append(value == null ? "" : value.trim()).append('\n');
            }
            TreeSet<String> names = new TreeSet<>();
            for (String name : request.getHeaders().names()) {
                if (name.toLowerCase(Locale.US).startsWith("x-oss-")) {
                    names.add(name.toLowerCase(Locale.US));
                }
            }
            for (String name : names) {
                text.append(name).append(':').append(request.getHeader(name).trim()).append('\n');
            }
            // The signed resource is only "/bucket/key". Real OSS version-1 signing also appends
            // sub-resource query parameters, such as ?acl, to the canonical resource, so requests
            // that carry them will not verify here.
            text.append(resource);
            try {
                javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
                return Base64.getEncoder().encodeToString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        private static MockResponse ossError(int code, String errorCode, String message) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + errorCode + "</Code><Message>" + message
                    + "</Message><RequestId>" + UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US)
                    + "</RequestId><HostId>127.0.0.1</HostId></Error>";
            return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/xml").setBody(xml);
        }
    }
}
