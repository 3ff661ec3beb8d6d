/*
 * Turns a SearchData result into a flat list of typed rows and binds each row to its view. Types
 * 1–3 are section titles for places, stations and lines, each carrying a Boolean for the more
 * arrow. Types 4–6 are the matching entries sharing one layout, and 7 is a divider. updateData
 * stores the data and rebuilds the list. filterByType and unfilter switch between one uncapped
 * section and the three-per-section view, with the filtered flag guarding each switch; setKeyword
 * only affects rows bound after it.
 */
package app.bus.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.buslive.R
import com.fenvolin.buslive.model.SearchData
import com.fenvolin.buslive.model.SearchResultItem
import com.fenvolin.buslive.model.SearchedLine
import com.fenvolin.buslive.model.SearchedStation
import com.fenvolin.common.manager.LocationManager
import remind.DistanceCalculator
import util.toDisplayName

class SearchResultAdapter : BaseMultiItemQuickAdapter<SearchResultItem, BaseViewHolder>(null) {
    /**
     * True while the shown list is uncapped; updateData, filterByType and unfilter keep it equal
     * to the isDisplayAllForTitle value used for the current list.
     */
    private var filtered = false
    /**
     * Last data given to updateData; filterByType and unfilter rebuild from this, not from the
     * rows on screen.
     */
    private var searchData: SearchData? = null
    private var keyword: String? = null

    init {
        addItemType(1, R.layout.search_result_list_poi_title_item)
        addItemType(2, R.layout.search_result_list_station_title_item)
        addItemType(3, R.layout.search_result_list_line_title_item)
        // Types 4, 5 and 6 share one layout, so each bind method must set every view it uses,
        // since a recycled view may have held another type.
        addItemType(4, R.layout.search_result_list_item)
        addItemType(5, R.layout.search_result_list_item)
        addItemType(6, R.layout.search_result_list_item)
        addItemType(7, R.layout.search_result_divider_item)
    }

    /**
     * @param isDisplayAllForTitle 是否全部展示（如果是的话，展示全部，且不显示更多展示按钮，否则展示3条，会有更多展示按钮)
     */
    fun getSearchResultList(searchData: SearchData?, isDisplayAllForTitle: Boolean): MutableList<SearchResultItem> {
        // Sections come out as lines, places, then stations, each cut to its first three unless
        // showing all. With 5 lines, 2 places, no stations and isDisplayAllForTitle false this
        // gives a line title, 3 line rows, a divider, a place title and 2 place rows: 8 rows.
        val result: MutableList<SearchResultItem> = ArrayList()
        if (searchData == null) {
            return result
        }
        val poiList = searchData.poiList
        val stationList = searchData.stationList
        val lineList = searchData.lineList
        val hasPoi = poiList != null && !poiList.isEmpty()
        val hasLine = lineList != null && !lineList.isEmpty()
        val hasStation = stationList != null && !stationList.isEmpty()
        if (hasLine) {
            val lineItem = SearchResultItem(3)
            // The more flag depends only on isDisplayAllForTitle, not on whether the section was
            // actually cut.
            lineItem.data = !isDisplayAllForTitle // more show in this stage
            result.add(lineItem) //line title
            var lineSize = lineList!!.size
            lineSize = if (isDisplayAllForTitle) lineSize else 3.coerceAtMost(lineSize)

            for (i in 0..<lineSize) {
                val item = SearchResultItem(6)
                item.data = lineList[i]
                result.add(item)
            }
            // A divider is added only when a later section follows, so none trails the last
            // section.
            if (hasPoi || hasStation) {
                result.add(SearchResultItem(7)) //divider
            }
        }

        if (hasPoi) {
            val poiTitle = SearchResultItem(1)
            poiTitle.data = !isDisplayAllForTitle // more show in this stage
            result.add(poiTitle) //poi title
            var poiSize = poiList!!.size
            poiSize = if (isDisplayAllForTitle) poiSize else 3.coerceAtMost(poiSize)

            for (i in 0..<poiSize) {
                val item = SearchResultItem(4)
                item.data = poiList[i]
                result.add(item)
            }
        }

        if (hasStation) {
            // Stations get a leading divider only after places; after lines alone, the divider
            // added there already separates them.
            if (hasPoi) {
                result.add(SearchResultItem(7)) //divider
            }
            val stationTitle = SearchResultItem(2)
            stationTitle.data = !isDisplayAllForTitle // more show in this stage
            result.add(stationTitle) //station title
            var stationSize = stationList!!.size
            stationSize = if (isDisplayAllForTitle) stationSize else 3.coerceAtMost(stationSize)

            for (i in 0..<stationSize) {
                val item = SearchResultItem(5)
                item.data = stationList[i]
                result.add(item)
            }
        }
        return result
    }

    override fun convert(holder: BaseViewHolder, item: SearchResultItem) {
        when (holder.itemViewType) {
            1, 2, 3 -> {
                // Title rows must carry a Boolean, as set in getSearchResultList and filterByType;
                // divider rows (type 7) need no binding.
                val ifMore = item.data as Boolean
                val moreView = holder.getView<ImageView>(R.id.iv_more)
                moreView.visibility = if (ifMore) View.VISIBLE else View.GONE
            }

            4 -> this.convertPoi(holder, item.data as PoiItem)
            5 -> this.convertStation(holder, item.data as SearchedStation)
            6 -> this.convertLine(holder, item.data as SearchedLine)
        }
    }

