/*
 * Connects the statements module to Android data binding for one layout, activity_statement_prefs.
 * getLayoutId turns that layout's tag string into its resource id, the lookup turns the id into
 * local key 1, and getDataBinder uses the key to check the root view's tag. It returns null for
 * the expected tag and throws for any other. Ids the lookup lacks fall through to null, leaving
 * them to the three mappers from collectDependencies.
 */
package uk.co.alviro.creditcard.feature_statements;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Maps the layout's resource id to local key 1; any other id reads back as 0 and skips every
    // check below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(StatementsLayouts.layoutResourceId, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.feature_pdf_viewer.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For key 1 the tag decides: "layout/activity_statement_prefs_0" gives null, while a tag
      // such as "layout/other_0" throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_statement_prefs_0".equals(tag)) {
            // EStatementActivity builds this screen in code, so the layout has no binding class.
            return null;
          }
          throw new IllegalArgumentException("The tag for activity_statement_prefs is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This overload checks only the first view's tag and has no switch, so even a mapped layout
    // ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Tags have the form "layout/<name>_0"; an unknown tag gives 0.
    if ("layout/activity_statement_prefs_0".equals(tag)) {
      return StatementsLayouts.layoutResourceId;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The binding variable names are all listed by the app's mapper.
    return null;
  }
}
