/*
 * Converts SiteInfo to and from a JSON object with twenty-two keys through Moshi. Twenty of the
 * properties are Strings and two, latitude and longitude, are primitive doubles. The constructor
 * builds the key table and one adapter per value type. fromJson matches each key to its table
 * position, clears that bit in a mask and rejects a null coordinate. It then calls the plain
 * constructor if all twenty-two keys appeared, or else the cached Kotlin defaults constructor, so
 * missing properties get their declared defaults. toJson writes every key in table order, boxing
 * the two doubles for the adapter.
 */
package com.fenvolin.bicycle.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

public final class SiteInfoJsonAdapter extends JsonAdapter<SiteInfo> {
    /**
     * Positions in this table are the case numbers in fromJson and the mask bit numbers. The keys
     * areaId_ and areaName_ carry a trailing underscore that the getters lack, so changing them
     * here changes which JSON keys are read and written.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Obtained for the primitive double type to match the double parameters of SiteInfo; it serves
     * both latitude and longitude.
     */
    public final JsonAdapter<Double> doubleAdapter;
    /**
     * Looked up once, the first time a key is missing, and then reused. It is volatile so other
     * threads see the stored handle.
     */
    public volatile Constructor<SiteInfo> constructorRef;

    public SiteInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("address", "areaId_", "areaName_", "canRentNum", "canReturnNum", "cityCode", "coordType", "coordinate", "latitude", "longitude", "deviceId", "deviceName", "id", "siteType", "status", "storeStatus", "temperature", "total", "updateTime", "upsVoltage", "voltage", "voltageType");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "address");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.stringAdapter = stringAdapter;
        JsonAdapter<Double> doubleAdapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "latitude");
        Intrinsics.checkNotNullExpressionValue(doubleAdapter, "adapter(...)");
        this.doubleAdapter = doubleAdapter;
    }

    @Override
    public String toString() {
        // 30 = 21 for the prefix + 8 for SiteInfo + 1 for the parenthesis.
        StringBuilder sb = new StringBuilder(30);
        sb.append("GeneratedJsonAdapter(").append("SiteInfo").append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public SiteInfo fromJson(JsonReader jsonReader) {
        // The method declares no checked exceptions, yet IOException from the reader still escapes
        // unchanged through sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Bits 0 to 21, one for each key in options, start set and are cleared as keys arrive.
            int mask = -1;
            String address = null;
            String areaId = null;
            String areaName = null;
            String canRentNum = null;
            String canReturnNum = null;
            String cityCode = null;
            String coordType = null;
            String coordinate = null;
            // A non-null placeholder is needed because reflection must unbox this value for a
            // primitive double parameter. When the key is absent its bit stays set and the
            // defaults constructor ignores the 0.0.
            Double latitude = Double.valueOf(0.0d);
            // Sharing one boxed 0.0 does no harm because Double is immutable; the cases below
            // replace the reference rather than change it.
            Double longitude = latitude;
            String deviceId = null;
            String deviceName = null;
            String id = null;
            String siteType = null;
            String status = null;
            String storeStatus = null;
            String temperature = null;
            String total = null;
            String updateTime = null;
            String upsVoltage = null;
            String voltage = null;
            String voltageType = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        // The unknown name is still pending, so it is skipped first, then its
                        // value.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        address = this.stringAdapter.fromJson(jsonReader);
                        mask &= -2;
                        break;
                    case 1:
                        areaId = this.stringAdapter.fromJson(jsonReader);
                        mask &= -3;
                        break;
                    case 2:
                        areaName = this.stringAdapter.fromJson(jsonReader);
                        mask &= -5;
                        break;
                    case 3:
                        canRentNum = this.stringAdapter.fromJson(jsonReader);
                        mask &= -9;
                        break;
                    case 4:
                        canReturnNum = this.stringAdapter.fromJson(jsonReader);
                        mask &= -17;
                        break;
                    case 5:
                        cityCode = this.stringAdapter.fromJson(jsonReader);
                        mask &= -33;
                        break;
                    case 6:
                        coordType = this.stringAdapter.fromJson(jsonReader);
                        mask &= -65;
                        break;
                    case 7:
                        coordinate = this.stringAdapter.fromJson(jsonReader);
                        mask &= -129;
                        break;
                    case 8:
                        // A repeated key simply overwrites the earlier coordinate.
                        latitude = this.doubleAdapter.fromJson(jsonReader);
                        // Unlike the String properties, a null coordinate is rejected.
                        // Util.unexpectedNull builds a JsonDataException naming the property and
                        // JSON key at the reader's position, and the throw leaves fromJson before
                        // the bit is cleared.
                        if (latitude != null) {
                            // -257 is ~256 and clears bit 8; longitude uses -513 to clear bit 9.
                            mask &= -257;
                            break;
                        } else {
                            JsonDataException latitudeError = Util.unexpectedNull("latitude", "latitude", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(latitudeError, "unexpectedNull(...)");
                            throw latitudeError;
                        }
                    case 9:
                        longitude = this.doubleAdapter.fromJson(jsonReader);
                        if (longitude != null) {
                            mask &= -513;
                            break;
                        } else {
                            JsonDataException longitudeError = Util.unexpectedNull("longitude", "longitude", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(longitudeError, "unexpectedNull(...)");
                            throw longitudeError;
                        }
                    case 10:
                        deviceId = this.stringAdapter.fromJson(jsonReader);
                        mask &= -1025;
                        break;
                    case 11:
                        deviceName = this.stringAdapter.fromJson(jsonReader);
                        mask &= -2049;
                        break;
                    case 12:
                        id = this.stringAdapter.fromJson(jsonReader);
                        mask &= -4097;
                        break;
                    case 13:
                        siteType = this.stringAdapter.fromJson(jsonReader);
                        mask &= -8193;
                        break;
                    case 14:
                        status = this.stringAdapter.fromJson(jsonReader);
                        mask &= -16385;
                        break;
                    case 15:
                        storeStatus = this.stringAdapter.fromJson(jsonReader);
                        mask &= -32769;
                        break;
                    case 16:
                        temperature = this.stringAdapter.fromJson(jsonReader);
                        mask &= -65537;
                        break;
                    case 17:
                        total = this.stringAdapter.fromJson(jsonReader);
                        mask &= -131073;
                        break;
                    case 18:
                        updateTime = this.stringAdapter.fromJson(jsonReader);
                        mask &= -262145;
                        break;
                    case 19:
                        upsVoltage = this.stringAdapter.fromJson(jsonReader);
                        mask &= -524289;
                        break;
                    case 20:
                        voltage = this.stringAdapter.fromJson(jsonReader);
                        mask &= -1048577;
                        break;
                    case 21:
                        voltageType = this.stringAdapter.fromJson(jsonReader);
                        // -2097153 is ~(1 << 21) and clears bit 21, the last key, voltageType.
                        mask &= -2097153;
                        break;
                }
            }
            jsonReader.endObject();
            // -4194304 is -1 with bits 0 to 21 cleared, so every key appeared. The plain
            // constructor is then called with the doubles unboxed.
            if (mask == -4194304) {
                return new SiteInfo(address, areaId, areaName, canRentNum, canReturnNum, cityCode, coordType, coordinate, latitude.doubleValue(), longitude.doubleValue(), deviceId, deviceName, id, siteType, status, storeStatus, temperature, total, updateTime, upsVoltage, voltage, voltageType);
            }
            Constructor<SiteInfo> constructor = this.constructorRef;
            if (constructor == null) {
                // The two Double.TYPE entries after the eighth String mirror the primitive
                // latitude and longitude parameters. They are followed by the int mask and the
                // marker type.
                constructor = SiteInfo.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Double.TYPE, Double.TYPE, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // Example: JSON lacking only voltage leaves bit 20 set, so mask = -4194304 | 1048576 =
            // -3145728 and voltage takes its declared default. latitude and longitude are passed
            // boxed and unboxed by reflection.
            SiteInfo newInstance = constructor.newInstance(address, areaId, areaName, canRentNum, canReturnNum, cityCode, coordType, coordinate, latitude, longitude, deviceId, deviceName, id, siteType, status, storeStatus, temperature, total, updateTime, upsVoltage, voltage, voltageType, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, SiteInfo siteInfo) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null SiteInfo is refused with the exception below instead of being written as JSON
        // null.
        if (siteInfo != null) {
            jsonWriter.beginObject();
            jsonWriter.name("address");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getAddress());
            jsonWriter.name("areaId_");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getAreaId());
            jsonWriter.name("areaName_");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getAreaName());
            jsonWriter.name("canRentNum");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getCanRentNum());
            jsonWriter.name("canReturnNum");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getCanReturnNum());
            jsonWriter.name("cityCode");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getCityCode());
            jsonWriter.name("coordType");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getCoordType());
            jsonWriter.name("coordinate");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getCoordinate());
            jsonWriter.name("latitude");
            // The primitive values are boxed because the adapter is typed JsonAdapter<Double>.
            this.doubleAdapter.toJson(jsonWriter, Double.valueOf(siteInfo.getLatitude()));
            jsonWriter.name("longitude");
            this.doubleAdapter.toJson(jsonWriter, Double.valueOf(siteInfo.getLongitude()));
            jsonWriter.name("deviceId");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getDeviceId());
            jsonWriter.name("deviceName");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getDeviceName());
            jsonWriter.name("id");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getId());
            jsonWriter.name("siteType");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getSiteType());
            jsonWriter.name("status");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getStatus());
            jsonWriter.name("storeStatus");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getStoreStatus());
            jsonWriter.name("temperature");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getTemperature());
            jsonWriter.name("total");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getTotal());
            jsonWriter.name("updateTime");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getUpdateTime());
            jsonWriter.name("upsVoltage");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getUpsVoltage());
            jsonWriter.name("voltage");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getVoltage());
            jsonWriter.name("voltageType");
            this.stringAdapter.toJson(jsonWriter, siteInfo.getVoltageType());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable, including checked reflection exceptions, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
