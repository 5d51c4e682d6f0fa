/*
 * Maps layout ids and tags to binding objects for the data binding runtime, and reports one
 * further mapper, from the base adapters library, as a dependency. The tables tagLayouts and
 * LayoutIdMap.layoutIds start empty, and no code here adds entries. While they stay empty,
 * getLayoutId returns 0 for every tag and both getDataBinder overloads end by returning null.
 * BrIdNames holds the single name for binding id 0.
 */
package com.elbevex.baselib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper{
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
      private static final SparseIntArray tagLayouts = new SparseIntArray(0);
   public static class LayoutIdMap {

        private LayoutIdMap() {
        }

        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    }


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, so the tag check runs only for layouts
        // recorded in tagLayouts with a positive value.
        if (tagLayouts.get(layoutId) > 0) {
            if (view.getTag() == null) {
              throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }


    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag maps to 0, the same value as a null tag, instead of unboxing a null
        // Integer and throwing.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {

        // A null or empty array returns null before views[0] is read, since that read would throw.
        if (views == null || views.length == 0) {
            return null;
        }
        {
            if (tagLayouts.get(layoutId) > 0) {
                if (views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }

        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0, because brNames holds only the entry for 0.
        String tmpVal = BrIdNames.brNames.get(localId);
        return tmpVal;
    }

    public static class BrIdNames {

        private BrIdNames() {
        }

        public static final SparseArray<String> brNames = new SparseArray<String>(1);

        static {
            brNames.put(0, "_all");
        }
    }


}
