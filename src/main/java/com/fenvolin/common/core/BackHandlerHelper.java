/*
 * Offers a back press to fragments before the host handles it. The fragments of a manager are
 * asked newest first, and one that is visible, has a true user-visible hint and implements
 * BackHandler can consume the event. If none does, one back-stack entry is popped. The Fragment
 * and FragmentActivity overloads route to the child or support manager.
 */
package com.fenvolin.common.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class BackHandlerHelper {

    private BackHandlerHelper() {
    }

    public static final BackHandlerHelper INSTANCE = new BackHandlerHelper();

    /**
     * 将返回事件传给Fragment处理
     *
     * @return true代表事件被处理, false表示未被处理
     */
    public static final boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.isEmpty()) {
            return false;
        }
        // Walks from the end of the list, so the most recently added fragment gets the first
        // chance; the first true return stops the loop.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (isFragmentBackHandled(fragments.get(i))) {
                return true;
            }

        }
        // Reached only when no fragment consumed the press; popping immediately applies the change
        // before true is returned.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
            return true;
        }
        return false;
    }

    public static final boolean isFragmentBackHandled(Fragment fragment) {
        // Short-circuits, so onBackPressed is called only on a non-null, visible, user-visible
        // BackHandler.
        return fragment != null && fragment.isVisible() && fragment.getUserVisibleHint() &&
                (fragment instanceof BackHandler) &&
                ((BackHandler) fragment).onBackPressed();
    }


    public static final boolean handleBackPress(Fragment fragment) {
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        return handleBackPress(childFragmentManager);
    }

    public static final boolean handleBackPress(FragmentActivity fragmentActivity) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        return handleBackPress(supportFragmentManager);
    }

}
