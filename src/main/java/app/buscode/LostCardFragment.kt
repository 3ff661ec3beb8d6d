/*
 * Shows the user's transit cards in a pull-to-refresh list and, for card type 0, lets a tapped
 * card be reported lost after a confirmation dialog. The type comes from the arguments set by
 * newInstance and decides which view-model load runs, the item type of each adapter entry, the
 * empty-view text and whether taps do anything. Loads start on each visibility callback, on
 * pull-to-refresh and whenever the view model's loading flag becomes true. Results come back
 * through the bindCards observer, which rebuilds the local cards list and hands it to the adapter.
 */
package app.buscode

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.velredor.MultiCardAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.code.R
import com.fenvolin.code.databinding.FragmentLostCardBinding
import com.fenvolin.code.model.BindCardInfo
import com.fenvolin.code.viewmodel.LostAndReissueViewModel
import com.fenvolin.common.base.BaseBindingFragment
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.model.BaseMultiItemEntity
import com.fenvolin.common.widget.SpaceItemDecoration
import com.scwang.smart.refresh.header.MaterialHeader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 挂失卡片页面
 */
class LostCardFragment :
    BaseBindingFragment<FragmentLostCardBinding, LostAndReissueViewModel>() {
    /**
     * 卡片类型，为 0 时可点击卡片申请挂失。
     */
    private var cardType = 0
    private var adapter: MultiCardAdapter? = null
    /**
     * Mirrors the adapter's list: onItemClick reads it by adapter position, so it must be rebuilt
     * before every setList call.
     */
    private var cards: MutableList<BaseMultiItemEntity<BindCardInfo>> = mutableListOf()
    override fun getLayoutRes(): Int {
        return R.layout.fragment_lost_card
    }

    override fun initViewModel(): LostAndReissueViewModel {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .let { ViewModelProvider(this, it).get(LostAndReissueViewModel::class.java) }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        arguments?.apply {
            // A missing argument yields -1, which matches no branch in loadData, so nothing loads,
            // and createEmptyView shows the non-bind prompt.
            cardType = getInt(Factory.ARG_TYPE, -1)
        }
        mBinding.refreshLayout.setEnableRefresh(true).setEnableLoadMore(true).setRefreshHeader(MaterialHeader(requireContext())).setOnRefreshListener(::onRefresh)
        // Must run after cardType is read, because createEmptyView picks its text and bind button
        // from it.
        initAdapter()
    }

    override fun initData() {
        super.initData()
        mViewModel?.bindCards?.observe(this) { cards ->
            mBinding.refreshLayout.finishRefresh()
            // A null or empty result clears the list, so the empty view is shown.
            this.cards.clear()
            if (!cards.isNullOrEmpty()) {
                // Every entry gets the same item type, the fragment's cardType.
                this.cards.addAll(cards.map { BaseMultiItemEntity(cardType, it) })
            }
            adapter?.setList(this.cards)
        }
        mViewModel?.isLoading?.observe(this) {
            // Any time the loading flag becomes true, the list for the current type is fetched
            // again.
            if (it!!) loadData()
        }
    }

    override fun onVisible(visible: Boolean) {
        super.onVisible(visible)
        // Loads on every visibility change, whatever the value of visible.
        loadData()
    }

    private fun initAdapter() {
        adapter = MultiCardAdapter()
        mBinding.rvEvents.apply {
            adapter = this@LostCardFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            val decoration = SpaceItemDecoration(getPx(12))
            addItemDecoration(decoration)
        }
        adapter?.apply {
            val emptyView = createEmptyView()
            setEmptyView(emptyView)
            addChildClickViewIds(R.id.ll_details)
            setOnItemClickListener(::onItemClick)
        }
    }

    private fun createEmptyView(): View {
        val emptyView = View.inflate(requireActivity(), R.layout.layout_empty_bind_view, null)
        val tvPrompt = emptyView.findViewById<TextView>(R.id.tv_prompt)
        val tvBind = emptyView.findViewById<TextView>(R.id.tv_bind)
        if (cardType == 0) {
            tvPrompt.text = "绑定交通卡后可线上申请挂失补办"
            tvBind.visibility = View.VISIBLE
        } else {
            tvPrompt.text = "挂失后可线上申请补办"
            tvBind.visibility = View.GONE
        }
        tvBind.setOnClickListener(::openBindCard)
        return emptyView
    }

    private fun loadData() {
        // Type 0 fetches all bound cards and type 1 only certified bound cards. Any other type
        // fetches nothing.
        when (cardType) {
            0 -> {
                mViewModel?.loadBindCards()
            }

            1 -> {
                mViewModel?.loadCertifiedBindCards()
            }
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position outside the cards list returns quietly instead of throwing.
        val card = cards.getOrNull(position) ?: return
        when (cardType) {
            // Only type 0 reacts to taps; for type 1 a click does nothing.
            0 -> showUnbindDialog(card.item)
        }
    }

    /**
     * Holds the fragment so the positive button can reach its view model. A card whose outId is
     * null sends no request. The negative button does nothing here.
     */
    class CardUnbindListener(
        private val info: BindCardInfo, private val fragment: LostCardFragment
    ) : CommonAlertDialog.OnButtonClickListener {
        override fun onPositiveClick(view: View) {
            info.apply {
                outId?.let { outId ->
                    fragment.mViewModel?.applyLostCard(outId, "")
                }
            }
        }

        override fun onNegativeClick(view: View) {

        }
    }

    fun showUnbindDialog(card: BindCardInfo) {
        // The dialog is shown on the activity's fragment manager, not on this fragment's child
        // manager.
        DialogFactory.createAlertDialog(
            "挂失操作确认",
            "是否确认挂失该卡，挂失操作不可撤回",
            "立即挂失",
            "取消",
            listener = CardUnbindListener(card, this@LostCardFragment)
        ).also { it.show(requireActivity().supportFragmentManager) }
    }

    private fun openBindCard(view: View) {
        ARouter.getInstance().build("/code/BindCardActivity").navigation()
    }

    /**
     * newInstance stores the type under ARG_TYPE, and initViews reads it back from there.
     */
    companion object Factory {
        const val ARG_TYPE = "arg_type"

        /**
         * @param type 卡片类型
         */
        fun newInstance(type: Int) = LostCardFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TYPE, type)
            }
        }
    }
}
