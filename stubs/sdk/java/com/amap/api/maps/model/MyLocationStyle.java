// A stand-in for the AMap 3D map SDK (com.amap.api.maps), not the real SDK: the map is not drawn; overlays are kept in memory.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_FOLLOW = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;
    public static final int LOCATION_TYPE_FOLLOW_NO_CENTER = 6;
    public static final int LOCATION_TYPE_MAP_ROTATE_NO_CENTER = 7;

    private int type = LOCATION_TYPE_LOCATION_ROTATE, strokeColor, radiusFillColor;
    private float strokeWidth;
    private long interval = 1000;
    private boolean show = true;
    private BitmapDescriptor icon;

    public MyLocationStyle myLocationType(int t) { type = t; return this; }
    public MyLocationStyle strokeColor(int c) { strokeColor = c; return this; }
    public MyLocationStyle radiusFillColor(int c) { radiusFillColor = c; return this; }
    public MyLocationStyle strokeWidth(float w) { strokeWidth = w; return this; }
    public MyLocationStyle interval(long i) { interval = i; return this; }
    public MyLocationStyle showMyLocation(boolean s) { show = s; return this; }
    public MyLocationStyle myLocationIcon(BitmapDescriptor d) { icon = d; return this; }
    public MyLocationStyle anchor(float u, float v) { return this; }

    public int getMyLocationType() { return type; }
    public int getStrokeColor() { return strokeColor; }
    public int getRadiusFillColor() { return radiusFillColor; }
    public float getStrokeWidth() { return strokeWidth; }
    public long getInterval() { return interval; }
    public boolean isMyLocationShowing() { return show; }
    public BitmapDescriptor getMyLocationIcon() { return icon; }
}
