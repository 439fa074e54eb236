/*
 * Part of the stand-in for the app's backend server (see BackendServer): everything the server
 * holds. Catalogues the app only reads come from seed.json; what the app writes is kept here per
 * coach, in memory.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {
    public final JsonObject seed;
    private final Map<String, Coach> byIdentity = new HashMap<>();
    private final Map<String, Coach> byId = new LinkedHashMap<>();
    private final Map<String, Coach> byToken = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Custom labels any coach added, by type ("1502" coach labels, "102" member tags). */
    final List<JsonObject> customLabels = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);
    int giftCodesLeft;

    Store() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json missing", e);
        }
        giftCodesLeft = seed.getAsJsonObject("points").get("giftStock").getAsInt();
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public synchronized Coach coachForToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    public synchronized Coach coach(String id) {
        return byId.get(id);
    }

    /** The coach of a third-party identity, made at the first login; every login gets a new token. */
    synchronized Coach login(String identity, String name, String avatar) {
        Coach c = byIdentity.get(identity);
        if (c == null) {
            c = new Coach(newId(), name, avatar);
            byIdentity.put(identity, c);
            byId.put(c.id, c);
        }
        c.token = UUID.randomUUID().toString();
        byToken.put(c.token, c);
        return c;
    }

    /** The identity already bound to another coach, if any. */
    synchronized Coach boundTo(String identity) {
        return byIdentity.get(identity);
    }

    synchronized void bind(String identity, Coach c) {
        byIdentity.put(identity, c);
    }

    synchronized void unbind(String identity) {
        byIdentity.remove(identity);
    }

    /** What one coach has: profile, settings and everything the app saves. */
    public final class Coach {
        public final String id;
        String token;
        public final JsonObject info = new JsonObject();
        public final JsonObject settings = new JsonObject();
        public final JsonObject binds = new JsonObject();
        public final JsonObject work = new JsonObject();
        public final List<JsonObject> shapes = new ArrayList<>();
        public final List<JsonObject> certs = new ArrayList<>();
        public final List<JsonObject> honours = new ArrayList<>();
        public final List<JsonObject> educations = new ArrayList<>();
        public final Map<String, JsonObject> customers = new LinkedHashMap<>();
        final Map<String, JsonArray> customerTags = new HashMap<>();
        public final List<JsonObject> measures = new ArrayList<>();
        public final Map<String, JsonObject> lessons = new LinkedHashMap<>();
        public final Map<String, JsonObject> plans = new LinkedHashMap<>();
        public final List<JsonObject> appointments = new ArrayList<>();
        public final List<JsonObject> actions = new ArrayList<>();
        public final List<JsonObject> newsComments = new ArrayList<>();
        public final Set<String> favourites = new HashSet<>();
        public final List<JsonObject> obtained = new ArrayList<>();
        public final List<JsonObject> consumed = new ArrayList<>();
        public int points;
        String lastSignInDay;
        String lastShareDay;

        Coach(String id, String name, String avatar) {
            this.id = id;
            info.addProperty("Id", id);
            info.addProperty("Name", name == null ? "" : name);
            info.addProperty("RealName", "");
            info.addProperty("Avatar", avatar == null ? "" : avatar);
            info.addProperty("Tag", "");
            info.addProperty("Bday", 0);
            info.addProperty("Gender", 0);
            info.addProperty("Years", 0);
            info.addProperty("Price", "");
            info.addProperty("Introduce", "");
            info.addProperty("Tel", "");
            info.addProperty("Plus", 0);
            info.addProperty("NotCertTel", "1");
            info.addProperty("City", "");
            info.addProperty("CityCode", 0);
            info.add("Tags", new JsonArray());
            settings.addProperty("CoachId", id);
            settings.addProperty("WeekPlanHabit", "local");
            settings.addProperty("AppointmentLongestTime", 1);
            settings.addProperty("MinPlanTime", 0);
            settings.addProperty("CreateOn", System.currentTimeMillis() / 1000);
            work.addProperty("Id", id);
            work.addProperty("Coachid", id);
            work.addProperty("Freedom", 1);
            work.addProperty("Status", 0);
            points = seed.getAsJsonObject("points").get("initial").getAsInt();
        }

        public JsonObject info() {
            return info;
        }
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }
}
