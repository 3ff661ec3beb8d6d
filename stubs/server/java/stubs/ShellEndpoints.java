/*
 * Stand-in backend endpoints of the app shell's api.HomeApi (not part of the app): program blocks, blocks by
 * code, secondary blocks, home config, open ad, custom config and article types, computed from the
 * shell* lists of stubs/data/shell.json; plus the images those blocks name (solid placeholders).
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

final class ShellEndpoints implements StubServer.Module {
    /** Page size when a request gives none. */
    private static final int DEFAULT_LIMIT = 10;

    @Override
    public void register(StubServer s) {
        s.register("app/v2/common/block/programList", r -> {
            String type = r.param("programTypeId");
            if (type == null) return new StubServer.Failure("400", "programTypeId missing");
            return page(s, blocks(s, b -> type.equals(str(b, "programTypeId"))), r);
        });
        s.register("app/v2/common/block/listByCode", r -> {
            String code = r.param("code");
            if (code == null) return new StubServer.Failure("400", "code missing");
            List<JsonObject> found = blocks(s, b -> code.equals(str(b, "code")));
            return r.param("page") == null ? toArray(s, found) : page(s, found, r);
        });
        s.register("app/v2/common/block/secondaryList", r -> toArray(s, blocks(s, b -> "SECONDARY".equals(str(b, "code")))));
        s.register("app/v2/common/block/openAd", r -> {
            String code = r.param("code");
            return toArray(s, blocks(s, b -> code != null && code.equals(str(b, "code"))));
        });
        s.register("app/v2/common/home/config", r -> homeConfig(s));
        s.register("app/v2/common/customConfig/list", r -> s.list("shellUniapps"));
        s.register("app/v2/common/article/typeList", r -> s.list("shellArticleTypes"));
        // Placeholder images named by the blocks: a solid square of the colour in the file name.
        s.register("stub/img/banner.png", r -> image(r.param("color")));
    }

    private static JsonObject homeConfig(StubServer s) {
        JsonObject config = new JsonObject();
        config.add("bannerList", toArray(s, blocks(s, b -> "BANNER".equals(str(b, "code")))));
        config.add("secondBannerList", toArray(s, blocks(s, b -> "BANNER2".equals(str(b, "code")))));
        // The newest three notices (program type 140) are the home page's notice flipper.
        List<JsonObject> notices = blocks(s, b -> "140".equals(str(b, "programTypeId")));
        config.add("messageList", toArray(s, notices.subList(0, Math.min(3, notices.size()))));
        LocalDate today = LocalDate.now();
        config.addProperty("currentDate", today.toString());
        config.addProperty("currentDay", today.getMonthValue() + "月" + today.getDayOfMonth() + "日");
        config.addProperty("week", today.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA));
        JsonElement weather = s.data.get("shellWeather");
        if (weather != null) config.add("weather", weather);
        return config;
    }

    /** The blocks that pass the test, newest first, with image paths made absolute on this server. */
    private static List<JsonObject> blocks(StubServer s, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("shellBlocks")) {
            JsonObject b = e.getAsJsonObject();
            if (!test.test(b)) continue;
            JsonObject copy = b.deepCopy();
            String image = str(copy, "bannerImageUrl");
            if (image != null && image.startsWith("/")) copy.addProperty("bannerImageUrl", s.url() + image);
            out.add(copy);
        }
        out.sort(Comparator.comparingLong((JsonObject b) -> b.has("updateTime") ? b.get("updateTime").getAsLong() : 0L).reversed());
        return out;
    }

    private static JsonArray page(StubServer s, List<JsonObject> all, StubServer.Request r) {
        int page = Math.max(1, intParam(r, "page", 1));
        int limit = Math.max(1, intParam(r, "limit", DEFAULT_LIMIT));
        int from = Math.min(all.size(), (page - 1) * limit);
        return toArray(s, all.subList(from, Math.min(all.size(), from + limit)));
    }

    private static JsonArray toArray(StubServer s, List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static int intParam(StubServer.Request r, String name, int fallback) {
        String v = r.param(name);
        try {
            return v == null ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static StubServer.Raw image(String color) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = color == null ? 0x6A1B9A : Integer.parseInt(color, 16);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new StubServer.Raw(200, "image/png", out.toByteArray());
    }
}
