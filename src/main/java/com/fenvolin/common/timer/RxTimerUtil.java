/*
 * Schedules one-shot and repeating callbacks that are delivered on the Android main thread, each
 * tracked under an int event id chosen by the caller. timer and interval store each subscription's
 * Disposable by id in static collections, cancel disposes and forgets it, and isExist checks
 * whether it is still stored. Because this state is static, ids are shared by every caller.
 */
package com.fenvolin.common.timer;

import android.util.SparseArray;

import com.fenvolin.common.extension.LogExtensionKt;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class RxTimerUtil {

    private static final String TAG = "RxTimerUtil";
    public static final RxTimerUtil INSTANCE = new RxTimerUtil();
    private static final SparseArray<Disposable> mDisposableSparseArray = new SparseArray<>();
    private static final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private RxTimerUtil() {}

    public static void timer(final int event, long duration, final IRxNext next) {
        // Emits a single 0 after duration milliseconds and then completes, which reaches
        // onComplete and clears the entry.
        Observable<Long> observable = Observable.timer(duration, TimeUnit.MILLISECONDS);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // put replaces any earlier entry for the same event, so after two calls
                        // with one id, cancel stops only the newer subscription.
                        mDisposableSparseArray.put(event, disposable);
                        mCompositeDisposable.add(disposable);

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (next != null) {
                            next.doNext(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogExtensionKt.e(("timer onError: " + e.getMessage()), TAG);
                        cancel(event);
                    }

                    @Override
                    public void onComplete() {
                        cancel(event);
                    }
                });
    }

    public static void cancel(int event) {
        LogExtensionKt.d(("cancel: " + event), TAG);
        Disposable disposable = mDisposableSparseArray.get(event);

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            mCompositeDisposable.remove(disposable);
            LogExtensionKt.i(("cancel: " + "成功"), TAG);
        } else {
            LogExtensionKt.i(("cancel: " + "失败"), TAG);
        }

        // Removal runs even when nothing was disposed, so cancelling an unknown or already removed
        // event only logs the failure message.
        mDisposableSparseArray.remove(event);
    }

    /**
     * True from subscription until cancel removes the entry; for timer, that happens right after
     * it fires.
     */
    public static boolean isExist(int event) {
        return mDisposableSparseArray.get(event) != null;
    }

    public interface IRxNext {
        void doNext(long number);
    }

    public static void interval(int event, long interval, final IRxNext next) {
        // Emits 0, 1, 2 and so on every interval milliseconds, the first after one full interval,
        // and never completes; only cancel stops it and clears the entry.
        Observable<Long> observable = Observable.interval(interval, TimeUnit.MILLISECONDS);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                LogExtensionKt.i(("interval onSubscribe: " + event), TAG);
                mDisposableSparseArray.put(event, disposable);
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void onNext(Long aLong) {
                LogExtensionKt.i((event + " interval onNext: " + aLong), TAG);

                if (next != null) {
                    next.doNext(aLong);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogExtensionKt.e(("interval onError: " + e.getMessage()), TAG);
            }

            @Override
            public void onComplete() {
                LogExtensionKt.d(("interval onComplete: " + event), TAG);
            }
        });
    }
}
