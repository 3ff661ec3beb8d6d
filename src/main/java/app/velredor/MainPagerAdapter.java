/*
 * Backs a two-page ViewPager2 with two LostCardFragment pages, built eagerly in the constructor
 * with arguments 0 and 1 and handed out by index.
 */
package app.velredor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvolin.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.buscode.LostCardFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public final List<BaseFragment> fragments = new ArrayList<>();

    public MainPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        // checkManager runs before the superclass constructor, so a null manager fails here with a
        // NullPointerException.
        super(checkManager(fragmentManager), lifecycle);
        fragments.add(LostCardFragment.Factory.newInstance(0));
        fragments.add(LostCardFragment.Factory.newInstance(1));
    }

    private static FragmentManager checkManager(FragmentManager manager) {
        Objects.requireNonNull(manager);
        return manager;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at 2 to match the two fragments added in the constructor; any higher position
        // would be out of bounds for createFragment.
        return 2;
    }
}
