package app.bus.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.buslive.R
import com.fenvolin.buslive.model.SearchHistory
import com.fenvolin.buslive.model.SearchHistoryItemData

/** Rows of the home tab's search history: an icon by kind and the title. */
class SimpleSearchHistoryAdapter(layoutResId: Int) : BaseQuickAdapter<SearchHistoryItemData, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: SearchHistoryItemData) {
        holder.getView<ImageView>(R.id.iv_type).setImageResource(
            if (item.mData.type == SearchHistory.TYPE_LINE) R.drawable.icon_search_line else R.drawable.icon_search_station
        )
        holder.getView<TextView>(R.id.tv_title).text = item.mData.title
    }
}
