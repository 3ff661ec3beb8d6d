/*
 * Base view model that runs network calls in viewModelScope and reports back through LiveData
 * fields the views observe. request shows loading on Main and hands the call to apiRequest.
 * apiRequest runs the call on IO and turns any thrown error into a Response. request then routes
 * the result to mTokenOverdue, onSuccess, onError or mToastPair.
 */
package org.bridato.zyhmetrosdk.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import metro.MetroLog
import org.bridato.zyhmetrosdk.app.AppConstants
import org.bridato.zyhmetrosdk.bean.Response
import org.bridato.zyhmetrosdk.network.ApiException

/**
 * BaseViewModel
 */
open class BaseVM : ViewModel() {
    /**
     * 加载对话框显示发布
     *
     * true 开启 false 关闭
     * Int ：选择要加载的方式
     */
    val mLoadingDialog = MutableLiveData<Pair<Boolean, Int>>()

    /**
     * 吐司
     *
     * int：类型
     * Any : 数据
     */
    val mToastPair = MutableLiveData<Pair<Int, Any?>>()

    /**
     * token 过期
     */
    val mTokenOverdue = MutableLiveData<String?>()

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * 网络请求
     *
     * @param call 请求体
     */
    suspend fun <T> apiRequest(call: suspend CoroutineScope.() -> Response<T>) =
        withContext(Dispatchers.IO) {
            // Any Throwable raised by call, including one from the expired-login rebuild, is
            // converted through ApiException.build, so apiRequest hands back a Response instead of
            // throwing.
            try {
                //网络请求
                var response = call()
                // 登录已过期，需要重新登录
                if (AppConstants.IS_OVERDUE(response.code)) {
                    MetroLog.logWarning("request auth invalid 登录超时", "异常")
                    response = ApiException(response.code, response.msg ?: "").toResponse()

                }
                response
            } catch (e: Throwable) { // 请求异常
                MetroLog.logWarning("request error ${e.message}", "异常")
                ApiException.build(e).toResponse()
            }
        }

    open fun onDestroy() {
        // After this cancel, request calls made later are launched into a cancelled scope and
        // their blocks never start.
        viewModelScope.cancel()
    }

    ////////////////////////////////////////////////////
    // 以下为协程的扩展方法
    ////////////////////////////////////////////////////

    /**
     * 网络请求,协程扩展体
     * @param block 请求体
     */
    fun <D> request(
        block: suspend CoroutineScope.() -> Response<D>,
        onSuccess: ((D) -> Unit),
        onError: ((Int, String) -> Unit)? = null,
        isShowLoading: Boolean = true
    ) {
        // Runs on Main so the LiveData fields can be set through value; only the call itself moves
        // to IO inside apiRequest.
        viewModelScope.launch(Dispatchers.Main) {
            if (isShowLoading) showLoading(true)
            try {
                val response = apiRequest { block() }
                val data = response.data
                // Token失效
                if (AppConstants.IS_OVERDUE(response.code)) {
                    // Checked first, so an expired login reaches neither onSuccess nor onError;
                    // observers get the code and message joined by a full-width colon.
                    mTokenOverdue.value = "${response.code}：${response.msg}"
                } else if (response.code == AppConstants.SUCCESS && data != null) { // 处理成功
                    // A success code with null data falls through to the error branch below.
                    onSuccess(data)
                } else {
                    // invoke returns Unit when onError is set, so the run block and its toast only
                    // happen when no onError was passed.
                    onError?.invoke(response.code, response.msg ?: "") ?: run {
                        showToast(response.code, response.msg)
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown inside onSuccess or onError land here and are toasted with
                // code 0.
                showToast(0, e.message)
            }
            if (isShowLoading) showLoading(false)
        }
    }

    ////////////////////////////////////////////////////
    // 以下为基础方法的封装
    ////////////////////////////////////////////////////

    /**
     * 显示Loading
     * @param show Boolean :展示或关闭
     * @param type Int : 加载方式选择
     */
    fun showLoading(show: Boolean, type: Int = -1) {
        mLoadingDialog.value = Pair(show, type)
    }

    /**
     * 显示Toast
     * @param code Int :类型
     * @param message String : 参数
     */
    fun showToast(code: Int = 0, message: Any?) {
        if (message == null) return
        mToastPair.value = Pair(code, message)
    }

}
