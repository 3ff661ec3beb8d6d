/*
 * Draws one bus line on an AMap map as a textured polyline, a marker per station and a marker per
 * live vehicle, and keeps the added markers so they can be removed later. drawRoute builds the
 * polyline from the line's direction coordinates, adds station markers in index order so
 * stationMarkers matches stations entry for entry, then calls addCarMarkers. Vehicle markers
 * consult realTimeInfo, keyed by bus id, to pick a plain icon or an inflated bubble with arrival
 * text, so setLiveBuses and updateRealTime must run before addCarMarkers for new data to show.
 * focusIndex, compactMode and showAllLabels are read only while station markers are built, so
 * changing them leaves markers already on the map unchanged.
 */
package app.busmap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.fenvolin.buslive.R;
import com.fenvolin.buslive.model.BusLive;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.extension.LogExtensionKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/** 线路/站点/车辆覆盖物管理 */
public final class BusLineOverlay {

    public final String lineName;
    public final AMap map;
    public final BusLineItem busLine;

    public Polyline lineOverlay;
    public final List<BusStationItem> stations;
    public final ArrayList<Marker> stationMarkers = new ArrayList<>();
    public List<BusLive> liveBuses;
    public final ArrayList<Marker> carMarkers = new ArrayList<>();

    public BitmapDescriptor startIcon;
    public BitmapDescriptor endIcon;
    public BitmapDescriptor carIcon;

    /**
     * Maps a bus id to a pair whose first value is either a status text or a value shown with a
     * station suffix, and whose second value is a minute count that may be null; LinkedHashMap
     * keeps insertion order.
     */
    public final Map<String, Pair<String, Integer>> realTimeInfo = new LinkedHashMap<>();
    /**
     * Index into stations of the highlighted station, compared against each station index while
     * station markers are built.
     */
    public int focusIndex;

    // —— 渲染模式/标注控制 ——
    /** 为 true 时所有中间站都显示站点图标 */
    public boolean compactMode = true;
    /** 全量显示站点名称标注 */
    public boolean showAllLabels = true;

    public BusLineOverlay(AMap amap,
                          BusLineItem mBusLineItem,
                          List<BusLive> liveBuses,
                          int focusIdx,
                          String lineName) {
        this.map = amap;
        this.busLine = mBusLineItem;
        this.liveBuses = liveBuses;
        this.focusIndex = focusIdx;
        this.lineName = lineName;
        // Taken once from the line item; stationMarkers indices line up with this list because
        // drawRoute adds markers in index order.
        this.stations = mBusLineItem.getBusStations();
    }

    /** 渲染整条线路（路线 + 所有站点 + 实时车） */
    public final void drawRoute() {
        // Any exception while drawing is printed and swallowed, leaving on the map and in
        // stationMarkers whatever was added before the failure.
        try {
            List<LatLonPoint> mListpoints = busLine.getDirectionsCoordinates();
            PointConverter conv = PointConverter.INSTANCE;
            ArrayList<LatLng> latLngs = conv.convertPoints(mListpoints);

            lineOverlay = map.addPolyline(
                    new PolylineOptions()
                            .addAll(latLngs)
                            .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.img_road_huise2))
                            .width(getLineWidth())
            );

            // With no stations only the polyline is drawn; returning here also skips
            // addCarMarkers, so no vehicles appear.
            if (stations.isEmpty()) return;

            // 起点
            Marker startMarker = map.addMarker(buildStationMarkerOptions(0));
            // The start marker goes in first so it sits at position 0 of stationMarkers.
            stationMarkers.add(startMarker);

            // 中间点
            for (int i = 1; i < stations.size() - 1; i++) {
                // Middle stations fill positions 1 to size-2, matching their station indices.
                Marker snapMarker = map.addMarker(buildStationMarkerOptions(i));
                stationMarkers.add(snapMarker);
            }

            // 终点
            Marker endMarker = map.addMarker(buildStationMarkerOptions(stations.size() - 1));
            // Added last so its position is size-1, which refreshFocusIcons relies on to recognise
            // the end marker.
            stationMarkers.add(endMarker);

