/*
 * Wraps one transit route plan from the AMap route search so it can be passed between Android
 * components as a Parcelable. setOriginalData takes a BusPath and copies its cost, night bus flag,
 * duration and distances into plain fields. The step list, total stop count and fastest flag are
 * set separately by the caller. Each step is a RenteVoStepInfo that in the same way wraps a
 * BusStep and copies its entrance, exit and walk. In both classes, writeToParcel and the Parcel
 * constructor must handle fields in exactly the same order.
 */
package com.fenvolin.busride.busline.trafficplan.model;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.Doorway;
import com.amap.api.services.route.RouteBusWalkItem;

import java.util.List;

public class RenteVoInfo implements Parcelable {
    private static final long serialVersionUID = 176775274335882497L;
    private long duration; //运行时间
    private float cost;//花费金额，单位：元
    private float busDistance; //公交距离
    private float walkDistance;//步行距离
    private boolean isNightBus;//是否有夜班车


    /**
     * Filled only by setSteps; setOriginalData does not build it from the BusPath's steps.
     */
    private List<RenteVoStepInfo> steps;

    /**
     * The source BusPath, kept so callers can reach details not copied into the other fields, and
     * parcelled along with them.
     */
    private BusPath originalData;
    private int totalBusStopCount;//总公交站数
    /**
     * Set only through setFastest; nothing in this class compares durations.
     */
    private boolean isFastest;

    public RenteVoInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes: duration, cost, bus distance, walk distance,
     * night flag, steps, path, stop count, fastest flag. Each boolean comes back from one byte,
     * with nonzero meaning true.
     */
    protected RenteVoInfo(Parcel in) {
        duration = in.readLong();
        cost = in.readFloat();
        busDistance = in.readFloat();
        walkDistance = in.readFloat();
        isNightBus = in.readByte() != 0;
        steps = in.createTypedArrayList(RenteVoStepInfo.CREATOR);
        originalData = in.readParcelable(BusPath.class.getClassLoader());
        totalBusStopCount = in.readInt();
        isFastest = in.readByte() != 0;
    }

