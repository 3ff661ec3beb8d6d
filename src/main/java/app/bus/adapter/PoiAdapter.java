package app.bus.adapter;

import android.widget.TextView;

import com.amap.api.services.core.PoiItemV2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvolin.buslive.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one search result per row, with its title and snippet.
 */
public final class PoiAdapter extends BaseQuickAdapter<PoiItemV2, BaseViewHolder> {
    public PoiAdapter(int layoutId) {
        super(layoutId, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder holder, PoiItemV2 item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Both ids must exist in the row layout.
        TextView tvPoiName = (TextView) holder.getView(R.id.tv_poi_name);
        TextView tvPoiDetail = (TextView) holder.getView(R.id.tv_poi_detail);
        tvPoiName.setText(item.getTitle());
        tvPoiDetail.setText(item.getSnippet());
    }
}
