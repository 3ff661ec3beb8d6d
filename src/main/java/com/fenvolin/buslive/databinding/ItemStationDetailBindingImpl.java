package com.fenvolin.buslive.databinding;

import android.view.View;

import com.fenvolin.buslive.R;
import com.fenvolin.common.databinding.ViewBindingAdapter;

import com.fenvolin.buslive.BR;

public class ItemStationDetailBindingImpl extends ItemStationDetailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_bus, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivPositiveFirstSignal.setTag(null);
        this.lineName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPositiveDesc.setTag(null);
        this.tvPositiveFirstBusDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.line == variableId) {
            setLine((com.fenvolin.buslive.model.StationLineInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLine(com.fenvolin.buslive.model.StationLineInfo Line) {
        this.mLine = Line;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.line);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer lineGetPositiveStopsFromCurrentStation = null;
        int lineGetBusStatus = 0;
        java.lang.String lineGetPositiveStopsFromCurrentStationText = null;
        java.lang.String lineGetPositiveEndStationName = null;
        java.lang.String lineGetPositiveLineId = null;
        android.graphics.drawable.Drawable ivPositiveFirstSignalAndroidDrawableIconSignalBusIvPositiveFirstSignalAndroidDrawableIconNearbyStationArrive = null;
        com.fenvolin.buslive.model.StationLineInfo line = mLine;
        java.lang.String lineGetLineName = null;
        int lineGetPositiveStopsFromCurrentStationUnboxed = 0;
        boolean lineHasPositiveLineId = false;
        boolean ivPositiveFirstSignalLineGetPositiveStopsFromCurrentStationIsZero = false;
        java.lang.String tvPositiveDescLineGetPositiveEndStationName = null;
        boolean lineHasPositiveLineIdLineGetPositiveStopsFromCurrentStationGETZero = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (line != null) {
                    // read Line.getPositiveStopsFromCurrentStation()
                    lineGetPositiveStopsFromCurrentStation = line.getPositiveStopsFromCurrentStation();
                    // read Line.getBusStatus()
                    lineGetBusStatus = line.getBusStatus();
                    // read Line.getPositiveStopsFromCurrentStationText()
                    lineGetPositiveStopsFromCurrentStationText = line.getPositiveStopsFromCurrentStationText();
                    // read Line.getPositiveEndStationName()
                    lineGetPositiveEndStationName = line.getPositiveEndStationName();
                    // read Line.getPositiveLineId()
                    lineGetPositiveLineId = line.getPositiveLineId();
                    // read Line.getLineName()
                    lineGetLineName = line.getLineName();
                }


                // read ViewDataBinding.safeUnbox(Line.getPositiveStopsFromCurrentStation())
                lineGetPositiveStopsFromCurrentStationUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(lineGetPositiveStopsFromCurrentStation);
                // read ("" + Line.getPositiveEndStationName())
                tvPositiveDescLineGetPositiveEndStationName = ("" + lineGetPositiveEndStationName);
                // read (Line.getPositiveLineId() != null)
                lineHasPositiveLineId = lineGetPositiveLineId != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(lineHasPositiveLineId) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (ViewDataBinding.safeUnbox(Line.getPositiveStopsFromCurrentStation()) == 0)
                ivPositiveFirstSignalLineGetPositiveStopsFromCurrentStationIsZero = lineGetPositiveStopsFromCurrentStationUnboxed == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(ivPositiveFirstSignalLineGetPositiveStopsFromCurrentStationIsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // a bus at the station shows the arrival icon, otherwise the signal icon
                ivPositiveFirstSignalAndroidDrawableIconSignalBusIvPositiveFirstSignalAndroidDrawableIconNearbyStationArrive = (ivPositiveFirstSignalLineGetPositiveStopsFromCurrentStationIsZero) ? (d.a.b(ivPositiveFirstSignal.getContext(), R.drawable.icon_nearby_station_arrive)) : (d.a.b(ivPositiveFirstSignal.getContext(), R.drawable.icon_signal_bus));
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // the stop count only matters when the line has a positive direction
                lineHasPositiveLineIdLineGetPositiveStopsFromCurrentStationGETZero = ((lineHasPositiveLineId) ? ((dirtyFlags & 0x8L) != 0 && lineGetPositiveStopsFromCurrentStationUnboxed >= 0) : false);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.isVisible(this.ivPositiveFirstSignal, lineHasPositiveLineIdLineGetPositiveStopsFromCurrentStationGETZero);
            g1.a.a(this.ivPositiveFirstSignal, ivPositiveFirstSignalAndroidDrawableIconSignalBusIvPositiveFirstSignalAndroidDrawableIconNearbyStationArrive);
            g1.c.c(this.lineName, lineGetLineName);
            g1.c.c(this.tvPositiveDesc, tvPositiveDescLineGetPositiveEndStationName);
            g1.c.c(this.tvPositiveFirstBusDesc, lineGetPositiveStopsFromCurrentStationText);
            ViewBindingAdapter.setSrc(this.tvPositiveFirstBusDesc, null, lineGetBusStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
