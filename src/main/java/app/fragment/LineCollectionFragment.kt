package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fenvolin.buslive.BR
import app.bus.adapter.CollectedLineAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.buslive.R
import com.fenvolin.buslive.databinding.FragmentLineCollectionBinding
import com.fenvolin.buslive.model.CollectedLine
import com.fenvolin.buslive.viewmodel.LineCollectionViewModel
import com.fenvolin.common.base.BaseDataBindingFragment
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.model.EmptyViewInfo

class LineCollectionFragment : BaseDataBindingFragment<FragmentLineCollectionBinding, LineCollectionViewModel>() {

    private val collectedLines = ArrayList<CollectedLine>()
    private var adapter: CollectedLineAdapter? = null

    override val initVariableId: Int get() = BR.vm

    override fun getLayoutRes(): Int = R.layout.fragment_line_collection

    override fun initData() {
        mViewModel?.getCollectedLines()?.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                // The list is cleared before the empty view is set, so stale rows do not stay
                // visible.
                adapter?.setList(emptyList())
                adapter?.setEmptyView(createEmptyView(mBinding.root))
                return@observe
            }

            // This copy backs the position-based child clicks below, so it is refreshed before the
            // adapter gets the same list.
            collectedLines.clear()
            collectedLines.addAll(list)

            adapter?.setList(list)
        }

        LiveDataBus.getInstance().with("LINE_COLLECTION_UPDATE", Boolean::class.java).observe(this) {
            // Bus posts are ignored while hidden; onVisible reloads once the fragment is shown
            // again.
            if (isSupportUserVisible) {
                mViewModel?.loadCollectedLines()
            }
        }

        LiveDataBus.getInstance().with("refresh_home", Boolean::class.java).observe(this) {
            if (isSupportUserVisible) {
                mViewModel?.loadCollectedLines()
            }
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        adapter = CollectedLineAdapter(R.layout.item_collected_line)
        mBinding.rvCollected.adapter = adapter

        // Child click callbacks only fire for ids registered here.
        adapter?.addChildClickViewIds(R.id.iv_collect, R.id.iv_remind)

        adapter?.setOnItemClickListener { baseQuickAdapter, _, position ->
            val line = baseQuickAdapter.getItem(position) as CollectedLine
            // The detail page receives the collected stop id, line name and line id.
            ARouter.getInstance().build("/bus_live/lineDetail")
                .withString("station_id", line.collectionStationId)
                .withString("line_name", line.lineName)
                .withString("line_id", line.lineId).navigation()
        }

        adapter?.setOnItemChildClickListener { _, childView, pos ->
            when (childView.id) {
                R.id.iv_collect -> {
                    val line = collectedLines[pos]
                    mViewModel?.removeCollection(line.lineId)
                }
                R.id.iv_remind -> {
                    val line = collectedLines[pos]
                    // The current selected state picks the action: a selected (reminding) icon
                    // closes the reminder, an unselected one opens it.
                    if (childView.isSelected) {
                        mViewModel?.cancelRemind(line.lineId, line.collectionStationId)
                    } else {
                        mViewModel?.addRemind(line.lineId, line.collectionStationId)
                    }
                }
            }
        }
    }

    private fun createEmptyView(parent: View): View {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.home_empty_view,
            parent as ViewGroup,
            false
        ) as com.fenvolin.buslive.databinding.HomeEmptyViewBinding

        binding.setVariable(
            BR.emptyModel,
            EmptyViewInfo(R.drawable.home_collect_nodata_bg, "")
        )

        return binding.root
    }

    override fun onVisible(visible: Boolean) {
        super.onVisible(visible)
        // Reloads on every visibility change, both when shown and when hidden.
        mViewModel?.loadCollectedLines()
    }
}
