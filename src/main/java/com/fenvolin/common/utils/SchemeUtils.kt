/*
 * Turns a jump URL into a navigation action. startCommonJump first applies login gates (the
 * needLogin flag and an auth=1 query) and diverts any URL carrying dzTag=1 to the custom bus web
 * activity. It then picks a target by string prefix: the ARouter web view, a uni mini-program, the
 * metro SDK, a WeChat mini program, or a native ARouter page. Native URLs are resolved by
 * reflection against the String constants of RouteConfig. splitForMap builds the query strings for
 * the uni and WeChat targets, and startPage adapts a ConfigBlock, passing its title as
 * web_view_title.
 */
package com.fenvolin.common.utils

import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.custom.DingzhiGongjiaoWebActivity
import com.fenvolin.common.extension.certNameEncrypt
import com.fenvolin.common.extension.getBaseUrl
import com.fenvolin.common.extension.idCardNoEncrypt
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.route.RouteConfig
import com.fenvolin.common.uni.UniApp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.reflect.Field
import org.bridato.zyhmetrosdk.app.MetroSDK
import org.bridato.zyhmetrosdk.bean.MetroSDKConfig
import org.bridato.zyhmetrosdk.mvvm.view.ConnectivityActivity

object SchemeUtils {
    private const val AUTH = "auth"
    private const val APP_ID = "appId"
    private const val PAGE = "page"
    private const val JUMP_NATIVE_SCHEME = "tybus://start"
    private const val JUMP_HTTP = "http://"
    private const val JUMP_HTTPS = "https://"
    private const val JUMP_UNIAPP = "tybus://uniapp"
    private const val JUMP_WXMINIAPP = "tybus://wxminiapp"
    private const val JUMP_SUBWAY = "tybus://metro"
    private const val JUMP_SCAN = "native/qrcode"

    /**
     * Login comes first. With a certificate and a non-blank cert name, the SDK is configured with
     * this user's account, mobile and encrypted ID data, then ConnectivityActivity opens.
     * Otherwise the user goes to the info page with show_cert_dialog set.
     */
    private fun gotoSubwayTab() {
        if (!UserInfoManager.isLogin()) {
            LoginHelper.startLogin()
            return
        }
        if (UserInfoManager.getHasCert() && !UserInfoManager.getCertName().isBlank()) {
            // 初始化
            val config = MetroSDKConfig()
            config.appId = "YOUR_METRO_APP_ID"
            config.appKey = "YOUR_METRO_APP_KEY"
            config.cityCode = "3" // 城市code
            config.channelUserId = UserInfoManager.getLoginAccountId()
            config.wechatId = "" // 微信id，没有则传空字符串
            config.mobile = UserInfoManager.getLoginName()
            config.certType = "0" // 身份证
            config.certNo = idCardNoEncrypt(UserInfoManager.getIdCardNo())
            config.certName = certNameEncrypt(UserInfoManager.getCertName())
            // Init runs before the activity is started, so the activity opens after the SDK holds
            // this user's config.
            MetroSDK.init(config, false)
            ActivityUtils.startActivity(
                Intent(
                    BaseApp.baseApp?.topActivity,
                    ConnectivityActivity::class.java
                )
            )
        } else {
            ARouter.getInstance()
                .build("/user_center/native/myInfo")
                .withBoolean("show_cert_dialog", true)
                .navigation()
        }

    }

    /**
     * Does nothing when there is no top activity. The empty default is what the XiaoMaServlet case
     * passes.
     */
    private fun joinDZGJWebActivity(dzgjUrl: String = "") {
        BaseApp.baseApp?.topActivity?.let {
            val targetIntent = Intent(it, DingzhiGongjiaoWebActivity::class.java)
            targetIntent.putExtra("dzgj_Url", dzgjUrl)
            targetIntent.putExtra("title", "定制公交")
            it.startActivity(targetIntent)
        }
    }

    /**
     * Appends each entry whose key is non-empty as key=value, values rendered with toString and
     * not encoded. The first separator is "?" unless the URL already has one, in which case it is
     * "&". Example: "pages/a" with {k=v} gives "pages/a?k=v", and "pages/a?x=1" gives
     * "pages/a?x=1&k=v". An empty URL returns "" even when the map has entries.
     */
    @JvmStatic
    fun splitForMap(url: String, paramsMap: HashMap<String, Any>? = null): String {
        if (url.isEmpty()) {
            return ""
        }
        var jumpUrl = url
        paramsMap?.apply {
            if (isNotEmpty()) {
                var paramsUrl: StringBuffer? = null
                for ((key, value) in paramsMap) {
                    if (key.isNotEmpty()) {
                        paramsUrl = if (paramsUrl == null) {
                            StringBuffer().apply {
                                if (!url.contains("?")) {
                                    append("?")
                                } else {
                                    append("&")
                                }
                            }
                        } else {
                            paramsUrl!!.append("&")
                        }
                        paramsUrl!!.append(key)
                        paramsUrl.append("=")
                        paramsUrl.append(value)
                    }
                }
                jumpUrl += paramsUrl?.toString()
            }
        }
        return jumpUrl
    }