    /**
     * Used by Android to rebuild instances from a Parcel; newArray returns an array of nulls for
     * the framework to fill.
     */
    public static final Creator<RenteVoInfo> CREATOR = new Creator<RenteVoInfo>() {
        @Override
        public RenteVoInfo createFromParcel(Parcel in) {
            return new RenteVoInfo(in);
        }

        @Override
        public RenteVoInfo[] newArray(int size) {
            return new RenteVoInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public float getBusDistance() {
        return busDistance;
    }

    public float getCost() {
        return cost;
    }

    public long getDuration() {
        return duration;
    }

    public BusPath getOriginalData() {
        return originalData;
    }

    public List<RenteVoStepInfo> getSteps() {
        return steps;
    }

    public int getTotalBusStopCount() {
        return totalBusStopCount;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    public boolean isFastest() {
        return isFastest;
    }

    public boolean isNightBus() {
        return isNightBus;
    }

    public void setBusDistance(float busDistance) {
        this.busDistance = busDistance;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFastest(boolean fastest) {
        isFastest = fastest;
    }

    public void setNightBus(boolean nightBus) {
        isNightBus = nightBus;
    }

    /**
     * Stores the path and overwrites cost, night flag, duration and both distances with its
     * values, so calling a setter for those fields beforehand has no lasting effect. A null path
     * throws NullPointerException at getCost after the field is already assigned.
     */
    public void setOriginalData(@NonNull BusPath paths) {
        this.originalData = paths;

        this.setCost(originalData.getCost());
        this.setNightBus(originalData.isNightBus());
        this.setDuration(originalData.getDuration());
        this.setBusDistance(originalData.getBusDistance());
        this.setWalkDistance(originalData.getWalkDistance());
    }

    public void setSteps(List<RenteVoStepInfo> steps) {
        this.steps = steps;
    }

    public void setTotalBusStopCount(int totalBusStopCount) {
        this.totalBusStopCount = totalBusStopCount;
    }

    public void setWalkDistance(float walkDistance) {
        this.walkDistance = walkDistance;
    }

    /**
     * The order here must match the Parcel constructor. A new field has to go in at the same
     * position in both, or every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(duration);
        dest.writeFloat(cost);
        dest.writeFloat(busDistance);
        dest.writeFloat(walkDistance);
        dest.writeByte((byte) (isNightBus ? 1 : 0));
        dest.writeTypedList(steps);
        dest.writeParcelable(originalData, flags);
        dest.writeInt(totalBusStopCount);
        dest.writeByte((byte) (isFastest ? 1 : 0));
    }

    /**
     * One leg of a plan. stepType takes one of the constants below. The caller sets the name, stop
     * names and first and last flags, while entrance, exit and walk come from the wrapped BusStep.
     */
    public static class RenteVoStepInfo implements Parcelable {
        /**
         * Values for stepType; the field is a plain int, so nothing rejects a number outside 1 to
         * 5.
         */
        public static final int BUS = 1;
        public static final int SUBWAY = 2;
        public static final int RAILWAY = 3;
        public static final int TAXI = 4;
        public static final int WALK = 5;

        private BusStep originalData;
        private int stepType;
        private String stepName; //步骤名称
        private Doorway entrance;
        private Doorway exit;
        private String depName;
        private String arrName;
        private boolean isFirst;
        private boolean isLast;
        private RouteBusWalkItem walk;

        public RenteVoStepInfo() {
        }

        /**
         * Mirrors writeToParcel field by field; each readParcelable call is given the library
         * class's own loader so it can create that type.
         */
        protected RenteVoStepInfo(Parcel in) {
            originalData = in.readParcelable(BusStep.class.getClassLoader());
            stepType = in.readInt();
            stepName = in.readString();
            entrance = in.readParcelable(Doorway.class.getClassLoader());
            exit = in.readParcelable(Doorway.class.getClassLoader());
            depName = in.readString();
            arrName = in.readString();
            isFirst = in.readByte() != 0;
            isLast = in.readByte() != 0;
            walk = in.readParcelable(RouteBusWalkItem.class.getClassLoader());
        }

        public static final Creator<RenteVoStepInfo> CREATOR = new Creator<RenteVoStepInfo>() {
            @Override
            public RenteVoStepInfo createFromParcel(Parcel in) {
                return new RenteVoStepInfo(in);
            }

            @Override
            public RenteVoStepInfo[] newArray(int size) {
                return new RenteVoStepInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getArrName() {
            return arrName;
        }

        public String getDepName() {
            return depName;
        }

        public Doorway getEntrance() {
            return entrance;
        }

        public Doorway getExit() {
            return exit;
        }

        public BusStep getOriginalData() {
            return originalData;
        }

        public String getStepName() {
            return stepName;
        }

        public int getStepType() {
            return stepType;
        }

        public RouteBusWalkItem getWalk() {
            return walk;
        }

        public boolean isFirst() {
            return isFirst;
        }

        public boolean isLast() {
            return isLast;
        }

        public void setArrName(String arrName) {
            this.arrName = arrName;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        public void setEntrance(Doorway entrance) {
            this.entrance = entrance;
        }

        public void setExit(Doorway exit) {
            this.exit = exit;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        public void setLast(boolean last) {
            isLast = last;
        }

        /**
         * Copies entrance, exit and walk from the step, replacing any values set earlier, and
         * leaves the other fields as they were. A null step throws NullPointerException at
         * getEntrance.
         */
        public void setOriginalData(@NonNull BusStep originalData) {
            this.originalData = originalData;

            this.setEntrance(originalData.getEntrance());
            this.setExit(originalData.getExit());
            this.setWalk(originalData.getWalk());
        }

        public void setStepName(String stepName) {
            this.stepName = stepName;
        }

        public void setStepType(int type) {
            this.stepType = type;
        }

        public void setWalk(RouteBusWalkItem walk) {
            this.walk = walk;
        }

        /**
         * Written in the order the Parcel constructor reads; the two booleans go out as single
         * bytes, 1 for true.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(originalData, flags);
            dest.writeInt(stepType);
            dest.writeString(stepName);
            dest.writeParcelable(entrance, flags);
            dest.writeParcelable(exit, flags);
            dest.writeString(depName);
            dest.writeString(arrName);
            dest.writeByte((byte) (isFirst ? 1 : 0));
            dest.writeByte((byte) (isLast ? 1 : 0));
            dest.writeParcelable(walk, flags);
        }
    }
}
