/*
 * Converts ConfigBlock objects to and from JSON objects through Moshi. The constructor looks up
 * one adapter per value type once, and both directions reuse it. Reading takes the object's names
 * in any order and matches each against a fixed table of 35 names whose positions are the switch
 * cases. Each field seen clears one bit in one of two int masks. When all 35 were seen the public
 * constructor is called directly; otherwise a mask-taking constructor is found by reflection,
 * cached and invoked. Writing emits all 35 names in table order from the object's getters.
 */
package com.fenvolin.common.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;

public final class ConfigBlockJsonAdapter extends JsonAdapter<ConfigBlock> {
    /**
     * Name table for selectName. The position of each name is its case number in fromJson and its
     * mask bit, so reordering, inserting or removing a name means renumbering the cases, the mask
     * constants and the constructor arguments to match.
     */
    private final JsonReader.Options options;
    /**
     * One String adapter serves every string field in both directions; the Integer, Long and
     * Boolean adapters below are likewise shared by all fields of their type.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<Long> nullableLongAdapter;
    /**
     * Adapter for primitive int, used only for jumpType, isNeedLogin and needVersion. fromJson
     * rejects a null result from it, while the boxed Integer adapter above lets null through to
     * the field.
     */
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    /**
     * Cached reflective constructor for objects with missing names. It starts null and is filled
     * on first need. It is volatile so a reference stored by one thread is seen by others. Two
     * threads meeting it null at once may both look it up, each storing an equivalent Constructor.
     */
    private volatile Constructor<ConfigBlock> constructorRef;

