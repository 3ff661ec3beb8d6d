/*
 * Search-result station; adds nothing to StationBaseInfo's fields.
 */
package com.fenvolin.buslive.model;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SearchedStation extends StationBaseInfo {
}
