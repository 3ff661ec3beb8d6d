/*
 * Shows a grid of template icons from TemplateInfoBody.IconListBean items and puts a check image
 * on each selected item. Clicks are handed to IconClickListener together with this adapter and the
 * tapped bean.
 */
package com.zt.paymodule.coupon.adpater;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xiaoma.TQR.couponlib.model.vo.TemplateInfoBody;
import com.zt.paymodule.R;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;

import java.util.List;

public class TempleateIconListAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {
    /**
     * Must not be null, because getItemCount calls size on it directly.
     */
    List<TemplateInfoBody.IconListBean> iconList;
    private Context context;
    /**
     * Held for IconClickListener, which receives this adapter; the adapter itself never calls it.
     */
    OnIconClickListener listener;

    public TempleateIconListAdapter(Context context, List<TemplateInfoBody.IconListBean> iconList) {
        this.context = context;
        this.iconList = iconList;
    }

    public void setListener(OnIconClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return iconList.size();
    }

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {

        ImageView image=(ImageView)holder.getView(R.id.iv_coupon_bg);
        ImageView ok=(ImageView)holder.getView(R.id.iv_ok);
        final TemplateInfoBody.IconListBean bean = iconList.get(position);
        // Visibility is set both ways so a recycled cell never shows a stale check mark.
        ok.setVisibility(bean.isSelected()?View.VISIBLE:View.GONE);
        ImageLoader.loadImage(context,bean.getIconAddr(), image,R.drawable.img_coupon_default);
        // The click goes on the image view, not the whole cell, and a new listener is made on each
        // bind with the current bean.
        image.setOnClickListener(new IconClickListener(this,bean));
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coupon_gride, parent, false);
        return new BaseRecycleViewHolder(v);
    }

    public interface OnIconClickListener{
        void onIconClick(TemplateInfoBody.IconListBean entity);
    }


}
