/*
 * Converts a search result between JSON and SearchResponse, reading the key "lineDetailList" into
 * the line list and "stopDetailList" into the station list. The constructor asks Moshi once for a
 * list adapter per element type, and both directions pass each list through that adapter. Reading
 * records which keys appeared and calls a setter only for those, so an absent key leaves whatever
 * the no-argument constructor set.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

public final class SearchResponseJsonAdapter extends JsonAdapter<SearchResponse> {
   private final JsonReader.Options options;
   private final JsonAdapter<List<SearchedLine>> nullableListOfSearchedLineAdapter;
   private final JsonAdapter<List<SearchedStation>> nullableListOfSearchedStationAdapter;

   public SearchResponseJsonAdapter(Moshi moshi) {
      super();
      // The position of each name here is the number selectName returns, so the switch cases in
      // fromJson must follow this order.
      JsonReader.Options names = JsonReader.Options.of("lineDetailList", "stopDetailList");
      this.options = names;
      // The last argument is the property name Moshi uses when describing this field in its
      // messages, not a JSON key.
      JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, SearchedLine.class), SetsKt.emptySet(), "searchedLineList");
      this.nullableListOfSearchedLineAdapter = adapter;
      JsonAdapter adapter2 = moshi.adapter(Types.newParameterizedType(List.class, SearchedStation.class), SetsKt.emptySet(), "searchedStationList");
      this.nullableListOfSearchedStationAdapter = adapter2;
   }

   @Override
   public String toString() {
      String name = "GeneratedJsonAdapter(SearchResponse)";
      return name;
   }

   @Override
   public SearchResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      int aset = 0;
      int mask = 0;
      List<SearchedLine> searchedLineList = null;
      List<SearchedStation> searchedStationList = null;

      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               searchedLineList = this.nullableListOfSearchedLineAdapter.fromJson(reader);
               // Bit 1 records the line list key; a key given as JSON null still sets the bit, so
               // the setter later receives null. If the key repeats, the later value overwrites
               // the earlier one.
               mask = aset |= 1;
               break;
            case 1:
               searchedStationList = this.nullableListOfSearchedStationAdapter.fromJson(reader);
               aset |= 2;
               mask = aset;
         }
      }

      reader.endObject();
      SearchResponse result = new SearchResponse();
      if ((mask & 1) != 0) {
         result.setSearchedLineList(searchedLineList);
      }

      if ((mask & 2) != 0) {
         result.setSearchedStationList(searchedStationList);
      }

      return result;
   }

   @Override
   public void toJson(JsonWriter writer, SearchResponse value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("lineDetailList");
         this.nullableListOfSearchedLineAdapter.toJson(writer, value_.getSearchedLineList());
         writer.name("stopDetailList");
         this.nullableListOfSearchedStationAdapter.toJson(writer, value_.getSearchedStationList());
         writer.endObject();
      }
   }
}