            // 车辆
            addCarMarkers();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void clearRoute() {
        // Vehicle markers are left on the map here; clearCarMarkers removes those separately.
        if (null != lineOverlay) lineOverlay.remove();
        try {
            for (Marker stationMarker : stationMarkers) stationMarker.remove();
            stationMarkers.clear();
            // Releases the start, end and car bitmaps after the station markers using them are
            // gone.
            recycleIcons();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void clearCarMarkers() {
        for (Marker carMarker : carMarkers) carMarker.remove();
        carMarkers.clear();
    }

    public final void setLiveBuses(List<BusLive> liveBusList) {
        // Only stores the list; vehicle markers already drawn keep their old positions until
        // clearCarMarkers and addCarMarkers run again.
        this.liveBuses = liveBusList;
    }

    public final void updateRealTime(Map<String, Pair<String, Integer>> realTime) {
        // Replaces the whole map rather than merging, so a bus id missing from the new map falls
        // back to the plain icon on the next addCarMarkers.
        realTimeInfo.clear();
        realTimeInfo.putAll(realTime);
    }

    public final void setFocusIndex(int index) {
        this.focusIndex = index;
    }
    public final int getFocusIndex() {
        return focusIndex;
    }

    /** 设置渲染模式与标注策略。 */
    public final void setCompactMode(boolean compact) {
        this.compactMode = compact;
    }
    public final void setShowAllLabels(boolean showAll) {
        this.showAllLabels = showAll;
    }

    public final void addCarMarkers() {
        if (null != liveBuses) {
            int len = liveBuses.size();
            for (int i = 0; i < len; i++) {
                Marker carMarker;
                BusLive busLive = liveBuses.get(i);
                // A vehicle without an entry, including every vehicle when the map is empty, gets
                // the plain icon, whose anchor depends on whether its arrived flag equals 1.
                if (realTimeInfo.isEmpty() || !realTimeInfo.containsKey(busLive.getBusId())) {
                    carMarker = map.addMarker(buildCarMarkerOptions(i, 1 == liveBuses.get(i).getArrived()));
                } else {
                    LogExtensionKt.d("取数据[latitude: " + liveBuses.get(i).getLatitude()
                            + ", longitude: " + liveBuses.get(i).getLongitude(), "AAA");
                    carMarker = map.addMarker(buildLiveMarkerOptions(i, realTimeInfo.get(busLive.getBusId())));
                }
                carMarkers.add(carMarker);
            }
        }
    }

    /** 实时车辆：图标标注 */
    public final MarkerOptions buildCarMarkerOptions(int index, boolean isArrived) {
        // index must be valid for liveBuses, since the position is read from that entry.
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(liveBuses.get(index).getLatitude(), liveBuses.get(index).getLongitude()))
                .title("")
                .snippet(getSnippet(index))
                .infoWindowEnable(false);

        // An arrived vehicle is anchored at 80% of the icon height, not its centre; the zIndex and
        // icon are the same in both branches.
        if (isArrived) {
            options.anchor(0.5f, 0.8f);
            options.zIndex(10f);
            options.icon(loadCarIcon());
        } else {
            options.anchor(0.5f, 0.5f);
            options.zIndex(10f);
            options.icon(loadCarIcon());
        }
        return options;
    }

    /** 带实时到站信息的车辆气泡标注 */
    @SuppressLint("SetTextI18n")
    public final MarkerOptions buildLiveMarkerOptions(int index, Pair<String, Integer> triple) {
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(liveBuses.get(index).getLatitude(), liveBuses.get(index).getLongitude()))
                .title("")
                .snippet(getSnippet(index))
                .infoWindowEnable(false);

        // The bubble is inflated with the top activity as context, which is null when BaseApp has
        // no instance.
        BaseApp baseApp = BaseApp.Companion.getBaseApp();
        Activity topActivity = baseApp == null ? null : baseApp.getTopActivity();
        View marker = View.inflate(topActivity, R.layout.live_nearest_car_marker_hint, null);
        TextView tvLineName = (TextView) marker.findViewById(R.id.tv_line_name);
        tvLineName.setText(lineName == null ? "" : lineName);
        TextView tvTime = (TextView) marker.findViewById(R.id.tv_real_time_info);
        // Status texts are shown unchanged; otherwise the minutes choose the format, e.g. ("3", 5)
        // gives "5分钟·3站", ("3", 45) gives "大于30分钟·3站", and ("3", null) or ("3", 0) gives "3站".
        if ("已到站".equals(triple.getFirst()) || "即将到站".equals(triple.getFirst())) {
            tvTime.setText(triple.getFirst());
        } else if (triple.getSecond() == null || triple.getSecond() == 0) {
            tvTime.setText(triple.getFirst() + "站");
        } else if (triple.getSecond() > 30) {
            tvTime.setText("大于30分钟·" + triple.getFirst() + "站");
            options.anchor(0.5f, 0.9f);
            options.icon(BitmapDescriptorFactory.fromView(marker));
            return options;
        } else {
            tvTime.setText(triple.getSecond() + "分钟·" + triple.getFirst() + "站");
            options.anchor(0.5f, 0.9f);
            options.icon(BitmapDescriptorFactory.fromView(marker));
            return options;
        }
        // Shared ending for the status and zero-minute cases; all four branches set the same
        // anchor and view icon.
        options.anchor(0.5f, 0.9f);
        options.icon(BitmapDescriptorFactory.fromView(marker));
        return options;
    }

    public final String getSnippet(int index) {
        return "";
    }

    /** 站点标注（起点/终点使用图标；中间站使用气泡布局） */
    public final MarkerOptions buildStationMarkerOptions(int index) {
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(
                        stations.get(index).getLatLonPoint().getLatitude(),
                        stations.get(index).getLatLonPoint().getLongitude()
                ))
                .title(getStationName(index))
                .snippet(getSnippet(index))
                .infoWindowEnable(false);

