/*
 * Maps layout resource ids and view tags to the generated binding classes for three activity
 * layouts. A layout id is first turned into a small internal constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/..._0" string before the matching binding is built. getLayoutId goes the other way, from
 * tag to resource id, and convertBrIdToString turns binding variable ids back into names.
 * collectDependencies gives the framework two library mappers for layouts this class does not
 * know.
 */
package com.ralvavel.iscreentv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavel.iscreentv.databinding.ActivityLoginBindingImpl;
import com.ralvavel.iscreentv.databinding.ActivitySeriesDetailsBindingImpl;
import com.ralvavel.iscreentv.databinding.ActivityVideoDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYSERIESDETAILS = 2;

  private static final int LAYOUT_ACTIVITYVIDEODETAILS = 3;

  /**
   * Keys are R.layout ids and values are the private constants above; SparseIntArray returns 0 for
   * unknown keys, so the constants start at 1 to stay distinct from that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvavel.iscreentv.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvavel.iscreentv.R.layout.activity_series_details, LAYOUT_ACTIVITYSERIESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvavel.iscreentv.R.layout.activity_video_details, LAYOUT_ACTIVITYVIDEODETAILS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of these three, so the method falls through and returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // For example, the activity_login id maps to 1, and a root tagged
          // "layout/activity_login_0" yields ActivityLoginBindingImpl; any other tag throws.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERIESDETAILS: {
          if ("layout/activity_series_details_0".equals(tag)) {
            return new ActivitySeriesDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_series_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODETAILS: {
          if ("layout/activity_video_details_0".equals(tag)) {
            return new ActivityVideoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array has no first view to read a tag from.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tagged first view returns null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value the layout lookup uses for "not found".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id returns null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two library mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.rommansabbir.networkx.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_login_0", com.ralvavel.iscreentv.R.layout.activity_login);
      sKeys.put("layout/activity_series_details_0", com.ralvavel.iscreentv.R.layout.activity_series_details);
      sKeys.put("layout/activity_video_details_0", com.ralvavel.iscreentv.R.layout.activity_video_details);
    }
  }
}
