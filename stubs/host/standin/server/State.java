/*
 * Stand-in for the app's servers: everything the stand-in server knows, kept in memory for the
 * life of one StandInServer. Records are JSON objects in the shapes the app's beans read; keys
 * starting with "_" are the server's own bookkeeping and are stripped from every reply (pub()).
 * All access happens under the server's lock (one request at a time).
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class State {

    private long seq = 100000;

    /** Next id: a decimal string, unique within this server. */
    String nextId() {
        return String.valueOf(++seq);
    }

    // ---------------------------------------------------------------- accounts, codes, tokens

    static final class Account {
        String id;
        String mobile;
        String email;
        String passwordMd5;
        String globalRoaming = "86";
        long createTime;
    }

    static final class Token {
        String value;
        String refresh;
        String accountId;
        long expiresAt;
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Token> tokens = new LinkedHashMap<>();
    final Map<String, Token> refreshTokens = new LinkedHashMap<>();
    /** Last SMS code per phone number, and per e-mail address. */
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, String> emailCodes = new LinkedHashMap<>();
    /** Lifetime of new access tokens, in seconds. */
    final long tokenLifetimeSeconds = 2 * 60 * 60;

    Account accountByLogin(String login) {
        if (login == null) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (login.equals(a.mobile) || login.equalsIgnoreCase(a.email == null ? "" : a.email)) {
                return a;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- records

    /** Family roles (MainRoleBean), by userInfoId; "_account" names the owner. */
    final Map<String, JsonObject> roles = new LinkedHashMap<>();
    /** Alarm settings per role (SettingBean fields, lists as id lists). */
    final Map<String, JsonObject> settings = new LinkedHashMap<>();
    /** Circle push switches, key roleId + "|" + otherRoleId. */
    final Map<String, JsonObject> circleSwitches = new LinkedHashMap<>();
    /** Bound patches (users/me/patchrecords). */
    final List<JsonObject> patchRecords = new ArrayList<>();
    /** Firmware files the update check offers, newest last: version -> file name. */
    final Map<String, String> firmware = new LinkedHashMap<>();
    /** Stored objects: COS/OSS uploads, avatars, firmware, media, by "bucket/key". */
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    /** Upload records offered by file/download/list (FileDownLoadBean + "_bucket"). */
    final List<JsonObject> fileRecords = new ArrayList<>();
    /** ECG reports by id (report/short, report/long; "_kind" 0 short, 1 long). */
    final Map<String, JsonObject> reports = new LinkedHashMap<>();
    /** Sleep reports by id. */
    final Map<String, JsonObject> sleepReports = new LinkedHashMap<>();
    /** Temperature readings: userInfoId, time (ms), value (1/100 degC), deviceId. */
    final List<JsonObject> temperatures = new ArrayList<>();
    /** Temperature flags posted with report/temp/count. */
    final List<JsonObject> tempFlags = new ArrayList<>();
    /** Warning pushes the app asked the server to send. */
    final List<JsonObject> pushes = new ArrayList<>();
    /** Event records (incident/ecg) by id. */
    final Map<String, JsonObject> events = new LinkedHashMap<>();
    /** Medication records by id ("_kind" ecg or temp). */
    final Map<String, JsonObject> medications = new LinkedHashMap<>();
    /** Menstruation settings per role (PregnancyInformationBean). */
    final Map<String, JsonObject> menstruation = new LinkedHashMap<>();
    /** Daily pregnancy records, key userInfoId + "|" + yyyy-MM-dd. */
    final Map<String, JsonObject> pregnantRecords = new LinkedHashMap<>();
    /** Abnormal ECG kinds (report/disease/show), id -> name. */
    final Map<String, String> diseases = new LinkedHashMap<>();
    /** Abnormal beats sent with report/saveDiseaseList before each detect file ("_fileName" names it). */
    final List<JsonObject> diseaseBeats = new ArrayList<>();
    /** Share links: token -> {kind, id}. */
    final Map<String, JsonObject> shares = new LinkedHashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> userOperations = new ArrayList<>();

    // ---------------------------------------------------------------- shop

    final Map<Integer, String> mealTypes = new LinkedHashMap<>();
    /** Interpretation meals (PurchasePackgeDetailBean) by mealId. */
    final Map<String, JsonObject> meals = new LinkedHashMap<>();
    /** Storage meals (StorageServiceBean) and SMS meals (PrdMessageServiceBean) by id. */
    final Map<String, JsonObject> storageMeals = new LinkedHashMap<>();
    final Map<String, JsonObject> messageMeals = new LinkedHashMap<>();
    /** Single services sold by card (ServiceCommodity). */
    final Map<String, JsonObject> commodities = new LinkedHashMap<>();
    /** Orders (OrderDetailBean fields + "_account", "_prdType", "_mealId") by orderRecordId. */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Payment orders created by pay/service and order/pay. */
    final Map<String, JsonObject> payments = new LinkedHashMap<>();
    /** Services owned (ServersAllowanceBean + "_account") by serviceInfoId. */
    final Map<String, JsonObject> services = new LinkedHashMap<>();
    /** Storage and SMS accounts (MemStorageBean / MemMessageBean + "_account"). */
    final List<JsonObject> storageAccounts = new ArrayList<>();
    final List<JsonObject> messageAccounts = new ArrayList<>();
    /** Service records (RecordServersBean + "_account", "_serviceInfoId"). */
    final List<JsonObject> serviceRecords = new ArrayList<>();
    /** Recharge cards: cardName -> {password, mealId, used}. */
    final Map<String, JsonObject> rechargeCards = new LinkedHashMap<>();

    // ---------------------------------------------------------------- doctors

    /** Doctors the server knows (DoctorInformationBean doctor fields + "_code" invitation code). */
    final Map<String, JsonObject> doctors = new LinkedHashMap<>();
    /** Doctor links: "_state" pending / bound / refused, "_doctor", "_account", "_source". */
    final Map<String, JsonObject> doctorLinks = new LinkedHashMap<>();

    // ---------------------------------------------------------------- media

    static final class Media {
        String id;
        /** audio, video or info */
        String kind;
        String hypnoticType;
        String albumId;
        String albumName;
        String title;
        String author;
        String origin;
        String fileKey;
        String imgKey;
        long durationMs;
        int orderNum;
    }

    final Map<String, Media> media = new LinkedHashMap<>();
    /** Album id -> {albumName, author, description, hypnoticType, imgKey}. */
    final Map<String, JsonObject> albums = new LinkedHashMap<>();
    /** Favourites per account: resourceId -> time added. */
    final Map<String, LinkedHashMap<String, Long>> favourites = new LinkedHashMap<>();
    /** App update packages: appName -> {version, versionIndex, updateInfo, fileKey, forceUpdate}. */
    final Map<String, JsonObject> appVersions = new LinkedHashMap<>();

    // ---------------------------------------------------------------- community monitor

    final Map<String, JsonObject> communities = new LinkedHashMap<>();
    /** Community registrations (CurrentCommunityUserBean) per account. */
    final Map<String, JsonObject> communityUsers = new LinkedHashMap<>();
    /** Readings sent by the monitor module: temperatures, locations, battery levels. */
    final List<JsonObject> monitorReadings = new ArrayList<>();

    // ---------------------------------------------------------------- files

    static final class StoredFile {
        byte[] data;
        String contentType;
        long time;
    }

    void putFile(String key, byte[] data, String contentType) {
        StoredFile f = new StoredFile();
        f.data = data;
        f.contentType = contentType;
        f.time = System.currentTimeMillis();
        files.put(key, f);
    }

    // ---------------------------------------------------------------- helpers

    /** A copy without the "_" bookkeeping keys. */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                c.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return c;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
