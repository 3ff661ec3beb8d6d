/*
 * Converts RideActivityInfo to and from a JSON object with twelve keys. Eleven of the keys are
 * nullable strings that share one String adapter. The remaining key, id, is a required int.
 * fromJson records in a bit mask which optional keys appeared, and it throws JsonDataException
 * when id is missing or null. When every optional key appeared, it calls the twelve-argument
 * constructor directly. Otherwise it calls a constructor that also takes the mask, found by
 * reflection and cached in constructorRef. toJson writes all twelve keys in the order listed in
 * options.
 */
package com.fenvolin.code.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

/**
 * JsonAdapter for [RideActivityInfo].
 */
public final class RideActivityInfoJsonAdapter extends JsonAdapter<RideActivityInfo> {

    /**
     * The index of each key here is the switch case in fromJson and the bit position in the mask:
     * key i maps to bit 1 << i.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Built for the primitive int type, so id can never be written as null and always needs a
     * number.
     */
    private final JsonAdapter<Integer> intAdapter;

    /**
     * Cached the first time a partial object is read. Concurrent first reads store the same
     * constructor.
     */
    private volatile Constructor<RideActivityInfo> constructorRef;

    public RideActivityInfoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options selectOptions = JsonReader.Options.of("activityEndTime", "activityId",
                "activityName", "activityRuleTxt", "activityStartTime", "countRange", "createTime",
                "delFlag", "id", "isEnable", "showName", "updateTime");
        Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
        options = selectOptions;
        JsonAdapter stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "activityEndTime");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        nullableStringAdapter = stringAdapter;
        JsonAdapter primitiveIntAdapter = moshi.adapter(int.class, Collections.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(primitiveIntAdapter, "adapter(...)");
        intAdapter = primitiveIntAdapter;
    }

    @Override
    public String toString() {
        String s = new StringBuilder(38).append("GeneratedJsonAdapter(").append("RideActivityInfo").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).\u2026builderAction).toString()");
        return s;
    }

    @Override
    public RideActivityInfo fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // All bits start set. Reading an optional key clears bit 1 << index, for example
            // activityName at index 2 clears 4.
            int mask = -1;
            String activityEndTime = null;
            String activityId = null;
            String activityName = null;
            String activityRuleTxt = null;
            String activityStartTime = null;
            String countRange = null;
            String createTime = null;
            String delFlag = null;
            Integer id = null;
            String isEnable = null;
            String showName = null;
            String updateTime = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        activityEndTime = nullableStringAdapter.fromJson(reader);
                        mask = mask & (~1);
                        break;
                    case 1:
                        activityId = nullableStringAdapter.fromJson(reader);
                        mask = mask & (~2);
                        break;
                    case 2:
                        activityName = nullableStringAdapter.fromJson(reader);
                        mask = mask & (~4);
                        break;
                    case 3:
                        activityRuleTxt = nullableStringAdapter.fromJson(reader);
                        mask = mask & (~8);
                        break;
                    case 4:
                        activityStartTime = nullableStringAdapter.fromJson(reader);
                        mask = mask & (~16);
                        break;
                    case 5:
                        countRange = nullableStringAdapter.fromJson(reader);
                        mask = mask & (~32);
                        break;
                    case 6:
                        createTime = nullableStringAdapter.fromJson(reader);
                        mask = mask & (~64);
                        break;
                    case 7:
                        delFlag = nullableStringAdapter.fromJson(reader);
                        mask = mask & (~128);
                        break;
                    case 8:
                        // Unlike the other keys, id leaves the mask unchanged. A null result is
                        // rejected at once, and the error names both the property and the JSON
                        // key.
                        id = intAdapter.fromJson(reader);
                        if (id == null) {
                            JsonDataException exception = Util.unexpectedNull("id", "id", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                            throw exception;
                        }
                        break;
                    case 9:
                        isEnable = nullableStringAdapter.fromJson(reader);
                        mask = mask & (~512);
                        break;
                    case 10:
                        showName = nullableStringAdapter.fromJson(reader);
                        mask = mask & (~1024);
                        break;
                    case 11:
                        updateTime = nullableStringAdapter.fromJson(reader);
                        mask = mask & (~2048);
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // Bits 0 to 11 sum to 4095. Leaving out id's bit, 256, gives 3839, and ~3839 is -3840.
            // So this branch runs only when all eleven optional keys appeared. Bit 256 stays set
            // whether or not id was read.
            if (mask == (-3840)) {
                // id has no fallback value, so a missing id fails the same way in both branches.
                if (id == null) {
                    JsonDataException exception = Util.missingProperty("id", "id", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                    throw exception;
                }
                RideActivityInfo info;
                return info = new RideActivityInfo(activityEndTime, activityId, activityName,
                        activityRuleTxt, activityStartTime, countRange, createTime, delFlag,
                        id.intValue(), isEnable, showName, updateTime);
            } else {
                Constructor<RideActivityInfo> constructorRef = this.constructorRef;
                if (constructorRef == null) {
                    // Integer.TYPE is the same as int.class. The parameter list is the twelve
                    // fields followed by the mask int and the marker type.
                    constructorRef = RideActivityInfo.class.getDeclaredConstructor(String.class, String.class, String.class,
                            String.class, String.class, String.class, String.class, String.class,
                            Integer.TYPE, String.class, String.class, String.class, int.class,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructorRef;
                    Intrinsics.checkNotNullExpressionValue(constructorRef, "also(...)");
                }
                // Twelve field values, then the mask, then the marker. An Object array is needed
                // because id is boxed to go into it.
                Object[] arr = new Object[14];
                arr[0] = activityEndTime;
                arr[1] = activityId;
                arr[2] = activityName;
                arr[3] = activityRuleTxt;
                arr[4] = activityStartTime;
                arr[5] = countRange;
                arr[6] = createTime;
                arr[7] = delFlag;
                // This check must come before id.intValue() on the next line. Unboxing a null id
                // would throw NullPointerException instead of the clearer missingProperty error.
                if (id == null) {
                    JsonDataException exception = Util.missingProperty("id", "id", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                    throw exception;
                }
                arr[8] = id.intValue();
                arr[9] = isEnable;
                arr[10] = showName;
                arr[11] = updateTime;
                // The set bits mark which optional parameters the constructor should fill with
                // their defaults.
                arr[12] = mask;
                arr[13] = null;
                Object instance = constructorRef.newInstance(arr);
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");

                return (RideActivityInfo) instance;
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions pass out of fromJson even though it declares no IOException.
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RideActivityInfo info) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (info == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("activityEndTime");
        nullableStringAdapter.toJson(writer, info.getActivityEndTime());
        writer.name("activityId");
        nullableStringAdapter.toJson(writer, info.getActivityId());
        writer.name("activityName");
        nullableStringAdapter.toJson(writer, info.getActivityName());
        writer.name("activityRuleTxt");
        nullableStringAdapter.toJson(writer, info.getActivityRuleTxt());
        writer.name("activityStartTime");
        nullableStringAdapter.toJson(writer, info.getActivityStartTime());
        writer.name("countRange");
        nullableStringAdapter.toJson(writer, info.getCountRange());
        writer.name("createTime");
        nullableStringAdapter.toJson(writer, info.getCreateTime());
        writer.name("delFlag");
        nullableStringAdapter.toJson(writer, info.getDelFlag());
        writer.name("id");
        // getId() returns an int that is boxed for the adapter, so id is always written as a
        // number.
        intAdapter.toJson(writer, info.getId());
        writer.name("isEnable");
        nullableStringAdapter.toJson(writer, info.isEnable());
        writer.name("showName");
        nullableStringAdapter.toJson(writer, info.getShowName());
        writer.name("updateTime");
        nullableStringAdapter.toJson(writer, info.getUpdateTime());
        writer.endObject();
    }


    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
