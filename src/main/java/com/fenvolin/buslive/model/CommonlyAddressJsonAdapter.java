package com.fenvolin.buslive.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

/**
 * Reads and writes CommonlyAddress as a JSON object, in the shape Moshi's code generator gives
 * a {@code @JsonClass(generateAdapter = true)} class: the nine keys are the constructor's
 * parameters, and an absent key keeps the constructor's default (0 for id, null otherwise).
 */
public final class CommonlyAddressJsonAdapter extends JsonAdapter<CommonlyAddress> {
    private final JsonReader.Options options = JsonReader.Options.of("id", "locationName", "longitudeInfo",
            "latitudeInfo", "cityName", "cityCode", "locationDetail", "labelText", "topStatus");
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public CommonlyAddressJsonAdapter(Moshi moshi) {
        intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "id");
        nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "locationName");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(CommonlyAddress)";
    }

    @Override
    public CommonlyAddress fromJson(JsonReader reader) throws IOException {
        int id = 0;
        String[] strings = new String[8];
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                Integer value = intAdapter.fromJson(reader);
                if (value == null) throw Util.unexpectedNull("id", "id", reader);
                id = value;
            } else {
                strings[index - 1] = nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new CommonlyAddress(id, strings[0], strings[1], strings[2], strings[3], strings[4], strings[5],
                strings[6], strings[7]);
    }

    @Override
    public void toJson(JsonWriter writer, CommonlyAddress value) throws IOException {
        if (value == null) throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        intAdapter.toJson(writer, value.getId());
        String[] strings = {value.getLocationName(), value.getLongitudeInfo(), value.getLatitudeInfo(),
                value.getCityName(), value.getCityCode(), value.getLocationDetail(), value.getLabelText(),
                value.getTopStatus()};
        for (int i = 0; i < strings.length; i++) {
            writer.name(options.strings().get(i + 1));
            nullableStringAdapter.toJson(writer, strings[i]);
        }
        writer.endObject();
    }
}
