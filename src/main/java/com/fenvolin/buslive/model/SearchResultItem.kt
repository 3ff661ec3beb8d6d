/*
 * Serves as a row for a multi-type list adapter: itemType picks the layout for each row, and data
 * carries that row's payload.
 */
package com.fenvolin.buslive.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class SearchResultItem(var mItemType: Int) : MultiItemEntity {

    /**
     * Titles, content rows and dividers each get a distinct value, so the adapter can register one
     * layout for each.
     */
    companion object {
        const val TYPE_POI_TITLE = 1
        const val TYPE_STATION_TITLE = 2
        const val TYPE_LINE_TITLE = 3
        const val TYPE_POI = 4
        const val TYPE_STATION = 5
        const val TYPE_LINE = 6
        const val TYPE_DIVIDER = 7
    }

    /**
     * The field is untyped, so readers must cast it according to itemType.
     */
    var data: Any? = null

    override val itemType: Int
        get() = mItemType
}
