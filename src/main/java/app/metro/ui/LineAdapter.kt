/*
 * Lists metro lines by name and reports the tapped line's number and stations through onChoose.
 * setLines copies the given entries into the adapter's own list and redraws every row.
 */
package app.metro.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.bridato.zyhmetrosdk.bean.StationListBean
import org.bridato.zyhmetrosdk.bean.Stations
import org.bridato.zyhmetrosdk.databinding.ZyhItemMetroLineBinding

class LineAdapter(private val inflater: LayoutInflater, val onChoose: (lineNo: String, stations: ArrayList<Stations>) -> Unit) : RecyclerView.Adapter<LineAdapter.LineHolder>() {
    private val lines = ArrayList<StationListBean>()

    override fun onBindViewHolder(holder: LineHolder, i: Int) {
        val b = lines[i]
        holder.binding.tvAroundLineName.text = b.lineName
        holder.binding.root.setOnClickListener {
            // A null station list is replaced with a new empty list, so the callback never
            // receives null.
            onChoose(b.lineNo, b.stations ?: ArrayList())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineHolder {
        val binding = ZyhItemMetroLineBinding.inflate(inflater, parent, false)
        return LineHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLines(list: ArrayList<StationListBean>) {
        // Copying rather than keeping the reference means later changes to the caller's list are
        // not seen; an empty list clears the rows.
        lines.clear()
        lines.addAll(list)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return lines.size
    }

    class LineHolder(val binding: ZyhItemMetroLineBinding) : RecyclerView.ViewHolder(binding.root)
}
