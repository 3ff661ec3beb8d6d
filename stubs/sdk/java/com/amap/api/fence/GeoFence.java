// A stand-in for the AMap location SDK's GeoFence (a fence as the SDK hands it over), not the real SDK.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

import java.util.List;

public class GeoFence {
    /** 0 round, 1 polygon, 2 round around a POI, 3 district (polygons). */
    private int type;
    private float radius;
    private DPoint center;
    private List<List<DPoint>> pointList;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public DPoint getCenter() { return center; }
    public void setCenter(DPoint center) { this.center = center; }
    public List<List<DPoint>> getPointList() { return pointList; }
    public void setPointList(List<List<DPoint>> pointList) { this.pointList = pointList; }
}
