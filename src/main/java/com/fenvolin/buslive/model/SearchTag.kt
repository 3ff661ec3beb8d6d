/*
 * Pairs a search tag's type constant with the text shown for it.
 */
package com.fenvolin.buslive.model

class SearchTag(val type: Int, val text: String) {
    companion object {
        const val TAG_TYPE_RECENT = 1
        const val TAG_TYPE_FREQUENT = 2
        const val TAG_TYPE_NEARBY = 3

        /**
         * These are the display labels, one for each type constant above with the same suffix.
         */
        const val TAG_TEXT_RECENT = "最近使用"
        const val TAG_TEXT_FREQUENT = "常搜地点"
        const val TAG_TEXT_NEARBY = "附近站点"
    }
}
