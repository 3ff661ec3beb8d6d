/*
 * Manages uni-app mini programs that are shipped inside the app or downloaded, and opens them
 * through the DCloud uni-mini-program SDK. init sets up the SDK, and only a successful setup
 * registers the JS bridge, records the bundled wgt version and copies the bundled package out of
 * assets. openUniMP compares the remote version from CacheDataUtil with the highest local version,
 * downloads a newer wgt if there is one, releases it to the run path and then opens the mini
 * program. A single flag, cleared on open and set again by the SDK close callback, stops a second
 * open while one mini program is running. The wgt file location depends on whether both storage
 * permissions are granted.
 */
package com.fenvolin.uniapp

import android.Manifest
import android.annotation.SuppressLint
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.hjq.permissions.XXPermissions
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.api.JSApiManager
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.extension.d
import com.fenvolin.common.extension.isJsonStr
import com.fenvolin.common.extension.json2map
import com.fenvolin.common.model.UniappInfo
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.uni.OnUploadActionCallback
import com.fenvolin.common.uni.UniAppService
import com.fenvolin.common.utils.CacheDataUtil
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.max

class UniAppServiceImpl : UniAppService {

    /**
     * Holds the version codes of wgt packages bundled in assets. It is filled only by
     * initLocalWgtVersions, which adds one more entry on each successful init, and it is read by
     * initUniAppAssets and getMaxLocalWgtVersionCode, where the first matching entry wins.
     */
    private val mLocalWgtVersionInfos: MutableList<UniappInfo> = ArrayList()

    /**
     * Starts true, so the first openUniMP can go ahead. openUniMP sets it to false, gotoUniapp
     * sets it back to true only when opening throws, and the SDK close callback sets it to true.
     */
    private var isCloseFinshed: Boolean = true

    /**
     * 外部参数初始化sdk
     */
    override fun init() {
        //创建DCSDKInitConfig对象构建配置参数
        val initConfig: DCSDKInitConfig = DCSDKInitConfig.Builder()
            .setCapsule(false)
            .setMenuDefFontSize("16px")
            .setMenuDefFontColor("#000000")
            .setMenuDefFontWeight("normal")
            .setEnableBackground(false)
            .build()

        // The callback order matters: initLocalWgtVersions must fill mLocalWgtVersionInfos before
        // copyAssetsWgtToSD compares against it. If the result is false, the SDK sets up nothing
        // else.
        DCUniMPSDK.getInstance().initialize(BaseApp.appContext, initConfig) { result: Boolean ->
            //SDK初始化结果回调
            if (result) {
                //注册自定义扩展API
                registerNativeApi()
                //初始化本地wgt版本号列表
                initLocalWgtVersions()
                //初始化并拷贝assets中的wgt到SD卡
                copyAssetsWgtToSD()
            }
        }
        //设置小程序关闭回调
        DCUniMPSDK.getInstance()
            .setUniMPOnCloseCallBack {
                isCloseFinshed = true
            }
    }


    override fun sendEvent(event: String, data: String) {
    }

    override fun openUniMP(appId: String, page: String?, arguments: JSONObject?) {
        // A call made while the flag is false returns without any callback, so the caller gets no
        // signal that it was ignored.
        if (!isCloseFinshed) {
            return
        }
        isCloseFinshed = false
        //有下载地址时先检查并更新小程序
        val detailUrl: String = getDetailUrl(appId)
        // An app id with no detailUrl in the cached list skips the update check and opens whatever
        // is installed.
        if (TextUtils.isEmpty(detailUrl)) {
            gotoUniapp(appId, page, arguments)
        } else {
            uploadMiniApp(detailUrl, object : OnUploadActionCallback {
                override fun onFinish() {
                    val releaseConfig = UniMPReleaseConfiguration()
                    // If no newer version existed, uploadMiniApp calls onFinish without
                    // downloading, so this releases the existing local wgt again. Both result
                    // branches below open the mini program, even when the release fails.
                    releaseConfig.wgtPath = getUniAppPath(appId)
                    DCUniMPSDK.getInstance()
                        .releaseWgtToRunPath(
                            appId, releaseConfig
                        ) { code: Int, extraData: Any? ->
                            if (code == 1) {
                                //开始打开小程序
                                gotoUniapp(appId, page, arguments)
                            } else {
                                //更新小程序失败
                                gotoUniapp(appId, page, arguments)
                            }
                        }
                }

                override fun onFail() {
                    gotoUniapp(appId, page, arguments)
                }
            })
        }
    }

    private fun getDetailUrl(appId: String): String {
        // The loop does not stop at the first match, so if the app id appears twice the last
        // entry's detailUrl is returned. Null or an empty list gives "".
        var detailUrl = ""
        val uniappList = CacheDataUtil.getUniappList()
        if (uniappList.isNullOrEmpty()) {
            return detailUrl
        }
        for (uniappInfo in uniappList) {
            if (TextUtils.equals(appId, uniappInfo.appId)) {
                detailUrl = uniappInfo.detailUrl ?: ""
            }
        }
        return detailUrl
    }


