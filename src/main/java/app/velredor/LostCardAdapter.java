/*
 * Shows each reported-lost card as a row with its card type name, its number and its loss time,
 * always marked with the success icon.
 */
package app.velredor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvolin.code.R;
import com.fenvolin.code.model.BindCardInfo;

public final class LostCardAdapter extends BaseQuickAdapter<BindCardInfo, BaseViewHolder> {

    public LostCardAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BindCardInfo item) {
        TextView tvCardName = helper.getView(R.id.tv_card_name);
        TextView tvCardNo = helper.getView(R.id.tv_card_no);
        TextView tvBindTimeTag = helper.getView(R.id.tag_bind_time);
        TextView tvBindTime = helper.getView(R.id.tv_bind_time);
        ImageView ivLostSuccess = helper.getView(R.id.iv_lost_success);

        // Every row here is a completed loss report, so the success icon is shown for each one.
        ivLostSuccess.setVisibility(View.VISIBLE);
        tvCardName.setText(item.getCardTypeName());
        // The layout's bind-time label and field are reused: the label is changed to read as the
        // loss time, and the field gets getLostTime().
        tvBindTimeTag.setText("挂失时间:");
        tvBindTime.setText(item.getLostTime());
        tvCardNo.setText(item.getOutId());
    }
}
