/*
 * An abstract base fragment that inflates a subclass layout, wraps it in a full-size FrameLayout
 * and then calls the subclass setup hooks. onCreate creates the message handler and the registry
 * that maps request codes to result callbacks; onDestroy clears that registry. Launching an
 * activity through startActivityForResult with a callback stores the callback under a random
 * request code, and onActivityResult runs it once and removes it. It also shows one loading dialog
 * at a time and reports page start and end to analytics on resume and pause.
 */
package com.fenvolin.common.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.fenvolin.common.core.ActivityResultCallBack
import com.fenvolin.common.core.BackHandler
import com.fenvolin.common.core.BackHandlerHelper
import com.fenvolin.common.core.IHandleMessage
import com.fenvolin.common.core.SafelyHandler
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.dialog.LoadingDialog
import com.umeng.analytics.MobclickAgent
import java.util.Random

abstract class BaseFragment : Fragment(), BackHandler, IHandleMessage {
    /**
     * Created in onCreate, so it stays null until then.
     */
    var handler: SafelyHandler? = null
    /**
     * Maps request codes to pending callbacks; it exists only between onCreate and onDestroy, so
     * callbacks can be registered and delivered only in that window.
     */
    private var mActivityCallBacks: SparseArray<ActivityResultCallBack>? = null
    /**
     * Remembers the last loading dialog shown so that the next show or dismiss can close it.
     */
    private var mLoadingDialog: LoadingDialog? = null

    @LayoutRes
    abstract fun getLayoutRes(): Int
    abstract fun initViews(contentView: View, savedInstanceState: Bundle?)
    open fun initData() {}
    open fun initDataBinding() {}

    private fun generateRequestCode(): Int {
        // The result ranges from 1 to 60000, since nextInt returns 0 to 59999; this stays inside
        // the 16-bit range Android accepts for fragment request codes.
        val requestCode = Random().nextInt(60000) + 1
        // If the code is already taken by a pending callback, it recurses until it draws a free
        // one.
        return if (mActivityCallBacks!!.indexOfKey(requestCode) >= 0) {
            generateRequestCode()//如果该requestCode已经存在,重新生成
        } else requestCode
    }

    /**
     * 将内容视图包裹在 FrameLayout 中
     */
    private fun initLayout(invaderView: View): View {
        val isInvader = FrameLayout(requireContext())
        // A width and height of -1 mean MATCH_PARENT, so the inflated content fills the wrapper.
        isInvader.addView(invaderView, FrameLayout.LayoutParams(-1, -1))
        return isInvader
    }

    /**
     * 关闭loading提示
     */
    fun dismissLoadingDialog() {
        // The reference is kept after dismissing, so a later call dismisses the same dialog again.
        if (mLoadingDialog != null) {
            mLoadingDialog!!.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // An unknown request code gives null, so no callback runs.
        val callBack = mActivityCallBacks!![requestCode]
        callBack?.onActivityResult(resultCode, data)
        // Removing the entry makes each callback one-shot.
        mActivityCallBacks!!.remove(requestCode)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = SafelyHandler(this)
        mActivityCallBacks = SparseArray()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached to the container here because the fragment manager adds the
        // returned view itself.
        val rootCreateView = inflater.inflate(getLayoutRes(), container, false)
        // Because the wrapper is returned, the view that reaches onViewCreated and initViews is
        // the FrameLayout, not the inflated layout root.
        return initLayout(rootCreateView)
    }

    override fun onDestroy() {
        if (mActivityCallBacks != null) {
            mActivityCallBacks!!.clear()
            mActivityCallBacks = null
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The simple class name is the page name, so each subclass is tracked as its own page.
        MobclickAgent.onPageEnd(this.javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(this.javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding hook runs before view setup, and data loading runs last.
        initDataBinding()
        initViews(view, savedInstanceState)
        initData()
    }

    /**
     * 显示loading提示
     */
    fun showLoadingDialog(loadingText: String? = "") {
        // Closing the previous dialog first keeps only one loading dialog on screen.
        dismissLoadingDialog()
        val dialog = DialogFactory.createLoadingDialog(loadingText ?: "")
        // The child fragment manager ties the dialog to this fragment.
        dialog.show(childFragmentManager)
        mLoadingDialog = dialog
    }

    /**
     * Does nothing by default; subclasses override it to act on messages.
     */
    override fun handleMessage(msg: Message) {

    }

    /**
     * 启动Activity获取结果
     */
    fun startActivityForResult(intent: Intent?, callBack: ActivityResultCallBack) {
        // The callback is stored under the code before launching, so a result can be matched to
        // it.
        val requestCode = generateRequestCode()
        mActivityCallBacks!!.put(requestCode, callBack)
        startActivityForResult(intent, requestCode)
    }

    override fun onBackPressed(): Boolean {
        return BackHandlerHelper.handleBackPress(this)
    }
}
