package com.fenvolin.taiyuanAndroid0351.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.HomeApi
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.taiyuanAndroid0351.model.ArticleTypeItem

/**
 * Data of the news tab: the article categories and, per category, the paged article blocks.
 */
class NewsViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    val articleTypes = MutableLiveData<List<ArticleTypeItem>?>()
    val configBlocks = MutableLiveData<List<ConfigBlock>?>()
    private val service: HomeApi = ApiClient.getInstance()!!.createRetrofit(HomeApi::class)

    fun loadArticleTypes() {
        service.getArticleTypes(BaseRequestParam().addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
            .subscribeData(this, { articleTypes.postValue(it) }, { _, _ -> articleTypes.postValue(null) })
    }

    /** One page of the blocks of an article category (the category is the program type). */
    fun loadConfigBlocks(articleType: Int, page: Int) {
        val requestParam = mapOf<String, Any>("page" to page, "programTypeId" to articleType)
        service.getProgramBlocks(BaseRequestParam().addCommonParamWithMap(requestParam))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, { configBlocks.postValue(it) }, { _, _ -> configBlocks.postValue(null) })
    }
}