    @JvmStatic
    fun startCommonJump(url: String?, needLogin: Boolean = false, paramsMap: HashMap<String, Any>? = null) {

        // The needLogin check runs before any URL check, so a null URL still triggers login when
        // needLogin is true.
        if (needLogin && !UserInfoManager.isLogin()) {
            LoginHelper.startLogin()
            return
        }
        if (url.isNullOrEmpty()) return
        var optUrl = url.trim()
        val uri = Uri.parse(optUrl) ?: return
        // Opaque URIs such as "mailto:x", with no slash after the scheme, are dropped. Relative
        // paths like "/a/b" are hierarchical and pass through.
        if (uri.isOpaque) return
        // auth=1 in the query forces login whatever the target type.
        if (uri.getQueryParameter(AUTH) == "1" && !UserInfoManager.isLogin()) {
            LoginHelper.startLogin()
            return
        }

        // Checked before the prefix dispatch, so an http, uni or native URL with dzTag=1 all open
        // the custom bus page at getBaseUrl's result.
        if (uri.getQueryParameter("dzTag") == "1") {
            optUrl = optUrl.getBaseUrl()
            joinDZGJWebActivity(optUrl)
            return
        }

        when {
            optUrl.startsWith(JUMP_HTTP) || optUrl.startsWith(JUMP_HTTPS) -> {
                startH5Url(optUrl, paramsMap)
            }
            optUrl.startsWith(JUMP_UNIAPP) -> {
                startUniApp(optUrl, paramsMap)

            }
            optUrl.startsWith(JUMP_SUBWAY) -> {
                gotoSubwayTab()
            }
            optUrl.startsWith(JUMP_WXMINIAPP) -> {
                startWxMiniApp(optUrl)
            }
            else -> {
                startNativeUrl(optUrl, paramsMap)
            }
        }
    }

    /**
     * Any URL containing XiaoMaServlet opens the custom bus page with an empty URL instead.
     * paramsMap is never appended to the URL; only its title is read.
     */
    private fun startH5Url(url: String, paramsMap: HashMap<String, Any>? = null) {
        if (url.contains("XiaoMaServlet")) {
            joinDZGJWebActivity()
            return
        }

        val uri = Uri.parse(url)
        var webTitle = ""
        paramsMap?.apply {
            if (isNotEmpty()) {
                // A non-empty String title in paramsMap wins and returns early. Otherwise the
                // title comes from the URL's own web_view_title query, or stays "".
                if (this["web_view_title"] is String) {
                    val titleCache =  this["web_view_title"] as String
                    if (titleCache.isNotEmpty()) {
                        webTitle = titleCache
                        ARouter.getInstance()
                            .build("/webview/webview")
                            .withString("web_view_url", uri.toString())
                            .withString("web_view_title", webTitle)
                            .navigation()
                        return
                    }
                }

            }
        }
        if (!uri.queryParameterNames.isNullOrEmpty()) {
            for (key in uri.queryParameterNames) {
                if ("web_view_title" == key) {
                    webTitle = uri.getQueryParameter(key) ?: ""
                }
            }
        }
        ARouter.getInstance()
            .build("/webview/webview")
            .withString("web_view_url", uri.toString())
            .withString("web_view_title", webTitle)
            .navigation()
    }

    /**
     * Query parameters are collected first and paramsMap is added after them, so paramsMap wins on
     * duplicate keys. The route path has no query, and everything travels as the single
     * route_params_map extra.
     */
    private fun startNativeUrl(url: String, paramsMap: HashMap<String, Any>? = null) {
        val trueUrl = transferNativeUrl(url)
        if (trueUrl.isEmpty()) return
        val uri = Uri.parse(trueUrl)
        val params = hashMapOf<String, Any?>()
        if (!uri.queryParameterNames.isNullOrEmpty()) {
            for (key in uri.queryParameterNames) {
                params[key] = uri.getQueryParameter(key)
            }
        }
        if (!paramsMap.isNullOrEmpty()) {
            params.putAll(paramsMap)
        }
        ARouter.getInstance()
            .build(uri.path)
            .withSerializable("route_params_map", params)
            .navigation()
    }

