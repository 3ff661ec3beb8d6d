package com.fenvolin.bus.memodule.ui;

import android.net.Uri;

import com.zt.publicmodule.core.model.RingEneity;
import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.widget.wheelpicker.ISlideUpWheelPickerListener;

import java.util.List;

/**
 * The ring wheel: row 0 is the default sound, row i+1 the ring i of the list. Turning the wheel
 * plays the ring; the choice is kept as "title,uri" (empty for the default).
 */
class RemindRingPickerListener implements ISlideUpWheelPickerListener {
    private final SettingSoftActivity activity;
    private final List<RingEneity> rings;

    RemindRingPickerListener(SettingSoftActivity activity, List<RingEneity> rings) {
        this.activity = activity;
        this.rings = rings;
    }

    @Override
    public void onItemSelected(int position) {
        activity.stopPlaying();
        if (position == 0) {
            return;
        }
        try {
            activity.mediaPlayer.reset();
            activity.mediaPlayer.setDataSource(activity, Uri.parse(rings.get(position - 1).getUri()));
            activity.mediaPlayer.prepare();
            activity.mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinished(String label, int position) {
        activity.stopPlaying();
        if (position == 0) {
            AdCache.setArrivalRing("");
        } else {
            RingEneity ring = rings.get(position - 1);
            AdCache.setArrivalRing(ring.getTitle() + "," + ring.getUri());
        }
        activity.remindRingText.setText(label);
    }

    @Override
    public void onCancel() {
        activity.stopPlaying();
    }
}
