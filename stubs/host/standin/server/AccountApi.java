/*
 * Stand-in for the app's servers: the account side. SMS and e-mail codes, registration by phone
 * or e-mail, login by password or SMS code, token refresh, password and phone/e-mail changes, the
 * account's family roles (users/me/infos), avatars, alarm settings, the family circle, online
 * family members, bound patches, firmware, feedback and the help / partner links.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import standin.server.Http.ApiError;
import standin.server.Http.Auth;
import standin.server.Http.Bare;
import standin.server.Http.Req;

import static standin.server.Http.obj;
import static standin.server.Http.str;

final class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void routes(StandInServer s) {
        State st = s.state;

        // ---------------------------------------------------------------- codes
        s.on("GET", "code/sms", r -> {
            String mobile = r.need("mobile");
            if (r.intOr("isRegister", 0) == 1 && st.accountByLogin(mobile) == null) {
                throw new ApiError(404, "This mobile number has no account");
            }
            issueSms(st, mobile, r.p("globalRoaming"));
            return null;
        }).auth(Auth.OPTIONAL);
        s.on("GET", "code/sms/userinfo/bindmobile", r -> {
            issueSms(st, r.need("mobile"), r.p("globalRoaming"));
            return null;
        });
        s.on("GET", "code/userinfo/bindEmail", r -> {
            String email = r.need("email").toLowerCase();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(400, "Not an e-mail address: " + email);
            }
            String code = sixDigits();
            st.emailCodes.put(email, code);
            // The code is only printed to standard output and no e-mail is sent, unlike a real
            // mail service, which delivers the code to the address.
            System.out.println("[stand-in server] e-mail code for " + email + ": " + code);
            return null;
        });

        // ---------------------------------------------------------------- login and tokens
        s.on("POST", "authentication/form", r -> {
            String login = r.need("username");
            String password = r.need("password");
            State.Account a = st.accountByLogin(login);
            if (a == null || !password.equalsIgnoreCase(a.passwordMd5)) {
                throw new ApiError(400, "Wrong user name or password");
            }
            return new Bare(issueToken(st, a));
        }).auth(Auth.CLIENT);
        s.on("POST", "authentication/mobile", r -> {
            String mobile = r.need("mobile");
            String code = r.need("smsCode");
            State.Account a = st.accountByLogin(mobile);
            if (a == null) {
                throw new ApiError(404, "This mobile number has no account");
            }
            checkSms(st, mobile, code);
            return new Bare(issueToken(st, a));
        }).auth(Auth.CLIENT);
        s.on("POST", "oauth/token", r -> {
            if (!"refresh_token".equals(r.need("grant_type"))) {
                throw new ApiError(400, "Unsupported grant type");
            }
            State.Token old = st.refreshTokens.remove(r.need("refresh_token"));
            if (old == null || st.accounts.get(old.accountId) == null) {
                throw new ApiError(401, "Invalid refresh token");
            }
            st.tokens.remove(old.value);
            return new Bare(issueToken(st, st.accounts.get(old.accountId)));
        }).auth(Auth.CLIENT).httpErrors();

        // ---------------------------------------------------------------- registration
        s.on("POST", "users", r -> {
            String mobile = r.need("mobile");
            String password = r.need("password");
            String code = r.need("smsCode");
            if (st.accountByLogin(mobile) != null) {
                throw new ApiError(409, "This mobile number already has an account");
            }
            checkSms(st, mobile, code);
            State.Account a = createAccount(s, mobile, null, password, "");
            if (r.has("globalRoaming")) {
                a.globalRoaming = r.p("globalRoaming");
            }
            return null;
        }).auth(Auth.CLIENT);
        s.on("POST", "users/registerByEmail", r -> {
            String email = r.need("email").toLowerCase();
            String password = r.need("password");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(400, "Not an e-mail address: " + email);
            }
            if (st.accountByLogin(email) != null) {
                throw new ApiError(409, "This e-mail address already has an account");
            }
            createAccount(s, null, email, password, "");
            return null;
        }).auth(Auth.CLIENT);

        // ---------------------------------------------------------------- password, phone, e-mail
        s.on("POST", "users/me/resetpassword", r -> {
            String mobile = r.need("mobile");
            String password = r.need("password");
            State.Account a = st.accountByLogin(mobile);
            if (a == null) {
                throw new ApiError(404, "This mobile number has no account");
            }
            checkSms(st, mobile, r.need("smsCode"));
            a.passwordMd5 = password.toLowerCase();
            revokeTokens(st, a);
            return null;
        }).auth(Auth.NONE);
        s.on("POST", "users/me/updatepassword", r -> {
            State.Account a = r.user();
            String old = r.need("oldPassword");
            String password = r.need("password");
            if (!old.equalsIgnoreCase(a.passwordMd5)) {
                throw new ApiError(403, "The old password is wrong");
            }
            a.passwordMd5 = password.toLowerCase();
            return null;
        });
        s.on("POST", "users/me/updatemobile", r -> {
            State.Account a = r.user();
            String mobile = r.need("mobile");
            checkSms(st, mobile, r.need("smsCode"));
            State.Account other = st.accountByLogin(mobile);
            if (other != null && other != a) {
                throw new ApiError(409, "This mobile number already has an account");
            }
            String old = a.mobile;
            a.mobile = mobile;
            if (r.has("globalRoaming")) {
                a.globalRoaming = r.p("globalRoaming");
            }
            for (JsonObject role : rolesOf(st, a)) {
                role.addProperty("mobile", mobile);
                if (old != null && old.equals(str(role, "guardianMobile"))) {
                    role.addProperty("guardianMobile", mobile);
                }
            }
            return null;
        });
        s.on("GET", "users/me", r -> {
            State.Account a = r.user();
            return obj("userId", a.id, "mobile", a.mobile, "email", a.email,
                    "globalRoaming", a.globalRoaming, "createTime", a.createTime);
        });

        // ---------------------------------------------------------------- roles
        s.on("GET", "users/me/infos", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject role : rolesOf(st, r.user())) {
                out.add(State.pub(role));
            }
            return out;
        });
        s.on("POST", "users/me/infos", r -> {
            State.Account a = r.user();
            String nickname = r.need("nickname");
            String guardianMobile = r.p("guardianMobile");
            if (guardianMobile != null && !guardianMobile.trim().isEmpty()) {
                checkSms(st, guardianMobile.trim(), r.need("code"));
            }
            String guardianEmail = r.p("guardianEmail");
            if (guardianEmail != null && !guardianEmail.trim().isEmpty()) {
                checkEmail(st, guardianEmail.trim(), r.need("emailCode"));
            }
            JsonObject role = newRole(s, a, nickname);
            applyProfile(r, role);
            if (guardianMobile != null && !guardianMobile.trim().isEmpty()) {
                role.addProperty("guardianMobile", guardianMobile.trim());
            }
            if (guardianEmail != null && !guardianEmail.trim().isEmpty()) {
                role.addProperty("guardianEmail", guardianEmail.trim());
            }
            return State.pub(role);
        });
        s.on("GET", "users/me/infos/{id}", r -> State.pub(role(st, r, r.p("id"))));
        s.on("PUT", "users/me/infos/{id}", r -> {
            JsonObject role = role(st, r, r.p("id"));
            if (r.has("nickname")) {
                role.addProperty("nickname", r.p("nickname").trim());
            } else if (r.form.containsKey("nickname")) {
                throw new ApiError(400, "missing field: nickname");
            }
            if (r.has("avatar")) {
                role.addProperty("avatar", r.p("avatar"));
            }
            applyProfile(r, role);
            return State.pub(role);
        });
        s.on("DELETE", "users/me/infos/{id}", r -> {
            JsonObject role = role(st, r, r.p("id"));
            if (role.get("_main").getAsBoolean()) {
                throw new ApiError(403, "The account holder's own role cannot be deleted");
            }
            String id = str(role, "userInfoId");
            st.roles.remove(id);
            st.settings.remove(id);
            st.menstruation.remove(id);
            st.doctorLinks.values().removeIf(l -> id.equals(str(l, "userInfoId")));
            return null;
        });
        s.on("POST", "users/me/infos/{id}/bindmobile", r -> {
            JsonObject role = role(st, r, r.p("id"));
            String mobile = r.need("mobile");
            checkSms(st, mobile, r.need("smsCode"));
            role.addProperty("guardianMobile", mobile);
            return State.pub(role);
        });
        s.on("DELETE", "users/me/infos/{id}/bindmobile", r -> {
            JsonObject role = role(st, r, r.p("id"));
            if (role.get("_main").getAsBoolean()) {
                throw new ApiError(403, "The login mobile of the account holder cannot be unbound");
            }
            if (str(role, "guardianMobile") == null || str(role, "guardianMobile").isEmpty()) {
                throw new ApiError(400, "No mobile is bound to this role");
            }
            role.addProperty("guardianMobile", "");
            return null;
        }).httpErrors();
        s.on("PUT", "users/me/infos/{id}/updatemobile", r -> {
            JsonObject role = role(st, r, r.p("id"));
            String mobile = r.need("guardianMobile");
            checkSms(st, mobile, r.need("code"));
            role.addProperty("guardianMobile", mobile);
            return State.pub(role);
        });
        s.on("PUT", "users/me/infos/{userInfoId}/updateEmail", r -> {
            State.Account a = r.user();
            JsonObject role = role(st, r, r.p("userInfoId"));
            String email = r.need("email");
            checkEmail(st, email, r.need("code"));
            if (role.get("_main").getAsBoolean()) {
                State.Account other = st.accountByLogin(email);
                if (other != null && other != a) {
                    throw new ApiError(409, "This e-mail address already has an account");
                }
                a.email = email;
                for (JsonObject each : rolesOf(st, a)) {
                    each.addProperty("email", email);
                }
            }
            role.addProperty("guardianEmail", email);
            return null;
        });
        s.on("POST", "file/avatar", r -> {
            State.Account a = r.user();
            Http.Part part = r.parts.get("avatar");
            if (part == null || part.data.length == 0) {
                throw new ApiError(400, "missing file: avatar");
            }
            String key = "avatar/" + a.id + "-" + st.nextId() + ".png";
            st.putFile(key, part.data, part.contentType == null || part.contentType.contains("*") ? "image/png" : part.contentType);
            return obj("avatar", s.url() + "store/" + key);
        });
        s.on("GET", "store/{*key}", r -> {
            State.StoredFile f = st.files.get(r.p("key"));
            if (f == null) {
                throw new ApiError(404, "No such file");
            }
            return Http.bytes(f.data, f.contentType);
        }).auth(Auth.NONE).httpErrors();

        // ---------------------------------------------------------------- settings
        s.on("GET", "users/me/settings", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject role : rolesOf(st, r.user())) {
                out.add(settingOf(s, r.user(), str(role, "userInfoId")));
            }
            return out;
        });
        s.on("PUT", "users/me/infos/{id}/setting", r -> {
            State.Account a = r.user();
            String id = str(role(st, r, r.p("id")), "userInfoId");
            JsonObject set = rawSetting(st, id);
            for (String key : new String[]{"ecgAlarmSwitch", "fallAlarmSwitch", "tmpAlarmSwitch"}) {
                if (r.has(key)) {
                    set.addProperty(key, Http.bool(r.p(key)));
                }
            }
            for (String key : new String[]{"ecgDiseaseIds", "ecgPushType", "tmpPushType"}) {
                if (r.p(key) != null) {
                    JsonArray ids = new JsonArray();
                    for (String item : Http.list(r.p(key))) {
                        try {
                            ids.add(Integer.parseInt(item));
                        } catch (NumberFormatException e) {
                            throw new ApiError(400, "bad number in " + key + ": " + item);
                        }
                    }
                    set.add(key, ids);
                }
            }
            for (String key : new String[]{"ecgUserInfoIds", "tmpUserInfoIds"}) {
                if (r.p(key) != null) {
                    JsonArray ids = new JsonArray();
                    for (String item : Http.list(r.p(key))) {
                        role(st, r, item);
                        ids.add(item);
                    }
                    set.add(key, ids);
                }
            }
            return settingOf(s, a, id);
        });

        // ---------------------------------------------------------------- family circle
        s.on("GET", "users/me/infos/{id}/circle", r -> {
            State.Account a = r.user();
            JsonObject current = role(st, r, r.p("id"));
            JsonArray others = new JsonArray();
            for (JsonObject role : rolesOf(st, a)) {
                if (role != current) {
                    others.add(circleEntry(st, role));
                }
            }
            return obj("currentRole", circleEntry(st, current), "otherRoles", others);
        });
        s.on("GET", "users/me/infos/me/circle/switch", r -> {
            JsonObject other = role(st, r, r.need("otherRoleId"));
            return circleSwitch(st, r.user(), str(other, "userInfoId"));
        });
        s.on("POST", "users/me/infos/{id}/circle/switch", r -> {
            role(st, r, r.p("id"));
            JsonObject other = role(st, r, r.need("roleId"));
            JsonObject sw = circleSwitch(st, r.user(), str(other, "userInfoId"));
            if (r.has("reportStartup")) {
                sw.addProperty("reportStartup", Http.bool(r.p("reportStartup")));
            }
            if (r.has("warnStartup")) {
                sw.addProperty("warnStartup", Http.bool(r.p("warnStartup")));
            }
            return sw;
        });
        s.on("GET", "users/getUserOnLineInfo", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject role : rolesOf(st, r.user())) {
                for (JsonObject live : s.sockets.liveSharesOf(str(role, "userInfoId"))) {
                    out.add(obj("type", str(live, "type"), "shareUrl", str(live, "shareUrl"),
                            "nickname", str(role, "nickname"), "avatar", str(role, "avatar"),
                            "gender", Http.num(role, "gender")));
                }
            }
            return out;
        });

        // ---------------------------------------------------------------- patches and firmware
        s.on("GET", "users/me/patchrecords", r -> {
            State.Account a = r.user();
            String roleId = r.p("roleId");
            if (roleId != null && !roleId.isEmpty()) {
                role(st, r, roleId);
            }
            JsonArray out = new JsonArray();
            for (JsonObject p : st.patchRecords) {
                if (a.id.equals(str(p, "_account")) && (roleId == null || roleId.isEmpty() || roleId.equals(str(p, "roleId")))) {
                    out.add(State.pub(p));
                }
            }
            return out;
        });
        s.on("POST", "users/me/patchrecords", r -> {
            State.Account a = r.user();
            String roleId = str(role(st, r, r.need("roleId")), "userInfoId");
            String patchId = r.need("patchId");
            JsonObject rec = null;
            for (JsonObject p : st.patchRecords) {
                if (a.id.equals(str(p, "_account")) && patchId.equals(str(p, "patchId"))) {
                    rec = p;
                }
            }
            if (rec == null) {
                rec = obj("id", st.nextId(), "_account", a.id, "patchId", patchId, "createTime", System.currentTimeMillis());
                st.patchRecords.add(rec);
            }
            rec.addProperty("roleId", roleId);
            rec.addProperty("patchType", r.intOr("patchType", 0));
            rec.addProperty("patchName", r.p("patchName"));
            rec.addProperty("swVersion", r.p("swVersion"));
            rec.addProperty("hwVersion", r.p("hwVersion"));
            rec.addProperty("lastUseTime", System.currentTimeMillis());
            JsonArray out = new JsonArray();
            for (JsonObject p : st.patchRecords) {
                if (a.id.equals(str(p, "_account")) && roleId.equals(str(p, "roleId"))) {
                    out.add(State.pub(p));
                }
            }
            return out;
        });
        s.on("GET", "device/ecgHardwareCheck", r -> {
            r.need("deviceType");
            if (st.firmware.isEmpty()) {
                throw new ApiError(404, "No firmware for " + r.p("deviceType"));
            }
            String version = null;
            for (String v : st.firmware.keySet()) {
                version = v;
            }
            return obj("latestVersion", version, "fileName", st.firmware.get(version));
        });
        s.on("GET", "device/downloadDevice", r -> {
            String name = r.need("filename");
            State.StoredFile f = st.files.get("firmware/" + name);
            if (f == null) {
                throw new ApiError(404, "No such firmware file: " + name);
            }
            return Http.bytes(f.data, f.contentType);
        }).httpErrors();

        // ---------------------------------------------------------------- feedback, links, statistics
        s.on("POST", "feedback/saveFeedback", r -> {
            State.Account a = r.user();
            String detail = r.need("feedbackDetail");
            String id = st.nextId();
            st.feedback.add(obj("id", id, "_account", a.id, "userInfoId", r.p("userInfoId"),
                    "feedbackFrom", r.intOr("feedbackFrom", 0), "feedbackType", r.intOr("feedbackType", 0),
                    "feedbackDetail", detail, "createTime", System.currentTimeMillis()));
            return id;
        });
        s.on("POST", "users/andUserOperate", r -> {
            st.userOperations.add(obj("_account", r.user().id, "userId", r.p("userId"), "deviceType", r.p("deviceType"),
                    "deviceSystem", r.p("deviceSystem"), "appVersion", r.p("appVersion"), "operate", r.p("operate"),
                    "time", System.currentTimeMillis()));
            return null;
        });
        s.on("GET", "faq/getHelpUrl", r -> {
            r.user();
            return s.url() + "help/" + r.need("fatherTypeId");
        });
        s.on("GET", "help/{type}", r -> Http.bytes(Pages.help(r.p("type")).getBytes(java.nio.charset.StandardCharsets.UTF_8),
                "text/html;charset=UTF-8")).auth(Auth.NONE);
        // the device guide that the Flutter pages open (host/WebVideoActivity): the help page of that device type
        s.on("GET", "video", r -> Http.bytes(Pages.help(r.need("type")).getBytes(java.nio.charset.StandardCharsets.UTF_8),
                "text/html;charset=UTF-8")).auth(Auth.NONE);
        s.on("GET", "app/getDXYLoginWebUrl", r -> {
            State.Account a = r.user();
            String ticket = UUID.randomUUID().toString().replace("-", "");
            st.shares.put(ticket, obj("kind", "partner", "account", a.id, "time", System.currentTimeMillis()));
            return s.url() + "partner/doctor?ticket=" + ticket;
        });
        s.on("GET", "partner/doctor", r -> {
            JsonObject t = st.shares.get(r.need("ticket"));
            if (t == null || !"partner".equals(str(t, "kind"))) {
                throw new ApiError(404, "Unknown ticket");
            }
            State.Account a = st.accounts.get(str(t, "account"));
            return Http.bytes(Pages.partner(a == null ? "" : a.mobile).getBytes(java.nio.charset.StandardCharsets.UTF_8),
                    "text/html;charset=UTF-8");
        }).auth(Auth.NONE).httpErrors();
        s.on("GET", "chunyusign", r -> {
            JsonObject role = role(st, r, r.need("roleId"));
            String partner = "cherohealth";
            String atime = String.valueOf(System.currentTimeMillis() / 1000);
            String userId = str(role, "userInfoId");
            return obj("user_id", userId, "partner", partner, "atime", atime,
                    "sign", State.md5(partner + "standin-partner-key" + atime + userId).substring(8, 24));
        });
    }

    // ---------------------------------------------------------------- seeding and hooks

    static void seed(StandInServer s) {
        State.Account demo = createAccount(s, StandInServer.DEMO_MOBILE, StandInServer.DEMO_EMAIL,
                State.md5(StandInServer.DEMO_PASSWORD), "Demo");
        JsonObject main = rolesOf(s.state, demo).get(0);
        main.addProperty("gender", 1);
        main.addProperty("birth", 631152000000L); // 1990-01-01
        main.addProperty("height", 172);
        main.addProperty("weight", 66.0);
        addFirmware(s, "1.0.4", Seed.firmwareImage("1.0.4"));
    }

    static State.Account createAccount(StandInServer s, String mobile, String email, String passwordMd5, String nickname) {
        State st = s.state;
        if (st.accountByLogin(mobile) != null || (email != null && st.accountByLogin(email) != null)) {
            throw new IllegalArgumentException("an account with " + mobile + " already exists");
        }
        State.Account a = new State.Account();
        a.id = st.nextId();
        a.mobile = mobile;
        a.email = email;
        a.passwordMd5 = passwordMd5.toLowerCase();
        a.createTime = System.currentTimeMillis();
        st.accounts.put(a.id, a);
        JsonObject main = newRole(s, a, nickname == null ? "" : nickname);
        main.addProperty("_main", true);
        if (mobile != null) {
            main.addProperty("guardianMobile", mobile);
        }
        if (email != null) {
            main.addProperty("guardianEmail", email);
        }
        return a;
    }

    static String addFirmware(StandInServer s, String version, byte[] data) {
        String name = "CH-A2_" + version + ".zip";
        s.state.putFile("firmware/" + name, data, "application/zip");
        s.state.firmware.put(version, name);
        return name;
    }

    // ---------------------------------------------------------------- helpers

    static List<JsonObject> rolesOf(State st, State.Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject role : st.roles.values()) {
            if (a.id.equals(str(role, "_account"))) {
                out.add(role);
            }
        }
        return out;
    }

    /** The caller's role with this id, or a 404 failure (also for another account's role). */
    static JsonObject role(State st, Req r, String id) {
        State.Account a = r.user();
        JsonObject role = id == null ? null : st.roles.get(id.trim());
        if (role == null || !a.id.equals(str(role, "_account"))) {
            throw new ApiError(404, "No such role: " + id);
        }
        return role;
    }

    /** The account (if any) that owns a role id. */
    static State.Account ownerOf(State st, String userInfoId) {
        JsonObject role = userInfoId == null ? null : st.roles.get(userInfoId);
        return role == null ? null : st.accounts.get(str(role, "_account"));
    }

    private static JsonObject newRole(StandInServer s, State.Account a, String nickname) {
        State st = s.state;
        JsonObject role = obj("userInfoId", st.nextId(), "nickname", nickname, "avatar", "", "gender", 0,
                "birth", 0, "height", 0, "weight", 0.0, "mobile", a.mobile, "email", a.email,
                "guardianMobile", "", "guardianEmail", "", "medicalHistory", "", "isPregnant", false,
                "periodLength", 0, "periodTotalTime", 0, "periodLastCome", "", "periodBedTime", "",
                "periodGetUpTime", "", "_account", a.id, "_main", false, "_created", System.currentTimeMillis());
        st.roles.put(str(role, "userInfoId"), role);
        return role;
    }

    /** gender, birth, height, weight, medicalHistory (and avatar) from the form. */
    private static void applyProfile(Req r, JsonObject role) {
        if (r.has("avatar")) {
            role.addProperty("avatar", r.p("avatar"));
        }
        if (r.has("gender")) {
            role.addProperty("gender", r.intOr("gender", 0));
        }
        if (r.has("birth")) {
            role.addProperty("birth", r.longOr("birth", 0));
        }
        if (r.has("height")) {
            role.addProperty("height", (int) Math.round(measure(r, "height")));
        }
        if (r.has("weight")) {
            role.addProperty("weight", measure(r, "weight"));
        }
        if (r.p("medicalHistory") != null) {
            role.addProperty("medicalHistory", r.p("medicalHistory"));
        }
    }

    /** A height or weight as the screens send it ("170", "55.5", "170cm"). */
    private static double measure(Req r, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*(\\d+(\\.\\d+)?)").matcher(r.p(key));
        if (!m.find()) {
            throw new ApiError(400, "bad number in " + key + ": " + r.p(key));
        }
        return Double.parseDouble(m.group(1));
    }

    private static void issueSms(State st, String mobile, String roaming) {
        if (!mobile.matches("\\d{5,15}")) {
            throw new ApiError(400, "Not a mobile number: " + mobile);
        }
        String code = sixDigits();
        st.smsCodes.put(mobile, code);
        // The code is only printed to standard output, with the country code (86 when none is
        // given), and no text message goes to the number, unlike a real SMS service, which
        // delivers the code to the phone.
        System.out.println("[stand-in server] SMS code for +" + (roaming == null || roaming.isEmpty() ? "86" : roaming)
                + " " + mobile + ": " + code);
    }

    /** Checks and uses up the last code sent to the number. */
    static void checkSms(State st, String mobile, String code) {
        String expected = st.smsCodes.get(mobile);
        if (expected == null || !expected.equals(code == null ? null : code.trim())) {
            throw new ApiError(400, "Wrong or expired verification code");
        }
        st.smsCodes.remove(mobile);
    }

    private static void checkEmail(State st, String email, String code) {
        String key = email.toLowerCase();
        String expected = st.emailCodes.get(key);
        if (expected == null || !expected.equals(code == null ? null : code.trim())) {
            throw new ApiError(400, "Wrong or expired e-mail code");
        }
        st.emailCodes.remove(key);
    }

    private static String sixDigits() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    private static JsonObject issueToken(State st, State.Account a) {
        State.Token t = new State.Token();
        t.value = UUID.randomUUID().toString();
        t.refresh = UUID.randomUUID().toString();
        t.accountId = a.id;
        t.expiresAt = System.currentTimeMillis() + st.tokenLifetimeSeconds * 1000L;
        st.tokens.put(t.value, t);
        st.refreshTokens.put(t.refresh, t);
        return obj("status", 0, "message", "success", "access_token", t.value, "refresh_token", t.refresh,
                "token_type", "bearer", "expires_in", st.tokenLifetimeSeconds);
    }

    private static void revokeTokens(State st, State.Account a) {
        st.tokens.values().removeIf(t -> t.accountId.equals(a.id));
        st.refreshTokens.values().removeIf(t -> t.accountId.equals(a.id));
    }

    private static JsonObject rawSetting(State st, String userInfoId) {
        JsonObject set = st.settings.get(userInfoId);
        if (set == null) {
            set = obj("ecgAlarmSwitch", false, "fallAlarmSwitch", false, "tmpAlarmSwitch", false,
                    "ecgDiseaseIds", new JsonArray(), "ecgPushType", new JsonArray(), "tmpPushType", new JsonArray(),
                    "ecgUserInfoIds", new JsonArray(), "tmpUserInfoIds", new JsonArray());
            st.settings.put(userInfoId, set);
        }
        return set;
    }

    /** SettingBean: the stored switches and lists, with the receivers as full roles. */
    private static JsonObject settingOf(StandInServer s, State.Account a, String userInfoId) {
        State st = s.state;
        JsonObject role = st.roles.get(userInfoId);
        JsonObject set = rawSetting(st, userInfoId);
        JsonObject out = obj("userId", a.id, "userInfoId", userInfoId, "nickname", str(role, "nickname"),
                "avatar", str(role, "avatar"));
        for (String key : new String[]{"ecgAlarmSwitch", "fallAlarmSwitch", "tmpAlarmSwitch", "ecgDiseaseIds",
                "ecgPushType", "tmpPushType"}) {
            out.add(key, set.get(key).deepCopy());
        }
        out.add("ecgUserInfo", receivers(st, set.getAsJsonArray("ecgUserInfoIds")));
        out.add("tmpUserInfo", receivers(st, set.getAsJsonArray("tmpUserInfoIds")));
        return out;
    }

    private static JsonArray receivers(State st, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject role = st.roles.get(id.getAsString());
            if (role != null) {
                out.add(State.pub(role));
            }
        }
        return out;
    }

    /** RoleCircleBean: the role with its latest news (a report or an alarm) and today's alarm count. */
    private static JsonObject circleEntry(State st, JsonObject role) {
        String id = str(role, "userInfoId");
        String message = "";
        long time = Http.num(role, "_created");
        for (JsonObject rep : st.reports.values()) {
            if (id.equals(str(rep, "userInfoId")) && Http.num(rep, "_time") >= time) {
                time = Http.num(rep, "_time");
                message = ("1".equals(str(rep, "_kind")) ? "New long ECG report" : "New short ECG report");
            }
        }
        int unread = 0;
        long dayAgo = System.currentTimeMillis() - 24L * 3600 * 1000;
        for (JsonObject push : st.pushes) {
            if (id.equals(str(push, "userInfoId")) && Http.num(push, "time") >= dayAgo) {
                unread++;
                if (Http.num(push, "time") >= time) {
                    time = Http.num(push, "time");
                    message = str(push, "text");
                }
            }
        }
        return obj("roleId", id, "nickname", str(role, "nickname"), "avatar", str(role, "avatar"),
                "message", message, "unreadCount", unread, "updateTime", time);
    }

    private static JsonObject circleSwitch(State st, State.Account a, String otherRoleId) {
        String key = a.id + "|" + otherRoleId;
        JsonObject sw = st.circleSwitches.get(key);
        if (sw == null) {
            sw = obj("roleId", otherRoleId, "warnStartup", true, "reportStartup", true);
            st.circleSwitches.put(key, sw);
        }
        return sw;
    }
}
