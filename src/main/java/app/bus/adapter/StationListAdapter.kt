/*
 * Renders a bus route as a RecyclerView strip with one item per BusStop in the wrapped list. For
 * each position it rewrites brackets in the stop name and shows icons, counts and scrolling bus
 * numbers for buses arriving at and leaving the stop. It colors the connecting lines and the name
 * by whether the stop is nearest, passed or ahead, and picks a start, end, current or plain
 * station icon. The secondary constructor supplies the Activity whose resources and inflater
 * binding depends on. setStops swaps the data and redraws every row, and clicks go to the listener
 * given to setOnItemClickListener.
 */
package app.bus.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gongwen.marqueen.SimpleMarqueeView
import com.fenvolin.buslive.R
import com.fenvolin.buslive.model.BusStop
import com.gongwen.marqueen.SimpleMF
import java.lang.ref.WeakReference

class StationListAdapter(private val mStops: MutableList<BusStop>) :
    RecyclerView.Adapter<StationListAdapter.StationViewHolder>() {
    /**
     * Held weakly, yet every resource lookup, inflation and marquee factory dereferences it with
     * !!. It must therefore come from the secondary constructor, and the activity must still exist
     * when items are created and bound.
     */
    private var activity: WeakReference<Activity?>? = null
    private var title: String? = null
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Passes data on as mStops itself, so the adapter and the caller share one list.
     */
    constructor(
        data: MutableList<BusStop>,
        title: String?,
        activity: Activity
    ) : this(data) {
        this.activity = WeakReference(activity)
        this.title = title
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: StationViewHolder, position: Int) {
        val stop: BusStop = mStops.get(position)
        val first = position == 0
        val last = (position == getItemCount() - 1)
        // The listener field is read at click time, so a listener set after binding still fires;
        // position is the value captured at this bind.
        viewHolder.stationLayout.setOnClickListener(View.OnClickListener { v ->
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(v, position)
            }
        })
        // Brackets are shown in their vertical presentation forms
        var textStr: String? = stop.stopName
        if (textStr?.contains("(") == true) {
            textStr = textStr.replace("(", "︵")
        }
        if (textStr?.contains("（") == true) {
            textStr = textStr.replace("（", "︵")
        }
        if (textStr?.contains(")") == true) {
            textStr = textStr.replace(")", "︶")
        }
        if (textStr?.contains("）") == true) {
            textStr = textStr.replace("）", "︶")
        }
        // A name ending in an opening bracket loses it. For example, "Park(" becomes "Park︵" and
        // then "Park"; a trailing closing bracket is kept.
        if (textStr?.endsWith("︵") == true) {
            textStr = textStr.substring(0, textStr.length - 1)
        }
        viewHolder.stationName.setText(textStr)
        val leavedBusNum: Int = stop.leavedBusNum
        val arrivedBusNum: Int = stop.arrivedBusNum
        val isPassedStation: Boolean = stop.isPassed
        val isNearestStation: Boolean = stop.isNearest
        val leftLineColor: Int
        val rightLineColor: Int
        val stationNameColor: Int
        val leaveBusIcon: Int
        val arriveBusIcon: Int
        // Count text appears only for two or more buses: with 1 the icon shows alone, with 3 the
        // icon and "3".
        if (leavedBusNum > 0) {
            viewHolder.leaveBusIcon.visibility = View.VISIBLE
            viewHolder.leaveBusCount.setText("" + leavedBusNum)
            viewHolder.leaveBusCount.visibility =
                if (leavedBusNum > 1) View.VISIBLE else View.INVISIBLE
        } else {
            viewHolder.leaveBusIcon.visibility = View.INVISIBLE
            viewHolder.leaveBusCount.visibility = View.INVISIBLE
        }
        if (arrivedBusNum > 0) {
            viewHolder.arriveBusIcon.visibility = View.VISIBLE
            viewHolder.arriveBusCount.setText("" + arrivedBusNum)
            viewHolder.arriveBusCount.visibility =
                if (arrivedBusNum > 1) View.VISIBLE else View.INVISIBLE
        } else {
            viewHolder.arriveBusIcon.visibility = View.INVISIBLE
            viewHolder.arriveBusCount.visibility = View.INVISIBLE
        }
        // Nearest takes precedence over passed when both flags are set. The line before the
        // nearest stop uses the theme color, the line after it is disabled, and the name color
        // depends on the stop's reminder flag.
        if (isNearestStation) {
            leftLineColor = activity!!.get()!!.getResources().getColor(R.color.theme)
            rightLineColor = activity!!.get()!!.getResources().getColor(R.color.app_disable)
            stationNameColor = Color.parseColor(if (stop.isRemind) "#FE6D12" else "#222222")
            leaveBusIcon = 3
            arriveBusIcon = 2
        } else if (isPassedStation) {
            leftLineColor =
                activity!!.get()!!.getResources().getColor(R.color.app_disable)
            rightLineColor =
                activity!!.get()!!.getResources().getColor(R.color.app_disable)
            stationNameColor =
                activity!!.get()!!.getResources().getColor(R.color.common_text_black_40)
            leaveBusIcon = 3
            arriveBusIcon = 3
        } else {
            leftLineColor = activity!!.get()!!.getResources().getColor(R.color.theme)
            rightLineColor = activity!!.get()!!.getResources().getColor(R.color.theme)
            stationNameColor = Color.parseColor("#cc222222")
            leaveBusIcon = 2
            arriveBusIcon = 2
        }
        viewHolder.stationName.setTextColor(stationNameColor)
        viewHolder.stationName.getPaint().setFakeBoldText(isNearestStation)
        viewHolder.arriveBusIcon.setImageResource(getBusIcon(arriveBusIcon))
        viewHolder.leaveBusIcon.setImageResource(getBusIcon(leaveBusIcon))
        viewHolder.leftLine.setBackgroundColor(leftLineColor)
        viewHolder.rightLine.setBackgroundColor(rightLineColor)
        // The first stop keeps space for its missing left line (INVISIBLE), while the last removes
        // its right line entirely (GONE).
        viewHolder.leftLine.setVisibility(if (first) View.INVISIBLE else View.VISIBLE)
        viewHolder.rightLine.setVisibility(if (last) View.GONE else View.VISIBLE)
        // At the last stop the leaving-bus icon and count are hidden whatever leavedBusNum is,
        // overriding the visibility set above.
        if (last) {
            viewHolder.leaveBusIcon.setVisibility(View.GONE)
            viewHolder.leaveBusCount.setVisibility(View.GONE)
        }
        var stationIcon: Int
        // Checks run first, then last, then nearest. A one-stop list shows the start icon, and a
        // nearest stop at either end shows the start or end icon rather than a current-station
        // icon.
        if (first) {
            stationIcon = R.drawable.icon_start_station
        } else if (last) {
            stationIcon = R.drawable.icon_end_station
        } else if (isNearestStation) {
            stationIcon =
                if (stop.isRemind) R.drawable.icon_current_station_remind else R.drawable.icon_current_station_normal
        } else {
            stationIcon = R.drawable.icon_station_arrow
        }
        // This tag follows isRealyNearest, separately from isNearest, which drives colors and
        // icons.
        viewHolder.nearestTag.visibility =
            if (stop.isRealyNearest) View.VISIBLE else View.GONE
        viewHolder.stationIcon.setImageResource(stationIcon)
        val curStop = mStops.firstOrNull { it.isNearest }
        val allNearStops = mStops.filter { it.arrivedBusNum > 0 || it.leavedBusNum > 0 }
        val nextNearStop: BusStop? = if (curStop != null) {
            val beforeCurStops = allNearStops.filter { it.order <= curStop.order }
            beforeCurStops.maxByOrNull {
                it.order
            }
        } else {
            null
        }
        // Each bind builds a new SimpleMF factory from a copy of busNoList, so busNoList must be
        // non-null whenever arrivedBusNum is positive.
        if (stop.arrivedBusNum > 0) {
            val carArrivedNos = ArrayList<String>()
            for (ii in 0 until stop.busNoList!!.size) carArrivedNos.add(stop.busNoList!![ii])
            viewHolder.arriveCarNo.visibility = View.VISIBLE

            val factory = SimpleMF<String>(activity!!.get())
            factory.setData(carArrivedNos)

            viewHolder.arriveCarNo.setMarqueeFactory(factory)
            // The marquee flips only with more than one arriving bus; a single number stays still,
            // and any flipping left from an earlier bind is stopped.
            if (stop.arrivedBusNum > 1) viewHolder.arriveCarNo.startFlipping()
            else viewHolder.arriveCarNo.stopFlipping()
        } else {
            // Hidden marquees are stopped too, so a holder recycled from a stop with buses does
            // not keep flipping.
            viewHolder.arriveCarNo.visibility = View.GONE
            viewHolder.arriveCarNo.stopFlipping()
        }
        // Mirrors the arriving branch using busNoLeavedList, with visibility set after the factory
        // is attached.
        if (stop.leavedBusNum > 0) {
            val carLeavedNos = ArrayList<String>()
            for (ii in 0 until stop.busNoLeavedList!!.size) carLeavedNos.add(
                stop.busNoLeavedList!![ii]
            )

            val factory = SimpleMF<String>(activity!!.get())
            factory.setData(carLeavedNos)
            viewHolder.leaveCarNo.setMarqueeFactory(factory)

            if (stop.leavedBusNum > 1) viewHolder.leaveCarNo.startFlipping()
            else viewHolder.leaveCarNo.stopFlipping()

            viewHolder.leaveCarNo.visibility = View.VISIBLE
        } else {
            viewHolder.leaveCarNo.visibility = View.GONE
            viewHolder.leaveCarNo.stopFlipping()
        }
    }

    fun getBusIcon(busStatus: Int): Int {
        return R.drawable.bus_live_icon_bus
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        // Inflates with the held activity and attachToRoot false, leaving RecyclerView to add the
        // view to parent.
        val itemView: View =
            LayoutInflater.from(activity!!.get()).inflate(R.layout.station_list_item, parent, false)
        return StationViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mStops.size
    }

    /**
     * Looks up each child view once per inflated item so that binding never repeats findViewById.
     */
    class StationViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var arriveBusIcon: ImageView
        var arriveBusCount: TextView
        var leaveBusIcon: ImageView
        var leaveBusCount: TextView
        var stationName: TextView
        var leftLine: View
        var rightLine: View
        var collectedTag: ImageView
        var nearestTag: ImageView
        var stationIcon: ImageView
        var stationLayout: LinearLayout

        var arriveCarNo: SimpleMarqueeView<String>
        var leaveCarNo: SimpleMarqueeView<String>

        init {
            arriveBusIcon = v.findViewById(R.id.iv_arrive_bus)
            arriveBusCount = v.findViewById(R.id.tv_arrive_bus_count)
            leaveBusIcon = v.findViewById(R.id.iv_leave_bus)
            leaveBusCount = v.findViewById(R.id.tv_leave_bus_count)
            leftLine = v.findViewById(R.id.v_left_line)
            rightLine = v.findViewById(R.id.v_right_line)
            stationLayout = v.findViewById(R.id.ll_station)
            stationIcon = v.findViewById(R.id.iv_station)
            stationName = v.findViewById(R.id.tv_station_name)
            collectedTag = v.findViewById(R.id.iv_tag_collected)
            nearestTag = v.findViewById(R.id.iv_tag_nearest)
            arriveCarNo = v.findViewById(R.id.tv_arrive_bus_carno)
            leaveCarNo = v.findViewById(R.id.tv_leave_bus_carno)
        }
    }

    /**
     * Clears and refills the shared list in place, including the list given to the constructor,
     * then notifyDataSetChanged rebinds every visible row.
     */
    fun setStops(list: List<BusStop>?) {
        mStops.clear()
        mStops.addAll(list!!)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    companion object
}
