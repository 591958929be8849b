/*
 * Data-binding mapper for a module whose own layouts map to nothing. It names three other modules'
 * mappers as dependencies, and every lookup here returns null or 0.
 */
package uk.co.alviro.feature_faster_payments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.gpay.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // tagRequiredLayouts is empty, so SparseIntArray.get returns its default 0 for every id. This
    // check therefore never passes, and the view is not touched even if it is null.
    if (tagRequiredLayouts.get(layoutId) > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    // Null means this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Guards the read of views[0]; a null or empty array skips straight to returning null.
    if(views!=null && views.length!=0) {
      if (tagRequiredLayouts.get(layoutId) > 0) {
        View view = views[0];
        if (view.getTag() == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No layouts are mapped, so every tag is unknown.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module declares no binding variables.
    return null;
  }

  private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);
}
