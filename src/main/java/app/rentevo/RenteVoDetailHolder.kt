/*
 * Binds one transit leg of a route plan into a list row. The row shows a bus or subway step, the
 * walk or transfer text above it, the line picked among alternatives, its stops, live arrival text
 * and tap actions. bindStep stores the step and a line index, fills the stop list, line and timing
 * views, then calls bindStepInfo for colours and station names and wires the click listeners.
 * Per-line details such as real line id, stop id, stop number, live bus data, planned departures
 * and service hours are read from extraInfo entries keyed by the AMap bus line id. recycle stops
 * the arrival animation and moves stop rows into recycledViews, which obtainStopView draws from.
 */
package app.rentevo

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ralnoto.adapter.RenteVoStepAdapter
import com.fenvolin.ralnoto.api.RenteVoApi
import app.busline.BusRoutePlanner
import app.busline.TimeFormatter
import app.fragment.SearchFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.route.RouteBusLineItem
import com.fenvolin.ralnoto.R
import com.fenvolin.ralnoto.model.RenteVoInfo
import com.fenvolin.ralnoto.model.SubwayLine
import com.fenvolin.buslive.model.BusLive
import com.fenvolin.buslive.model.PlanTime
import com.fenvolin.common.base.BaseActivity
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.extension.d
import com.fenvolin.common.extension.extractNumbers
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.extension.margin
import com.fenvolin.common.extension.radiusBg
import com.fenvolin.common.extension.ringBg
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.TimeFormatUtils

/**
 * Row holder for one step; all state lives in the fields below and is overwritten on every
 * bindStep call.
 */
class RenteVoDetailHolder(itemView: View) : RenteVoStepAdapter.StepViewHolder(itemView) {

    /**
     * Index into the step's busLines of the line shown. fillStops runs while it still holds
     * defaultLineIndex, bindStepInfo sees the value computed from busLines, and the picker
     * callback can change it later.
     */
    private var lineIndex: Int = 0
    private var currentStep: RenteVoInfo.RenteVoStepInfo? = null
    private var nextStep: RenteVoInfo.RenteVoStepInfo? = null
    private var stepPosition: Int = 0

    private val entranceLayoutContainer = itemView.findViewById<LinearLayout>(R.id.ll_entrance)
    private val entrancePoint = itemView.findViewById<View>(R.id.v_entrance_point)
    private val entranceName = itemView.findViewById<TextView>(R.id.tv_entrance_name)

    private val lineView = itemView.findViewById<View>(R.id.v_line)
    private val toText = itemView.findViewById<TextView>(R.id.tv_to)
    private val depName = itemView.findViewById<TextView>(R.id.tv_depname)
    private val lineInfoLayout = itemView.findViewById<LinearLayout>(R.id.ll_line_info)
    private val lineIcon = itemView.findViewById<ImageView>(R.id.iv_line)
    private val lineContent = itemView.findViewById<TextView>(R.id.tv_line_content)
    private val otherLineContent = itemView.findViewById<TextView>(R.id.tv_other_line_content)

    private val endLineInfoLayout = itemView.findViewById<LinearLayout>(R.id.ll_end_line_info)

    private val bottomBg = itemView.findViewById<View>(R.id.v_bottom_bg)
    private val lineEndStop = itemView.findViewById<TextView>(R.id.tv_line_end_stop)
    private val busLiveLayout = itemView.findViewById<LinearLayout>(R.id.ll_bus_live)
    private val busLiveIcon = itemView.findViewById<ImageView>(R.id.iv_bus_live)
    private val busLiveText = itemView.findViewById<TextView>(R.id.tv_bus_live)

    private val totalStopDesc = itemView.findViewById<TextView>(R.id.tv_total_stop_desc)
    private val lineTimeInfo = itemView.findViewById<TextView>(R.id.tv_line_time_info)
    private val stopContainer = itemView.findViewById<LinearLayout>(R.id.ll_stop_container)

    private val arrName = itemView.findViewById<TextView>(R.id.tv_arrname)

