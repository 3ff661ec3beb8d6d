/*
 * Keeps app-wide state for the process: it publishes itself and its context through the companion
 * object, sets up the router and utility libraries, and receives every activity lifecycle
 * callback. Those callbacks keep a most-recent-first activity list and two counters that tell real
 * background and foreground changes apart from configuration restarts. The counters report these
 * changes to registered AppStateListeners. Exit runs in a fixed order: listeners get onAppPreExit,
 * then they are cleared, then every known activity is finished, and after 300 ms the process is
 * killed.
 */
package com.fenvolin.common.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.blankj.utilcode.util.Utils
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.AppHelper
import com.fenvolin.common.core.AppStateListener
import debugkit.DebugKit
import debugoptions.DebugOptions
import java.util.ArrayList
import java.util.LinkedList

open class BaseApp : Application(), Application.ActivityLifecycleCallbacks {

    /**
     * Most recently created, started or resumed activity first; an entry is removed when its
     * activity is destroyed.
     */
    private val mActivityList = LinkedList<Activity>()

    /**
     * Created in onCreate, so every method that dereferences it with !! throws if called before
     * onCreate has run.
     */
    private var mAppStateListeners: MutableList<AppStateListener>? = null

    private val mHandler = Handler(Looper.getMainLooper())

    private var mIsBackground = false
    /**
     * Goes below zero when an activity stops for a configuration change, so that activity's
     * restart is absorbed here instead of counting as a new foreground activity.
     */
    private var mConfigCount = 0
    /**
     * Started activities, not counting configuration restarts; dropping to zero or below on a stop
     * marks the app as background.
     */
    private var mForegroundCount = 0

    override fun onCreate() {
        super.onCreate()

        baseApp = this
        appContext = applicationContext
        mAppStateListeners = ArrayList()

        registerActivityLifecycleCallbacks(this)

        if (AppConfig.IS_DEBUG) {
            // 打印日志
            ARouter.openLog()
            // 开启调试模式
            ARouter.openDebug()
            DebugKit.initialize(DebugOptions.fromContext(this))
            DebugKit.install(this)
        }

        ARouter.init(this)

        Utils.init(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        setTopActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // While in background the starting activity is not moved to the front here;
        // onActivityResumed does that.
        if (!mIsBackground) {
            setTopActivity(activity)
        }
        // Rotation example: a stop with isChangingConfigurations moves mConfigCount from 0 to -1,
        // the new instance's start returns it to 0, and mForegroundCount stays 1, so no background
        // event fires.
        if (mConfigCount < 0) {
            ++mConfigCount
        } else {
            ++mForegroundCount
        }
    }

    override fun onActivityResumed(activity: Activity) {
        setTopActivity(activity)
        // onAppForeground fires on every resume while the count is positive, not only on a change
        // from background.
        if (mForegroundCount > 0) {
            mIsBackground = false
            callAppStates(activity, true)
        }
        AppHelper.processHideSoftInputOnActivityDestroy(activity, false)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (activity.isChangingConfigurations) {
            --mConfigCount
        } else {
            --mForegroundCount
            if (mForegroundCount <= 0) {
                mIsBackground = true
                callAppStates(activity, false)
            }
        }
        AppHelper.processHideSoftInputOnActivityDestroy(activity, true)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Dropping destroyed activities keeps activityList and topActivity from returning them.
        mActivityList.remove(activity)
        AppHelper.fixSoftInputLeaks(activity)
    }

    val activityList: List<Activity>
        get() = if (!mActivityList.isEmpty()) {
            LinkedList(mActivityList)
        } else {
            val reflectList: List<Activity> = AppHelper.getActivitiesByReflect()
            mActivityList.addAll(reflectList)
            LinkedList(mActivityList)
        }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    private fun callAppStates(activity: Activity, isForeground: Boolean) {
        if (mAppStateListeners!!.isEmpty()) {
            return
        }
        for (appStateListener in mAppStateListeners!!) {
            if (isForeground) {
                appStateListener.onAppForeground(activity)
            } else {
                appStateListener.onAppBackground(activity)
            }
        }
    }

    fun runOnUIThread(task: Runnable) {
        runOnUIThreadDelay(task, 0)
    }

    fun runOnUIThreadDelay(task: Runnable, delay: Int) {
        var delay = delay
        // Negative delays are clamped to 0, and tasks always run on the main looper.
        if (delay < 0) {
            delay = 0
        }
        mHandler.postDelayed(task, delay.toLong())
    }

    fun registerAppListener(appStateListener: AppStateListener) {
        // A listener that is already registered is ignored, so it gets each callback once.
        if (!mAppStateListeners!!.contains(appStateListener)) {
            mAppStateListeners!!.add(appStateListener)
        }
    }

    fun unregisterAppListener(appStateListener: AppStateListener) {
        mAppStateListeners!!.remove(appStateListener)
    }

    private fun setTopActivity(activity: Activity) {
        // Moves an existing entry to the head or inserts a new one there; a duplicate is never
        // added.
        if (mActivityList.contains(activity)) {
            if (mActivityList.first != activity) {
                mActivityList.remove(activity)
                mActivityList.addFirst(activity)
            }
        } else {
            mActivityList.addFirst(activity)
        }
    }

    val isAppForeground: Boolean
        get() = !mIsBackground

    private fun callAppPreExit() {
        if (mAppStateListeners!!.isEmpty()) {
            return
        }
        for (appStateListener in mAppStateListeners!!) {
            appStateListener.onAppPreExit()
        }
    }

    open fun preExit() {
        // Clearing the listeners before finishing activities stops those finishes from also
        // sending background callbacks.
        callAppPreExit()
        unregisterAllAppListener()
        finishAllActivities()
    }

    private fun finishAllActivities() {
        val activityList = activityList
        for (activity in activityList) {
            activity.finish()
        }
    }

    private fun unregisterAllAppListener() {
        mAppStateListeners!!.clear()
    }

    val topActivity: Activity?
        get() {
            val activityList = activityList
            // Walks the list from most recent and skips finishing or destroyed activities; returns
            // null when none is alive.
            for (activity in activityList) {
                if (isActivityAlive(activity)) {
                    return activity
                }
            }
            return null
        }

    private fun isActivityAlive(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        return !activity.isFinishing && !activity.isDestroyed
    }

    companion object {

        private val LOCK = Any()

        lateinit var appContext: Context
            private set
        var baseApp: BaseApp? = null
            private set
        var isDebug = false


        fun exitApp() {
            try {
                // If onCreate has not set baseApp, the !! throws and the exception is caught and
                // printed, so nothing exits.
                val app = baseApp!!
                app.preExit()
                // The 300 ms delay gives the finish calls time to run; pending handler tasks are
                // dropped before the process is killed.
                app.runOnUIThreadDelay(Runnable {
                    app.mHandler.removeCallbacksAndMessages(null)
                    Process.killProcess(Process.myPid())
                }, 300)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
