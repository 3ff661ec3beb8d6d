/*
 * Binds nearby stations into data-binding rows whose line area is rebuilt on every bind. convert
 * sets the item on the binding, wires the station header to stop detail, and clears rows left in a
 * recycled holder. It then calls bindLines, which inflates child rows into llLines. Stations at
 * adapter positions 0 to 2 get up to three detailed line rows, each with arrival state and a
 * collect button, plus one label row for the rest; later stations get a single label row. Collect
 * taps are reported through the CollectListener, and line or label taps route to line detail
 * through ARouter.
 */
package app.bus.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.donkingliang.labels.LabelsView;
import com.fenvolin.buslive.BR;
import com.fenvolin.buslive.R;
import com.fenvolin.buslive.databinding.ItemNearbyStationBinding;
import com.fenvolin.buslive.databinding.ItemNearbyStationLineBinding;
import com.fenvolin.buslive.model.NearStationData;
import com.fenvolin.buslive.model.NearbyStationCollectInfo;
import com.fenvolin.buslive.model.StationLineInfo;
import com.fenvolin.common.extension.ViewExtensionKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NearbyStationAdapter
        extends BaseQuickAdapter<NearStationData, BaseDataBindingHolder<ItemNearbyStationBinding>> {
    /**
     * Set through setCollectListener. While it is null, collect taps still build the info but
     * report nothing.
     */
    public CollectListener collectListener;

    /**
     * Receives the collect icon's selected state as it was at tap time, together with a snapshot
     * of the line and station details.
     */
    public interface CollectListener {
        void onCollect(boolean selected, NearbyStationCollectInfo info);
    }

    public NearbyStationAdapter(int layoutId) {
        super(layoutId);
    }

    public final void setCollectListener(CollectListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        collectListener = listener;
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemNearbyStationBinding> holder,
            final NearStationData item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // BR.item feeds the row layout's own bindings. A null binding skips this step and every
        // later step that reads the binding.
        ViewDataBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setVariable(BR.item, item);
        }
        ItemNearbyStationBinding dataBinding2 = holder.getDataBinding();
        View view = dataBinding2 != null ? dataBinding2.llStation : null;
        if (view != null) {
            // A new listener replaces the previous one on each bind, so the header always opens
            // the stop detail of the item bound now.
            view.setOnClickListener(view2 -> openStopDetail(item, view2));
        }
        ItemNearbyStationBinding dataBinding3 = holder.getDataBinding();
        LinearLayout linearLayout = dataBinding3 != null ? dataBinding3.llLines : null;
        // Holders are reused, so rows inflated for an earlier station must be removed before
        // bindLines appends new ones. Otherwise the lines of both stations would stack up in
        // llLines.
        if (linearLayout != null && linearLayout.getChildCount() > 0) {
            ItemNearbyStationBinding dataBinding4 = holder.getDataBinding();
            LinearLayout linearLayout2 = dataBinding4 != null ? dataBinding4.llLines : null;
            Intrinsics.checkNotNull(linearLayout2);
            linearLayout2.removeAllViews();
        }
        ItemNearbyStationBinding dataBinding5 = holder.getDataBinding();
        bindLines(dataBinding5 != null ? dataBinding5.llLines : null, item);
        ViewDataBinding dataBinding6 = holder.getDataBinding();
        // Applies BR.item right away instead of on the next frame, so a recycled row does not
        // briefly show the previous station's values.
        if (dataBinding6 != null) {
            dataBinding6.executePendingBindings();
        }
    }

    // The first three stations show their first three lines in detail and the rest as labels;
    // further stations show all their lines as labels.
    public final void bindLines(LinearLayout linearLayout, final NearStationData item) {
        // The split below depends on getItemPosition, which is the item's place in the adapter
        // data at bind time, not on any field of the item.
        List<StationLineInfo> list = item.getStationLineInfoDataList();
        if (getItemPosition(item) <= 2) {
            // take and drop at 3 split the lines. For example, 7 lines give 3 detailed rows and 4
            // labels, while 2 lines give 2 rows and an empty rest, so no label row is added.
            List firstLines = list != null ? CollectionsKt.take(list, 3) : null;
            List restLines = list != null ? CollectionsKt.drop(list, 3) : null;
            if (firstLines != null) {
                Iterator it = firstLines.iterator();
                while (it.hasNext()) {
                    final StationLineInfo stationLineInfo = (StationLineInfo) it.next();
                    LayoutInflater inflater = LayoutInflater.from(
                            linearLayout != null ? linearLayout.getContext() : null);
                    // Passing true attaches each row to llLines at once, which is why convert must
                    // clear that layout first.
                    final ItemNearbyStationLineBinding itemNearbyStationLineBinding = DataBindingUtil.inflate(
                            inflater, R.layout.item_nearby_station_line, linearLayout, true);
                    // A detailed row shows the current line info and the next-arrival text, and it
                    // hides the label strip and the more-lines icon.
                    itemNearbyStationLineBinding.ivCollect.setSelected(stationLineInfo.isCollected());
                    itemNearbyStationLineBinding.ivMoreLines.setVisibility(View.GONE);
                    itemNearbyStationLineBinding.labelsView.setVisibility(View.GONE);
                    itemNearbyStationLineBinding.currentLineInfo.setVisibility(View.VISIBLE);
                    itemNearbyStationLineBinding.tvNextArrivalStatus.setVisibility(View.VISIBLE);
                    itemNearbyStationLineBinding.setVariable(BR.line, stationLineInfo);
                    Map<String, String> internalStationsParams = null;
                    String lineId = "";
                    // hasPositiveDirWithCollect chooses the direction this row describes. That
                    // direction supplies the line id, the status colour, the text size, and the id
                    // later used for the row tap and for collecting.
                    if (stationLineInfo.hasPositiveDirWithCollect()) {
                        lineId = stationLineInfo.getPositiveLineId();
                        // A null line id becomes an empty string, so the captured id and the
                        // ARouter extra always get a non-null value.
                        if (lineId == null) {
                            lineId = "";
                        }
                        Integer positiveStopsFromCurrentStation = stationLineInfo.getPositiveStopsFromCurrentStation();
                        // The stop count for the chosen direction must be present; checkNotNull
                        // throws otherwise.
                        Intrinsics.checkNotNull(positiveStopsFromCurrentStation);
                        // Only the text_color and show_signal entries of the returned map are read
                        // in this method.
                        internalStationsParams = stationLineInfo.getInternalStationsParams(
                                positiveStopsFromCurrentStation);
                        itemNearbyStationLineBinding.arrivalStatus.setTextColor(
                                Color.parseColor(internalStationsParams.get("text_color")));
                        // Non-empty plans override the colour from the params with a fixed colour.
                        CharSequence positivePlans = stationLineInfo.getPositivePlans();
                        if (positivePlans != null && positivePlans.length() != 0) {
                            itemNearbyStationLineBinding.arrivalStatus.setTextColor(
                                Color.parseColor("#06C561"));
                        }
                        Integer positiveStopsFromCurrentStation2 = stationLineInfo.getPositiveStopsFromCurrentStation();
                        Intrinsics.checkNotNull(positiveStopsFromCurrentStation2);
                        // A count of -2 or lower hides the next-arrival line and sets the status
                        // to 14; -1 and above show it at 16. Unit 2 is TypedValue.COMPLEX_UNIT_SP,
                        // so both sizes are in sp.
                        if (positiveStopsFromCurrentStation2.intValue() <= -2) {
                            itemNearbyStationLineBinding.tvNextArrivalStatus.setVisibility(View.GONE);
                            itemNearbyStationLineBinding.arrivalStatus.setTextSize(2, 14.0f);
                        } else {
                            itemNearbyStationLineBinding.tvNextArrivalStatus.setVisibility(View.VISIBLE);
                            itemNearbyStationLineBinding.arrivalStatus.setTextSize(2, 16.0f);
                        }
                    } else {
                        // Same steps as the positive branch, fed from the negative-direction
                        // fields.
                        lineId = stationLineInfo.getNegativeLineId();
                        if (lineId == null) {
                            lineId = "";
                        }
                        Integer negativeStopsFromCurrentStation = stationLineInfo.getNegativeStopsFromCurrentStation();
                        Intrinsics.checkNotNull(negativeStopsFromCurrentStation);
                        internalStationsParams = stationLineInfo.getInternalStationsParams(
                                negativeStopsFromCurrentStation);
                        itemNearbyStationLineBinding.arrivalStatus.setTextColor(
                                Color.parseColor(internalStationsParams.get("text_color")));
                        CharSequence negativePlans = stationLineInfo.getNegativePlans();
                        if (negativePlans != null && negativePlans.length() != 0) {
                            itemNearbyStationLineBinding.arrivalStatus.setTextColor(
                                Color.parseColor("#06C561"));
                        }
                        Integer negativeStopsFromCurrentStation2 = stationLineInfo.getNegativeStopsFromCurrentStation();
                        Intrinsics.checkNotNull(negativeStopsFromCurrentStation2);
                        if (negativeStopsFromCurrentStation2.intValue() <= -2) {
                            itemNearbyStationLineBinding.tvNextArrivalStatus.setVisibility(View.GONE);
                            itemNearbyStationLineBinding.arrivalStatus.setTextSize(2, 14.0f);
                        } else {
                            itemNearbyStationLineBinding.tvNextArrivalStatus.setVisibility(View.VISIBLE);
                            itemNearbyStationLineBinding.arrivalStatus.setTextSize(2, 16.0f);
                        }
                    }
                    // Copied into a final local so the click lambdas below can capture it.
                    final String displayLineId = lineId;
                    // Only the exact string "1" shows the animated GIF. Any other value, including
                    // a missing key, makes the icon INVISIBLE, so it still keeps its space in the
                    // layout.
                    if (Intrinsics.areEqual(internalStationsParams.get("show_signal"), "1")) {
                        itemNearbyStationLineBinding.ivArrivalStatus.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).asGif().load(Integer.valueOf(R.drawable.buslive_ic_loading)).into(itemNearbyStationLineBinding.ivArrivalStatus);
                    } else {
                        itemNearbyStationLineBinding.ivArrivalStatus.setVisibility(View.INVISIBLE);
                    }
                    // The row tap opens line detail for the chosen direction. The collect handler
                    // gets the row binding so it can read that row's icon state at tap time.
                    itemNearbyStationLineBinding.getRoot().setOnClickListener(view -> openLineDetail(item, stationLineInfo, displayLineId, view));
                    itemNearbyStationLineBinding.llCollect.setOnClickListener(view -> onCollectClick(itemNearbyStationLineBinding, this, displayLineId, stationLineInfo, item, view));
                }
            }
            // The remaining lines become label strings in order, so a label index equals the index
            // in restLines.
            ArrayList<String> arrayList = restLines != null ? new ArrayList<>(CollectionsKt.collectionSizeOrDefault(restLines, 10)) : null;
            if (restLines != null) {
                Iterator it2 = restLines.iterator();
                while (it2.hasNext()) {
                    arrayList.add(((StationLineInfo) it2.next()).getFormatLineName());
                }
            }
            // With no remaining lines, the method returns without adding a label row.
            if (!(arrayList == null || arrayList.isEmpty())) {
                LayoutInflater inflater = LayoutInflater.from(linearLayout != null ? linearLayout.getContext() : null);
                ItemNearbyStationLineBinding itemNearbyStationLineBinding2 = DataBindingUtil.inflate(inflater, R.layout.item_nearby_station_line, linearLayout, true);
                itemNearbyStationLineBinding2.labelsView.setVisibility(View.VISIBLE);
                itemNearbyStationLineBinding2.ivMoreLines.setVisibility(View.VISIBLE);
                itemNearbyStationLineBinding2.currentLineInfo.setVisibility(View.GONE);
                itemNearbyStationLineBinding2.tvNextArrivalStatus.setVisibility(View.GONE);
                // At most five labels are shown. For example, 8 remaining lines show 5 labels and
                // reveal ivMoreLines, while 5 or fewer lines hide that icon.
                if (arrayList.size() > 5) {
                    itemNearbyStationLineBinding2.labelsView.setLabels(CollectionsKt.take(arrayList, 5));
                    itemNearbyStationLineBinding2.ivMoreLines.setVisibility(View.VISIBLE);
                } else {
                    itemNearbyStationLineBinding2.labelsView.setLabels(arrayList);
                    itemNearbyStationLineBinding2.ivMoreLines.setVisibility(View.GONE);
                }
                ImageView ivMoreLines = itemNearbyStationLineBinding2.ivMoreLines;
                Intrinsics.checkNotNullExpressionValue(ivMoreLines, "ivMoreLines");
                // The icon opens stop detail for this station through the extension's click
                // helper.
                ViewExtensionKt.click(ivMoreLines, new StopDetailClickListener(item));
                itemNearbyStationLineBinding2.labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                    @Override
                    public final void onLabelClick(TextView textView, Object obj, int i) {
                        // i indexes restLines, not the full list, because these labels were built
                        // from restLines.
                        onLineLabelClick(restLines, item, textView, obj, i);
                    }
                });
                return;
            }
            return;
        }
        // Stations from position 3 on show every line only as labels, with the same five-label cap
        // and more-lines icon as above.
        ArrayList<String> arrayList2 = list != null ? new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10)) : null;
        if (list != null) {
            Iterator it3 = list.iterator();
            while (it3.hasNext()) {
                arrayList2.add(((StationLineInfo) it3.next()).getFormatLineName());
            }
        }
        if (!(arrayList2 == null || arrayList2.isEmpty())) {
            LayoutInflater inflater = LayoutInflater.from(linearLayout != null ? linearLayout.getContext() : null);
            ItemNearbyStationLineBinding itemNearbyStationLineBinding3 = DataBindingUtil.inflate(inflater, R.layout.item_nearby_station_line, linearLayout, true);
            itemNearbyStationLineBinding3.labelsView.setVisibility(View.VISIBLE);
            itemNearbyStationLineBinding3.ivMoreLines.setVisibility(View.VISIBLE);
            itemNearbyStationLineBinding3.currentLineInfo.setVisibility(View.GONE);
            itemNearbyStationLineBinding3.tvNextArrivalStatus.setVisibility(View.GONE);
            if (arrayList2.size() > 5) {
                itemNearbyStationLineBinding3.labelsView.setLabels(CollectionsKt.take(arrayList2, 5));
                itemNearbyStationLineBinding3.ivMoreLines.setVisibility(View.VISIBLE);
            } else {
                itemNearbyStationLineBinding3.labelsView.setLabels(arrayList2);
                itemNearbyStationLineBinding3.ivMoreLines.setVisibility(View.GONE);
            }
            ImageView ivMoreLines2 = itemNearbyStationLineBinding3.ivMoreLines;
            Intrinsics.checkNotNullExpressionValue(ivMoreLines2, "ivMoreLines");
            ViewExtensionKt.click(ivMoreLines2, new StopDetailClickListener(item));
            itemNearbyStationLineBinding3.labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public final void onLabelClick(TextView textView, Object obj, int i) {
                    // Here i indexes the full line list, since these labels cover every line.
                    onStationLineLabelClick(list, item, textView, obj, i);
                }
            });
        }
    }

    /**
     * Header tap target, routed with the station id and name as extras.
     */
    public static final void openStopDetail(NearStationData item, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        ARouter.getInstance().build("/bus_live/stopDetail")
                .withString("station_id", item.getStationId())
                .withString("station_name", item.getStationName())
                .navigation();
    }

    /**
     * displayLineId is the line id of the direction chosen in bindLines, so the detail opens on
     * that direction.
     */
    public static final void openLineDetail(NearStationData item, StationLineInfo stationLineInfo, String displayLineId, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(stationLineInfo, "$stationLineInfo");
        Intrinsics.checkNotNullParameter(displayLineId, "$displayLineId");
        // The line name comes from getFormatLineName, the same text shown on the labels.
        ARouter.getInstance().build("/bus_live/lineDetail")
                .withString("station_id", item.getStationId())
                .withString("line_name", stationLineInfo.getFormatLineName())
                .withString("line_id", displayLineId)
                .navigation();
    }

    /**
     * Builds a NearbyStationCollectInfo snapshot of this line at this station and passes it on
     * with the icon state. This method does not change ivCollect's selection itself.
     */
    public static final void onCollectClick(ItemNearbyStationLineBinding binding, NearbyStationAdapter adapter, String displayLineId, StationLineInfo stationLineInfo, NearStationData item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(displayLineId, "$displayLineId");
        Intrinsics.checkNotNullParameter(stationLineInfo, "$stationLineInfo");
        Intrinsics.checkNotNullParameter(item, "$item");
        NearbyStationCollectInfo nearbyStationCollectInfo = new NearbyStationCollectInfo();
        nearbyStationCollectInfo.setLineId(displayLineId);
        nearbyStationCollectInfo.setLineName(stationLineInfo.getFormatLineName());
        nearbyStationCollectInfo.setStationId(item.getStationId());
        nearbyStationCollectInfo.setStationName(item.getStationName());
        // Coordinates are stored as their String.valueOf text.
        nearbyStationCollectInfo.setLatitude(String.valueOf(item.getLatitude()));
        nearbyStationCollectInfo.setLongitude(String.valueOf(item.getLongitude()));
        // The end station falls back to the negative direction only when the positive name is
        // null; an empty positive name is kept.
        String positiveEndStationName = stationLineInfo.getPositiveEndStationName();
        if (positiveEndStationName == null) {
            positiveEndStationName = stationLineInfo.getNegativeEndStationName();
        }
        nearbyStationCollectInfo.setEndStation(positiveEndStationName);
        // Early and last times are chosen with hasPositiveDir, while displayLineId came from the
        // hasPositiveDirWithCollect choice in bindLines.
        nearbyStationCollectInfo.setEarlyHour(stationLineInfo.hasPositiveDir() ? stationLineInfo.getPositiveEarlyTime() : stationLineInfo.getNegativeEarlyTime());
        nearbyStationCollectInfo.setLastHour(stationLineInfo.hasPositiveDir() ? stationLineInfo.getPositiveLastTime() : stationLineInfo.getNegativeLastTime());
        // The state is read before anything changes it, so true means the line was shown as
        // collected when tapped.
        boolean selected = binding.ivCollect.isSelected();
        CollectListener collectListener = adapter.collectListener;
        if (collectListener != null) {
            collectListener.onCollect(selected, nearbyStationCollectInfo);
        }
    }

    /**
     * Routes the tapped remaining line to line detail. hasPositiveDir on that line picks the
     * positive line id when true and the negative one otherwise.
     */
    public static final void onLineLabelClick(List list, NearStationData item, TextView textView, Object obj, int i) {
        Intrinsics.checkNotNullParameter(item, "$item");
        if (((StationLineInfo) list.get(i)).hasPositiveDir()) {
            ARouter.getInstance().build("/bus_live/lineDetail").withString("station_id", item.getStationId()).withString("line_name", ((StationLineInfo) list.get(i)).getFormatLineName()).withString("line_id", ((StationLineInfo) list.get(i)).getPositiveLineId()).navigation();
        } else {
            ARouter.getInstance().build("/bus_live/lineDetail").withString("station_id", item.getStationId()).withString("line_name", ((StationLineInfo) list.get(i)).getFormatLineName()).withString("line_id", ((StationLineInfo) list.get(i)).getNegativeLineId()).navigation();
        }
    }

    /**
     * Same routing as onLineLabelClick, but the caller passes the full line list, so i covers
     * every line.
     */
    public static final void onStationLineLabelClick(List list, NearStationData item, TextView textView, Object obj, int i) {
        Intrinsics.checkNotNullParameter(item, "$item");
        if (((StationLineInfo) list.get(i)).hasPositiveDir()) {
            ARouter.getInstance().build("/bus_live/lineDetail").withString("station_id", item.getStationId()).withString("line_name", ((StationLineInfo) list.get(i)).getFormatLineName()).withString("line_id", ((StationLineInfo) list.get(i)).getPositiveLineId()).navigation();
        } else {
            ARouter.getInstance().build("/bus_live/lineDetail").withString("station_id", item.getStationId()).withString("line_name", ((StationLineInfo) list.get(i)).getFormatLineName()).withString("line_id", ((StationLineInfo) list.get(i)).getNegativeLineId()).navigation();
        }
    }
}
