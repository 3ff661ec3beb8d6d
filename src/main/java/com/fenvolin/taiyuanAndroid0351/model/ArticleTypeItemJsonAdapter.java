/*
 * Converts ArticleTypeItem to and from a JSON object with the keys "articleType" and
 * "articleTypeName", handing each value to an adapter looked up from Moshi in the constructor.
 * fromJson walks the object's keys and records in a bit mask which ones were read. It then calls
 * the two-argument constructor, or, if a key was missing, a cached reflective constructor that
 * fills the gaps with declared defaults. toJson writes both keys in the same order. The options
 * list, the selectName branches and the mask bits must stay in matching order.
 */
package com.fenvolin.taiyuanAndroid0351.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Constructor;

public final class ArticleTypeItemJsonAdapter extends JsonAdapter<ArticleTypeItem> {
    /**
     * Key table for selectName: index 0 is "articleType" and index 1 is "articleTypeName",
     * matching the branches in fromJson.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> articleTypeAdapter;
    public final JsonAdapter<String> articleTypeNameAdapter;
    /**
     * Looked up on the first decode that lacks a key, then reused. It is volatile so other threads
     * see the stored constructor; concurrent first calls may each look it up, and both results are
     * equivalent.
     */
    public volatile Constructor<ArticleTypeItem> constructorRef;

    public ArticleTypeItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of("articleType",
                "articleTypeName");

        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        options = of;

        // The empty set means no qualifier annotations. The lookup is for boxed Integer, so the
        // decoded value can be null.
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.class,
                SetsKt.emptySet(), "articleType");

        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        articleTypeAdapter = adapter;

        JsonAdapter<String> adapter2 = moshi.adapter(String.class,
                SetsKt.emptySet(), "articleTypeName");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        articleTypeNameAdapter = adapter2;
    }

    @Override
    public ArticleTypeItem fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // beginObject throws when the next token is not an object, JSON null included, so a
        // top-level null must be handled by a nullSafe wrapper.
        reader.beginObject();
        // Every bit starts set. Reading a key clears its bit, so after both keys the mask is -1 &
        // -2 & -3 = -4.
        int mask = -1;
        Integer articleType = null;
        String articleTypeName = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(options);
            // selectName gives -1 for a key not in options. Its name and its whole value are
            // skipped, so extra fields do not break decoding.
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                // The bit is cleared whatever comes back, so an explicit JSON null counts as
                // present and is passed on instead of the default. A repeated key overwrites the
                // earlier value.
                articleType = articleTypeAdapter.fromJson(reader);
                mask &= -2;
            } else if (selectName == 1) {
                articleTypeName = articleTypeNameAdapter.fromJson(reader);
                mask &= -3;
            }
        }
        reader.endObject();
        // -4 means both bits are clear, so no parameter needs its default.
        if (mask == -4) {
            return new ArticleTypeItem(articleType, articleTypeName);
        }
        try {
            Constructor<ArticleTypeItem> constructor = constructorRef;
            if (constructor == null) {
                // Looks for a constructor taking both fields plus an int mask and the marker type.
                // If it is absent, NoSuchMethodException goes to the catch below.
                constructor = ArticleTypeItem.class
                        .getDeclaredConstructor(Integer.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }

            // Set bits in mask mark the parameters that take their declared default. With only
            // "articleType" read, mask is -2 and the name is defaulted.
            ArticleTypeItem newInstance = constructor.newInstance(articleType, articleTypeName, mask, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return newInstance;
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked and unwrapped
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ArticleTypeItem articleTypeItem) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (articleTypeItem != null) {
            writer.beginObject();
            writer.name("articleType");
            articleTypeAdapter.toJson(writer, articleTypeItem.getArticleType());
            writer.name("articleTypeName");
            articleTypeNameAdapter.toJson(writer, articleTypeItem.getArticleTypeName());
            writer.endObject();
        } else throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 37 is the exact length: 21 characters for "GeneratedJsonAdapter(", 15 for
        // "ArticleTypeItem" and 1 for ')'.
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ArticleTypeItem");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