        // Start and end use resource icons; only middle stations get the inflated bubble with name
        // and state icon.
        if (index == 0) {
            options.icon(loadStartIcon());
        } else if (index == stations.size() - 1) {
            options.icon(loadEndIcon());
        } else {
            BaseApp baseApp = BaseApp.Companion.getBaseApp();
            Activity topActivity = baseApp == null ? null : baseApp.getTopActivity();
            View marker = View.inflate(topActivity, R.layout.live_bus_marker_hint, null);
            ((TextView) marker.findViewById(R.id.tv_station_name)).setText(getStationName(index));

            // 标签显示策略
            if (showAllLabels || focusIndex == index) {
                ((TextView) marker.findViewById(R.id.tv_station_name)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) marker.findViewById(R.id.tv_station_name)).setVisibility(View.INVISIBLE);
            }

            // visual 外观切换
            if (compactMode) {
                // In compact mode every middle station keeps its icon, with the focused one using
                // the focus drawable.
                if (focusIndex == index) {
                    ((ImageView) marker.findViewById(R.id.iv_station))
                            .setImageResource(R.drawable.icon_station_focus);
                } else {
                    ((ImageView) marker.findViewById(R.id.iv_station))
                            .setImageResource(R.drawable.icon_nearby_station);
                }
            } else {
                // Otherwise only the focused station shows an icon; INVISIBLE rather than GONE
                // keeps the view's space, so the bubble's size and anchor point stay the same.
                if (focusIndex == index) {
                    ((ImageView) marker.findViewById(R.id.iv_station))
                            .setImageResource(R.drawable.icon_station_focus);
                    ((ImageView) marker.findViewById(R.id.iv_station)).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) marker.findViewById(R.id.iv_station)).setVisibility(View.INVISIBLE);
                }
            }

            // Places the point at 90% of the bubble's height, centred horizontally, on the station
            // coordinate.
            options.anchor(0.5f, 0.9f);
            options.icon(BitmapDescriptorFactory.fromView(marker));
        }
        return options;
    }

    /**
     * The focusIndex parameter shadows the field, which this method does not update. Both indices
     * must be valid in stationMarkers. The rebuilt icons always set the name and image and do not
     * apply the showAllLabels or compactMode visibility rules.
     */
    public final void refreshFocusIcons(int preFocusIndex, int focusIndex) {
        if (!stationMarkers.isEmpty()) {
            Marker previousFocusMarker = stationMarkers.get(preFocusIndex);
            Marker focusMarker = stationMarkers.get(focusIndex);

            // 前一个 -> 普通
            BaseApp baseApp = BaseApp.Companion.getBaseApp();
            View markerPre = View.inflate(baseApp == null ? null : baseApp.getTopActivity(), R.layout.live_bus_marker_hint, null);
            ((TextView) markerPre.findViewById(R.id.tv_station_name)).setText(getStationName(preFocusIndex));
            ((ImageView) markerPre.findViewById(R.id.iv_station)).setImageResource(R.drawable.icon_nearby_station);
            // Start and end markers keep their resource icons; size-1 matches the end station
            // while markers and stations stay aligned.
            if (preFocusIndex != 0 && preFocusIndex != stationMarkers.size() - 1) {
                previousFocusMarker.setIcon(BitmapDescriptorFactory.fromView(markerPre));
            }

            // 新 -> 聚焦
            BaseApp baseAppFocus = BaseApp.Companion.getBaseApp();
            View markerFocus = View.inflate(baseAppFocus == null ? null : baseAppFocus.getTopActivity(), R.layout.live_bus_marker_hint, null);
            ((TextView) markerFocus.findViewById(R.id.tv_station_name)).setText(getStationName(focusIndex));
            ((ImageView) markerFocus.findViewById(R.id.iv_station)).setImageResource(R.drawable.icon_station_focus);
            if (focusIndex != 0 && focusIndex != stationMarkers.size() - 1) {
                focusMarker.setIcon(BitmapDescriptorFactory.fromView(markerFocus));
            }
        }
    }

    public final String getStationName(int index) {
        return stations.get(index).getBusStationName();
    }

    public final BitmapDescriptor loadStartIcon() {
        // Each call makes a new descriptor and overwrites the field, so only the latest one is
        // released by recycleIcons.
        startIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start);
        return startIcon;
    }

    public final BitmapDescriptor loadEndIcon() {
        endIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);
        return endIcon;
    }

    public final BitmapDescriptor loadCarIcon() {
        carIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_car_real_time);
        return carIcon;
    }

    /**
     * Fields are set to null after recycling, so a second call does nothing.
     */
    public final void recycleIcons() {
        if (startIcon != null) {
            startIcon.recycle();
            startIcon = null;
        }
        if (endIcon != null) {
            endIcon.recycle();
            endIcon = null;
        }
        if (carIcon != null) {
            carIcon.recycle();
            carIcon = null;
        }
    }

    /**
     * Passed to PolylineOptions.width when the route polyline is created.
     */
    public final float getLineWidth() {
        return 120f;
    }
}
