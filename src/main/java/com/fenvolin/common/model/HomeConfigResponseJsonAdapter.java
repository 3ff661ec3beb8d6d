/*
 * Converts HomeConfigResponse objects to and from JSON objects through Moshi, for twelve fields:
 * seven lists of ConfigBlock, four strings and one WeatherInfo. Reading matches names against a
 * fixed table, skips unknown ones and clears one bit of a single int mask for each field seen.
 * When all twelve were seen the public constructor is used; otherwise a mask-taking constructor is
 * found by reflection and cached in a volatile field. List elements go through whatever adapter
 * the Moshi instance supplies for ConfigBlock. Writing emits all twelve names in table order.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.SetsKt;

public final class HomeConfigResponseJsonAdapter extends JsonAdapter<HomeConfigResponse> {
    /**
     * Positions in this table are the case numbers in fromJson and the bit numbers in mask0, so
     * the three must change together.
     */
    private final JsonReader.Options options;
    /**
     * Both list adapters are requested for the same List<ConfigBlock> type and differ only in the
     * field name given when asking. bannerList, marketingPositions and secondBannerList use this
     * one in both directions.
     */
    private final JsonAdapter<List<ConfigBlock>> nullableMutableListOfConfigBlockAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Used by popupInfoList, messageList, newsInfoList and nineLattices in both fromJson and
     * toJson.
     */
    private final JsonAdapter<List<ConfigBlock>> nullableListOfConfigBlockAdapter;
    private final JsonAdapter<WeatherInfo> nullableWeatherInfoAdapter;
    /**
     * Cached reflective constructor, filled on first need. It is volatile so a stored reference is
     * seen by other threads. Threads racing on first use may each look it up and store an
     * equivalent one.
     */
    private volatile Constructor<HomeConfigResponse> constructorRef;

    public HomeConfigResponseJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("bannerList", "currentDate", "currentDay", "heFeiFirstNewsTime", "popupInfoList", "messageList", "newsInfoList", "nineLattices", "marketingPositions", "secondBannerList", "weather", "week");
        this.options = of;
        JsonAdapter<List<ConfigBlock>> mutableListAdapter = moshi.adapter(Types.newParameterizedType(List.class, ConfigBlock.class), SetsKt.emptySet(), "bannerList");
        this.nullableMutableListOfConfigBlockAdapter = mutableListAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "currentDate");
        this.nullableStringAdapter = stringAdapter;
        JsonAdapter<List<ConfigBlock>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, ConfigBlock.class), SetsKt.emptySet(), "popupInfoList");
        this.nullableListOfConfigBlockAdapter = listAdapter;
        JsonAdapter<WeatherInfo> weatherAdapter = moshi.adapter(WeatherInfo.class, SetsKt.emptySet(), "weather");
        this.nullableWeatherInfoAdapter = weatherAdapter;
    }

    @Override
    public String toString() {
        // Capacity 40 is the exact result length: 21 for the prefix, 18 for HomeConfigResponse and
        // 1 for the closing parenthesis.
        StringBuilder append = new StringBuilder(40).append("GeneratedJsonAdapter(");
        StringBuilder sb = append.append("HomeConfigResponse");
        StringBuilder closed = sb.append(')');
        String string = closed.toString();
        return string;
    }

    /**
     * Reads one JSON object into a HomeConfigResponse. Names may come in any order, and a repeated
     * name keeps its last value.
     */
    @Override
    public HomeConfigResponse fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Bit n stands for case n, for n from 0 to 11. It is cleared when the name is read,
            // whether or not the value was null.
            int mask0 = -1;
            List<ConfigBlock> bannerList = null;
            String currentDate = null;
            String currentDay = null;
            String heFeiFirstNewsTime = null;
            List<ConfigBlock> popupInfoList = null;
            List<ConfigBlock> messageList = null;
            List<ConfigBlock> newsInfoList = null;
            List<ConfigBlock> nineLattices = null;
            List<ConfigBlock> marketingPositions = null;
            List<ConfigBlock> secondBannerList = null;
            WeatherInfo weatherInfo = null;
            String week = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Name not in the table: skip the name and its whole value so the reader stays
                    // at the next name.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        bannerList = this.nullableMutableListOfConfigBlockAdapter.fromJson(reader);
                        // -2 clears bit 0. Each later case uses ~(1 << n); for example, case 11
                        // uses -2049, which is ~2048.
                        mask0 &= -2;
                        break;
                    case 1:
                        currentDate = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -3;
                        break;
                    case 2:
                        currentDay = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -5;
                        break;
                    case 3:
                        heFeiFirstNewsTime = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -9;
                        break;
                    case 4:
                        popupInfoList = this.nullableListOfConfigBlockAdapter.fromJson(reader);
                        mask0 &= -17;
                        break;
                    case 5:
                        messageList = this.nullableListOfConfigBlockAdapter.fromJson(reader);
                        mask0 &= -33;
                        break;
                    case 6:
                        newsInfoList = this.nullableListOfConfigBlockAdapter.fromJson(reader);
                        mask0 &= -65;
                        break;
                    case 7:
                        nineLattices = this.nullableListOfConfigBlockAdapter.fromJson(reader);
                        mask0 &= -129;
                        break;
                    case 8:
                        marketingPositions = this.nullableMutableListOfConfigBlockAdapter.fromJson(reader);
                        mask0 &= -257;
                        break;
                    case 9:
                        secondBannerList = this.nullableMutableListOfConfigBlockAdapter.fromJson(reader);
                        mask0 &= -513;
                        break;
                    case 10:
                        weatherInfo = this.nullableWeatherInfoAdapter.fromJson(reader);
                        mask0 &= -1025;
                        break;
                    case 11:
                        week = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -2049;
                        break;
                }
            }
            reader.endObject();
            // -4096 is ~4095, meaning all twelve low bits are cleared and every name appeared. For
            // example, if week is missing, bit 11 stays set and mask0 is -2048, so the reflective
            // path runs.
            if (mask0 == -4096) {
                return new HomeConfigResponse(bannerList, currentDate, currentDay, heFeiFirstNewsTime, popupInfoList, messageList, newsInfoList, nineLattices, marketingPositions, secondBannerList, weatherInfo, week);
            }
            Constructor<HomeConfigResponse> constructor = this.constructorRef;
            if (constructor == null) {
                Class<HomeConfigResponse> responseClass = HomeConfigResponse.class;
                Class<List> listClass = List.class;
                Class<String> stringClass = String.class;
                // Parameter types are the twelve field types, with raw List for every list field,
                // then one int mask and Moshi's marker class. The arguments passed below must
                // follow the same order.
                Constructor<HomeConfigResponse> declaredConstructor = responseClass.getDeclaredConstructor(listClass, stringClass, stringClass, stringClass, listClass, listClass, listClass, listClass, listClass, listClass, WeatherInfo.class, stringClass, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                constructor = declaredConstructor;
            }
            // The mask is boxed and passed after the fields, with null for the marker. The bits
            // still set mark the names absent from the JSON.
            HomeConfigResponse newInstance = constructor.newInstance(bannerList, currentDate, currentDay, heFeiFirstNewsTime, popupInfoList, messageList, newsInfoList, nineLattices, marketingPositions, secondBannerList, weatherInfo, week, Integer.valueOf(mask0), null);
            return newInstance;
        } catch (Throwable thrown) {
            // Reader, data and reflection failures are rethrown as the same object, not wrapped
            // again; a constructor's own exception arrives inside InvocationTargetException.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes all twelve fields under their fixed names in table order. Each list uses the same
     * adapter field that fromJson uses for it.
     */
    @Override
    public void toJson(JsonWriter writer, HomeConfigResponse homeConfigResponse) throws IOException {
        if (homeConfigResponse != null) {
            writer.beginObject();
            writer.name("bannerList");
            this.nullableMutableListOfConfigBlockAdapter.toJson(writer, homeConfigResponse.getBannerList());
            writer.name("currentDate");
            this.nullableStringAdapter.toJson(writer, homeConfigResponse.getCurrentDate());
            writer.name("currentDay");
            this.nullableStringAdapter.toJson(writer, homeConfigResponse.getCurrentDay());
            writer.name("heFeiFirstNewsTime");
            this.nullableStringAdapter.toJson(writer, homeConfigResponse.getHeFeiFirstNewsTime());
            writer.name("popupInfoList");
            this.nullableListOfConfigBlockAdapter.toJson(writer, homeConfigResponse.getPopupInfoList());
            writer.name("messageList");
            this.nullableListOfConfigBlockAdapter.toJson(writer, homeConfigResponse.getMessageList());
            writer.name("newsInfoList");
            this.nullableListOfConfigBlockAdapter.toJson(writer, homeConfigResponse.getNewsInfoList());
            writer.name("nineLattices");
            this.nullableListOfConfigBlockAdapter.toJson(writer, homeConfigResponse.getNineLattices());
            writer.name("marketingPositions");
            this.nullableMutableListOfConfigBlockAdapter.toJson(writer, homeConfigResponse.getMarketingPositions());
            writer.name("secondBannerList");
            this.nullableMutableListOfConfigBlockAdapter.toJson(writer, homeConfigResponse.getSecondBannerList());
            writer.name("weather");
            // The JSON name is weather, matching table index 10, which fromJson reads into
            // weatherInfo.
            this.nullableWeatherInfoAdapter.toJson(writer, homeConfigResponse.getWeather());
            writer.name("week");
            this.nullableStringAdapter.toJson(writer, homeConfigResponse.getWeek());
            writer.endObject();
            return;
        }
        // A null object is refused rather than written as JSON null. The message points callers to
        // nullSafe() for nullable values.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable unchanged without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets callers write throw rethrow(thrown) so the catch block ends for
        // the compiler. Nothing is ever returned.
        throw (T) thrown;
    }
}
