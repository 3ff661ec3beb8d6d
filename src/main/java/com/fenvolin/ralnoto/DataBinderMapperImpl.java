/*
 * Maps this module's layouts to their generated binding classes for the data binding runtime. A
 * static table turns each R.layout id into a small local number, and getDataBinder switches on
 * that number. It checks the root view's tag against the expected layout tag before it constructs
 * the binding. InnerLayoutIdLookup does the reverse, from a tag string to an R.layout id.
 * InnerBrLookup turns BR ids back into property names. Layouts from other modules are handled by
 * the mappers that collectDependencies returns.
 */
package com.fenvolin.ralnoto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.ralnoto.databinding.ActivityCommonlyAddressEditBindingImpl;
import com.fenvolin.ralnoto.databinding.ActivityCommonlyAdressBindingImpl;
import com.fenvolin.ralnoto.databinding.ActivityRenteVoBindingImpl;
import com.fenvolin.ralnoto.databinding.ActivityRenteVoDetailBindingImpl;
import com.fenvolin.ralnoto.databinding.ActivityMapLocationPickBindingImpl;
import com.fenvolin.ralnoto.databinding.CommonlyAddressBindingImpl;
import com.fenvolin.ralnoto.databinding.DialogSettingAddressBindingImpl;
import com.fenvolin.ralnoto.databinding.FragmentRenteVoBindingImpl;
import com.fenvolin.ralnoto.databinding.FragmentRenteVoHomeBindingImpl;
import com.fenvolin.ralnoto.databinding.FragmentRenteVoResultBindingImpl;
import com.fenvolin.ralnoto.databinding.FragmentPoiSearchBindingImpl;
import com.fenvolin.ralnoto.databinding.ItemCommonlyAddressBindingImpl;
import com.fenvolin.ralnoto.databinding.LayoutPickAddressBindingImpl;
import com.fenvolin.ralnoto.databinding.RenteVoResultListItemBindingImpl;
import com.fenvolin.ralnoto.databinding.PlanHistoryItemBindingImpl;
import com.fenvolin.ralnoto.databinding.SearchPoiItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not from this module" in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCOMMONLYADDRESSEDIT = 1;

  private static final int LAYOUT_ACTIVITYCOMMONLYADRESS = 2;

  private static final int LAYOUT_ACTIVITYLINEPLAN = 3;

  private static final int LAYOUT_ACTIVITYLINEPLANDETAIL = 4;

  private static final int LAYOUT_ACTIVITYMAPLOCATIONPICK = 5;

  private static final int LAYOUT_COMMONLYADDRESS = 6;

  private static final int LAYOUT_DIALOGSETTINGADDRESS = 7;

  private static final int LAYOUT_FRAGMENTLINEPLAN = 8;

  private static final int LAYOUT_FRAGMENTLINEPLANHOME = 9;

  private static final int LAYOUT_FRAGMENTLINEPLANRESULT = 10;

  private static final int LAYOUT_FRAGMENTONTIMEBUS = 11;

  private static final int LAYOUT_FRAGMENTPOISEARCH = 12;

  private static final int LAYOUT_FRAGMENTTABBUS = 13;

  private static final int LAYOUT_ITEMCOMMONLYADDRESS = 14;

  private static final int LAYOUT_LAYOUTPICKADDRESS = 15;

  private static final int LAYOUT_LINEPLANRESULTLISTITEM = 16;

  private static final int LAYOUT_PLANHISTORYITEM = 17;

  private static final int LAYOUT_SEARCHPOIITEM = 18;

  /**
   * Translates the resource ids in R.layout, which are large and assigned at build time, into the
   * dense local ids above so that getDataBinder can switch on constants.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(18);

  static {
    // Each put pairs a layout resource with its local id; a layout left out of this table yields 0
    // and makes getDataBinder return null.
    layoutIds.put(R.layout.activity_commonly_address_edit, LAYOUT_ACTIVITYCOMMONLYADDRESSEDIT);
    layoutIds.put(R.layout.activity_commonly_adress, LAYOUT_ACTIVITYCOMMONLYADRESS);
    layoutIds.put(R.layout.activity_line_plan, LAYOUT_ACTIVITYLINEPLAN);
    layoutIds.put(R.layout.activity_line_plan_detail, LAYOUT_ACTIVITYLINEPLANDETAIL);
    layoutIds.put(R.layout.activity_map_location_pick, LAYOUT_ACTIVITYMAPLOCATIONPICK);
    layoutIds.put(R.layout.commonly_address, LAYOUT_COMMONLYADDRESS);
    layoutIds.put(R.layout.dialog_setting_address, LAYOUT_DIALOGSETTINGADDRESS);
    layoutIds.put(R.layout.fragment_line_plan, LAYOUT_FRAGMENTLINEPLAN);
    layoutIds.put(R.layout.fragment_line_plan_home, LAYOUT_FRAGMENTLINEPLANHOME);
    layoutIds.put(R.layout.fragment_line_plan_result, LAYOUT_FRAGMENTLINEPLANRESULT);
    layoutIds.put(R.layout.fragment_poi_search, LAYOUT_FRAGMENTPOISEARCH);
    layoutIds.put(R.layout.item_commonly_address, LAYOUT_ITEMCOMMONLYADDRESS);
    layoutIds.put(R.layout.layout_pick_address, LAYOUT_LAYOUTPICKADDRESS);
    layoutIds.put(R.layout.line_plan_result_list_item, LAYOUT_LINEPLANRESULTLISTITEM);
    layoutIds.put(R.layout.plan_history_item, LAYOUT_PLANHISTORYITEM);
    layoutIds.put(R.layout.search_poi_item, LAYOUT_SEARCHPOIITEM);
  }

  /**
   * Lists the mappers of the libraries and modules this one depends on, so that bindings for their
   * layouts can be resolved next to this module's layouts.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolin.buslive.DataBinderMapperImpl());
    result.add(new com.fenvolin.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single-root view: the layout id selects a case, the view tag confirms which layout
   * was inflated, and the matching BindingImpl is built from the component and the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.search_poi_item maps to 18 (LAYOUT_SEARCHPOIITEM), while a layout id from
    // another module gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A result of 0 skips all checks, and the method returns null, leaving the layout to another
    // mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module owns, so a foreign untagged view is not
      // rejected here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be matched to a binding, so it fails
        // fast instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with "layout/<name>_0" and then either returns a new binding
      // or throws. No case falls through, and no case reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMONLYADDRESSEDIT: {
          // For example, a view with layout id activity_commonly_address_edit and the tag
          // "layout/activity_commonly_address_edit_0" yields
          // ActivityCommonlyAddressEditBindingImpl.
          if ("layout/activity_commonly_address_edit_0".equals(tag)) {
            return new ActivityCommonlyAddressEditBindingImpl(bindingComponent, view);
          }
          // The layout id was recognised but the tag differs, so the view and the layout id
          // disagree; this is reported with the tag that was received.
          throw new IllegalArgumentException("The tag for activity_commonly_address_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONLYADRESS: {
          if ("layout/activity_commonly_adress_0".equals(tag)) {
            return new ActivityCommonlyAdressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_commonly_adress is invalid. Received: " + tag);
        }
        // The layout activity_line_plan is bound by ActivityRenteVoBindingImpl; the other
        // line_plan cases below also map to RenteVo binding classes.
        case  LAYOUT_ACTIVITYLINEPLAN: {
          if ("layout/activity_line_plan_0".equals(tag)) {
            return new ActivityRenteVoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINEPLANDETAIL: {
          if ("layout/activity_line_plan_detail_0".equals(tag)) {
            return new ActivityRenteVoDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_plan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPLOCATIONPICK: {
          if ("layout/activity_map_location_pick_0".equals(tag)) {
            return new ActivityMapLocationPickBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_location_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLYADDRESS: {
          if ("layout/commonly_address_0".equals(tag)) {
            return new CommonlyAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for commonly_address is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETTINGADDRESS: {
          if ("layout/dialog_setting_address_0".equals(tag)) {
            return new DialogSettingAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setting_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINEPLAN: {
          if ("layout/fragment_line_plan_0".equals(tag)) {
            return new FragmentRenteVoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINEPLANHOME: {
          if ("layout/fragment_line_plan_home_0".equals(tag)) {
            return new FragmentRenteVoHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_plan_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINEPLANRESULT: {
          if ("layout/fragment_line_plan_result_0".equals(tag)) {
            return new FragmentRenteVoResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_plan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOISEARCH: {
          if ("layout/fragment_poi_search_0".equals(tag)) {
            return new FragmentPoiSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_poi_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONLYADDRESS: {
          if ("layout/item_commonly_address_0".equals(tag)) {
            return new ItemCommonlyAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_commonly_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPICKADDRESS: {
          if ("layout/layout_pick_address_0".equals(tag)) {
            return new LayoutPickAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_pick_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LINEPLANRESULTLISTITEM: {
          if ("layout/line_plan_result_list_item_0".equals(tag)) {
            return new RenteVoResultListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for line_plan_result_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANHISTORYITEM: {
          if ("layout/plan_history_item_0".equals(tag)) {
            return new PlanHistoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for plan_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHPOIITEM: {
          if ("layout/search_poi_item_0".equals(tag)) {
            return new SearchPoiItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_poi_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds.
    return null;
  }

  /**
   * Turns a tag string such as "layout/plan_history_item_0" into R.layout.plan_history_item, and
   * returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this early return is what makes a null tag give 0 rather than
    // a lookup result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly when the tag is unknown
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding for a layout whose root is given as several views, using the first view's
   * tag as the single-view overload does.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a layout from this module that has a tagged first view still
      // ends at return null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Gives the property name for a BR id; SparseArray.get returns null for an id that is not in the
   * table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Index of BR property ids known to this module; the ids count up from 0 in alphabetical order
   * of the names.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 10 equals the ten entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0, "_all", is the entry that is not a bound variable name.
      sKeys.put(0, "_all");
      sKeys.put(1, "commonlyAddress");
      sKeys.put(2, "distance");
      sKeys.put(3, "emptyModel");
      sKeys.put(4, "isHistory");
      sKeys.put(5, "item");
      sKeys.put(6, "line");
      sKeys.put(7, "searchViewModel");
      sKeys.put(8, "simpleType");
      sKeys.put(9, "vm");
    }
  }

  /**
   * Reverse table for getLayoutId. Its keys must match, character for character, the tag strings
   * that getDataBinder compares, or a valid layout would resolve to 0 here.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key is "layout/" followed by the layout name and the suffix "_0", and it maps to that
      // layout's R.layout id.
      sKeys.put("layout/activity_commonly_address_edit_0", R.layout.activity_commonly_address_edit);
      sKeys.put("layout/activity_commonly_adress_0", R.layout.activity_commonly_adress);
      sKeys.put("layout/activity_line_plan_0", R.layout.activity_line_plan);
      sKeys.put("layout/activity_line_plan_detail_0", R.layout.activity_line_plan_detail);
      sKeys.put("layout/activity_map_location_pick_0", R.layout.activity_map_location_pick);
      sKeys.put("layout/commonly_address_0", R.layout.commonly_address);
      sKeys.put("layout/dialog_setting_address_0", R.layout.dialog_setting_address);
      sKeys.put("layout/fragment_line_plan_0", R.layout.fragment_line_plan);
      sKeys.put("layout/fragment_line_plan_home_0", R.layout.fragment_line_plan_home);
      sKeys.put("layout/fragment_line_plan_result_0", R.layout.fragment_line_plan_result);
      sKeys.put("layout/fragment_poi_search_0", R.layout.fragment_poi_search);
      sKeys.put("layout/item_commonly_address_0", R.layout.item_commonly_address);
      sKeys.put("layout/layout_pick_address_0", R.layout.layout_pick_address);
      sKeys.put("layout/line_plan_result_list_item_0", R.layout.line_plan_result_list_item);
      sKeys.put("layout/plan_history_item_0", R.layout.plan_history_item);
      sKeys.put("layout/search_poi_item_0", R.layout.search_poi_item);
    }
  }
}
