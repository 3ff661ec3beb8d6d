/*
 * Shows a paged notice list whose read state lives only in a locally cached set of ids. loadPage
 * sets refreshing and pageIndex, then requests that page from HomeViewModel. The pageBlocks
 * observer in initData uses that one flag to decide whether the reply replaces the list or is
 * appended to it. Tapping an item and the "全部已读" option both add ids to the cached set, then call
 * markReadFlags and resubmit the list so the unread markers update.
 */
package com.fenvolin.taiyuanAndroid0351.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.TitleBar
import com.fenvolin.taiyuanAndroid0351.R
import com.fenvolin.taiyuanAndroid0351.databinding.ActivityNoticeBinding
import com.fenvolin.taiyuanAndroid0351.viewmodel.HomeViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import home.NoticeAdapter

@Route(path = "/app/messageList")
class NoticeActivity : BaseBindingActivity<ActivityNoticeBinding, HomeViewModel>() {

    /**
     * Backing list for the adapter: it is replaced by a refresh result and extended by load-more
     * results.
     */
    private var notices = mutableListOf<ConfigBlock>()
    private var adapter: NoticeAdapter? = null
    /**
     * Tells the next pageBlocks reply whether it answers a refresh or a load more.
     */
    private var refreshing = true
    /**
     * 1-based page number: a refresh resets it to 1, and each load more adds one before the
     * request, e.g. 1 then 2.
     */
    private var pageIndex = 1
    override fun initViews(savedInstanceState: Bundle?) {
        val tvClearAll = TextView(this).apply {
            text = "全部已读"
            textSize = 14f
            setTextColor(resources.getColor(R.color.common_text_black))
        }
        titleBar?.addOption(tvClearAll)
            ?.setOnOptionItemClickListener { v, option ->
                showLoadingDialog()
                // Starts from the cached ids, or an empty list if none are saved; notices without
                // an id are skipped and ids already present are not added twice.
                val set = CacheDataUtil.getNoticeIDs() ?: mutableListOf()
                //更新本地已读标记
                notices.forEach { s ->
                    s.id?.let {
                        if (!set.contains(s.id)) {
                            s.id?.let { id -> set.add(id) }
                        }
                    }
                }
                CacheDataUtil.setNoticeIDs(set)
                //更新本地
                markReadFlags()
                dismissLoadingDialog()
                adapter?.setList(notices)
            }

        mBinding.refreshLayout
            .setEnableRefresh(true)
            .setEnableLoadMore(true)
            .setRefreshHeader(
                MaterialHeader(this@NoticeActivity)
            )
            .setRefreshFooter(ClassicsFooter(this))
            .setOnRefreshListener {
                loadPage(true)
            }.setOnLoadMoreListener {
                loadPage(false)
            }

        initAdapter()
        showLoadingDialog()
        loadPage(true)
    }

    /**
     * pointFlag ends true when a notice is unread: its id is not in the set, or it has no id. With
     * an empty or absent set, it returns early and leaves every flag as it arrived.
     */
    private fun markReadFlags() {
        val readSet = CacheDataUtil.getNoticeIDs()
        if (readSet.isNullOrEmpty()) return
        notices.forEach {
            it.pointFlag = it.id?.let { dd ->
                !readSet.contains(
                    dd
                )
            } ?: true
        }
    }

    private fun initAdapter() {
        adapter = NoticeAdapter(R.layout.item_message)
        mBinding.rvNotice.adapter = adapter
        adapter?.addChildClickViewIds(R.id.ll_content)
        // Opens the notice through SchemeUtils first, then writes the cache and redraws only when
        // the notice has an id not yet stored.
        adapter?.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            if (view.id == R.id.ll_content) {
                val notice = baseQuickAdapter.getItem(i) as ConfigBlock
                SchemeUtils.startPage(notice)
                //更新已读标记
                val set = CacheDataUtil.getNoticeIDs() ?: mutableListOf()

                if (notice.id != null && !set.contains(notice.id)) {
                    notice.id?.let {
                        set.add(it)
                    }
                    CacheDataUtil.setNoticeIDs(set)
                    //更新列表
                    markReadFlags()

                    adapter?.setList(notices)
                }
            }
        }
    }

    private fun loadPage(refresh: Boolean) {
        refreshing = refresh
        if (refresh) {
            pageIndex = 1
        } else {
            pageIndex += 1
        }
        mViewModel?.loadPageBlocks(pageIndex)
    }

    override fun getDefaultTitle() = "通知公告"

    override fun getLayoutRes() = R.layout.activity_notice

    override fun getTitleBarMode() = TitleBar.MODE_WHITE

    override fun initData() {
        // On a refresh, an empty reply clears the list and shows the empty view; otherwise it
        // replaces the list and records the current time as the last read date. On a load more, an
        // empty reply only shows the "no more data" toast; otherwise it is appended.
        mViewModel?.pageBlocks?.observe(this, Observer {
            dismissLoadingDialog()
            if (refreshing) {
                mBinding.refreshLayout.finishRefresh()
                if (it.isNullOrEmpty()) {
                    notices.clear()
                    adapter?.setEmptyView(createEmptyView())
                    adapter?.setList(notices)
                    return@Observer
                }
                // From here notices is the same list object the view model emitted, so a later
                // addAll grows that object.
                notices = it
                markReadFlags()
                CacheDataUtil.setHomePageMessageLastReadDate(System.currentTimeMillis())
                adapter?.setList(notices)
            } else {
                mBinding.refreshLayout.finishLoadMore()
                if (it.isNullOrEmpty()) {
                    ToastUtil.showShort("没有更多数据了")
                } else {
                    notices.addAll(it)
                    markReadFlags()
                    adapter?.setList(notices)
                }
            }
        })
    }

    /**
     * Inflates a new view on every call, with no parent.
     */
    private fun createEmptyView(): View {
        val rv = View.inflate(this, R.layout.common_empty_view, null)
        return rv
    }

}
