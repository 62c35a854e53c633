/*
 * Stand-in for the app's servers (account/API, report, doctor, media, update, community monitor,
 * realtime share, doctor monitor, COS/OSS storage): the small HTTP plumbing the handlers share.
 * Requests arrive already parsed (path, query, form, JSON, multipart) and replies are built in the
 * envelope the app's beans read: {"status":0,"message":"success","content":...}.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Http {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Http() {
    }

    /** Who may call a route. */
    enum Auth {
        /** A valid, unexpired "bearer" token is required (401 otherwise). */
        USER,
        /** No token needed; a token that is sent must be valid (401 otherwise). */
        OPTIONAL,
        /** The app's client credentials ("Basic ..."), as the login requests send them. */
        CLIENT,
        /** The Authorization header is not looked at. */
        NONE
    }

    /** A failure a handler reports; the route decides whether it travels as HTTP status or in the envelope. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply body sent as it is (not wrapped in the envelope). */
    static final class Bare {
        final Object value;

        Bare(Object value) {
            this.value = value;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        Auth auth = Auth.USER;
        /** true: failures go out as HTTP error statuses, for callers that do not read the envelope's status. */
        boolean httpErrors;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.handler = handler;
        }

        Route auth(Auth auth) {
            this.auth = auth;
            return this;
        }

        Route httpErrors() {
            this.httpErrors = true;
            return this;
        }

        /** Path variables on a match, null otherwise. */
        Map<String, String> match(String method, String[] path) {
            boolean tail = parts.length > 0 && parts[parts.length - 1].startsWith("{*");
            if (!this.method.equals(method) || (tail ? path.length < parts.length : path.length != parts.length)) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{*")) {
                    StringBuilder rest = new StringBuilder();
                    for (int j = i; j < path.length; j++) {
                        rest.append(j > i ? "/" : "").append(path[j]);
                    }
                    vars.put(p.substring(2, p.length() - 1), rest.toString());
                } else if (p.startsWith("{")) {
                    vars.put(p.substring(1, p.length() - 1), path[i]);
                } else if (!p.equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }

        int literals() {
            int n = 0;
            for (String p : parts) {
                if (!p.startsWith("{")) {
                    n++;
                }
            }
            return n;
        }
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }

    /** One parsed request. */
    static final class Req {
        final RecordedRequest raw;
        final String method;
        final String[] path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, Part> parts = new LinkedHashMap<>();
        Map<String, String> vars = new LinkedHashMap<>();
        final byte[] body;
        JsonElement json;
        State.Account account;
        String token;

        Req(RecordedRequest raw) {
            this.raw = raw;
            this.method = raw.getMethod();
            HttpUrl url = raw.getRequestUrl();
            this.path = split(url == null ? raw.getPath() : url.encodedPath().replace("%2F", "/"));
            for (int i = 0; i < path.length; i++) {
                path[i] = decode(path[i]);
            }
            if (url != null) {
                for (String name : url.queryParameterNames()) {
                    query.put(name, url.queryParameter(name));
                }
            }
            this.body = raw.getBody().readByteArray();
            String type = header("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : text.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq)).trim();
                    String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                    form.put(k, v);
                }
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(type);
            } else if (body.length > 0 && (type == null || type.contains("json"))) {
                try {
                    json = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    json = null;
                }
            }
        }

        String header(String name) {
            return raw.getHeader(name);
        }

        /** A named value from the path, the query, the form or a JSON object body, in that order. */
        String p(String name) {
            if (vars.containsKey(name)) {
                return vars.get(name);
            }
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (form.containsKey(name)) {
                return form.get(name);
            }
            if (json != null && json.isJsonObject()) {
                JsonElement e = json.getAsJsonObject().get(name);
                if (e != null && !e.isJsonNull()) {
                    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
            }
            return null;
        }

        boolean has(String name) {
            String v = p(name);
            return v != null && !v.isEmpty() && !"null".equals(v);
        }

        /** The value, or a 400 "missing field" failure. */
        String need(String name) {
            String v = p(name);
            if (v == null || v.trim().isEmpty() || "null".equals(v)) {
                throw new ApiError(400, "missing field: " + name);
            }
            return v.trim();
        }

        long needLong(String name) {
            String v = need(name);
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "bad number in " + name + ": " + v);
            }
        }

        int intOr(String name, int dflt) {
            String v = p(name);
            if (v == null || v.trim().isEmpty() || "null".equals(v)) {
                return dflt;
            }
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "bad number in " + name + ": " + v);
            }
        }

        long longOr(String name, long dflt) {
            String v = p(name);
            if (v == null || v.trim().isEmpty() || "null".equals(v)) {
                return dflt;
            }
            try {
                return (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "bad number in " + name + ": " + v);
            }
        }

        /** The logged-in account (routes with Auth.USER always have one). */
        State.Account user() {
            if (account == null) {
                throw new ApiError(401, "Unauthorized");
            }
            return account;
        }

        JsonObject jsonObject() {
            if (json == null || !json.isJsonObject()) {
                throw new ApiError(400, "a JSON object body is required");
            }
            return json.getAsJsonObject();
        }

        private void parseMultipart(String type) {
            int b = type.indexOf("boundary=");
            if (b < 0) {
                return;
            }
            String boundary = type.substring(b + 9).replace("\"", "");
            int semi = boundary.indexOf(';');
            if (semi >= 0) {
                boundary = boundary.substring(0, semi);
            }
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headerEnd < 0 || next < 0) {
                    break;
                }
                String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                int dataEnd = next - 2; // CRLF before the delimiter
                byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                Part part = new Part();
                part.data = data;
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        part.name = attr(line, "name");
                        part.filename = attr(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim();
                    }
                }
                if (part.name != null) {
                    parts.put(part.name, part);
                }
                pos = next;
            }
        }

        private static String attr(String line, String key) {
            String needle = " " + key + "=\"";
            int i = line.indexOf(needle);
            if (i < 0) {
                needle = ";" + key + "=\"";
                i = line.indexOf(needle);
            }
            if (i < 0) {
                return null;
            }
            int s = i + needle.length();
            int e = line.indexOf('"', s);
            return e < 0 ? line.substring(s) : line.substring(s, e);
        }
    }

    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---------------------------------------------------------------- replies

    static MockResponse json(int code, String reason, Object body) {
        MockResponse r = new MockResponse()
                .setStatus("HTTP/1.1 " + code + " " + reason)
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(body instanceof String ? (String) body : GSON.toJson(body));
        return r;
    }

    /** The success envelope; content is left out when null. */
    static JsonObject envelope(Object content) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("message", "success");
        if (content != null) {
            o.add("content", content instanceof JsonElement ? (JsonElement) content : GSON.toJsonTree(content));
        }
        return o;
    }

    static JsonObject failure(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    static MockResponse bytes(byte[] data, String contentType) {
        okio.Buffer buf = new okio.Buffer();
        buf.write(data);
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", contentType).setBody(buf);
    }

    static String reason(int code) {
        switch (code) {
            case 400:
                return "Bad Request";
            case 401:
                return "Unauthorized";
            case 403:
                return "Forbidden";
            case 404:
                return "Not Found";
            case 409:
                return "Conflict";
            default:
                return "Error";
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return GSON.toJsonTree(v);
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e.deepCopy());
        }
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return (long) e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    /** "1,2", "[1,2]" or "1, 2" as a list of trimmed items. */
    static List<String> list(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) {
            return out;
        }
        s = s.trim();
        if (s.startsWith("[") && s.endsWith("]")) {
            s = s.substring(1, s.length() - 1);
        }
        for (String item : s.split(",")) {
            String t = item.trim().replace("\"", "");
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        return out;
    }

    static boolean bool(String s) {
        return s != null && ("true".equalsIgnoreCase(s.trim()) || "1".equals(s.trim()));
    }
}
