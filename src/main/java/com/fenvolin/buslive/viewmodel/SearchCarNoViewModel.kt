package com.fenvolin.buslive.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.ApiService
import com.fenvolin.buslive.BR
import com.fenvolin.buslive.R
import com.fenvolin.buslive.databinding.SearchCarnoResultListItemBinding
import com.fenvolin.buslive.model.SearchCarModel
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.databinding.viewmodel.RecyclerViewModel
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler

/** Buses whose number contains the typed key; a failed lookup shows the empty state. */
class SearchCarNoViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    private val api: ApiService = ApiClient.getInstance().createRetrofit(ApiService::class, AppConfig.RESAPI_HOST)

    val searchResults = MutableLiveData<List<SearchCarModel>?>()

    val rvm = RecyclerViewModel<SearchCarModel, SearchCarnoResultListItemBinding>(
        layoutResId = R.layout.search_carno_result_list_item,
        variableId = BR.item,
        data = MutableLiveData()
    )

    fun search(key: String) {
        api.searchCarNo(BaseRequestParam().addCommonParamWithMap(mapOf("busNo" to key)))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, { searchResults.value = it }, { _, _ -> searchResults.value = null })
    }
}