    private fun convertPoi(holder: BaseViewHolder, item: PoiItem) {
        val iconView = holder.getView<ImageView>(R.id.iv_type)
        val titleView = holder.getView<TextView>(R.id.tv_title)
        val subTitleView = holder.getView<TextView>(R.id.tv_sub_title)
        val go = holder.getView<LinearLayout>(R.id.ll_go_here)
        val goTv = holder.getView<TextView>(R.id.tv_go_desc)
        iconView.setImageResource(R.drawable.icon_search_poi)
        titleView.text = this.getHighlightText(item.title)
        subTitleView.text = item.snippet
        go.visibility = View.VISIBLE
        goTv.text = "到这去"
    }

    private fun convertStation(holder: BaseViewHolder, stop: SearchedStation) {
        val iconView = holder.getView<ImageView>(R.id.iv_type)
        val titleView = holder.getView<TextView>(R.id.tv_title)
        val subTitleView = holder.getView<TextView>(R.id.tv_sub_title)
        val go = holder.getView<LinearLayout>(R.id.ll_go_here)
        val goTv = holder.getView<TextView>(R.id.tv_go_desc)
        iconView.setImageResource(R.drawable.icon_search_station)
        val title: String?
        title = if (stop.stopCount != null && stop.stopCount!! > 0) {
            stop.stationName + "(" + stop.stopCount + ")"
        } else {
            stop.stationName
        }
        titleView.text = this.getHighlightText(title)
        subTitleView.text = "点击查看站点详情"

        go.visibility = View.VISIBLE
        val latitude = stop.latitude
        val longitude = stop.longitude
        // A zero latitude or longitude is treated as no position, and the row keeps the fixed text
        // instead of a distance to the position held in LocationManager.
        if (latitude != 0.0 && longitude != 0.0) {
            goTv.text = DistanceCalculator.showDistance(
                DistanceCalculator.calculateDistance(longitude, latitude, LocationManager.mLongitude, LocationManager.mLatitude)
            )
        } else {
            goTv.text = "到这去"
        }
    }

    private fun convertLine(holder: BaseViewHolder, line: SearchedLine) {
        val iconView = holder.getView<ImageView>(R.id.iv_type)
        val titleView = holder.getView<TextView>(R.id.tv_title)
        val subTitleView = holder.getView<TextView>(R.id.tv_sub_title)
        val go = holder.getView<LinearLayout>(R.id.ll_go_here)
        val goTv = holder.getView<TextView>(R.id.tv_go_desc)
        iconView.setImageResource(R.drawable.icon_search_line)
        titleView.text = this.getHighlightText(line.lineNum.toDisplayName())
        subTitleView.text = String.format("%s - %s", line.startStation, line.endStation)
        // Hiding the block and clearing its text keeps a recycled place or station view from
        // showing stale values.
        go.visibility = View.GONE
        goTv.text = ""
    }

    fun filterByType(type: Int) {
        // A second call while filtered is ignored until unfilter or updateData clears the flag.
        if (this.filtered) return
        val data = this.getSearchResultList(this.searchData, true)
        if (data.isEmpty()) return
        // Only entry types are accepted; a title or divider type leaves the list unchanged.
        if (type != 4 && type != 6 && type != 5) return
        val filteredList = data.filter { item: SearchResultItem -> item.itemType == type }
        val resultList: MutableList<SearchResultItem> = ArrayList()
        // title item goes first, without the "more" button
        if (filteredList.isNotEmpty()) {
            // Maps each entry type to its title type: 4 to 1, 5 to 2, 6 to 3.
            val itemType = if (type == 4) 1 else if (type == 5) 2 else 3
            val item: SearchResultItem = SearchResultItem(itemType)
            item.data = false
            resultList.add(item)
        }
        resultList.addAll(filteredList)
        this.setList(resultList)
        this.filtered = true
    }

    fun unfilter() {
        if (!this.filtered) return
        this.setList(this.getSearchResultList(this.searchData, false))
        this.filtered = false
    }

    private fun getHighlightText(text: String?): SpannableString {
        if (TextUtils.isEmpty(text)) return SpannableString("")
        val spannableString = SpannableString(text)
        if (TextUtils.isEmpty(this.keyword)) return spannableString
        // Only the first match is coloured, found ignoring case; with text Bus 12 and keyword 12,
        // begin is 4 and the span covers 4 to 6.
        val begin = text!!.indexOf(this.keyword!!, 0, true)
        if (begin >= 0) {
            val colorSpan = ForegroundColorSpan(
                context.resources.getColor(
                    R.color.theme
                )
            )
            spannableString.setSpan(
                colorSpan,
                begin,
                begin + this.keyword!!.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannableString
    }

    fun updateData(data: SearchData?, changeFilterStatus: Boolean) {
        // The filter flag doubles as the show-all switch: true lists every entry, false caps each
        // section at three.
        this.filtered = changeFilterStatus
        this.searchData = data
        this.setList(this.getSearchResultList(this.searchData, this.filtered))
    }

    val isFiltered: Boolean
        get() = filtered

    /**
     * Does not refresh the list; the keyword is applied as rows are next bound.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }
}
