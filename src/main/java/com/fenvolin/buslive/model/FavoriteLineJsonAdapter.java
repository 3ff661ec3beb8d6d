package com.fenvolin.buslive.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Collections;

/**
 * Reads and writes FavoriteLine as a JSON object, in the shape Moshi's code generator gives a
 * {@code @JsonClass(generateAdapter = true)} class: "l" is the line id and "s" the stop id, and an
 * absent key keeps the constructor's default (null).
 */
public final class FavoriteLineJsonAdapter extends JsonAdapter<FavoriteLine> {
    private final JsonReader.Options options = JsonReader.Options.of("l", "s");
    private final JsonAdapter<String> nullableStringAdapter;

    public FavoriteLineJsonAdapter(Moshi moshi) {
        nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "lineId");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(FavoriteLine)";
    }

    @Override
    public FavoriteLine fromJson(JsonReader reader) throws IOException {
        String[] ids = new String[2];
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else {
                ids[index] = nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new FavoriteLine(ids[0], ids[1]);
    }

    @Override
    public void toJson(JsonWriter writer, FavoriteLine value) throws IOException {
        if (value == null) throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("l");
        nullableStringAdapter.toJson(writer, value.getLineId());
        writer.name("s");
        nullableStringAdapter.toJson(writer, value.getStationId());
        writer.endObject();
    }
}
