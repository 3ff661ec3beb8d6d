/*
 * Feeds a ViewPager2 from a list of fragments supplied by the caller, returning them by position
 * and using the list's size as the page count.
 */
package home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class FragmentListAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    @SuppressWarnings("unchecked")
    public FragmentListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<? extends Fragment> list) {
        super(fragmentManager, lifecycle);
        // The caller's list reference is kept, not copied; the cast only changes its static type,
        // so later changes to that list are seen by createFragment and getItemCount.
        this.fragments = (List<Fragment>) list;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
