package home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvolin.common.model.ConfigBlock;
import com.fenvolin.common.utils.DateUtil;
import com.fenvolin.taiyuanAndroid0351.R;

import java.util.Date;

import kotlin.text.StringsKt;

/**
 * Notice rows: title, optional description, optional time row and an unread-style dot.
 */
public final class NoticeAdapter extends BaseQuickAdapter<ConfigBlock, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, ConfigBlock configBlock) {
        String descriptionText = "";
        TextView textView = baseViewHolder.getView(R.id.notice_title);
        TextView textView2 = baseViewHolder.getView(R.id.notice_content);
        TextView textView3 = baseViewHolder.getView(R.id.notice_date);
        ImageView imageView = baseViewHolder.getView(R.id.notice_point);
        LinearLayout linearLayout = baseViewHolder.getView(R.id.ll_time);
        String title = configBlock.getTitle();
        // A null title becomes "" so the previous row's text never lingers.
        if (title == null) {
            title = "";
        }
        textView.setText(title);
        String description = configBlock.getDescription();
        boolean descriptionBlank = false;
        // A blank description hides the view with GONE (8), so no empty line takes space.
        if (description == null || StringsKt.isBlank(description)) {
            descriptionBlank = true;
        }
        if (!descriptionBlank) {
            textView2.setVisibility(View.VISIBLE);
            String description2 = configBlock.getDescription();
            if (description2 != null) {
                descriptionText = description2;
            }
            textView2.setText(descriptionText);
        } else {
            textView2.setVisibility(View.GONE);
        }
        // The time row depends on createTime being non-null. The date text is taken from
        // getUpdateTime.
        if (configBlock.getCreateTime() == null) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            Long updateTime = configBlock.getUpdateTime();
            textView3.setText(DateUtil.getCreateTimeText(new Date(updateTime.longValue())));
        }
        Boolean pointFlag = configBlock.getPointFlag();
        // INVISIBLE (4) hides the dot but keeps its space, so titles stay aligned whether or not
        // the dot shows.
        if (pointFlag != null && Boolean.TRUE.equals(pointFlag)) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    public NoticeAdapter(int layoutResId) {
        super(layoutResId, null);
    }
}
