package com.fenvolin.buslive.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenvolin.buslive.BR;
import androidx.appcompat.content.res.AppCompatResources;

import com.fenvolin.buslive.R;
import com.fenvolin.buslive.model.CollectedLine;
import com.fenvolin.common.databinding.ViewBindingAdapter;

public class ItemCollectedLineBindingImpl extends ItemCollectedLineBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds
            ;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_collect, 7);
        sViewsWithIds.put(R.id.ll_line_name, 8);
        sViewsWithIds.put(R.id.iv_remind, 9);
    }
    // views
    private final LinearLayout mboundView0;

    public ItemCollectedLineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCollectedLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[6]
            );
        this.arrivalStatus.setTag(null);
        this.ivBusState.setTag(null);
        this.lineDirection.setTag(null);
        this.lineName.setTag(null);
        this.lineTakeStationName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextArrivalStatus.setTag(null);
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
            setLine((CollectedLine) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLine(CollectedLine Line) {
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
        boolean lineStopsFromCurrentStationGt0 = false;
        Drawable ivBusStateAndroidDrawableLineStopsFromCurrentStationEq0ViewGroupGetContextDrawableIconNearbyStationArriveSignal = null;
        int lineBusStatus = 0;
        java.lang.String lineCollectionStation = null;
        int lineStopsFromCurrentStation0 = 0;
        java.lang.Integer lineStopsFromCurrentStation = null;
        java.lang.String lineEndBusStation = null;
        java.lang.String lineLineName = null;
        java.lang.String lineStopsFromCurrentStationText = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollectedLine line = mLine;

        if ((dirtyFlags & 0x3L) != 0) {



                if (line != null) {
                    // read line.collectionStation
                    lineCollectionStation = line.getCollectionStation();
                    // read line.busStatus
                    lineBusStatus = line.getBusStatus();
                    // read line.stopsFromCurrentStation
                    lineStopsFromCurrentStation = line.getStopsFromCurrentStation();
                    // read line.endBusStation
                    lineEndBusStation = line.getEndBusStation();
                    // read line.lineName
                    lineLineName = line.getLineName();
                    // read line.stopsFromCurrentStationText
                    lineStopsFromCurrentStationText = line.getStopsFromCurrentStationText();
                }


                // read String.valueOf(line.collectionStation)
                lineCollectionStation = "" + lineCollectionStation;


                // read unboxed line.stopsFromCurrentStation
                lineStopsFromCurrentStation0 = androidx.databinding.ViewDataBinding.safeUnbox(lineStopsFromCurrentStation);
                // read line.stopsFromCurrentStation == 0 ? @drawable/icon_nearby_station_arrive : @drawable/signal
                ivBusStateAndroidDrawableLineStopsFromCurrentStationEq0ViewGroupGetContextDrawableIconNearbyStationArriveSignal = (lineStopsFromCurrentStation0 == 0) ? (AppCompatResources.getDrawable(ivBusState.getContext(), R.drawable.icon_nearby_station_arrive)) : (AppCompatResources.getDrawable(ivBusState.getContext(), R.drawable.signal));
                // read String.valueOf(line.endBusStation)
                lineEndBusStation = "" + lineEndBusStation;


                // read line.stopsFromCurrentStation >= 0
                lineStopsFromCurrentStationGt0 = (lineStopsFromCurrentStation0) >= (0);
        if((dirtyFlags & 0x3L) != 0) {
            if(lineStopsFromCurrentStation0 == 0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.arrivalStatus, lineStopsFromCurrentStationText);
            ViewBindingAdapter.setSrc(this.arrivalStatus, (Drawable) null, lineBusStatus);
            ViewBindingAdapter.isVisible(this.ivBusState, lineStopsFromCurrentStationGt0);
            ImageViewBindingAdapter.setImageDrawable(this.ivBusState, ivBusStateAndroidDrawableLineStopsFromCurrentStationEq0ViewGroupGetContextDrawableIconNearbyStationArriveSignal);
            TextViewBindingAdapter.setText(this.lineDirection, lineEndBusStation);
            TextViewBindingAdapter.setText(this.lineName, lineLineName);
            TextViewBindingAdapter.setText(this.lineTakeStationName, lineCollectionStation);
            TextViewBindingAdapter.setText(this.nextArrivalStatus, lineStopsFromCurrentStationText);
            ViewBindingAdapter.setSrc(this.nextArrivalStatus, (Drawable) null, lineBusStatus);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): line
        flag 1 (0x2L): null
        flag 2 (0x4L): line.stopsFromCurrentStation == 0 ? ... : ... == false
        flag 3 (0x8L): line.stopsFromCurrentStation == 0 ? ... : ... == true
    flag mapping end*/
}