    @SuppressLint("CheckResult")
    override fun uploadMiniApp(url: String, callback: OnUploadActionCallback?) {
        // The app id comes from the URL's last path segment without its extension. For example,
        // ".../pkg/abc.wgt" gives the filename "abc.wgt" and the app id "abc", and a URL ending in
        // '/' gives an empty filename and fails.
        val filename = url.substringAfterLast('/')
        if (TextUtils.isEmpty(filename)) {
            callback?.onFail()
            return
        }
        val appId = filename.substringBeforeLast('.')
        if (TextUtils.isEmpty(appId)) {
            callback?.onFail()
            return
        }

        val remoteAppVersion = getRemoteVersionCode(appId)
        val currentCode = getMaxLocalWgtVersionCode(appId)

        // With no remote entry the remote code is 0. Because the local code is never below 0, no
        // download happens. Equal versions also count as up to date.
        if (remoteAppVersion <= currentCode) {
            callback?.onFinish()
            return
        }

        val wgt = getUniAppFile(appId)

        val api = ApiClient.instance!!.get(
            ICommonApi::class
        )
        // Downloading and writing the file both run on the io scheduler. Only the callbacks are
        // moved to the main thread, so the file is complete before onFinish runs.
        api.downloadFile(url)
            .subscribeOn(Schedulers.io())
            .map { it.byteStream() }
            .doOnNext {
                writeFile(it, wgt)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                "uniapp更新成功".d()
                callback?.onFinish()
            }, {
                // A failed download opens the installed version.
                callback?.onFail()
            })
    }

    private fun getRemoteVersionCode(appId: String): Int {
        // Like getDetailUrl, this returns the last matching entry with a non-empty versionCode.
        // toInt throws if that string is not numeric.
        var versionCode = 0
        val uniappList = CacheDataUtil.getUniappList()
        if (uniappList.isNullOrEmpty()) {
            return versionCode
        }
        for (uniappInfo in uniappList) {
            if (TextUtils.equals(appId, uniappInfo.appId) && !uniappInfo.versionCode.isNullOrEmpty()) {
                versionCode = uniappInfo.versionCode!!.toInt()
            }
        }
        return versionCode
    }

    private fun gotoUniapp(appId: String, page: String?, arguments: JSONObject?) {
        try {
            val configuration = UniMPOpenConfiguration()
            configuration.splashClass = MySplashView::class.java
            configuration.redirectPath = page
            // Arguments, when given, replace the configuration's extraData object, so the
            // "darkmode" key below is written into the caller's JSONObject.
            if (arguments != null) {
                configuration.extraData = arguments
            }
            //设为亮色模式
            configuration.extraData.put("darkmode", "light")
            DCUniMPSDK.getInstance().openUniMP(BaseApp.baseApp, appId, configuration)
            // This stays false until the SDK close callback runs. An exception while opening sets
            // the flag to true so later opens are not blocked.
            isCloseFinshed = false
        } catch (e: Exception) {
            isCloseFinshed = true
            e.printStackTrace()
        }
    }

    /**
     * 自定义扩展API注册（在SDK初始化完成回调后注册），用于JS与原生间通讯。
     */
    private fun registerNativeApi() {
        DCUniMPSDK.getInstance()
            .setOnUniMPEventCallBack { appId, eventName, params, callback ->
                var paramMap: MutableMap<String, Any> = LinkedHashMap()
                if (params != null) {
                    try {
                        paramMap = params as MutableMap<String, Any>
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                JSApiManager.instance
                    .executeCommand(eventName!!, paramMap) { resultCode, data ->
                        try {
                            // When data is null or empty, callback is never invoked, so the JS
                            // side gets no reply.
                            if (!data.isNullOrEmpty()) {
                                if (data.isJsonStr()) {
                                    val dataMap = data.json2map() as MutableMap<String, Any>
                                    // A JSON result with a non-empty "baseUrl" sends only that
                                    // string back to JS. Any other JSON is sent as a
                                    // fastjson-parsed object, and non-JSON text is sent unchanged.
                                    val baseUrl = dataMap["baseUrl"] as String?
                                    if (baseUrl.isNullOrEmpty()) {
                                        callback.invoke(JSON.parse(data))
                                    } else {
                                        callback.invoke(baseUrl)
                                    }
                                } else {
                                    callback.invoke(data)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            }
    }

    /**
     * 初始化本地wgt版本号
     */
    private fun initLocalWgtVersions() {
        // This records the version of the wgt bundled in assets, and initUniAppAssets compares it
        // with the installed version.
        val uniappdata = UniappInfo()
        uniappdata.appId = "__UNI__F0FA460"
        uniappdata.versionCode = "136"
        mLocalWgtVersionInfos.add(uniappdata)
    }

    /**
     * 初始化assets中的wgt到安装目录
     */
    private fun copyAssetsWgtToSD() {
        val appid = "__UNI__F0FA460"
        initUniAppAssets(appid)
    }

    /**
     * 初始化宿主内置的小程序
     */
    private fun initUniAppAssets(appid: String) {
        val wgtFile = getUniAppPath(appid)
        val file = File(wgtFile)
        val wgtFileName = "$appid.wgt"
        // With an existing file, the copy happens only when the bundled code is higher than the
        // installed one. For example, bundled 136 against installed 130 copies and releases, while
        // installed 136 does nothing. With no file, the copy always happens.
        if (file.exists()) {//在SD卡上进行判断
            var localWgtVersionCode = 0//本地的wgt资源包版本号
            for (info in mLocalWgtVersionInfos) {
                if (!TextUtils.isEmpty(info.appId) && info.appId == appid && !info.versionCode.isNullOrEmpty()) {
                    localWgtVersionCode = info.versionCode!!.toInt()
                    break
                }
            }
            var currentCode = 0//应用当前的wgt资源包版本号
            val info = DCUniMPSDK.getInstance().getAppVersionInfo(appid)
            if (info != null) {
                // A null version info (nothing installed) leaves currentCode at 0, so any positive
                // bundled version wins.
                currentCode = info.getInt("code")
            }
            if (localWgtVersionCode > currentCode) {//本地assets离线包的版本更高，拷贝之
                FileUtil.copyAssets(
                    BaseApp.appContext,
                    wgtFileName,
                    getUniAppPath(appid),
                    object : CodeFileCallBack {
                        override fun finish() {
                            val configuration = UniMPReleaseConfiguration()
                            configuration.wgtPath = getUniAppPath(appid)
                            DCUniMPSDK.getInstance()
                                .releaseWgtToRunPath(appid, configuration) { code, extraData ->
                                }
                        }
                    })
            }
        } else {
            FileUtil.copyAssets(
                BaseApp.appContext,
                wgtFileName,
                getUniAppPath(appid),
                object : CodeFileCallBack {
                    override fun finish() {
                        val configuration = UniMPReleaseConfiguration()
                        configuration.wgtPath = getUniAppPath(appid)
                        DCUniMPSDK.getInstance()
                            .releaseWgtToRunPath(appid, configuration) { code, extraData ->
                            }
                    }
                })
        }
    }

    /**
     * This returns the higher of the bundled code and the SDK's installed code. For example,
     * bundled 136 and installed 140 give 140, so a remote 141 is downloaded and a remote 140 is
     * not.
     */
    private fun getMaxLocalWgtVersionCode(appid: String): Int {
        var localWgtVersionCode = 0//本地的wgt资源包版本号
        for (info in mLocalWgtVersionInfos) {
            if (!TextUtils.isEmpty(info.appId) && info.appId == appid && !info.versionCode.isNullOrEmpty()) {
                localWgtVersionCode = info.versionCode!!.toInt()
                break
            }
        }
        val versionInfo = DCUniMPSDK.getInstance().getAppVersionInfo(appid)
        return max(
            localWgtVersionCode,
            versionInfo?.getInt("code") ?: 0
        )
    }

    /**
     * 输入文件流到目标文件路径
     */
    private fun writeFile(`is`: InputStream, destFile: File) {
        // Any existing file is deleted before writing, so a download that fails partway leaves no
        // old file behind.
        if (destFile.exists()) {
            destFile.delete()
        }
        val os: OutputStream = FileOutputStream(destFile)
        val data = ByteArray(1024)
        var length: Int
        try {
            // The loop copies in 1024-byte chunks until read returns -1. Both streams are closed
            // in finally, even if a read or write throws.
            while (`is`.read(data).also { length = it } != -1) {
                os.write(data, 0, length)
            }
        } finally {
            os.close()
            `is`.close()
        }
    }

    private fun getUniAppAssetsPath(appId: String): String {
        return "${appId}.wgt"
    }

    private fun getUniAppPath(appId: String): String {
        // Both read and write permission are required. The shared-storage file is used only if it
        // already exists; otherwise the external cache path is used.
        if (XXPermissions.isGranted(BaseApp.appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            && XXPermissions.isGranted(BaseApp.appContext, Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            val uniFile = FileUtil.createFile(getUniAppAssetsPath(appId))
            if (uniFile.exists()) {
                return uniFile.path
            }
        }
        return getUniAppExternalCachePath(appId)
    }

    private fun getUniAppFile(appId: String): File {
        return if (XXPermissions.isGranted(BaseApp.appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            && XXPermissions.isGranted(BaseApp.appContext, Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            // This is the same shared-storage file that getUniAppPath returns once it exists, so a
            // downloaded wgt is later released from where it was written.
            FileUtil.createFile(getUniAppAssetsPath(appId))
        } else {
            val externalFile = File(getUniAppExternalCachePath(appId))
            externalFile.mkdirs()
            externalFile
        }
    }

    private fun getUniAppExternalCachePath(appId: String): String {
        return "${BaseApp.appContext.externalCacheDir?.path}/${getUniAppAssetsPath(appId)}"
    }
}
