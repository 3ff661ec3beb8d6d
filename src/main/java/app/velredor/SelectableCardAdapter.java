/*
 * Lists IC cards so one can be picked. Each row shows the card name, number and last-use time, and
 * the row whose position equals selectedPosition gets the selected background and check mark.
 */
package app.velredor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvolin.code.R;
import com.fenvolin.code.model.ICCardInfo;

public final class SelectableCardAdapter extends BaseQuickAdapter<ICCardInfo, BaseViewHolder> {

    /**
     * -1 is not a valid list index, so no row starts highlighted.
     */
    public int selectedPosition = -1;

    public SelectableCardAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull ICCardInfo item) {
        TextView tvCardName = helper.getView(R.id.tv_card_name);
        TextView tvCardNo = helper.getView(R.id.tv_card_no);
        TextView tvBindTimeTag = helper.getView(R.id.tag_bind_time);
        TextView tvBindTime = helper.getView(R.id.tv_bind_time);
        ImageView ivChecked = helper.getView(R.id.iv_checked);

        // Both branches set the background and check mark, so a recycled row never keeps the
        // styling of its previous item.
        if (selectedPosition == this.getItemPosition(item)) {
            helper.itemView.setBackgroundResource(R.drawable.bg_card_item_selected);
            ivChecked.setVisibility(View.VISIBLE);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.common_radius12_white_bg);
            ivChecked.setVisibility(View.GONE);
        }

        tvCardName.setText(item.getDetailname());
        tvCardNo.setText(item.getOutid());
        tvBindTimeTag.setText("最近使用:");
        tvBindTime.setText(item.getOddfarelasttime());
    }

    public final void setSelectedPosition(int position){
        selectedPosition = position;
        // A full refresh rebinds every row, which clears the old highlight and draws the new one.
        notifyDataSetChanged();
    }

}
