/*
 * Stand-in for the app's servers: products and orders, payment orders (which stay unpaid until a
 * test calls StandInServer.markPaid: no payment provider is reachable), the services an account
 * owns (interpretations, cloud storage, SMS alerts) with their records, recharge cards, and the
 * doctors: invitation codes, invitations, bindings with privileges and the monitor server address.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import standin.server.Http.ApiError;
import standin.server.Http.Bare;
import standin.server.Http.Req;

import static standin.server.Http.num;
import static standin.server.Http.obj;
import static standin.server.Http.str;

final class ShopApi {

    /** Days of data anyone may download without a storage service. */
    static final int FREE_STORAGE_DAYS = 7;
    /** Minutes an order waits for its payment before it closes. */
    private static final long PAY_MINUTES = 30;
    private static final long DAY = 24L * 3600 * 1000;
    private static final String[][] PRIVILEGES = {
            {"PERM_electrocardio", "ECG records"},
            {"PERM_temperature", "Temperature records"},
            {"PERM_sleep", "Sleep records"},
            {"PERM_temp_care", "Live temperature monitoring"},
            {"PERM_sleep_care", "Live sleep monitoring"},
            {"PERM_elec_care", "Live ECG monitoring"},
    };

    private ShopApi() {
    }

    static void routes(StandInServer s) {
        State st = s.state;

        // ---------------------------------------------------------------- catalogue
        s.on("GET", "products/mealtype", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, String> e : st.mealTypes.entrySet()) {
                out.add(obj("mealType", e.getKey(), "mealTypeName", e.getValue()));
            }
            return out;
        });
        s.on("GET", "products/meals", r -> {
            r.user();
            int type = r.intOr("mealType", -1);
            int page = Math.max(0, r.intOr("page", 0));
            int size = r.intOr("size", 10);
            if (size <= 0) {
                throw new ApiError(400, "bad size: " + size);
            }
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject m : st.meals.values()) {
                if (type < 0 || num(m, "mealType") == type) {
                    all.add(m);
                }
            }
            return Http.array(all.subList(Math.min(all.size(), page * size), Math.min(all.size(), (page + 1) * size)));
        });
        s.on("GET", "products/up/service", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (JsonObject m : st.meals.values()) {
                int times = 0;
                for (JsonElement d : m.getAsJsonArray("detail")) {
                    times += num(d.getAsJsonObject(), "diagnosisTimes");
                }
                out.add(obj("productId", str(m, "mealId"), "price", String.valueOf(m.get("totalMoney").getAsDouble()),
                        "usageCount", times, "valid", num(m, "effectiveDays"), "icon", str(m, "mealIcon")));
            }
            return out;
        });
        s.on("GET", "meal/getStorageService", r -> {
            r.user();
            return Http.array(st.storageMeals.values());
        });
        s.on("GET", "meal/getPrdMessageService", r -> {
            r.user();
            return Http.array(st.messageMeals.values());
        });

        // ---------------------------------------------------------------- orders and payment
        s.on("POST", "order/doSubmit", r -> {
            JsonObject order = newOrder(s, r.user(), r.need("mealId"), r.intOr("quantity", 1), r.intOr("prdType", 1));
            return obj("orderRecordId", str(order, "orderRecordId"));
        });
        s.on("GET", "order/getOrderList", r -> {
            State.Account a = r.user();
            String status = r.p("orderStatus");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : st.orders.values()) {
                expire(o);
                if (!a.id.equals(str(o, "_account")) || o.has("_deleted")) {
                    continue;
                }
                if (status != null && !status.isEmpty() && !"999".equals(status) && !status.equals(String.valueOf(num(o, "orderStatus")))) {
                    continue;
                }
                list.add(o);
            }
            list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "createTime")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject o : list) {
                out.add(obj("orderRecordId", str(o, "orderRecordId"), "orderNumber", str(o, "orderNumber"),
                        "orderStatus", String.valueOf(num(o, "orderStatus")), "mealName", str(o, "mealName"),
                        "mealIcon", str(o, "mealIcon"), "quantity", num(o, "quantity"), "totalMoney", o.get("totalMoney")));
            }
            return out;
        });
        s.on("GET", "order/getOrderDetail", r -> State.pub(ownOrder(st, r, r.need("orderRecordId"))));
        s.on("POST", "order/cancle", r -> {
            JsonObject o = ownOrder(st, r, r.need("orderId"));
            if (num(o, "orderStatus") != 0) {
                throw new ApiError(409, "Only an order waiting for payment can be cancelled");
            }
            o.addProperty("orderStatus", 2);
            for (JsonObject p : st.payments.values()) {
                if (str(o, "orderRecordId").equals(str(p, "orderId")) && "WAIT_BUYER_PAY".equals(str(p, "status"))) {
                    p.addProperty("status", "TRADE_CLOSED");
                }
            }
            return null;
        });
        s.on("POST", "order/delete", r -> {
            JsonObject o = ownOrder(st, r, r.need("orderId"));
            if (num(o, "orderStatus") == 0) {
                throw new ApiError(409, "An order waiting for payment cannot be deleted; cancel it first");
            }
            o.addProperty("_deleted", true);
            return null;
        });
        s.on("POST", "pay/service", r -> {
            int payType = payType(r);
            JsonObject order = newOrder(s, r.user(), r.need("mealId"), r.intOr("quantity", 1), r.intOr("prdType", 1));
            return payment(s, order, payType);
        });
        s.on("POST", "order/pay", r -> {
            int payType = payType(r);
            JsonObject order = ownOrder(st, r, r.need("orderId"));
            if (num(order, "orderStatus") != 0) {
                throw new ApiError(409, "This order is not waiting for payment");
            }
            return payment(s, order, payType);
        });

        // ---------------------------------------------------------------- owned services
        s.on("GET", "users/me/services", r -> {
            State.Account a = r.user();
            int status = r.intOr("serviceStatus", 0);
            int size = r.intOr("size", 20);
            long lastTime = r.longOr("lastTime", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sv : st.services.values()) {
                if (a.id.equals(str(sv, "_account")) && (expired(sv) ? 1 : 0) == status
                        && (lastTime <= 0 || num(sv, "updateTime") < lastTime)) {
                    list.add(sv);
                }
            }
            list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "updateTime")).reversed());
            return Http.array(size > 0 && list.size() > size ? list.subList(0, size) : list);
        });
        s.on("DELETE", "users/me/services/{serviceInfoId}", r -> {
            State.Account a = r.user();
            JsonObject sv = st.services.get(r.p("serviceInfoId"));
            if (sv == null || !a.id.equals(str(sv, "_account"))) {
                throw new ApiError(404, "No such service");
            }
            if (!expired(sv)) {
                throw new ApiError(409, "A service still in use cannot be deleted");
            }
            st.services.remove(str(sv, "serviceInfoId"));
            return null;
        });
        s.on("GET", "users/me/service", r -> {
            State.Account a = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject sv : st.services.values()) {
                if (a.id.equals(str(sv, "_account")) && !expired(sv)) {
                    out.add(obj("endTime", num(sv, "validityTime"), "remainCount", num(sv, "totalDiagnosisLeftTimes")));
                }
            }
            return out;
        });
        s.on("GET", "users/me/payment", r -> {
            State.Account a = r.user();
            String serviceInfoId = r.p("serviceInfoId");
            long date = r.longOr("date", 0);
            int page = Math.max(0, r.intOr("page", 0));
            int size = r.intOr("size", 20);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rec : st.serviceRecords) {
                if (a.id.equals(str(rec, "_account"))
                        && (serviceInfoId == null || serviceInfoId.isEmpty() || serviceInfoId.equals(str(rec, "_serviceInfoId")))
                        && (date <= 0 || num(rec, "createTime") <= date)) {
                    list.add(rec);
                }
            }
            list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "createTime")).reversed());
            if (size <= 0) {
                return Http.array(list);
            }
            int from = page * size;
            if (page > 0 && from >= list.size()) {
                from = (page - 1) * size;
            }
            return Http.array(list.subList(Math.min(list.size(), from), Math.min(list.size(), from + size)));
        });
        s.on("GET", "payment", r -> {
            State.Account a = r.user();
            long before = r.longOr("date", 0);
            JsonArray out = new JsonArray();
            for (JsonObject p : st.payments.values()) {
                if (a.id.equals(str(p, "_account")) && (before <= 0 || num(p, "createTime") < before)) {
                    out.add(State.pub(p));
                }
            }
            return out;
        });
        s.on("GET", "meal/getMemStorageAccount", r -> memberAccounts(st, r, st.storageAccounts, "storageValidityTime"));
        s.on("GET", "meal/getMemMessageAccount", r -> memberAccounts(st, r, st.messageAccounts, "validityTime"));
        s.on("POST", "rechargecard/verify", r -> {
            State.Account a = r.user();
            JsonObject card = st.rechargeCards.get(r.need("cardName"));
            if (card == null || !str(card, "password").equals(r.need("cardPassword"))) {
                throw new ApiError(400, "Wrong card number or password");
            }
            if (card.get("used").getAsBoolean()) {
                throw new ApiError(409, "This card was already used");
            }
            JsonObject meal = st.meals.get(str(card, "mealId"));
            if (meal == null) {
                throw new ApiError(404, "This card has no service");
            }
            card.addProperty("used", true);
            grantMeal(s, a, meal, 1, null, "Recharge card " + r.p("cardName"));
            return null;
        }).httpErrors();

        // ---------------------------------------------------------------- doctors
        s.on("POST", "users/me/doctors/intivtecode", r -> {
            State.Account a = r.user();
            String code = r.need("InvitationCode");
            JsonObject doctor = null;
            for (JsonObject d : st.doctors.values()) {
                if (code.equalsIgnoreCase(str(d, "_code"))) {
                    doctor = d;
                }
            }
            if (doctor == null) {
                throw new ApiError(404, "Unknown invitation code");
            }
            JsonObject link = newLink(st, doctor, a, "code");
            return linkOut(st, link);
        });
        s.on("GET", "doctorInfo/getDoctorApply", r -> {
            State.Account a = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject link : st.doctorLinks.values()) {
                if (a.id.equals(str(link, "_account")) && "pending".equals(str(link, "_state")) && "doctor".equals(str(link, "_source"))) {
                    out.add(linkOut(st, link));
                }
            }
            return out;
        });
        s.on("GET", "doctorInfo/acceptInvitationSickExceptCode", r -> accept(s, r));
        s.on("POST", "users/me/doctors/acceptinvite", r -> accept(s, r));
        s.on("GET", "doctorInfo/refuseInvitationSick", r -> {
            JsonObject link = ownLink(st, r, r.need("id"));
            if (!"pending".equals(str(link, "_state"))) {
                throw new ApiError(409, "This invitation was already answered");
            }
            link.addProperty("_state", "refused");
            return null;
        });
        s.on("GET", "users/me/doctors", r -> {
            State.Account a = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject link : st.doctorLinks.values()) {
                if (a.id.equals(str(link, "_account")) && "bound".equals(str(link, "_state"))) {
                    out.add(linkOut(st, link));
                }
            }
            return out;
        });
        s.on("DELETE", "users/me/doctors/{id}", r -> {
            JsonObject link = ownLink(st, r, r.p("id"));
            if (!"bound".equals(str(link, "_state"))) {
                throw new ApiError(404, "No such doctor");
            }
            st.doctorLinks.remove(str(link, "id"));
            s.sockets.doctorWatches(str(link, "userInfoId"), false);
            return null;
        });
        s.on("POST", "users/me/doctors/setMonitorDoctor", r -> {
            JsonObject link = ownLink(st, r, r.need("id"));
            if (!"bound".equals(str(link, "_state"))) {
                throw new ApiError(404, "No such doctor");
            }
            if (r.has("userInfoId")) {
                link.addProperty("userInfoId", RecordApi.ownRole(st, r, r.p("userInfoId")));
            }
            link.add("_privileges", privileges(r.p("privilegeNameList")));
            return null;
        });
        s.on("GET", "users/me/doctors/getMonitorServer", r -> {
            String userInfoId = RecordApi.ownRole(st, r, r.need("userInfoId"));
            String type = r.p("monitorType");
            return obj("webSockertUrl", s.url().replace("http://", "ws://") + "monitor/ws?userInfoId=" + userInfoId
                    + "&monitorType=" + (type == null ? "" : type));
        });
    }

    // ---------------------------------------------------------------- seed and hooks

    static void seed(StandInServer s) {
        State st = s.state;
        String icon = s.url() + "store/media/img/meal.png";
        st.mealTypes.put(0, "Report interpretation");
        st.mealTypes.put(1, "Interpretation packages");
        meal(st, "M0001", "Interpretation by a doctor", 0, 0, icon, 365, 39.0, 29.9,
                "One ECG report read by a cardiologist", item(1, 1, 29.9));
        meal(st, "M0002", "Interpretation by an expert", 0, 0, icon, 365, 129.0, 99.0,
                "One ECG report read by a chief physician", item(2, 1, 99.0));
        meal(st, "M0101", "Family package", 1, 1, icon, 365, 299.0, 199.0,
                "Five readings by a doctor and one by an expert", item(1, 5, 29.9), item(2, 1, 99.0));
        st.storageMeals.put("S0001", storageMeal("S0001", "Cloud storage 90 days", 90, 30.0, 25.0, icon));
        st.storageMeals.put("S0002", storageMeal("S0002", "Cloud storage 1 year", 365, 120.0, 98.0, icon));
        st.messageMeals.put("P0001", obj("id", "P0001", "mealName", "100 SMS alerts", "mealNameEn", "100 SMS alerts",
                "mealNumber", "P0001", "mealDescription", "Alarm messages to family members", "mealDescriptionEn",
                "Alarm messages to family members", "mealIcon", icon, "msgNum", 100, "effectiveDays", 365,
                "originalCost", 12.0, "totalMoney", 10.0, "mealStatus", 1, "approvalStatus", 1, "deleteFlag", 0,
                "createUser", "system", "updateUser", "system", "createTime", System.currentTimeMillis(),
                "updateTime", System.currentTimeMillis(), "remarks", ""));
        st.rechargeCards.put("CARD0001", obj("password", "888888", "mealId", "M0001", "used", false));
        st.rechargeCards.put("CARD0002", obj("password", "666666", "mealId", "M0101", "used", false));
        addDoctor(s, "Dr. Li Wei", "Stand-in Heart Center", "DOC1001");
        addDoctor(s, "Dr. Zhang Min", "Stand-in General Hospital", "DOC1002");
    }

    static String addDoctor(StandInServer s, String name, String org, String code) {
        State st = s.state;
        String id = st.nextId();
        st.doctors.put(id, obj("doctorId", id, "doctorName", name, "doctorPositionName",
                st.doctors.size() % 2 == 0 ? "Attending physician" : "Chief physician", "orgName", org,
                "depName", "Cardiology", "gender", 1, "userface", s.url() + "store/media/img/doctor.png", "_code", code));
        return id;
    }

    static String doctorInvites(StandInServer s, String doctorId, String mobile) {
        JsonObject doctor = s.state.doctors.get(doctorId);
        State.Account a = s.state.accountByLogin(mobile);
        if (doctor == null || a == null) {
            throw new IllegalArgumentException("unknown doctor or account");
        }
        return str(newLink(s.state, doctor, a, "doctor"), "id");
    }

    /** The doctor linked to a role with a live-monitoring privilege, or null. */
    static JsonObject watchingDoctor(State st, String userInfoId) {
        for (JsonObject link : st.doctorLinks.values()) {
            if ("bound".equals(str(link, "_state")) && userInfoId.equals(str(link, "userInfoId"))) {
                for (JsonElement p : link.getAsJsonArray("_privileges")) {
                    if (p.getAsString().endsWith("_care")) {
                        return st.doctors.get(str(link, "_doctor"));
                    }
                }
            }
        }
        return null;
    }

    static void markPaid(StandInServer s, String orderId) {
        State st = s.state;
        JsonObject order = st.orders.get(orderId);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if (num(order, "orderStatus") != 0) {
            throw new IllegalStateException("order " + orderId + " is not waiting for payment");
        }
        JsonObject pay = null;
        for (JsonObject p : st.payments.values()) {
            if (orderId.equals(str(p, "orderId")) && "WAIT_BUYER_PAY".equals(str(p, "status"))) {
                pay = p;
            }
        }
        long now = System.currentTimeMillis();
        order.addProperty("orderStatus", 1);
        order.addProperty("exchangeTime", now);
        order.addProperty("payType", pay == null ? "1" : String.valueOf(num(pay, "payType")));
        order.addProperty("payCode", pay == null ? "OFFLINE" + orderId : str(pay, "tradeNo"));
        if (pay != null) {
            pay.addProperty("status", "TRADE_SUCCESS");
            pay.addProperty("payTime", now);
        }
        State.Account a = st.accounts.get(str(order, "_account"));
        int qty = (int) num(order, "quantity");
        String mealId = str(order, "_mealId");
        switch ((int) num(order, "_prdType")) {
            case 2: {
                JsonObject m = st.messageMeals.get(mealId);
                st.messageAccounts.add(obj("_account", a.id, "mealName", str(m, "mealName"), "leftNum", num(m, "msgNum") * qty,
                        "totalNum", num(m, "msgNum") * qty, "validityTime", now + num(m, "effectiveDays") * DAY));
                break;
            }
            case 3: {
                JsonObject m = st.storageMeals.get(mealId);
                st.storageAccounts.add(obj("_account", a.id, "mealName", str(m, "mealName"), "createTime", now,
                        "storageValidityTime", now + num(m, "storageDays") * qty * DAY, "failureDaysNum", num(m, "storageDays") * qty));
                break;
            }
            default:
                grantMeal(s, a, st.meals.get(mealId), qty, orderId, "Order " + str(order, "orderNumber"));
        }
    }

    /** Uses one interpretation of a service detail; a 409 failure when none is left. */
    static void useDiagnosis(StandInServer s, State.Account a, String serviceInfoDetailId, String reportCode) {
        State st = s.state;
        for (JsonObject sv : st.services.values()) {
            if (!a.id.equals(str(sv, "_account")) || expired(sv)) {
                continue;
            }
            for (JsonElement e : sv.getAsJsonArray("detail")) {
                JsonObject d = e.getAsJsonObject();
                if (serviceInfoDetailId.equals(str(d, "serviceInfoDetailId"))) {
                    if (num(d, "diagnosisLeftTimes") <= 0) {
                        throw new ApiError(409, "No interpretation left in this service");
                    }
                    d.addProperty("diagnosisLeftTimes", num(d, "diagnosisLeftTimes") - 1);
                    sv.addProperty("totalDiagnosisLeftTimes", num(sv, "totalDiagnosisLeftTimes") - 1);
                    sv.addProperty("updateTime", System.currentTimeMillis());
                    st.serviceRecords.add(record(a, sv, (int) num(d, "doctorPosition"), 1, false,
                            "Report interpretation", reportCode, str(d, "orgName")));
                    return;
                }
            }
        }
        throw new ApiError(404, "No such service in use: " + serviceInfoDetailId);
    }

    /** Days of data the account may download: the free days, or its longest storage service. */
    static int storageDays(State st, State.Account a) {
        long days = FREE_STORAGE_DAYS;
        long now = System.currentTimeMillis();
        for (JsonObject acc : st.storageAccounts) {
            if (a.id.equals(str(acc, "_account")) && num(acc, "storageValidityTime") > now) {
                days = Math.max(days, num(acc, "failureDaysNum"));
            }
        }
        return (int) days;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject item(int position, int times, double price) {
        return obj("doctorPosition", position, "diagnosisTimes", times, "orgName", "Stand-in Heart Center",
                "orgIcon", "", "serviceDescription", position == 2 ? "Read by a chief physician" : "Read by a cardiologist",
                "servicePrice", price);
    }

    private static void meal(State st, String id, String name, int type, int packageType, String icon, int days,
                             double cost, double price, String description, JsonObject... detail) {
        JsonArray d = new JsonArray();
        for (JsonObject o : detail) {
            d.add(o);
        }
        st.meals.put(id, obj("mealId", id, "mealName", name, "mealType", type, "packageType", packageType,
                "mealIcon", icon, "effectiveDays", days, "originalCost", cost, "totalMoney", price,
                "mealDescription", description, "detail", d));
    }

    private static JsonObject storageMeal(String id, String name, int days, double cost, double price, String icon) {
        long now = System.currentTimeMillis();
        return obj("id", id, "mealName", name, "mealNameEn", name, "mealNumber", id, "mealDescription",
                "Keeps measured data for " + days + " days", "mealDescriptionEn", "Keeps measured data for " + days + " days",
                "mealIcon", icon, "storageDays", days, "effectiveDays", days, "originalCost", cost, "totalMoney", price,
                "mealStatus", 1, "approvalStatus", 1, "deleteFlag", 0, "createUser", "system", "updateUser", "system",
                "createTime", now, "updateTime", now, "remarks", "");
    }

    /** The product an order is for: name, icon, price, type and items, whatever catalogue it is in. */
    private static JsonObject product(State st, String mealId, int prdType) {
        JsonObject m;
        switch (prdType) {
            case 2:
                m = st.messageMeals.get(mealId);
                break;
            case 3:
                m = st.storageMeals.get(mealId);
                break;
            default:
                m = st.meals.get(mealId);
        }
        if (m == null) {
            throw new ApiError(404, "No such product: " + mealId);
        }
        return m;
    }

    private static JsonObject newOrder(StandInServer s, State.Account a, String mealId, int quantity, int prdType) {
        State st = s.state;
        if (quantity < 1 || quantity > 99) {
            throw new ApiError(400, "bad quantity: " + quantity);
        }
        JsonObject m = product(st, mealId, prdType);
        double price = m.get("totalMoney").getAsDouble();
        double cost = m.get("originalCost").getAsDouble();
        JsonArray items = new JsonArray();
        if (m.has("detail")) {
            for (JsonElement e : m.getAsJsonArray("detail")) {
                JsonObject d = e.getAsJsonObject();
                items.add(obj("serviceNumber", st.nextId(), "diagnosisTimes", num(d, "diagnosisTimes") * quantity,
                        "serviceName", str(m, "mealName"), "doctorPosition", num(d, "doctorPosition"),
                        "servicePrice", d.get("servicePrice"), "orgName", str(d, "orgName"), "orgIcon", str(d, "orgIcon")));
            }
        }
        String id = st.nextId();
        long now = System.currentTimeMillis();
        JsonObject order = obj("orderRecordId", id, "orderNumber", "SO" + now + id.substring(id.length() - 3),
                "createTime", now, "totalMoney", Math.round(price * quantity * 100) / 100.0, "quantity", quantity,
                "exchangeTime", 0, "mealType", m.has("mealType") ? num(m, "mealType") : prdType, "orderStatus", 0,
                "mealIcon", str(m, "mealIcon"), "mealName", str(m, "mealName"), "payType", "", "payCode", "",
                "originalCost", Math.round(cost * quantity * 100) / 100.0, "orderItem", items,
                "_account", a.id, "_prdType", prdType, "_mealId", mealId);
        st.orders.put(id, order);
        return order;
    }

    /** Orders wait PAY_MINUTES for their payment, then close. */
    private static void expire(JsonObject o) {
        if (num(o, "orderStatus") == 0 && System.currentTimeMillis() - num(o, "createTime") > PAY_MINUTES * 60 * 1000) {
            o.addProperty("orderStatus", 2);
        }
    }

    private static JsonObject ownOrder(State st, Req r, String id) {
        State.Account a = r.user();
        JsonObject o = st.orders.get(id);
        if (o == null || !a.id.equals(str(o, "_account")) || o.has("_deleted")) {
            throw new ApiError(404, "No such order: " + id);
        }
        expire(o);
        return o;
    }

    private static int payType(Req r) {
        int t = r.intOr("payType", -1);
        if (t != 0 && t != 1) {
            throw new ApiError(400, "payType must be 0 (WeChat) or 1 (Alipay)");
        }
        return t;
    }

    /** Creates the payment order the provider's app would take; it stays WAIT_BUYER_PAY. */
    private static JsonObject payment(StandInServer s, JsonObject order, int payType) {
        State st = s.state;
        String id = st.nextId();
        String tradeNo = "PAY" + System.currentTimeMillis() + id;
        double amount = order.get("totalMoney").getAsDouble();
        st.payments.put(id, obj("paymentId", id, "orderId", str(order, "orderRecordId"), "tradeNo", tradeNo,
                "payType", payType, "amount", amount, "status", "WAIT_BUYER_PAY", "createTime", System.currentTimeMillis(),
                "_account", str(order, "_account")));
        if (payType == 1) {
            String biz = "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + amount + "\",\"subject\":\""
                    + str(order, "mealName") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String unsigned = "app_id=2021000000000000&biz_content=" + Http.decode(biz) + "&charset=utf-8"
                    + "&method=alipay.trade.app.pay&notify_url=" + s.url() + "pay/notify&sign_type=RSA2&timestamp="
                    + System.currentTimeMillis() / 1000 + "&version=1.0";
            return obj("body", unsigned + "&sign=" + State.md5(unsigned));
        }
        // WeChat Pay issues the prepay id from its unified order call and signs with the
        // merchant's own API key. Here the prepay id is built from the local trade number, and the
        // app id, merchant id and key are fixed strings, so WeChat would not accept these fields
        // for a payment.
        TreeMap<String, String> p = new TreeMap<>();
        p.put("appid", "wx0000000000000000");
        p.put("partnerid", "1900000109");
        p.put("prepayid", "wx" + tradeNo);
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.put("package", "Sign=WXPay");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=standin-pay-key");
        return obj("appid", p.get("appid"), "mch_id", p.get("partnerid"), "prepay_id", p.get("prepayid"),
                "nonce_str", p.get("noncestr"), "timestamp", p.get("timestamp"), "sign", State.md5(sb.toString()).toUpperCase());
    }

    /** Gives the account the meal's services (one ServersAllowanceBean per purchase). */
    private static void grantMeal(StandInServer s, State.Account a, JsonObject meal, int quantity, String orderId, String title) {
        State st = s.state;
        long now = System.currentTimeMillis();
        JsonArray detail = new JsonArray();
        int total = 0;
        for (JsonElement e : meal.getAsJsonArray("detail")) {
            JsonObject d = e.getAsJsonObject();
            int times = (int) num(d, "diagnosisTimes") * quantity;
            total += times;
            detail.add(obj("serviceInfoDetailId", st.nextId(), "doctorPosition", num(d, "doctorPosition"),
                    "diagnosisTimes", times, "diagnosisLeftTimes", times, "orgName", str(d, "orgName"),
                    "orgIcon", str(d, "orgIcon"), "select", false));
        }
        String id = st.nextId();
        JsonObject sv = obj("serviceInfoId", id, "mainUserId", a.id, "userId", a.id, "orderRecordId", orderId,
                "quantity", quantity, "mealId", str(meal, "mealId"), "mealName", str(meal, "mealName"),
                "mealType", num(meal, "mealType"), "packageType", num(meal, "packageType"), "mealIcon", str(meal, "mealIcon"),
                "mealDescription", str(meal, "mealDescription"), "validityTime", now + num(meal, "effectiveDays") * DAY,
                "effectiveDays", num(meal, "effectiveDays"), "totalDiagnosisTimes", total, "totalDiagnosisLeftTimes", total,
                "totalMoney", meal.get("totalMoney").getAsDouble() * quantity, "updateTime", now, "detail", detail,
                "select", false, "_account", a.id);
        st.services.put(id, sv);
        JsonObject first = detail.size() > 0 ? detail.get(0).getAsJsonObject() : new JsonObject();
        st.serviceRecords.add(record(a, sv, (int) num(first, "doctorPosition"), total, true, title, "", str(first, "orgName")));
    }

    private static JsonObject record(State.Account a, JsonObject sv, int position, int count, boolean plus,
                                     String title, String reportCode, String org) {
        return obj("mealName", str(sv, "mealName"), "mealIcon", str(sv, "mealIcon"), "mealType", num(sv, "mealType"),
                "packageType", num(sv, "packageType"), "doctorPosition", position,
                "nomalDiagnosis", position == 1 ? count : 0, "profesionalDiagnosis", position == 2 ? count : 0,
                "orgName", org, "serialNumber", UUID.randomUUID().toString().substring(0, 8), "reportCode", reportCode,
                "createTime", System.currentTimeMillis(), "count", count, "plusMinus", plus, "title", title, "shown", true,
                "_account", a.id, "_serviceInfoId", str(sv, "serviceInfoId"));
    }

    static boolean expired(JsonObject sv) {
        return num(sv, "validityTime") < System.currentTimeMillis() || num(sv, "totalDiagnosisLeftTimes") <= 0;
    }

    private static JsonArray memberAccounts(State st, Req r, List<JsonObject> accounts, String validityKey) {
        State.Account a = r.user();
        boolean lost = "1".equals(r.p("isLost"));
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (JsonObject acc : accounts) {
            boolean gone = num(acc, validityKey) < now || (acc.has("leftNum") && num(acc, "leftNum") <= 0);
            if (a.id.equals(str(acc, "_account")) && gone == lost) {
                out.add(State.pub(acc));
            }
        }
        return out;
    }

    private static JsonObject newLink(State st, JsonObject doctor, State.Account a, String source) {
        for (JsonObject link : st.doctorLinks.values()) {
            if (a.id.equals(str(link, "_account")) && str(doctor, "doctorId").equals(str(link, "_doctor"))
                    && "pending".equals(str(link, "_state")) && source.equals(str(link, "_source"))) {
                return link;
            }
        }
        JsonArray all = new JsonArray();
        for (String[] p : PRIVILEGES) {
            all.add(p[0]);
        }
        String id = st.nextId();
        JsonObject link = obj("id", id, "_doctor", str(doctor, "doctorId"), "_account", a.id, "_state", "pending",
                "_source", source, "userInfoId", "", "_privileges", all, "_time", System.currentTimeMillis());
        st.doctorLinks.put(id, link);
        return link;
    }

    private static JsonObject ownLink(State st, Req r, String id) {
        State.Account a = r.user();
        JsonObject link = id == null ? null : st.doctorLinks.get(id);
        if (link == null || !a.id.equals(str(link, "_account")) || "refused".equals(str(link, "_state"))) {
            throw new ApiError(404, "No such doctor invitation: " + id);
        }
        return link;
    }

    private static Object accept(StandInServer s, Req r) {
        State st = s.state;
        JsonObject link = ownLink(st, r, r.need("id"));
        String userInfoId = RecordApi.ownRole(st, r, r.need("userInfoId"));
        if (!"pending".equals(str(link, "_state"))) {
            throw new ApiError(409, "This invitation was already answered");
        }
        for (JsonObject other : st.doctorLinks.values()) {
            if ("bound".equals(str(other, "_state")) && userInfoId.equals(str(other, "userInfoId"))
                    && str(link, "_doctor").equals(str(other, "_doctor"))) {
                throw new ApiError(409, "This doctor already looks after this family member");
            }
        }
        link.addProperty("_state", "bound");
        link.addProperty("userInfoId", userInfoId);
        link.add("_privileges", privileges(r.p("privilegeNameList")));
        // the app closes its accept screens only on its own "added" text (add_success)
        return new Bare(obj("status", 0, "message", "Added successfully"));
    }

    private static JsonArray privileges(String list) {
        JsonArray out = new JsonArray();
        for (String p : Http.list(list)) {
            boolean known = false;
            for (String[] each : PRIVILEGES) {
                known |= each[0].equals(p);
            }
            if (!known) {
                throw new ApiError(400, "Unknown privilege: " + p);
            }
            out.add(p);
        }
        return out;
    }

    /** DoctorInformationBean of a link: the doctor, the role, and every privilege with its state. */
    private static JsonObject linkOut(State st, JsonObject link) {
        JsonObject d = st.doctors.get(str(link, "_doctor"));
        JsonObject role = st.roles.get(str(link, "userInfoId"));
        List<String> granted = new ArrayList<>();
        for (JsonElement e : link.getAsJsonArray("_privileges")) {
            granted.add(e.getAsString());
        }
        JsonArray privileges = new JsonArray();
        for (String[] p : PRIVILEGES) {
            privileges.add(obj("privilegeName", p[1], "privilegeargStatus", granted.contains(p[0]) ? "1" : "0",
                    "privilegearCode", p[0]));
        }
        return obj("id", str(link, "id"), "userInfoId", str(link, "userInfoId"), "doctorName", str(d, "doctorName"),
                "doctorPositionName", str(d, "doctorPositionName"), "orgName", str(d, "orgName"), "depName", str(d, "depName"),
                "gender", num(d, "gender"), "nickname", role == null ? "" : str(role, "nickname"),
                "userface", str(d, "userface"), "privilegeNameList", privileges);
    }
}
