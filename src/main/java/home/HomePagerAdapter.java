/*
 * Hosts the five main tabs of the home screen in a ViewPager2. The constructor creates one
 * instance of each tab fragment in a fixed order, and createFragment returns those same instances
 * by position.
 */
package home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvolin.common.base.BaseFragment;

import app.home.HomeFragment;
import app.home.HomeTabFragmentTwo;
import app.home.UsageFragment;
import app.buscode.BusCodeFragment;
import app.belnenex.UserCenterFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class HomePagerAdapter extends FragmentStateAdapter {

    public final List<BaseFragment> fragments = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        // requireNonNull makes a missing fragment manager fail here with an exception, before the
        // adapter is built.
        super(Objects.requireNonNull(fragmentManager), lifecycle);
        fragments.add(new HomeFragment());
        fragments.add(new HomeTabFragmentTwo());
        fragments.add(new BusCodeFragment());
        fragments.add(new UsageFragment());
        fragments.add(new UserCenterFragment());
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // This hard-coded count matches the five fragments added in the constructor, so adding or
        // removing a tab means changing both places.
        return 5;
    }
}
