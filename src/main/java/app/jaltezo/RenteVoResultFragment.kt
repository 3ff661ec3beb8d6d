/*
 * Shows route plans from RenteVoViewModel as a list, with one strategy tab above it for each entry
 * of strategyList. When renteVoData arrives, the plans are kept in raw order and, for strategy
 * index 0, reordered for display. The first type-1 line ids of plans that pass
 * RenteVoInfoKt.startsWithWalk go to queryLineDetails. The lineDetailData reply is matched against
 * each plan's departure name to build station/order pairs for queryLinesByStops, and the
 * stopLineDetailData reply is handed to the adapter, which redraws the same displayPlans. Clicks
 * turn display positions back into raw indexes, a line search or a line-detail route.
 */
package app.jaltezo

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ralnoto.adapter.RenteVoResultAdapter
import app.busline.RenteVoInfoKt
import app.fragment.SearchFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.fenvolin.ralnoto.R
import com.fenvolin.ralnoto.databinding.FragmentRenteVoResultBinding
import com.fenvolin.ralnoto.model.RenteVoInfo
import com.fenvolin.ralnoto.model.RenteVoStrategy
import com.fenvolin.ralnoto.viewmodel.RenteVoViewModel
import com.fenvolin.common.base.BaseActivity
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseDataBindingFragment
import com.fenvolin.common.extension.extractNumbers
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.extension.removeParenthesesContent
import com.fenvolin.common.extension.similarityValue
import java.util.Collections

class RenteVoResultFragment : BaseDataBindingFragment<FragmentRenteVoResultBinding, RenteVoViewModel>() {
    companion object

    /**
     * Pairs of (station id from lineIdMap, stop order as text) that are sent to queryLinesByStops.
     */
    private val stationPairs = arrayListOf<Pair<String, String>>()
    private lateinit var mAdapter: RenteVoResultAdapter
    override fun getLayoutRes() = R.layout.fragment_line_plan_result

    override val initVariableId = 0

    override fun initData() {
        mViewModel?.renteVoData?.observe(this){
            // An empty or null result resets both plan lists and the adapter state, so no stale
            // plans or pending markers stay on screen.
            if (it.isNullOrEmpty()) {
                displayPlans.clear()
                rawPlans.clear()
                mAdapter.clearPendingPositions()
                mAdapter.clearLineDetailParams()
                mAdapter.setList(null)
                ToastUtils.showShort("暂时无法规划出具体的线路方案")
            }else{
                displayPlans.clear()
                rawPlans.clear()
                rawPlans.addAll(it)
                displayPlans.addAll(it)
                // Only strategy 0 is reordered here; other strategies are shown in the order
                // received. rawPlans keeps the received order either way.
                if (mViewModel?.strategyIndex == 0) {
                    displayPlans.clear()
                    displayPlans.addAll(sortPlansFor(it))
                }
                // Adapter markers are cleared before each new list because they are keyed by list
                // position, and positions change with every result.
                mAdapter.clearPendingPositions()
                mAdapter.clearLineDetailParams()
                mAdapter.setList(displayPlans)
                collectLineIds(displayPlans)
            }
        }
        mViewModel?.lineDetailData?.observe(this) {
            // An empty reply sends no query and leaves the previous stationPairs untouched.
            if (it.isNullOrEmpty())return@observe
            // Pairs of an earlier result are dropped so only this result's stops are queried.
            stationPairs.clear()
            val infos = displayPlans
            for (info in infos) {
                val steps = info.steps
                val step0 = steps?.getOrNull(0)
                // A step is used only when the plan opens with type 1, or with type 5 followed
                // directly by type 1. In both cases the first type-1 step is taken.
                val walkStep = when {
                    steps == null -> null
                    step0?.stepType == 1 -> steps.firstOrNull { it.stepType == 1 }
                    step0?.stepType == 5 && steps.getOrNull(1)?.stepType == 1 -> steps.firstOrNull { it.stepType == 1 }
                    else -> null
                }
                val lineId = walkStep?.stepLineIdList?.firstOrNull()
                val depName = walkStep?.depName
                if (lineId.isNullOrBlank() || depName.isNullOrBlank()) continue
                // Matching is by substring, so the first lineIdMap key that contains the line id
                // wins, in the map's iteration order.
                val newStationId = mViewModel?.lineIdMap?.entries?.firstOrNull { it.key.contains(lineId) }?.value
                if (newStationId.isNullOrBlank()) continue
                // With parenthesised parts removed from both names, a stop is a candidate if
                // similarity is at least 0.5 or either name contains the other. The most similar
                // candidate is chosen. For example, a stop "Central Station" against a departure
                // "Central" is kept by containment even if its similarity is below 0.5.
                val stop = it[newStationId]?.stations?.filter {
                    it.stopName!!.removeParenthesesContent().similarityValue(
                        depName.removeParenthesesContent()
                    ) >= 0.5 || it.stopName!!.removeParenthesesContent().contains(
                        depName.removeParenthesesContent()
                    ) || depName.removeParenthesesContent().contains(it.stopName!!.removeParenthesesContent())
                }?.maxByOrNull { it.stopName!!.removeParenthesesContent().similarityValue(depName.removeParenthesesContent()) }
                if (stop != null) {
                    stationPairs.add(Pair(newStationId, stop.order.toString()))
                }
            }
            mViewModel?.queryLinesByStops(stationPairs)
        }
        // Both adapter maps are replaced before setList, so every row is bound against the new
        // detail data.
        mViewModel?.stopLineDetailData?.observe(this) {
            mAdapter.clearPendingPositions()
            mAdapter.clearLineDetailParams()
            mAdapter.lineDetailMap = it
            mAdapter.lineIdMap = mViewModel?.lineIdMap
            mAdapter.setList(displayPlans)
        }
    }

