/*
 * Supplies the pages of a banner carousel, one full-size, center-cropped ImageView per
 * ConfigBlock. onCreateHolder builds that image view in code and wraps it in the inner holder.
 * onBindView then loads the block's banner URL into it through Glide, or a built-in default
 * drawable when the block is null or its URL is empty.
 */
package home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvolin.common.model.ConfigBlock;
import com.fenvolin.taiyuanAndroid0351.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class BannerImageAdapter extends BannerAdapter<ConfigBlock, BannerImageAdapter.BannerViewHolder> {

    @Override
    public void onBindView(BannerViewHolder bannerViewHolder, ConfigBlock configBlock, int position, int size) {
        Context context;
        // A null block gives a null URL, which TextUtils.isEmpty counts as empty, so it takes the
        // default-image path below.
        if (!TextUtils.isEmpty(configBlock != null ? configBlock.getBannerImageUrl() : null)) {
            // Loading needs the holder, its image view and that view's context; if any of them is
            // null the page is left unchanged.
            if (bannerViewHolder != null && bannerViewHolder.getImageView() != null && (context = bannerViewHolder.getImageView().getContext()) != null) {
                Glide.with(context).load(configBlock != null ? configBlock.getBannerImageUrl() : null).into(bannerViewHolder.getImageView());
                return;
            }
            return;
        }
        Context context2 = bannerViewHolder != null && bannerViewHolder.getImageView() != null ? bannerViewHolder.getImageView().getContext() : null;
        if (context2 != null) {
            Glide.with(context2).load(Integer.valueOf(R.drawable.bg_home_banner_default)).into(bannerViewHolder.getImageView());
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        // No layout is inflated; the ImageView itself is the whole page, sized to fill the parent.
        ImageView imageView = new ImageView(viewGroup.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    public BannerImageAdapter(List<ConfigBlock> list) {
        super(list);
    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            // The cast holds because onCreateHolder always passes an ImageView here.
            imageView = (ImageView) view;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }
    }
}
