/*
 * A base activity that wraps each screen's layout with an optional title bar, reads route
 * parameters from the launching intent, and holds a handler, a disposable container, result
 * callbacks and one loading dialog. onCreate fixes the order: status bar setup, the
 * beforeSetContentView hook, creating the helpers, setting the content, reading the route
 * parameters, then getDataFromIntent, initViews and initData. onNewIntent reloads the route
 * parameters and calls getDataFromIntent again. onDestroy disposes the subscriptions and drops the
 * callbacks.
 */
package com.fenvolin.common.base

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.fenvolin.common.BuildConfig
import com.fenvolin.common.core.ActivityResultCallBack
import com.fenvolin.common.core.BackHandlerHelper
import com.fenvolin.common.core.IHandleMessage
import com.fenvolin.common.core.SafelyHandler
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.dialog.LoadingDialog
import com.fenvolin.common.extension.getBoolean
import com.fenvolin.common.extension.getDouble
import com.fenvolin.common.extension.getFloat
import com.fenvolin.common.extension.getInt
import com.fenvolin.common.extension.getLong
import com.fenvolin.common.extension.getParcelable
import com.fenvolin.common.extension.getSerializable
import com.fenvolin.common.extension.getString
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.widget.TitleBar
import com.umeng.analytics.MobclickAgent
import java.io.Serializable
import java.util.Random
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseActivity : AppCompatActivity(), IHandleMessage, ITitleBar {

    val TAG: String = javaClass.simpleName
    /**
     * This is assigned in onCreate only after beforeSetContentView has run, so that hook must not
     * touch it; being lateinit, any read before then throws.
     */
    open lateinit var mHandler: SafelyHandler
    var mCompositeDisposable: CompositeDisposable? = null
    /**
     * Maps request codes to callbacks registered through startActivityForResult(intent, callBack);
     * it exists only from onCreate to onDestroy.
     */
    private var mActivityCallBacks: SparseArray<ActivityResultCallBack>? = null
    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Filled from the "route_params_map" extra. It is null when that extra is absent, and then
     * every getXxxExtra helper returns its default.
     */
    private var mRouteParams: Map<String, Any?>? = null
    /**
     * 0 means the height has not been fetched yet.
     */
    private var mStatusBarHeight = 0
    var titleBar: TitleBar? = null

    override fun getTitleBarType() = TitleBar.TITLE_BAR_TYPE_LINEAR_VERTICAL

    override fun getTitleBarMode() = TitleBar.MODE_THEME

    override fun getDefaultTitle() = ""

    abstract fun getLayoutRes(): Int

    abstract fun initViews(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        beforeSetContentView(savedInstanceState)
        mHandler = SafelyHandler(this)
        mCompositeDisposable = CompositeDisposable()
        mActivityCallBacks = SparseArray<ActivityResultCallBack>()
        // initLayout calls getRootView and createTitleBar, so overrides of those run before
        // initViews and must not rely on state that initViews sets.
        setContentView(initLayout())
        // The route parameters are read before getDataFromIntent and initViews so that the
        // getXxxExtra helpers already work inside them.
        mRouteParams = intent.getSerializableExtra("route_params_map") as Map<String, Any>?
        getDataFromIntent(intent)
        initViews(savedInstanceState)
        initData()
    }

    open fun beforeSetContentView(savedInstanceState: Bundle?) {

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This is replaced before getDataFromIntent runs, so the override sees the new values; if
        // the new intent lacks the extra, the helpers fall back to their defaults.
        mRouteParams = intent?.getSerializableExtra("route_params_map") as Map<String, Any>?
        setIntent(intent)
        getDataFromIntent(intent)
    }

    open fun getDataFromIntent(intent: Intent?) {

    }

    open fun onInterceptBackPressed(): Boolean {
        // Returning true consumes the back press; by default the decision is handed to
        // BackHandlerHelper.
        return BackHandlerHelper.handleBackPress(this)
    }

    fun getIntExtra(key: String, defaultValue: Int): Int {
        // Example: getIntExtra("id", 0) returns 0 when there are no route parameters; otherwise
        // the getInt extension resolves the key and applies the default.
        return mRouteParams?.getInt(key, defaultValue) ?: defaultValue
    }

    fun getLongExtra(key: String, defaultValue: Long): Long {
        return mRouteParams?.getLong(key, defaultValue) ?: defaultValue
    }

    fun getStringExtra(key: String, defaultValue: String): String {
        return mRouteParams?.getString(key, defaultValue) ?: defaultValue
    }

    fun getSerializableExtra(key: String): Serializable? {
        return mRouteParams?.getSerializable(key)
    }

    fun getParcelableExtra(key: String): Parcelable? {
        return mRouteParams?.getParcelable(key)
    }

    fun getBooleanExtra(key: String, defaultValue: Boolean): Boolean {
        return mRouteParams?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun getDoubleExtra(key: String, defaultValue: Double): Double {
        return mRouteParams?.getDouble(key, defaultValue) ?: defaultValue
    }

    fun getFloatExtra(key: String, defaultValue: Float): Float {
        return mRouteParams?.getFloat(key, defaultValue) ?: defaultValue
    }


    // Type 1 lays the title bar over the content; other types stack it above (type 0 has none)
    private fun initLayout(): View {
        val childView = getRootView()
        // The wrapper root copies the content view's clipChildren setting, and a view that is not
        // a ViewGroup counts as true, so content that draws outside its bounds is not clipped by
        // the wrapper.
        val childClipChildren = if (childView is ViewGroup) {
            childView.clipChildren
        } else {
            true
        }
        val type = getTitleBarType()
        return when (type) {
            TitleBar.TITLE_BAR_TYPE_OVERLAY -> {
                val root = FrameLayout(this)
                titleBar = createTitleBar()
                // The title bar is added last, so it draws above the content.
                root.addView(childView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                root.addView(titleBar, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                root.clipChildren = childClipChildren
                return root
            }
            TitleBar.TITLE_BAR_TYPE_LINEAR_VERTICAL, TitleBar.TITLE_BAR_TYPE_NONE -> {
                // For TITLE_BAR_TYPE_NONE titleBar stays null, so the content is the only child of
                // the vertical LinearLayout.
                titleBar = if (type == TitleBar.TITLE_BAR_TYPE_NONE) null else createTitleBar()
                val root = LinearLayout(this)
                root.orientation = LinearLayout.VERTICAL
                titleBar?.let {
                    root.addView(it, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                }
                root.addView(childView, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                root.clipChildren = childClipChildren
                return root
            }
            else -> {
                // Any other type is laid out the same way as the linear vertical type.
                titleBar = if (type == TitleBar.TITLE_BAR_TYPE_NONE) null else createTitleBar()
                val root = LinearLayout(this)
                root.orientation = LinearLayout.VERTICAL
                titleBar?.let {
                    root.addView(it, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                }
                root.addView(childView, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                root.clipChildren = childClipChildren
                return root
            }
        }
    }

    open fun getRootView(): View {
        // Because it is inflated with a null parent, the layout root's own layout params are
        // dropped; initLayout supplies MATCH_PARENT params when it adds the view.
        return LayoutInflater.from(this).inflate(getLayoutRes(), null)
    }

    override fun createTitleBar(): TitleBar {
        return TitleBar.createTitleBar(this, getTitleBarMode(), getDefaultTitle())
    }

    private fun generateRequestCode(): Int {
        // This draws a code from 1 to 60000 and retries recursively while that code already holds
        // a callback. For example, if 42 is drawn while still pending, a new draw is made.
        val requestCode = Random().nextInt(60000) + 1
        return if (mActivityCallBacks!!.indexOfKey(requestCode) >= 0) {
            generateRequestCode()
        } else {
            requestCode
        }
    }

    open fun initData() {

    }

    fun getStatusBarHeight(): Int {
        // The height is fetched on the first call and cached; a reading of 0 is fetched again next
        // time.
        if (mStatusBarHeight == 0) {
            mStatusBarHeight = ImmersionBar.getStatusBarHeight(this)
        }
        return mStatusBarHeight
    }


    open override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mActivityCallBacks != null) {
            // The callback for this code, if there is one, is invoked and then removed, so each
            // registration fires at most once.
            val activityCallBack = mActivityCallBacks!![requestCode]
            activityCallBack?.onActivityResult(resultCode, data)
            mActivityCallBacks!!.remove(requestCode)
        }
    }

    override fun handleMessage(msg: Message) {}

    override fun onResume() {
        super.onResume()
        // Page analytics run only when the cached version code is at least this build's
        // VERSION_CODE; onPause uses the same check, so start and end events stay paired.
        if (CacheDataUtil.getVersionCode() >= BuildConfig.VERSION_CODE.toInt()) {
            MobclickAgent.onPageStart(javaClass.simpleName)
        }
    }

    override fun onPause() {
        super.onPause()
        if (CacheDataUtil.getVersionCode() >= BuildConfig.VERSION_CODE.toInt()) {
            MobclickAgent.onPageEnd(javaClass.simpleName)
        }
    }

    override fun onBackPressed() {
        // The default back handling runs only when onInterceptBackPressed returns false.
        if (onInterceptBackPressed()) {
            return
        }
        callSuperOnBackPressed()
    }

    private fun callSuperOnBackPressed() {
        super.onBackPressed()
    }


    override fun onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable!!.dispose()
        }
        if (mActivityCallBacks != null) {
            mActivityCallBacks!!.clear()
            mActivityCallBacks = null
        }
        super.onDestroy()
    }

    fun startActivityForResult(intent: Intent?, callBack: ActivityResultCallBack) {
        // The random code is what onActivityResult uses to find this callback again.
        val requestCode = generateRequestCode()
        mActivityCallBacks?.put(requestCode, callBack)
        startActivityForResult(intent, requestCode)
    }

    fun finishDelay(delayMillis: Long) {
        // Negative delays are clamped to 0, so finishDelay(-500) posts finish with no delay on
        // mHandler.
        val mDelayMillis = if (delayMillis < 0) 0L else delayMillis
        mHandler.postDelayed(Runnable { finish() }, mDelayMillis)
    }

    fun showLoadingDialog() {
        showLoadingDialog("")
    }

    /**
     * Each call closes any dialog still shown and then shows a new one, so dismissLoadingDialog
     * closes the only one open.
     */
    fun showLoadingDialog(msg: String? = "") {
        mLoadingDialog?.dismiss()
        // A null message is shown as an empty string.
        val loadingDialog = DialogFactory.createLoadingDialog(msg ?: "")
        loadingDialog.show(supportFragmentManager)
        mLoadingDialog = loadingDialog
    }

    fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
    }
}