    override fun initViews(view: View,savedInstanceState: Bundle?){
        mAdapter = RenteVoResultAdapter()
        mBinding.rvPlanList.adapter = mAdapter
        renderIndicators()
        mAdapter.setOnItemClickListener { _, _, position ->
            val renteVoInfo = displayPlans[position]
            // The detail screen expects an index into the received order, so the shown plan is
            // looked up in rawPlans. With equal plans, indexOf returns the first one.
            mViewModel?.openRouteDetail(rawPlans.indexOf(renteVoInfo))
        }
        mAdapter.addChildClickViewIds(R.id.ll_bus_live)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_bus_live) {
                // For pending rows, a line search is opened with the digits of the first type-1
                // step's bus line name. A blank result opens nothing.
                if (mAdapter.pendingPositions.contains(position)) {
                    val lineNumber =
                        displayPlans[position].steps?.firstOrNull { it.stepType == 1 }?.getOriginalData()?.busLines?.firstOrNull()?.busLineName?.extractNumbers()
                    if (lineNumber.isNullOrBlank()) return@setOnItemChildClickListener
                    val searchFragment = SearchFragment.newInstance(lineNumber)
                    searchFragment.show((BaseApp.baseApp!!.topActivity as BaseActivity).supportFragmentManager, "SearchFragment")
                } else {
                    val data = mAdapter.lineDetailParams
                    // Rows without a lineDetailParams entry for this position are ignored, which
                    // keeps the `!!` lookups below from running on a missing key.
                    if (!data.any { it.containsKey(position) }) return@setOnItemChildClickListener
                    val map = mAdapter.lineDetailParams.first { it.containsKey(position) }
                    ARouter.getInstance().build("/bus_live/lineDetail")
                        .withString("station_id", map[position]!!.stopId)
                        .withString("line_name", map[position]!!.lineName)
                        .withString("line_id", map[position]!!.lineId)
                        .navigation()
                }
            }
        }
    }

    /**
     * Plans in the order shown, which is sorted when strategy 0 is active. Positions in the
     * adapter index into this list.
     */
    private val displayPlans = arrayListOf<RenteVoInfo>()
    /**
     * Plans in the order received from renteVoData, used to turn a display position into the index
     * openRouteDetail expects.
     */
    private val rawPlans = arrayListOf<RenteVoInfo>()
    private val lineIds = arrayListOf<String>()
    private fun collectLineIds(infos: List<RenteVoInfo>) {
        // The list is cleared on every call, but queryLineDetails runs only when infos is
        // non-empty.
        lineIds.clear()
        if (infos.isNotEmpty()) {
            for (info in infos) {
                if (RenteVoInfoKt.startsWithWalk(info)) {
                    val lineId = info.steps?.firstOrNull { it.stepType == 1 }?.stepLineIdList
                        ?.firstOrNull()
                    if (lineId.isNullOrBlank()) continue
                    lineIds.add(lineId)
                }
            }
            mViewModel?.queryLineDetails(lineIds)
        }
    }

    private fun renderIndicators() {
        val strategies = mViewModel?.strategyList
        mBinding.llIndicator.removeAllViews()
        // Existing tabs are removed before this check, so an empty strategy list leaves no tabs at
        // all.
        if (strategies.isNullOrEmpty()) return

        for (i in strategies.indices) {
            val strategy = strategies[i]
            //创建View
            val view = View.inflate(context, R.layout.line_search_indicator_item, null)
            val tvName = view.findViewById<TextView>(R.id.tv_name)
            val vCurrentTag = view.findViewById<View>(R.id.v_current_tag)
            val selected = mViewModel?.strategyIndex == i
            tvName.text = strategy.strategyName
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) 16f else 14f)
            tvName.setTextColor(resources.getColor(if (selected) R.color.c_text_normal_black else R.color.text_normal_gray))
            tvName.paint.isFakeBoldText = selected
            vCurrentTag.visibility = if (selected) View.VISIBLE else View.GONE
            // The tab's index is kept in the view tag, and onStrategyTabClick reads it back to
            // pick the strategy.
            view.tag = i
            view.setOnClickListener { onStrategyTabClick(strategies, it) }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            params.leftMargin = 8.getPx()
            params.rightMargin = 8.getPx()
            mBinding.llIndicator.addView(view, params)
        }
    }


    private fun onStrategyTabClick(strategies: List<RenteVoStrategy>, view: View) {
        val newIndex = view.tag as Int
        val currentIndex = mViewModel?.strategyIndex
        if (currentIndex == newIndex)return
        // The check returns early when either index falls outside the tabs that were actually
        // added.
        if (mBinding.llIndicator.childCount <= currentIndex!! || mBinding.llIndicator.childCount <= newIndex) return
        //取消上一次选中的样式
        val lastItem = mBinding.llIndicator.getChildAt(currentIndex)
        val lastItemTvName = lastItem.findViewById<TextView>(R.id.tv_name)
        val lastItemVCurrentTag = lastItem.findViewById<View>(R.id.v_current_tag)
        lastItemTvName.setTextColor(resources.getColor(R.color.text_normal_gray))
        lastItemTvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        lastItemTvName.paint.isFakeBoldText = false
        lastItemVCurrentTag.visibility = View.GONE

        //应用当前新的选择
        val newItem = mBinding.llIndicator.getChildAt(newIndex)
        val newItemTvName = newItem.findViewById<TextView>(R.id.tv_name)
        val newItemVCurrentTag = newItem.findViewById<View>(R.id.v_current_tag)
        newItemTvName.setTextColor(resources.getColor(R.color.c_text_normal_black))
        newItemTvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        newItemTvName.paint.isFakeBoldText = true
        newItemVCurrentTag.visibility = View.VISIBLE

        //应用新策略
        val strategy = strategies[newIndex]
        // Tab styles are swapped directly on the two views instead of calling renderIndicators
        // again. The new strategy value is sent before strategyIndex is updated.
        mViewModel?.applyStrategy(strategy.strategyValue)
        mViewModel?.strategyIndex = newIndex
    }

    /**
     * 排序策略
     */
    private fun sortPlansFor(plans: ArrayList<RenteVoInfo>): List<RenteVoInfo> {
        val comparator =
            Comparator { p1: RenteVoInfo, p2: RenteVoInfo -> compareBusPlans(p1, p2) }
        // A copy is sorted, so the list passed in keeps its order. Collections.sort is stable, so
        // ties stay in their incoming order.
        val sortedPlans: MutableList<RenteVoInfo> = ArrayList(plans)
        Collections.sort(sortedPlans, comparator)
        return sortedPlans
    }

    private fun compareBusPlans(p1: RenteVoInfo, p2: RenteVoInfo): Int {
        val s1 = p1.steps.orEmpty()
        val s2 = p2.steps.orEmpty()
        // A plan is flagged when its steps are all type 1, or contain a type 1 with every step
        // being type 1 or 5. An empty or null step list also counts, since all() is true on an
        // empty list.
        val f1 = s1.all { it.stepType == 1 } ||
            (s1.any { it.stepType == 1 } && s1.all { it.stepType == 1 || it.stepType == 5 })
        val f2 = s2.all { it.stepType == 1 } ||
            (s2.any { it.stepType == 1 } && s2.all { it.stepType == 1 || it.stepType == 5 })
        // Flagged plans come first, and plans in the same group are ordered by duration. For
        // example, steps [5,1,5] with duration 1800 come before [5,1,3] with duration 1200,
        // because only the first is flagged.
        return when {
            f1 && !f2 -> -1
            f1 == f2 -> p1.duration.compareTo(p2.duration)
            else -> 1
        }
    }
}
