/*
 * Gives Android view models a shared base for running work and reporting failures. Coroutine
 * helpers on viewModelScope wrap blocks so that any Exception is logged or handed to an optional
 * catch block, then replaced by one fixed-message Exception on mException, the single error
 * channel observers watch. RxJava subscriptions are gathered in one CompositeDisposable and
 * disposed in onCleared. A loading dialog is created once against the current top activity and
 * reused on later calls. The V2 launchers take a CoroutineBuilder whose onRequest, onSuccess and
 * onError callbacks are wired around a custom exception handler.
 */
package com.fenvolin.common.base

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.fenvolin.common.databinding.service.IBindViewService
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.dialog.LoadingDialog
import com.fenvolin.common.extension.e
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Suppress("BlockingMethodInNonBlockingContext")
open class BaseViewModel(val mApplication: Application) : AndroidViewModel(mApplication), IBaseViewModel,
    IBindViewService {

    /**
     * Uses the runtime subclass's simple name, so each subclass gets its own tag.
     */
    val TAG = this.javaClass.simpleName

    /**
     * Every wrapped failure posts a new Exception with the same fixed message here, never the
     * exception that was caught.
     */
    val mException = MutableLiveData<Exception>()

    private var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    open fun addSubscribe(disposable: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        // Both !! assume non-null, so a null disposable throws. After onCleared has disposed the
        // composite, RxJava disposes anything added later right away.
        mCompositeDisposable!!.add(disposable!!)
    }

    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
    }

    @JvmOverloads
    fun showLoadingDialog(msg: String = "") {
        if (null == mLoadingDialog) {
            val dialog = DialogFactory.createLoadingDialog(msg)
            dialog.show((BaseApp.baseApp?.topActivity as FragmentActivity).supportFragmentManager)
            mLoadingDialog = dialog
            // Shown just now: its transaction is still pending, so isShowing() is false yet and a
            // second show would add the same fragment twice.
            return
        }

        // The instance is reused: after dismissLoadingDialog it is shown again on the current top
        // activity, while a visible one is left alone.
        if (mLoadingDialog!!.isShowing()) {
            return
        } else {
            mLoadingDialog!!.show((BaseApp.baseApp?.topActivity as FragmentActivity).supportFragmentManager)
        }
    }

    private var mLoadingDialog: LoadingDialog? = null

    fun dismissLoadingDialog() {
        // The instance is kept so the next showLoadingDialog reuses it.
        mLoadingDialog?.dismiss()
    }


    override fun onCreate() {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy() {}


    open fun attachView() {
        onViewBound(mApplication)
    }

    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable?.dispose()
    }

    /**
     * Swallows any Exception from the block. The message, if present, is logged through e(), and
     * mException gets the fixed-message error. postValue is used because callers may be running on
     * Dispatchers.IO.
     */
    private suspend fun tryCatch(tryBlock: (suspend () -> Unit)? = null) {
        if (tryBlock == null) {
            return
        } else {
            try {
                tryBlock.invoke()
            } catch (e: Exception) {
                e.message?.let { it.e() }
                mException.postValue(java.lang.Exception("请检查网络后重试"))
            }
        }
    }

    private suspend fun tryCatch(
        tryBlock: (suspend () -> Unit)? = null,
        catchBlock: (suspend () -> Unit)? = null
    ) {            
        if (tryBlock == null) {
            return
        } else {
            try {
                tryBlock.invoke()
            } catch (e: Exception) {
                // The catch block runs before mException is posted and receives no exception.
                // Unlike the one-argument form, this form logs nothing.
                catchBlock?.invoke()
                mException.postValue(java.lang.Exception("请检查网络后重试"))
            }
        }

    }

    fun launch(tryBlock: (suspend () -> Unit)? = null) {
        viewModelScope.launch {
            tryCatch(tryBlock)
        }
    }

    fun launch(
        tryBlock: (suspend () -> Unit)? = null,
        catchBlock: (suspend () -> Unit)? = null
    ) {
        viewModelScope.launch {
            tryCatch(tryBlock, catchBlock)
        }
    }

    fun launchIO(tryBlock: (suspend () -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            tryCatch(tryBlock)
        }
    }

    fun launchIO(tryBlock: (suspend () -> Unit)? = null, catchBlock: (suspend () -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            tryCatch(tryBlock, catchBlock)
        }
    }

    fun <T> async(block: suspend CoroutineScope.() -> T): Deferred<T> {
        // There is no wrapping here, so a failure stays in the Deferred until await and never
        // reaches mException.
        return viewModelScope.async {
            block()
        }
    }

    fun <T> safelyLiveData(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> {
        // The liveData builder runs on the main dispatcher by default, so mException is set
        // directly rather than posted.
        return liveData {
            try {
                block()
            } catch (e: Exception) {
                e.message?.let { it.e() }
                mException.value = java.lang.Exception("请检查网络后重试")
            }
        }
    }

    fun <T> safelyMutableLiveData(block: suspend LiveDataScope<T>.() -> Unit): MutableLiveData<T> {
        // The cast depends on the builder's LiveData also being a MutableLiveData. Failures are
        // not logged here.
        return liveData {
            try {
                block()
            } catch (e: Exception) {
                mException.value = java.lang.Exception("请检查网络后重试")
            }
        } as MutableLiveData<T>
    }


    fun <T> launchIOV2(init: CoroutineBuilder<T>.() -> Unit) {
        launchInternal(init, Dispatchers.IO)
    }

    fun <T> launchV2(init: CoroutineBuilder<T>.() -> Unit) {
        launchInternal(init)
    }

    /**
     * For example, launchIOV2 passes Dispatchers.IO, so the context becomes IO plus the handler.
     * launchV2 passes null, so only the handler is used and viewModelScope's dispatcher stays.
     */
    private fun <T> launchInternal(
        init: CoroutineBuilder<T>.() -> Unit,
        context: CoroutineContext? = null
    ) {
        val builder = CoroutineBuilder<T>().apply(init)
        // Anything thrown by onRequest or onSuccess reaches this handler, because the coroutine is
        // a root of viewModelScope. The handler forwards it to onError.
        viewModelScope.launch(context?.plus(object :
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                builder.onError?.invoke(exception)
            }
        }) ?: object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                builder.onError?.invoke(exception)
            }
        }) {
            val result = builder.onRequest?.invoke()
            // 执行请求
            if (result != null) {
                builder.onSuccess?.invoke(result)
            }
            // 执行成功的逻辑
        }
    }

    /**
     * 网络请求构建器
     */
    class CoroutineBuilder<T> {
        /**
         * These callbacks are set inside the init lambda, and each stays null when not assigned.
         */
        var onError: ((Throwable) -> Unit)? = null
        var onRequest: (suspend () -> T)? = null
        var onSuccess: ((T) -> Unit)? = null
    }


}
