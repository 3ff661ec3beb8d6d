/*
 * Binds each route-plan result into a row with an HTML title, a subtitle, and up to four attribute
 * tags. The title's inline images come from a single shared PlanImageGetter. The tags come from
 * the rightTag string: it is split on "0", ordered by RightTagComparator, and each piece is turned
 * into a label and background by applyLineTypeTag. Row taps go to a PlanItemClickHandler built on
 * every bind. The package-visible getters read the cities and plan mode from the host activity.
 */
package com.fenvolin.bus.homemodule.adapter;

import android.content.res.Resources;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.entity.RenteVoBean;
import com.fenvolin.bus.homemodule.ui.XiaomaRenteVoHomeActivity;
import com.zt.publicmodule.core.widget.recycleview.CommonViewHolder;
import com.zt.publicmodule.core.widget.recycleview.NewBaseRecycleViewAdapter;

import java.util.Arrays;

public class RenteVoResultAdapter extends NewBaseRecycleViewAdapter<RenteVoBean> {
    /**
     * One getter serves every row's title, and it is created with this adapter so it can reach the
     * adapter.
     */
    private Html.ImageGetter imageGetter = new PlanImageGetter(this);

    public RenteVoResultAdapter(Fragment context) {
        super(context);
    }

    @Override
    protected void bindViewData(CommonViewHolder holder, RenteVoBean planBean) {
        TextView startEndTextView = (TextView) holder.findViewById(R.id.discribleView);
        TextView distanceTextView = (TextView) holder.findViewById(R.id.distanceView);

        TextView tvType1 = (TextView) holder.findViewById(R.id.line_one_type);
        TextView tvType2 = (TextView) holder.findViewById(R.id.line_two_type);
        TextView tvType3 = (TextView) holder.findViewById(R.id.line_three_type);
        TextView tvType4 = (TextView) holder.findViewById(R.id.line_four_type);
        startEndTextView.setText(Html.fromHtml(planBean.getTitle(), imageGetter, null));
        distanceTextView.setText(planBean.getSubTitle());
        // All four tags are hidden first, so a recycled row never keeps the tags of the plan it
        // showed before.
        tvType1.setVisibility(View.GONE);
        tvType2.setVisibility(View.GONE);
        tvType3.setVisibility(View.GONE);
        tvType4.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(planBean.getRightTag())) {
            String tagType = planBean.getRightTag();
            // For example, "40201" splits into "4", "2" and "1". A leading "0" yields an empty
            // piece, which falls to the default case and stays hidden wherever sorting places it.
            String[] rightTags = tagType.split("0");
            Arrays.sort(rightTags, new RightTagComparator(this));
            if (rightTags.length > 0) {//至少有一个TAG标识
                //第一个tag总是正常显示

                tvType1.setVisibility(View.VISIBLE);
                applyLineTypeTag(rightTags[0], tvType1, planBean.getCost());
                // At most four tags are shown; any pieces beyond the fourth are ignored.
                if (rightTags.length > 1) {
                    applyLineTypeTag(rightTags[1], tvType2, planBean.getCost());
                }
                if (rightTags.length > 2) {
                    applyLineTypeTag(rightTags[2], tvType3, planBean.getCost());
                }
                if (rightTags.length > 3) {
                    applyLineTypeTag(rightTags[3], tvType4, planBean.getCost());
                }
            }
        }
        holder.itemView.setOnClickListener(new PlanItemClickHandler(this, holder, startEndTextView, distanceTextView));
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.rv_item_line_plan_result;
    }

    private void applyLineTypeTag(String lineType, TextView tv, float cost) {
        tv.setVisibility(View.VISIBLE);
        int tagType;
        // Codes map in two steps: "4" becomes 最快 in green, "2" 步行少 in purple, "3" 换乘少 in blue and
        // "1" 费用少 in yellow. Any other code hides the view.
        switch (lineType) {
            case "2":tagType = 1;
                break;
            case "3":tagType = 2;
                break;
            case "1":tagType = 3;
                break;
            case "4":
                tagType = 0;
                break;
            default:tagType = -1;
                break;
        }
        switch (tagType) {
            case 0: {
                tv.setText("最快");
                tv.setBackground(myActivity().getResources().getDrawable(R.drawable.bg_bus_attr_green));
                break;
            }
            case 1: {
                tv.setText("步行少");
                tv.setBackground(myActivity().getResources().getDrawable(R.drawable.bg_bus_attr_purple));
                break;
            }
            case 2: {
                tv.setText("换乘少");
                tv.setBackground(myActivity().getResources().getDrawable(R.drawable.bg_bus_attr_blue));
                break;
            }
            case 3: {
                // The cheaper-fare tag shows only for a positive cost; a cost of 0 hides the view.
                if (cost > 0) {
                    tv.setText("费用少");
                    tv.setBackground(myActivity().getResources().getDrawable(R.drawable.bg_bus_attr_yellow));
                } else {
                    tv.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                tv.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Returns "" unless the host activity is XiaomaRenteVoHomeActivity. The same holds for
     * getEndCity and getPlanMode, so callers must accept empty values.
     */
    final String getStartCity() {
        // A null myActivity() also returns "", since instanceof is false for null.
        if (myActivity() instanceof XiaomaRenteVoHomeActivity) {
            return ((XiaomaRenteVoHomeActivity) myActivity()).getStartCity();
        }
        return "";
    }

    final String getEndCity() {
        if (myActivity() instanceof XiaomaRenteVoHomeActivity) {
            return ((XiaomaRenteVoHomeActivity) myActivity()).getEndCity();
        }
        return "";
    }

    final String getPlanMode() {
        if (myActivity() instanceof XiaomaRenteVoHomeActivity) {
            return ((XiaomaRenteVoHomeActivity) myActivity()).getPlanMode();
        }
        return "";
    }
}
