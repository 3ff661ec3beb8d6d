/*
 * Loads home-screen data for the UI. Each load method builds a request from BaseRequestParam's
 * common parameters plus its own keys, calls HomeApi through NetworkScheduler.compose, and
 * subscribes with this view model as owner. Most results go into their own LiveData, and most
 * failures post null there. loadOpenAd writes nothing to LiveData: it stores the first ad block
 * through CacheDataUtil, after placing its banner image in app-specific external storage.
 * syncRemindLines reads saved remind lines from a local database and starts the reminder
 * foreground service when any exist.
 */
package com.fenvolin.taiyuanAndroid0351.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import api.HomeApi
import com.alibaba.android.arouter.utils.TextUtils
import com.fenvolin.buslive.db.RemindLineDatabase
import com.fenvolin.buslive.service.RemindForegroundService
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.model.HomeConfigResponse
import com.fenvolin.common.model.UniappInfo
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.ToastUtil
import java.io.File
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

class HomeViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    val pageBlocks = MutableLiveData<MutableList<ConfigBlock>?>()
    val homeConfig = MutableLiveData<HomeConfigResponse?>()
    val mode43Blocks = MutableLiveData<MutableList<ConfigBlock>?>()
    val secondaryBlocks = MutableLiveData<MutableList<ConfigBlock>?>()
    val uniappInfos = MutableLiveData<MutableList<UniappInfo>?>()
    val mode48Blocks = MutableLiveData<MutableList<ConfigBlock>?>()
    private val service: HomeApi = ApiClient.getInstance()!!.createRetrofit(HomeApi::class)

    fun loadPageBlocks(page: Int) {
        // programTypeId is fixed for every call; only page varies.
        val requestParam = mapOf<String, Any>("page" to page, "programTypeId" to 140)
        val upbl = service.getProgramBlocks(BaseRequestParam().addCommonParamWithMap(requestParam)).compose(NetworkScheduler.compose())
        upbl.subscribeData(this, {
            // An empty list becomes null, so pageBlocks never holds an empty list, and observers
            // see null for empty, missing or failed results alike.
            if (it == null || it.isEmpty()) {
                pageBlocks.postValue(null)
            } else {
                pageBlocks.postValue(it)
            }
        }, { e, _ ->
            run {
                pageBlocks.postValue(null)
            }
        })
    }

    fun loadMode43Blocks(page:Int,limit:Int){
        val requestParam = BaseRequestParam().addCommonParamWithMap( mapOf("code" to "MODE43","page" to page,"limit" to limit))
        // This is the same endpoint as loadMode48Blocks, differing only in the code value and the
        // paging keys.
        val upbl = service.getBlocksByCode(requestParam)
            .compose(
                NetworkScheduler.compose()
            )
        // Unlike loadPageBlocks, an empty list is posted as it is.
        upbl.subscribeData(this, {
            mode43Blocks.postValue(it)
        }, { e, _ ->
            mode43Blocks.postValue(null)
        })
    }

    fun loadSecondaryBlocks() {
        val requestParam = BaseRequestParam().addCommonParamWithMap()
        val upbl = service.getSecondaryBlocks(requestParam).compose(NetworkScheduler.compose())
        upbl.subscribeData(this, {
            secondaryBlocks.postValue(it)
        }, { e, _ ->
            run {
                secondaryBlocks.postValue(null)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun loadHomeConfig() {
        val requestParam = BaseRequestParam().addCommonParamWithMap()
        val upbl = service.getHomeConfig(requestParam).compose(NetworkScheduler.compose())
        upbl.subscribeData(this, {
            homeConfig.postValue(it)
        }, { e, _ ->
            homeConfig.postValue(null)
        })
    }

    fun loadOpenAd() {
        val requestParam = BaseRequestParam().addCommonParamWithMap(mapOf("code" to "MODE10"))
        val upbl = service.getOpenAdBlocks(requestParam).compose(NetworkScheduler.compose())
        upbl.subscribeData(this, {
            // A null result clears the cached ad, and a first block with a matching web URL gets
            // cached. Anything else clears it as well, such as an empty list or a blank or non-URL
            // image address.
            if (null == it) {
                CacheDataUtil.clearOpenAdInfo()
            } else if (it.isNotEmpty() && !TextUtils.isEmpty(it[0].bannerImageUrl) &&
                Patterns.WEB_URL.matcher(it[0].bannerImageUrl).matches()
            ) {
                cacheBannerImage(it[0])
            } else {
                CacheDataUtil.clearOpenAdInfo()
            }
        })
    }

    // Reuses an already downloaded ad image from the "openAds" folder, otherwise downloads it there
    private fun cacheBannerImage(info: ConfigBlock){
        if (TextUtils.isEmpty(info.bannerImageUrl)){
            return
        }
        val context = BaseApp.appContext
        val dir = File(context.getExternalFilesDir(null), "openAds")
        if (!dir.exists()){
            dir.mkdirs()
        }
        // The name is everything after the last slash, so a URL ending in "/img/ad.png" gives
        // "ad.png". A URL ending in "/" gives an empty name.
        val fileName = info.bannerImageUrl!!.substring(info.bannerImageUrl!!.lastIndexOf("/") + 1)
        val file = File(dir, fileName)
        // This rejects names that resolve outside openAds. ".." resolves to the parent directory,
        // and an empty name resolves to openAds itself; neither starts with the directory path
        // plus a separator.
        if (!file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
            CacheDataUtil.clearOpenAdInfo()
            return
        }
        // An existing file with that name counts as already downloaded, so the block is cached
        // pointing at the local path and nothing is fetched.
        if (file.exists()){
            info.bannerImageUrl = file.absolutePath
            CacheDataUtil.setOpenAdInfo(info)
            return
        }
        // The download allows one automatic retry. Caching finishes later in
        // OpenAdCallback.completed, so nothing is stored when this method returns.
        FileDownloader.getImpl().create(info.bannerImageUrl)
            .setPath(file.absolutePath)
            .setAutoRetryTimes(1)
            .setListener(OpenAdCallback(info))
            .start()
    }

    /**
     * Only completed saves anything: it replaces the URL with the downloaded file's path and stores the block. The other
     * callbacks leave the cached ad as it was.
     */
    class OpenAdCallback(private val block : ConfigBlock) : FileDownloadListener() {
        override fun completed(task: BaseDownloadTask?) {
            // A null task stores the block with a null image path.
            block.bannerImageUrl = task?.targetFilePath
            CacheDataUtil.setOpenAdInfo(block)
        }
        override fun warn(task: BaseDownloadTask?) {}
        override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
        override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

        override fun error(task: BaseDownloadTask?, e: Throwable?) {}

        override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
    }

    fun loadUniappList() {
        val requestParam = BaseRequestParam().addCommonParamWithMap()
        val upbl = service.getCustomConfig(requestParam).compose(NetworkScheduler.compose())
        upbl.subscribeData(this, {
            // setValue throws off the main thread, so this depends on subscribeData delivering
            // here on the main thread; the other loaders use postValue instead.
            uniappInfos.value = it
        }, { _, _ ->
            uniappInfos.value = null
        })
    }


    fun loadMode48Blocks() {
        val requestParam = BaseRequestParam().addCommonParamWithMap(mapOf("code" to "MODE48"))
        val upbl = service.getBlocksByCode(requestParam).compose(NetworkScheduler.compose())
        // On error this only shows the message as a toast and posts nothing, so mode48Blocks keeps
        // its previous value.
        upbl.subscribeData(this, {
            mode48Blocks.postValue(it)
        }, { _, msg ->
            ToastUtil.showShort(msg)
        })
    }

    fun syncRemindLines() {
        val upbl = RemindLineDatabase.getDatabase(mApplication)
            .remindLineDao().observeLines(AppConfig.XIAOMA_APP_ID).compose(NetworkScheduler.composeSingle())
        upbl.subscribeData(this, {
            // The service starts only when at least one line exists for this app id. A null or
            // empty result neither starts nor stops it.
            if (!it.isNullOrEmpty()) {
                RemindForegroundService.start(mApplication)
            }
        })
    }
}
