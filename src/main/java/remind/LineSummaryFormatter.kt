package remind

import com.fenvolin.buslive.model.StationLineInfo

/** One line of text naming the lines that stop at a station. */
object LineSummaryFormatter {
    fun format(lines: List<StationLineInfo>): String {
        return lines.mapNotNull { it.lineName }.filter { it.isNotEmpty() }.distinct().joinToString("、")
    }
}
