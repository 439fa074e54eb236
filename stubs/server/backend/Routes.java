/*
 * Part of the stand-in for the app's backend server (see BackendServer): the routes of the app's
 * Retrofit interfaces (mvp/mode/api/endpoint and update/UpdateApi), each answered from the Store.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Routes {
    static final int NO_DATA = 601;
    static final int PHONE_BOUND = 460;
    static final int ACCOUNT_BOUND = 470;
    static final int CERT_TWICE = 480;
    static final int TIME_CONFLICT = 730;
    static final int POINTS_LOW = 4100;
    static final int GIFTS_GONE = 4101;
    static final int EXCHANGE_LIMIT = 4102;
    static final int EXCHANGE_FAILED = 4103;

    private final BackendServer s;
    private final Store store;

    Routes(BackendServer s, Store store) {
        this.s = s;
        this.store = store;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                o.add(k, null);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    private static JsonObject id(String id) {
        return obj("Id", id);
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long n(JsonObject o, String k) {
        try {
            return (long) o.get(k).getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private JsonObject seedObj(String k) {
        return store.seed.getAsJsonObject(k);
    }

    private JsonArray seedArr(String k) {
        return store.seed.getAsJsonArray(k);
    }

    private static JsonObject need(Map<String, JsonObject> map, String key) {
        JsonObject o = map.get(key);
        if (o == null) {
            throw new Api.Error(NO_DATA, "无数据");
        }
        return o;
    }

    private static void own(Api.Request r, String coachId) {
        if (coachId != null && !coachId.equals(r.coach.id)) {
            throw new Api.Error(403, "not this coach");
        }
    }

    private static JsonArray page(List<? extends JsonElement> all, int index, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (index - 1) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    void register() {
        auth();
        profile();
        catalogues();
        members();
        measures();
        lessons();
        schedule();
        stats();
        points();
        s.open("GET", "/v3.5/port/upload/image/info", r -> {
            String name = store.newId() + ".jpg";
            String url = s.getBaseUrl() + "/upload/" + name;
            return obj("RequestUrl", url, "ResponseUrl", url, "Auth", "standin", "Name", name);
        });
    }

    // ---- auth, version, bind, settings, adverts (CoachApi2) ----
    private void auth() {
        s.open("GET", "/version", r -> {
            JsonObject v = seedObj("version").deepCopy();
            JsonObject a = v.getAsJsonObject("Android");
            if (a != null) {
                a.addProperty("URL", s.getBaseUrl() + "/files/" + s(a, "URL"));
            }
            return v;
        });
        s.open("GET", "/v3.5/base-server/activity/starting/{type}", r -> adverts(r.param("type")));
        s.open("POST", "/v3.5/auth/user/login/app-coach", r -> {
            String identity = identity(r.json());
            if (identity == null) {
                throw new Api.Error(400, "unknown sign-in");
            }
            JsonObject u = user(r.json());
            Store.Coach c = store.login(identity, first(u, "Nickname", "nickname"), first(u, "Avatar", "avatar"));
            bindField(c, r.json(), true);
            return obj("CoachId", c.id, "Token", c.token);
        });
        s.route("GET", "/v3.5/user-server/bind/coach", r -> r.coach.binds);
        s.route("PUT", "/v3.5/user-server/bind/coach", r -> {
            JsonObject b = r.json();
            if (n(b, "Source") == 10) {
                String tel = s(b, "Tel");
                Store.Coach other = store.boundTo("tel:" + tel);
                if (other != null && other != r.coach) {
                    throw new Api.Error(PHONE_BOUND, "手机号已绑定");
                }
                store.bind("tel:" + tel, r.coach);
                r.coach.binds.addProperty("Tel_old", s(r.coach.binds, "Tel_new"));
                r.coach.binds.addProperty("Tel_new", tel);
                r.coach.info.addProperty("Tel", tel);
                r.coach.info.addProperty("NotCertTel", "0");
                return id(r.coach.id);
            }
            String identity = identity(b);
            if (identity == null) {
                throw new Api.Error(400, "unknown account");
            }
            Store.Coach other = store.boundTo(identity);
            if (other != null && other != r.coach) {
                throw new Api.Error(ACCOUNT_BOUND, "账号已绑定其他用户");
            }
            store.bind(identity, r.coach);
            bindField(r.coach, b, true);
            return id(r.coach.id);
        });
        s.route("POST", "/v3.5/user-server/unbind/coach", r -> {
            int source = (int) r.num("Source", 0);
            String[] keys = source == 1 ? new String[]{"Wx_id", "Wx_nickname", "wx:"} : source == 2 ? new String[]{"Wb_id", "Wb_nickname", "wb:"}
                    : source == 3 ? new String[]{"Fb_id", "Fb_nickname", "fb:"} : source == 4 ? new String[]{"Gg_id", "Gg_nickname", "gg:"}
                    : source == 10 ? new String[]{"Tel_new", "Tel_old", "tel:"} : null;
            if (keys == null || s(r.coach.binds, keys[0]).isEmpty()) {
                throw new Api.Error(NO_DATA, "未绑定");
            }
            store.unbind(keys[2] + s(r.coach.binds, keys[0]));
            r.coach.binds.remove(keys[0]);
            r.coach.binds.remove(keys[1]);
            if (source == 10) {
                r.coach.info.addProperty("Tel", "");
                r.coach.info.addProperty("NotCertTel", "1");
            }
            return "ok";
        });
        s.route("GET", "/v3.5/user-server/coach/{id}/setting", r -> r.coach.settings);
        s.route("PUT", "/v3.5/user-server/coach/{id}/setting", r -> {
            for (String k : new String[]{"WeekPlanHabit", "MinPlanTime", "AppointmentLongestTime"}) {
                if (r.json().has(k)) {
                    r.coach.settings.add(k, r.json().get(k));
                }
            }
            return "ok";
        });
    }

    private JsonArray adverts(String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seedArr("adverts")) {
            if (type.equals(s(e.getAsJsonObject(), "Scene"))) {
                JsonObject advert = absolute(e.getAsJsonObject().deepCopy(), "Index", "Detail");
                // a banner list in Source names its pictures the same way
                advert.addProperty("Source", s(advert, "Source").replace("\"/files/", "\"" + s.getBaseUrl() + "/files/"));
                out.add(advert);
            }
        }
        return out;
    }

    /** Seed pictures name "/files/..." on this server; the app wants whole URLs. */
    private JsonObject absolute(JsonObject o, String... keys) {
        for (String k : keys) {
            if (s(o, k).startsWith("/files/")) {
                o.addProperty(k, s.getBaseUrl() + s(o, k));
            }
        }
        return o;
    }

    private static JsonObject user(JsonObject b) {
        for (String k : new String[]{"Wx_user", "Wb_user", "Facebook_user", " Google_user", "Google_user"}) {
            if (b.has(k) && b.get(k).isJsonObject()) {
                return b.getAsJsonObject(k);
            }
        }
        return new JsonObject();
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!s(o, k).isEmpty()) {
                return s(o, k);
            }
        }
        return "";
    }

    /** The third-party identity a login or bind map names ("wx:openid", ...), or null. */
    private static String identity(JsonObject b) {
        long source = n(b, "Source");
        JsonObject u = user(b);
        String uid = first(u, "Unionid", "Openid", "id", "Id");
        if (uid.isEmpty()) {
            return null;
        }
        return (source == 1 ? "wx:" : source == 2 ? "wb:" : source == 3 ? "fb:" : source == 4 ? "gg:" : "src" + source + ":") + uid;
    }

    private static void bindField(Store.Coach c, JsonObject b, boolean bound) {
        long source = n(b, "Source");
        JsonObject u = user(b);
        String prefix = source == 1 ? "Wx" : source == 2 ? "Wb" : source == 3 ? "Fb" : source == 4 ? "Gg" : null;
        if (prefix != null && bound) {
            c.binds.addProperty(prefix + "_id", first(u, "Unionid", "Openid", "id", "Id"));
            c.binds.addProperty(prefix + "_nickname", first(u, "Nickname", "nickname"));
        }
    }

    // ---- coach profile ----
    private void profile() {
        s.route("GET", "/v3.5/user-server/coach/{id}", r -> {
            Store.Coach c = store.coach(r.param("id"));
            if (c == null) {
                throw new Api.Error(NO_DATA, "无数据");
            }
            return c.info;
        });
        s.route("PUT", "/v3.5/user-server/coach/{id}", r -> {
            own(r, r.param("id"));
            JsonObject b = r.json();
            for (String k : new String[]{"Name", "RealName", "Introduce", "Price", "City", "Tag"}) {
                if (b.has(k)) {
                    r.coach.info.addProperty(k, s(b, k));
                }
            }
            for (String k : new String[]{"Bday", "Gender", "Years"}) {
                if (b.has(k)) {
                    r.coach.info.addProperty(k, n(b, k));
                }
            }
            if (b.has("Citycode")) {
                r.coach.info.addProperty("CityCode", n(b, "Citycode"));
            }
            if (b.has("Tags")) {
                JsonArray tags = new JsonArray();
                for (String tagId : s(b, "Tags").split(",")) {
                    JsonObject label = label(tagId.trim());
                    if (label != null) {
                        tags.add(obj("Id", tagId.trim(), "Tagid", tagId.trim(), "TagName", s(label, "Name")));
                    }
                }
                r.coach.info.add("Tags", tags);
            }
            return "ok";
        });
        s.route("GET", "/v3.5/user-server/coach/{id}/code/mini", r -> obj("Url", s.getBaseUrl() + "/files/mini-code-" + r.param("id") + ".png"));
        s.route("GET", "/v3.5/user-server/coach/{id}/info/percentage", r -> {
            int filled = 0;
            String[] keys = {"Name", "Avatar", "Introduce", "Price", "City", "Tel"};
            for (String k : keys) {
                filled += s(r.coach.info, k).isEmpty() ? 0 : 1;
            }
            return obj("Percent", String.valueOf(filled * 100 / keys.length));
        });
        s.route("GET", "/v3.5/user-server/coach/{id}/appearance", r -> Store.array(store.coach(r.param("id")) == null ? new ArrayList<JsonObject>() : store.coach(r.param("id")).shapes));
        s.route("PUT", "/v3.5/user-server/coach/{id}/appearance/revise", r -> {
            r.coach.shapes.clear();
            for (JsonElement e : arr(r.json(), "Appearances")) {
                JsonObject rec = e.getAsJsonObject();
                String url = first(rec, "email", "Appearance");
                if (!url.isEmpty()) {
                    r.coach.shapes.add(obj("Id", store.newId(), "Coachid", r.coach.id, "Appearance", url, "Createon", now(),
                            "Status", 1, "Auditor", "", "Audition", 0));
                }
            }
            return "ok";
        });
        s.route("PUT", "/v3.5/user-server/coach/{id}/avatar", r -> {
            String url = r.str("avatar");
            if (url == null || url.isEmpty()) {
                throw new Api.Error(400, "avatar missing");
            }
            r.coach.info.addProperty("Avatar", url);
            return "ok";
        });
        s.route("GET", "/v3.5/user-server/coach/{id}/workinfo", r -> r.coach.work);
        s.route("PUT", "/v3.5/user-server/coach/{id}/workinfo/revise", r -> {
            JsonObject b = r.json();
            long freedom = n(b, "Freedom");
            r.coach.work.addProperty("Freedom", freedom);
            for (String k : new String[]{"Gym_id", "Name", "Address", "Baidu_id", "Gym_tel", "Lon", "Lat"}) {
                if (freedom == 2 && b.has(k)) {
                    r.coach.work.add(k, b.get(k));
                } else if (freedom != 2) {
                    r.coach.work.remove(k);
                }
            }
            return "ok";
        });
        s.route("POST", "/v3.5/user-server/coach/{id}/workinfo", r -> {
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                r.coach.work.add(e.getKey(), e.getValue());
            }
            return "ok";
        });
        s.route("GET", "/v3.5/user-server/coach/{id}/certs", r -> Store.array(r.coach.certs));
        s.route("POST", "/v3.5/user-server/coach/{id}/cert", r -> {
            String certId = r.str("Cert_id");
            for (JsonObject c : r.coach.certs) {
                if (s(c, "Cert_id").equals(certId)) {
                    throw new Api.Error(CERT_TWICE, "证书已添加");
                }
            }
            JsonObject c = obj("Id", store.newId(), "Cert_id", certId, "Coach_id", r.coach.id, "Coachid", r.coach.id,
                    "Cert_name", r.str("Cert_name"), "Name", r.str("Cert_name"), "Vendor", r.str("Vendor"),
                    "Obtaindate", r.num("Obtaindate", 0), "Imgs", r.str("Imgs"), "Url", r.str("Imgs"), "Createon", now(), "Status", 1);
            r.coach.certs.add(c);
            return "ok";
        });
        s.route("DELETE", "/v3.5/user-server/coach/{id}/cert/{oid}", r -> remove(r.coach.certs, r.param("oid")));
        s.route("GET", "/v3.5/user-server/coach/{id}/honours", r -> Store.array(r.coach.honours));
        s.route("POST", "/v3.5/user-server/coach/{id}/honour", r -> {
            if (r.str("Name") == null || r.str("Name").isEmpty()) {
                throw new Api.Error(400, "name missing");
            }
            r.coach.honours.add(obj("Id", store.newId(), "Coachid", r.coach.id, "Name", r.str("Name"), "Cert_name", r.str("Name"),
                    "Obtaindate", r.num("Obtaindate", 0), "Url", r.str("Url"), "Imgs", r.str("Url"), "Createon", now(), "Status", 1));
            return "ok";
        });
        s.route("DELETE", "/v3.5/user-server/coach/{id}/honour/{oid}", r -> remove(r.coach.honours, r.param("oid")));
        s.route("GET", "/v3.5/user-server/coach/{id}/education", r -> Store.array(r.coach.educations));
        s.route("POST", "/v3.5/user-server/coach/{id}/education", r -> {
            if (r.str("School") == null || r.str("School").isEmpty()) {
                throw new Api.Error(400, "school missing");
            }
            r.coach.educations.add(obj("Id", store.newId(), "Coachid", r.coach.id, "School", r.str("School"), "Imgs", r.str("Imgs"),
                    "Createon", now(), "Status", 1));
            return "ok";
        });
        s.route("DELETE", "/v3.5/user-server/coach/{id}/education/{eid}", r -> remove(r.coach.educations, r.param("eid")));
    }

    private static String remove(List<JsonObject> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (s(list.get(i), "Id").equals(id)) {
                list.remove(i);
                return "ok";
            }
        }
        throw new Api.Error(NO_DATA, "无数据");
    }

    // ---- catalogues ----
    private void catalogues() {
        s.route("GET", "/v3.5/base-server/types/{arg}", r -> seedArr("bodyParts"));
        s.route("GET", "/v3.5/base-server/action/coach/{id}/body/{bodyid}/arg/{arg}", r -> {
            JsonArray out = new JsonArray();
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement e : seedArr("actions")) {
                all.add(e);
            }
            all.addAll(r.coach.actions);
            for (JsonElement e : all) {
                JsonObject a = e.getAsJsonObject();
                boolean body = "all".equals(r.param("bodyid")) || r.param("bodyid").equals(s(a, "Train_bodypart_id"));
                boolean arg = "all".equals(r.param("arg")) || s(a, "Name").contains(r.param("arg"));
                if (body && arg) {
                    out.add(a);
                }
            }
            return out;
        });
        s.route("POST", "/v3.5/base-server/action/coach/{id}", r -> {
            if (r.str("Name") == null || r.str("Name").trim().isEmpty()) {
                throw new Api.Error(400, "name missing");
            }
            String id = store.newId();
            r.coach.actions.add(obj("Id", id, "Name", r.str("Name").trim(), "Train_bodypart_id", r.str("Train_bodypart_id"),
                    "Train_bodypart", r.str("Train_bodypart"), "Coachid", r.coach.id, "Createby", r.coach.id, "Createon", now(), "Unarmed", 0));
            return id;
        });
        s.route("GET", "/v3.5/base-server/cities/-1", r -> seedArr("cities"));
        s.route("GET", "/v3.5/base-server/certs", r -> {
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement e : seedArr("certificates")) {
                all.add(e);
            }
            return page(all, r.queryInt("pageindex", 1), r.queryInt("pagesize", 20));
        });
        s.route("GET", "/v3.5/base-server/tags/type/{pid}/arg/{arg}", r -> {
            // the app percent-encodes the search text as GBK inside the segment
            String arg = java.net.URLDecoder.decode(r.param("arg"), java.nio.charset.Charset.forName("GBK"));
            JsonArray out = new JsonArray();
            for (JsonObject l : labels(r.param("pid"))) {
                if (s(l, "Name").contains(arg)) {
                    out.add(l);
                }
            }
            return out;
        });
        s.route("GET", "/v3.5/base-server/tags/type/{id}/parent/{obj}", r -> Store.array(labels(r.param("id"))));
        s.route("POST", "/v3.5/base-server/tag", r -> {
            String name = r.str("Name") == null ? "" : r.str("Name").trim();
            if (name.isEmpty()) {
                throw new Api.Error(400, "name missing");
            }
            String type = r.str("TypeId");
            for (JsonObject l : labels(labelType(type))) {
                if (s(l, "Name").equals(name)) {
                    return s(l, "Id");
                }
            }
            String id = store.newId();
            store.customLabels.add(obj("Id", id, "Name", name, "TypeId", type, "TypeName", r.str("TypeName"), "TypeIcon", "",
                    "Createon", now(), "Createby", r.coach.id));
            return id;
        });
        s.route("GET", "/v3.5/base-server/information/newest", r -> {
            JsonObject news = absolute(seedObj("news").deepCopy(), "ImgDetail", "ImgIndex");
            news.addProperty("Collected", r.coach.favourites.contains(s(news, "Id")) ? 1 : 0);
            return news;
        });
        s.route("POST", "/v3.5/user-server/information/{id}/comment", r -> {
            long result = r.num("CommentResult", 0);
            if (result < 1 || result > 3) {
                throw new Api.Error(400, "CommentResult 1..3");
            }
            String id = store.newId();
            r.coach.newsComments.add(obj("Id", id, "News", r.param("id"), "CommentResult", result, "CommentDescription", r.str("CommentDescription")));
            return id(id);
        });
        s.route("POST", "/v3.5/user-server/information/{id}/collection", r -> {
            r.coach.favourites.add(r.param("id"));
            return "ok";
        });
        s.route("DELETE", "/v3.5/user-server/information/{id}/collection", r -> {
            if (!r.coach.favourites.remove(r.param("id"))) {
                throw new Api.Error(NO_DATA, "无数据");
            }
            return "ok";
        });
    }

    /** Labels of a type: "150" coach labels, "100" member tags; the common ones and the custom ones added. */
    private List<JsonObject> labels(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seedArr("labels")) {
            if (labelType(s(e.getAsJsonObject(), "TypeId")).equals(type)) {
                out.add(e.getAsJsonObject());
            }
        }
        for (JsonObject l : store.customLabels) {
            if (labelType(s(l, "TypeId")).equals(type)) {
                out.add(l);
            }
        }
        return out;
    }

    /** "1501"/"1502" are coach labels (type "150"), "101"/"102" member tags (type "100"). */
    private static String labelType(String typeId) {
        return typeId.startsWith("15") ? "150" : "100";
    }

    private JsonObject label(String id) {
        for (String t : new String[]{"100", "150"}) {
            for (JsonObject l : labels(t)) {
                if (s(l, "Id").equals(id)) {
                    return l;
                }
            }
        }
        return null;
    }

    // ---- members ----
    private void members() {
        s.route("GET", "/v3.5/user-server/coach/{id}/customers/count", r -> obj("Count", r.coach.customers.size()));
        s.route("GET", "/v3.5/user-server/coach/{id}/customers", r -> page(sortedCustomers(r.coach), r.queryInt("pageindex", 1), r.queryInt("pagesize", 50)));
        s.route("POST", "/v3.5/user-server/coach/{id}/customer", r -> {
            JsonObject c = new JsonObject();
            String cid = store.newId();
            c.addProperty("CustomerId", cid);
            c.addProperty("coachId", r.coach.id);
            c.addProperty("Createon", now());
            writeCustomer(r, c);
            r.coach.customers.put(cid, c);
            return c;
        });
        s.route("PUT", "/v3.5/user-server/coach/{id}/customer/{cid}", r -> {
            writeCustomer(r, need(r.coach.customers, r.param("cid")));
            return "ok";
        });
        s.route("GET", "/v3.5/user-server/coach/{id}/customer/{cid}/query", r -> need(r.coach.customers, r.param("cid")));
        s.route("GET", "/v3.5/user-server/coach/{id}/customer/{cid}/tags", r -> {
            need(r.coach.customers, r.param("cid"));
            JsonArray tags = r.coach.customerTags.get(r.param("cid"));
            return tags == null ? new JsonArray() : tags;
        });
        s.route("PUT", "/v3.5/user-server/coach/{id}/customer/{cid}/star/{type}", r -> {
            need(r.coach.customers, r.param("cid")).addProperty("Star", "1".equals(r.param("type")) ? 1 : 0);
            return "ok";
        });
        s.route("DELETE", "/v3.5/user-server/coach/{id}/customer/{cid}", r -> {
            need(r.coach.customers, r.param("cid"));
            deleteCustomer(r.coach, r.param("cid"));
            return "ok";
        });
        s.route("POST", "/v3.5/user-server/coach/{id}/customers", r -> {
            JsonArray ids = arr(r.json(), "customerIds");
            if (ids.size() == 0) {
                throw new Api.Error(400, "no members named");
            }
            List<String> toDelete = new ArrayList<>();
            for (JsonElement e : ids) {
                String cid = e.isJsonObject() ? first(e.getAsJsonObject(), "text", "CustomerId") : e.getAsString();
                need(r.coach.customers, cid);
                toDelete.add(cid);
            }
            for (String cid : toDelete) {
                deleteCustomer(r.coach, cid);
            }
            return "ok";
        });
        s.route("POST", "/v3.5/user-server/coach/{id}/customer/import", r -> {
            int ok = 0;
            int fail = 0;
            for (JsonElement e : arr(r.json(), "Customers")) {
                JsonObject in = e.getAsJsonObject();
                String name = first(in, "name", "Name", "CustomerName");
                String tel = first(in, "tel", "Tel", "CustomerTel").replaceAll("[^0-9+]", "");
                boolean dup = false;
                for (JsonObject c : r.coach.customers.values()) {
                    dup |= !tel.isEmpty() && tel.equals(s(c, "Customer_tel"));
                }
                if (name.isEmpty() || dup) {
                    fail++;
                    continue;
                }
                String cid = store.newId();
                r.coach.customers.put(cid, obj("CustomerId", cid, "coachId", r.coach.id, "Customer_name", name, "Customer_tel", tel,
                        "customer_gender", 0, "Customer_avatar", "", "NickName", "", "Star", 0, "RealUser", 0, "Customer_bday", 0,
                        "CustomerNote", "", "Createon", now()));
                ok++;
            }
            return obj("SucessNum", ok, "FailNum", fail);
        });
        s.route("GET", "/v3.5/port/wx/coach-coach/{repeat}", r -> obj("H5", s.getBaseUrl() + "/files/share.html", "PagePath", "pages/index",
                "SourceID", seedObj("share").get("SourceID").getAsString(), "Title", s(r.coach.info, "Name"), "Describe", "",
                "ThumImage", "", "HdImage", "", "TicketId", r.coach.id + "-" + r.param("repeat")));
        s.route("GET", "/v3.5/user-server/check/coach/{id}/customer/{cid}/relation", r -> obj("Check", r.coach.customers.containsKey(r.param("cid"))));
    }

    private List<JsonObject> sortedCustomers(Store.Coach c) {
        List<JsonObject> all = new ArrayList<>(c.customers.values());
        Collections.sort(all, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(n(a, "Createon"), n(b, "Createon"));
            }
        });
        return all;
    }

    private void writeCustomer(Api.Request r, JsonObject c) {
        String name = r.str("CustomerName") == null ? "" : r.str("CustomerName").trim();
        if (name.isEmpty()) {
            throw new Api.Error(400, "name missing");
        }
        c.addProperty("Customer_name", name);
        c.addProperty("customer_gender", r.num("CustomerGender", 0));
        c.addProperty("Customer_bday", r.num("CustomerBday", 0));
        c.addProperty("Customer_tel", r.str("CustomerTel") == null ? "" : r.str("CustomerTel"));
        c.addProperty("CustomerNote", r.str("CustomerNote") == null ? "" : r.str("CustomerNote"));
        if (!c.has("Star")) {
            c.addProperty("Star", r.num("Star", 0));
        }
        for (String k : new String[]{"Customer_avatar", "NickName"}) {
            if (!c.has(k)) {
                c.addProperty(k, "");
            }
        }
        if (!c.has("RealUser")) {
            c.addProperty("RealUser", 0);
        }
        JsonArray tags = new JsonArray();
        for (JsonElement e : arr(r.json(), "Tags")) {
            JsonObject t = e.getAsJsonObject();
            String tagId = first(t, "first", "Tagid");
            tags.add(obj("Id", store.newId(), "Tagid", tagId, "TagName", first(t, "second", "TagName")));
        }
        r.coach.customerTags.put(s(c, "CustomerId"), tags);
    }

    private static void deleteCustomer(Store.Coach c, String cid) {
        c.customers.remove(cid);
        c.customerTags.remove(cid);
        for (JsonObject plan : c.plans.values()) {
            JsonArray keep = new JsonArray();
            for (JsonElement m : arr(plan, "Customers")) {
                if (!cid.equals(s(m.getAsJsonObject(), "Customerid"))) {
                    keep.add(m);
                }
            }
            plan.add("Customers", keep);
        }
    }

    // ---- body measurements ----
    private static final String[] MEASURE_KEYS = {"Weight", "Height", "Fat", "Leanweight", "Fat_percent", "Leanweight_percent", "Muscle",
        "Basemet", "Muscle_percent", "Whr", "Chest", "Arm", "Waist", "Hips", "Leg", "Notice_cycle", "Notice_time"};

    private void measures() {
        s.route("POST", "/v3.5/user-server/coach/{id}/test/customer/{cid}", r -> {
            need(r.coach.customers, r.param("cid"));
            JsonObject m = obj("Id", store.newId(), "Coachid", r.coach.id, "Customerid", r.param("cid"), "Createon", now());
            writeMeasure(r, m);
            r.coach.measures.add(m);
            return id(s(m, "Id"));
        });
        s.route("PUT", "/v3.5/user-server/coach/{id}/test/customer/{tid}", r -> {
            writeMeasure(r, measure(r.coach, r.param("tid")));
            return "ok";
        });
        s.route("GET", "/v3.5/user-server/coach/{id}/test/tid/{tid}", r -> measure(r.coach, r.param("tid")));
        s.route("DELETE", "/v3.5/user-server/coach/{id}/test/customer/{tid}", r -> remove(r.coach.measures, r.param("tid")));
        s.route("GET", "/v3.5/user-server/coach/{id}/test/customer/{cid}", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : r.coach.measures) {
                if (s(m, "Customerid").equals(r.param("cid"))) {
                    out.add(m);
                }
            }
            Collections.reverse(out);
            return Store.array(out);
        });
        s.route("GET", "/v3.5/user-server/coach/{id}/customer/{cid}/record/list", r -> {
            List<JsonObject> rec = new ArrayList<>();
            for (JsonObject m : r.coach.measures) {
                if (s(m, "Customerid").equals(r.param("cid"))) {
                    rec.add(obj("Id", s(m, "Id"), "Name", "", "Type", 1, "Start", 0, "End", 0, "Createon", n(m, "Createon")));
                }
            }
            for (JsonObject p : r.coach.plans.values()) {
                if (hasCustomer(p, r.param("cid"))) {
                    rec.add(obj("Id", s(p, "Id"), "Name", s(p, "Name"), "Type", 2, "Start", n(p, "Start"), "End", n(p, "End"), "Createon", n(p, "CreateOn")));
                }
            }
            Collections.sort(rec, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Long.compare(when(b), when(a));
                }
            });
            return page(rec, r.queryInt("pageindex", 1), r.queryInt("pagesize", 20));
        });
        s.route("GET", "/v3.5/stats/user/coach/{id}/customer/{cid}/test/time/{time}/habit/{habit}", r -> {
            int mine = 0;
            for (JsonObject m : r.coach.measures) {
                mine += s(m, "Customerid").equals(r.param("cid")) ? 1 : 0;
            }
            return obj("AllCustomerTestsNum", mine, "PartCustomerTestsNum", mine);
        });
        s.route("GET", "/v3.5/stats/user/coach/{id}/customer/{cid}/plan/time/{time}/habit/{habit}", r -> {
            int mine = 0;
            for (JsonObject p : r.coach.plans.values()) {
                mine += hasCustomer(p, r.param("cid")) ? 1 : 0;
            }
            return obj("AllCustomerPlansNum", mine, "PartCustomerPlansNum", mine);
        });
    }

    private static long when(JsonObject rec) {
        return n(rec, "Type") == 1 ? n(rec, "Createon") : n(rec, "Start");
    }

    private static JsonObject measure(Store.Coach c, String tid) {
        for (JsonObject m : c.measures) {
            if (s(m, "Id").equals(tid)) {
                return m;
            }
        }
        throw new Api.Error(NO_DATA, "无数据");
    }

    private static void writeMeasure(Api.Request r, JsonObject m) {
        for (String k : MEASURE_KEYS) {
            if (r.json().has(k) && !r.json().get(k).isJsonNull()) {
                m.add(k, r.json().get(k));
            } else if (!m.has(k)) {
                m.addProperty(k, 0);
            }
        }
    }

    // ---- lesson plans ("prepares") ----
    private void lessons() {
        s.route("GET", "/v3.5/user-server/coach/{id}/prepares", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : r.coach.lessons.values()) {
                out.add(lessonEntity(l));
            }
            return out;
        });
        s.route("POST", "/v3.5/user-server/coach/{id}/prepare", r -> {
            JsonObject l = new JsonObject();
            String pid = store.newId();
            l.addProperty("Id", pid);
            writeLesson(r, l);
            r.coach.lessons.put(pid, l);
            return id(pid);
        });
        s.route("PUT", "/v3.5/user-server/coach/{id}/prepare/{pid}", r -> {
            writeLesson(r, need(r.coach.lessons, r.param("pid")));
            return "ok";
        });
        s.route("GET", "/v3.5/user-server/coach/{id}/base/prepare/{pid}", r -> lessonEntity(need(r.coach.lessons, r.param("pid"))));
        s.route("GET", "/v3.5/user-server/coach/{id}/prepare/{pid}", r -> arr(need(r.coach.lessons, r.param("pid")), "Actions"));
        s.route("GET", "/v3.5/user-server/coach/{id}/prepares/actions", r -> {
            JsonArray out = new JsonArray();
            String ids = r.query.get("ids");
            if (ids != null) {
                for (String pid : ids.split(",")) {
                    JsonObject l = r.coach.lessons.get(pid.trim());
                    if (l != null) {
                        out.addAll(arr(l, "Actions"));
                    }
                }
            }
            return out;
        });
        s.route("DELETE", "/v3.5/user-server/coach/{id}/prepare/{pid}", r -> {
            need(r.coach.lessons, r.param("pid"));
            r.coach.lessons.remove(r.param("pid"));
            return "ok";
        });
    }

    private static JsonObject lessonEntity(JsonObject l) {
        return obj("Id", s(l, "Id"), "Name", s(l, "Name"), "Describe", s(l, "Describe"), "train_bodypart_id", s(l, "train_bodypart_id"),
                "Train_bodypart", s(l, "Train_bodypart"));
    }

    private void writeLesson(Api.Request r, JsonObject l) {
        String name = r.str("Name") == null ? "" : r.str("Name").trim();
        if (name.isEmpty()) {
            throw new Api.Error(400, "name missing");
        }
        l.addProperty("Name", name);
        l.addProperty("Describe", r.str("Describe") == null ? "" : r.str("Describe"));
        JsonArray actions = actions(r.json());
        l.add("Actions", actions);
        List<String> parts = new ArrayList<>();
        for (JsonElement a : actions) {
            String part = s(a.getAsJsonObject(), "Train_bodypart");
            if (!part.isEmpty() && !parts.contains(part)) {
                parts.add(part);
            }
        }
        l.addProperty("Train_bodypart", String.join(",", parts));
        l.addProperty("train_bodypart_id", "");
    }

    /** The Actions of a request, from the Category shape the app sends, as LessonActionEntity. */
    private JsonArray actions(JsonObject b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(b, "Actions")) {
            JsonObject c = e.getAsJsonObject();
            String actionId = first(c, "name", "Actionid");
            JsonArray expect = new JsonArray();
            for (JsonElement o : arr(c, "options").size() > 0 ? arr(c, "options") : arr(c, "Expect")) {
                JsonObject opt = o.getAsJsonObject();
                expect.add(obj("Weight", first(opt, "label", "Weight"), "Unit", first(opt, "value", "Unit")));
            }
            out.add(obj("Id", store.newId(), "Actionid", actionId, "Action_name", first(c, "slug", "Action_name"),
                    "Train_bodypart", bodyPartOf(actionId), "Expect", expect));
        }
        return out;
    }

    private String bodyPartOf(String actionId) {
        for (JsonElement e : seedArr("actions")) {
            if (s(e.getAsJsonObject(), "Id").equals(actionId)) {
                return s(e.getAsJsonObject(), "Train_bodypart");
            }
        }
        return "";
    }

    // ---- schedule ----
    private static final int TYPE_COURSE = 501;
    private static final int TYPE_REST = 503;

    private void schedule() {
        s.route("GET", "/v3.5/plan-server/plans/coach/{id}/content/{content}/habit/{habit}", r -> {
            boolean monday = !"foreign".equals(r.param("habit"));
            if ("day".equals(r.param("content"))) {
                long start = dayStart(now());
                return courses(r.coach, start, start + 86400);
            }
            long week = weekStart(now(), monday);
            String[] keys = {"LastOneWeek", "LastWeek", "CurrentWeek", "NextWeek", "NextOneWeek"};
            JsonObject out = new JsonObject();
            for (int i = 0; i < keys.length; i++) {
                long from = week + (i - 2) * 7L * 86400;
                out.add(keys[i], courses(r.coach, from, from + 7L * 86400));
            }
            return out;
        });
        s.route("GET", "/v3.5/plan-server/plans/week/coach/{id}/time/{time}/habit/{habit}", r -> {
            long from = weekStart(Long.parseLong(r.param("time")), !"foreign".equals(r.param("habit")));
            return courses(r.coach, from, from + 7L * 86400);
        });
        s.route("GET", "/v3.5/plan-server/appointment/coach/{id}/{status}", r -> {
            JsonArray out = new JsonArray();
            int wanted = "pending".equals(r.param("status")) ? 0 : -1;
            for (JsonObject a : r.coach.appointments) {
                if (wanted < 0 || n(a, "Status") == wanted) {
                    out.add(a);
                }
            }
            return out;
        });
        s.route("PUT", "/v3.5/plan-server/appointment/coach/{aid}", r -> {
            JsonObject a = null;
            for (JsonObject x : r.coach.appointments) {
                if (s(x, "Id").equals(r.param("aid"))) {
                    a = x;
                }
            }
            if (a == null) {
                throw new Api.Error(NO_DATA, "无数据");
            }
            if (n(a, "Status") != 0) {
                throw new Api.Error(400, "already handled");
            }
            long status = r.num("status", 0);
            if (status == 1) {
                long start = r.num("Start", n(a, "Start"));
                long end = r.num("End", n(a, "End"));
                checkFree(r.coach, start, end, null);
                JsonObject customer = r.coach.customers.get(s(a, "CustomerId"));
                JsonArray members = new JsonArray();
                members.add(member(s(a, "CustomerId"), s(a, "CustomerName"), s(a, "CustomerAvatar"), customer == null ? 0 : n(customer, "RealUser")));
                JsonObject plan = newPlan(r.coach, start, end, TYPE_COURSE, members);
                a.addProperty("PlanId", s(plan, "Id"));
                a.addProperty("Status", 1);
                return id(s(plan, "Id"));
            } else if (status == 2) {
                a.addProperty("Status", 2);
                return id(s(a, "Id"));
            }
            throw new Api.Error(400, "status 1 or 2");
        });
        s.route("POST", "/v3.5/plan-server/plan/coach", r -> {
            long start = r.num("start", 0);
            long end = r.num("end", 0);
            int type = (int) r.num("type", TYPE_COURSE);
            if (end <= start) {
                throw new Api.Error(400, "end before start");
            }
            checkFree(r.coach, start, end, null);
            JsonObject plan = newPlan(r.coach, start, end, type, members(r.json()));
            return id(s(plan, "Id"));
        });
        s.route("GET", "/v3.5/plan-server/plan/{id}/base", r -> {
            JsonObject p = need(r.coach.plans, r.param("id")).deepCopy();
            p.remove("Customers");
            p.addProperty("Customers", arr(r.coach.plans.get(r.param("id")), "Customers").toString());
            p.addProperty("Actions", arr(r.coach.plans.get(r.param("id")), "Actions").toString());
            p.addProperty("Status", status(p));
            return p;
        });
        s.route("GET", "/v3.5/plan-server/plan/{id}/customers", r -> arr(need(r.coach.plans, r.param("id")), "Customers"));
        s.route("GET", "/v3.5/plan-server/plan/{id}/actions", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(need(r.coach.plans, r.param("id")), "Actions")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("Planid", r.param("id"));
                out.add(a);
            }
            return out;
        });
        s.route("DELETE", "/v3.5/plan-server/plan/{id}", r -> {
            need(r.coach.plans, r.param("id"));
            r.coach.plans.remove(r.param("id"));
            return "ok";
        });
        s.route("PUT", "/v3.5/plan-server/plan/{id}/content", r -> {
            JsonObject p = need(r.coach.plans, r.param("id"));
            long start = r.num("start", n(p, "Start"));
            long end = r.num("end", n(p, "End"));
            if (end <= start) {
                throw new Api.Error(400, "end before start");
            }
            checkFree(r.coach, start, end, r.param("id"));
            writePlan(p, r.json(), start, end);
            return "ok";
        });
        s.route("POST", "/v3.5/plan-server/conflict/coach/date", r -> {
            checkFree(r.coach, r.num("start", 0), r.num("end", 0), r.str("id"));
            return "ok";
        });
        s.route("GET", "/v3.5/plan-server/occupy/day/coach/{id}/type/{type}/start/{start}/end/{end}", r -> {
            long start = Long.parseLong(r.param("start"));
            long end = Long.parseLong(r.param("end"));
            Calendar month = Calendar.getInstance();
            month.setTimeInMillis(start * 1000);
            long monthStart = monthStart(month);
            month.add(Calendar.MONTH, 1);
            long monthEnd = month.getTimeInMillis() / 1000;
            JsonArray days = new JsonArray();
            for (long day = monthStart; day < monthEnd; day += 86400) {
                long from = day + (start - dayStart(start));
                long to = day + (end - dayStart(end));
                if (!free(r.coach, from, to, null)) {
                    days.add(day);
                }
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(monthStart * 1000);
            return obj("Month", c.get(Calendar.MONTH) + 1, "OccupyCount", days.size(), "OccupyDate", days);
        });
        s.route("POST", "/v3.5/plan-server/plan/coach/copy/variable", r -> {
            JsonObject source = r.coach.plans.get(r.str("sourcePlanId"));
            JsonObject plan = r.json().has("plan") && r.json().get("plan").isJsonObject() ? r.json().getAsJsonObject("plan") : source;
            if (plan == null) {
                throw new Api.Error(NO_DATA, "无数据");
            }
            long start = source != null ? n(source, "Start") : n(plan, "start");
            long end = source != null ? n(source, "End") : n(plan, "end");
            JsonArray made = new JsonArray();
            for (JsonElement t : arr(r.json(), "time")) {
                long day = dayStart(t.getAsLong());
                long from = day + (start - dayStart(start));
                long to = day + (end - dayStart(end));
                if (free(r.coach, from, to, null)) {
                    JsonObject p = newPlan(r.coach, from, to, (int) (source != null ? n(source, "Type") : n(plan, "type")), new JsonArray());
                    writePlan(p, source != null ? planAsRequest(source) : plan, from, to);
                    made.add(obj("Id", s(p, "Id"), "Start", from, "End", to));
                }
            }
            return made;
        });
        s.route("POST", "/v3.5/plan-server/plan/coach/batch", r -> {
            JsonArray made = new JsonArray();
            for (JsonElement e : arr(r.json(), "Plans")) {
                JsonObject sess = e.getAsJsonObject();
                long start = n(sess, sess.has("startTime") ? "startTime" : "start");
                long end = n(sess, sess.has("endTime") ? "endTime" : "end");
                int type = (int) n(sess, sess.has("capacity") ? "capacity" : "type");
                if (end <= start || !free(r.coach, start, end, null)) {
                    continue;
                }
                JsonObject carrier = new JsonObject();
                carrier.add("Customers", sess.has("items") ? sess.get("items") : arr(sess, "Customers"));
                JsonObject p = newPlan(r.coach, start, end, type == 0 ? TYPE_COURSE : type, members(carrier));
                made.add(obj("Id", s(p, "Id"), "Start", start, "End", end));
            }
            return made;
        });
    }

    private JsonObject planAsRequest(JsonObject p) {
        return obj("name", s(p, "Name"), "addr", s(p, "Addr"), "PlanNote", s(p, "PlanNote"), "PreparationIds", s(p, "PreparationIds"));
    }

    private static JsonObject member(String id, String name, String avatar, long realUser) {
        return obj("Customerid", id, "Id", id, "Name", name, "Avatar", avatar, "real_user", realUser, "Status", 1);
    }

    /** Customers of a request, from the Item shape the app sends. */
    private static JsonArray members(JsonObject b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(b, "Customers")) {
            JsonObject i = e.getAsJsonObject();
            out.add(member(first(i, "title", "Customerid"), first(i, "url", "Name"), first(i, "description", "Avatar"), n(i, "count")));
        }
        return out;
    }

    private JsonObject newPlan(Store.Coach c, long start, long end, int type, JsonArray members) {
        String id = store.newId();
        JsonObject p = obj("Id", id, "CoachId", c.id, "Start", start, "End", end, "Type", type, "Status", 1, "Plan_Direction", 0,
                "Name", "", "Addr", "", "PreparationIds", "", "PlanNote", "", "CreateOn", now(), "CreateBy", c.id,
                "UpdateOn", now(), "UpdateBy", c.id, "Date", dayStart(start));
        p.add("Customers", members);
        p.add("Actions", new JsonArray());
        c.plans.put(id, p);
        return p;
    }

    private void writePlan(JsonObject p, JsonObject b, long start, long end) {
        p.addProperty("Start", start);
        p.addProperty("End", end);
        p.addProperty("Date", dayStart(start));
        if (b.has("type")) {
            p.addProperty("Type", n(b, "type"));
        }
        for (String[] k : new String[][]{{"name", "Name"}, {"addr", "Addr"}, {"PlanNote", "PlanNote"}, {"PreparationIds", "PreparationIds"}}) {
            if (b.has(k[0])) {
                p.addProperty(k[1], s(b, k[0]));
            }
        }
        if (b.has("Customers")) {
            p.add("Customers", members(b));
        }
        if (b.has("Actions")) {
            p.add("Actions", actions(b));
        }
        p.addProperty("UpdateOn", now());
    }

    private static boolean hasCustomer(JsonObject plan, String cid) {
        for (JsonElement m : arr(plan, "Customers")) {
            if (cid.equals(s(m.getAsJsonObject(), "Customerid"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean free(Store.Coach c, long start, long end, String except) {
        for (JsonObject p : c.plans.values()) {
            if (!s(p, "Id").equals(except) && start < n(p, "End") && n(p, "Start") < end) {
                return false;
            }
        }
        return true;
    }

    private static void checkFree(Store.Coach c, long start, long end, String except) {
        if (!free(c, start, end, except)) {
            throw new Api.Error(TIME_CONFLICT, "该时段与已有课程冲突");
        }
    }

    private static int status(JsonObject p) {
        long t = now();
        return t < n(p, "Start") ? 1 : t < n(p, "End") ? 2 : 3;
    }

    /** The coach's plans in [from, to), as CourseEntity, by start. */
    private static JsonArray courses(Store.Coach c, long from, long to) {
        List<JsonObject> in = new ArrayList<>();
        for (JsonObject p : c.plans.values()) {
            if (n(p, "Start") < to && n(p, "End") > from) {
                in.add(p);
            }
        }
        Collections.sort(in, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(n(a, "Start"), n(b, "Start"));
            }
        });
        JsonArray out = new JsonArray();
        for (JsonObject p : in) {
            JsonArray members = arr(p, "Customers");
            JsonObject first = members.size() > 0 ? members.get(0).getAsJsonObject() : new JsonObject();
            out.add(obj("Id", s(p, "Id"), "CustomerName", s(first, "Name"), "CustomerAvatar", s(first, "Avatar"), "CoachId", c.id,
                    "CoachName", s(c.info, "Name"), "CoachAvatar", s(c.info, "Avatar"), "Start", n(p, "Start"), "End", n(p, "End"),
                    "status", status(p), "Type", listedType(p), "Createon", n(p, "CreateOn"), "PlanNote", s(p, "PlanNote"),
                    "CrossDay", dayStart(n(p, "Start")) == dayStart(n(p, "End") - 1) ? 0 : 1));
        }
        return out;
    }

    /** Lists show a rest (503) by its state: 530 once it has ended, 531 before, as the app's views read it. */
    private static long listedType(JsonObject p) {
        if (n(p, "Type") != TYPE_REST) {
            return n(p, "Type");
        }
        return n(p, "End") < now() ? 530 : 531;
    }

    static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    static long weekStart(long t, boolean monday) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(t) * 1000);
        int dow = c.get(Calendar.DAY_OF_WEEK);
        int back = monday ? (dow + 5) % 7 : dow - 1;
        c.add(Calendar.DAY_OF_MONTH, -back);
        return c.getTimeInMillis() / 1000;
    }

    private static long monthStart(Calendar c) {
        Calendar m = (Calendar) c.clone();
        m.set(Calendar.DAY_OF_MONTH, 1);
        m.set(Calendar.HOUR_OF_DAY, 0);
        m.set(Calendar.MINUTE, 0);
        m.set(Calendar.SECOND, 0);
        m.set(Calendar.MILLISECOND, 0);
        return m.getTimeInMillis() / 1000;
    }

    // ---- statistics ----
    private void stats() {
        s.route("GET", "/v3.5/stats/plan/coach/{id}/type/all/time/current", r -> obj("Count", r.coach.plans.size()));
        s.route("GET", "/v3.5/stats/coach/{id}/plan/month/info", r -> obj("Count", n(monthCount(r.coach, Calendar.getInstance()), "MonthSumCount")));
        s.route("GET", "/v3.5/stats/plan/coach/{id}/type/{type}/time/{time}", r -> {
            Calendar c = Calendar.getInstance();
            if ("current".equals(r.param("time"))) {
                return monthCount(r.coach, c);
            }
            JsonArray months = new JsonArray();
            int allMax = 0;
            int allSum = 0;
            int doneMax = 0;
            int doneSum = 0;
            c.add(Calendar.MONTH, -5);
            for (int i = 0; i < 6; i++) {
                JsonObject m = monthCount(r.coach, c);
                JsonObject bean = obj("Month", monthStart(c), "MonthSumCount", n(m, "MonthSumCount"), "MonthCompletedCount",
                        n(m, "MonthCompletedCount"), "MonthCompare", m.get("MonthCompare"), "Infinite", m.get("Infinite"));
                months.add(bean);
                allMax = (int) Math.max(allMax, n(m, "MonthSumCount"));
                allSum += n(m, "MonthSumCount");
                doneMax = (int) Math.max(doneMax, n(m, "MonthCompletedCount"));
                doneSum += n(m, "MonthCompletedCount");
                c.add(Calendar.MONTH, 1);
            }
            return obj("CompletedMax", doneMax, "CompletedSum", doneSum, "AllMax", allMax, "AllSum", allSum, "Month", months);
        });
        s.route("GET", "/v3.5/stats/user/coach/{id}/customers/time/{time}/habit/{habit}", r -> {
            long[] period = period(r.param("time"), r.param("habit"));
            int fresh = 0;
            int active = 0;
            for (JsonObject c : r.coach.customers.values()) {
                fresh += n(c, "Createon") >= period[0] ? 1 : 0;
                active += activeIn(r.coach, s(c, "CustomerId"), period) ? 1 : 0;
            }
            int all = r.coach.customers.size();
            return obj("NewCustomerNum", fresh, "ActiveCustomerNum", active, "NotActiveCustomerNum", all - active, "AllCustomerNum", all);
        });
        s.route("GET", "/v3.5/user-server/coach/{id}/customers/active/{active}/time/{time}/habit/{habit}", r -> {
            long[] period = period(r.param("time"), r.param("habit"));
            JsonArray out = new JsonArray();
            for (JsonObject c : sortedCustomers(r.coach)) {
                boolean act = activeIn(r.coach, s(c, "CustomerId"), period);
                String which = r.param("active");
                // as the members tabs ask: 3 new, 1 active, 2 inactive
                if ("3".equals(which) ? n(c, "Createon") >= period[0] : "1".equals(which) ? act : !act) {
                    out.add(c);
                }
            }
            return out;
        });
        s.route("GET", "/v3.5/user-server/coach/{id}/customers/propose", r -> {
            JsonArray out = new JsonArray();
            long t = now();
            for (JsonObject c : sortedCustomers(r.coach)) {
                if (!activeIn(r.coach, s(c, "CustomerId"), new long[]{t, t + 7L * 86400})) {
                    out.add(obj("CustomerAvatar", s(c, "Customer_avatar"), "CustomerName", s(c, "Customer_name"), "CustomerId", s(c, "CustomerId")));
                }
            }
            return out;
        });
    }

    private JsonObject monthCount(Store.Coach coach, Calendar when) {
        long from = monthStart(when);
        Calendar next = (Calendar) when.clone();
        next.add(Calendar.MONTH, 1);
        long to = monthStart(next);
        Calendar prev = (Calendar) when.clone();
        prev.add(Calendar.MONTH, -1);
        long pfrom = monthStart(prev);
        int sum = 0;
        int done = 0;
        int last = 0;
        for (JsonObject p : coach.plans.values()) {
            if (n(p, "Type") == TYPE_REST) {
                continue;
            }
            long st = n(p, "Start");
            if (st >= from && st < to) {
                sum++;
                done += n(p, "End") <= now() ? 1 : 0;
            } else if (st >= pfrom && st < from) {
                last++;
            }
        }
        return obj("MonthSumCount", sum, "MonthCompletedCount", done, "MonthCompare", last == 0 ? 0 : (sum - last) / (double) last,
                "Infinite", last == 0 && sum > 0);
    }

    private static long[] period(String time, String habit) {
        long t = now();
        if ("month".equals(time)) {
            return new long[]{monthStart(Calendar.getInstance()), t + 1};
        }
        return new long[]{weekStart(t, !"foreign".equals(habit)), t + 1};
    }

    private static boolean activeIn(Store.Coach coach, String cid, long[] period) {
        for (JsonObject p : coach.plans.values()) {
            if (hasCustomer(p, cid) && n(p, "Start") < period[1] && n(p, "End") > period[0]) {
                return true;
            }
        }
        return false;
    }

    // ---- points ----
    private void points() {
        s.route("GET", "/v3.5/integral/user/self", r -> {
            int used = 0;
            for (JsonObject c : r.coach.consumed) {
                used += n(c, "Score");
            }
            int sum = 0;
            for (JsonObject o : r.coach.obtained) {
                sum += n(o, "Score");
            }
            return obj("UserId", r.coach.id, "IntegralSum", sum + seedObj("points").get("initial").getAsInt(), "IntegralUsed", used,
                    "IntegralExpire", 0, "IntegralRemain", r.coach.points, "CreateOn", now());
        });
        s.route("GET", "/v3.5/integral/consume/self", r -> page(reversed(r.coach.consumed), r.queryInt("pageindex", 1), r.queryInt("pagesize", 20)));
        s.route("GET", "/v3.5/integral/obtain/self", r -> page(reversed(r.coach.obtained), r.queryInt("pageindex", 1), r.queryInt("pagesize", 20)));
        s.route("POST", "/v3.5/integral/consume/type/{type}", r -> {
            JsonObject rule = rule(r.param("type"));
            if (rule == null) {
                throw new Api.Error(EXCHANGE_FAILED, "兑换失败");
            }
            int cost = rule.get("Score").getAsInt();
            if (r.coach.points < cost) {
                throw new Api.Error(POINTS_LOW, "积分不足");
            }
            if (store.giftCodesLeft <= 0) {
                throw new Api.Error(GIFTS_GONE, "兑换码已领完");
            }
            int mine = 0;
            for (JsonObject c : r.coach.consumed) {
                mine += r.param("type").equals(s(c, "Type")) ? 1 : 0;
            }
            if (mine >= rule.get("Limit").getAsInt()) {
                throw new Api.Error(EXCHANGE_LIMIT, "兑换次数已达上限");
            }
            store.giftCodesLeft--;
            r.coach.points -= cost;
            JsonObject rec = obj("Id", store.newId(), "UserId", r.coach.id, "GiftCode", "GIFT-" + store.newId(), "CreateOn", now(),
                    "Score", cost, "integralDescribed", s(rule, "Described"), "Used", 0, "Type", r.param("type"));
            r.coach.consumed.add(rec);
            return rec;
        });
        s.route("GET", "/v3.5/user-server/coach/{id}/signin", r -> earn(r, "signin", true));
        s.route("GET", "/v3.5/user-server/coach/{id}/share", r -> earn(r, "share", false));
    }

    private static List<JsonObject> reversed(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>(l);
        Collections.reverse(out);
        return out;
    }

    private JsonObject rule(String type) {
        for (JsonElement e : seedObj("points").getAsJsonArray("rules")) {
            if (type.equals(s(e.getAsJsonObject(), "Type"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Points of a rule, at most once a day. */
    private JsonObject earn(Api.Request r, String type, boolean signIn) {
        String today = String.valueOf(dayStart(now()));
        if (today.equals(signIn ? r.coach.lastSignInDay : r.coach.lastShareDay)) {
            return id("");
        }
        if (signIn) {
            r.coach.lastSignInDay = today;
        } else {
            r.coach.lastShareDay = today;
        }
        JsonObject rule = rule(type);
        int score = rule.get("Score").getAsInt();
        r.coach.points += score;
        String id = store.newId();
        r.coach.obtained.add(obj("Id", id, "IntegralRuleId", type, "integralDescribed", s(rule, "Described"), "Score", score,
                "EventId", type, "UserId", r.coach.id, "CreateOn", now()));
        return id(id);
    }
}
