/*
 * Binds one bus or subway step of a route plan into a list row. It fills in the walk or transfer
 * text, the departure and arrival names, the line colours, the first and last departure times, the
 * stops passed and a live-arrival label. bindStep reads only the first entry of the step's
 * busLines, fills the shared views, then calls bindStepStyle for the styling of each step type.
 * Expanded state per position is read from expandedStates at bind time and written by toggleStops,
 * so a rebound row keeps its arrow and stop list. Stop rows come from recycledViews through
 * obtainStopView and go back in recycle. addStopViews appends without clearing, so only recycle
 * empties stopContainer. extraInfo maps a bus line id to a map whose lineName, stopId, stopNo,
 * realLineId and busLiveData entries feed the getters and click handlers.
 */
package app.rentevo

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.busline.BusRoutePlanner
import app.busline.TimeFormatter
import app.ralnoto.adapter.RenteVoStepAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.ralnoto.R
import com.fenvolin.ralnoto.model.RenteVoInfo
import com.fenvolin.ralnoto.model.SubwayLine
import com.fenvolin.buslive.model.BusLive
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.extension.radiusBg
import com.fenvolin.common.extension.ringBg

class PlanStepViewHolder(itemView: View) :
    RenteVoStepAdapter.StepViewHolder(itemView) {
    /**
     * The entrance row is shown only for the first step, and only when that step carries walk
     * data; every other step hides it.
     */
    val entranceLayout: LinearLayout = itemView.findViewById(R.id.ll_entrance)
    val entrancePoint: View = itemView.findViewById(R.id.v_entrance_point)
    val entranceName: TextView = itemView.findViewById(R.id.tv_entrance_name)
    val lineView: View = itemView.findViewById(R.id.v_line)
    val toText: TextView = itemView.findViewById(R.id.tv_to)
    val depName: TextView = itemView.findViewById(R.id.tv_depname)
    val lineInfoLayout: LinearLayout = itemView.findViewById(R.id.ll_line_info)
    val lineIcon: ImageView = itemView.findViewById(R.id.iv_line)
    val lineContent: TextView = itemView.findViewById(R.id.tv_line_content)
    val bottomBg: View = itemView.findViewById(R.id.v_bottom_bg)
    val lineEndStop: TextView = itemView.findViewById(R.id.tv_line_end_stop)

    val busLiveLayout: LinearLayout = itemView.findViewById(R.id.ll_bus_live)
    val busLiveIcon: ImageView = itemView.findViewById(R.id.iv_bus_live)
    val busLiveText: TextView = itemView.findViewById(R.id.tv_bus_live)

    val totalStopDesc: TextView = itemView.findViewById(R.id.tv_total_stop_desc)
    val lineTimeInfo: TextView = itemView.findViewById(R.id.tv_line_time_info)
    val stopContainer: LinearLayout = itemView.findViewById(R.id.ll_stop_container)
    val arrName: TextView = itemView.findViewById(R.id.tv_arrname)
    val depIcon: ImageView = itemView.findViewById(R.id.iv_dep)
    val arrIcon: ImageView = itemView.findViewById(R.id.iv_arr)
    val transView: View = itemView.findViewById(R.id.trans_view)
    /**
     * Looked up inside transView rather than itemView, so the id only needs to be unique within
     * the transfer block.
     */
    val transDesc: TextView = transView.findViewById(R.id.tv_trans_desc)

    /**
     * position is the key into expandedStates and is captured by the click listeners set at the
     * end of this method.
     */
    override fun bindStep(
        info: RenteVoInfo.RenteVoStepInfo?,
        nextInfo: RenteVoInfo.RenteVoStepInfo?,
        position: Int,
        lastNoWalkFlag: Int
    ) {
        val walk = info?.walk

        // 首个步骤可能含步行信息（展示入口步行），其他步骤展示换乘/步行说明
        if (info != null && info.isFirst) {
            // For the first step, both the transfer block and the entrance row follow whether walk
            // is present, but describeWalk is called even when walk is null.
            transView.visibility = if (walk != null) View.VISIBLE else View.GONE
            entranceLayout.visibility = if (walk != null) View.VISIBLE else View.GONE
            transDesc.text = BusRoutePlanner.instance.describeWalk(walk)
        } else {
            // Every later step always shows the transfer block, built from this step and the next
            // one; nextInfo may be null for the last step.
            transView.visibility = View.VISIBLE
            transDesc.text = BusRoutePlanner.instance.describeTransfer(info, nextInfo)
            entranceLayout.visibility = View.GONE
        }

        // 设置出发地名称
        entranceName.text = getStartName()

        // 恢复展开状态与箭头
        val expanded = expandedStates?.get(position) ?: false
        // Expanded defaults to false when expandedStates is null or has no entry for this
        // position.
        val drawable = context.getDrawable(if (expanded) R.drawable.icon_arrow_fold else R.drawable.icon_arrow_expand)
        if (drawable != null) {
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be
            // set here or the arrow would not appear.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        totalStopDesc.setCompoundDrawables(null, null, drawable, null)
        stopContainer.visibility = if (expanded) View.VISIBLE else View.GONE

        // 构建每站名称点位
        addStopViews(stopContainer, info!!)

        // 从原始数据中解析线路详情
        val busLines = info.getOriginalData()!!.busLines
        if (busLines != null && busLines.isNotEmpty()) {
            // Only the first bus line of the step is shown; any further entries are ignored.
            val busLine = busLines[0]
            val passStationNum = busLine.passStationNum
            val duration = busLine.duration.toLong()
            val firstBusTime = busLine.firstBusTime
            val lastBusTime = busLine.lastBusTime
            // 展示途经站数与耗时
            val timeDesc = TimeFormatter.instance.formatDuration(duration)
            // The shown count is passStationNum plus one, so a passStationNum of 4 displays as
            // "乘坐5站(...)".
            totalStopDesc.text = String.format("乘坐%d站(%s)", passStationNum + 1, timeDesc)

            // 地铁样式（使用 stepName 匹配 SubwayLine）
            val line = info.stepName?.let { SubwayLine.matchSubLine(it) }
            // Requires stepName to match a subway line for every step type; for stepType 1,
            // bindStepStyle later re-colours toText with the theme colour. An alpha of 25 out of
            // 255 leaves only a faint tint behind the text.
            toText.radiusBg(line!!.color, 11)
            toText.background.alpha = 25
            toText.setTextColor(Color.parseColor(line.color))

            // 首末班时间
            lineTimeInfo.text = String.format(
                "首%s 末%s",
                TimeFormatter.instance.formatClockTime(firstBusTime),
                TimeFormatter.instance.formatClockTime(lastBusTime)
            )
            // The text is formatted even when a time is missing, but it stays hidden unless both
            // the first and last times exist.
            lineTimeInfo.visibility = if (firstBusTime != null && lastBusTime != null) View.VISIBLE else View.GONE

            // 行驶方向
            lineEndStop.text = BusRoutePlanner.instance.parseBusLineDestination(busLine)

            // 实时到站：仅公交步骤且有实时数据时显示
            val busLive = getBusLive(busLine.busLineId)
            // Both the live data and the boarding stop number come from extraInfo under the same
            // busLineId key.
            val stopNo = getStopNo(busLine.busLineId)
            bindArrivalText(busLive, busLiveText, stopNo)
            // Live arrival is shown only for stepType 1 with live data present; bindArrivalText
            // has already returned early when busLive is null.
            busLiveLayout.visibility = if (info.stepType == 1 && busLive != null) View.VISIBLE else View.GONE

            // 记录线路id，供点击跳转时查询
            lineInfoLayout.tag = busLine.busLineId
            // These tags are read back by openLineDetail and openBusLiveDetail, which ignore any
            // tag that is not a String.
            busLiveLayout.tag = busLine.busLineId

        } else {
            // 没有线路数据时，隐藏实时到站
            busLiveLayout.visibility = View.GONE
        }

        // 绑定步骤样式
        bindStepStyle(info)

        // 折叠/展开途经站，并设置箭头方向
        totalStopDesc.setOnClickListener { v: View? -> toggleStops(this, position, v!!) }

        // Each listener passes this holder, so the handlers read the extraInfo that is current
        // when the click happens.
        lineInfoLayout.setOnClickListener { v: View? -> openLineDetail(this, v!!) }
        busLiveLayout.setOnClickListener { v: View? -> openBusLiveDetail(this, v!!) }
        // 启动到站icon动画（AnimationDrawable）
        (busLiveIcon.drawable as AnimationDrawable).start()
    }

    /**
     * The animation is stopped and every stop row goes back into recycledViews before being
     * detached, so the next addStopViews can reuse them. If recycledViews is null, the rows are
     * simply dropped.
     */
    override fun recycle() {
        super.recycle()
        // 停止动画并回收视图至对象池
        val drawable = busLiveIcon.drawable
        if (drawable is AnimationDrawable) {
            drawable.stop()
        }
        val count = stopContainer.childCount
        // Returns early with nothing to hand back when the container is already empty.
        if (count == 0) return
        for (i in 0 until count) {
            val v = stopContainer.getChildAt(i)
            recycledViews?.offer(v)
        }
        stopContainer.removeAllViews()
    }

    /**
     * Returns a pooled row if one is available; otherwise it inflates a new one without attaching
     * it, leaving the caller to add it.
     */
    fun obtainStopView(parent: ViewGroup): View {
        var v = recycledViews?.poll()
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.line_plan_detail_stop_view, parent, false)
        }
        return v!!
    }

    /**
     * 构建经过的每站名称点位（根据 passStations 绘制）。
     */
    fun addStopViews(container: LinearLayout, info: RenteVoInfo.RenteVoStepInfo) {
        val busLines = info.getOriginalData()?.busLines
        if (busLines == null || busLines.isEmpty()) return
        val busLine = busLines[0]
        val stationList = busLine.passStations
        if (stationList == null || stationList.isEmpty()) return
        BusRoutePlanner.instance.isRailLine(busLine)
        val count = stationList.size
        for (i in 0 until count) {
            val station = stationList[i]
            val v = obtainStopView(container)
            val point = v.findViewById<View>(R.id.v_point)
            val stopName = v.findViewById<TextView>(R.id.tv_stop_name)
            stopName.text = station.busStationName
            // The dot is set on every row, since a row taken from the pool keeps whatever
            // background it had before.
            point.setBackgroundResource(R.drawable.point_gray)
            container.addView(v)
        }
    }

    /**
     * 根据步骤类型设置竖线、起终点图标与站名等样式。
     */
    fun bindStepStyle(info: RenteVoInfo.RenteVoStepInfo) {
        // lineRes starts as the theme colour and is applied to bottomBg below; only a subway step
        // replaces it with the matched line colour.
        var lineRes = context.resources.getColor(R.color.theme)
        var isShownIcon = false

        // Step types other than 1 and 2 skip both branches and get only the shared tail: the theme
        // bottom colour, a hidden line icon and the line name.
        when (info.stepType) {
            1 -> {
                // 公交步骤
                lineView.setBackgroundColor(context.resources.getColor(R.color.theme))
                depIcon.setImageResource(R.drawable.icon_bus_dep)
                arrIcon.ringBg(-0x1, context.resources.getColor(R.color.theme), 16.getPx(), 2.getPx())
                toText.radiusBg(context.resources.getColor(R.color.theme), 11)
                toText.background.alpha = 25
                toText.setTextColor(context.resources.getColor(R.color.theme))
                // For bus steps the stop names get a fixed suffix, for example depName "Central"
                // becomes "Central 公交站".
                depName.text = String.format("%s 公交站", info.depName)
                arrName.text = String.format("%s 公交站", info.arrName)
            }
            2 -> {
                // 地铁步骤
                val line = info.stepName?.let { SubwayLine.matchSubLine(it) }
                if (line != null) {
                    lineIcon.setImageResource(line.imgRes)
                }
                // The subway branch also sets bottomBg here, and the shared line after the when
                // sets the same value again.
                lineRes = Color.parseColor(line?.color)
                bottomBg.setBackgroundColor(lineRes)
                if (line != null && line.color != null) {
                    lineView.radiusBg(line.color, 10.getPx())
                }
                if (line != null) {
                    depIcon.setImageResource(line.roundImgRes)
                }
                if (line?.color != null) {
                    arrIcon.ringBg("#FFFFFF", line.color, 16.getPx(), 2.getPx())
                }
                isShownIcon = true
                val entrance = info.entrance
                val exit = info.exit
                val builderDep = StringBuilder()
                val builderArr = StringBuilder()
                // The entrance or exit name is appended in brackets when present, for example
                // "Central" with entrance "A" becomes "Central 地铁站(A)".
                builderDep.append(info.depName).append(" 地铁站")
                builderArr.append(info.arrName).append(" 地铁站")
                if (entrance != null) {
                    builderDep.append("(").append(entrance.name).append(")")
                }
                if (exit != null) {
                    builderArr.append("(").append(exit.name).append(")")
                }
                depName.text = builderDep.toString()
                arrName.text = builderArr.toString()
            }
        }

        bottomBg.setBackgroundColor(lineRes)
        lineIcon.visibility = if (isShownIcon) View.VISIBLE else View.GONE

        // 顶部显示线名（去除括号部分）
        val busLines = info.getOriginalData()?.busLines
        // The name stays empty when there is no bus line. Otherwise everything from the first "("
        // on is cut, so "Route 5(North-South)" becomes "Route 5".
        var name = ""
        if (busLines != null && busLines.isNotEmpty()) {
            name = busLines[0].busLineName
            if (name.contains("(")) {
                name = name.substring(0, name.indexOf("("))
            }
        }
        lineContent.text = name
    }

    /**
     * 渲染实时到站文本（X站后 / 已到站 / 即将到站）。
     */
    fun bindArrivalText(
        busLive: BusLive?, busLiveText: TextView, stopNumStr: String
    ) {
        // The text is left as it was when there is no live data or when stopNumStr is not an
        // integer, for example the "" that getStopNo returns for a missing entry.
        busLive ?: return
        val stopNo: Int = try {
            stopNumStr.toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            return
        }
        // The number of stops still to go is the boarding stop number minus the bus's current
        // order. For example, stopNo 8 with busOrder 5 gives 3, shown as "3站后". A value of zero or
        // less selects the arrived or arriving label.
        val stopCount = stopNo - busLive.busOrder
        val remainStopTxt =
            if (TextUtils.equals(busLive.arrived.toString(), "1")) "已到站" else "即将到站"
        if (stopCount < 1) {
            // 已经/即将到站
            busLiveText.text = remainStopTxt
        } else {
            // 还有X站
            busLiveText.text = String.format(String.format("%d站后", stopCount))
        }
    }

    /**
     * Each lookup returns "" when extraInfo is null, the id is empty or the key is absent. A value
     * of another type makes the as String cast throw.
     */
    fun getLineName(id: String): String {
        if (extraInfo != null && !TextUtils.isEmpty(id)) {
            val extra = extraInfo!![id]
            if (extra != null && extra["lineName"] != null) {
                return extra["lineName"] as String
            }
        }
        return ""
    }

    fun getStopId(id: String): String {
        if (extraInfo != null && !TextUtils.isEmpty(id)) {
            val extra = extraInfo!![id]
            if (extra != null && extra["stopId"] != null) {
                return extra["stopId"] as String
            }
        }
        return ""
    }

    /**
     * Unlike the other getters, this one uses toString, so a numeric stopNo value also works;
     * bindArrivalText then parses it back to an Int.
     */
    fun getStopNo(id: String): String {
        if (extraInfo != null && !TextUtils.isEmpty(id)) {
            val extra = extraInfo!![id]
            if (extra != null && extra["stopNo"] != null) {
                return extra["stopNo"].toString()
            }
        }
        return ""
    }

    fun getRealLineId(id: String): String {
        if (extraInfo != null && !TextUtils.isEmpty(id)) {
            val extra = extraInfo!![id]
            if (extra != null && extra["realLineId"] != null) {
                return extra["realLineId"] as String
            }
        }
        return ""
    }

    /**
     * Returns null rather than "" when there is no entry, which bindStep uses both to skip the
     * arrival text and to hide the live layout.
     */
    fun getBusLive(id: String): BusLive? {
        if (extraInfo != null && !TextUtils.isEmpty(id)) {
            val extra = extraInfo!![id]
            if (extra != null && extra["busLiveData"] != null) {
                return extra["busLiveData"] as BusLive
            }
        }
        return null
    }

    companion object {
        /**
         * Flips the stored state rather than reading the container's visibility, then repaints the
         * container and the arrow the same way bindStep does on rebind.
         */
        fun toggleStops(holder: PlanStepViewHolder, position: Int, v: View) {
            val nextExpanded = !(holder.expandedStates?.get(position) ?: false)
            holder.stopContainer.visibility = if (nextExpanded) View.VISIBLE else View.GONE
            holder.expandedStates?.put(position, nextExpanded)
            val d = holder.context.getDrawable(if (nextExpanded) R.drawable.icon_arrow_fold else R.drawable.icon_arrow_expand)
            if (d != null) {
                d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
            }
            holder.totalStopDesc.setCompoundDrawables(null, null, d, null)
        }

        /**
         * Navigation happens only when the tag is a String id and extraInfo yields a non-empty
         * realLineId; stop id and line name may still be "".
         */
        fun openLineDetail(holder: PlanStepViewHolder, v: View) {
            if (v.tag !is String) return
            val lineId = v.tag as String
            val realLineId = holder.getRealLineId(lineId)
            if (realLineId.isEmpty()) return
            ARouter.getInstance().build("/bus_live/lineDetail")
                .withString("station_id", holder.getStopId(lineId))
                .withString("line_name", holder.getLineName(lineId))
                .withString("line_id", holder.getRealLineId(lineId))
                .navigation()
        }

        /**
         * Takes the same checks and opens the same route with the same extras as openLineDetail.
         */
        fun openBusLiveDetail(holder: PlanStepViewHolder, v: View) {
            if (v.tag !is String) return
            val lineId = v.tag as String
            val realLineId = holder.getRealLineId(lineId)
            if (realLineId.isEmpty()) return
            ARouter.getInstance().build("/bus_live/lineDetail")
                .withString("station_id", holder.getStopId(lineId))
                .withString("line_name", holder.getLineName(lineId))
                .withString("line_id", holder.getRealLineId(lineId))
                .navigation()
        }
    }
}
