/*
 * Data binding mapper for a module whose layout table is empty, so it builds no bindings itself.
 * collectDependencies returns the base adapters mapper and the core.ui mapper, so lookups can be
 * served by them. Both getDataBinder overloads return null, and getLayoutId returns 0 for every
 * tag.
 */
package uk.co.alviro.creditcard.direct_debit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    // This module binds no layouts, so the lookup stays empty.
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      // SparseIntArray.get gives 0 for a missing key, so the tag is only checked for ids in the
      // table; the result is null either way.
      if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
      // The null and length tests run first, so views[0] is never read from a null or empty array.
      if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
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
