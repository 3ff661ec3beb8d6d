/*
 * Extension functions that subscribe RxJava streams with optional success and error callbacks. For
 * Observable<ApiResponse<T>>, each emitted response is routed by its success flag: data goes to
 * success, and otherwise the msg code and message go to error, with empty strings for missing
 * parts. Stream errors reach error with an empty code. Variants that take a BaseViewModel hand the
 * Disposable to its addSubscribe at subscription time. The Single variants pass only a message
 * string on failure, and subscribeOriginal forwards raw values without unwrapping.
 */
package com.fenvolin.common.extension

import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.network.ApiResponse
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Returns the Disposable from the two-Consumer subscribe, and the caller owns disposing it; after
 * the first stream error no further responses are delivered.
 */
fun <T> Observable<ApiResponse<T>>.subscribeData(
    success: ((t: T) -> Unit)? = null,
    error: ((code:  String, t: String) -> Unit)? = null
): Disposable {
    return subscribe(Consumer {
        if (it.success) {
            success?.invoke(it.data)
        } else {
            // A failed response whose msg is null yields error("", "").
            error?.invoke(it.msg?.code ?: "", it.msg?.message ?: "")
        }
    }, Consumer {
        // Transport or mapping failures land here, so the code is empty and the message is empty
        // when the Throwable carries none.
        error?.invoke("", it.message ?: "")
    })
}

fun <T> Observable<ApiResponse<T>>.subscribeData(
    viewModel: BaseViewModel? = null,
    success: ((t: T) -> Unit)? = null,
    error: ((code:  String, t: String) -> Unit)? = null
) =
    subscribe(object : Observer<ApiResponse<T>> {
        // subscribe(Observer) returns Unit, so this hook is the only place the Disposable is
        // exposed; with a null viewModel it is not retained.
        override fun onSubscribe(d: Disposable) {
            viewModel?.addSubscribe(d)
        }

        override fun onNext(t: ApiResponse<T>) {
            if (t.success) {
                success?.invoke(t.data)
            } else {
                error?.invoke(t.msg?.code ?: "", t.msg?.message ?: "")
            }
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            // Branch order matters: UnknownHostException, SocketTimeoutException and
            // ConnectException are all IOException subclasses, so they must be tested before the
            // general IOException branch would catch them.
            when (e) {
                is UnknownHostException -> {
                    error?.invoke("", "网络开小差了，请稍后再试")
                }
                is SocketTimeoutException -> {
                    error?.invoke("", "网络超时，请稍后再试")
                }
                is ConnectException -> {
                    error?.invoke("", "无法连接到服务器，请稍后再试")
                }
                is IOException -> {
                    error?.invoke("", "网络错误，请稍后再试")
                }
                else -> {
                    // Any non-IO Throwable passes its own message, or an empty string.
                    error?.invoke("", e.message ?: "")
                }
            }
        }

        override fun onComplete() {
        }
    })

/**
 * subscribeWith returns the anonymous SingleObserver itself, not a Disposable, so disposal goes
 * through the view model.
 */
fun <T : Any> Single<T>.subscribeData(
    viewModel: BaseViewModel? = null,
    success: ((T) -> Unit)? = null,
    error: ((String) -> Unit)? = null
) =
    subscribeWith(object : SingleObserver<T> {
        override fun onSubscribe(d: Disposable) {
            viewModel?.addSubscribe(d)
        }

        override fun onSuccess(t: T) {
            success?.invoke(t)
        }

        override fun onError(e: Throwable) {
            error?.invoke(e.message ?: "")
        }
    })

/**
 * DisposableSingleObserver makes the value returned by subscribeWith a Disposable that the caller
 * can keep and dispose.
 */
fun <T : Any> Single<T>.subscribeData(
    success: ((T) -> Unit)? = null,
    error: ((String) -> Unit)? = null
) =
    subscribeWith(object : DisposableSingleObserver<T>() {
        override fun onSuccess(t: T) {
            success?.invoke(t)
        }

        override fun onError(e: Throwable) {
            error?.invoke(e.message ?: "")
        }
    })

/**
 * On error, the code slot carries the Throwable's toString (class name plus message) rather than a
 * server code.
 */
fun <T : Any> Observable<T>.subscribeOriginal(
    success: ((t: T) -> Unit)? = null,
    error: ((code:  String, t: String) -> Unit)? = null
): Disposable {
    return subscribe(Consumer {
        success?.invoke(it)
    }, Consumer {
        error?.invoke(it.toString(), it.message ?: "")
    })
}
