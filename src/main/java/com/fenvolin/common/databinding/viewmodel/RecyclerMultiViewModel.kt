/*
 * Holds the configuration and adapter for a multi-type list bound through data binding: item
 * layouts, variable id, decoration, layout manager, refresh and load-more callbacks, the data
 * LiveData and the paging state.
 */
package com.fenvolin.common.databinding.viewmodel

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvolin.common.databinding.adapter.BaseRecyclerBindingMultiAdapter
import com.fenvolin.common.databinding.service.RecyclerViewService
import com.fenvolin.common.model.BaseMultiItemEntity

/**
 * T 泛型声明的数据类型，与data->LiveData<List<T>>中对应
 * V 布局的ViewDataBinding
 *@property layoutManager 列表样式配置
 * @property  decoration 设置列表分割线
 */

class RecyclerMultiViewModel<T, V : ViewDataBinding>(
    var decoration: RecyclerView.ItemDecoration? = null,
    var layoutManager: LinearLayoutManager? = null,
    var refreshListener: com.scwang.smart.refresh.layout.listener.OnRefreshListener? = null,
    var loadMoreListener: com.chad.library.adapter.base.listener.OnLoadMoreListener? = null,
    var layoutResIdArray:IntArray,
    var variableId: Int,
    var data: LiveData<List<T>>) {

    /**
     * Each instance starts with a fresh PageInfo on page 1 with size 10.
     */
    var pageInfo: MutableLiveData<RecyclerViewService.PageInfo>? = MutableLiveData(RecyclerViewService.PageInfo())

    /**
     * The adapter is built once during construction from layoutResIdArray, so assigning a new
     * array later leaves it on the old one. Its items are BaseMultiItemEntity wrappers around T.
     */
    var adapter = object :BaseRecyclerBindingMultiAdapter<BaseMultiItemEntity<T>,V>(layoutResIdArray){

        //创建时取值，之后修改variableId不影响此适配器
        private val initVariable = variableId

        override fun getInitVariable()=initVariable

    }
}
