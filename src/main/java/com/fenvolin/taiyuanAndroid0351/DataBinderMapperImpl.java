/*
 * Maps this module's three data-bound layouts to their binding classes and answers the data
 * binding library's lookups by layout id, by view tag and by variable id. A layout resource id is
 * first turned into a local index 1 to 3 by layoutIdMap, and the view's tag must then equal the
 * matching "layout/<name>_0" string before a binding is built. LayoutTagMap holds the reverse
 * tag-to-id table, BrNameMap turns variable ids into names, and collectDependencies lists the
 * mappers of five other libraries.
 */
package com.fenvolin.taiyuanAndroid0351;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.taiyuanAndroid0351.databinding.FragemntUsageBindingImpl;
import com.fenvolin.taiyuanAndroid0351.databinding.FragmentCommonInformationTabBindingImpl;
import com.fenvolin.taiyuanAndroid0351.databinding.FragmentNewsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local index per layout; SparseIntArray.get returns 0 for an absent key, which is why indexes
   * start at 1 and 0 means the layout is not handled here.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(R.layout.fragemnt_usage, 1);
    layoutIdMap.put(R.layout.fragment_common_information_tab, 2);
    layoutIdMap.put(R.layout.fragment_news, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The returned list lets the library also consult these mappers for layouts this class does
    // not handle; capacity 5 matches the five entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolin.ralnoto.DataBinderMapperImpl());
    result.add(new com.fenvolin.buslive.DataBinderMapperImpl());
    result.add(new com.fenvolin.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id yields 0 and falls through to the null return, so the caller gets null
    // rather than an exception. For example, R.layout.fragment_news gives 3, and the view's tag
    // must then be exactly "layout/fragment_news_0".
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if (localizedLayoutId > 0) {
      // A view inflated from a mapped layout must carry its tag; a missing tag throws before the
      // index is switched on.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragemnt_usage_0".equals(tag)) {
            return new FragemntUsageBindingImpl(bindingComponent, view);
          }
          // The layout matched but the tag did not, so the view does not come from the expected
          // layout file.
          throw new IllegalArgumentException("The tag for fragemnt_usage is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_common_information_tab_0".equals(tag)) {
            return new FragmentCommonInformationTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_information_tab is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0, the same "not found" value used by layoutIdMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null without touching the index table.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a mapped layout only the first view's tag is checked; no case builds a binding here, so
    // a tagged root still ends in null.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry returns null from the SparseArray.
    return BrNameMap.brNames.get(localId);
  }

  public static class BrNameMap {
    /**
     * Index 0 is "_all"; the other nine are variable names in alphabetical order, ids 1 to 9.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(10);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "commonlyAddress");
      brNames.put(2, "distance");
      brNames.put(3, "emptyModel");
      brNames.put(4, "isHistory");
      brNames.put(5, "item");
      brNames.put(6, "line");
      brNames.put(7, "searchViewModel");
      brNames.put(8, "simpleType");
      brNames.put(9, "vm");
    }
  }

  public static class LayoutTagMap {
    /**
     * Inverse of the tag checks in getDataBinder: each "layout/<name>_0" string maps back to its
     * layout resource id.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

    static {
      layoutIds.put("layout/fragemnt_usage_0", com.fenvolin.taiyuanAndroid0351.R.layout.fragemnt_usage);
      layoutIds.put("layout/fragment_common_information_tab_0", com.fenvolin.taiyuanAndroid0351.R.layout.fragment_common_information_tab);
      layoutIds.put("layout/fragment_news_0", com.fenvolin.taiyuanAndroid0351.R.layout.fragment_news);
    }
  }
}