    private val depIcon = itemView.findViewById<ImageView>(R.id.iv_dep)
    private val arrIcon = itemView.findViewById<ImageView>(R.id.iv_arr)

    private val transView: View = itemView.findViewById(R.id.trans_view)
    private val transDesc: TextView = transView.findViewById(R.id.tv_trans_desc)

    /**
     * Reads the "lineName" value of the extraInfo entry for this id. Returns an empty string when
     * extraInfo is null, the id is empty, or the entry or key is absent; a non-String value makes
     * the cast throw.
     */
    private fun getLineName(realLineId: String): String {
        if (extraInfo == null || TextUtils.isEmpty(realLineId)) {
            return ""
        }
        val map = extraInfo!![realLineId]
        if (map != null && map["lineName"] != null) {
            return map["lineName"] as String
        }
        return ""
    }

    /**
     * Live bus data for the line, or null in the same cases as getLineName; a null result makes
     * bindBusLiveText fall back to planned or scheduled times.
     */
    private fun getBusLive(realLineId: String): BusLive? {
        if (extraInfo == null || TextUtils.isEmpty(realLineId)) {
            return null
        }
        val map = extraInfo!![realLineId]
        if (map != null && map["busLiveData"] != null) {
            return map["busLiveData"] as BusLive
        }
        return null
    }

    /**
     * An empty result here is what sends onStopClicked to the server lookup instead of opening the
     * line detail page directly.
     */
    private fun getRealLineId(realLineId: String): String {
        if (extraInfo == null || TextUtils.isEmpty(realLineId)) {
            return ""
        }
        val map = extraInfo!![realLineId]
        if (map != null && map["realLineId"] != null) {
            return map["realLineId"] as String
        }
        return ""
    }

    /**
     * Stop id passed as "station_id" when the line detail page is opened.
     */
    private fun getStopId(busLineId: String): String {
        if (extraInfo == null || TextUtils.isEmpty(busLineId)) {
            return ""
        }
        val map = extraInfo!![busLineId]
        if (map != null && map["stopId"] != null) {
            return map["stopId"] as String
        }
        return ""
    }

    /**
     * Uses toString rather than a cast, so a numeric stored value such as 12 comes back as "12";
     * bindBusLiveText later parses it back with toInt as the rider's stop order.
     */
    private fun getStopNo(busLineId: String): String {
        if (extraInfo == null || TextUtils.isEmpty(busLineId)) {
            return ""
        }
        val map = extraInfo!![busLineId]
        if (map != null && map["stopNo"] != null) {
            return map["stopNo"].toString()
        }
        return ""
    }

    /**
     * Returns an empty string when there is no usable entry, otherwise the stored endTime, which
     * may be null, once the entry holds a stopId.
     */
    private fun getEndTime(busLineId: String): String? {
        if (extraInfo == null || TextUtils.isEmpty(busLineId)) {
            return ""
        }
        val map = extraInfo!![busLineId]
        if (map != null && map["stopId"] != null) {
            return map["endTime"] as String?
        }
        return ""
    }

    /**
     * Maps a picked display name back to a busLines index by comparing cleaned names; the first
     * match wins, and 0 is returned when nothing matches or the list is null.
     */
    private fun indexOfLine(name: String, lines: List<RouteBusLineItem>?): Int {
        lines?.forEach {
            if (name == getCleanLineName(it!!)) {
                return lines.indexOf(it)
            }
        }
        return 0
    }

    /**
     * Keeps only the text before the first "(", so "12路(A--B)" becomes "12路"; names without "("
     * are returned unchanged, and one starting with "(" becomes empty.
     */
    private fun getCleanLineName(line:RouteBusLineItem): String {
        var name = line.busLineName!!
        if (name.contains("(")) {
            name = name.substring(0, name.indexOf("("))
        }
        return name
    }

