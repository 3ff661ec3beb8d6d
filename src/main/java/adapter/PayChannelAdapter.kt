package adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.bicycle.R
import com.xiaoma.TQR.accountcodelib.model.body.PayWayBody

/**
 * Pay-way rows of the deposit picker (OpenCardActivity); the row at the selected index shows its
 * check mark.
 */
class PayChannelAdapter(layoutResId: Int) : BaseQuickAdapter<PayWayBody, BaseViewHolder>(layoutResId) {
    private var selectedIndex = -1

    fun setSelectedIndex(index: Int) {
        val previous = selectedIndex
        selectedIndex = index
        if (previous >= 0) notifyItemChanged(previous)
        notifyItemChanged(index)
    }

    override fun convert(holder: BaseViewHolder, item: PayWayBody) {
        holder.setText(R.id.channel_name, item.channelName)
        val icon = holder.getView<ImageView>(R.id.channel_icon)
        if (!item.payIconUrl.isNullOrEmpty()) Glide.with(icon).load(item.payIconUrl).into(icon)
        holder.getView<ImageView>(R.id.selected_channel).isSelected = holder.layoutPosition == selectedIndex
    }
}
