/*
 * Displays a mixed list of cards in which each entry's item type picks its row layout: type 0 uses
 * the bound-card layout and type 1 the reissued-card layout. convert reads the type and routes the
 * wrapped BindCardInfo to bindAdultCard or bindLostCard. Those methods fill the number and times
 * from the item, while the card label and thumbnail are fixed.
 */
package app.velredor;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvolin.code.R;
import com.fenvolin.code.model.BindCardInfo;
import com.fenvolin.common.model.BaseMultiItemEntity;

public final class MultiCardAdapter extends BaseMultiItemQuickAdapter<BaseMultiItemEntity<BindCardInfo>, BaseViewHolder> {

    public MultiCardAdapter() {
        // The list starts empty, and every type used later must be registered with addItemType
        // before its rows are created.
        super(null);
        // type 0: bound card, type 1: reissued card
        addItemType(0, R.layout.item_bind_card);
        addItemType(1, R.layout.item_reissue_card);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseMultiItemEntity<BindCardInfo> item) {
        int itemType = item.getItemType();
        // An entry with any other type gets no data bound.
        switch (itemType) {
            case 0:
                bindAdultCard(helper, item.getItem());
                break;
            case 1:
                bindLostCard(helper, item.getItem());
                break;
        }
    }

    public final void bindAdultCard(BaseViewHolder helper, BindCardInfo item) {
        ImageView ivCardType = helper.getView(R.id.iv_card_type);
        TextView tvCardType = helper.getView(R.id.tv_card_type);
        TextView tvCardName = helper.getView(R.id.tv_card_name);
        TextView tvCardNo = helper.getView(R.id.tv_card_no);
        TextView tvBindTime = helper.getView(R.id.tv_bind_time);
        ImageView ivChecked = helper.getView(R.id.iv_checked);
        LinearLayout llDetails = helper.getView(R.id.ll_details);

        tvCardNo.setText(item.getOutId());
        // Bound rows show the card's creation time as the bind time.
        tvBindTime.setText(item.getCreateTime());

        // The image and both name labels are constant adult-card values and are not taken from the
        // item.
        ivCardType.setImageResource(R.drawable.bg_card_thumb);
        tvCardName.setText("成人卡");
        tvCardType.setText("成人卡");
    }

    public final void bindLostCard(BaseViewHolder helper, BindCardInfo item) {
        ImageView ivCardType = helper.getView(R.id.iv_card_type);
        TextView tvCardType = helper.getView(R.id.tv_card_type);
        TextView tvCardName = helper.getView(R.id.tv_card_name);
        TextView tvCardNo = helper.getView(R.id.tv_card_no);
        TextView tvBindTime = helper.getView(R.id.tv_bind_time);
        ImageView ivChecked = helper.getView(R.id.iv_checked);
        LinearLayout llDetails = helper.getView(R.id.ll_details);
        TextView tvLostTime = helper.getView(R.id.tv_lost_time);

        tvCardNo.setText(item.getOutId());
        // Unlike bindAdultCard, this reads getBindTime rather than getCreateTime. It also fills
        // tv_lost_time, which must exist in the reissued-card layout.
        tvBindTime.setText(item.getBindTime());
        tvLostTime.setText(item.getLostTime());

        ivCardType.setImageResource(R.drawable.bg_card_thumb);
        tvCardName.setText("成人卡");
        tvCardType.setText("成人卡");

    }

}
