/*
 * Holds the setup for a single-layout list: item layout and binding variable, decoration, layout
 * manager, click listeners, header, footer, empty-view text and image, and the LiveData list.
 * RecyclerViewService.onViewBound reads these fields and attaches them to the adapter, so they
 * must be in place before that call.
 */
package com.fenvolin.common.databinding.viewmodel

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvolin.common.databinding.adapter.BaseRecyclerBindingAdapter
import com.fenvolin.common.databinding.service.RecyclerViewService

/**
 * T 泛型声明的数据类型，与data->LiveData<List<T>>中对应
 * V 布局的ViewDataBinding
 *@property layoutResId item布局id
 *@property layoutManager 列表样式配置
 * @property  decoration 设置列表分割线
 *
 * @property headerView 头布局view
 *
 * 列表空布局：
 * @property  emptyViewRes 空布局图片资源
 * @property  emptyStr 空布局提示文字，与 emptyViewRes 同时设置才生效
 * @property adapter 列表适配器，变量 initVariable 需要根据实际布局设置
 */

class RecyclerViewModel<T, V : ViewDataBinding>(
    var decoration: RecyclerView.ItemDecoration? = null,
    var layoutManager: LinearLayoutManager? = null,
    var refreshListener: com.scwang.smart.refresh.layout.listener.OnRefreshListener? = null,
    var loadMoreListener: com.chad.library.adapter.base.listener.OnLoadMoreListener? = null,
    var layoutResId: Int,
    var variableId: Int,
    val onItemClickListener: com.chad.library.adapter.base.listener.OnItemClickListener? = null,
    val onItemChildClickListener: com.chad.library.adapter.base.listener.OnItemChildClickListener? = null,
    val childClickId: IntArray? = null,
    val headerView: View? = null,
    val footView: View? = null,
    val emptyViewRes: Int? = null,
    var emptyStr: String? = null,
    var data: LiveData<List<T>>

) {
    /**
     * Each instance starts with its own PageInfo on page 1. A refresh in RecyclerViewService
     * resets it through this LiveData's value.
     */
    var pageInfo: MutableLiveData<RecyclerViewService.PageInfo>? =
        MutableLiveData(RecyclerViewService.PageInfo())


    /**
     * The adapter is created once with the layoutResId given at construction; reassigning
     * layoutResId afterwards does not change it. Replacing adapter after onViewBound leaves the
     * new adapter without the listeners, header and footer.
     */
    var adapter = object : BaseRecyclerBindingAdapter<T, V>(layoutResId) {
        //创建时取值，之后修改variableId不影响此适配器
        private val initVariable = variableId

        override fun getInitVariable() = initVariable


    }

}
