/*
 * Supplies three fixed pages to a FragmentPagerAdapter. The public fragments list follows the
 * pager's lifecycle: instantiateItem adds each fragment and destroyItem removes it.
 */
package app.ralnoto.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.fragment.LineCollectionFragment
import app.fragment.NearByStationFragment
import app.fragment.SearchHistoryFragment

class PlanFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Tracks the fragments the pager has instantiated and not yet destroyed.
     */
    val fragments = mutableListOf<Fragment>()

    override fun getCount(): Int {
        return 3
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        fragments.remove(obj as Fragment)
    }

    override fun getItem(position: Int): Fragment {
        // Positions 0 to 2 each create a new fragment. Any other position reaches the !! and
        // throws a NullPointerException.
        return when (position) {
            0 -> NearByStationFragment()
            1 -> LineCollectionFragment()
            2 -> SearchHistoryFragment()
            else -> null
        }!!
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.add(fragment)
        return fragment
    }
}
