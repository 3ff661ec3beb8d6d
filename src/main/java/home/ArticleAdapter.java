/*
 * Binds each ConfigBlock article into a list row with a type label, a banner image loaded through
 * Glide, a title and a time/source line. The row's views are looked up on every bind. The type
 * string given to the constructor is used as the label whenever an item carries no type name of
 * its own.
 */
package home;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvolin.bicycle.R;
import com.fenvolin.common.model.ConfigBlock;
import com.fenvolin.common.widget.roundcorner.RCImageView;

import kotlin.text.StringsKt;

public final class ArticleAdapter extends BaseQuickAdapter<ConfigBlock, BaseViewHolder> {

    /**
     * Label shown for items whose type name is null; it is fixed at construction.
     */
    public final String defaultType;

    public ArticleAdapter(int layoutResId, String type) {
        super(layoutResId, null);
        defaultType = type;
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void convert(BaseViewHolder baseViewHolder, ConfigBlock articleListBean) {
        RCImageView imageView = baseViewHolder.getView(R.id.iv_bg_title);
        TextView tvTitle = baseViewHolder.getView(com.fenvolin.nfc.R.id.tv_title);
        TextView tvTimeDesc = baseViewHolder.getView(com.fenvolin.taiyuanAndroid0351.R.id.tv_time_desc);
        TextView tvType = baseViewHolder.getView(com.fenvolin.taiyuanAndroid0351.R.id.tv_type);
        String articleTypeName = articleListBean.getArticleTypeName();
        // Only null falls back to the default, so an empty type name is shown as an empty label.
        if (articleTypeName == null) {
            articleTypeName = defaultType;
        }
        tvType.setText(articleTypeName);
        String bannerImageUrl = articleListBean.getBannerImageUrl();
        boolean hasImage = false;
        // isBlank treats a whitespace-only URL like a missing one, so such items get the default
        // drawable instead of a load of that string.
        if (bannerImageUrl != null && !StringsKt.isBlank(bannerImageUrl)) {
            hasImage = true;
        }

        if (!hasImage) {
            Glide.with(imageView.getContext()).load(Integer.valueOf(com.fenvolin.taiyuanAndroid0351.R.drawable.bg_information_default)).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(articleListBean.getBannerImageUrl()).into(imageView);
        }
        tvTitle.setText(articleListBean.getTitle());
        // With both parts present the line reads "time · source", for example time T and source S
        // give "T · S"; the return skips the single-part checks below.
        if (!TextUtils.isEmpty(articleListBean.getFormatTime()) && !TextUtils.isEmpty(articleListBean.getArticleSourceText())) {
            tvTimeDesc.setText(articleListBean.getFormatTime() + " · " + articleListBean.getArticleSourceText());
            return;
        }
        // When only one part is non-empty it is shown alone, and time is checked before source.
        if (!TextUtils.isEmpty(articleListBean.getFormatTime())) {
            tvTimeDesc.setText(articleListBean.getFormatTime());
        } else if (!TextUtils.isEmpty(articleListBean.getArticleSourceText())) {
            tvTimeDesc.setText(articleListBean.getArticleSourceText());
        }
    }
}
