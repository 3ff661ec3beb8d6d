/*
 * Pages through transit route options, one page per BusPath. Each page is titled with its bus line
 * names joined by an inline image, and subtitled with duration, distance, transfer count and
 * walking distance. destroyItem keeps only the last removed page view, and instantiateItem reuses
 * it before inflating a new one, finding its text views through a holder stored as the view's tag.
 * Every instantiated page also adds its detail button to titleViews, read through getTitleViews.
 */
package com.fenvolin.bus.homemodule.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.widget.viewpagerindicator.IconPagerAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TransPagerAdapter extends PagerAdapter implements IconPagerAdapter {
    Context context;
    private List<BusPath> paths;
    private List<TextView> titleViews;
    OnPageItemClickListener listener;

    public TransPagerAdapter(Context context, List<BusPath> paths) {
        this.paths = paths;
        this.context = context;
        titleViews = new ArrayList<>();

    }

    public List<TextView> getTitleViews() {
        return titleViews;
    }

    public void setOnPageItemClickListener(OnPageItemClickListener listener) {
        this.listener = listener;
    }

    LinkedList<View> recycledViews = new LinkedList<>();

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing first means at most one removed view is kept, the last one destroyed.
        if (recycledViews.size() > 0) {
            recycledViews.clear();
        }
        View view = (View) object;
        container.removeView(view);
        recycledViews.add(view);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        PathViewHolder holder;
        if (recycledViews.size() == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.trans_pager_adapter, null);
            holder = new PathViewHolder();
            holder.detailClick = view.findViewById(R.id.detail_click);
            holder.title = view.findViewById(R.id.title);
            holder.subTitle = view.findViewById(R.id.subTitle);
            view.setTag(holder);

        } else {
            view = recycledViews.removeFirst();
            holder = (PathViewHolder) view.getTag();
        }
        // Added on every instantiation, including for a reused view, and destroyItem does not
        // remove it.
        titleViews.add(holder.detailClick);

        holder.detailClick.setOnClickListener(new PathDetailClickListener(this, position));
        BusPath path = paths.get(position);
        int size = path.getSteps().size();

        // line names joined by an inline image; count is the number of bus lines taken
        String text = "";
        int count = 0;
        for (int i = 0; i < size; i++) {
            BusStep busStep = path.getSteps().get(i);
            BusLineItem busLine = busStep.getBusLine();
            if (busLine != null) {
                String lineName = busLine.getBusLineName();
                if (TextUtils.isEmpty(lineName)) {
                    continue;
                }
                // The name is cut after the first 路 or 线 and counted, so "12路(A-B)" becomes "12路";
                // other names become empty and uncounted but still get a separator.
                if (lineName.contains("路")) {
                    lineName = lineName.substring(0, lineName.indexOf("路") + 1);
                    count++;
                } else if (lineName.contains("线")) {
                    lineName = lineName.substring(0, lineName.indexOf("线") + 1);
                    count++;
                } else {
                    lineName = "";
                }
                // The separator is skipped only for step index 0, so it depends on the step
                // position, not on how many names came before.
                if (i != 0) {
                    text = text + " <img src=\'\'></img> " + lineName;

                } else {
                    text = text + lineName;
                }
            }
        }
        // Each img tag is filled through imageGetter.
        holder.title.setText(Html.fromHtml(text, imageGetter, null));
        // Transfers are one fewer than lines: three lines give 2, shown as 换乘2次; one line or none
        // give 0 or -1, shown as 直达.
        count--;
        String transCountStr = count > 0 ? "换乘" + count + "次" : "直达";

        DecimalFormat df = new DecimalFormat("0.00");
        // Duration in seconds becomes whole minutes, 1850 giving 30; metres are shown as
        // kilometres to two places, 12340 giving 12.34; walking distance stays in metres.
        holder.subTitle.setText(path.getDuration() / 60 + "分钟" + " | " +
                "共" + df.format(path.getDistance() / 1000.0) + "公里" + " | " +
                transCountStr + " | " +
                path.getWalkDistance() + "米");
        container.addView(view);
        return view;
    }

    /**
     * Field initialisers run during construction, so imageGetter exists before any page is
     * instantiated.
     */
    private Html.ImageGetter imageGetter = new TransferImageGetter(this);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is identified by its root view, which instantiateItem returns as the page object.
        return view == object;
    }

    @Override
    public int getIconResId(int index) {
        return R.drawable.perm_group_calendar;
    }

    private class PathViewHolder {
        TextView title;
        TextView subTitle;
        TextView detailClick;
    }

    public interface OnPageItemClickListener {
        void onPageItemClick(View view, int position);
    }

}
