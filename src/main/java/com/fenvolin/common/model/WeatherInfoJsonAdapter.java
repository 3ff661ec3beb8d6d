/*
 * Reads and writes WeatherInfo as a JSON object of five string keys, all handled by one nullable
 * string adapter. Reading records each present key as a bit in a mask, then creates the object
 * with its no-argument constructor and calls only the setters whose bits are set. Writing emits
 * all five keys in options order.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class WeatherInfoJsonAdapter extends JsonAdapter<WeatherInfo> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    public WeatherInfoJsonAdapter(Moshi moshi) {
        // Positions here define the indexes selectName returns, from humidity at 0 through
        // windpower at 4; each index i sets mask bit 1 << i.
        JsonReader.Options names = JsonReader.Options.of("humidity", "reporttime", "temperature", "weather", "windpower");
        this.options = names;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "humidity");
        this.nullableStringAdapter = stringAdapter;
    }

    @Override
    public String toString() {
        // Capacity 33 is the 21-char prefix, 11 for WeatherInfo and 1 for the closing parenthesis.
        String result = new StringBuilder(33).append("GeneratedJsonAdapter(").append("WeatherInfo").append(')').toString();
        return result;
    }

    @Override
    public WeatherInfo fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // One bit per property that was present in the JSON.
        int mask = 0;
        String windpower = null;
        String weather = null;
        String temperature = null;
        String reporttime = null;
        String humidity = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // selectName returns -1 for a name not in options; that name and its whole value are
            // skipped, nested objects included.
            if (index != -1) {
                if (index == 0) {
                    humidity = this.nullableStringAdapter.fromJson(reader);
                    mask |= 1;
                } else if (index == 1) {
                    reporttime = this.nullableStringAdapter.fromJson(reader);
                    mask |= 2;
                } else if (index == 2) {
                    temperature = this.nullableStringAdapter.fromJson(reader);
                    mask |= 4;
                } else if (index == 3) {
                    weather = this.nullableStringAdapter.fromJson(reader);
                    mask |= 8;
                } else if (index == 4) {
                    windpower = this.nullableStringAdapter.fromJson(reader);
                    mask |= 16;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // For example, {"weather":"rain","x":1} sets only bit 8, so only setWeather runs and the
        // other four fields keep their initial null.
        WeatherInfo weatherInfo = new WeatherInfo();
        if ((mask & 1) != 0) {
            weatherInfo.setHumidity(humidity);
        }
        if ((mask & 2) != 0) {
            weatherInfo.setReporttime(reporttime);
        }
        if ((mask & 4) != 0) {
            weatherInfo.setTemperature(temperature);
        }
        if ((mask & 8) != 0) {
            weatherInfo.setWeather(weather);
        }
        if ((mask & 16) != 0) {
            weatherInfo.setWindpower(windpower);
        }
        return weatherInfo;
    }

    @Override
    public void toJson(JsonWriter writer, WeatherInfo weatherInfo) throws IOException {
        //noinspection ConstantConditions
        if (weatherInfo == null) {
            // Null is refused here; wrap the adapter with nullSafe() to write a JSON null instead.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("humidity");
        // Null field values go to the string adapter, so they are written as JSON null or dropped
        // according to the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, weatherInfo.getHumidity());
        writer.name("reporttime");
        this.nullableStringAdapter.toJson(writer, weatherInfo.getReporttime());
        writer.name("temperature");
        this.nullableStringAdapter.toJson(writer, weatherInfo.getTemperature());
        writer.name("weather");
        this.nullableStringAdapter.toJson(writer, weatherInfo.getWeather());
        writer.name("windpower");
        this.nullableStringAdapter.toJson(writer, weatherInfo.getWindpower());
        writer.endObject();
    }
}
