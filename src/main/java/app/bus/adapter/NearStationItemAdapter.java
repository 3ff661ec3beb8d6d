/*
 * Binds each nearby station into a row showing its name, its straight-line distance from the
 * location held by LocationManager, and its lines as clickable labels. convert computes the
 * distance with DistanceCalculator and narrows the name view so it fits beside the distance text.
 * Tapping a label calls openLineDetail with the label's index. That call routes to the line detail
 * screen with the station id, the line name, and the positive-direction line id when there is one,
 * otherwise the negative one.
 */
package app.bus.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.fenvolin.buslive.R;
import com.fenvolin.buslive.model.NearStationData;
import com.fenvolin.buslive.model.StationLineInfo;
import com.fenvolin.common.extension.CommonExtensionKt;
import com.fenvolin.common.manager.LocationManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import remind.DistanceCalculator;

public final class NearStationItemAdapter extends BaseQuickAdapter<NearStationData, BaseViewHolder> {
    public NearStationItemAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void convert(BaseViewHolder holder, final NearStationData item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView tvStationName = holder.getView(R.id.tv_station_name);
        TextView tvDistance = holder.getView(R.id.tv_distance);
        LabelsView labelView = holder.getView(R.id.labelsView);
        tvStationName.setText(item.getStationName());
        DistanceCalculator distanceCalculator = DistanceCalculator.INSTANCE;
        LocationManager.Companion companion = LocationManager.Companion;
        // Longitude comes before latitude for both points, the user's position first and the
        // station's second; the formatted result follows a fixed prefix text.
        tvDistance.setText("距您约" + distanceCalculator.formatDistance(distanceCalculator.calculateDistance(companion.getMLongitude(), companion.getMLatitude(), item.getLongitude(), item.getLatitude())));
        // The distance text is measured with the view's own Paint, so the reserved width follows
        // the font size and the formatted value.
        int textWidth = (int) tvDistance.getPaint().measureText(tvDistance.getText().toString());
        // Leave room for the distance text next to the station name
        int windowWidth = CommonExtensionKt.getWindowWidth(getContext()) - CommonExtensionKt.getPx(100) - textWidth;
        // Name width is the window width minus getPx(100) minus the distance text width. For
        // example, a 1080 px window, 300 px from getPx(100) and 200 px of text leave 580 px for
        // the name.
        ViewGroup.LayoutParams layoutParams = tvStationName.getLayoutParams();
        layoutParams.width = windowWidth;
        tvStationName.setLayoutParams(layoutParams);
        List<StationLineInfo> list = item.getStationLineInfoDataList();
        // The list is presized to the line count. A null line list leaves arrayList null, which
        // hides the labels below.
        ArrayList<String> arrayList = list != null ? new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10)) : null;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                StationLineInfo stationLineInfo = (StationLineInfo) it.next();
                arrayList.add(stationLineInfo.getFormatLineName());
            }
        }
        // With no line names the label strip is GONE, so the row collapses instead of leaving
        // blank space.
        if (arrayList != null && !arrayList.isEmpty()) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabels(arrayList);
        } else {
            labelView.setVisibility(View.GONE);
        }
        // Labels were built in list order, so the label index i equals the position in
        // getStationLineInfoDataList of the captured item.
        labelView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public final void onLabelClick(TextView textView, Object obj, int i) {
                NearStationItemAdapter.openLineDetail(item, textView, obj, i);
            }
        });
    }

    /**
     * Runs on a label tap. checkNotNull throws if the item's line list is null, and i must be a
     * valid index in it.
     */
    public static final void openLineDetail(NearStationData item, TextView textView, Object obj, int i) {
        Intrinsics.checkNotNullParameter(item, "$item");
        List<StationLineInfo> list = item.getStationLineInfoDataList();
        Intrinsics.checkNotNull(list);
        // hasPositiveDir on the tapped line picks the direction. The line id is the positive one
        // when true and the negative one otherwise; the station id and line name are sent the same
        // way in both branches.
        if (list.get(i).hasPositiveDir()) {
            Postcard postcard = ARouter.getInstance().build("/bus_live/lineDetail").withString("station_id", item.getStationId());
            List<StationLineInfo> list2 = item.getStationLineInfoDataList();
            Intrinsics.checkNotNull(list2);
            Postcard postcard2 = postcard.withString("line_name", list2.get(i).getFormatLineName());
            List<StationLineInfo> list3 = item.getStationLineInfoDataList();
            Intrinsics.checkNotNull(list3);
            postcard2.withString("line_id", list3.get(i).getPositiveLineId()).navigation();
            return;
        }
        Postcard postcard3 = ARouter.getInstance().build("/bus_live/lineDetail").withString("station_id", item.getStationId());
        List<StationLineInfo> list4 = item.getStationLineInfoDataList();
        Intrinsics.checkNotNull(list4);
        Postcard postcard4 = postcard3.withString("line_name", list4.get(i).getFormatLineName());
        List<StationLineInfo> list5 = item.getStationLineInfoDataList();
        Intrinsics.checkNotNull(list5);
        postcard4.withString("line_id", list5.get(i).getNegativeLineId()).navigation();
    }
}
