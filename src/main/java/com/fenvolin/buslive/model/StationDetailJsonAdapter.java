/*
 * Reads and writes StationDetail JSON, with "stopDto" holding a StationBaseInfo and "lineList" a
 * list of StationLineInfo. fromJson tracks absent keys as set bits in an int; when both keys
 * appeared it calls the two-argument constructor, and otherwise it calls StationDetail's
 * constructor that takes that int plus a marker, so the class's own defaults fill the missing
 * ones. That constructor is looked up by reflection on first need and cached.
 */
package com.fenvolin.buslive.model;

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

public final class StationDetailJsonAdapter extends JsonAdapter<StationDetail> {
   private final JsonReader.Options options;
   private final JsonAdapter<StationBaseInfo> nullableStationBaseInfoAdapter;
   private final JsonAdapter<List<StationLineInfo>> nullableListOfStationLineInfoAdapter;
   /**
    * Volatile so a constructor cached by one thread is seen by others; two threads racing may both
    * look it up, and either result works.
    */
   private volatile Constructor<StationDetail> constructorRef;

   public StationDetailJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = JsonReader.Options.of("stopDto", "lineList");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(StationBaseInfo.class, SetsKt.emptySet(), "station");
      this.nullableStationBaseInfoAdapter = adapter;
      JsonAdapter adapter2 = moshi.adapter(Types.newParameterizedType(List.class, StationLineInfo.class), SetsKt.emptySet(), "lines");
      this.nullableListOfStationLineInfoAdapter = adapter2;
   }

   @Override
   public String toString() {
      String name = "GeneratedJsonAdapter(StationDetail)";
      return name;
   }

   @Override
   public StationDetail fromJson(JsonReader reader) throws IOException {
      StationBaseInfo station = null;
      List<StationLineInfo> lines = null;
      reader.beginObject();
      // Each property read clears its bit; -4 means both were present.
      int mask = -1;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            station = this.nullableStationBaseInfoAdapter.fromJson(reader);
            // -2 is ~1, clearing bit 0; -3 below is ~2, clearing bit 1. A JSON null still counts
            // as present and passes null to the constructor.
            mask &= -2;
            break;
         case 1:
            lines = this.nullableListOfStationLineInfoAdapter.fromJson(reader);
            mask &= -3;
         }
      }

      reader.endObject();
      // Example: only "stopDto" present leaves the mask at -2, bit 1 still set, so the reflective
      // path runs and StationDetail supplies its own default for lines.
      if (mask == -4) {
         return new StationDetail(station, lines);
      } else {
         try {
            // Missing properties fall back to their defaults through the synthetic constructor.
            Constructor<StationDetail> constructor = this.constructorRef;
            if (constructor == null) {
               constructor = StationDetail.class.getDeclaredConstructor(StationBaseInfo.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
            }

            Object[] args = new Object[4];
            args[0] = station;
            args[1] = lines;
            args[2] = mask;
            // The last slot is the marker parameter, which only makes this constructor's signature
            // distinct and receives null.
            args[3] = null;
            Object instance = constructor.newInstance(args);
            return (StationDetail)instance;
         } catch (ReflectiveOperationException e) {
            // ReflectiveOperationException includes InvocationTargetException, so an exception
            // thrown inside the constructor arrives wrapped and is rethrown as that wrapper; the
            // throw keyword lets Java see that the branch ends here.
            throw sneakyThrow(e);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, StationDetail value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("stopDto");
         this.nullableStationBaseInfoAdapter.toJson(writer, value_.getStation());
         writer.name("lineList");
         this.nullableListOfStationLineInfoAdapter.toJson(writer, value_.getLines());
         writer.endObject();
      }
   }

   // Rethrows a checked exception unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
