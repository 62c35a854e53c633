/*
 * Stand-in for the app's servers: the report side. Upload credentials and the COS upload path
 * (PUT <server>cos/<bucket>/<key>), the upload callback that lists a file for download, file
 * lists and downloads, ECG and sleep reports with their calendars, share pages and doctor
 * interpretation, temperature reports computed from the uploaded temperature files, warning
 * pushes, event and medication records, and the menstruation / pregnancy records.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnovio.cherohealth.proto.DetectDataProto;
import com.melnovio.cherohealth.proto.SmoothedDataProto;
import com.melnovio.cherohealth.proto.TempDataProto;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import standin.server.Http.ApiError;
import standin.server.Http.Auth;
import standin.server.Http.Bare;
import standin.server.Http.Req;

import static standin.server.Http.num;
import static standin.server.Http.obj;
import static standin.server.Http.str;

final class RecordApi {

    static final String BUCKET = "cherohealth-records";
    /**
     * Kinds of abnormal ECG beat: catalogue id (the abnormal code the app's beats carry, as in its
     * ChDiseaseCode), name, and the report count field that counts them.
     */
    static final String[][] DISEASES = {
            {"50", "Tachycardia", "rapidCount"},
            {"51", "Bradycardia", "bradycardiaCount"},
            {"53", "Arrhythmia", "arrhythmiaCount"},
            {"70", "Escape beat", "escapeBeatCount"},
            {"52", "Cardiac arrest", "arrestCount"},
            {"9", "Supraventricular premature beat", "svesCount"},
            {"5", "Ventricular premature beat", "vpbCount"},
            {"69", "Supraventricular tachycardia", "stCount"},
            {"72", "Ventricular tachycardia", "vtCount"},
            {"57", "Atrial fibrillation", "afibCount"},
            {"58", "Atrial flutter", "afCount"},
    };
    /**
     * Upload tokens issued by any start of this server in the JVM, with their expiry: a token stays
     * good for its lifetime whatever becomes of the server's state (an object store checks it by
     * its signature), so a COS client that keeps its credentials until they expire still uploads
     * after the server was started afresh.
     */
    private static final Map<String, Long> UPLOAD_TOKENS = new java.util.concurrent.ConcurrentHashMap<>();
    private static final int SMOOTH_FILE_TYPE = 0;
    private static final int DETECT_FILE_TYPE = 1;
    static final int TEMP_FILE_TYPE = 4;
    /** Smoothed ECG samples are 4 ms apart (the app's reader assumes it too). */
    private static final int SMOOTH_SAMPLE_MS = 4;
    private static final int HIGH_TEMP = 3730;

    private RecordApi() {
    }

    static void routes(StandInServer s) {
        State st = s.state;

        // ---------------------------------------------------------------- uploads
        s.on("GET", "file/uploading", r -> new Bare(credentials(s, r.account != null))).auth(Auth.OPTIONAL);
        s.on("PUT", "cos/{*rest}", r -> {
            // <server>cos/<bucket>/<key>; the bucket may be empty ("cos//<key>").
            String path = r.raw.getRequestUrl().encodedPath();
            String rest = path.substring(path.indexOf("/cos/") + 5);
            int slash = rest.indexOf('/');
            if (slash < 0 || slash == rest.length() - 1) {
                throw new ApiError(400, "No object key");
            }
            String bucket = Http.decode(rest.substring(0, slash));
            String key = Http.decode(rest.substring(slash + 1));
            // Only the x-cos-security-token header is checked here, against the tokens that
            // credentials() issued. The Authorization signature that a real COS endpoint verifies
            // on every signed PUT is never read, so any request that carries a live token is
            // accepted for any bucket and key.
            String token = r.header("x-cos-security-token");
            Long expires = token == null ? null : UPLOAD_TOKENS.get(token);
            if (expires == null) {
                throw new ApiError(403, "AccessDenied");
            }
            if (expires < System.currentTimeMillis()) {
                throw new ApiError(403, "ExpiredToken");
            }
            st.putFile((bucket.isEmpty() ? BUCKET : bucket) + "/" + key, r.body, "application/octet-stream");
            return new MockResponse().setStatus("HTTP/1.1 200 OK")
                    .setHeader("ETag", "\"" + State.md5(new String(r.body, StandardCharsets.ISO_8859_1)) + "\"");
        }).auth(Auth.NONE).httpErrors();
        s.on("POST", "gateWayOssCallBack", r -> {
            String object = r.need("objectname");
            String bucket = r.p("bucketname");
            bucket = bucket == null || bucket.isEmpty() ? BUCKET : bucket;
            JsonObject meta;
            try {
                meta = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(r.need("metaheader")),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "Unreadable metaheader");
            }
            if (!st.files.containsKey(bucket + "/" + object)) {
                throw new ApiError(404, "No uploaded object " + bucket + "/" + object);
            }
            return State.pub(register(st, bucket, object, meta));
        }).auth(Auth.NONE);

        // ---------------------------------------------------------------- downloads
        s.on("GET", "file/download/list", r -> {
            String userInfoId = ownRole(st, r, r.need("userInfoId"));
            String date = r.p("date");
            String type = r.p("type");
            String fileType = r.p("fileType");
            String reportCode = r.p("reportCode");
            JsonArray out = new JsonArray();
            for (JsonObject f : st.fileRecords) {
                if (!userInfoId.equals(str(f, "userInfoId"))) {
                    continue;
                }
                if (fileType != null && !fileType.isEmpty() && !fileType.equals(String.valueOf(num(f, "fileType")))) {
                    continue;
                }
                if (reportCode != null && !reportCode.isEmpty() && !reportCode.equals(str(f, "reportCode"))) {
                    continue;
                }
                if (type != null && !type.isEmpty() && f.has("_reportType") && !type.equals(str(f, "_reportType"))) {
                    continue;
                }
                if (date != null && !date.isEmpty() && !date.equals(day(num(f, "startTime")))) {
                    continue;
                }
                out.add(State.pub(f));
            }
            return out;
        });
        s.on("GET", "file/download", r -> {
            String name = r.need("fileName");
            String bucket = r.p("bucket");
            State.StoredFile f = st.files.get((bucket == null || bucket.isEmpty() ? BUCKET : bucket) + "/" + name);
            if (f == null) {
                for (JsonObject rec : st.fileRecords) {
                    if (name.equals(str(rec, "fileName"))) {
                        f = st.files.get(str(rec, "filePath") + "/" + name);
                    }
                }
            }
            if (f == null) {
                throw new ApiError(404, "No such file: " + name);
            }
            return Http.bytes(f.data, "application/octet-stream");
        }).auth(Auth.OPTIONAL).httpErrors();
        s.on("POST", "file/getPermissions", r -> {
            State.Account a = r.user();
            long date = r.needLong("downFileDate");
            int storageDays = ShopApi.storageDays(st, a);
            long oldest = System.currentTimeMillis() - storageDays * 24L * 3600 * 1000;
            if (date >= oldest) {
                return obj("canDownFlag", 0, "remark", "");
            }
            return obj("canDownFlag", storageDays <= ShopApi.FREE_STORAGE_DAYS ? 1 : 2,
                    "remark", "Data older than " + storageDays + " days is kept only with a cloud storage service");
        });
        // The stretch of a report's uploaded smoothed / detect files between two times, as one file.
        s.on("GET", "oss/disease/smoothed", r -> Http.bytes(smoothedWindow(st, r), "application/octet-stream"))
                .auth(Auth.OPTIONAL).httpErrors();
        s.on("GET", "oss/disease/detect", r -> Http.bytes(detectWindow(st, r), "application/octet-stream"))
                .auth(Auth.OPTIONAL).httpErrors();

        // ---------------------------------------------------------------- ECG and sleep reports
        s.on("POST", "report/short", r -> saveReport(s, r, "0"));
        s.on("POST", "report/long", r -> saveReport(s, r, "1"));
        s.on("POST", "sleepReport/save", r -> {
            r.user();
            JsonObject body = r.jsonObject();
            String userInfoId = ownRole(st, r, str(body, "userInfoId"));
            String code = str(body, "sleepReportCode");
            JsonObject rep = null;
            for (JsonObject each : st.sleepReports.values()) {
                if (userInfoId.equals(str(each, "userInfoId")) && code != null && code.equals(str(each, "sleepReportCode"))) {
                    rep = each;
                }
            }
            if (rep == null) {
                rep = obj("id", st.nextId(), "reportState", 0);
                st.sleepReports.put(str(rep, "id"), rep);
            }
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!"id".equals(e.getKey())) {
                    rep.add(e.getKey(), e.getValue());
                }
            }
            rep.addProperty("_time", System.currentTimeMillis());
            if (str(rep, "date") == null || str(rep, "date").isEmpty()) {
                rep.addProperty("date", day(num(rep, "startTime")));
            }
            return obj("id", str(rep, "id"), "userInfoId", userInfoId, "sleepReportCode", code);
        });
        s.on("GET", "report/short", r -> reportsOf(s, r, "0", false)).auth(Auth.OPTIONAL);
        s.on("GET", "report/long", r -> reportsOf(s, r, "1", false)).auth(Auth.OPTIONAL);
        s.on("GET", "report/diagnosis/finish/list", r -> reportsOf(s, r, r.need("type"), true)).auth(Auth.OPTIONAL);
        s.on("GET", "sleepReport/getReportByDate", r -> {
            String userInfoId = r.need("userInfoId");
            String date = r.need("sleepDate");
            JsonArray out = new JsonArray();
            for (JsonObject rep : st.sleepReports.values()) {
                if (userInfoId.equals(str(rep, "userInfoId")) && (date.equals(str(rep, "date")) || date.equals(day(num(rep, "startTime"))))) {
                    out.add(State.pub(rep));
                }
            }
            return out;
        }).auth(Auth.OPTIONAL);
        s.on("GET", "report/getSleepEcgShorReport", r -> {
            String userInfoId = ownRole(st, r, r.need("userInfoId"));
            String code = r.need("reportCode");
            for (JsonObject rep : st.reports.values()) {
                if (userInfoId.equals(str(rep, "userInfoId")) && code.equals(str(rep, "reportCode"))) {
                    return reportOut(rep);
                }
            }
            throw new ApiError(404, "No report " + code);
        });
        s.on("GET", "report/finish/count", r -> {
            String userInfoId = r.need("userInfoId");
            return perDay(r.need("date"), t -> {
                int n = 0;
                for (JsonObject rep : st.reports.values()) {
                    if (userInfoId.equals(str(rep, "userInfoId")) && t.equals(day(num(rep, "startTime")))) {
                        n++;
                    }
                }
                return n;
            });
        }).auth(Auth.OPTIONAL);
        s.on("GET", "report/temp/count", r -> {
            String userInfoId = r.need("userInfoId");
            return perDay(r.need("date"), t -> tempPoints(st, userInfoId, dayStart(t), dayStart(t) + DAY - 1).size());
        }).auth(Auth.OPTIONAL);
        s.on("POST", "report/temp/count", r -> {
            JsonObject flag = obj("userInfoId", r.need("userInfoId"), "tempTime", r.p("tempTime"),
                    "tempFlag", r.p("tempFlag"), "time", System.currentTimeMillis());
            st.tempFlags.add(flag);
            return null;
        });
        s.on("GET", "report/temp", r -> {
            String userInfoId = r.need("userInfoId");
            long from = r.needLong("startTime");
            long to = r.needLong("endTime");
            if (to < from) {
                throw new ApiError(400, "endTime is before startTime");
            }
            JsonArray out = new JsonArray();
            for (long d = dayStart(day(from)); d <= to; d += DAY) {
                List<JsonObject> points = tempPoints(st, userInfoId, Math.max(d, from), Math.min(d + DAY - 1, to));
                if (points.isEmpty()) {
                    continue;
                }
                int high = 0;
                long highTime = 0;
                long prev = -1;
                JsonArray list = new JsonArray();
                for (JsonObject p : points) {
                    list.add(p);
                    int v = (int) num(p, "tempValue");
                    long t = num(p, "tempTime");
                    high = Math.max(high, v);
                    if (v >= HIGH_TEMP && prev >= 0) {
                        highTime += t - prev;
                    }
                    prev = t;
                }
                long first = num(points.get(0), "tempTime");
                out.add(obj("id", userInfoId + "-" + day(d), "detectionTime", num(points.get(points.size() - 1), "tempTime") - first,
                        "userInfoId", userInfoId, "reportDate", day(d), "highTemp", high,
                        "highTempTime", (int) (highTime / 1000), "tempDataLists", list));
            }
            return out;
        }).auth(Auth.OPTIONAL);
        s.on("POST", "report/all/getAllKindReportByPage", r -> {
            String userInfoId = ownRole(st, r, r.need("userInfoId"));
            List<String> kinds = Http.list(r.p("reportType"));
            String date = r.p("date");
            int page = Math.max(1, r.intOr("page", 1));
            int size = r.intOr("size", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rep : st.reports.values()) {
                if (userInfoId.equals(str(rep, "userInfoId"))) {
                    rows.add(row(day(num(rep, "startTime")), Integer.parseInt(str(rep, "_kind")), str(rep, "id"),
                            String.valueOf(num(rep, "reportState")), num(rep, "startTime"), num(rep, "endTime")));
                }
            }
            Map<String, long[]> tempDays = new LinkedHashMap<>();
            for (JsonObject f : st.fileRecords) {
                if (userInfoId.equals(str(f, "userInfoId")) && num(f, "fileType") == TEMP_FILE_TYPE) {
                    String d = day(num(f, "startTime"));
                    long[] span = tempDays.computeIfAbsent(d, k -> new long[]{Long.MAX_VALUE, 0});
                    span[0] = Math.min(span[0], num(f, "startTime"));
                    span[1] = Math.max(span[1], num(f, "endTime"));
                }
            }
            for (Map.Entry<String, long[]> e : tempDays.entrySet()) {
                rows.add(row(e.getKey(), 2, userInfoId + "-" + e.getKey(), "0", e.getValue()[0], e.getValue()[1]));
            }
            for (JsonObject rep : st.sleepReports.values()) {
                if (userInfoId.equals(str(rep, "userInfoId"))) {
                    rows.add(row(str(rep, "date"), 3, str(rep, "id"), String.valueOf(num(rep, "reportState")),
                            num(rep, "startTime"), num(rep, "endTime")));
                }
            }
            rows.removeIf(o -> (!kinds.isEmpty() && !kinds.contains(String.valueOf(num(o, "reportType"))))
                    || (date != null && !date.isEmpty() && !date.equals(str(o, "date"))));
            rows.sort(Comparator.comparing((JsonObject o) -> Long.parseLong(str(o, "startTime"))).reversed());
            List<JsonObject> pageRows = size <= 0 ? rows
                    : rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
            return obj("total", rows.size(), "page", page, "rows", Http.array(pageRows));
        });
        s.on("GET", "report/disease/show", r -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, String> e : st.diseases.entrySet()) {
                out.add(obj("diseaseId", e.getKey(), "diseaseName", e.getValue(),
                        "diseaseLevel", List.of("52", "72", "57", "58").contains(e.getKey()) ? 2 : 1));
            }
            return out;
        }).auth(Auth.OPTIONAL);
        s.on("GET", "report/disease/list", r -> {
            JsonObject rep = st.reports.get(r.need("reportId"));
            if (rep == null) {
                throw new ApiError(404, "No report " + r.p("reportId"));
            }
            JsonArray out = new JsonArray();
            // the beats the app sent with the report's detect files; without them, one entry per counted kind
            List<JsonObject> beats = new ArrayList<>();
            for (JsonObject b : st.diseaseBeats) {
                if (str(b, "_userInfoId").equals(str(rep, "userInfoId")) && str(b, "_reportCode").equals(str(rep, "reportCode"))) {
                    beats.add(b);
                }
            }
            beats.sort(Comparator.comparingLong(b -> num(b, "diseaseTime")));
            for (JsonObject b : beats) {
                out.add(obj("id", str(b, "_id"), "diseaseType", str(b, "diseaseType"),
                        "diseaseName", diseaseNames(st, str(b, "diseaseType")),
                        "diseaseTime", String.valueOf(num(b, "diseaseTime")), "diseaseValidity", "1"));
            }
            if (!beats.isEmpty()) {
                return out;
            }
            for (String[] d : DISEASES) {
                long count = num(rep, d[2]);
                if (count > 0) {
                    // diseaseType is a JSON list of beat kinds; diseaseValidity "1" valid, "2" invalid
                    out.add(obj("id", str(rep, "id") + "-" + d[0], "diseaseType", "[" + d[0] + "]", "diseaseName", d[1],
                            "diseaseTime", String.valueOf(num(rep, "startTime")), "diseaseValidity", "1"));
                }
            }
            return out;
        }).auth(Auth.OPTIONAL);
        s.on("POST", "report/saveDiseaseList", r -> {
            r.user();
            String userInfoId = ownRole(st, r, r.need("userInfoId"));
            String fileName = r.need("fileName");
            String reportCode = r.need("reportCode");
            // a JSON list of beats, sent with single quotes: [{'diseaseTime':'..','diseaseType':'[3,7]',...}]
            List<JsonObject> beats = new ArrayList<>();
            try {
                for (JsonElement e : JsonParser.parseString(r.need("diseaseList")).getAsJsonArray()) {
                    JsonObject in = e.getAsJsonObject();
                    List<String> kinds = Http.list(str(in, "diseaseType"));
                    long time = Long.parseLong(str(in, "diseaseTime"));
                    if (kinds.isEmpty()) {
                        throw new ApiError(400, "A beat without diseaseType");
                    }
                    beats.add(obj("_id", st.nextId(), "_userInfoId", userInfoId, "_reportCode", reportCode,
                            "_fileName", fileName, "diseaseTime", time, "diseaseType", "[" + String.join(",", kinds) + "]"));
                }
            } catch (ApiError e) {
                throw e;
            } catch (RuntimeException e) {
                throw new ApiError(400, "Unreadable diseaseList");
            }
            // a list sent again for the same file replaces the earlier one
            st.diseaseBeats.removeIf(b -> userInfoId.equals(str(b, "_userInfoId")) && fileName.equals(str(b, "_fileName")));
            st.diseaseBeats.addAll(beats);
            return null;
        });
        s.on("POST", "report/diagnosisNew", r -> {
            State.Account a = r.user();
            String userInfoId = ownRole(st, r, r.need("userInfoId"));
            JsonObject rep = st.reports.get(r.need("reportId"));
            if (rep == null || !userInfoId.equals(str(rep, "userInfoId"))) {
                throw new ApiError(404, "No report " + r.p("reportId"));
            }
            if (num(rep, "reportState") != 0) {
                throw new ApiError(409, "An interpretation of this report was already requested");
            }
            ShopApi.useDiagnosis(s, a, r.need("serviceInfoDetailId"), str(rep, "reportCode"));
            rep.addProperty("reportState", 1);
            rep.addProperty("reportStateTime", String.valueOf(System.currentTimeMillis()));
            return 1;
        });
        s.on("GET", "shareReporot", r -> share(s, r, "report"));
        s.on("GET", "shareSimpleReporot", r -> share(s, r, "summary"));
        s.on("GET", "share/{token}", r -> {
            JsonObject sh = st.shares.get(r.p("token"));
            JsonObject rep = sh == null ? null : st.reports.get(str(sh, "id"));
            if (rep == null) {
                throw new ApiError(404, "This share link is not valid");
            }
            return Http.bytes(Pages.report(rep, "summary".equals(str(sh, "kind"))).getBytes(StandardCharsets.UTF_8),
                    "text/html;charset=UTF-8");
        }).auth(Auth.NONE).httpErrors();

        // ---------------------------------------------------------------- warning pushes
        s.on("POST", "push/ecgwarn", r -> push(s, r, "ecg", "ECG alarm: " + diseaseNames(st, r.p("diseaseIds"))));
        s.on("POST", "push/tempwarn", r -> {
            push(s, r, "temp", "Temperature alarm: " + r.need("temp") + " degC");
            return "Temperature alarm sent";
        });
        s.on("POST", "push/fallwarn", r -> push(s, r, "fall", "Fall alarm"));
        s.on("POST", "baiduIot/sendTemperature", r -> {
            JsonObject body = r.jsonObject();
            String userInfoId = ownRole(st, r, str(body, "userInfoId"));
            st.temperatures.add(obj("userInfoId", userInfoId, "deviceId", str(body, "deviceId"),
                    "time", Http.num(body, "recordTime"), "value", str(body, "temperatureValue")));
            return null;
        });

        // ---------------------------------------------------------------- events (diary)
        s.on("GET", "incident/ecg", r -> {
            String userInfoId = ownRole(st, r, r.need("userInfoId"));
            boolean byDay = r.has("date") && !r.has("startTime");
            long from = byDay ? dayStart(r.p("date")) : r.needLong("startTime");
            long to = byDay ? from + DAY - 1 : r.needLong("endTime");
            JsonArray out = new JsonArray();
            for (JsonObject ev : st.events.values()) {
                long t = num(ev, "incidentTime");
                if (userInfoId.equals(str(ev, "userInfoId")) && t >= from && t <= to) {
                    if (byDay) {
                        boolean medication = num(ev, "incidentType") == 0;
                        out.add(obj("id", str(ev, "id"), "time", new SimpleDateFormat("HH:mm", Locale.US).format(new Date(t)),
                                "descriptions", medication ? str(ev, "medicationsName") : str(ev, "symptom"),
                                "movement", str(ev, "movement"), "duration", (int) (num(ev, "duration") / 60000)));
                    } else {
                        out.add(State.pub(ev));
                    }
                }
            }
            return out;
        });
        s.on("POST", "incident/ecg", r -> {
            if (r.json == null || !r.json.isJsonArray()) {
                throw new ApiError(400, "A JSON array of events is required");
            }
            List<JsonObject> created = new ArrayList<>();
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                String userInfoId = ownRole(st, r, str(in, "userInfoId"));
                JsonObject ev = obj("id", st.nextId(), "userInfoId", userInfoId);
                fillEvent(ev, in);
                created.add(ev);
            }
            for (JsonObject ev : created) {
                st.events.put(str(ev, "id"), ev);
            }
            return Http.array(created);
        }).httpErrors();
        s.on("PUT", "incident/ecg", r -> {
            JsonObject in = r.jsonObject();
            JsonObject ev = ownEvent(st, r, str(in, "id"));
            if (in.has("userInfoId")) {
                ev.addProperty("userInfoId", ownRole(st, r, str(in, "userInfoId")));
            }
            fillEvent(ev, in);
            return State.pub(ev);
        }).httpErrors();
        s.on("DELETE", "incident/ecg", r -> {
            JsonObject ev = ownEvent(st, r, str(r.jsonObject(), "id"));
            st.events.remove(str(ev, "id"));
            return new Bare(State.pub(ev));
        }).httpErrors();

        // ---------------------------------------------------------------- medications
        for (String kind : new String[]{"ecg", "temp"}) {
            s.on("POST", "medications/" + kind, r -> {
                String userInfoId = ownRole(st, r, r.need("userInfoId"));
                JsonObject m = obj("id", st.nextId(), "_kind", kind, "_userInfoId", userInfoId,
                        "_created", System.currentTimeMillis());
                fillMedication(r, m);
                st.medications.put(str(m, "id"), m);
                return State.pub(m);
            });
            s.on("PUT", "medications/" + kind, r -> {
                JsonObject m = ownMedication(st, r, r.need("id"), kind);
                fillMedication(r, m);
                return State.pub(m);
            }).httpErrors();
            s.on("DELETE", "medications/" + kind, r -> {
                JsonObject m = ownMedication(st, r, r.need("id"), kind);
                st.medications.remove(str(m, "id"));
                return State.pub(m);
            }).httpErrors();
            s.on("GET", "medications/" + kind, r -> {
                String userInfoId = ownRole(st, r, r.need("userInfoId"));
                String date = r.need("date");
                JsonArray out = new JsonArray();
                for (JsonObject m : st.medications.values()) {
                    if (kind.equals(str(m, "_kind")) && userInfoId.equals(str(m, "_userInfoId"))
                            && String.valueOf(str(m, "time")).startsWith(date)) {
                        out.add(State.pub(m));
                    }
                }
                return out;
            });
            s.on("GET", "medications/" + kind + "/list", r -> {
                String userInfoId = ownRole(st, r, r.need("userInfoId"));
                Map<String, JsonObject> byName = new LinkedHashMap<>();
                for (JsonObject m : st.medications.values()) {
                    if (kind.equals(str(m, "_kind")) && userInfoId.equals(str(m, "_userInfoId")) && num(m, "label") != 0) {
                        byName.put(str(m, "name"), State.pub(m));
                    }
                }
                return Http.array(byName.values());
            });
        }

        // ---------------------------------------------------------------- menstruation and pregnancy
        s.on("POST", "menstruation/addOrUpdateMenstruationUserInfo", r -> {
            JsonObject role = AccountApi.role(st, r, r.need("userInfoId"));
            role.addProperty("isPregnant", Http.bool(r.need("isPregnant")));
            if (r.has("periodLength")) {
                role.addProperty("periodLength", r.intOr("periodLength", 0));
                role.addProperty("periodTotalTime", r.intOr("periodTotalTime", 0));
                role.addProperty("periodLastCome", r.p("periodLastCome"));
                role.addProperty("periodBedTime", r.p("periodBedTime"));
                role.addProperty("periodGetUpTime", r.p("periodGetUpTime"));
            }
            JsonObject info = obj("userInfoId", str(role, "userInfoId"));
            for (String key : new String[]{"isPregnant", "periodLength", "periodTotalTime", "periodLastCome",
                    "periodBedTime", "periodGetUpTime"}) {
                info.add(key, role.get(key).deepCopy());
            }
            st.menstruation.put(str(role, "userInfoId"), info);
            return info;
        });
        s.on("POST", "menstruation/addOrUpdatePregnantInfo", r -> {
            String userInfoId = ownRole(st, r, r.need("userInfoId"));
            String date = day(r.needLong("testDate"));
            String key = userInfoId + "|" + date;
            JsonObject rec = st.pregnantRecords.get(key);
            long now = System.currentTimeMillis();
            if (rec == null) {
                rec = obj("id", st.nextId(), "deleteFlag", 0, "createTime", now, "userInfoId", userInfoId, "date", date);
                st.pregnantRecords.put(key, rec);
            }
            rec.addProperty("updateTime", now);
            for (Map.Entry<String, String> e : r.form.entrySet()) {
                String k = e.getKey();
                if (k.equals("userInfoId") || k.equals("testDate")) {
                    continue;
                }
                String v = e.getValue();
                if (k.equals("tempDate")) {
                    k = "temp";
                }
                if (k.equals("remarks") || k.equals("dailyMedicine") || k.equals("mathResultPercent")) {
                    rec.addProperty(k, "null".equals(v) ? "" : v);
                } else {
                    try {
                        double d = Double.parseDouble(v);
                        if (d == Math.rint(d)) {
                            rec.addProperty(k, (long) d);
                        } else {
                            rec.addProperty(k, d);
                        }
                    } catch (NumberFormatException ex) {
                        throw new ApiError(400, "bad number in " + k + ": " + v);
                    }
                }
            }
            return pregnantOut(rec);
        });
        s.on("POST", "menstruation/getRecordByDate", r -> {
            String userInfoId = ownRole(st, r, r.need("userInfoId"));
            JsonObject rec = st.pregnantRecords.get(userInfoId + "|" + day(r.needLong("testDate")));
            return rec == null ? null : pregnantOut(rec);
        });
        s.on("POST", "menstruation/findAllByDateBetweenAndUserInfoId", r -> {
            String userInfoId = ownRole(st, r, r.need("userInfoId"));
            long from = dayStart(day(r.needLong("dateStart")));
            long to = r.needLong("dateEnd");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : st.pregnantRecords.values()) {
                long d = dayStart(str(rec, "date"));
                if (userInfoId.equals(str(rec, "userInfoId")) && d >= from && d <= to) {
                    out.add(pregnantOut(rec));
                }
            }
            out.sort(Comparator.comparing(o -> str(o, "date")));
            return Http.array(out);
        });
        s.on("GET", "menstruation/getTemperatureListByUserInfoId", r -> {
            String userInfoId = ownRole(st, r, r.need("userInfoId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : st.pregnantRecords.values()) {
                if (userInfoId.equals(str(rec, "userInfoId")) && (num(rec, "bodyTemp") != 0 || num(rec, "temp") != 0)) {
                    out.add(obj("date", str(rec, "date"), "temp", String.valueOf(num(rec, "temp")),
                            "envSensor1", String.valueOf(num(rec, "envSensor1")), "envSensor2", String.valueOf(num(rec, "envSensor2")),
                            "bodySensor", String.valueOf(num(rec, "bodySensor")), "bodyTemp", String.valueOf(num(rec, "bodyTemp"))));
                }
            }
            out.sort(Comparator.comparing(o -> str(o, "date")));
            return Http.array(out);
        });
    }

    static void seed(StandInServer s) {
        for (String[] d : DISEASES) {
            s.state.diseases.put(d[0], d[1]);
        }
    }

    // ---------------------------------------------------------------- uploads

    /**
     * The credentials both upload paths read: COS (bucket, credentials, times) and OSS (the rest).
     * The OSS endpoint's Host goes only to a logged-in caller (the monitor module sends its token;
     * the COS path sends none), which also keeps the TLS listener from starting until it is needed.
     */
    static JsonObject credentials(StandInServer s, boolean withOssHost) {
        State st = s.state;
        long now = System.currentTimeMillis();
        long expires = now + 30 * 60 * 1000L;
        String sessionToken = UUID.randomUUID().toString();
        String keyId = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String secret = UUID.randomUUID().toString().replace("-", "");
        st.shares.put(sessionToken, obj("kind", "upload", "expires", expires, "secret", secret));
        UPLOAD_TOKENS.put(sessionToken, expires);
        String name = "standin-oss upload:key:v1";
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject out = obj("StatusCode", 200, "bucket", BUCKET,
                "credentials", obj("tmpSecretId", keyId, "tmpSecretKey", secret, "sessionToken", sessionToken),
                "startTime", now / 1000, "expiredTime", expires / 1000,
                "AccessKeyId", keyId, "AccessKeySecret", secret, "SecurityToken", sessionToken,
                "Expiration", iso.format(new Date(expires)), "name", name,
                "BucketName", MonitorApi.encryptBucket(MonitorApi.OSS_BUCKET, name));
        if (withOssHost && s.oss().host() != null) {
            out.addProperty("Host", s.oss().host());
        }
        return out;
    }

    /** Lists an uploaded object for download (FileDownLoadBean), replacing an earlier record of it. */
    static JsonObject register(State st, String bucket, String object, JsonObject meta) {
        st.fileRecords.removeIf(f -> object.equals(str(f, "fileName")) && bucket.equals(str(f, "filePath")));
        JsonObject rec = obj("fileName", object, "filePath", bucket, "fileType", num(meta, "fileType"),
                "reportCode", str(meta, "reportCode") == null ? "" : str(meta, "reportCode"),
                "userInfoId", str(meta, "userInfoId"), "startTime", num(meta, "startTime"),
                "endTime", num(meta, "endTime"), "updateTime", System.currentTimeMillis());
        if (str(meta, "reportType") != null && !str(meta, "reportType").isEmpty()) {
            rec.addProperty("_reportType", str(meta, "reportType"));
        }
        st.fileRecords.add(rec);
        return rec;
    }

    /** The stored files of one type that the report's recording uploaded, overlapping from..to. */
    private static List<byte[]> reportFiles(State st, JsonObject rep, int fileType, long from, long to) {
        List<byte[]> out = new ArrayList<>();
        for (JsonObject f : st.fileRecords) {
            if (num(f, "fileType") != fileType || !String.valueOf(str(rep, "userInfoId")).equals(str(f, "userInfoId"))
                    || !String.valueOf(str(rep, "reportCode")).equals(str(f, "reportCode"))
                    || (num(f, "endTime") > 0 && num(f, "endTime") < from) || num(f, "startTime") > to) {
                continue;
            }
            State.StoredFile file = st.files.get(str(f, "filePath") + "/" + str(f, "fileName"));
            if (file != null) {
                out.add(file.data);
            }
        }
        return out;
    }

    /** The report (reportId) and the window (startTime, endTime) an oss/disease request names. */
    private static JsonObject windowReport(State st, Req r) {
        JsonObject rep = st.reports.get(r.need("reportId"));
        if (rep == null) {
            throw new ApiError(404, "No report " + r.p("reportId"));
        }
        if (r.needLong("endTime") < r.needLong("startTime")) {
            throw new ApiError(400, "endTime is before startTime");
        }
        return rep;
    }

    /** SmoothedData from startTime to endTime: the samples of the report's smoothed files in that window. */
    private static byte[] smoothedWindow(State st, Req r) {
        JsonObject rep = windowReport(st, r);
        long from = r.needLong("startTime");
        long to = r.needLong("endTime");
        List<SmoothedDataProto.EcgSmoothedRawData> chunks = new ArrayList<>();
        for (byte[] data : reportFiles(st, rep, SMOOTH_FILE_TYPE, from, to)) {
            SmoothedDataProto.SmoothedData file;
            try {
                file = SmoothedDataProto.SmoothedData.parseFrom(data);
            } catch (Exception e) {
                continue; // not a smoothed data file
            }
            for (SmoothedDataProto.EcgSmoothedRawData c : file.getSmoothedset().getV2DataList()) {
                long begin = file.getStartTime() + c.getTime();
                SmoothedDataProto.EcgSmoothedRawData.Builder cut = SmoothedDataProto.EcgSmoothedRawData.newBuilder()
                        .setIsLost(c.getIsLost());
                long first = -1;
                for (int x = 0; x < c.getValueCount(); x++) {
                    long t = begin + (long) SMOOTH_SAMPLE_MS * x;
                    if (t >= from && t <= to) {
                        first = first < 0 ? t : first;
                        cut.addValue(c.getValue(x));
                    }
                }
                if (first >= 0) {
                    chunks.add(cut.setTime((int) (first - from)).build());
                }
            }
        }
        chunks.sort(Comparator.comparingInt(SmoothedDataProto.EcgSmoothedRawData::getTime));
        return SmoothedDataProto.SmoothedData.newBuilder().setStartTime(from).setEndTime(to)
                .setSmoothedset(SmoothedDataProto.SmoothedSet.newBuilder().addAllV2Data(chunks)).build().toByteArray();
    }

    /** DetectData from startTime to endTime: the beats of the report's detect files in that window. */
    private static byte[] detectWindow(State st, Req r) {
        JsonObject rep = windowReport(st, r);
        long from = r.needLong("startTime");
        long to = r.needLong("endTime");
        List<DetectDataProto.BeatData> beats = new ArrayList<>();
        for (byte[] data : reportFiles(st, rep, DETECT_FILE_TYPE, from, to)) {
            DetectDataProto.DetectData file;
            try {
                file = DetectDataProto.DetectData.parseFrom(data);
            } catch (Exception e) {
                continue; // not a detect data file
            }
            for (DetectDataProto.BeatData b : file.getDetectSetList()) {
                long t = file.getStartTime() + b.getTime();
                if (t >= from && t <= to) {
                    beats.add(b.toBuilder().setTime((int) (t - from)).build());
                }
            }
        }
        beats.sort(Comparator.comparingInt(DetectDataProto.BeatData::getTime));
        return DetectDataProto.DetectData.newBuilder().setStartTime(from).setEndTime(to).addAllDetectSet(beats)
                .build().toByteArray();
    }

    // ---------------------------------------------------------------- reports

    private static Object saveReport(StandInServer s, Req r, String kind) {
        State st = s.state;
        r.user();
        JsonObject body = r.jsonObject();
        String userInfoId = ownRole(st, r, str(body, "userInfoId"));
        String code = str(body, "reportCode");
        if (code == null || code.isEmpty() || "null".equals(code)) {
            throw new ApiError(400, "missing field: reportCode");
        }
        JsonObject rep = null;
        for (JsonObject each : st.reports.values()) {
            if (kind.equals(str(each, "_kind")) && userInfoId.equals(str(each, "userInfoId")) && code.equals(str(each, "reportCode"))) {
                rep = each;
            }
        }
        if (rep == null) {
            rep = obj("id", st.nextId(), "_kind", kind, "reportState", 0);
            st.reports.put(str(rep, "id"), rep);
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!"id".equals(e.getKey()) && !"reportState".equals(e.getKey())) {
                rep.add(e.getKey(), e.getValue());
            }
        }
        rep.addProperty("_time", System.currentTimeMillis());
        return obj("id", str(rep, "id"), "userInfoId", userInfoId, "reportCode", code);
    }

    private static JsonArray reportsOf(StandInServer s, Req r, String kind, boolean diagnosedOnly) {
        String userInfoId = r.need("userInfoId");
        String date = r.need("date");
        JsonArray out = new JsonArray();
        for (JsonObject rep : s.state.reports.values()) {
            if (kind.equals(str(rep, "_kind")) && userInfoId.equals(str(rep, "userInfoId"))
                    && date.equals(day(num(rep, "startTime"))) && (!diagnosedOnly || num(rep, "reportState") == 2)) {
                out.add(reportOut(rep));
            }
        }
        return out;
    }

    private static JsonObject reportOut(JsonObject rep) {
        JsonObject o = State.pub(rep);
        o.addProperty("reportType", Integer.parseInt(str(rep, "_kind")));
        return o;
    }

    static void finishDiagnosis(StandInServer s, String reportId, String remark) {
        JsonObject rep = s.state.reports.get(reportId);
        if (rep == null) {
            throw new IllegalArgumentException("no report " + reportId);
        }
        rep.addProperty("reportState", 2);
        rep.addProperty("reportStateTime", String.valueOf(System.currentTimeMillis()));
        rep.addProperty("doctorId", "doctor-desk");
        rep.addProperty("doctorName", "Reviewing doctor");
        rep.addProperty("doctorRemark", remark);
        rep.addProperty("resultId", s.state.nextId());
    }

    private static JsonObject share(StandInServer s, Req r, String kind) {
        State st = s.state;
        State.Account a = r.user();
        JsonObject rep = st.reports.get(r.need("reportId"));
        if (rep == null || !a.equals(AccountApi.ownerOf(st, str(rep, "userInfoId")))) {
            throw new ApiError(404, "No report " + r.p("reportId"));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        st.shares.put(token, obj("kind", kind, "id", str(rep, "id")));
        return obj("shareURL", s.url() + "share/" + token);
    }

    private static JsonObject row(String date, int type, String id, String state, long start, long end) {
        return obj("date", date, "reportType", type, "reportId", id, "reportState", state,
                "startTime", String.valueOf(start), "endTime", String.valueOf(end));
    }

    // ---------------------------------------------------------------- temperatures

    /** Temperature points (TempData) of a role between two times, from its uploaded temperature files. */
    static List<JsonObject> tempPoints(State st, String userInfoId, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : st.fileRecords) {
            if (!userInfoId.equals(str(f, "userInfoId")) || num(f, "fileType") != TEMP_FILE_TYPE
                    || num(f, "endTime") < from || num(f, "startTime") > to) {
                continue;
            }
            State.StoredFile file = st.files.get(str(f, "filePath") + "/" + str(f, "fileName"));
            if (file == null) {
                continue;
            }
            try {
                TempDataProto.TempDataSet set = TempDataProto.TempDataSet.parseFrom(file.data);
                for (TempDataProto.ChTemperatureData d : set.getTempDataList()) {
                    long t = set.getStartTime() + d.getTime();
                    if (t >= from && t <= to) {
                        out.add(obj("tempTime", t, "tempValue", d.getTemp1(), "tempValue1", d.getTemp2(),
                                "tempValue2", d.getTemp3(), "tempValue3", d.getTemp4(), "isInit", d.getIsInit()));
                    }
                }
            } catch (Exception e) {
                // not a temperature data set: nothing to read from it
            }
        }
        out.sort(Comparator.comparingLong(o -> num(o, "tempTime")));
        return out;
    }

    // ---------------------------------------------------------------- pushes

    private static Object push(StandInServer s, Req r, String kind, String text) {
        State.Account a = r.user();
        String userInfoId = ownRole(s.state, r, r.need("userInfoId"));
        JsonObject setting = s.state.settings.get(userInfoId);
        List<String> to = new ArrayList<>();
        String listKey = "temp".equals(kind) ? "tmpUserInfoIds" : "ecgUserInfoIds";
        if (setting != null) {
            for (JsonElement e : setting.getAsJsonArray(listKey)) {
                to.add(e.getAsString());
            }
        }
        s.state.pushes.add(obj("kind", kind, "userInfoId", userInfoId, "account", a.id, "text", text,
                "receivers", Http.tree(to), "time", System.currentTimeMillis()));
        return null;
    }

    private static String diseaseNames(State st, String ids) {
        List<String> names = new ArrayList<>();
        for (String id : Http.list(ids)) {
            names.add(st.diseases.getOrDefault(id, "abnormal beat " + id));
        }
        return String.join(", ", names);
    }

    // ---------------------------------------------------------------- events and medications

    private static void fillEvent(JsonObject ev, JsonObject in) {
        if (!in.has("incidentTime") || !in.has("incidentType")) {
            throw new ApiError(400, "missing field: incidentTime / incidentType");
        }
        ev.addProperty("incidentTime", num(in, "incidentTime"));
        ev.addProperty("incidentType", num(in, "incidentType"));
        for (String key : new String[]{"symptom", "movement", "medicationsName"}) {
            if (in.has(key)) {
                ev.addProperty(key, str(in, key));
            }
        }
        if (in.has("duration")) {
            ev.addProperty("duration", num(in, "duration"));
        }
        if (in.has("medicationsDosage")) {
            ev.addProperty("medicationsDosage", in.get("medicationsDosage").getAsFloat());
        }
        if (in.has("medicationsDosageUnits")) {
            ev.addProperty("medicationsDosageUnits", num(in, "medicationsDosageUnits"));
        }
    }

    private static JsonObject ownEvent(State st, Req r, String id) {
        JsonObject ev = id == null ? null : st.events.get(id);
        if (ev == null) {
            throw new ApiError(404, "No event " + id);
        }
        ownRole(st, r, str(ev, "userInfoId"));
        return ev;
    }

    private static void fillMedication(Req r, JsonObject m) {
        m.addProperty("type", r.intOr("type", (int) num(m, "type")));
        String name = r.p("name");
        if (name == null && !m.has("name")) {
            throw new ApiError(400, "missing field: name");
        }
        if (name != null) {
            m.addProperty("name", name);
        }
        for (String key : new String[]{"dosage", "time"}) {
            if (r.p(key) != null) {
                m.addProperty(key, r.p(key));
            }
        }
        m.addProperty("label", r.intOr("label", (int) num(m, "label")));
    }

    private static JsonObject ownMedication(State st, Req r, String id, String kind) {
        JsonObject m = st.medications.get(id);
        if (m == null || !kind.equals(str(m, "_kind"))) {
            throw new ApiError(404, "No medication record " + id);
        }
        ownRole(st, r, str(m, "_userInfoId"));
        return m;
    }

    private static JsonObject pregnantOut(JsonObject rec) {
        JsonObject o = State.pub(rec);
        int count = 0;
        for (String key : new String[]{"periodMark", "periodColor", "periodFlow", "periodPain", "periodBlood",
                "pregnantFluidType", "pregnantFluidAmount", "pregnantBed", "pregnantPaper", "dailyWine",
                "dailySleep", "dailyEmotion", "dailySports", "bodyTemp"}) {
            if (num(rec, key) != 0) {
                count++;
            }
        }
        o.addProperty("count", count);
        return o;
    }

    // ---------------------------------------------------------------- small helpers

    /** The id of the caller's role, or a 404 failure. */
    static String ownRole(State st, Req r, String userInfoId) {
        if (userInfoId == null || userInfoId.isEmpty() || "null".equals(userInfoId)) {
            throw new ApiError(400, "missing field: userInfoId");
        }
        return str(AccountApi.role(st, r, userInfoId), "userInfoId");
    }

    static final long DAY = 24L * 3600 * 1000;

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }

    static long dayStart(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day).getTime();
        } catch (ParseException | RuntimeException e) {
            throw new ApiError(400, "bad date: " + day);
        }
    }

    interface DayCount {
        int count(String day);
    }

    /** One number per day of a "yyyy-MM" month. */
    private static JsonArray perDay(String month, DayCount f) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM", Locale.US).parse(month.length() > 7 ? month.substring(0, 7) : month));
        } catch (ParseException e) {
            throw new ApiError(400, "bad month: " + month);
        }
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        JsonArray out = new JsonArray();
        for (int d = 1; d <= days; d++) {
            c.set(Calendar.DAY_OF_MONTH, d);
            out.add(f.count(day(c.getTimeInMillis())));
        }
        return out;
    }
}