    /**
     * Empty cleaned names are skipped, so picker positions may not line up with busLines indices;
     * that is why the picker maps names back through indexOfLine.
     */
    private fun getLineNames(lines: List<RouteBusLineItem>?): List<String> {
        val list = ArrayList<String>()
        lines?.forEach {
            val busLineName = getCleanLineName(it)
            if (!TextUtils.isEmpty(busLineName)) {
                list.add(busLineName)
            }
        }
        return list
    }

    /**
     * Planned departures for the line, or null; the cast to List<PlanTime> is unchecked, so a
     * wrong element type would only fail when an element is read.
     */
    private fun getPlanTimes(realLineId: String): List<PlanTime>? {
        if (extraInfo == null || TextUtils.isEmpty(realLineId)) {
            return null
        }
        val map = extraInfo!![realLineId]
        if (map != null && map["planTime"] != null) {
            return map["planTime"] as List<PlanTime>
        }
        return null
    }

    /**
     * Returns the first index whose busLineId equals the given id, and 0 when the id is empty, the
     * list is null or empty, or no line matches, so the first line is the default.
     */
    private fun indexOfBusLineId(lines: List<RouteBusLineItem>?, busLineId: String?): Int {
        if (TextUtils.isEmpty(busLineId) || lines == null || lines.isEmpty()) {
            return 0
        }
        for (i in lines.indices) {
            if (busLineId == lines[i].busLineId) {
                return i
            }
        }
        return 0
    }

    /**
     * Same lookup rules as getEndTime, reading "startTime".
     */
    private fun getStartTime(busLineId: String): String? {
        if (extraInfo == null || TextUtils.isEmpty(busLineId)) {
            return ""
        }
        val map = extraInfo!![busLineId]
        if (map != null && map["stopId"] != null) {
            return map["startTime"] as String?
        }
        return ""
    }


