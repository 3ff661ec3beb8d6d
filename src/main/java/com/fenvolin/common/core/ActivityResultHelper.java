/*
 * Starts an activity for a result and sends the result to a callback. A BaseActivity handles this
 * with its own overload; a plain Activity gets a headless ResultHelperFragment that launches the
 * activity on its behalf.
 */
package com.fenvolin.common.core;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

import com.fenvolin.common.base.BaseActivity;

public final class ActivityResultHelper {
    private ActivityResultHelper() {
    }

    public static final ActivityResultHelper INSTANCE = new ActivityResultHelper();

    public static final void startActivityForResult(Activity activity, Intent intent, ActivityResultCallBack callBack) {

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).startActivityForResult(intent, callBack);
        } else {
            FragmentManager fm = activity.getFragmentManager();
            // The tag lets later calls reuse the fragment already attached rather than adding a
            // second one.
            Fragment fragment = fm.findFragmentByTag("ResultHelperFragment");
            if (fragment == null) {
                fragment = new ResultHelperFragment();
                fm.beginTransaction().add(fragment, "ResultHelperFragment").commit();
                // Runs the add right away, so the fragment is attached before
                // startActivityForResult is called on it.
                fm.executePendingTransactions();

            }
           ((ResultHelperFragment) fragment).startActivityForResult(intent, callBack);
        }
    }

}
