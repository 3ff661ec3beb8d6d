/*
 * Shows a journey list that mixes section-header rows and journey rows in one RecyclerView,
 * choosing the row kind from each entry's titleType. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Journey rows
 * show the time, the stations, an exception tag, the payment status, the amount and a click
 * target. The Activity passed in supplies strings and colours and launches the repair or detail
 * screen for a result.
 */
package app.metro.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import org.bridato.zyhmetrosdk.R
import org.bridato.zyhmetrosdk.bean.JourneyList
import org.bridato.zyhmetrosdk.databinding.ZyhItemJourneyCompletedBinding
import org.bridato.zyhmetrosdk.databinding.ZyhItemJourneyTitleBinding
import org.bridato.zyhmetrosdk.mvvm.view.JourneyDetailActivity
import org.bridato.zyhmetrosdk.mvvm.view.JourneyRepairActivity

/**
 * 行程 Adapter
 */
class JourneyAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds headers and journeys together; setData swaps in the caller's list and redraws all
     * rows.
     */
    private var data = ArrayList<JourneyList>()
    private val inflater = LayoutInflater.from(activity)
    /**
     * Formats in the device's default locale and time zone.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())


    /**
     * 根据状态获取显示文字
     */
    fun statusText(status: Int?): String {
        // Maps payment status codes to labels, e.g. 99 gives the underway text; null or any
        // unlisted code gives an empty string, which blanks the status view.
        return when (status) {
            0 -> activity.getString(R.string.journey_to_fill)
            1 -> activity.getString(R.string.journey_to_pay)
            2 -> activity.getString(R.string.journey_to_paying)
            3 -> activity.getString(R.string.journey_completed)
            4 -> activity.getString(R.string.journey_pay_fail)
            99 -> activity.getString(R.string.journey_underway)
            else -> ""
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<JourneyList>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Header rows with titleType 0 show underway, and any other header value shows completed; the
     * safe casts skip binding if the holder type does not match.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val b = data[i]
        when (holder.itemViewType) {
            0 -> {
                (holder as? TitleHolder)?.binding?.root?.setText(if (b.titleType == 0) R.string.journey_underway else R.string.journey_completed)
            }
            else -> {
                (holder as? CompletedHolder)?.binding?.run {
                    // tradeTime is taken as seconds, so it is multiplied by 1000L into Long
                    // milliseconds for format.
                    tvTime.text = timeFormat.format(b.tradeTime * 1000L)
                    // 起始/终到站
                    tvStartStation.text =
                        if (b.inStationName.isNullOrEmpty()) activity.getString(R.string.placeholder_text) else b.inStationName
                    tvEndStation.text =
                        if (b.outStationName.isNullOrEmpty()) activity.getString(R.string.placeholder_text) else b.outStationName

                    // 付款成功状态下的异常状态
                    val success = b.payStatus == 3
                    // A tag appears only after successful payment (payStatus 3). The branches are
                    // checked in order, e.g. tripStatus 2 with amountStatus 0 gives the fill tag,
                    // and amountStatus 1 gives out_time.
                    val isError = when {
                        !success -> "" // 付款不成功就直接不显示
                        b.tripStatus != 0 && b.amountStatus == 0 -> activity.getString(R.string.fill)
                        b.amountStatus == 1 -> activity.getString(R.string.out_time)
                        else -> ""
                    }
                    // Both branches set visibility because holders are reused and would otherwise
                    // keep the previous row's tag.
                    if (isError.isEmpty()) tvErrorStatus.visibility = View.GONE else tvErrorStatus.run {
                        visibility = View.VISIBLE
                        text = isError
                    }

                    // 状态或者金额
                    tvMoneyOrStatus.text = statusText(b.payStatus)
                    // Dark text for underway (99) or paid (3); red for every other code, including
                    // null.
                    tvMoneyOrStatus.setTextColor(
                        activity.getColor(
                            if (b.payStatus == 99 || success) R.color.color333333 else R.color.colorFD4141
                        )
                    )

                    // 金额,失败的时候还是要显示金额的
                    if (b.payStatus == 4 || success) {
                        tvMoney.visibility = View.VISIBLE
                        tvMoneyY.visibility = View.VISIBLE
                        // payAmount is in cents, e.g. 350 becomes 3.5 for money_format.
                        tvMoney.text = activity.getString(R.string.money_format, b.payAmount / 100f)
                    } else {
                        // Explicitly hidden so a recycled row does not keep an earlier amount.
                        tvMoney.visibility = View.GONE
                        tvMoneyY.visibility = View.GONE
                    }

                    // 进行中不可点击；待补录进入补录，其余进入行程详情
                    root.setOnClickListener {
                        // The listener is replaced on every bind and captures this row's entry.
                        // Underway rows ignore taps, status 0 opens repair and all others open
                        // detail. The result arrives in the Activity's onActivityResult with
                        // request code 0.
                        if (b.payStatus != 99) {
                            val intent = Intent(
                                activity,
                                if (b.payStatus == 0) JourneyRepairActivity::class.java else JourneyDetailActivity::class.java
                            )
                            intent.putExtra("journey", b)
                            activity.startActivityForResult(intent, 0)
                        }
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = ZyhItemJourneyTitleBinding.inflate(inflater, parent, false)
            TitleHolder(binding)
        } else {
            val binding = ZyhItemJourneyCompletedBinding.inflate(inflater, parent, false)
            CompletedHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // -1 marks a journey row; any other titleType is a header.
        return if (data[position].titleType != -1) 0 else 1
    }

    class TitleHolder(val binding: ZyhItemJourneyTitleBinding) : RecyclerView.ViewHolder(binding.root)
    class CompletedHolder(val binding: ZyhItemJourneyCompletedBinding) : RecyclerView.ViewHolder(binding.root)
}
