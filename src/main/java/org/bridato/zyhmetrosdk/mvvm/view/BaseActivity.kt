package org.bridato.zyhmetrosdk.mvvm.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import metro.MetroUtils
import metro.RandomUtils
import org.bridato.zyhmetrosdk.R
import org.bridato.zyhmetrosdk.databinding.ZyhLayoutToolbarBinding
import org.bridato.zyhmetrosdk.mvvm.viewmodel.BaseVM
import org.bridato.zyhmetrosdk.widget.CommonFunctionDialog
import org.bridato.zyhmetrosdk.widget.DialogLoading

/**
 * The metro SDK's screens: the view binding as [mRoot], the view model as [mViewModel], the toolbar
 * (title, back, the more-functions sheet, quit) and the view model's loading, toast and expiry events.
 * Every SDK screen finishes when MetroUtils.resultLiveData turns true (the service closed or quit).
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseVM> : AppCompatActivity() {

    lateinit var mRoot: VB
    var mViewModel: VM? = null
    private val mLoading by lazy { DialogLoading(this) }

    abstract fun provideBinding(): VB

    open fun provideViewModel(): Class<VM>? = null

    /** The toolbar's title, a string resource; null or 0 leaves it empty. */
    open fun provideTitle(): Int? = null

    open fun isHideBack(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRoot = provideBinding()
        setContentView(mRoot.root)
        mViewModel = provideViewModel()?.let { ViewModelProvider(this).get(it) }
        initToolbar()
        initWidget()
        subscribeUi()
        initData()
        MetroUtils.resultLiveData.observe(this, Observer { if (it == true) finish() })
    }

    private fun initToolbar() {
        val bar = findViewById<View>(R.id.tool_bar) ?: return
        val toolbar = ZyhLayoutToolbarBinding.bind(bar)
        provideTitle()?.takeIf { it != 0 }?.let { toolbar.tvToolTitle.setText(it) }
        toolbar.ivToolBack.visibility = if (isHideBack()) View.GONE else View.VISIBLE
        toolbar.ivToolBack.setOnClickListener { onBackPressed() }
        toolbar.ivToolMore.setOnClickListener { CommonFunctionDialog().show(supportFragmentManager, "function") }
        toolbar.ivToolQuit.setOnClickListener { MetroUtils.resultLiveData.value = true }
    }

    open fun initWidget() {}

    open fun initData() {}

    open fun subscribeUi() {
        val vm = mViewModel ?: return
        vm.mLoadingDialog.observe(this, Observer {
            if (it.first) mLoading.setContent(it.second).show() else mLoading.dismiss()
        })
        vm.mToastPair.observe(this, Observer { showToast(it.first, it.second?.toString()) })
        vm.mTokenOverdue.observe(this, Observer { showToast(it) })
    }

    fun setOnClickListener(vararg views: View, block: View.OnClickListener) {
        views.forEach { it.setOnClickListener(block) }
    }

    fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) RandomUtils.showToast(message, this)
    }

    /** The code is the server's (or -1 for a local error); the message is what is shown. */
    fun showToast(code: Int, message: String?) {
        showToast(message)
    }
}