    /**
     * Called for each bind with this step and the step before it; the order matters because
     * bindStepInfo must run after the bus-line block, whose toText colouring it overrides for bus
     * steps.
     */
    override fun bindStep(
        currentStep: RenteVoInfo.RenteVoStepInfo?,
        preStep: RenteVoInfo.RenteVoStepInfo?,
        position: Int,
        defaultLineIndex: Int
    ) {
        this.lineIndex = defaultLineIndex
        this.currentStep = currentStep
        this.nextStep = preStep
        this.stepPosition = position
        val walk = currentStep?.walk

        // The first step shows the walk description and the entrance row only when a walk exists;
        // every later step always shows the transfer text from the previous step to this one.
        if (currentStep?.isFirst == true) {
            transView.visibility = if (walk != null) View.VISIBLE else View.GONE
            entranceLayoutContainer.visibility = if (walk != null) View.VISIBLE else View.GONE
            transDesc.text = BusRoutePlanner.instance.describeWalk(walk)

        } else {
            transView.visibility = View.VISIBLE
            val desc = BusRoutePlanner.instance.describeTransfer(currentStep, preStep)
            transDesc.text = desc
            entranceLayoutContainer.visibility = View.GONE
        }
        entranceName.text = startName

        // Expansion is remembered per adapter position in expandedStates and defaults to
        // collapsed, so a rebound row keeps its open or closed state.
        val expand = expandedStates?.get(position) ?: false
        val arrowUpOrDown = context.getDrawable(if (expand) R.drawable.icon_arrow_fold else R.drawable.icon_arrow_expand)
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
        // arrow would have zero size and not appear.
        arrowUpOrDown?.setBounds(0, 0, arrowUpOrDown.intrinsicWidth, arrowUpOrDown.intrinsicHeight)
        totalStopDesc.setCompoundDrawables(null, null, arrowUpOrDown, null)
        stopContainer.visibility = if (expand) View.VISIBLE else View.GONE
        // currentStep is forced non-null here, so a null step throws at this point.
        fillStops(stopContainer, currentStep!!)

        val busLines = currentStep.getOriginalData()!!.busLines
        if (busLines != null && busLines.isNotEmpty()) {
            val props = TimeFormatter.instance
            this.lineIndex = indexOfBusLineId(busLines, cityCode)
            val line = busLines[lineIndex]
            val stationCount = line.passStationNum
            val duration = line.duration.toLong()
            val start = line.firstBusTime
            val end = line.lastBusTime
            // Example: passStationNum 5 shows "乘坐6站(...)" with the duration text; the duration is
            // converted to Long, dropping any fraction.
            totalStopDesc.text = String.format("乘坐%d站(%s)", (stationCount+1), props.formatDuration(duration))
            val ln = SubwayLine.matchSubLine(currentStep.stepName!!)!!
            toText.radiusBg(ln.color, 11)
            // Alpha 25 of 255 leaves the line colour at roughly ten percent opacity behind
            // full-colour text, giving a tinted pill.
            toText.background.alpha = 25
            toText.setTextColor(Color.parseColor(ln.color))

            lineTimeInfo.text = String.format("首%s 末%s", props.formatClockTime(start), props.formatClockTime(end))
            // The text is always set, but the row is hidden unless both the first and last bus
            // times are present.
            lineTimeInfo.visibility = if (start != null && end != null) View.VISIBLE else View.GONE

            lineEndStop.text = BusRoutePlanner.instance.parseBusLineDestination(line)

            // Every extraInfo lookup for the live row uses the AMap busLineId of the line now
            // shown.
            val realLineId = line.busLineId
            val busLiveData = getBusLive(realLineId)
            val startTime = getStartTime(realLineId)
            val endTime = getEndTime(realLineId)
            val planTimes = getPlanTimes(realLineId)
            bindBusLiveText(busLiveData, busLiveText, getStopNo(realLineId), startTime, endTime, busLiveIcon, planTimes)

            // The live row appears only for stepType 1, the type bindStepInfo treats as a bus
            // step.
            busLiveLayout.visibility = if (currentStep.stepType == 1) View.VISIBLE else View.GONE

            // The tags carry the line id that onStopClicked reads when either view is tapped.
            lineInfoLayout.tag = line.busLineId
            busLiveLayout.tag = line.busLineId
            // nothing to show for this line: a tap opens the line search instead
            if (busLiveData == null && (planTimes == null || planTimes.isEmpty()) && startTime == null && endTime == null) {
                busLiveLayout.tag = "back"
            }
        } else {
            busLiveLayout.visibility = View.GONE
        }

        bindStepInfo(currentStep)

        // busLines is read again at click time, and the picker opens only when there is at least
        // one line.
        otherLineContent.setOnClickListener {
            val subLines = currentStep.getOriginalData()?.busLines
            if (subLines == null || subLines.isEmpty()) {
                return@setOnClickListener
            }
            showBusLinePicker(subLines)
        }

        // Toggles the state stored for the position captured at bind time and redraws the arrow
        // the same way as during binding.
        totalStopDesc.setOnClickListener {
            val isNextStatus = expandedStates?.get(position) ?: false
            val nextStatus = !isNextStatus
            stopContainer.visibility = if (nextStatus) View.VISIBLE else View.GONE
            expandedStates?.put(position, nextStatus)
            val arrow = context.getDrawable(if (nextStatus) R.drawable.icon_arrow_fold else R.drawable.icon_arrow_expand)
            arrow?.setBounds(0, 0, arrow.intrinsicWidth, arrow.intrinsicHeight)
            totalStopDesc.setCompoundDrawables(null, null, arrow, null)
        }

        lineInfoLayout.setOnClickListener {
            onStopClicked(it)
        }

        // The "back" tag set during binding routes the tap to the search dialog instead of the
        // line detail page.
        busLiveLayout.setOnClickListener {
            if ("back" == it!!.tag) {
                showSearchDialog()
            }
            else{
                onStopClicked(it)
            }
        }

        (busLiveIcon.drawable as AnimationDrawable).start()
    }

