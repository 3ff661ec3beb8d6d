package com.fenvolin.code.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.buscode.UnbindCardDialog
import app.velredor.BindCardAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityBindCardListBinding
import com.fenvolin.code.databinding.LayoutBindCardFooterViewBinding
import com.fenvolin.code.viewmodel.BindCardViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.widget.TitleBar

/**
 * 已绑定的公交卡列表：解绑（短信校验）或绑定新卡。
 */
@Route(path = "/code/BindCardListActivity")
class BindCardListActivity : BaseBindingActivity<ActivityBindCardListBinding, BindCardViewModel>() {

    private val adapter = BindCardAdapter(R.layout.item_bind_card_info)

    override fun getLayoutRes(): Int = R.layout.activity_bind_card_list

    override fun getDefaultTitle(): String = "我的公交卡"

    override fun getTitleBarMode(): Int = TitleBar.MODE_WHITE

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.rvCardList.layoutManager = LinearLayoutManager(this)
        mBinding.rvCardList.adapter = adapter
        val footer = LayoutBindCardFooterViewBinding.inflate(layoutInflater).root
        footer.setOnClickListener {
            ARouter.getInstance().build("/code/BindCardActivity").navigation()
        }
        adapter.addFooterView(footer)
        adapter.addChildClickViewIds(R.id.ll_unbind)
        adapter.setOnItemChildClickListener { _, _, position ->
            val card = adapter.data.getOrNull(position) ?: return@setOnItemChildClickListener
            UnbindCardDialog().apply {
                arguments = Bundle().apply { putString("extra_card_info", GsonUtils.toJson(card)) }
            }.show(supportFragmentManager, "unbind_card")
        }
    }

    override fun initData() {
        mViewModel?.bindCards?.observe(this) { adapter.setList(it) }
    }

    override fun onResume() {
        super.onResume()
        mViewModel?.loadBindCards()
    }
}
