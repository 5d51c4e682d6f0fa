/*
 * Builds data-binding objects for three layouts: activity_login, activity_register and
 * activity_search. getDataBinder turns an R.layout id into a local constant through layoutIds,
 * checks the root view's tag string, and constructs the matching binding class. getLayoutId does
 * the reverse lookup, from tag to layout id, and convertBrIdToString turns binding variable ids
 * into names. The lookup tables are static and filled once at class initialisation.
 * collectDependencies lists the mappers of two other modules.
 */
package com.elbevex.qianliao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elbevex.qianliao.databinding.ActivityLoginBindingImpl;
import com.elbevex.qianliao.databinding.ActivityRegisterBindingImpl;
import com.elbevex.qianliao.databinding.ActivitySearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LOGIN = 1;

  private static final int LAYOUT_REGISTER = 2;

  private static final int LAYOUT_SEARCH = 3;

  /**
   * Maps R.layout ids to the local constants 1 to 3. SparseIntArray.get returns 0 for an absent
   * key, which is why every lookup below tests for a value greater than 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.activity_login, LAYOUT_LOGIN);
    layoutIds.put(R.layout.activity_register, LAYOUT_REGISTER);
    layoutIds.put(R.layout.activity_search, LAYOUT_SEARCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id yields 0 here and drops straight through to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag is treated as an error instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGIN: {
          // The tag must equal this exact string, the same key used in InnerLayoutIdLookup. A
          // known layout with any other tag throws IllegalArgumentException rather than returning
          // null.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below cannot index an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a registered layout only the first view's tag is checked for null. Every path that does
    // not throw ends in the null return below.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same result as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elbevex.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable id to name table used by convertBrIdToString: 0 maps to "_all" and 1 maps to "vm".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder. The keys must stay identical to those tag strings,
   * so that a tag maps back to the same layout id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