    /**
     * Reuses a pooled stop row when one is available, otherwise inflates a new one with
     * attachToRoot false so the caller can add it itself.
     */
    private fun obtainStopView(parent: ViewGroup?): View {
        var stopView = recycledViews?.poll()
        if (stopView == null) {
            stopView = LayoutInflater.from(context)
                .inflate(R.layout.line_plan_detail_stop_view, parent, false)
        }
        return stopView!!
    }

    /**
     * Rebuilds the stop list for the line at lineIndex, one row per passed station.
     */
    private fun fillStops(parent: LinearLayout, currentStep: RenteVoInfo.RenteVoStepInfo) {
        val subLines = currentStep.getOriginalData()?.busLines
        if (subLines == null || subLines.isEmpty()) {
            return
        }

        // When old rows are still attached they are dropped and the pool is cleared too, so those
        // rows are not reused.
        if (parent.childCount != 0) {
            parent.removeAllViews()
            recycledViews?.clear()
        }

        val subLine = subLines[lineIndex]
        val stops = subLine.passStations
        if (stops == null || stops.isEmpty()) {
            return
        }
        BusRoutePlanner.instance.isRailLine(subLine)
        val count = stops.size
        for (position in 0 until count) {
            val stop = stops[position]
            val stopView = obtainStopView(parent)
            val point = stopView.findViewById<View>(R.id.v_point)
            val text = stopView.findViewById<TextView>(R.id.tv_stop_name)
            text.text = stop.busStationName

            // Every stop gets the same gray point, whatever its position in the list.
            point.setBackgroundResource(R.drawable.point_gray)
            parent.addView(stopView)
        }
    }

    /**
     * A tag that is not a String, such as the "back" marker's absence of a line id, is ignored.
     * With no known real line id it asks the server, otherwise it opens the line detail page with
     * stop id, name and real id.
     */
    private fun onStopClicked(v: View) {
        val busLineId = v.tag
        if (busLineId !is String) {
            return
        }
        val realLineId = getRealLineId(busLineId)

        if (TextUtils.isEmpty(realLineId)) {
            requestLineDetail(busLineId)
            return
        }

        ARouter.getInstance()
            .build("/bus_live/lineDetail")
            .withString("station_id", getStopId(busLineId))
            .withString("line_name", getLineName(busLineId))
            .withString("line_id", getRealLineId(busLineId))
            .navigation()
    }

    /**
     * Sends the AMap line id with the configured city code and reads realLineId from the reply. An
     * empty id opens the search dialog and a non-empty one opens the line detail page; only the
     * success callback is handled here.
     */
    private fun requestLineDetail(amapLineId: String) {
        val httpResultMap = mapOf("amapId" to amapLineId, "cityCode" to AppConfig.CITY_CODE)
        val param = BaseRequestParam().addCommonParamWithMap(httpResultMap)
        val api = ApiClient.instance!!.createRetrofit(RenteVoApi::class, AppConfig.RESAPI_HOST)
        val observable = api.queryBusLineId(param).compose(NetworkScheduler.compose())
        observable.subscribeData(success = { res ->
            val realLineId = res?.realLineId ?: ""
            if (TextUtils.isEmpty(realLineId)) {
                showSearchDialog()
            }
            else{
                ARouter.getInstance().build("/bus_live/lineDetail").withString("line_id", realLineId).navigation()
            }
        })
    }

