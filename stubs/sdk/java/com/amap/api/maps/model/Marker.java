// A stand-in for the AMap 3D map SDK (com.amap.api.maps), not the real SDK: the map is not drawn; overlays are kept in memory.
package com.amap.api.maps.model;

public final class Marker {
    private static int counter;
    private final String id = "Marker" + (counter++);
    private final java.util.List<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title, snippet;
    private float zIndex, anchorU, anchorV, rotate;
    private boolean visible, infoWindowShown, removed;
    private Object object;
    private android.graphics.Point pixels;

    public Marker(MarkerOptions o, java.util.List<Marker> owner) {
        this.owner = owner;
        position = o.getPosition();
        icon = o.getIcon();
        title = o.getTitle();
        snippet = o.getSnippet();
        zIndex = o.getZIndex();
        anchorU = o.getAnchorU();
        anchorV = o.getAnchorV();
        rotate = o.getRotateAngle();
        visible = o.isVisible();
    }

    public String getId() { return id; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng p) { position = p; pixels = null; }
    public void setPositionByPixels(int x, int y) { pixels = new android.graphics.Point(x, y); }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor d) { icon = d; }
    public String getTitle() { return title; }
    public void setTitle(String t) { title = t; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String s) { snippet = s; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float z) { zIndex = z; }
    public void setAnchor(float u, float v) { anchorU = u; anchorV = v; }
    public void setRotateAngle(float r) { rotate = r; }
    public float getRotateAngle() { return rotate; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; }
    public Object getObject() { return object; }
    public void setObject(Object o) { object = o; }
    public void showInfoWindow() { infoWindowShown = true; }
    public void hideInfoWindow() { infoWindowShown = false; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public void setToTop() { }
    public boolean isRemoved() { return removed; }

    public void remove() {
        removed = true;
        infoWindowShown = false;
        if (owner != null) owner.remove(this);
    }

    public void destroy() { remove(); }
}
