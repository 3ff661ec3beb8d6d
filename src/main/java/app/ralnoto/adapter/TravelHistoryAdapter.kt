/*
 * Shows travel histories as start and end address rows in a RecyclerView, with a toggle between
 * listing every entry and capping the list at collapsedCount. getItemCount decides how many rows
 * exist, and onBindViewHolder fetches each row's data through getHistory. Row clicks go to the
 * listener given to setOnItemClickListener, along with the row's position.
 */
package app.ralnoto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvolin.ralnoto.R
import com.fenvolin.ralnoto.model.TravelHistory

class TravelHistoryAdapter(private var histories: List<TravelHistory>? = null, private var collapsedCount: Int = 3) : RecyclerView.Adapter<TravelHistoryAdapter.TravelHistoryViewHolder>() {

    private var onItemClickListener: ((v: View, position: Int) -> Unit)? = null
    // While true every history is shown; otherwise at most collapsedCount.
    private var collapsed = true


    /**
     * With five histories and collapsedCount 3, collapsed true gives 5 rows and false gives 3. A
     * null list gives none.
     */
    override fun getItemCount(): Int {
        if (null == histories) {
            return 0
        }
        // While collapsed, the full size is used. Otherwise at most collapsedCount.
        return if (!collapsed) histories!!.size.coerceAtMost(collapsedCount) else histories!!.size
    }

    fun setHistories(hs: List<TravelHistory>?) {
        histories = hs
        notifyDataSetChanged()
    }

    /**
     * Flips between the full and the capped row count, then rebinds all rows.
     */
    fun toggleCollapsed(){
        collapsed = !collapsed
        notifyDataSetChanged()
    }

    /**
     * Requires a non-null list; binding only reaches this when getItemCount is above zero.
     */
    fun getHistory(index:Int) = histories!![index]

    fun setOnItemClickListener(listener: ((v: View, position: Int) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun onBindViewHolder(holder: TravelHistoryViewHolder, position: Int) {
        val history = getHistory(position)
        holder.startText.text = history.startPosition
        holder.endText.text = history.endPosition

        // The listener must be set before any row is clicked, or the !! throws. The position
        // passed is the one captured when the row was bound.
        holder.itemView.setOnClickListener {
            onItemClickListener!!.invoke(it, position)
        }
    }

    class TravelHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var startText: TextView = itemView.findViewById(R.id.address_start)
        var endText: TextView = itemView.findViewById(R.id.address_end)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TravelHistoryViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.plan_history_item, parent, false)
        return TravelHistoryViewHolder(itemView)
    }
}
