/*
 * Builds one ViewPager page per route plan. Each page has a heading with the total duration, a
 * summary line and a wrapping FlexboxLayout row of step chips. instantiateItem inflates the page,
 * fills the text, hands the chips to addStepViews and records the page in pageViews under its
 * position. destroyItem removes both the view and that record, so getPageView only finds pages the
 * pager still holds.
 */
package app.ralnoto.adapter

import android.content.Context
import android.graphics.Color
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.busline.TimeFormatter
import com.amap.api.services.route.RouteBusWalkItem
import com.amap.api.services.route.TaxiItem
import com.google.android.flexbox.FlexboxLayout
import com.fenvolin.ralnoto.R
import com.fenvolin.ralnoto.model.RenteVoInfo
import com.fenvolin.ralnoto.model.SubwayLine
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.widget.roundcorner.RCRelativeLayout

class RenteVoPagerAdapter(private val context: Context, private val plans: List<RenteVoInfo>) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Pages keyed by position, kept in step with instantiateItem and destroyItem.
     */
    private val pageViews = SparseArray<ViewGroup>()

    /**
     * Appends one chip per step in list order, and a null or empty list adds nothing. Each chip is
     * styled by stepType first, and its walk row is set afterwards from the step's walk data.
     */
    private fun addStepViews(layout: FlexboxLayout, renteVoSteps: List<RenteVoInfo.RenteVoStepInfo>?) {
        if (null != renteVoSteps && renteVoSteps.isNotEmpty()) {
            val count = renteVoSteps.size
            for (i in 0 until count) {
                val renteVoInfo = renteVoSteps[i]
                val type = renteVoInfo.stepType
                // Inflated with the row as parent so it gets layout params, but not attached;
                // addView at the end of the loop is the single attach.
                val stepView = LayoutInflater.from(context).inflate(R.layout.line_plan_item_step_detail_view, layout, false)
                val tv_content: TextView = stepView.findViewById(R.id.tv_content)
                val iv_arrow: ImageView = stepView.findViewById(R.id.iv_arrow)
                val iv_icon: ImageView = stepView.findViewById(R.id.iv_icon)
                val v_bottom_bg: View = stepView.findViewById(R.id.v_bottom_bg)
                val ll_walk: View = stepView.findViewById(R.id.ll_walk)
                val iv_walk_arrow: View = stepView.findViewById(R.id.iv_walk_arrow)
                val layoutContent: RCRelativeLayout = stepView.findViewById(R.id.rc_container)
                layoutContent.setRadius(4.getPx())
                layoutContent.setClipBackground(true)

                // The arrow sits before every chip except the first, so three steps show two
                // arrows.
                iv_arrow.visibility = if (i == 0) View.GONE else View.VISIBLE
                tv_content.text = renteVoInfo.stepName
                val walkItem: RouteBusWalkItem? = renteVoInfo.getOriginalData()?.walk ?: null
                // Type 2 looks up a line by step name for its icon and color. Types 3 and 4 use
                // fixed icons and colors. Type 5 hides the chip body, and any other value hides
                // the icon and uses a fixed color.
                when (type) {
                    1 -> {
                        ll_walk.visibility = View.GONE
                        layoutContent.visibility = View.VISIBLE
                        iv_icon.visibility = View.GONE
                        v_bottom_bg.setBackgroundColor(context.resources.getColor(R.color.theme))
                    }
                    2 -> {
                        ll_walk.visibility = View.GONE
                        layoutContent.visibility = View.VISIBLE
                        iv_icon.visibility = View.VISIBLE
                        val subLine = renteVoInfo.stepName?.let { SubwayLine.matchSubLine(it) }
                        if (null != subLine) {
                            iv_icon.setImageResource(subLine.imgRes)
                        }
                        v_bottom_bg.setBackgroundColor(Color.parseColor(subLine?.color))
                    }
                    3 -> {//长途火车
                        ll_walk.visibility = View.GONE
                        layoutContent.visibility = View.VISIBLE
                        iv_icon.visibility = View.VISIBLE
                        iv_icon.setImageResource(R.drawable.icon_railway_gray)
                        v_bottom_bg.setBackgroundColor(Color.parseColor("#4F679C"))
                    }
                    4 -> {//出租车
                        ll_walk.visibility = View.GONE
                        layoutContent.visibility = View.VISIBLE
                        iv_icon.visibility = View.VISIBLE
                        iv_icon.setImageResource(R.drawable.icon_taxi_new)
                        val taxiItem: TaxiItem? = renteVoInfo.getOriginalData()?.taxi ?: null
                        if (null != taxiItem) {
                            // A taxi step shows its formatted duration in place of the step name
                            // set earlier.
                            tv_content.text = TimeFormatter.instance.formatDuration(taxiItem.duration.toLong())
                        }
                        v_bottom_bg.setBackgroundColor(Color.parseColor("#F67E32"))
                    }
                    5 -> {//步行
                        // Only the chip body and walk arrow are hidden here; ll_walk is decided
                        // after the when.
                        layoutContent.visibility = View.GONE
                        iv_walk_arrow.visibility = View.GONE
                    }
                    else -> {
                        iv_icon.visibility = View.GONE
                        v_bottom_bg.setBackgroundColor(Color.parseColor("#15AFF7"))
                    }
                }
                // Runs after every branch, so the walk row depends only on walk data. It overrides
                // the GONE set in types 1 to 4 when the step has a walk item.
                ll_walk.visibility = if (null != walkItem) View.VISIBLE else View.GONE
                layout.addView(stepView)
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        pageViews.remove(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val plan = plans[position]
        // Inflated without a parent and added to the container only after all text and chips are
        // set.
        val view: ViewGroup = inflater.inflate(R.layout.layout_plan_selected, null, false) as ViewGroup
        val travelTime: TextView = view.findViewById(R.id.travel_time)
        val travelInfo: TextView = view.findViewById(R.id.travel_info)
        val stepContainer: FlexboxLayout = view.findViewById(R.id.fl_step)

        travelTime.text = String.format("全程约%s", TimeFormatter.instance.formatDuration(plan.duration))
        val builder = StringBuilder()
        // A zero stop count drops that part. For example, 12 stops and cost 4 give "12站 • 4元", and
        // 0 stops give "4元". The first step's boarding stop is then appended after another
        // separator.
        if (0 != plan.totalBusStopCount) {
            builder.append(plan.totalBusStopCount)
                    .append("站")
                    .append(" • ")
        }
        builder.append(plan.cost)
                .append("元")
        val steps = plan.steps
        if (steps?.isNotEmpty() == true) {
            val stepInfo = steps[0]
            builder.append(" • ")
                    .append(stepInfo.depName)
                    .append("上车")
        }
        travelInfo.text = builder
        addStepViews(stepContainer, steps)
        container.addView(view)
        pageViews.put(position, view)
        return view
    }

    /**
     * Only valid for positions currently instantiated. An absent key yields null, and the cast
     * then throws.
     */
    fun getPageView(position: Int): View = pageViews[position] as View

    override fun getCount(): Int = plans.size

    /**
     * Works because instantiateItem returns the page view itself as the key object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
}
