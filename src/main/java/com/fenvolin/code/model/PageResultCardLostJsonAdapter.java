/*
 * Converts PageResultCardLost to and from a JSON object with the keys current, pages, records,
 * size and total. The four numeric keys share one nullable Long adapter, and records goes through
 * a List<CardLost> adapter that Moshi builds from CardLost's own adapter. While reading, fromJson
 * notes in a bit mask which keys appeared. When all five keys appeared it calls the five-argument
 * constructor. Otherwise it calls a constructor that also takes the mask, found by reflection and
 * cached in constructorRef. toJson writes all five keys in a fixed order.
 */
package com.fenvolin.code.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * JsonAdapter for [PageResultCardLost].
 */
public final class PageResultCardLostJsonAdapter extends JsonAdapter<PageResultCardLost> {

    /**
     * selectName returns each key's position in this list, so the order here must match the switch
     * cases and mask bits in fromJson.
     */
    private final JsonReader.Options options;

    /**
     * Shared by current, pages, size and total; the name passed when building it is only a label
     * for error messages.
     */
    private final JsonAdapter<Long> nullableLongAdapter;

    private final JsonAdapter<List<CardLost>> nullableListOfCardLostAdapter;

    /**
     * Looked up on first use and then reused. If two threads race, each looks up and stores the
     * same constructor, so the race is harmless.
     */
    private volatile Constructor<PageResultCardLost> constructorRef;

    public PageResultCardLostJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options selectOptions = JsonReader.Options.of("current", "pages", "records", "size",
                "total");
        Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
        options = selectOptions;
        JsonAdapter longAdapter = moshi.adapter(Long.class, Collections.emptySet(), "current");
        Intrinsics.checkNotNullExpressionValue(longAdapter, "adapter(...)");
        nullableLongAdapter = longAdapter;
        JsonAdapter listAdapter = moshi.adapter(Types.newParameterizedType(List.class, CardLost.class),
                Collections.emptySet(), "records");
        Intrinsics.checkNotNullExpressionValue(listAdapter, "adapter(...)");
        nullableListOfCardLostAdapter = listAdapter;
    }

    @Override
    public String toString() {
        // The capacity of 40 is only a starting size for the builder; the result is
        // "GeneratedJsonAdapter(PageResultCardLost)".
        String s = new StringBuilder(40).append("GeneratedJsonAdapter(").append("PageResultCardLost").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).\u2026builderAction).toString()");
        return s;
    }

    @Override
    public PageResultCardLost fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Starts with every bit set. Each key that is read clears its own bit: current is 1,
            // pages 2, records 4, size 8 and total 16.
            int mask = -1;
            Long current = null;
            Long pages = null;
            List records = null;
            Long size = null;
            Long total = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        current = nullableLongAdapter.fromJson(reader);
                        // The bit is cleared even when the JSON value is null, so an explicit null
                        // takes the place of the constructor's default rather than falling back to
                        // it.
                        mask = mask & (~1);
                        break;
                    case 1:
                        pages = nullableLongAdapter.fromJson(reader);
                        mask = mask & (~2);
                        break;
                    case 2:
                        records = nullableListOfCardLostAdapter.fromJson(reader);
                        mask = mask & (~4);
                        break;
                    case 3:
                        size = nullableLongAdapter.fromJson(reader);
                        mask = mask & (~8);
                        break;
                    case 4:
                        total = nullableLongAdapter.fromJson(reader);
                        mask = mask & (~16);
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // -32 is -1 with the low five bits cleared, which means every key appeared. For
            // example, JSON holding only records leaves the mask at -1 & ~4 = -5, so it takes the
            // reflective branch.
            if (mask == (-32)) {
                return new PageResultCardLost(current, pages, records, size, total);
            } else {
                Constructor<PageResultCardLost> constructorRef = this.constructorRef;
                if (constructorRef == null) {
                    constructorRef = PageResultCardLost.class.getDeclaredConstructor(Long.class, Long.class, List.class, Long.class,
                            Long.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructorRef;
                    Intrinsics.checkNotNullExpressionValue(constructorRef, "also(...)");
                }
                // Following the Kotlin default-argument convention, each set bit in the mask tells
                // the constructor to use the default for that parameter. The final null fills the
                // DefaultConstructorMarker slot.
                Object instance = constructorRef.newInstance(current, pages, records, size, total, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");

                return (PageResultCardLost) instance;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from reflection, such as NoSuchMethodException or
            // InvocationTargetException, leave the method unchanged and undeclared.
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PageResultCardLost lost) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (lost == null) {
            // Moshi's nullSafe() wrapper writes JSON null for a null object instead of reaching
            // this throw.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("current");
        nullableLongAdapter.toJson(writer, lost.getCurrent());
        writer.name("pages");
        nullableLongAdapter.toJson(writer, lost.getPages());
        writer.name("records");
        nullableListOfCardLostAdapter.toJson(writer, lost.getRecords());
        writer.name("size");
        nullableLongAdapter.toJson(writer, lost.getSize());
        writer.name("total");
        nullableLongAdapter.toJson(writer, lost.getTotal());
        writer.endObject();
    }


    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
