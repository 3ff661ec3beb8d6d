package com.fenvolin.buslive.databinding;

import android.view.View;

import com.fenvolin.buslive.R;

import com.fenvolin.buslive.BR;

public class ItemNearbyStationLineBindingImpl extends ItemNearbyStationLineBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_collect, 5);
        sViewsWithIds.put(R.id.iv_collect, 6);
        sViewsWithIds.put(R.id.iv_arrival_status, 7);
        sViewsWithIds.put(R.id.labelsView, 8);
        sViewsWithIds.put(R.id.iv_more_lines, 9);
        sViewsWithIds.put(R.id.currentLineInfo, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNearbyStationLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemNearbyStationLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.donkingliang.labels.LabelsView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.arrivalStatus.setTag(null);
        this.lineDirection.setTag(null);
        this.lineName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNextArrivalStatus.setTag(null);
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
        java.lang.String arrivalStatusLineGetPositiveStopsFromCurrentStationText = null;
        java.lang.String lineNamePositiveEndStationName = null;
        java.lang.String lineNameNegativeEndStationName = null;
        boolean lineHasPositiveDirWithCollect = false;
        java.lang.String tvNextArrivalStatusLineGetNegativeStopsFromNextStationText = null;
        java.lang.String tvNextArrivalStatusLineGetPositiveStopsFromNextStationText = null;
        java.lang.String lineFormatLineName = null;
        java.lang.String arrivalStatusLineGetNegativeStopsFromCurrentStationText = null;
        com.fenvolin.buslive.model.StationLineInfo line = mLine;

        if ((dirtyFlags & 0x3L) != 0) {



                if (line != null) {
                    // read Line.getFormatLineName()
                    lineFormatLineName = line.getFormatLineName();
                    // read Line.hasPositiveDirWithCollect()
                    lineHasPositiveDirWithCollect = line.hasPositiveDirWithCollect();
                }
            // the direction decides which of the texts below are read
            if((dirtyFlags & 0x3L) != 0) {
                if(lineHasPositiveDirWithCollect) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }


        if ((dirtyFlags & 0x20L) != 0) {

                if (line != null) {
                    // read Line.getPositiveStopsFromCurrentStationText()
                    arrivalStatusLineGetPositiveStopsFromCurrentStationText = line.getPositiveStopsFromCurrentStationText();
                }
        }

        java.lang.String lineDirectionHasPositiveDirWithCollectLineGetNegativeEndStationNameLineNameNegativeEndStationName = null;
        java.lang.String lineDirectionHasPositiveDirWithCollectLineGetNegativeEndStationNameLineNameNegativeEndStationNameLineDirectionHasPositiveDirWithCollectLineGetPositiveEndStationNameLineNamePositiveEndStationName = null;

        if ((dirtyFlags & 0x4L) != 0) {



                    // read Line.getNegativeEndStationName()
                    lineNameNegativeEndStationName = (line != null) ? line.getNegativeEndStationName() : null;


                    // read ("" + Line.getNegativeEndStationName())
                    lineDirectionHasPositiveDirWithCollectLineGetNegativeEndStationNameLineNameNegativeEndStationName = ("" + lineNameNegativeEndStationName);
        }

        if ((dirtyFlags & 0x8L) != 0) {



                    // read Line.getPositiveEndStationName()
                    lineNamePositiveEndStationName = (line != null) ? line.getPositiveEndStationName() : null;


                    // read ("" + Line.getPositiveEndStationName())
                    lineDirectionHasPositiveDirWithCollectLineGetNegativeEndStationNameLineNameNegativeEndStationNameLineDirectionHasPositiveDirWithCollectLineGetPositiveEndStationNameLineNamePositiveEndStationName = ("" + lineNamePositiveEndStationName);
        }

        if ((dirtyFlags & 0x40L) != 0) {

                if (line != null) {
                    // read Line.getNegativeStopsFromNextStationText()
                    tvNextArrivalStatusLineGetNegativeStopsFromNextStationText = line.getNegativeStopsFromNextStationText();
                }
        }

        if ((dirtyFlags & 0x80L) != 0) {

                if (line != null) {
                    // read Line.getPositiveStopsFromNextStationText()
                    tvNextArrivalStatusLineGetPositiveStopsFromNextStationText = line.getPositiveStopsFromNextStationText();
                }
        }

        if ((dirtyFlags & 0x10L) != 0) {

                if (line != null) {
                    // read Line.getNegativeStopsFromCurrentStationText()
                    arrivalStatusLineGetNegativeStopsFromCurrentStationText = line.getNegativeStopsFromCurrentStationText();
                }
        }
        java.lang.String lineDirectionTV = null;
        java.lang.String arrivalStatusTV = null;
        java.lang.String tvNextArrivalStatusTV = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if(lineHasPositiveDirWithCollect) {
                    arrivalStatusTV = arrivalStatusLineGetPositiveStopsFromCurrentStationText;
                    lineDirectionTV = lineDirectionHasPositiveDirWithCollectLineGetNegativeEndStationNameLineNameNegativeEndStationNameLineDirectionHasPositiveDirWithCollectLineGetPositiveEndStationNameLineNamePositiveEndStationName;
                    tvNextArrivalStatusTV = tvNextArrivalStatusLineGetPositiveStopsFromNextStationText;
                }
                else {
                    arrivalStatusTV = arrivalStatusLineGetNegativeStopsFromCurrentStationText;
                    lineDirectionTV = lineDirectionHasPositiveDirWithCollectLineGetNegativeEndStationNameLineNameNegativeEndStationName;
                    tvNextArrivalStatusTV = tvNextArrivalStatusLineGetNegativeStopsFromNextStationText;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            g1.c.c(this.arrivalStatus, arrivalStatusTV);
            g1.c.c(this.lineDirection, lineDirectionTV);
            g1.c.c(this.lineName, lineFormatLineName);
            g1.c.c(this.tvNextArrivalStatus, tvNextArrivalStatusTV);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