    /**
     * Styles the step by stepType: 1 uses the theme colour and bus-stop labels, 2 uses the matched
     * subway line's colour, icons and entrance or exit names. Any type still gets the line name
     * and alternative-line label below.
     */
    private fun bindStepInfo(currentStep: RenteVoInfo.RenteVoStepInfo) {
        val stepType = currentStep.stepType
        var isSubway = false
        // Theme colour is the default for the bottom strip; only a subway step replaces it.
        var lineInfoColor = context.resources.getColor(R.color.theme)
        if (stepType == 1) {
            lineView.setBackgroundColor(context.resources.getColor(R.color.theme))
            depIcon.setImageResource(R.drawable.icon_bus_dep)
            arrIcon.ringBg(Color.WHITE, context.resources.getColor(R.color.theme), getPx(16), getPx(2))

            toText.radiusBg(context.resources.getColor(R.color.theme), 11)
            toText.background.alpha = 25
            toText.setTextColor(context.resources.getColor(R.color.theme))

            // Appends a bus-stop suffix to the station names, e.g. depName "Central" gives
            // "Central 公交站".
            depName.text = String.format("%s 公交站", currentStep.depName)
            arrName.text = String.format("%s 公交站", currentStep.arrName)
        } else if (stepType == 2) {
            isSubway = true
            val subLine = currentStep.stepName?.let { SubwayLine.matchSubLine(it) }
            if (subLine != null) {
                lineIcon.setImageResource(subLine.imgRes)
            }
            lineInfoColor = Color.parseColor(subLine?.color)
            bottomBg.setBackgroundColor(lineInfoColor)

            subLine?.color?.let { lineView.radiusBg(it, getPx(10)) }
            subLine?.let { depIcon.setImageResource(it.roundImgRes) }
            subLine?.color?.let { arrIcon.ringBg("#FFFFFF", it, getPx(16), getPx(2)) }

            val entrance = currentStep.entrance
            val exit = currentStep.exit

            val depStationText = StringBuilder()
            val arrStationText = StringBuilder()

            depStationText.append(currentStep.depName).append(" 地铁站")
            arrStationText.append(currentStep.arrName).append(" 地铁站")

            // Entrance and exit names are added in parentheses when present, e.g. "Central
            // 地铁站(B)".
            entrance?.run { depStationText.append("(").append(name).append(")") }
            exit?.run { arrStationText.append("(").append(name).append(")") }

            depName.text = depStationText.toString()
            arrName.text = arrStationText.toString()
        }
        val subLines = currentStep.getOriginalData()?.busLines
        bottomBg.setBackgroundColor(lineInfoColor)
        lineIcon.visibility = if (isSubway) View.VISIBLE else View.GONE
        if (subLines != null && subLines.isNotEmpty()) {
            val count = subLines.size
            // With one line there is no alternative, so the name sits on one horizontal row
            // without extra margin.
            if (count == 1) {
                lineInfoLayout.orientation = LinearLayout.HORIZONTAL
                endLineInfoLayout.margin(0, 0, 0, 0)
                otherLineContent.visibility = View.GONE
            } else {
                // The alternative shown is index 1 when the first line is selected, otherwise
                // index 0. With three or more lines "等" is appended, e.g. "或 5路等".
                val otherLineName = if (lineIndex == 0) getCleanLineName(subLines[1]) else getCleanLineName(subLines[0]);
                if (TextUtils.isEmpty(otherLineName)) {
                    lineInfoLayout.orientation = LinearLayout.HORIZONTAL
                    endLineInfoLayout.margin(0, 0, 0, 0)
                    otherLineContent.visibility = View.GONE
                } else {
                    // Vertical layout plus a 30 top margin places the end info below the
                    // alternative-line label.
                    lineInfoLayout.orientation = LinearLayout.VERTICAL
                    otherLineContent.visibility = View.VISIBLE
                    endLineInfoLayout.margin(0, 30, 0, 0)
                    otherLineContent.text = StringBuilder().append("或 ")
                        .append(otherLineName).append(if (count > 2) "等" else "").toString()
                }
            }
            // Same trimming as getCleanLineName, applied to the selected line.
            var desc = subLines[lineIndex].busLineName!!
            if (desc.contains("(")) {
                desc = desc.substring(0, desc.indexOf("("))
            }
            lineContent.text = desc
        } else {
            lineContent.text = ""
        }
    }