    private fun startUniApp(url: String, paramsMap: HashMap<String, Any>? = null) {
        val uri = Uri.parse(url)
        var appId = ""
        var page = ""
        val jumpParams = hashMapOf<String, Any>()
        if (!uri.queryParameterNames.isNullOrEmpty()) {
            for (key in uri.queryParameterNames) {
                if (APP_ID == key) {
                    appId = uri.getQueryParameter(key) ?: ""
                } else if (PAGE == key) {
                    page = uri.getQueryParameter(key) ?: ""
                } else {
                    jumpParams[key] = uri.getQueryParameter(key) ?: ""
                }
            }
        }
        if (appId.isNotEmpty() && page.isNotEmpty()) {
            val splitForMap = splitForMap(page, jumpParams)
            val urlForSplit = splitForMap(splitForMap, paramsMap)
            UniApp.openUniMP(appId, urlForSplit)
        }

    }

    /**
     * Only appId is required. If page is empty, splitForMap returns "", so the mini program gets
     * an empty path and the extra query keys are dropped.
     */
    private fun startWxMiniApp(url: String, paramsMap: HashMap<String, Any>? = null) {
        val uri = Uri.parse(url)
        var appId = ""
        var page = ""
        val jumpParams = hashMapOf<String, Any>()
        if (!uri.queryParameterNames.isNullOrEmpty()) {
            for (key in uri.queryParameterNames) {
                if (APP_ID == key) {
                    appId = uri.getQueryParameter(key) ?: ""
                } else if (PAGE == key) {
                    page = uri.getQueryParameter(key) ?: ""
                } else {
                    jumpParams[key] = uri.getQueryParameter(key) ?: ""
                }
            }
        }
        if (appId.isNotEmpty()) {
            val splitForMap = splitForMap(page, jumpParams)
            val urlForSplit = splitForMap(splitForMap, paramsMap)
            // The API object is created on each call from the app context and AppConfig.WX_APP_ID.
            // A toast reports failure when WeChat is not installed.
            val api: IWXAPI = WXAPIFactory.createWXAPI(BaseApp.appContext, AppConfig.WX_APP_ID)
            if (!api.isWXAppInstalled) {
                ToastUtil.showShort("打开微信小程序失败")
                return
            }
            val req = WXLaunchMiniProgram.Req()
            req.userName = appId // 填小程序原始id
            req.path = urlForSplit // 小程序页面路径，可带参数
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
            api.sendReq(req)
        }

    }

    /**
     * Returns a route path with the original query reattached, or "" when no route matches.
     */
    private fun transferNativeUrl(url: String): String {
        if (url.isEmpty()) return ""
        var optUrl = url
        var params = ""
        // Splits at the first "?". The query part keeps its "?" so it can be glued back unchanged.
        if (optUrl.contains("?")) {
            val index = optUrl.indexOf("?")
            params = optUrl.substring(index)
            optUrl = optUrl.substring(0, index)
        }
        val path = if (optUrl.isNotEmpty()) {
            if (!optUrl.startsWith(JUMP_NATIVE_SCHEME)) {
                optUrl
            } else {
                if (optUrl.contains("/")) {
                    val mark = optUrl.lastIndexOf("/")
                    optUrl.substring(mark)
                } else {
                    ""
                }
            }
        } else ""
        if (path.isEmpty()) return ""
        // Reads every String-typed field declared on RouteConfig as a candidate route.
        val clz: Class<*> = RouteConfig::class.java
        val fields = clz.declaredFields
        val routeList = arrayListOf<Field>()
        for (i in fields.indices) {
            if (fields[i].type == String::class.java) {
                routeList.add(fields[i])
            }
        }
        val cacheList = arrayListOf<String>()
        for (list in routeList) {
            // Made accessible so private constants can be read. get(null) reads them as static
            // values, and null values are skipped by the as? cast.
            list.isAccessible = true
            (list.get(null) as? String)?.let {
                cacheList.add(it)
            }
        }
        val mark: String? = cacheList.firstOrNull {
            (optUrl.startsWith(JUMP_NATIVE_SCHEME) && it.contains(path)) || it == path
        }
        return if (mark == null) {
            ""
        } else "$mark$params"
    }

    /**
     * The key is the one startH5Url reads for the page title.
     */
    fun addWebTitle(webTitle: String): HashMap<String, Any> {
        val hashMapOf = hashMapOf<String, Any>(Pair("web_view_title", webTitle))
        return hashMapOf
    }



    fun startPage(block: ConfigBlock?) {
        block ?: return
        // Login is gated here on isNeedLogin == 1, which is why needLogin is passed as false
        // below. The title map reaches H5 pages as the title, native pages inside
        // route_params_map, and uni pages as a query parameter.
        if (block.isNeedLogin == 1 && !UserInfoManager.isLogin()) {
            LoginHelper.startLogin()
            return
        }
        if (block.detailUrl.isNullOrEmpty()) return
        startCommonJump(block.detailUrl, false, addWebTitle(block.title.orEmpty()))
    }
}
