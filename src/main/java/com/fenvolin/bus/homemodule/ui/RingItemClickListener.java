package com.fenvolin.bus.homemodule.ui;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.zt.publicmodule.core.model.RingEneity;
import com.zt.publicmodule.core.util.AdCache;

/** Keeps the tapped ring as "title,uri", shows it and plays it once as a preview. */
class RingItemClickListener implements AdapterView.OnItemClickListener {
    private final RemindSettingsActivity activity;

    RingItemClickListener(RemindSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RingEneity ring = activity.soundAdapter.getItem(position);
        AdCache.setArrivalRing(ring.getTitle() + "," + ring.getUri());
        activity.refreshLabels();
        activity.stopPlayback();
        try {
            activity.mediaPlayer.reset();
            activity.mediaPlayer.setDataSource(activity, Uri.parse(ring.getUri()));
            activity.mediaPlayer.prepare();
            activity.mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
