/*
 * Moshi model for a search result that holds two lists, lines and stations. They are read from the
 * JSON keys lineDetailList and stopDetailList through @Json annotations on the static $annotations
 * methods. Both lists start as null until they are set.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class SearchResponse {
    private List<SearchedLine> searchedLineList;
    private List<SearchedStation> searchedStationList;

    @Json(name = "lineDetailList")
    public static void getSearchedLineList$annotations() {
    }

    @Json(name = "stopDetailList")
    public static void getSearchedStationList$annotations() {
    }

    public final List<SearchedLine> getSearchedLineList() {
        return this.searchedLineList;
    }

    public final void setSearchedLineList(List<SearchedLine> searchedLineList) {
        this.searchedLineList = searchedLineList;
    }

    public final List<SearchedStation> getSearchedStationList() {
        return this.searchedStationList;
    }

    public final void setSearchedStationList(List<SearchedStation> searchedStationList) {
        this.searchedStationList = searchedStationList;
    }
}
