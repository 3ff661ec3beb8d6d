/*
 * Binds one saved bus line into a list row for a BaseQuickAdapter. It fills the line name,
 * boarding station and destination labels, then colors the two arrival texts from resource ids
 * carried on the item. The stop count picks the status icon and decides whether the next-bus line
 * shows. The collected icon is always selected, and the reminder icon follows the item's remind
 * flag.
 */
package app.bus.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.buslive.R
import com.fenvolin.buslive.model.CollectedLine

class CollectedLineAdapter(layoutResId: Int) :
    BaseQuickAdapter<CollectedLine?, BaseViewHolder>(layoutResId) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CollectedLine?) {
        val lineName = holder.getView<TextView>(R.id.line_name)
        val takeBusStation = holder.getView<TextView>(R.id.line_take_station_name)
        val lineDirection = holder.getView<TextView>(R.id.line_direction)
        val busStateIcon = holder.getView<ImageView>(R.id.iv_bus_state)
        val busArrivalState = holder.getView<TextView>(R.id.arrival_status)
        val nextBusArrivalState = holder.getView<TextView>(R.id.next_arrival_status)
        val collectedIcon = holder.getView<ImageView>(R.id.iv_collect)
        val remindedIcon = holder.getView<ImageView>(R.id.iv_remind)
        lineName.setText(item?.lineName)
        // Station and destination follow fixed label prefixes; a null field is concatenated as the
        // text "null".
        takeBusStation.setText("上车站  " + item?.collectionStation)
        lineDirection.setText("开往  " + item?.endBusStation)
        busArrivalState.setText(item?.stopsFromCurrentStationText)
        // busStatus and nextBusStatus are color resource ids, resolved here rather than used as
        // raw colors.
        busArrivalState.setTextColor(context.resources.getColor(item?.busStatus!!))
        // A missing stop count is treated as 0, so it gets the arrived icon below.
        val stopsFromCurrentStation: Int = item!!.stopsFromCurrentStation ?: 0
        // Counts of -2 or less hide the second arrival line. For example, -1 still shows it but
        // clears the status icon.
        if (stopsFromCurrentStation <= -2) {
            nextBusArrivalState.visibility = View.GONE
        } else {
            nextBusArrivalState.visibility = View.VISIBLE
        }
        nextBusArrivalState.setText(item.nextStopsFromCurrentStationText)
        nextBusArrivalState.setTextColor(context.resources.getColor(item.nextBusStatus))
        collectedIcon.setSelected(true)
        remindedIcon.setSelected(item.remind == 1)
        if (stopsFromCurrentStation > 0) {
            // A positive count shows the signal drawable and starts it, which relies on that
            // resource inflating to an AnimationDrawable.
            busStateIcon.setImageResource(R.drawable.signal)
            (busStateIcon.drawable as AnimationDrawable).start()
        } else if (stopsFromCurrentStation == 0) {
            busStateIcon.setImageResource(R.drawable.icon_nearby_station_arrive)
        } else {
            // Resource id 0 clears the icon for negative counts.
            busStateIcon.setImageResource(0)
        }
    }
}
