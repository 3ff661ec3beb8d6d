/*
 * Stand-in for the older pay module's bus-pay server (not part of the app): the self-issued card's
 * real-name certification. Answers use the app's envelope.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PaymoduleEndpoints implements StubServer.Module {
    @Override
    public void register(StubServer server) {
        // A certification is saved for a known user when every field is given; the ID number must
        // not be bound to another user already.
        server.register("/app/v2/user/certification/save", r -> {
            JsonObject body = r.json();
            for (String field : new String[]{"userId", "name", "idCard", "bankCard"}) {
                if (!body.has(field) || body.get(field).isJsonNull() || body.get(field).getAsString().isEmpty()) {
                    return new StubServer.Failure("00011", field + " is required");
                }
            }
            JsonArray users = server.data.getAsJsonArray("paymoduleUsers");
            String userId = body.get("userId").getAsString();
            String idCard = body.get("idCard").getAsString();
            JsonObject known = null;
            for (int i = 0; i < users.size(); i++) {
                JsonObject u = users.get(i).getAsJsonObject();
                if (u.get("userId").getAsString().equals(userId)) known = u;
                else if (u.has("idCard") && u.get("idCard").getAsString().equalsIgnoreCase(idCard)) {
                    return new StubServer.Failure("00012", "该身份证已被其他用户认证");
                }
            }
            if (known == null) return new StubServer.Failure("00010", "unknown user");
            known.addProperty("idCard", idCard);
            known.addProperty("name", body.get("name").getAsString());
            JsonObject saved = new JsonObject();
            saved.addProperty("userId", userId);
            saved.addProperty("name", body.get("name").getAsString());
            saved.addProperty("certified", true);
            return saved;
        });
    }
}
