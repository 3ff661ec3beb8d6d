/*
 * Lists stations by name and reports the tapped station's number and name through onChoose.
 * setStations copies new entries in and redraws all rows.
 */
package app.metro.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.bridato.zyhmetrosdk.bean.Stations
import org.bridato.zyhmetrosdk.databinding.ZyhItemStationBinding

class StationAdapter(private val inflater: LayoutInflater, val onChoose: (stationNo: String, stationName: String) -> Unit) :
    RecyclerView.Adapter<StationAdapter.StationHolder>() {
    private val stations = ArrayList<Stations>()

    override fun onBindViewHolder(holder: StationHolder, i: Int) {
        val b = stations[i]
        holder.binding.tvStationName.text = b.stationName
        // Each bind sets a fresh listener bound to this position's station.
        holder.binding.root.setOnClickListener {
            onChoose(b.stationNo, b.stationName)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationHolder {
        val binding = ZyhItemStationBinding.inflate(inflater, parent, false)
        return StationHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStations(list: ArrayList<Stations>?) {
        // Null or empty input returns without clearing, so the previous stations stay shown and
        // this method cannot empty the list.
        if (list.isNullOrEmpty()) return
        stations.clear()
        stations.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return stations.size
    }

    class StationHolder(val binding: ZyhItemStationBinding) : RecyclerView.ViewHolder(binding.root)
}
