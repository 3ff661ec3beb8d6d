// A stand-in for the AMap 3D map SDK (com.amap.api.maps), not the real SDK: the map is not drawn; overlays are kept in memory.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A blank (texture) view holding an in-memory {@link AMap}. */
public class TextureMapView extends FrameLayout {
    private AMap map;

    public TextureMapView(Context context) { this(context, null); }

    public TextureMapView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public TextureMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onCreate(Bundle state) { }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { if (map != null) map.clear(); }

    public void onSaveInstanceState(Bundle out) { }

    public void onLowMemory() { }
}
