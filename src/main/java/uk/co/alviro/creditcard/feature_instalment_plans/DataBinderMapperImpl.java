/*
 * Data-binding mapper for a module whose layouts table stays empty, so no layout id is ever
 * matched here. collectDependencies hands back the base adapters mapper and the core UI mapper so
 * lookups can be served by them. Both getDataBinder overloads therefore return null, and their tag
 * check cannot fire while the table has no entries.
 */
package uk.co.alviro.creditcard.feature_instalment_plans;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layouts;

  static {
    final int INITIAL_SIZE = 0;;
    layouts = new SparseIntArray(INITIAL_SIZE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final DataBinderMapper mapper0 = new androidx.databinding.library.baseAdapters.DataBinderMapperImpl();
    final DataBinderMapper mapper1 = new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl();
    final List<DataBinderMapper> DataBinderMappers = new ArrayList<DataBinderMapper>(2);
    DataBinderMappers.add(mapper0);
    DataBinderMappers.add(mapper1);
    return DataBinderMappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so with no entries this test is false for
    // every id and the method returns null.
    if (layouts.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty view array yields null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if (layouts.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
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
}
