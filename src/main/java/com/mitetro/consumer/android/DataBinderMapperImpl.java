/*
 * Maps layout ids and root view tags to data-binding classes for this module's one bound layout,
 * banner_tradie_profile. It also maps binding-variable ids back to names. getDataBinder turns a
 * layout resource id into a local id, checks the root view's tag and builds the binding. Layouts
 * it does not know give null, leaving them to the mappers listed by collectDependencies.
 * getLayoutId goes the other way, from tag string to layout resource id.
 */
package com.mitetro.consumer.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitetro.consumer.android.databinding.BannerTradieProfileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BANNERTRADIEPROFILE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_tradie_profile, LAYOUT_BANNERTRADIEPROFILE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and local ids start at 1. So 0 means the
    // layout does not belong to this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BANNERTRADIEPROFILE: {
          // The tag must equal this exact string. Any other tag on a known layout throws rather
          // than returning null.
          if ("layout/banner_tradie_profile_0".equals(tag)) {
            return new BannerTradieProfileBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for banner_tradie_profile is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and all views are passed to the binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BANNERTRADIEPROFILE: {
          if ("layout/banner_tradie_profile_0".equals(tag)) {
            return new BannerTradieProfileBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for banner_tradie_profile is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give 0, the same not-found value that getDataBinder tests against.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitetro.common.android.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * These entries must stay in step with the constants in BR. Example: BR.channel is 1 and maps
     * to "channel".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "channel");
      sKeys.put(2, "messageList");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // The tag maps to the layout id from the common module's R class.
      sKeys.put("layout/banner_tradie_profile_0", com.mitetro.common.android.R.layout.banner_tradie_profile);
    }
  }
}
