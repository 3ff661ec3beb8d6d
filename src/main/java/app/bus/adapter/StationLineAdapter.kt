/*
 * Binds the bus lines at one station for a single travel direction fixed at construction.
 * mIsPositive picks the positive or negative fields of each StationLineInfo for collect state, end
 * station, stops away, next station and line id. The collect icon forwards clicks to an optional
 * listener, and a row click routes to the line detail screen with station_id, line_name and
 * line_id. The direction icon beside the arrive text is set once per view holder, not on each
 * bind.
 */
package app.bus.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.buslive.R
import com.fenvolin.buslive.model.StationLineInfo
import com.fenvolin.common.utils.DimenUtil

class StationLineAdapter(
    layoutResId: Int,
    private val mIsPositive: Boolean,
    private val mStationId: String
) : BaseQuickAdapter<StationLineInfo?, BaseViewHolder>(layoutResId) {

    private var mOnCollectClickListener: OnCollectClickListener? = null

    override fun convert(holder: BaseViewHolder, item: StationLineInfo?) {
        if (item == null) return
        val isCollect = if (mIsPositive) item.isPositiveCollect else item.isNegativeCollect
        val ivCollect = holder.getView<ImageView>(R.id.iv_collect)
        val tvLineName = holder.getView<TextView>(R.id.tv_line_name)
        val tvFirstBusDesc = holder.getView<TextView>(R.id.tv_first_bus_desc)
        val ivFirstSignal = holder.getView<ImageView>(R.id.iv_first_signal)
        val tvArriveDesc = holder.getView<TextView>(R.id.tv_arrive_desc)
        val tvBusNextStation = holder.getView<TextView>(R.id.tv_bus_next_station)
        ivCollect.setImageResource(if (isCollect) R.drawable.icon_collect_focus else R.drawable.icon_collect_default)
        tvLineName.text = item.lineName

        // 终点站
        val endStationName = if (mIsPositive) {
            item.positiveEndStationName ?: ""
        } else {
            item.negativeEndStationName ?: ""
        }
        tvArriveDesc.text = context.getString(R.string.to_station, endStationName)

        // 首辆车距离当前站的信息
        val internalStationsParams = item.getInternalStationsParams(
            if (mIsPositive) getValueOrDefault(item.positiveStopsFromCurrentStation, -3)
            else getValueOrDefault(item.negativeStopsFromCurrentStation, -3)
        )
        tvFirstBusDesc.text = internalStationsParams["internal_stations_info"]
        tvFirstBusDesc.setTextColor(Color.parseColor(internalStationsParams["text_color"]))
        // Only the value 1 shows the signal icon; any other or missing value hides it.
        ivFirstSignal.visibility =
            if (TextUtils.equals(internalStationsParams["show_signal"], "1")) View.VISIBLE else View.GONE

        // 下一站
        val nextStationName = if (mIsPositive) {
            item.positiveNextStationName ?: ""
        } else {
            item.negativeNextStationName ?: ""
        }
        // Null and empty next-station names both show the no-data text.
        if (!TextUtils.isEmpty(nextStationName)) {
            tvBusNextStation.text = String.format("下一站 %s", nextStationName)
        } else {
            tvBusNextStation.text = "暂无数据"
        }

        // The listener is read at click time, so one set after binding still gets clicks; with
        // none set the click does nothing.
        ivCollect.setOnClickListener { view ->
            if (mOnCollectClickListener != null) {
                mOnCollectClickListener!!.onCollectClick(view, item)
            }
        }
        holder.itemView.setOnClickListener {
            // A missing line id is sent as an empty string rather than left out.
            val lineId = if (mIsPositive) item.positiveLineId ?: "" else item.negativeLineId ?: ""
            ARouter.getInstance().build("/bus_live/lineDetail")
                .withString("station_id", mStationId)
                .withString("line_name", item.lineName)
                .withString("line_id", lineId)
                .navigation()
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // 方向图标显示在到站描述左侧
        val tvArriveDesc = viewHolder.getViewOrNull<TextView>(R.id.tv_arrive_desc)
        if (tvArriveDesc != null) {
            val drawable = ContextCompat.getDrawable(
                context,
                if (mIsPositive) R.drawable.icon_line_direction_positive else R.drawable.icon_line_direction_negative
            )
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its intrinsic size first; without this the icon would have zero size.
            drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            tvArriveDesc.setCompoundDrawables(drawable, null, null, null)
            tvArriveDesc.compoundDrawablePadding = DimenUtil.dip2px(6f)
        }
    }

    fun getValueOrDefault(value: Int?, defaultValue: Int): Int {
        return value ?: defaultValue
    }

    fun setOnCollectClickListener(listener: OnCollectClickListener?) {
        this.mOnCollectClickListener = listener
    }

    interface OnCollectClickListener {
        fun onCollectClick(view: View, info: StationLineInfo)
    }
}
