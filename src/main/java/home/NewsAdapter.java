/*
 * Binds each ConfigBlock as a news row with a picture loaded by Glide, a title, and a line that
 * combines formatted time and source text. The banner URL is passed to Glide as it is, and this
 * class chooses no fallback image.
 */
package home;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvolin.common.model.ConfigBlock;
import com.fenvolin.taiyuanAndroid0351.R;

public final class NewsAdapter extends BaseQuickAdapter<ConfigBlock, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, ConfigBlock articleListBean) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_news_img);
        TextView titleView = baseViewHolder.getView(R.id.tv_news_title);
        TextView textView = baseViewHolder.getView(com.fenvolin.nfc.R.id.tv_time);
        Glide.with(imageView.getContext()).load(articleListBean.getBannerImageUrl()).into(imageView);
        titleView.setText(articleListBean.getTitle());
        // When both parts are present the line reads "time · source", for example time T and
        // source S give "T · S"; the return skips the single-part checks below.
        if (!TextUtils.isEmpty(articleListBean.getFormatTime()) && !TextUtils.isEmpty(articleListBean.getArticleSourceText())) {
            textView.setText(articleListBean.getFormatTime() + " · " + articleListBean.getArticleSourceText());
            return;
        }
        // Time alone takes priority over source alone; when both are empty this call does not set
        // the text view.
        if (!TextUtils.isEmpty(articleListBean.getFormatTime())) {
            textView.setText(articleListBean.getFormatTime());
        } else if (!TextUtils.isEmpty(articleListBean.getArticleSourceText())) {
            textView.setText(articleListBean.getArticleSourceText());
        }
    }

    /**
     * The adapter starts with no items, and rows use the given layout, which must hold the
     * iv_news_img, tv_news_title and tv_time views.
     */
    public NewsAdapter(int layoutResId) {
        super(layoutResId, null);
    }
}
