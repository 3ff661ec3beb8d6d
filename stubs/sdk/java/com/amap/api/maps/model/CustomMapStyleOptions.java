// A stand-in for the AMap 3D map SDK (com.amap.api.maps), not the real SDK: the map is not drawn; overlays are kept in memory.
package com.amap.api.maps.model;

public final class CustomMapStyleOptions {
    private boolean enable;
    private byte[] styleData, styleExtraData;

    public CustomMapStyleOptions setEnable(boolean e) { enable = e; return this; }
    public CustomMapStyleOptions setStyleData(byte[] d) { styleData = d; return this; }
    public CustomMapStyleOptions setStyleExtraData(byte[] d) { styleExtraData = d; return this; }
    public boolean isEnable() { return enable; }
    public byte[] getStyleData() { return styleData; }
    public byte[] getStyleExtraData() { return styleExtraData; }
}
