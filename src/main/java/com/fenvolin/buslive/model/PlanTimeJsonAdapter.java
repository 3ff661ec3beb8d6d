/*
 * Converts PlanTime objects to and from JSON objects with the five keys busId, planStartTime,
 * planNo, busNo and planEndTime. The constructor gets one string adapter and one int adapter from
 * Moshi. fromJson walks the object key by key, storing each known value and marking it as seen in
 * a bit mask. When every key was present it calls the public constructor directly; otherwise it
 * looks up a reflective constructor that takes the mask, caches it in constructorRef and reuses
 * it. toJson writes the same five keys back in a fixed order.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;

public final class PlanTimeJsonAdapter extends JsonAdapter<PlanTime> {
    /**
     * Filled on the first read that lacks a key. It is volatile so other threads see the cached
     * constructor; a race only repeats an identical lookup.
     */
    private volatile Constructor<PlanTime> constructorRef;
    /**
     * The order of these names matters, because selectName returns indexes 0 to 4 in this order
     * and the switch in fromJson relies on them.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Integer> intAdapter;

    public PlanTimeJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("busId", "planStartTime", "planNo", "busNo", "planEndTime");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "busId");
        this.nullableStringAdapter = adapter;
        // This is the primitive int adapter, so a JSON null for planNo comes back as null and
        // fromJson rejects it.
        JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "planNo");
        this.intAdapter = adapter2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(30);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PlanTime");
        sb.append(')');
        String sb2 = sb.toString();
        return sb2;
    }

    @Override
    public PlanTime fromJson(JsonReader jsonReader) throws IOException {
        try {
            Class<String> stringClass = String.class;
            // Starts at 0 so that planNo.intValue() and the reflective call have a non-null
            // placeholder when the key is absent.
            Integer planNo = Integer.valueOf(0);
            jsonReader.beginObject();
            // Each property read clears its bit; -32 means all five properties were present.
            int mask0 = -1;
            String busId = null;
            String planStartTime = null;
            String busNo = null;
            String planEndTime = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    // Unknown keys are skipped together with their whole value, so extra fields in
                    // the input do not fail parsing.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        // A repeated key overwrites the earlier value, and the mask bit is simply
                        // cleared again.
                        busId = this.nullableStringAdapter.fromJson(jsonReader);
                        mask0 &= -2;
                        break;
                    case 1:
                        planStartTime = this.nullableStringAdapter.fromJson(jsonReader);
                        mask0 &= -3;
                        break;
                    case 2:
                        planNo = this.intAdapter.fromJson(jsonReader);
                        // planNo is non-nullable, so an explicit null fails with a
                        // JsonDataException naming the property instead of storing 0.
                        if (planNo != null) {
                            mask0 &= -5;
                            break;
                        } else {
                            throw Util.unexpectedNull("planNo", "planNo", jsonReader);
                        }
                    case 3:
                        busNo = this.nullableStringAdapter.fromJson(jsonReader);
                        mask0 &= -9;
                        break;
                    case 4:
                        planEndTime = this.nullableStringAdapter.fromJson(jsonReader);
                        mask0 &= -17;
                        break;
                }
            }
            jsonReader.endObject();
            // Example: if only planNo is missing, bit 2 (value 4) stays set and mask0 is -28, so
            // this test fails and the reflective path runs.
            if (mask0 == -32) {
                return new PlanTime(busId, planStartTime, planNo.intValue(), busNo, planEndTime);
            }
            // Missing properties fall back to the Kotlin defaults through the synthetic constructor.
            Constructor<PlanTime> constructor = this.constructorRef;
            if (constructor == null) {
                Class<PlanTime> planTimeClass = PlanTime.class;
                // The parameter list mirrors the five properties, followed by an int for the mask
                // and a marker type. It must match PlanTime's declared constructor exactly, or
                // getDeclaredConstructor throws NoSuchMethodException.
                Class[] parameterTypes = new Class[7];
                parameterTypes[0] = stringClass;
                parameterTypes[1] = stringClass;
                parameterTypes[2] = Integer.TYPE;
                parameterTypes[3] = stringClass;
                parameterTypes[4] = stringClass;
                parameterTypes[5] = Integer.TYPE;
                parameterTypes[6] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                Constructor<PlanTime> declaredConstructor = planTimeClass.getDeclaredConstructor(parameterTypes);
                this.constructorRef = declaredConstructor;
                constructor = declaredConstructor;
            }
            // The set bits in mask0 tell the constructor which arguments to ignore, and the
            // trailing null fills the marker slot.
            Object newInstance = constructor.newInstance(new Object[]{busId, planStartTime, planNo, busNo, planEndTime, Integer.valueOf(mask0), null});
            return (PlanTime) newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, PlanTime planTime) throws IOException {
        // A null object is rejected rather than written as JSON null; callers that need that must
        // use the nullSafe() wrapper.
        if (planTime != null) {
            jsonWriter.beginObject();
            // These key names must stay equal to the options list so that the written JSON reads
            // back through fromJson.
            jsonWriter.name("busId");
            this.nullableStringAdapter.toJson(jsonWriter, planTime.getBusId());
            jsonWriter.name("planStartTime");
            this.nullableStringAdapter.toJson(jsonWriter, planTime.getPlanStartTime());
            jsonWriter.name("planNo");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(planTime.getPlanNo()));
            jsonWriter.name("busNo");
            this.nullableStringAdapter.toJson(jsonWriter, planTime.getBusNo());
            jsonWriter.name("planEndTime");
            this.nullableStringAdapter.toJson(jsonWriter, planTime.getPlanEndTime());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
