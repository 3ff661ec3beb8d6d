/*
 * Binds each ConfigBlock as a function button, putting its title in the label and its banner URL,
 * loaded by Glide, in the icon. Items whose URL is null or blank get a default icon drawable
 * instead.
 */
package home;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvolin.common.model.ConfigBlock;
import com.fenvolin.taiyuanAndroid0351.R;

import kotlin.text.StringsKt;

public final class FunctionButtonAdapter extends BaseQuickAdapter<ConfigBlock, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, ConfigBlock entity) {
        TextView textView = baseViewHolder.getView(R.id.tv_fun_btn);
        ImageView img = baseViewHolder.getView(R.id.iv_fun_btn);
        textView.setText(entity.getTitle());
        String bannerImageUrl = entity.getBannerImageUrl();
        boolean noIcon = false;
        // The null test comes first so that isBlank, which takes a non-null string, never receives
        // null; a whitespace-only URL also counts as no icon.
        if (bannerImageUrl == null || StringsKt.isBlank(bannerImageUrl)) {
            noIcon = true;
        }
        if (noIcon) {
            Glide.with(img.getContext()).load(Integer.valueOf(R.drawable.icon_nine_lattices_default)).into(img);
        } else {
            Glide.with(img.getContext()).load(entity.getBannerImageUrl()).into(img);
        }
    }

    /**
     * Rows use the given layout, which must contain the tv_fun_btn and iv_fun_btn views looked up
     * in convert.
     */
    public FunctionButtonAdapter(int layoutResId) {
        super(layoutResId, null);
    }
}
