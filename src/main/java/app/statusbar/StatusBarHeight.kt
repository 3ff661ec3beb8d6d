/*
 * Top-level helpers that return the status bar height reported by ImmersionBar for an Activity or
 * a Fragment.
 */
package app.statusbar

import android.app.Activity
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

fun getActivityStatusBarHeight(activity: Activity): Int {
    return ImmersionBar.getStatusBarHeight(activity)
}

fun getFragmentStatusBarHeight(fragment: Fragment): Int {
    return ImmersionBar.getStatusBarHeight(fragment)
}
