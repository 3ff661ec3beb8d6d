/*
 * Shows one ViewPager page per ConfigBlock, each an inflated item_new_activities layout whose
 * image view loads the block's banner URL through Glide. The inflated page view is itself the key
 * object that instantiateItem returns, so isViewFromObject matches by identity and destroyItem
 * removes that same view from the container. Taps on a page's image go to the optional listener
 * along with that page's position.
 */
package com.fenvolin.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.fenvolin.common.R;
import com.fenvolin.common.model.ConfigBlock;

import java.util.List;

public final class NewActivitiesPageAdapter extends PagerAdapter {
    private List<ConfigBlock> mData;
    private OnButtonClickListener mButtonClick;

    public NewActivitiesPageAdapter(List<ConfigBlock> data) {
        this.mData = data;
    }
    public interface OnButtonClickListener {
        void onItemClick(int position);
    }
    /**
     * Only swaps the list reference and does not notify the pager itself.
     */
    public void setData(List<ConfigBlock> data) {
        this.mData = data;
    }

    /**
     * Returns this so the listener can be set in the same expression that builds the adapter.
     */
    public NewActivitiesPageAdapter setOnButtonClick(OnButtonClickListener butonClick){
        mButtonClick =butonClick;
        return this;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is never asked for an index into
        // it.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Context context = container.getContext();
        String url = mData.get(position).getBannerImageUrl();
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_activities, container, false);
        ImageView ivGuide = view.findViewById(R.id.iv_guide);
        // A null or empty URL skips Glide, leaving the image view as the layout defines it.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(ivGuide.getContext()).load(url).into(ivGuide);
        }
        // The listener field is read at click time, so a listener set after the page was built
        // still gets the click.
        ivGuide.setOnClickListener(v -> {
            if (this.mButtonClick != null) {
                this.mButtonClick.onItemClick(position);
            }
        });
        container.addView(view);
        return view;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
