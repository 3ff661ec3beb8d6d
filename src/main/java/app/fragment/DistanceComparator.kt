/*
 * Sorts nearby stations in ascending order of their distance; each element is cast to
 * NearStationData.
 */
package app.fragment

import com.fenvolin.buslive.model.NearStationData
import java.util.Comparator

class DistanceComparator<T: Any?> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val station1 = o1 as NearStationData
        val station2 = o2 as NearStationData
        return compareValues(station1.distance, station2.distance)
    }
}