    public ConfigBlockJsonAdapter(Moshi moshi) {
        // Index 33 is the JSON name interval_hour, which fills the intervalHour argument; every
        // other JSON name here is identical to its argument's name.
        JsonReader.Options of = JsonReader.Options.of("code", "examState", "releaseId", "programTypeId", "indexNumer", "id", "readCount", "shareFlag", "bannerImageUrl", "detailUrl", "title", "description", "createTime", "updateTime", "jumpType", "isNeedLogin", "needVersion", "onlineTime", "overdueTime", "activetyId", "activityType", "fileType", "frequency", "articleSource", "articleAuthor", "shareTitle", "shareSubtitle", "shareImage", "shareUrl", "popStatus", "busQueryFlag", "pointFlag", "remark", "interval_hour", "articleTypeName");
        this.options = of;
        // Each adapter is requested with no qualifier annotations and is then reused for every
        // field of its type, not only the field named in the call.
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "code");
        this.nullableStringAdapter = stringAdapter;
        JsonAdapter<Integer> integerAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "programTypeId");
        this.nullableIntAdapter = integerAdapter;
        JsonAdapter<Long> longAdapter = moshi.adapter(Long.class, SetsKt.emptySet(), "createTime");
        this.nullableLongAdapter = longAdapter;
        // Integer.TYPE asks for the primitive int adapter, which is a separate adapter from the
        // nullable Integer one above.
        JsonAdapter<Integer> primitiveIntAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "jumpType");
        this.intAdapter = primitiveIntAdapter;
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "busQueryFlag");
        this.nullableBooleanAdapter = booleanAdapter;
    }

    @Override
    public String toString() {
        // Capacity 33 is the exact result length: 21 characters of prefix, 11 of the class name
        // and 1 closing parenthesis.
        StringBuilder append = new StringBuilder(33).append("GeneratedJsonAdapter(");
        StringBuilder sb = append.append("ConfigBlock");
        StringBuilder closed = sb.append(')');
        String string = closed.toString();
        return string;
    }

    /**
     * Reads one JSON object into a ConfigBlock. Names may come in any order and unknown names are
     * skipped with their values. A repeated name overwrites the earlier value and clears the same
     * bit again, so the last occurrence wins.
     */
    @Override
    public ConfigBlock fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            // The three primitive-int fields start at 0 instead of null, so a boxed value always
            // exists to pass to the reflective constructor even when the name never appears; in
            // that case their bit stays set in mask0.
            Integer jumpType = 0;
            Integer isNeedLogin = 0;
            Integer needVersion = 0;
            String code = null;
            String examState = null;
            String releaseId = null;
            Integer programTypeId = null;
            Integer indexNumer = null;
            Integer id = null;
            Integer readCount = null;
            Integer shareFlag = null;
            String bannerImageUrl = null;
            String detailUrl = null;
            String title = null;
            String description = null;
            Long createTime = null;
            Long updateTime = null;
            String onlineTime = null;
            String overdueTime = null;
            Integer fileType = null;
            Integer frequency = null;
            String activetyId = null;
            String activityType = null;
            String articleSource = null;
            String articleAuthor = null;
            String shareTitle = null;
            String shareSubtitle = null;
            String shareImage = null;
            String shareUrl = null;
            Integer popStatus = null;
            Boolean busQueryFlag = null;
            Boolean pointFlag = null;
            String remark = null;
            Integer intervalHour = null;
            String articleTypeName = null;
            // Each mask starts with every bit set. Bit n of mask0 stands for case n (0 to 31) and
            // bit n of mask1 for case 32 + n. A bit is cleared once its name has been read, even
            // when the value read was null.
            int mask0 = -1;
            int mask1 = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Name not in the table: skip both the name and its whole value, nested
                    // objects and arrays included, so the reader stays positioned at the next
                    // name.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        code = this.nullableStringAdapter.fromJson(reader);
                        // -2 is every bit but bit 0, so this clears bit 0. Each later case ANDs
                        // with the complement of its own power of two; for example, case 14 uses
                        // -16385, which is ~16384, or ~(1 << 14).
                        mask0 &= -2;
                        break;
                    case 1:
                        examState = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -3;
                        break;
                    case 2:
                        releaseId = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -5;
                        break;
                    case 3:
                        programTypeId = this.nullableIntAdapter.fromJson(reader);
                        mask0 &= -9;
                        break;
                    case 4:
                        indexNumer = this.nullableIntAdapter.fromJson(reader);
                        mask0 &= -17;
                        break;
                    case 5:
                        id = this.nullableIntAdapter.fromJson(reader);
                        mask0 &= -33;
                        break;
                    case 6:
                        readCount = this.nullableIntAdapter.fromJson(reader);
                        mask0 &= -65;
                        break;
                    case 7:
                        shareFlag = this.nullableIntAdapter.fromJson(reader);
                        mask0 &= -129;
                        break;
                    case 8:
                        bannerImageUrl = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -257;
                        break;
                    case 9:
                        detailUrl = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -513;
                        break;
                    case 10:
                        title = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -1025;
                        break;
                    case 11:
                        description = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -2049;
                        break;
                    case 12:
                        createTime = this.nullableLongAdapter.fromJson(reader);
                        mask0 &= -4097;
                        break;
                    case 13:
                        updateTime = this.nullableLongAdapter.fromJson(reader);
                        mask0 &= -8193;
                        break;
                    case 14:
                        jumpType = this.intAdapter.fromJson(reader);
                        // A JSON null for a primitive field is rejected with a JsonDataException
                        // naming the field and the reader's current path, rather than silently
                        // becoming 0.
                        if (jumpType != null) {
                            mask0 &= -16385;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("jumpType", "jumpType", reader);
                            throw unexpectedNull;
                        }
                    case 15:
                        isNeedLogin = this.intAdapter.fromJson(reader);
                        if (isNeedLogin != null) {
                            mask0 &= -32769;
                            break;
                        } else {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("isNeedLogin", "isNeedLogin", reader);
                            throw unexpectedNull2;
                        }
                    case 16:
                        needVersion = this.intAdapter.fromJson(reader);
                        if (needVersion != null) {
                            mask0 &= -65537;
                            break;
                        } else {
                            JsonDataException unexpectedNull3 = Util.unexpectedNull("needVersion", "needVersion", reader);
                            throw unexpectedNull3;
                        }
                    case 17:
                        onlineTime = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -131073;
                        break;
                    case 18:
                        overdueTime = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -262145;
                        break;
                    case 19:
                        activetyId = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -524289;
                        break;
                    case 20:
                        activityType = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -1048577;
                        break;
                    case 21:
                        fileType = this.nullableIntAdapter.fromJson(reader);
                        mask0 &= -2097153;
                        break;
                    case 22:
                        frequency = this.nullableIntAdapter.fromJson(reader);
                        mask0 &= -4194305;
                        break;
                    case 23:
                        articleSource = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -8388609;
                        break;
                    case 24:
                        articleAuthor = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -16777217;
                        break;
                    case 25:
                        shareTitle = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -33554433;
                        break;
                    case 26:
                        shareSubtitle = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -67108865;
                        break;
                    case 27:
                        shareImage = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -134217729;
                        break;
                    case 28:
                        shareUrl = this.nullableStringAdapter.fromJson(reader);
                        mask0 &= -268435457;
                        break;
                    case 29:
                        popStatus = this.nullableIntAdapter.fromJson(reader);
                        mask0 &= -536870913;
                        break;
                    case 30:
                        busQueryFlag = this.nullableBooleanAdapter.fromJson(reader);
                        mask0 &= -1073741825;
                        break;
                    case 31:
                        pointFlag = this.nullableBooleanAdapter.fromJson(reader);
                        // Bit 31 is the sign bit, so it is cleared with Integer.MAX_VALUE, the
                        // value that has every bit set except bit 31.
                        mask0 &= Integer.MAX_VALUE;
                        break;
                    case 32:
                        remark = this.nullableStringAdapter.fromJson(reader);
                        // Cases 32 to 34 no longer fit in the 32 bits of mask0, so they use bits 0
                        // to 2 of mask1.
                        mask1 &= -2;
                        break;
                    case 33:
                        intervalHour = this.nullableIntAdapter.fromJson(reader);
                        mask1 &= -3;
                        break;
                    case 34:
                        articleTypeName = this.nullableStringAdapter.fromJson(reader);
                        mask1 &= -5;
                        break;
                }
            }
            reader.endObject();
            // All 35 names seen means mask0 is 0 and mask1 has lost only its low three bits: -1 &
            // -2 & -3 & -5 is -8. For example, JSON holding only code and title leaves mask0 = ~(1
            // | 1024) = -1026 and mask1 = -1, so the reflective path below runs.
            if (mask0 == 0 && mask1 == -8) {
                // Unboxing the three primitive fields cannot throw here: they started at 0 and any
                // null read for them was rejected above.
                return new ConfigBlock(code, examState, releaseId, programTypeId, indexNumer, id, readCount, shareFlag, bannerImageUrl, detailUrl, title, description, createTime, updateTime, jumpType.intValue(), isNeedLogin.intValue(), needVersion.intValue(), onlineTime, overdueTime, activetyId, activityType, fileType, frequency, articleSource, articleAuthor, shareTitle, shareSubtitle, shareImage, shareUrl, popStatus, busQueryFlag, pointFlag, remark, intervalHour, articleTypeName);
            }
            // Path for missing names. The cached constructor is reused if present; otherwise it is
            // looked up once and stored for later calls.
            Constructor<ConfigBlock> constructor = this.constructorRef;
            if (constructor == null) {
                Class<ConfigBlock> blockClass = ConfigBlock.class;
                Class<String> stringClass = String.class;
                Class<Integer> integerClass = Integer.class;
                Class intClass = Integer.TYPE;
                // The parameter types are the 35 field types in table order, then two int masks,
                // then Moshi's default-constructor marker class. This list must stay in step with
                // the argument list passed to newInstance below.
                Constructor<ConfigBlock> declaredConstructor = blockClass.getDeclaredConstructor(stringClass, stringClass, stringClass, integerClass, integerClass, integerClass, integerClass, integerClass, stringClass, stringClass, stringClass, stringClass, Long.class, Long.class, intClass, intClass, intClass, stringClass, stringClass, stringClass, stringClass, integerClass, integerClass, stringClass, stringClass, stringClass, stringClass, stringClass, stringClass, integerClass, Boolean.class, Boolean.class, stringClass, integerClass, stringClass, intClass, intClass, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                constructor = declaredConstructor;
            }
            // The masks are boxed and passed after the field values, with null for the marker
            // parameter. The bits still set are exactly the fields absent from the JSON, so the
            // constructor knows which passed values were never read.
            ConfigBlock newInstance = constructor.newInstance(code, examState, releaseId, programTypeId, indexNumer, id, readCount, shareFlag, bannerImageUrl, detailUrl, title, description, createTime, updateTime, jumpType, isNeedLogin, needVersion, onlineTime, overdueTime, activetyId, activityType, fileType, frequency, articleSource, articleAuthor, shareTitle, shareSubtitle, shareImage, shareUrl, popStatus, busQueryFlag, pointFlag, remark, intervalHour, articleTypeName, Integer.valueOf(mask0), Integer.valueOf(mask1), null);
            return newInstance;
        } catch (Throwable thrown) {
            // Any failure is rethrown as the same object rather than wrapped again. This covers
            // IOException from the reader, JsonDataException, and reflection errors, where an
            // exception from the constructor itself arrives wrapped in InvocationTargetException.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes every field under its fixed name in table order. Null values of nullable fields are
     * handed to their adapters like any other value.
     */
    @Override
    public void toJson(JsonWriter writer, ConfigBlock value) throws IOException {
        if (value != null) {
            writer.beginObject();
            writer.name("code");
            this.nullableStringAdapter.toJson(writer, value.getCode());
            writer.name("examState");
            this.nullableStringAdapter.toJson(writer, value.getExamState());
            writer.name("releaseId");
            this.nullableStringAdapter.toJson(writer, value.getReleaseId());
            writer.name("programTypeId");
            this.nullableIntAdapter.toJson(writer, value.getProgramTypeId());
            writer.name("indexNumer");
            this.nullableIntAdapter.toJson(writer, value.getIndexNumer());
            writer.name("id");
            this.nullableIntAdapter.toJson(writer, value.getId());
            writer.name("readCount");
            this.nullableIntAdapter.toJson(writer, value.getReadCount());
            writer.name("shareFlag");
            this.nullableIntAdapter.toJson(writer, value.getShareFlag());
            writer.name("bannerImageUrl");
            this.nullableStringAdapter.toJson(writer, value.getBannerImageUrl());
            writer.name("detailUrl");
            this.nullableStringAdapter.toJson(writer, value.getDetailUrl());
            writer.name("title");
            this.nullableStringAdapter.toJson(writer, value.getTitle());
            writer.name("description");
            this.nullableStringAdapter.toJson(writer, value.getDescription());
            writer.name("createTime");
            this.nullableLongAdapter.toJson(writer, value.getCreateTime());
            writer.name("updateTime");
            this.nullableLongAdapter.toJson(writer, value.getUpdateTime());
            writer.name("jumpType");
            // The three primitive getters return int, so each result is boxed for the int adapter.
            this.intAdapter.toJson(writer, Integer.valueOf(value.getJumpType()));
            writer.name("isNeedLogin");
            this.intAdapter.toJson(writer, Integer.valueOf(value.isNeedLogin()));
            writer.name("needVersion");
            this.intAdapter.toJson(writer, Integer.valueOf(value.getNeedVersion()));
            writer.name("onlineTime");
            this.nullableStringAdapter.toJson(writer, value.getOnlineTime());
            writer.name("overdueTime");
            this.nullableStringAdapter.toJson(writer, value.getOverdueTime());
            writer.name("activetyId");
            this.nullableStringAdapter.toJson(writer, value.getActivetyId());
            writer.name("activityType");
            this.nullableStringAdapter.toJson(writer, value.getActivityType());
            writer.name("fileType");
            this.nullableIntAdapter.toJson(writer, value.getFileType());
            writer.name("frequency");
            this.nullableIntAdapter.toJson(writer, value.getFrequency());
            writer.name("articleSource");
            this.nullableStringAdapter.toJson(writer, value.getArticleSource());
            writer.name("articleAuthor");
            this.nullableStringAdapter.toJson(writer, value.getArticleAuthor());
            writer.name("shareTitle");
            this.nullableStringAdapter.toJson(writer, value.getShareTitle());
            writer.name("shareSubtitle");
            this.nullableStringAdapter.toJson(writer, value.getShareSubtitle());
            writer.name("shareImage");
            this.nullableStringAdapter.toJson(writer, value.getShareImage());
            writer.name("shareUrl");
            this.nullableStringAdapter.toJson(writer, value.getShareUrl());
            writer.name("popStatus");
            this.nullableIntAdapter.toJson(writer, value.getPopStatus());
            writer.name("busQueryFlag");
            this.nullableBooleanAdapter.toJson(writer, value.getBusQueryFlag());
            writer.name("pointFlag");
            this.nullableBooleanAdapter.toJson(writer, value.getPointFlag());
            writer.name("remark");
            this.nullableStringAdapter.toJson(writer, value.getRemark());
            // The name written is interval_hour, the same name the read table holds at index 33,
            // not the getter's name.
            writer.name("interval_hour");
            this.nullableIntAdapter.toJson(writer, value.getIntervalHour());
            writer.name("articleTypeName");
            this.nullableStringAdapter.toJson(writer, value.getArticleTypeName());
            writer.endObject();
            return;
        }
        // A null object is refused rather than written as JSON null. The message points callers to
        // nullSafe(), which wraps this adapter to handle null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable unchanged without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets callers write throw rethrow(thrown), so the compiler sees the
        // catch block end. The RuntimeException in the signature is never actually returned.
        throw (T) thrown;
    }
}
