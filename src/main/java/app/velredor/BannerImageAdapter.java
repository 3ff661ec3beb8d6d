/*
 * Feeds a banner carousel: each ConfigBlock becomes a full-size, center-cropped ImageView whose
 * picture Glide loads from the block's banner image URL. onCreateHolder builds the bare ImageView
 * and wraps it in BannerViewHolder, and onBindView fills it for each position.
 */
package app.velredor;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvolin.common.model.ConfigBlock;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BannerImageAdapter extends BannerAdapter<ConfigBlock, BannerImageAdapter.BannerViewHolder> {

    public BannerImageAdapter(List<ConfigBlock> datas) {
        super(datas);
    }

    @NotNull
    @Override
    public BannerViewHolder onCreateHolder(@NotNull ViewGroup parent, int viewType) {
        // The holder view is a plain ImageView with no inflated layout, which BannerViewHolder
        // relies on when it casts the view.
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ConfigBlock data, int position, int size) {
        String imageUrl = data != null ? data.getBannerImageUrl() : null;
        // Skips loading when the block is null or its URL is null or empty, so Glide is never
        // asked to load an empty address.
        if (!TextUtils.isEmpty(imageUrl) && holder != null && holder.getImageView() != null && holder.getImageView().getContext() != null) {
            Glide.with(holder.getImageView().getContext()).load(data != null ? data.getBannerImageUrl() : null).into(holder.getImageView());
        }
    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            // The cast holds because onCreateHolder always passes an ImageView.
            this.imageView = (ImageView) view;
        }

        public final ImageView getImageView() {
            return imageView;
        }
    }
}
