/*
 * Backs the bus search list, which mixes headers, line and station rows, history rows, dividers
 * and a clear-history row in one mData list. Each set method clears mData, rebuilds it and calls
 * notifyDataSetChanged. The base adapter then takes a layout from getLayoutResByItemType, and
 * bindViewDataByType picks a bind method and item cast by type number. Bind methods attach
 * listener objects holding this adapter and the row's item, and header text follows the shared
 * lineExpanded and stopExpanded flags.
 */
package com.fenvolin.bus.homemodule.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.model.DividerItem;
import com.fenvolin.bus.homemodule.model.HeaderItem;
import com.fenvolin.bus.homemodule.ui.BusQueryActivity;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.model.BusEntity;
import com.zt.publicmodule.core.model.BusLine;
import com.zt.publicmodule.core.model.BusQueryMultipleItem;
import com.zt.publicmodule.core.model.BusStop;
import com.zt.publicmodule.core.widget.recycleview.BaseMultipleRecycleAdapter;
import com.zt.publicmodule.core.widget.recycleview.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BusQueryAdapter extends BaseMultipleRecycleAdapter<BusQueryMultipleItem> {

    /**
     * Full line results from the last setLines or setSearchResults call, kept even when mData
     * shows only three of them.
     */
    List<BusLine> lines = new ArrayList<>();

    /**
     * Full station results from the last setStations or setSearchResults call, kept even when
     * mData shows only three.
     */
    List<BusStop> stops = new ArrayList<>();

    /**
     * Read by bindHeader to choose the line header's expand or collapse text and arrow;
     * setSearchResults resets it to false.
     */
    boolean lineExpanded = false;

    /**
     * Same role as lineExpanded for the station header.
     */
    boolean stopExpanded = false;

    public BusQueryAdapter(Activity myActivity) {
        super(myActivity);
    }

    /**
     * Each type's item must be of the class cast for it, or a ClassCastException follows; types
     * with no case, such as the divider, are inflated but left unbound.
     */
    @Override
    protected void bindViewDataByType(CommonViewHolder helper, BusQueryMultipleItem item, int type) {
        // 1/2: line/station, 4/5: last line/station, 7: header, 9: clear history, 10/11: line/station history
        switch (type) {
            case 7:
                bindHeader(helper, (HeaderItem) item);
                break;
            case 2:
                bindStation(helper, (BusStop) item);
                break;
            case 1:
                bindLine(helper, (BusLine) item);
                break;
            case 10:
                bindLineHistory(helper, (BusEntity) item);
                break;
            case 11:
                bindStationHistory(helper, (BusEntity) item);
                break;
            case 5:
                bindLastStation(helper, (BusStop) item);
                break;
            case 4:
                bindLastLine(helper, (BusLine) item);
                break;
            case 9:
                bindClearHistory(helper);
                break;
            default:
                break;
        }
    }

    /**
     * The clear row ends the history block, so it always gets rounded bottom corners.
     */
    private void bindClearHistory(CommonViewHolder helper) {
        helper.itemView.setBackgroundResource(R.drawable.bg_round_bottom_conner);
        helper.findViewById(R.id.tv_clear_history).setOnClickListener(new ClearHistoryClickListener(this));
    }

    private void bindLastLine(CommonViewHolder helper, final BusLine item) {
        TextView tvLineName = (TextView) helper.findViewById(R.id.tv_line_name);
        TextView tvDesc = (TextView) helper.findViewById(R.id.tv_station_desc);
        tvLineName.setText(highlightKeyword(item.getLineName()));
        View vLine = helper.findViewById(R.id.v_line);
        // The final row of a section hides its divider line and takes rounded bottom corners to
        // close the card; other rows keep the divider.
        if (item.isShowBottomConner()) {
            vLine.setVisibility(View.INVISIBLE);
            helper.itemView.setBackgroundResource(R.drawable.bg_round_bottom_conner);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
        // Start and end stops joined by a dash, so start A and end B show as "A-B".
        tvDesc.setText(String.format("%s-%s", item.getStartStop(), item.getEndStop()));
        helper.itemView.setOnClickListener(new LastLineClickListener(this, item));
    }

    /**
     * Returns null when the host activity is not a BusQueryActivity, so callers must handle null.
     */
    final DatabaseHelper getDatabaseHelper() {
        return myActivity() instanceof BusQueryActivity ? ((BusQueryActivity) myActivity()).getDatabaseHelper2() : null;
    }

    private void bindLastStation(CommonViewHolder helper, final BusStop item) {
        // Unlike other row types, this row gets rounded bottom corners without checking
        // isShowBottomConner.
        helper.itemView.setBackgroundResource(R.drawable.bg_round_bottom_conner);
        TextView textView = (TextView) helper.findViewById(R.id.tv_last_station_name);
        textView.setText(highlightKeyword(item.getStopName()));
        helper.itemView.setOnClickListener(new LastStationClickListener(this, item));
    }

    private void bindLine(CommonViewHolder helper, final BusLine item) {
        TextView tvLineName = (TextView) helper.findViewById(R.id.tv_line_name);
        TextView tvDesc = (TextView) helper.findViewById(R.id.tv_station_desc);
        tvLineName.setText(highlightKeyword(item.getLineName()));
        View vLine = helper.findViewById(R.id.v_line);
        // Same divider and corner rule as the last-line row.
        if (item.isShowBottomConner()) {
            vLine.setVisibility(View.INVISIBLE);
            helper.itemView.setBackgroundResource(R.drawable.bg_round_bottom_conner);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
        tvDesc.setText(String.format("%s-%s", item.getStartStop(), item.getEndStop()));
        helper.itemView.setOnClickListener(new LineClickListener(this, item));
    }

    private void bindLineHistory(CommonViewHolder helper, final BusEntity item) {
        TextView tvLineName = (TextView) helper.findViewById(R.id.tv_line_name);
        TextView tvDesc = (TextView) helper.findViewById(R.id.tv_station_desc);
        // History rows show the stored name as is, without keyword highlighting.
        tvLineName.setText(item.getName());
        tvDesc.setText(String.format("%s-%s", item.getStartName(), item.getEndName()));
        helper.itemView.setOnClickListener(new LineHistoryClickListener(this, item));
    }

    private void bindStation(CommonViewHolder helper, final BusStop item) {
        TextView tvStationName = (TextView) helper.findViewById(R.id.tv_station_name);
        tvStationName.setText(highlightKeyword(item.getStopName()));
        View vLine = helper.findViewById(R.id.v_line);
        if (item.isShowBottomConner()) {
            vLine.setVisibility(View.INVISIBLE);
            helper.itemView.setBackgroundResource(R.drawable.bg_round_bottom_conner);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
        helper.itemView.setOnClickListener(new StationClickListener(this, item));
    }

    private void bindStationHistory(CommonViewHolder helper, final BusEntity item) {
        TextView tvStationName = (TextView) helper.findViewById(R.id.tv_station_name);
        tvStationName.setText(item.getName());
        helper.itemView.setOnClickListener(new StationHistoryClickListener(this, item));
    }

    private void bindHeader(CommonViewHolder helper, final HeaderItem item) {
        helper.itemView.setBackgroundResource(R.drawable.bg_round_top_conner);
        TextView label = (TextView) helper.findViewById(R.id.tv_label);
        TextView viewMore = (TextView) helper.findViewById(R.id.tv_action);
        ImageView actionIcon = (ImageView) helper.findViewById(R.id.iv_action);
        label.setText(item.getLabel());
        int type = item.getHeaderType();
        // Type 3 is the history header and hides both the action text and the arrow; types 1 and 2
        // show them, with text and icon chosen by the matching expanded flag.
        viewMore.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
        actionIcon.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
        if (type == 2) {
            viewMore.setText(stopExpanded ? "点击收起更多站点" : "点击查看更多站点");
            actionIcon.setImageResource(stopExpanded ? R.drawable.icon_bus_arrow_up : R.drawable.icon_bus_arrow_down);
        } else if (type == 1) {
            viewMore.setText(lineExpanded ? "点击收起更多线路" : "点击查看更多线路");
            actionIcon.setImageResource(lineExpanded ? R.drawable.icon_bus_arrow_up : R.drawable.icon_bus_arrow_down);
        }
        // The listener gets the header type and both views, so a tap can act on that section and
        // update its own text and arrow.
        viewMore.setOnClickListener(new HeaderActionClickListener(this, type, viewMore, actionIcon));
    }

    /**
     * Colours only the first match of the activity's current search text in system_green. For
     * example, keywords "K12" with search text "12" gives first = 1 and a span over characters 1
     * to 3, end exclusive. Null or empty input yields an empty builder. The host must be a
     * BusQueryActivity, because the cast has no type check.
     */
    protected SpannableStringBuilder highlightKeyword(String keywords) {
        if (keywords == null || TextUtils.isEmpty(keywords)) {
            return new SpannableStringBuilder("");
        }
        String searchTarget = ((BusQueryActivity) myActivity()).generateRequestCode();
        int first = keywords.indexOf(searchTarget);
        SpannableStringBuilder style = new SpannableStringBuilder(keywords);
        int color = myActivity().getResources().getColor(R.color.system_green);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        if (first >= 0) {
            style.setSpan(foregroundColorSpan, first, first + searchTarget.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return style;
    }

    /**
     * Shows a line header followed by every line, without the three-row cap of setSearchResults.
     */
    public void setLines(List<BusLine> newLines) {
        lines.clear();
        lines.addAll(newLines);
        mData.clear();
        HeaderItem header = new HeaderItem();
        header.setIconRes(R.drawable.ic_bus_line);
        header.setLabel(myActivity().getString(R.string.bus_line));
        header.setHeaderType(1);
        mData.add(header);
        // After this the last element is flagged for rounded corners, which relies on newLines
        // being non-empty; otherwise the last element would be the header.
        mData.addAll(newLines);
        ((BusLine) mData.get(mData.size() -1)).setShowBottomConner(true);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the list as a station section followed by a line section, each a header, up to
     * three rows and a divider. A null or empty input drops its whole section. Both expanded flags
     * reset, so headers start with the show-more text.
     */
    public void setSearchResults(List<BusLine> lineResults, List<BusStop> stationResults) {
        lineExpanded = false;
        stopExpanded = false;
        lines.clear();
        stops.clear();
        mData.clear();
        // Notifies once with the emptied list so old rows are dropped before the sections are
        // added.
        notifyDataSetChanged();
        if (stationResults == null || stationResults.isEmpty()) {
        } else {
            stops.addAll(stationResults);
            HeaderItem stationHeader = new HeaderItem();
            stationHeader.setIconRes(R.drawable.ic_station);
            stationHeader.setLabel(myActivity().getString(R.string.station));
            stationHeader.setHeaderType(2);
            mData.add(stationHeader);
            // With more than three stations, only the first three are shown and the third is
            // marked last. Five stations give header, three stops and divider, while all five stay
            // in stops. setAsLast and setShowBottomConner change the shared BusStop objects
            // themselves.
            if (stationResults.size() > 3) {
                mData.addAll(stationResults.subList(0, 3));
                BusStop last = (BusStop) mData.get(mData.size() - 1);
                last.setAsLast(true);
            } else {
                mData.addAll(stationResults);
            }
            ((BusStop) mData.get(mData.size() - 1)).setShowBottomConner(true);
            DividerItem dividerItem = new DividerItem();
            mData.add(dividerItem);
        }
        if (lineResults == null || lineResults.isEmpty()) {
        } else {
            lines.addAll(lineResults);
            HeaderItem lineHeader = new HeaderItem();
            lineHeader.setIconRes(R.drawable.ic_bus_line);
            lineHeader.setLabel(myActivity().getString(R.string.bus_line));
            lineHeader.setHeaderType(1);
            mData.add(lineHeader);
            // Same three-row cap and last marking as the station section; the flags set here
            // change the BusLine objects shared with lines.
            if (lineResults.size() > 3) {
                mData.addAll(lineResults.subList(0, 3));
                BusLine last = (BusLine) mData.get(mData.size() - 1);
                last.setAsLast(true);
            } else {
                mData.addAll(lineResults);
            }
            ((BusLine) mData.get(mData.size() - 1)).setShowBottomConner(true);
            DividerItem dividerItem = new DividerItem();
            mData.add(dividerItem);
        }
        notifyDataSetChanged();
    }

    /**
     * Header plus every stop; like setLines, it relies on newStops being non-empty for the final
     * bottom-corner cast.
     */
    public void setStations(List<BusStop> newStops) {
        stops.clear();
        stops.addAll(newStops);
        mData.clear();
        notifyDataSetChanged();
        HeaderItem header = new HeaderItem();
        header.setIconRes(R.drawable.ic_station);
        header.setLabel(myActivity().getString(R.string.station));
        header.setHeaderType(2);
        mData.add(header);
        mData.addAll(newStops);
        ((BusStop) mData.get(mData.size() - 1)).setShowBottomConner(true);
        notifyDataSetChanged();
    }

    /**
     * Null or empty history leaves the list empty, with no header or clear row. Otherwise the list
     * is a type 3 header without action, the entries, then a clear-history row.
     */
    public void setHistory(List<BusEntity> entities) {
        mData.clear();
        notifyDataSetChanged();
        if (entities == null || entities.isEmpty()) {
        } else {
            HeaderItem header = new HeaderItem();
            header.setLabel("历史搜索记录");
            header.setHeaderType(3);
            mData.add(header);
            mData.addAll(entities);
            ClearHistoryItem item = new ClearHistoryItem(this);
            mData.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Unknown types fall back to the label layout. Type 13 has its own divider layout but no bind
     * case, so its rows show the layout as inflated.
     */
    @Override
    protected int getLayoutResByItemType(int type) {
        int resId = R.layout.rv_item_bus_query_label;
        switch (type) {
            case 7:
                resId = R.layout.rv_item_bus_query_label;
                break;
            case 1:
                resId = R.layout.rv_item_bus_query_line;
                break;
            case 2:
                resId = R.layout.rv_item_bus_query_station;
                break;
            case 10:
                resId = R.layout.rv_item_bus_query_line_history;
                break;
            case 11:
                resId = R.layout.rv_item_bus_query_station_history;
                break;
            case 5:
                resId = R.layout.rv_item_bus_query_last_station;
                break;
            case 4:
                resId = R.layout.rv_item_bus_query_last_line;
                break;
            case 13:
                resId = R.layout.rv_item_bus_query_last_divider;
                break;
            case 9:
                resId = R.layout.rv_item_bus_query_clear_history;
                break;
        }
        return resId;
    }
}