    /**
     * Picks the arrival text in order: live data, then the first planned departure, then service
     * hours checked against the current time, then a prompt to look up the line.
     */
    @SuppressLint("SetTextI18n")
    private fun bindBusLiveText(
        busLiveData: BusLive?, busLiveTV: TextView,
        endOrder: String?, startTime: String?, endTime: String?,
        busLiveIV: ImageView,
        planTimes: List<PlanTime>?
    ) {
        if (busLiveData == null) {
            if (planTimes != null && !planTimes.isEmpty()) {
                busLiveTV.text = "预计" + planTimes.first().planStartTime + "发车"
            } else if (startTime != null && endTime != null) {
                "startTime: $startTime, endTime: $endTime".d("AAA")
                busLiveTV.text =
                    TimeFormatUtils.checkTimeRangeForRenteVo(System.currentTimeMillis(), startTime, endTime)
            } else {
                busLiveTV.text = "点击查询线路详情"
            }
            return
        }
        // The bus is still on its way when its order differs from the rider's stop order, and diff
        // is the number of stops between them. Example: endOrder "12", busOrder 9 gives "3站".
        val arrivingOne = busLiveData.busOrder != endOrder!!.toInt()
        if (arrivingOne) {
            val diff = (endOrder.toInt() - busLiveData.busOrder).toString()
            busLiveTV.setTextColor(Color.parseColor("#00B076"))
            // preTime 8 gives "约8分钟·3站", preTime 40 gives "大于30分钟·3站", and null or 0 shows only
            // "3站".
            if (busLiveData.preTime != null && busLiveData.preTime != 0) {
                if (busLiveData.preTime!! > 30) {
                    busLiveTV.text = String.format("大于30分钟·%s站", diff)
                } else {
                    busLiveTV.text = String.format("约%d分钟·%s站", busLiveData.preTime, diff)
                }
            } else {
                busLiveTV.text = String.format("%s站", diff)
            }
            busLiveIV.visibility = View.VISIBLE
        } else {
            // Equal orders mean the bus is at the rider's stop: arrived == 1 shows it has arrived,
            // otherwise that it is arriving, and the animated icon is hidden.
            busLiveTV.setTextColor(Color.parseColor("#FE6D12"))
            busLiveTV.text = if (busLiveData.arrived == 1) "车已到站" else "即将到站"
            busLiveIV.visibility = View.GONE
        }
    }

    /**
     * Needs the app's top activity and does nothing when there is none. The callback uses only the
     * first column index, maps the name back to a busLines index, and posts the new line id, or ""
     * when none, only when the selection actually changes.
     */
    private fun showBusLinePicker(busLines: List<RouteBusLineItem>?) {
        val options = getLineNames(busLines)
        val activity: Activity = BaseApp.baseApp?.topActivity ?: return
        DialogFactory.createOptionsPicker(
            activity,
            options,
            null,
            null,
            { i, j, k, v ->
                var n = indexOfLine(options[i], busLines)
                if (lineIndex != n) {
                    lineIndex = n
                    LiveDataBus.instance.with("LINE_PLAN_DETAIL_CHANGE_BUS", String::class.java)
                        .postValue(busLines?.get(n)?.busLineId ?: "")
                }
            }, null
        ).show()
    }

    /**
     * Stops the arrival animation and moves stop rows into the pool. Removing them from the
     * container matters because adding a view that still has a parent throws an
     * IllegalStateException.
     */
    override fun recycle() {
        super.recycle()
        val drawable = busLiveIcon.drawable
        if (drawable is AnimationDrawable) {
            drawable.stop()
        }
        val count = stopContainer.childCount
        if (count == 0) {
            return
        }
        for (i in 0 until count) {
            val view = stopContainer.getChildAt(i)
            recycledViews?.offer(view)
        }
        stopContainer.removeAllViews()
    }

    /**
     * Pulls the digits from the shown line name and opens SearchFragment with them on the top
     * activity, which is cast to BaseActivity.
     */
    private fun showSearchDialog() {
        val num = lineContent.text.toString().extractNumbers()
        val fragment = SearchFragment.newInstance(num)
        (BaseApp.baseApp!!.topActivity as BaseActivity).supportFragmentManager.let {
            fragment.show(it, "SearchFragment")
        }
    }
}
