/*
 * List adapter for POI search results, bound through data binding to the search_poi_item layout.
 * updateList stores a flag and replaces the list. convert then binds each item, binds that flag as
 * the isHistory variable, and binds the formatted straight-line distance from the location held by
 * LocationManager to the item's coordinates.
 */
package app.ralnoto.adapter;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.fenvolin.ralnoto.BR;
import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.databinding.SearchPoiItemBinding;
import com.fenvolin.common.manager.LocationManager;

import app.busline.DistanceFormatKt;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collection;

public final class PoiSearchAdapter extends BaseQuickAdapter<PoiItem, BaseDataBindingHolder<SearchPoiItemBinding>> {
    public boolean hasCurrentLocation;

    public PoiSearchAdapter() {
        super(R.layout.search_poi_item, null);
    }

    public final void updateList(boolean hasCurrentLocation, Collection<? extends PoiItem> poiItems) {
        // The flag is stored before setList, so rows bound after the list change read the new
        // value.
        this.hasCurrentLocation = hasCurrentLocation;
        super.setList(poiItems);
    }

    @Override
    public void convert(BaseDataBindingHolder<SearchPoiItemBinding> holder, PoiItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        SearchPoiItemBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setVariable(BR.item, item);
        }
        SearchPoiItemBinding dataBinding2 = holder.getDataBinding();
        if (dataBinding2 != null) {
            dataBinding2.setVariable(BR.isHistory, this.hasCurrentLocation);
        }
        // Each item must carry a LatLonPoint, because its getters are called without a null check.
        LatLng latLng = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
        // calculateLineDistance gives a straight-line distance in meters, not a route length, and
        // formatDistance turns it into display text.
        float distance = AMapUtils.calculateLineDistance(new LatLng(LocationManager.Companion.getMLatitude(), LocationManager.Companion.getMLongitude()), latLng);
        ViewDataBinding dataBinding3 = holder.getDataBinding();
        if (dataBinding3 != null) {
            dataBinding3.setVariable(BR.distance, DistanceFormatKt.formatDistance(distance));
        }
    }
}
