/*
 * Reads and writes SearchedLine JSON, using one shared nullable String adapter for all seven
 * properties. fromJson collects each recognised key into a local and a bit in a mask, then builds
 * the object with the no-argument constructor and calls the setter of each key that appeared.
 * toJson always writes all seven keys in a fixed order, while fromJson accepts them in any order.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class SearchedLineJsonAdapter extends JsonAdapter<SearchedLine> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> nullableStringAdapter;

   public SearchedLineJsonAdapter(Moshi moshi) {
      super();
      // selectName returns the index of a name in this list, so endStop is 0 and earlyHour is 6;
      // the switch cases and the bit values 1 through 64 in fromJson follow this order, and
      // reordering the list alone would store values in the wrong fields.
      JsonReader.Options names = JsonReader.Options.of("endStop", "lastHour", "lineId", "lineName", "price", "startStop", "earlyHour");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "endStation");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public String toString() {
      String name = "GeneratedJsonAdapter(SearchedLine)";
      return name;
   }

   @Override
   public SearchedLine fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      int aset = 0;
      int mask = 0;
      String endStation = null;
      String endTime = null;
      String lineId = null;
      String lineNum = null;
      String price = null;
      String startStation = null;
      String startTime = null;

      // For example {"lineName":"12","price":null,"x":1} reaches case 3 and sets bit 8, then case
      // 4 and sets bit 16, making the mask 24, while "x" returns -1 and is skipped with its value.
      // The object then gets lineNum "12" and price null, and the other five fields stay null.
      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               endStation = this.nullableStringAdapter.fromJson(reader);
               mask = aset |= 1;
               break;
            case 1:
               endTime = this.nullableStringAdapter.fromJson(reader);
               aset |= 2;
               mask = aset;
               break;
            case 2:
               lineId = this.nullableStringAdapter.fromJson(reader);
               aset |= 4;
               mask = aset;
               break;
            case 3:
               lineNum = this.nullableStringAdapter.fromJson(reader);
               aset |= 8;
               mask = aset;
               break;
            case 4:
               price = this.nullableStringAdapter.fromJson(reader);
               aset |= 16;
               mask = aset;
               break;
            case 5:
               startStation = this.nullableStringAdapter.fromJson(reader);
               aset |= 32;
               mask = aset;
               break;
            case 6:
               startTime = this.nullableStringAdapter.fromJson(reader);
               aset |= 64;
               mask = aset;
         }
      }

      // endObject consumes the closing brace, so the reader sits after this object when a list
      // adapter goes on to the next element.
      reader.endObject();
      SearchedLine result = new SearchedLine();
      if ((mask & 1) != 0) {
         result.setEndStation(endStation);
      }

      if ((mask & 2) != 0) {
         result.setEndTime(endTime);
      }

      if ((mask & 4) != 0) {
         result.setLineId(lineId);
      }

      if ((mask & 8) != 0) {
         result.setLineNum(lineNum);
      }

      if ((mask & 16) != 0) {
         result.setPrice(price);
      }

      if ((mask & 32) != 0) {
         result.setStartStation(startStation);
      }

      if ((mask & 64) != 0) {
         result.setStartTime(startTime);
      }

      return result;
   }

   @Override
   public void toJson(JsonWriter writer, SearchedLine value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         // Keys are written in the same order as the options list; a null property is passed on to
         // the string adapter, and whether its key then appears depends on the writer's null
         // setting.
         writer.name("endStop");
         this.nullableStringAdapter.toJson(writer, value_.getEndStation());
         writer.name("lastHour");
         this.nullableStringAdapter.toJson(writer, value_.getEndTime());
         writer.name("lineId");
         this.nullableStringAdapter.toJson(writer, value_.getLineId());
         writer.name("lineName");
         this.nullableStringAdapter.toJson(writer, value_.getLineNum());
         writer.name("price");
         this.nullableStringAdapter.toJson(writer, value_.getPrice());
         writer.name("startStop");
         this.nullableStringAdapter.toJson(writer, value_.getStartStation());
         writer.name("earlyHour");
         this.nullableStringAdapter.toJson(writer, value_.getStartTime());
         writer.endObject();
      }
   }
}
