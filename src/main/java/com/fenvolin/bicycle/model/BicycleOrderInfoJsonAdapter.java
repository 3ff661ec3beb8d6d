/*
 * Converts BicycleOrderInfo to and from a JSON object with twenty string keys using Moshi. The
 * constructor builds the key table and a single String adapter. fromJson walks the object, matches
 * each key to its position in that table, and records each key it sees by clearing a bit in an int
 * mask. If all twenty keys were seen it calls the ordinary constructor; otherwise it calls the
 * Kotlin defaults constructor through a cached reflective handle, so missing properties take their
 * declared defaults. toJson writes all twenty keys in table order.
 */
package com.fenvolin.bicycle.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

public final class BicycleOrderInfoJsonAdapter extends JsonAdapter<BicycleOrderInfo> {
    /**
     * Positions in this key table are the indices selectName returns and the case numbers handled
     * in fromJson. Reordering the names without renumbering the cases, the mask bits and the
     * constructor arguments would put values into the wrong properties.
     */
    public final JsonReader.Options options;
    /**
     * One adapter is shared by all twenty properties, since every one of them is a String.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Looked up lazily the first time an object arrives with missing keys, then reused. It is
     * volatile so a handle stored by one thread is seen whole by others; two racing threads may
     * both look it up and store equivalent Constructor objects.
     */
    public volatile Constructor<BicycleOrderInfo> constructorRef;

