/*
 * Stand-in for the ad server of the older ad wrapper com.brabevel.yesdk (not part of the app): which
 * platform fills a slot, the house ads, and their images. Answers are the server's own {code, msg, data}
 * (code 1 = ok), not the app's envelope.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class OldbaseEndpoints implements StubServer.Module {
    private StubServer s;

    @Override
    public void register(StubServer server) {
        s = server;
        // The slot's platforms in order of preference; after a failure (last_platform) the next one.
        StubServer.Endpoint slot = r -> {
            String refused = refuse(r);
            if (refused != null) return answer(0, refused, null);
            JsonObject found = s.data.getAsJsonObject("oldbaseAdSlots").getAsJsonObject(r.param("ad_id"));
            if (found == null) return answer(0, "unknown ad_id", null);
            JsonArray order = found.getAsJsonArray("order");
            int next = 0;
            String last = r.param("last_platform");
            if (last != null) {
                for (int i = 0; i < order.size(); i++) {
                    if (order.get(i).getAsString().equals(last)) next = i + 1;
                }
            }
            if (next >= order.size()) return answer(0, "no other platform", null);
            int platform = order.get(next).getAsInt();
            JsonObject data = new JsonObject();
            data.addProperty("ad_id", found.getAsJsonObject("ids").get(String.valueOf(platform)).getAsString());
            data.addProperty("ad_type", Integer.parseInt(r.param("ad_type")));
            data.addProperty("app_id", r.param("app_id"));
            data.addProperty("platform", platform);
            return answer(1, "ok", data);
        };
        server.register("ad/api/opening", slot);
        server.register("ad/api/banner", slot);
        server.register("ad/api/screen", slot);
        server.register("ad/api/incentive_video", slot);
        server.register("ad/api/full_screen", slot);
        server.register("ad/api/stream", slot);
        server.register("ad/api/draw_info_stream", slot);
        // A house ad: its image (served below) and where a tap leads.
        server.register("ad/api/customAd", r -> {
            String refused = refuse(r);
            if (refused != null) return answer(0, refused, null);
            JsonObject ad = s.data.getAsJsonObject("oldbaseCustomAds").getAsJsonObject(r.param("ad_id"));
            if (ad == null) return answer(0, "unknown ad_id", null);
            JsonObject data = ad.deepCopy();
            data.addProperty("ad_file", s.url() + "/" + ad.get("ad_file").getAsString());
            return answer(1, "ok", data);
        });
        for (String id : s.data.getAsJsonObject("oldbaseCustomAds").keySet()) {
            String path = s.data.getAsJsonObject("oldbaseCustomAds").getAsJsonObject(id).get("ad_file").getAsString();
            server.register(path, r -> new StubServer.Raw(200, "image/png", png(id)));
        }
    }

    private String refuse(StubServer.Request r) {
        if (!"POST".equals(r.method)) return "POST only";
        for (JsonElement app : s.data.getAsJsonArray("oldbaseAdApps")) {
            if (app.getAsString().equals(r.param("app_id"))) return null;
        }
        return "unknown app_id";
    }

    private static StubServer.Raw answer(int code, String msg, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", data);
        return new StubServer.Raw(200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A small image in one colour taken from the ad's id. */
    private static byte[] png(String id) throws java.io.IOException {
        BufferedImage image = new BufferedImage(36, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = new Color(id.hashCode() & 0xFFFFFF);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, colour.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
