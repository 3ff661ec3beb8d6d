/*
 * Renders each bound card as a row showing its number, prefixed with "NO.", and the time it was
 * bound.
 */
package app.velredor;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvolin.code.R;
import com.fenvolin.code.model.BindCardInfo;

public final class BindCardAdapter extends BaseQuickAdapter<BindCardInfo, BaseViewHolder> {

    /**
     * The caller supplies the row layout, which must contain tv_card_no and tv_bind_time; the list
     * starts empty.
     */
    public BindCardAdapter(int layoutResId) {
        super(layoutResId, null);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BindCardInfo item) {
        TextView tvCardNo = helper.getView(R.id.tv_card_no);
        TextView tvBindTime = helper.getView(R.id.tv_bind_time);

        tvCardNo.setText("NO." + item.getOutId());
        tvBindTime.setText(item.getCreateTime());
    }
}
