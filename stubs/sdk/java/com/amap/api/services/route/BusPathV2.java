// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.route;
// The "V2" result shape of the newer search API; nothing in this stand-in builds it.

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class BusPathV2 extends Path {
    private float cost;
    private boolean nightBus;
    private float walkDistance;
    private float busDistance;
    private List<BusStepV2> steps = new ArrayList<>();

    public BusPathV2() {
    }

    protected BusPathV2(Parcel in) {
        super(in);
        cost = in.readFloat();
        nightBus = in.readByte() != 0;
        walkDistance = in.readFloat();
        busDistance = in.readFloat();
        steps = in.createTypedArrayList(BusStepV2.CREATOR);
    }

    public float getCost() { return cost; }
    public void setCost(float cost) { this.cost = cost; }
    public boolean isNightBus() { return nightBus; }
    public void setNightBus(boolean nightBus) { this.nightBus = nightBus; }
    public float getWalkDistance() { return walkDistance; }
    public void setWalkDistance(float walkDistance) { this.walkDistance = walkDistance; }
    public float getBusDistance() { return busDistance; }
    public void setBusDistance(float busDistance) { this.busDistance = busDistance; }
    public List<BusStepV2> getSteps() { return steps; }
    public void setSteps(List<BusStepV2> steps) { this.steps = steps; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(cost);
        dest.writeByte((byte) (nightBus ? 1 : 0));
        dest.writeFloat(walkDistance);
        dest.writeFloat(busDistance);
        dest.writeTypedList(steps);
    }

    public static final Creator<BusPathV2> CREATOR = new Creator<BusPathV2>() {
        @Override
        public BusPathV2 createFromParcel(Parcel in) { return new BusPathV2(in); }

        @Override
        public BusPathV2[] newArray(int size) { return new BusPathV2[size]; }
    };
}
