/*
 * Part of the stand-in for the app's backend server (see BackendServer): the request a route
 * handler gets, and the business error it may answer with.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Api {
    private Api() {
    }

    /** A business error: HTTP 200 with this Code in the envelope. */
    static final class Error extends RuntimeException {
        final int code;

        Error(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params;
        final Map<String, String> query;
        final JsonElement body;
        final Store.Coach coach;

        Request(String method, String path, Map<String, String> params, Map<String, String> query,
                JsonElement body, Store.Coach coach) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.query = query;
            this.body = body;
            this.coach = coach;
        }

        String param(String name) {
            return params.get(name);
        }

        JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String str(String key) {
            JsonElement e = json().get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        long num(String key, long dflt) {
            JsonElement e = json().get(key);
            if (e == null || e.isJsonNull()) {
                return dflt;
            }
            try {
                return (long) e.getAsDouble();
            } catch (RuntimeException ex) {
                return dflt;
            }
        }

        int queryInt(String key, int dflt) {
            try {
                return Integer.parseInt(query.get(key));
            } catch (RuntimeException e) {
                return dflt;
            }
        }
    }

    interface Handler {
        Object handle(Request r);
    }
}
