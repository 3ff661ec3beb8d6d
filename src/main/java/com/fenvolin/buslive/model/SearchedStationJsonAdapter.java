/*
 * Reads and writes SearchedStation JSON with three value adapters: a primitive double adapter for
 * the coordinates, a nullable String adapter for "stopId" and "stopName", and a nullable Integer
 * adapter for "stopCount". fromJson collects values in locals, rejects a null coordinate, then
 * builds the station with the no-argument constructor and applies what was read. Its steps match
 * StationBaseInfoJsonAdapter but it builds the subclass.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class SearchedStationJsonAdapter extends JsonAdapter<SearchedStation> {
   private final JsonReader.Options options;
   private final JsonAdapter<Double> doubleAdapter;
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<Integer> nullableIntAdapter;

   public SearchedStationJsonAdapter(Moshi moshi) {
      super();
      // This order gives the selectName indexes 0 to 4 used by the switch and the bits 1 to 16.
      JsonReader.Options names = JsonReader.Options.of("latitude", "longitude", "stopId", "stopName", "stopCount");
      this.options = names;
      // Double.TYPE requests the adapter for primitive double, which has no null value, unlike the
      // boxed Integer adapter below that lets "stopCount" be null.
      JsonAdapter adapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "latitude");
      this.doubleAdapter = adapter;
      JsonAdapter adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "stationId");
      this.nullableStringAdapter = adapter2;
      JsonAdapter adapter3 = moshi.adapter(Integer.class, SetsKt.emptySet(), "stopCount");
      this.nullableIntAdapter = adapter3;
   }

   @Override
   public String toString() {
      String name = "GeneratedJsonAdapter(SearchedStation)";
      return name;
   }

   @Override
   public SearchedStation fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      int aset = 0;
      int mask = 0;
      Double latitude = null;
      Double longitude = null;
      String stationId = null;
      String stationName = null;
      Integer stopCount = null;

      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               latitude = this.doubleAdapter.fromJson(reader);
               // A coordinate that comes back null fails the whole read with the JsonDataException
               // built by Util.unexpectedNull, which names the property, the JSON key and the
               // reader's path.
               if (latitude != null) {
                  mask = aset |= 1;
               } else {
                  throw Util.unexpectedNull("latitude", "latitude", reader);
               }
               break;
            case 1:
               longitude = this.doubleAdapter.fromJson(reader);
               if (longitude != null) {
                  aset |= 2;
                  mask = aset;
               } else {
                  throw Util.unexpectedNull("longitude", "longitude", reader);
               }
               break;
            case 2:
               stationId = this.nullableStringAdapter.fromJson(reader);
               aset |= 4;
               mask = aset;
               break;
            case 3:
               stationName = this.nullableStringAdapter.fromJson(reader);
               aset |= 8;
               mask = aset;
               break;
            case 4:
               stopCount = this.nullableIntAdapter.fromJson(reader);
               aset |= 16;
               mask = aset;
         }
      }

      reader.endObject();
      SearchedStation result = new SearchedStation();
      // Coordinates are applied by a null check instead of the mask: a value that was read is
      // never null, so a null local means the key was absent and the getter's current value is
      // written back. Since StationBaseInfo gives latitude no initializer, a missing key leaves
      // 0.0.
      result.setLatitude(latitude != null ? latitude : result.getLatitude());
      result.setLongitude(longitude != null ? longitude : result.getLongitude());
      // The other three use the mask, so a key given as JSON null still overwrites the field with
      // null.
      if ((mask & 4) != 0) {
         result.setStationId(stationId);
      }

      if ((mask & 8) != 0) {
         result.setStationName(stationName);
      }

      if ((mask & 16) != 0) {
         result.setStopCount(stopCount);
      }

      return result;
   }

   @Override
   public void toJson(JsonWriter writer, SearchedStation value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("latitude");
         this.doubleAdapter.toJson(writer, value_.getLatitude());
         writer.name("longitude");
         this.doubleAdapter.toJson(writer, value_.getLongitude());
         writer.name("stopId");
         this.nullableStringAdapter.toJson(writer, value_.getStationId());
         writer.name("stopName");
         this.nullableStringAdapter.toJson(writer, value_.getStationName());
         writer.name("stopCount");
         this.nullableIntAdapter.toJson(writer, value_.getStopCount());
         writer.endObject();
      }
   }
}
