/*
 * Stand-in backend endpoints of com.fenvolin.common.api.ICommonApi (not part of the app).
 */
package stubs;

import com.google.gson.JsonObject;

final class CommonEndpoints implements StubServer.Module {
    @Override
    public void register(StubServer s) {
        // App state events (1 foreground, 2 background) are recorded in the data.
        s.register("app/v2/common/app/event", r -> {
            JsonObject event = new JsonObject();
            event.addProperty("event", r.param("event"));
            s.list("appEvents").add(event);
            return null;
        });
    }
}
