/*
 * Converts FavoriteLinesRealTimeDataRequest to and from a JSON object with eighteen keys. fromJson
 * reads the keys in any order into locals, builds the object through its constructor from
 * favorites and cityCode, and then assigns each other property only if its key appeared, so absent
 * keys keep the class's own defaults. toJson writes every key back in the fixed order of options.
 * The per-type adapters are fetched from the supplied Moshi once, when this adapter is created,
 * and are reused on every call.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FavoriteLinesRealTimeDataRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteLinesRealTimeDataRequest>() {
    /**
     * The order here fixes the indices that selectName returns: index 0 is favorites and index 17
     * is xiaomaAppId, matching the when branches in fromJson, so reordering one without the other
     * pairs keys with the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("favorites", "cityCode", "appKey",
        "channelId", "channelName", "deviceId", "deviceType", "loginAccountId",
        "loginName", "loginToken", "phoneManufacturer", "phoneModel",
        "phoneVersion", "pushToken", "timeRequest", "versionCode", "versionName",
        "xiaomaAppId")

    private val nullableListOfFavoriteLineAdapter: JsonAdapter<List<FavoriteLine>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            FavoriteLine::class.java), emptySet(), "favorites")

    /**
     * Used only for cityCode, which is non-nullable; fromJson still rejects a null result from it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "cityCode")

    /**
     * Shared by all thirteen nullable String keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "appKey")

    /**
     * Uses the boxed Integer type so that a JSON null can be read as null; it serves both
     * channelId and deviceType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "channelId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "timeRequest")

    @Volatile
    private var constructorRef: Constructor<FavoriteLinesRealTimeDataRequest>? =
        null

    /**
     * 54 is only the builder's starting capacity; the result is always
     * GeneratedJsonAdapter(FavoriteLinesRealTimeDataRequest).
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("FavoriteLinesRealTimeDataRequest")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): FavoriteLinesRealTimeDataRequest {
        // Each value is held in a local so the object is built only after the whole JSON object
        // has been read; a repeated key overwrites its earlier value.
        var favorites: List<FavoriteLine>? = null
        var cityCode: String? = null
        var appKey: String? = null
        var channelId: Int? = null
        var channelName: String? = null
        var deviceId: String? = null
        var deviceType: Int? = null
        var loginAccountId: String? = null
        var loginName: String? = null
        var loginToken: String? = null
        var phoneManufacturer: String? = null
        var phoneModel: String? = null
        var phoneVersion: String? = null
        var pushToken: String? = null
        var timeRequest: Long? = null
        var versionCode: String? = null
        var versionName: String? = null
        var xiaomaAppId: String? = null
        // Cleared bits of mask0 mark constructor parameters that were read;
        // non-zero mask1..mask16 mark properties that are set after construction.
        var mask0 = -1
        // A non-zero maskN records only that its key was present, not that its value was non-null,
        // so an explicit JSON null still overwrites the property's default later.
        var mask1 = 0
        var mask2 = 0
        var mask3 = 0
        var mask4 = 0
        var mask5 = 0
        var mask6 = 0
        var mask7 = 0
        var mask8 = 0
        var mask9 = 0
        var mask10 = 0
        var mask11 = 0
        var mask12 = 0
        var mask13 = 0
        var mask14 = 0
        var mask15 = 0
        var mask16 = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes both the name and the value of an unrecognised key, so such keys
                    // are ignored instead of causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    favorites = nullableListOfFavoriteLineAdapter.fromJson(reader)
                    // Bit 0 is cleared even when favorites is null, so a JSON null is passed to
                    // the constructor in place of its default.
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    cityCode = stringAdapter.fromJson(reader)
                    // Once its key is present, cityCode must not be null; an explicit null throws
                    // the exception that Util.unexpectedNull builds, which names cityCode.
                    if (cityCode == null) {
                        throw Util.unexpectedNull("cityCode",
                            "cityCode", reader)
                    }
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    appKey = nullableStringAdapter.fromJson(reader)
                    // 0xFFFFFFFF.toInt() is -1, with all bits set; any non-zero value would work,
                    // because the code below only tests mask1 != 0.
                    mask1 = 0xFFFFFFFF.toInt()
                }
                3 -> {
                    channelId = nullableIntAdapter.fromJson(reader)
                    mask2 = 0xFFFFFFFF.toInt()
                }
                4 -> {
                    channelName = nullableStringAdapter.fromJson(reader)
                    mask3 = 0xFFFFFFFF.toInt()
                }
                5 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    mask4 = 0xFFFFFFFF.toInt()
                }
                6 -> {
                    deviceType = nullableIntAdapter.fromJson(reader)
                    mask5 = 0xFFFFFFFF.toInt()
                }
                7 -> {
                    loginAccountId = nullableStringAdapter.fromJson(reader)
                    mask6 = 0xFFFFFFFF.toInt()
                }
                8 -> {
                    loginName = nullableStringAdapter.fromJson(reader)
                    mask7 = 0xFFFFFFFF.toInt()
                }
                9 -> {
                    loginToken = nullableStringAdapter.fromJson(reader)
                    mask8 = 0xFFFFFFFF.toInt()
                }
                10 -> {
                    phoneManufacturer = nullableStringAdapter.fromJson(reader)
                    mask9 = 0xFFFFFFFF.toInt()
                }
                11 -> {
                    phoneModel = nullableStringAdapter.fromJson(reader)
                    mask10 = 0xFFFFFFFF.toInt()
                }
                12 -> {
                    phoneVersion = nullableStringAdapter.fromJson(reader)
                    mask11 = 0xFFFFFFFF.toInt()
                }
                13 -> {
                    pushToken = nullableStringAdapter.fromJson(reader)
                    mask12 = 0xFFFFFFFF.toInt()
                }
                14 -> {
                    timeRequest = nullableLongAdapter.fromJson(reader)
                    mask13 = 0xFFFFFFFF.toInt()
                }
                15 -> {
                    versionCode = nullableStringAdapter.fromJson(reader)
                    mask14 = 0xFFFFFFFF.toInt()
                }
                16 -> {
                    versionName = nullableStringAdapter.fromJson(reader)
                    mask15 = 0xFFFFFFFF.toInt()
                }
                17 -> {
                    xiaomaAppId = nullableStringAdapter.fromJson(reader)
                    mask16 = 0xFFFFFFFF.toInt()
                }
            }
        }
        reader.endObject()
        // Both parameters were read exactly when mask0 equals ~3, with bits 0 and 1 cleared, so
        // the primary constructor is called directly. Example: if only cityCode is present, mask0
        // = -1 and ~2, which differs from ~3 by having bit 0 still set, so the else branch runs.
        val result = if (mask0 == (1 or (1 shl 1)).inv()) {
            FavoriteLinesRealTimeDataRequest(
                favorites = favorites,
                cityCode = cityCode!!
            )
        } else {
            // Falls back to Kotlin's default-arguments constructor, whose parameters are (List,
            // String, int mask, marker); each set bit in mask0 makes it use that parameter's
            // declared default, so favorites missing from the JSON gets its declared default
            // rather than null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FavoriteLinesRealTimeDataRequest>? =
                this.constructorRef ?:
                    FavoriteLinesRealTimeDataRequest::class.java.getDeclaredConstructor(
                        List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker parameter, which exists only to give this
            // constructor a distinct signature.
            localConstructor!!.newInstance(
                favorites,
                cityCode,
                mask0,
                null
            )
        }
        // These properties must be mutable vars. Because they are assigned after construction, a
        // value from the JSON, null included, replaces whatever the constructor set.
        if ((mask1) != 0) {
            result.appKey = appKey
        }
        if ((mask2) != 0) {
            result.channelId = channelId
        }
        if ((mask3) != 0) {
            result.channelName = channelName
        }
        if ((mask4) != 0) {
            result.deviceId = deviceId
        }
        if ((mask5) != 0) {
            result.deviceType = deviceType
        }
        if ((mask6) != 0) {
            result.loginAccountId = loginAccountId
        }
        if ((mask7) != 0) {
            result.loginName = loginName
        }
        if ((mask8) != 0) {
            result.loginToken = loginToken
        }
        if ((mask9) != 0) {
            result.phoneManufacturer = phoneManufacturer
        }
        if ((mask10) != 0) {
            result.phoneModel = phoneModel
        }
        if ((mask11) != 0) {
            result.phoneVersion = phoneVersion
        }
        if ((mask12) != 0) {
            result.pushToken = pushToken
        }
        if ((mask13) != 0) {
            result.timeRequest = timeRequest
        }
        if ((mask14) != 0) {
            result.versionCode = versionCode
        }
        if ((mask15) != 0) {
            result.versionName = versionName
        }
        if ((mask16) != 0) {
            result.xiaomaAppId = xiaomaAppId
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteLinesRealTimeDataRequest?) {
        // A null root value is rejected; wrapping this adapter with nullSafe() makes it write a
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those whose value is null; whether a null entry actually
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("favorites")
        this.nullableListOfFavoriteLineAdapter.toJson(writer, value_.favorites)
        writer.name("cityCode")
        this.stringAdapter.toJson(writer, value_.cityCode)
        writer.name("appKey")
        this.nullableStringAdapter.toJson(writer, value_.appKey)
        writer.name("channelId")
        this.nullableIntAdapter.toJson(writer, value_.channelId)
        writer.name("channelName")
        this.nullableStringAdapter.toJson(writer, value_.channelName)
        writer.name("deviceId")
        this.nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("deviceType")
        this.nullableIntAdapter.toJson(writer, value_.deviceType)
        writer.name("loginAccountId")
        this.nullableStringAdapter.toJson(writer, value_.loginAccountId)
        writer.name("loginName")
        this.nullableStringAdapter.toJson(writer, value_.loginName)
        writer.name("loginToken")
        this.nullableStringAdapter.toJson(writer, value_.loginToken)
        writer.name("phoneManufacturer")
        this.nullableStringAdapter.toJson(writer, value_.phoneManufacturer)
        writer.name("phoneModel")
        this.nullableStringAdapter.toJson(writer, value_.phoneModel)
        writer.name("phoneVersion")
        this.nullableStringAdapter.toJson(writer, value_.phoneVersion)
        writer.name("pushToken")
        this.nullableStringAdapter.toJson(writer, value_.pushToken)
        writer.name("timeRequest")
        this.nullableLongAdapter.toJson(writer, value_.timeRequest)
        writer.name("versionCode")
        this.nullableStringAdapter.toJson(writer, value_.versionCode)
        writer.name("versionName")
        this.nullableStringAdapter.toJson(writer, value_.versionName)
        writer.name("xiaomaAppId")
        this.nullableStringAdapter.toJson(writer, value_.xiaomaAppId)
        writer.endObject()
    }
}
