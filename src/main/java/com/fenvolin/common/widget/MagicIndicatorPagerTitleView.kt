/*
 * Pager title view that changes text size and fake-bold state when its tab is selected or
 * deselected. Each of the four settings is optional, and a null one leaves that property as it is.
 */
package com.fenvolin.common.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MagicIndicatorPagerTitleView : SimplePagerTitleView {

    var normalTextSize: Float? = null
    var selectedTextSize: Float? = null

    var normalBoldStyle: Boolean? = null
    var selectedBoldStyle: Boolean? = null

    constructor(context: Context?) : super(context)

    override fun onSelected(index: Int, totalCount: Int) {
        selectedTextSize?.let {
            textSize = it
        }
        selectedBoldStyle?.let {
            paint.isFakeBoldText = it
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        normalTextSize?.let {
            textSize = it
        }
        normalBoldStyle?.let {
            paint.isFakeBoldText = it
        }
    }

    companion object {
        /**
         * Runs block on the new view before returning it, so callers can set sizes and bold flags
         * inline.
         */
        inline fun create(context: Context, block: MagicIndicatorPagerTitleView.() -> Unit):
                MagicIndicatorPagerTitleView {
            return MagicIndicatorPagerTitleView(context).apply(block)
        }
    }

}
