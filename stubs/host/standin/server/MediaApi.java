/*
 * Stand-in for the app's servers: the media side. Sleep audio albums and tracks, relaxation
 * videos and articles, all listed from the files the server holds (durations are read from the
 * audio files themselves), favourites per account, and the app / skin update check.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.Http.ApiError;
import standin.server.Http.Auth;
import standin.server.Http.Bare;
import standin.server.Http.Req;

import static standin.server.Http.obj;
import static standin.server.Http.str;

final class MediaApi {

    private MediaApi() {
    }

    static void routes(StandInServer s) {
        State st = s.state;
        s.on("GET", "hypnotic/audios", r -> {
            String type = r.p("hypnoticType");
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            for (Map.Entry<String, JsonObject> e : st.albums.entrySet()) {
                JsonObject al = e.getValue();
                String t = str(al, "hypnoticType");
                if (type != null && !type.isEmpty() && !type.equals(t)) {
                    continue;
                }
                byType.computeIfAbsent(t, k -> new JsonArray()).add(obj("id", e.getKey(), "albumName", str(al, "albumName"),
                        "author", str(al, "author"), "description", str(al, "description"),
                        "imgUrl", url(s, str(al, "imgKey")), "smallImgUrl", url(s, str(al, "imgKey"))));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
                out.add(obj("hypnoticType", e.getKey(), "albums", e.getValue()));
            }
            return out;
        }).auth(Auth.OPTIONAL);
        s.on("GET", "hypnotic/audios/albums", r -> {
            String albumId = r.need("albumId");
            if (!st.albums.containsKey(albumId)) {
                throw new ApiError(404, "No such album: " + albumId);
            }
            JsonArray out = new JsonArray();
            for (State.Media m : sorted(st, "audio")) {
                if (albumId.equals(m.albumId)) {
                    out.add(music(s, m));
                }
            }
            return out;
        }).auth(Auth.OPTIONAL);
        s.on("GET", "hypnotic/videos", r -> {
            String type = r.p("hypnoticType");
            int size = r.intOr("size", 0);
            int after = r.intOr("orderNum", 0);
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            for (State.Media m : sorted(st, "video")) {
                if ((type != null && !type.isEmpty() && !type.equals(m.hypnoticType)) || m.orderNum <= after) {
                    continue;
                }
                JsonArray list = byType.computeIfAbsent(m.hypnoticType, k -> new JsonArray());
                if (size <= 0 || list.size() < size) {
                    list.add(obj("title", m.title, "author", m.author, "origin", m.origin,
                            "imgUrl", url(s, m.imgKey), "url", url(s, m.fileKey)));
                }
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
                out.add(obj("hypnoticType", e.getKey(), "albums", e.getValue()));
            }
            return out;
        }).auth(Auth.OPTIONAL);
        s.on("GET", "hypnotic/infos", r -> {
            int size = r.intOr("size", 0);
            int after = r.intOr("orderNum", 0);
            JsonArray list = new JsonArray();
            for (State.Media m : sorted(st, "info")) {
                if (m.orderNum > after && (size <= 0 || list.size() < size)) {
                    list.add(obj("title", m.title, "author", m.author, "imgUrl", url(s, m.imgKey), "url", url(s, m.fileKey)));
                }
            }
            JsonArray out = new JsonArray();
            out.add(obj("albums", list));
            return out;
        }).auth(Auth.OPTIONAL);
        s.on("GET", "hypnotic/audios/favorites", r -> {
            State.Account a = r.user();
            int size = r.intOr("size", 0);
            long before = r.longOr("date", 0);
            List<Map.Entry<String, Long>> likes = new ArrayList<>(st.favourites.getOrDefault(a.id, new LinkedHashMap<>()).entrySet());
            likes.sort(Map.Entry.<String, Long>comparingByValue().reversed());
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Long> e : likes) {
                State.Media m = st.media.get(e.getKey());
                if (m != null && (before <= 0 || e.getValue() < before) && (size <= 0 || out.size() < size)) {
                    out.add(music(s, m));
                }
            }
            return out;
        });
        s.on("POST", "hypnotic/audios/favorites", r -> {
            State.Account a = r.user();
            String id = r.need("resourceId");
            State.Media m = st.media.get(id);
            if (m == null || !"audio".equals(m.kind)) {
                throw new ApiError(404, "No such track: " + id);
            }
            st.favourites.computeIfAbsent(a.id, k -> new LinkedHashMap<>()).put(id, System.currentTimeMillis());
            return null;
        });
        s.on("POST", "hypnotic/audios/favorites/delete", r -> {
            State.Account a = r.user();
            LinkedHashMap<String, Long> likes = st.favourites.computeIfAbsent(a.id, k -> new LinkedHashMap<>());
            List<String> ids = Http.list(r.need("resourceIds"));
            for (String id : ids) {
                if (!likes.containsKey(id)) {
                    throw new ApiError(404, "Not a favourite: " + id);
                }
            }
            for (String id : ids) {
                likes.remove(id);
            }
            return null;
        });
        s.on("GET", "api/appupdate/latestversion", r -> {
            String app = r.need("appName");
            JsonObject v = st.appVersions.get(app);
            JsonObject out = obj("status", "0", "message", "success");
            if (v != null) {
                out.add("content", obj("appName", app, "version", str(v, "version"), "versionIndex", Http.num(v, "versionIndex"),
                        "updateInfo", str(v, "updateInfo"), "downloadUrl", url(s, str(v, "fileKey")),
                        "forceUpdate", v.get("forceUpdate").getAsBoolean()));
            }
            return new Bare(out);
        }).auth(Auth.NONE);
    }

    static void seed(StandInServer s) {
        State st = s.state;
        String[][] albums = {
                {"env_audio", "Rain and forest", "Nature sounds for falling asleep", "220", "60,110,80"},
                {"env_audio", "Ocean shore", "Waves on a quiet beach", "180", "40,90,150"},
                {"meditation_audio", "Breathing space", "Guided breathing for the evening", "260", "120,90,160"},
                {"hypnotic_audio", "Deep sleep tones", "Low tones that slow down", "150", "30,40,90"},
                {"sleep_story_audio", "Bedtime stories", "Calm stories read slowly", "300", "150,110,70"},
        };
        for (String[] a : albums) {
            String[] rgb = a[4].split(",");
            String img = "media/img/album-" + st.nextId() + ".png";
            st.putFile(img, Seed.png(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2])), "image/png");
            for (int i = 1; i <= 2; i++) {
                String id = addAudio(s, a[0], a[1], a[1] + " " + i, "Stand-in studio",
                        Seed.wav(Integer.parseInt(a[3]) * i, 2 + i));
                st.media.get(id).imgKey = img;
                st.albums.get(st.media.get(id).albumId).addProperty("imgKey", img);
                st.albums.get(st.media.get(id).albumId).addProperty("description", a[2]);
            }
        }
        String[][] videos = {{"relax_video", "Clouds over the hills", "Stand-in films"},
                {"relax_video", "Evening lake", "Stand-in films"}, {"yoga_video", "Stretching before bed", "Stand-in coach"}};
        for (String[] v : videos) {
            addPage(s, "video", v[0], v[1], v[2]);
        }
        String[][] infos = {{"Why sleep matters", "Sleep desk"}, {"Reading your ECG report", "Heart desk"},
                {"Measuring temperature at night", "Care desk"}};
        for (String[] i : infos) {
            addPage(s, "info", "info", i[0], i[1]);
        }
        st.putFile("media/img/meal.png", Seed.png(230, 120, 60), "image/png");
        st.putFile("media/img/doctor.png", Seed.png(90, 160, 200), "image/png");
        st.putFile("app/cherohealth-3.3.0.apk", Seed.firmwareImage("app 3.3.0"), "application/vnd.android.package-archive");
        st.appVersions.put("cherohealth", obj("version", "3.3.0", "versionIndex", 30300020, "updateInfo",
                "Current release", "fileKey", "app/cherohealth-3.3.0.apk", "forceUpdate", false));
    }

    /** Adds a track from a WAV file (PCM); its album is found or created by name. */
    static String addAudio(StandInServer s, String type, String albumName, String title, String author, byte[] wav) {
        State st = s.state;
        String albumId = null;
        for (Map.Entry<String, JsonObject> e : st.albums.entrySet()) {
            if (albumName.equals(str(e.getValue(), "albumName")) && type.equals(str(e.getValue(), "hypnoticType"))) {
                albumId = e.getKey();
            }
        }
        if (albumId == null) {
            albumId = st.nextId();
            st.albums.put(albumId, obj("albumName", albumName, "author", author, "description", "",
                    "hypnoticType", type, "imgKey", "media/img/meal.png"));
        }
        State.Media m = new State.Media();
        m.id = st.nextId();
        m.kind = "audio";
        m.hypnoticType = type;
        m.albumId = albumId;
        m.albumName = albumName;
        m.title = title;
        m.author = author;
        m.fileKey = "media/audio/" + m.id + ".wav";
        m.imgKey = str(st.albums.get(albumId), "imgKey");
        m.durationMs = wavDurationMs(wav);
        m.orderNum = st.media.size() + 1;
        st.putFile(m.fileKey, wav, "audio/wav");
        st.media.put(m.id, m);
        return m.id;
    }

    private static void addPage(StandInServer s, String kind, String type, String title, String author) {
        State st = s.state;
        State.Media m = new State.Media();
        m.id = st.nextId();
        m.kind = kind;
        m.hypnoticType = type;
        m.title = title;
        m.author = author;
        m.origin = "Stand-in";
        m.fileKey = "media/" + kind + "/" + m.id + ".html";
        m.imgKey = "media/img/" + m.id + ".png";
        m.orderNum = st.media.size() + 1;
        st.putFile(m.fileKey, Pages.media(kind, title, author).getBytes(java.nio.charset.StandardCharsets.UTF_8),
                "text/html;charset=UTF-8");
        st.putFile(m.imgKey, Seed.png(80 + (m.orderNum * 37) % 150, 120, 160), "image/png");
        st.media.put(m.id, m);
    }

    private static List<State.Media> sorted(State st, String kind) {
        List<State.Media> out = new ArrayList<>();
        for (State.Media m : st.media.values()) {
            if (kind.equals(m.kind)) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingInt(m -> m.orderNum));
        return out;
    }

    /** Music: id, title, author, url, imgUrl, smallImgUrl, albumName, hypnoticType, musicDuration, nowDuration (ms). */
    private static JsonObject music(StandInServer s, State.Media m) {
        return obj("id", m.id, "title", m.title, "author", m.author, "url", url(s, m.fileKey), "imgUrl", url(s, m.imgKey),
                "smallImgUrl", url(s, m.imgKey), "albumName", m.albumName, "hypnoticType", m.hypnoticType,
                "musicDuration", m.durationMs, "nowDuration", 0);
    }

    private static String url(StandInServer s, String key) {
        return key == null ? "" : s.url() + "store/" + key;
    }

    /** Length of a PCM WAV file in ms, from its fmt and data chunks. */
    static long wavDurationMs(byte[] wav) {
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        if (wav.length < 44 || b.getInt(0) != 0x46464952 || b.getInt(8) != 0x45564157) {
            throw new IllegalArgumentException("not a WAV file");
        }
        int byteRate = 0;
        int pos = 12;
        while (pos + 8 <= wav.length) {
            int id = b.getInt(pos);
            int len = b.getInt(pos + 4);
            if (id == 0x20746d66) { // "fmt "
                byteRate = b.getInt(pos + 16);
            } else if (id == 0x61746164 && byteRate > 0) { // "data"
                return len * 1000L / byteRate;
            }
            pos += 8 + len + (len & 1);
        }
        throw new IllegalArgumentException("WAV file without fmt/data chunks");
    }
}
