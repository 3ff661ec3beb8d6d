/*
 * Converts CommonlyAddress objects to and from JSON through Moshi, using 25 JSON names for its
 * properties. The constructor resolves one Options table and four delegate adapters from the given
 * Moshi instance, and fromJson and toJson then share them. Reading stores each value in a local
 * variable. It builds the object from the first nine values, either directly when all nine keys
 * appeared or through Kotlin's synthetic default-argument constructor with a bit mask. It then
 * applies the other sixteen values through setters, but only for keys that appeared. Writing emits
 * all 25 names in one fixed order.
 */
package com.fenvolin.ralnoto.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CommonlyAddressJsonAdapter extends JsonAdapter<CommonlyAddress> {
    /**
     * Delegate for id, looked up with the primitive int type rather than the boxed Integer class.
     */
    private final JsonAdapter<Integer> intAdapter;
    /**
     * Precomputed name table; selectName returns a key's position in it, and the switch in
     * fromJson depends on those positions.
     */
    private final JsonReader.Options options;
    /**
     * Delegate for the boxed Integer properties channelId and deviceType, whose values may be
     * null.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Reflective handle on the default-argument constructor, looked up the first time it is needed
     * and reused afterwards; it is volatile so that a handle stored by one thread is visible to
     * others.
     */
    private volatile Constructor<CommonlyAddress> constructorRef;

    public CommonlyAddressJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // A name's position here is its case number in fromJson (id is 0, the last name is 24).
        // The first nine positions are also the bit numbers in the constructor mask, so reordering
        // or inserting a name means changing both the switch and the mask constants.
        JsonReader.Options options = JsonReader.Options.of("id", "locationName", "longitudeInfo", "latitudeInfo", "cityName", "cityCode", "locationDetail", "labelText", "topStatus", "appKey", "channelId", "channelName", "deviceId", "deviceType", "loginAccountId", "loginName", "loginToken", "phoneManufacturer", "phoneModel", "phoneVersion", "pushToken", "timeRequest", "versionCode", "versionName", "xiaomaAppId");

        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
            this.options = options;
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "id");

        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
            this.intAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "locationName");

        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
            this.nullableStringAdapter = adapter2;
        // One instance serves both channelId and deviceType; the name passed here is only the
        // first property that uses it.
        JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.class, SetsKt.emptySet(), "channelId");

        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
            this.nullableIntAdapter = adapter3;
        // Used only for timeRequest.
        JsonAdapter<Long> adapter4 = moshi.adapter(Long.class, SetsKt.emptySet(), "timeRequest");

        Intrinsics.checkNotNullExpressionValue(adapter4, "adapter(...)");
            this.nullableLongAdapter = adapter4;
    }

    /**
     * Reads one JSON object and returns a new CommonlyAddress. Keys may come in any order, and a
     * key that repeats overwrites its earlier value. Any exception, including an IOException from
     * the reader, leaves through rethrow as the same object, which is why no throws clause is
     * declared.
     */
    @Override
    public CommonlyAddress fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Placeholder only: if "id" never appears, bit 0 of mask stays set and the constructor
            // substitutes its own default for this 0.
            Integer id = 0;
            reader.beginObject();
            // All 32 bits start set, and reading constructor parameter n clears bit n. Any bit
            // still set among the low nine marks a parameter whose default the constructor must
            // supply.
            int mask = -1;
            // Flags for the sixteen properties that are set only through setters. A value of 1
            // means the key was present, even with a null value, so its setter must run after
            // construction.
            int appKeySet = 0;
            int channelIdSet = 0;
            int channelNameSet = 0;
            int deviceIdSet = 0;
            int deviceTypeSet = 0;
            int loginAccountIdSet = 0;
            int loginNameSet = 0;
            int loginTokenSet = 0;
            int phoneManufacturerSet = 0;
            int phoneModelSet = 0;
            int phoneVersionSet = 0;
            int pushTokenSet = 0;
            int timeRequestSet = 0;
            int versionCodeSet = 0;
            int versionNameSet = 0;
            int xiaomaAppIdSet = 0;
            Integer channelId = null;
            String locationName = null;
            String longitudeInfo = null;
            String latitudeInfo = null;
            String cityName = null;
            String cityCode = null;
            String locationDetail = null;
            String labelText = null;
            String topStatus = null;
            String appKey = null;
            String channelName = null;
            String deviceId = null;
            Integer deviceType = null;
            String loginAccountId = null;
            String loginName = null;
            String loginToken = null;
            String phoneManufacturer = null;
            String phoneModel = null;
            String phoneVersion = null;
            String pushToken = null;
            Long timeRequest = null;
            String versionCode = null;
            String versionName = null;
            String xiaomaAppId = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1: {
                        // Unknown names are skipped together with their values, so extra fields in
                        // the input do not fail the parse.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    }
                    case 0: {
                        // A null result is rejected because id is a primitive int; the error names
                        // the field and includes the reader's path.
                        id = this.intAdapter.fromJson(reader);
                        if (id == null) {
                            final JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                        // Clears bit 0 for id. Each later case clears the next bit: 0xFFFFFFFD is
                        // bit 1, 0xFFFFFFFB is bit 2, and so on up to 0xFFFFFEFF, bit 8, for
                        // topStatus.
                        mask &= 0xFFFFFFFE;
                        continue;
                    }
                    case 1: {
                        // An explicit JSON null still clears the bit, so the constructor receives
                        // null instead of using its default.
                        locationName = this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFFFFD;
                        continue;
                    }
                    case 2: {
                        longitudeInfo = this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFFFFB;
                        continue;
                    }
                    case 3: {
                        latitudeInfo = this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFFFF7;
                        continue;
                    }
                    case 4: {
                        cityName = this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFFFEF;
                        continue;
                    }
                    case 5: {
                        cityCode = this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFFFDF;
                        continue;
                    }
                    case 6: {
                        locationDetail = this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFFFBF;
                        continue;
                    }
                    case 7: {
                        labelText = this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFFF7F;
                        continue;
                    }
                    case 8: {
                        topStatus = this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFFEFF;
                        continue;
                    }
                    case 9: {
                        appKey = this.nullableStringAdapter.fromJson(reader);
                        // From here on the properties are not constructor parameters. Each value
                        // is only recorded, and a flag is raised for the setter calls after
                        // construction.
                        appKeySet = 1;
                        continue;
                    }
                    case 10: {
                        channelId = this.nullableIntAdapter.fromJson(reader);
                        channelIdSet = 1;
                        continue;
                    }
                    case 11: {
                        channelName = this.nullableStringAdapter.fromJson(reader);
                        channelNameSet = 1;
                        continue;
                    }
                    case 12: {
                        deviceId = this.nullableStringAdapter.fromJson(reader);
                        deviceIdSet = 1;
                        continue;
                    }
                    case 13: {
                        deviceType = this.nullableIntAdapter.fromJson(reader);
                        deviceTypeSet = 1;
                        continue;
                    }
                    case 14: {
                        loginAccountId = this.nullableStringAdapter.fromJson(reader);
                        loginAccountIdSet = 1;
                        continue;
                    }
                    case 15: {
                        loginName = this.nullableStringAdapter.fromJson(reader);
                        loginNameSet = 1;
                        continue;
                    }
                    case 16: {
                        loginToken = this.nullableStringAdapter.fromJson(reader);
                        loginTokenSet = 1;
                        continue;
                    }
                    case 17: {
                        phoneManufacturer = this.nullableStringAdapter.fromJson(reader);
                        phoneManufacturerSet = 1;
                        continue;
                    }
                    case 18: {
                        phoneModel = this.nullableStringAdapter.fromJson(reader);
                        phoneModelSet = 1;
                        continue;
                    }
                    case 19: {
                        phoneVersion = this.nullableStringAdapter.fromJson(reader);
                        phoneVersionSet = 1;
                        continue;
                    }
                    case 20: {
                        pushToken = this.nullableStringAdapter.fromJson(reader);
                        pushTokenSet = 1;
                        continue;
                    }
                    case 21: {
                        timeRequest = this.nullableLongAdapter.fromJson(reader);
                        timeRequestSet = 1;
                        continue;
                    }
                    case 22: {
                        versionCode = this.nullableStringAdapter.fromJson(reader);
                        versionCodeSet = 1;
                        continue;
                    }
                    case 23: {
                        versionName = this.nullableStringAdapter.fromJson(reader);
                        versionNameSet = 1;
                        continue;
                    }
                    case 24: {
                        xiaomaAppId = this.nullableStringAdapter.fromJson(reader);
                        xiaomaAppIdSet = 1;
                        continue;
                    }
                }
            }
            reader.endObject();

            final CommonlyAddress commonlyAddress;
            // -512 is 0xFFFFFE00, with the low nine bits all cleared, so every constructor key
            // appeared and the plain constructor can be called. For example, if only id and
            // locationName are present, mask is -1 & ~1 & ~2 = -4, so the reflective path runs and
            // parameters 2 to 8 take their defaults.
            if (mask == -512) {
                commonlyAddress = new CommonlyAddress(id, locationName, longitudeInfo, latitudeInfo, cityName, cityCode, locationDetail, labelText, topStatus);
            }
            else {
                Constructor<CommonlyAddress> constructorRef;
                // The lookup happens only on the first call that has a missing constructor key;
                // later calls reuse the stored handle.
                if ((constructorRef = this.constructorRef) == null) {
                    final Class<CommonlyAddress> type = CommonlyAddress.class;
                    // The nine property types come first, then the int mask, then the marker type
                    // that tells the synthetic default-argument constructor apart from the public
                    // one.
                    final Class<?>[] parameterTypes = new Class[11];
                    parameterTypes[0] = Integer.TYPE;
                    parameterTypes[1] = String.class;
                    parameterTypes[2] = String.class;
                    parameterTypes[3] = String.class;
                    parameterTypes[4] = String.class;
                    parameterTypes[5] = String.class;
                    parameterTypes[6] = String.class;
                    parameterTypes[7] = String.class;
                    parameterTypes[8] = String.class;
                    parameterTypes[9] = Integer.TYPE;
                    parameterTypes[10] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                    constructorRef = type.getDeclaredConstructor(parameterTypes);

                    Intrinsics.checkNotNullExpressionValue(constructorRef, "also(...)");
                    this.constructorRef = constructorRef;
                }
                // The mask is passed as it stands, with its upper bits still set, and the trailing
                // null fills the marker parameter.
                final Object instance = constructorRef.newInstance(id, locationName, longitudeInfo, latitudeInfo, cityName, cityCode, locationDetail, labelText, topStatus, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                commonlyAddress = (CommonlyAddress) instance;
            }
            // Setters run only for keys that were present. An absent key leaves whatever value the
            // object holds after construction, while a key present with null overwrites that value
            // with null.
            if (appKeySet != 0) {
                commonlyAddress.setAppKey(appKey);
            }
            if (channelIdSet != 0) {
                commonlyAddress.setChannelId(channelId);
            }
            if (channelNameSet != 0) {
                commonlyAddress.setChannelName(channelName);
            }
            if (deviceIdSet != 0) {
                commonlyAddress.setDeviceId(deviceId);
            }
            if (deviceTypeSet != 0) {
                commonlyAddress.setDeviceType(deviceType);
            }
            if (loginAccountIdSet != 0) {
                commonlyAddress.setLoginAccountId(loginAccountId);
            }
            if (loginNameSet != 0) {
                commonlyAddress.setLoginName(loginName);
            }
            if (loginTokenSet != 0) {
                commonlyAddress.setLoginToken(loginToken);
            }
            if (phoneManufacturerSet != 0) {
                commonlyAddress.setPhoneManufacturer(phoneManufacturer);
            }
            if (phoneModelSet != 0) {
                commonlyAddress.setPhoneModel(phoneModel);
            }
            if (phoneVersionSet != 0) {
                commonlyAddress.setPhoneVersion(phoneVersion);
            }
            if (pushTokenSet != 0) {
                commonlyAddress.setPushToken(pushToken);
            }
            if (timeRequestSet != 0) {
                commonlyAddress.setTimeRequest(timeRequest);
            }
            if (versionCodeSet != 0) {
                commonlyAddress.setVersionCode(versionCode);
            }
            if (versionNameSet != 0) {
                commonlyAddress.setVersionName(versionName);
            }
            if (xiaomaAppIdSet != 0) {
                commonlyAddress.setXiaomaAppId(xiaomaAppId);
            }
            return commonlyAddress;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Writes every property under its JSON name, in the order of the options table, including
     * properties that are null; whether null pairs reach the output depends on the writer's
     * serializeNulls setting.
     */
    @Override
    public void toJson(JsonWriter writer, CommonlyAddress value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null CommonlyAddress is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        // The getter returns a primitive, which is boxed here because the delegate is typed
        // JsonAdapter<Integer>.
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getId()));
        writer.name("locationName");
        this.nullableStringAdapter.toJson(writer, value_.getLocationName());
        writer.name("longitudeInfo");
        this.nullableStringAdapter.toJson(writer, value_.getLongitudeInfo());
        writer.name("latitudeInfo");
        this.nullableStringAdapter.toJson(writer, value_.getLatitudeInfo());
        writer.name("cityName");
        this.nullableStringAdapter.toJson(writer, value_.getCityName());
        writer.name("cityCode");
        this.nullableStringAdapter.toJson(writer, value_.getCityCode());
        writer.name("locationDetail");
        this.nullableStringAdapter.toJson(writer, value_.getLocationDetail());
        writer.name("labelText");
        this.nullableStringAdapter.toJson(writer, value_.getLabelText());
        writer.name("topStatus");
        this.nullableStringAdapter.toJson(writer, value_.getTopStatus());
        writer.name("appKey");
        this.nullableStringAdapter.toJson(writer, value_.getAppKey());
        writer.name("channelId");
        this.nullableIntAdapter.toJson(writer, value_.getChannelId());
        writer.name("channelName");
        this.nullableStringAdapter.toJson(writer, value_.getChannelName());
        writer.name("deviceId");
        this.nullableStringAdapter.toJson(writer, value_.getDeviceId());
        writer.name("deviceType");
        this.nullableIntAdapter.toJson(writer, value_.getDeviceType());
        writer.name("loginAccountId");
        this.nullableStringAdapter.toJson(writer, value_.getLoginAccountId());
        writer.name("loginName");
        this.nullableStringAdapter.toJson(writer, value_.getLoginName());
        writer.name("loginToken");
        this.nullableStringAdapter.toJson(writer, value_.getLoginToken());
        writer.name("phoneManufacturer");
        this.nullableStringAdapter.toJson(writer, value_.getPhoneManufacturer());
        writer.name("phoneModel");
        this.nullableStringAdapter.toJson(writer, value_.getPhoneModel());
        writer.name("phoneVersion");
        this.nullableStringAdapter.toJson(writer, value_.getPhoneVersion());
        writer.name("pushToken");
        this.nullableStringAdapter.toJson(writer, value_.getPushToken());
        writer.name("timeRequest");
        this.nullableLongAdapter.toJson(writer, value_.getTimeRequest());
        writer.name("versionCode");
        this.nullableStringAdapter.toJson(writer, value_.getVersionCode());
        writer.name("versionName");
        this.nullableStringAdapter.toJson(writer, value_.getVersionName());
        writer.name("xiaomaAppId");
        this.nullableStringAdapter.toJson(writer, value_.getXiaomaAppId());
        writer.endObject();
    }

    /**
     * Names the handled type. The capacity 37 is the exact length of the result: 21 characters of
     * prefix, 15 for the class name and 1 for the closing parenthesis.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(");
        sb.append("CommonlyAddress");
        sb.append(')');
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // without wrapping; the RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
