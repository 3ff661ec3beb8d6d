/*
 * Resolves an inflated view to the data binding class for its layout in two steps: the R.layout id
 * is turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then the view's root tag
 * must match the tag string expected for that layout before the matching BindingImpl is built.
 * getLayoutId runs the reverse path from tag to R.layout id, and convertBrIdToString turns a
 * binding variable number into its name. All lookups sit in static tables that are filled once
 * when the class loads and only read afterwards. Layouts this mapper does not know come back as
 * null or 0, and collectDependencies supplies the mappers of the androidx base adapters and the
 * com.chad library for those.
 */
package com.fenvolin.buslive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.databinding.ActivityLineCollectionBindingImpl;
import com.fenvolin.buslive.databinding.ActivityLineDetailBindingImpl;
import com.fenvolin.buslive.databinding.ActivityNearByStationBindingImpl;
import com.fenvolin.buslive.databinding.ActivityNearbyBindingImpl;
import com.fenvolin.buslive.databinding.ActivityNewLineDetailBindingImpl;
import com.fenvolin.buslive.databinding.ActivitySearchCarNoBindingImpl;
import com.fenvolin.buslive.databinding.ActivityStationDetailBindingImpl;
import com.fenvolin.buslive.databinding.CommonEmptyDataViewBindingImpl;
import com.fenvolin.buslive.databinding.FragmentLineCollectionBindingImpl;
import com.fenvolin.buslive.databinding.FragmentNearByStationBindingImpl;
import com.fenvolin.buslive.databinding.FragmentSearchBindingImpl;
import com.fenvolin.buslive.databinding.FragmentSearchHistoryBindingImpl;
import com.fenvolin.buslive.databinding.HomeEmptyViewBindingImpl;
import com.fenvolin.buslive.databinding.ItemCollectedLineBindingImpl;
import com.fenvolin.buslive.databinding.ItemNearbyStationBindingImpl;
import com.fenvolin.buslive.databinding.ItemNearbyStationLineBindingImpl;
import com.fenvolin.buslive.databinding.ItemStationDetailBindingImpl;
import com.fenvolin.buslive.databinding.ItemStationDetailDownBindingImpl;
import com.fenvolin.buslive.databinding.ItemStationDetailUpBindingImpl;
import com.fenvolin.buslive.databinding.LayoutTvLineNameBindingImpl;
import com.fenvolin.buslive.databinding.SearchCarnoResultListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 21 with no gaps or repeats. 0 is never used, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as an unknown layout.
   * A new layout needs its own next number here, a put in the static block, a case in the switch
   * and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYLINECOLLECTION = 1;

  private static final int LAYOUT_ACTIVITYLINEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYNEARBYSTATION = 3;

  private static final int LAYOUT_ACTIVITYNEARBY = 4;

  private static final int LAYOUT_ACTIVITYNEWLINEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYSEARCHCARNO = 6;

  private static final int LAYOUT_ACTIVITYSTATIONDETAIL = 7;

  private static final int LAYOUT_COMMONEMPTYDATAVIEW = 8;

  private static final int LAYOUT_FRAGMENTLINECOLLECTION = 9;

  private static final int LAYOUT_FRAGMENTNEARBYSTATION = 10;

  private static final int LAYOUT_FRAGMENTSEARCH = 11;

  private static final int LAYOUT_FRAGMENTSEARCHHISTORY = 12;

  private static final int LAYOUT_HOMEEMPTYVIEW = 13;

  private static final int LAYOUT_ITEMCOLLECTEDLINE = 14;

  private static final int LAYOUT_ITEMNEARBYSTATION = 15;

  private static final int LAYOUT_ITEMNEARBYSTATIONLINE = 16;

  private static final int LAYOUT_ITEMSTATIONDETAIL = 17;

  private static final int LAYOUT_ITEMSTATIONDETAILDOWN = 18;

  private static final int LAYOUT_ITEMSTATIONDETAILUP = 19;

  private static final int LAYOUT_LAYOUTTVLINENAME = 20;

  private static final int LAYOUT_SEARCHCARNORESULTLISTITEM = 21;

  /**
   * Maps each R.layout id to its local number. It is public and static, so every instance shares
   * it, and it is filled once when the class loads. The switch in getDataBinder works on these
   * dense local numbers, not on the resource ids themselves.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // There is one put per layout, 21 in all, matching the 21 constants above. A layout missing
    // here makes getDataBinder return null for it even if a case for it exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_collection, LAYOUT_ACTIVITYLINECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_detail, LAYOUT_ACTIVITYLINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_near_by_station, LAYOUT_ACTIVITYNEARBYSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nearby, LAYOUT_ACTIVITYNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_line_detail, LAYOUT_ACTIVITYNEWLINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_car_no, LAYOUT_ACTIVITYSEARCHCARNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_detail, LAYOUT_ACTIVITYSTATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_empty_data_view, LAYOUT_COMMONEMPTYDATAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_collection, LAYOUT_FRAGMENTLINECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_near_by_station, LAYOUT_FRAGMENTNEARBYSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_history, LAYOUT_FRAGMENTSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_empty_view, LAYOUT_HOMEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collected_line, LAYOUT_ITEMCOLLECTEDLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_station, LAYOUT_ITEMNEARBYSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_station_line, LAYOUT_ITEMNEARBYSTATIONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_detail, LAYOUT_ITEMSTATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_detail_down, LAYOUT_ITEMSTATIONDETAILDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_detail_up, LAYOUT_ITEMSTATIONDETAILUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tv_line_name, LAYOUT_LAYOUTTVLINENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_carno_result_list_item, LAYOUT_SEARCHCARNORESULTLISTITEM);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.fragment_search
   * gives local number 11, the tag must equal "layout/fragment_search_0", and a
   * FragmentSearchBindingImpl is returned for the given component and view. A known layout with a
   * null tag throws RuntimeException. A known layout with any other tag throws
   * IllegalArgumentException, and the message quotes the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local number means the layout belongs to this mapper. For an unknown id the
    // view's tag is never read, so views of other layouts need no tag here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag for its own layout. The check is written as
      // literal.equals(tag), so a tag that is not a String simply fails to match and falls through
      // to the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLINECOLLECTION: {
          if ("layout/activity_line_collection_0".equals(tag)) {
            return new ActivityLineCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINEDETAIL: {
          if ("layout/activity_line_detail_0".equals(tag)) {
            return new ActivityLineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEARBYSTATION: {
          if ("layout/activity_near_by_station_0".equals(tag)) {
            return new ActivityNearByStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_near_by_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEARBY: {
          if ("layout/activity_nearby_0".equals(tag)) {
            return new ActivityNearbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nearby is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWLINEDETAIL: {
          if ("layout/activity_new_line_detail_0".equals(tag)) {
            return new ActivityNewLineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_line_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCARNO: {
          if ("layout/activity_search_car_no_0".equals(tag)) {
            return new ActivitySearchCarNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_car_no is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONDETAIL: {
          if ("layout/activity_station_detail_0".equals(tag)) {
            return new ActivityStationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONEMPTYDATAVIEW: {
          if ("layout/common_empty_data_view_0".equals(tag)) {
            return new CommonEmptyDataViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_empty_data_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINECOLLECTION: {
          if ("layout/fragment_line_collection_0".equals(tag)) {
            return new FragmentLineCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARBYSTATION: {
          if ("layout/fragment_near_by_station_0".equals(tag)) {
            return new FragmentNearByStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_near_by_station is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHHISTORY: {
          if ("layout/fragment_search_history_0".equals(tag)) {
            return new FragmentSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEEMPTYVIEW: {
          if ("layout/home_empty_view_0".equals(tag)) {
            return new HomeEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTEDLINE: {
          if ("layout/item_collected_line_0".equals(tag)) {
            return new ItemCollectedLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collected_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEARBYSTATION: {
          if ("layout/item_nearby_station_0".equals(tag)) {
            return new ItemNearbyStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEARBYSTATIONLINE: {
          if ("layout/item_nearby_station_line_0".equals(tag)) {
            return new ItemNearbyStationLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_station_line is invalid. Received: " + tag);
        }
        // item_station_detail and its _down and _up variants are three separate layouts, each with
        // its own tag and binding class. A view tagged for one of them is rejected by the other
        // two cases.
        case  LAYOUT_ITEMSTATIONDETAIL: {
          if ("layout/item_station_detail_0".equals(tag)) {
            return new ItemStationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATIONDETAILDOWN: {
          if ("layout/item_station_detail_down_0".equals(tag)) {
            return new ItemStationDetailDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_detail_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATIONDETAILUP: {
          if ("layout/item_station_detail_up_0".equals(tag)) {
            return new ItemStationDetailUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_detail_up is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTVLINENAME: {
          if ("layout/layout_tv_line_name_0".equals(tag)) {
            return new LayoutTvLineNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tv_line_name is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCARNORESULTLISTITEM: {
          if ("layout/search_carno_result_list_item_0".equals(tag)) {
            return new SearchCarnoResultListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_carno_result_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known local
    // number has a case that either returns or throws.
    return null;
  }

  /**
   * Multi-root variant that takes the root views of one layout. A null or empty array returns null
   * before any lookup, and only the tag of views[0] is checked. A null tag on views[0] throws, as
   * in the single-view method. The switch has no cases, so a known layout that passes the tag
   * check still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag such as "layout/home_empty_view_0" to
   * R.layout.home_empty_view. A null tag returns 0 without a lookup. An unknown tag gives a null
   * Integer, which is turned into 0 rather than unboxed, since unboxing it would throw
   * NullPointerException.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable number from InnerBrLookup; for example, 5
   * gives "vm" and 0 gives "_all". SparseArray.get returns null for any number outside 0 to 5, and
   * that null is passed back to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Creates new mapper instances on every call; this class caches none of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. Layouts for which this class returns null
    // or 0 are left to them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable numbers to their names. 0 is "_all", and 1 to 5 are the variable names
   * in alphabetical order. In this file, convertBrIdToString is its only reader.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyModel");
      sKeys.put(2, "item");
      sKeys.put(3, "line");
      sKeys.put(4, "searchViewModel");
      sKeys.put(5, "vm");
    }
  }

  /**
   * Maps each tag string to its R.layout id, the inverse of the check in getDataBinder. Each key
   * must equal, character for character, the tag literal in the matching switch case, or
   * getLayoutId returns 0 for a tag the binder would accept. It holds 21 entries, one per layout
   * in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_line_collection_0", R.layout.activity_line_collection);
      sKeys.put("layout/activity_line_detail_0", R.layout.activity_line_detail);
      sKeys.put("layout/activity_near_by_station_0", R.layout.activity_near_by_station);
      sKeys.put("layout/activity_nearby_0", R.layout.activity_nearby);
      sKeys.put("layout/activity_new_line_detail_0", R.layout.activity_new_line_detail);
      sKeys.put("layout/activity_search_car_no_0", R.layout.activity_search_car_no);
      sKeys.put("layout/activity_station_detail_0", R.layout.activity_station_detail);
      sKeys.put("layout/common_empty_data_view_0", R.layout.common_empty_data_view);
      sKeys.put("layout/fragment_line_collection_0", R.layout.fragment_line_collection);
      sKeys.put("layout/fragment_near_by_station_0", R.layout.fragment_near_by_station);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_history_0", R.layout.fragment_search_history);
      sKeys.put("layout/home_empty_view_0", R.layout.home_empty_view);
      sKeys.put("layout/item_collected_line_0", R.layout.item_collected_line);
      sKeys.put("layout/item_nearby_station_0", R.layout.item_nearby_station);
      sKeys.put("layout/item_nearby_station_line_0", R.layout.item_nearby_station_line);
      sKeys.put("layout/item_station_detail_0", R.layout.item_station_detail);
      sKeys.put("layout/item_station_detail_down_0", R.layout.item_station_detail_down);
      sKeys.put("layout/item_station_detail_up_0", R.layout.item_station_detail_up);
      sKeys.put("layout/layout_tv_line_name_0", R.layout.layout_tv_line_name);
      sKeys.put("layout/search_carno_result_list_item_0", R.layout.search_carno_result_list_item);
    }
  }
}
