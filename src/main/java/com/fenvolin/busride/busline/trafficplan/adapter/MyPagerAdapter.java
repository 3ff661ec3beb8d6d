/*
 * Supplies one ViewPager page per route plan. instantiateItem inflates a summary page with the
 * total duration and a line of stops, cost and boarding station. addStepViews then fills a
 * FlexboxLayout with one chip per step of the plan. Pages stay in pageViews by position while
 * attached so getPageView can return them, and destroyItem drops them from both the container and
 * the map. The page object is the page view itself, which is why isViewFromObject compares by
 * identity.
 */
package com.fenvolin.busride.busline.trafficplan.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.TaxiItem;
import com.google.android.flexbox.FlexboxLayout;
import com.fenvolin.busride.busline.trafficplan.R;
import com.fenvolin.busride.busline.trafficplan.util.DurationFormatter;
import com.fenvolin.busride.busline.trafficplan.model.RenteVoInfo;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.fenvolin.common.widget.roundcorner.RCRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<RenteVoInfo> plans;
    private LayoutInflater inflater;
    /**
     * Pages currently instantiated, keyed by position; getPageView returns null for positions
     * destroyed or not yet created.
     */
    private SparseArray<ViewGroup> pageViews;

    public MyPagerAdapter(Context context,ArrayList<RenteVoInfo> plans){
        this. plans = plans;
        this.context = context;
        inflater = LayoutInflater.from(context);
        pageViews = new SparseArray<>();
    }

    /**
     * Each step gets a freshly inflated chip with 4 dp rounded corners, and nothing is pooled. The
     * arrow is hidden only on the first chip, so arrows sit between steps.
     */
    private void addStepViews(FlexboxLayout container,List<RenteVoInfo.RenteVoStepInfo> stepInfos){
        if(stepInfos==null||stepInfos.isEmpty()) return;
        int count = stepInfos.size();
        for(int i=0;i<count;i++){
            RenteVoInfo.RenteVoStepInfo stepInfo = stepInfos.get(i);
            int pattern = stepInfo.getStepType();
            View stepView = LayoutInflater.from(context).inflate(R.layout.busride_line_plan_item_step_detail_view,container,false);
            TextView tvContent = stepView.findViewById(R.id.tv_content);
            ImageView arrow = stepView.findViewById(R.id.iv_arrow);
            ImageView stepIcon = stepView.findViewById(R.id.iv_icon);
            View v_bottom_bg = stepView.findViewById(R.id.v_bottom_bg);
            View walkLayout = stepView.findViewById(R.id.ll_walk);
            View walkArrow = stepView.findViewById(R.id.iv_walk_arrow);
            RCRelativeLayout stepContainerLayout = stepView.findViewById(R.id.rc_container);
            ConstraintLayout stepCardView = stepView.findViewById(R.id.cl_step_card);
            stepContainerLayout.setRadius(SmartUtil.dp2px(4.0F));
            stepContainerLayout.setClipBackground(true);

            arrow.setVisibility(i==0? View.GONE:View.VISIBLE);
            tvContent.setText(stepInfo.getStepName());

            RouteBusWalkItem walkItem = stepInfo.getOriginalData().getWalk();

            // Step type picks the chip style. 2 is subway (red, subway icon) and 1 is bus (green,
            // no icon). 3 is railway: grey icon and blue bottom bar, with the layout's default
            // card and text colour. 4 is taxi: orange, with the text replaced by the taxi duration
            // when a taxi item exists. 5 hides the card and the walk arrow. Any other type hides
            // the icon and uses a light-blue bottom bar.
            switch (pattern){
                case 2:
                    walkLayout.setVisibility(View.GONE);
                    stepContainerLayout.setVisibility(View.VISIBLE);
                    stepCardView.setBackgroundResource(R.drawable.bg_step_card_subway);
                    stepIcon.setVisibility(View.VISIBLE);
                    stepIcon.setImageResource(R.drawable.icon_subway);
                    tvContent.setTextColor(Color.parseColor("#D92C32"));
                    v_bottom_bg.setBackgroundColor(Color.parseColor("#D92C32"));
                    break;
                case 1:
                    walkLayout.setVisibility(View.GONE);
                    stepContainerLayout.setVisibility(View.VISIBLE);
                    stepCardView.setBackgroundResource(R.drawable.bg_step_card_bus);
                    stepIcon.setVisibility(View.GONE);
                    tvContent.setTextColor(Color.parseColor("#25C348"));
                    v_bottom_bg.setBackgroundColor(Color.parseColor("#25C348"));
                    break;
                case 3:
                    walkLayout.setVisibility(View.GONE);
                    stepContainerLayout.setVisibility(View.VISIBLE);
                    stepIcon.setVisibility(View.VISIBLE);
                    stepIcon.setImageResource(R.drawable.icon_railway_gray);
                    v_bottom_bg.setBackgroundColor(Color.parseColor("#4F679C"));
                    break;
                case 4:
                    walkLayout.setVisibility(View.GONE);
                    stepContainerLayout.setVisibility(View.VISIBLE);
                    stepCardView.setBackgroundResource(R.drawable.bg_step_card_taxi);
                    tvContent.setTextColor(Color.parseColor("#F67E32"));
                    stepIcon.setVisibility(View.VISIBLE);
                    stepIcon.setImageResource(R.drawable.icon_taxi_new);
                    TaxiItem taxiItem = stepInfo.getOriginalData().getTaxi();
                    if (taxiItem != null) {
                        tvContent.setText(DurationFormatter.formatDuration((long) taxiItem.getDuration()));
                    }
                    v_bottom_bg.setBackgroundColor(Color.parseColor("#F67E32"));
                    break;
                case 5:
                    stepContainerLayout.setVisibility(View.GONE);
                    walkArrow.setVisibility(View.GONE);
                    break;
                default:
                    stepIcon.setVisibility(View.GONE);
                    v_bottom_bg.setBackgroundColor(Color.parseColor("#15AFF7"));
            }
            // Runs after the switch, so the walk row's final visibility depends only on whether
            // the step has a walk item, whatever a case set.
            walkLayout.setVisibility(walkItem!=null?View.VISIBLE:View.GONE);
            container.addView(stepView);
        }
    }

    public View getPageView(int position) {
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Removing the entry keeps getPageView from returning a detached page.
        pageViews.remove(position);
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RenteVoInfo renteVoInfo = plans.get(position);
        // Inflated without a parent, so the XML root layout params are not applied; the page is
        // added to the pager container by hand below.
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.layout_plan_selected,null,false);
        TextView tvTravelTime = viewGroup.findViewById(R.id.travel_time);
        TextView tvTravelInfo = viewGroup.findViewById(R.id.travel_info);
        FlexboxLayout stepContainer = viewGroup.findViewById(R.id.fl_step);
        tvTravelTime.setText(String.format("全程约%s",DurationFormatter.formatDuration(renteVoInfo.getDuration())));

        // For example, 12 total bus stops, cost 4 and first departure "East Gate" give "12站 • 4元 •
        // East Gate上车". A stop total of 0 drops the first part, and a null or empty step list
        // drops the last.
        StringBuilder info = new StringBuilder();
        if (renteVoInfo.getTotalBusStopCount() !=0){
            info.append(renteVoInfo.getTotalBusStopCount()).append("站")
                    .append(" • ");
        }
        info.append(renteVoInfo.getCost()).append("元");
        List<RenteVoInfo.RenteVoStepInfo> steps = renteVoInfo.getSteps();
        if(steps!=null&&!steps.isEmpty()){
            String busStop = steps.get(0).getDepName();
            info.append(" • ").append(busStop).append("上车");
        }
        tvTravelInfo.setText(info);

        addStepViews(stepContainer,steps);

        container.addView(viewGroup);
        pageViews.put(position,viewGroup);
        return viewGroup;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }


}
