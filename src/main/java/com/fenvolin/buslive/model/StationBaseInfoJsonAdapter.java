/*
 * Reads and writes StationBaseInfo JSON; StationDetailJsonAdapter requests this type from Moshi
 * for its "stopDto" value. fromJson walks the object once, keeping each recognised value in a
 * local and a bit per key, then creates a StationBaseInfo and copies in what was read. toJson
 * always emits all five keys, taking the coordinates from primitive getters.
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

public final class StationBaseInfoJsonAdapter extends JsonAdapter<StationBaseInfo> {
   private final JsonReader.Options options;
   private final JsonAdapter<Double> doubleAdapter;
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<Integer> nullableIntAdapter;

   public StationBaseInfoJsonAdapter(Moshi moshi) {
      super();
      // The names are matched by selectName, which yields their positions 0 to 4; adding a key
      // means adding a case and a new bit after 16.
      JsonReader.Options names = JsonReader.Options.of("latitude", "longitude", "stopId", "stopName", "stopCount");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "latitude");
      this.doubleAdapter = adapter;
      JsonAdapter adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "stationId");
      this.nullableStringAdapter = adapter2;
      // Integer.class, being boxed, lets "stopCount" be read and written as null.
      JsonAdapter adapter3 = moshi.adapter(Integer.class, SetsKt.emptySet(), "stopCount");
      this.nullableIntAdapter = adapter3;
   }

   @Override
   public String toString() {
      String name = "GeneratedJsonAdapter(StationBaseInfo)";
      return name;
   }

   @Override
   public StationBaseInfo fromJson(JsonReader reader) throws IOException {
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
            // Unknown keys return -1 and are skipped with their whole value, nested objects
            // included, so extra fields in the input do not stop the read.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               latitude = this.doubleAdapter.fromJson(reader);
               // A present but null coordinate throws a JsonDataException here, ending the read;
               // bits 1 and 2 are set on success, but the code after the loop decides by whether
               // the local is null.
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
      StationBaseInfo result = new StationBaseInfo();
      // Example: {"latitude":31.2,"stopId":"s1"} leaves longitude null, so the getter's 0.0 is set
      // back, latitude becomes 31.2, the mask is 5 so only setStationId runs, and stationName and
      // stopCount stay null.
      result.setLatitude(latitude != null ? latitude : result.getLatitude());
      result.setLongitude(longitude != null ? longitude : result.getLongitude());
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
   public void toJson(JsonWriter writer, StationBaseInfo value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("latitude");
         // getLatitude returns a primitive, boxed here to Double for the adapter, so coordinates
         // are always written as numbers.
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