    public BicycleOrderInfoJsonAdapter(Moshi moshi) {
        // Fails at construction on a null Moshi instead of later, at adapter lookup.
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("bikeId", "hireBikePosId", "hireDate", "hireStationId", "hireStationName", "hireCoordinate", "hireStatusId", "restoreBikePosId", "restoreDate", "restoreStationId", "restoreStationName", "restoreCoordinate", "transMoney", "tripId", "userId", "cyclingTimeDescribe", "tradeNo", "payStatus", "transAmount", "payMode");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "bikeId");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public String toString() {
        // Capacity 38 is exactly the result length: 21 characters for the prefix, 16 for the class
        // name and 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(").append("BicycleOrderInfo").append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public BicycleOrderInfo fromJson(JsonReader jsonReader) throws IOException {
        // Everything thrown here is caught only to be rethrown unchanged through sneakyThrow. That
        // includes IOException from the reader, JsonDataException and reflection failures.
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // All 32 bits start set, and bit i is cleared when key i of options is read. A bit
            // still set among the low 20 therefore marks a property absent from the JSON.
            int mask = -1;
            String bikeId = null;
            String hireBikePosId = null;
            String hireDate = null;
            String hireStationId = null;
            String hireStationName = null;
            String hireCoordinate = null;
            String hireStatusId = null;
            String restoreBikePosId = null;
            String restoreDate = null;
            String restoreStationId = null;
            String restoreStationName = null;
            String restoreCoordinate = null;
            String transMoney = null;
            String tripId = null;
            String userId = null;
            String cyclingTimeDescribe = null;
            String tradeNo = null;
            String payStatus = null;
            String transAmount = null;
            String payMode = null;
            // A repeated key overwrites the earlier value; its bit is already clear, so the mask
            // does not change.
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    // Unknown key: selectName leaves the name unconsumed, so the name is skipped
                    // first and then its value, leaving the reader on the next name.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        // A JSON null here still clears the bit, so the property receives null
                        // rather than its declared default.
                        bikeId = this.stringAdapter.fromJson(jsonReader);
                        // -2 is ~1 and clears bit 0. Each later case clears the next bit: -3 is
                        // ~2, -5 is ~4, and so on up to -524289, which is ~(1 << 19).
                        mask &= -2;
                        break;
                    case 1:
                        hireBikePosId = this.stringAdapter.fromJson(jsonReader);
                        mask &= -3;
                        break;
                    case 2:
                        hireDate = this.stringAdapter.fromJson(jsonReader);
                        mask &= -5;
                        break;
                    case 3:
                        hireStationId = this.stringAdapter.fromJson(jsonReader);
                        mask &= -9;
                        break;
                    case 4:
                        hireStationName = this.stringAdapter.fromJson(jsonReader);
                        mask &= -17;
                        break;
                    case 5:
                        hireCoordinate = this.stringAdapter.fromJson(jsonReader);
                        mask &= -33;
                        break;
                    case 6:
                        hireStatusId = this.stringAdapter.fromJson(jsonReader);
                        mask &= -65;
                        break;
                    case 7:
                        restoreBikePosId = this.stringAdapter.fromJson(jsonReader);
                        mask &= -129;
                        break;
                    case 8:
                        restoreDate = this.stringAdapter.fromJson(jsonReader);
                        mask &= -257;
                        break;
                    case 9:
                        restoreStationId = this.stringAdapter.fromJson(jsonReader);
                        mask &= -513;
                        break;
                    case 10:
                        restoreStationName = this.stringAdapter.fromJson(jsonReader);
                        mask &= -1025;
                        break;
                    case 11:
                        restoreCoordinate = this.stringAdapter.fromJson(jsonReader);
                        mask &= -2049;
                        break;
                    case 12:
                        transMoney = this.stringAdapter.fromJson(jsonReader);
                        mask &= -4097;
                        break;
                    case 13:
                        tripId = this.stringAdapter.fromJson(jsonReader);
                        mask &= -8193;
                        break;
                    case 14:
                        userId = this.stringAdapter.fromJson(jsonReader);
                        mask &= -16385;
                        break;
                    case 15:
                        cyclingTimeDescribe = this.stringAdapter.fromJson(jsonReader);
                        mask &= -32769;
                        break;
                    case 16:
                        tradeNo = this.stringAdapter.fromJson(jsonReader);
                        mask &= -65537;
                        break;
                    case 17:
                        payStatus = this.stringAdapter.fromJson(jsonReader);
                        mask &= -131073;
                        break;
                    case 18:
                        transAmount = this.stringAdapter.fromJson(jsonReader);
                        mask &= -262145;
                        break;
                    case 19:
                        payMode = this.stringAdapter.fromJson(jsonReader);
                        mask &= -524289;
                        break;
                }
            }
            // Consumes the closing brace once the loop has run out of names.
            jsonReader.endObject();
            // -1048576 is -1 with bits 0 to 19 cleared, meaning every key appeared, so the plain
            // twenty-argument constructor is enough.
            if (mask == -1048576) {
                return new BicycleOrderInfo(bikeId, hireBikePosId, hireDate, hireStationId, hireStationName, hireCoordinate, hireStatusId, restoreBikePosId, restoreDate, restoreStationId, restoreStationName, restoreCoordinate, transMoney, tripId, userId, cyclingTimeDescribe, tradeNo, payStatus, transAmount, payMode);
            }
            // Example: JSON holding only bikeId and tripId leaves mask = -1 & ~1 & ~8192 = -8194.
            // That fails the check above, so execution reaches this reflective path.
            Constructor<BicycleOrderInfo> constructor = this.constructorRef;
            if (constructor == null) {
                // The Kotlin synthetic constructor takes three kinds of argument. First come the
                // twenty values, then an int whose set bits pick the parameters to replace with
                // their declared defaults, then a marker argument passed as null.
                constructor = BicycleOrderInfo.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // Absent properties are passed as null here. Because their bits are still set, the
            // synthetic constructor ignores those nulls and uses the defaults.
            BicycleOrderInfo newInstance = constructor.newInstance(bikeId, hireBikePosId, hireDate, hireStationId, hireStationName, hireCoordinate, hireStatusId, restoreBikePosId, restoreDate, restoreStationId, restoreStationName, restoreCoordinate, transMoney, tripId, userId, cyclingTimeDescribe, tradeNo, payStatus, transAmount, payMode, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, BicycleOrderInfo bicycleOrderInfo) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null order is refused rather than written as JSON null; callers who want null output
        // must use the adapter's nullSafe wrapper.
        if (bicycleOrderInfo != null) {
            jsonWriter.beginObject();
            // Every property is written, in the same order as the options table, whatever its
            // value.
            jsonWriter.name("bikeId");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getBikeId());
            jsonWriter.name("hireBikePosId");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getHireBikePosId());
            jsonWriter.name("hireDate");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getHireDate());
            jsonWriter.name("hireStationId");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getHireStationId());
            jsonWriter.name("hireStationName");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getHireStationName());
            jsonWriter.name("hireCoordinate");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getHireCoordinate());
            jsonWriter.name("hireStatusId");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getHireStatusId());
            jsonWriter.name("restoreBikePosId");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getRestoreBikePosId());
            jsonWriter.name("restoreDate");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getRestoreDate());
            jsonWriter.name("restoreStationId");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getRestoreStationId());
            jsonWriter.name("restoreStationName");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getRestoreStationName());
            jsonWriter.name("restoreCoordinate");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getRestoreCoordinate());
            jsonWriter.name("transMoney");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getTransMoney());
            jsonWriter.name("tripId");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getTripId());
            jsonWriter.name("userId");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getUserId());
            jsonWriter.name("cyclingTimeDescribe");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getCyclingTimeDescribe());
            jsonWriter.name("tradeNo");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getTradeNo());
            jsonWriter.name("payStatus");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getPayStatus());
            jsonWriter.name("transAmount");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getTransAmount());
            jsonWriter.name("payMode");
            this.stringAdapter.toJson(jsonWriter, bicycleOrderInfo.getPayMode());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable, including checked reflection exceptions, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees the method end there.
        throw (T) thrown;
    }
}
