package com.fenvolin.buslive.model

import l3.a_2

/**
 * The adapter picks a layout from getItemType, which returns mItemType.
 */
class SearchResultItem(var mItemType: Int) : a_2 {

    companion object {
        const val TYPE_POI_TITLE = 1
        const val TYPE_STATION_TITLE = 2
        const val TYPE_LINE_TITLE = 3
        const val TYPE_POI = 4
        const val TYPE_STATION = 5
        const val TYPE_LINE = 6
        const val TYPE_DIVIDER = 7
    }

    var data: Any? = null

    override fun getItemType(): Int {
        return mItemType
    }
}
