package app.bus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.buslive.R
import com.fenvolin.buslive.model.SearchHistory
import com.fenvolin.buslive.model.SearchHistoryItemData

/** Rows of the search sheet's history: an icon by kind, the title, its note and tags, and go-here for places. */
class SearchHistoryAdapter(layoutResId: Int) : BaseQuickAdapter<SearchHistoryItemData, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: SearchHistoryItemData) {
        val history = item.mData
        holder.getView<ImageView>(R.id.iv_type).setImageResource(
            when (history.type) {
                SearchHistory.TYPE_LINE -> R.drawable.icon_search_line
                SearchHistory.TYPE_STATION -> R.drawable.icon_search_station
                else -> R.drawable.icon_search_poi
            }
        )
        holder.getView<TextView>(R.id.tv_title).text = history.title
        val sub = listOfNotNull(history.desc?.takeIf { it.isNotEmpty() }) + item.tags.map { it.text }
        holder.getView<TextView>(R.id.tv_sub_title).text = sub.joinToString("  ")
        // A line has no place to go to; stations and places do.
        holder.getView<View>(R.id.ll_go_here).visibility =
            if (history.type == SearchHistory.TYPE_LINE) View.GONE else View.VISIBLE
    }
}
