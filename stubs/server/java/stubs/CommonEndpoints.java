/*
 * Stand-in backend endpoints of com.fenvolin.common.api.ICommonApi and the H5 host's pages (not part of the app).
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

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
        // Scanned stops are recorded.
        s.register("scanLog/save", r -> {
            JsonObject scan = new JsonObject();
            scan.addProperty("stationId", r.param("stationId"));
            s.list("commonScans").add(scan);
            return null;
        });
        // The newest release of the data's list that is newer than the caller's version, else no release.
        s.register("app/common/v2/user/updateVersion", r -> {
            int current;
            try {
                current = Integer.parseInt(r.param("version"));
            } catch (RuntimeException e) {
                return new StubServer.Failure("C000001", "version missing");
            }
            JsonObject newest = null;
            for (JsonElement e : s.list("commonReleases")) {
                JsonObject release = e.getAsJsonObject();
                int version = release.get("version").getAsInt();
                if (version > current && (newest == null || version > newest.get("version").getAsInt())) {
                    newest = release;
                }
            }
            if (newest == null) return null;
            JsonObject answer = newest.deepCopy();
            answer.addProperty("url", s.url() + newest.get("url").getAsString());
            return answer;
        });
        // Each release's package, a zip holding its version and notes.
        for (JsonElement e : s.list("commonReleases")) {
            JsonObject release = e.getAsJsonObject();
            s.register(release.get("url").getAsString(), r -> {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                    zip.putNextEntry(new java.util.zip.ZipEntry("release.json"));
                    zip.write(release.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
                return new StubServer.Raw(200, "application/vnd.android.package-archive", out.toByteArray());
            });
        }
        // A session outlives its logout: a token the data does not hold has expired (60001).
        s.register("app/common/v2/user/getCommonMsgList", r -> {
            String token = r.param("loginToken");
            if (token == null) return new StubServer.Failure("C000002", "not signed in");
            for (JsonElement e : s.list("commonSessions")) {
                if (token.equals(e.getAsString())) return s.list("commonMessages");
            }
            return new StubServer.Failure("60001", "token expired");
        });
        // The H5 host's pages the app links to (privacy, IC-card hall), a plain page each from commonH5Pages.
        for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("commonH5Pages").entrySet()) {
            JsonObject page = e.getValue().getAsJsonObject();
            StubServer.Raw html = StubServer.page(page.get("title").getAsString(), page.get("text").getAsString(), null);
            s.register("h5/" + e.getKey(), r -> html);
        }
    }
}
