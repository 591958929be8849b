/*
 * Maps the two layout ids kept in layoutIdMap to their generated binding classes, and names three
 * other mappers as dependencies. getDataBinder turns a layout id into a local code, 1 or 2, checks
 * the root view's tag against the expected string, then builds the matching binding. getLayoutId
 * goes the other way, from tag to layout id. An untagged view throws a RuntimeException, a wrong
 * tag throws an IllegalArgumentException, and a layout id not in the map gives null.
 */
package uk.co.alviro.creditcard.credit_coach;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alverio.ui.FragmentAlveRioBindingImpl;
import app.alverio.ui.ScreenBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYCREDITCOACHENTRY = 1;

  private static final int LAYOUT_FRAGMENTCREDITCOACHENTRY = 2;

  /**
   * The capacity of 2 matches the two entries added in the static block. The map is filled once
   * when the class loads and is only read afterwards.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(uk.co.alviro.creditcard.credit_coach.AlveRioLayouts.screenLayout, LAYOUT_ACTIVITYCREDITCOACHENTRY);
    layoutIdMap.put(uk.co.alviro.creditcard.credit_coach.AlveRioLayouts.fragment_credit_coach, LAYOUT_FRAGMENTCREDITCOACHENTRY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below, in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.gpay.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, AlveRioLayouts.fragment_credit_coach maps to 2, so the second case is taken,
    // and a view tagged "layout/fragment_credit_coach_entry_0" yields a
    // FragmentAlveRioBindingImpl. Any id not in the map gives 0, which skips straight to returning
    // null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREDITCOACHENTRY: {
          // The tag must match exactly, including the _0 suffix. A known layout whose view carries
          // any other tag ends in an exception, not a null result.
          if("layout/activity_credit_coach_entry_0".equals(tag)) {
            return new ScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_coach_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITCOACHENTRY: {
          if("layout/fragment_credit_coach_entry_0".equals(tag)) {
            return new FragmentAlveRioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_coach_entry is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tags have the form "layout/<name>_0"; an unknown tag gives 0.
    if ("layout/activity_credit_coach_entry_0".equals(tag)) {
      return uk.co.alviro.creditcard.credit_coach.AlveRioLayouts.screenLayout;
    }
    if ("layout/fragment_credit_coach_entry_0".equals(tag)) {
      return uk.co.alviro.creditcard.credit_coach.AlveRioLayouts.fragment_credit_coach;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The binding variable names are all listed by the app's mapper.
    return null;
  }
}
