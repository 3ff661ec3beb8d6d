package remind

import com.fenvolin.buslive.model.CommonlyAddress

/** The commonly used addresses in display order: pinned ones first, each group in loaded order. */
object AddressConverter {
    fun convert(addresses: List<CommonlyAddress>?): List<CommonlyAddress> {
        return addresses.orEmpty().sortedWith { o1, o2 -> o2.isTop.compareTo(o1.isTop) }
    }
}
