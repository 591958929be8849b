/*
 * Resolves the module's single bindable layout to its binding class for the data binding runtime.
 * getLayoutId maps a root view tag to the layout id, getDataBinder maps the layout id through an
 * internal index and checks the tag before binding, and collectDependencies chains the base
 * adapters and core ui mappers so their layouts resolve too.
 */
package uk.co.alviro.creditcard.psd2_spend_auth;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.PSD2TransactionOutcomeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding mapper of the spend-authorisation module: it binds the transaction outcome layout,
 * which PSD2TransactionOutcomeFragment inflates through DataBindingUtil.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal index must be non-zero, since SparseIntArray.get returns 0 for unknown keys.
   */
  private static final int LAYOUT_PSD2TRANSACTIONOUTCOME = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.psd2TransactionOutcome, LAYOUT_PSD2TRANSACTIONOUTCOME);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id looks up as 0, skips the branch and yields null, leaving it to
    // another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_PSD2TRANSACTIONOUTCOME) {
        // A tag other than the expected one throws instead of returning null, so a mismatched view
        // fails at bind time.
        if ("layout/psd2_transaction_outcome_0".equals(tag)) {
          return PSD2TransactionOutcomeBinding.bind(view);
        }
        throw new IllegalArgumentException("The tag for psd2_transaction_outcome is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The layout is never built from a view array.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for any other tag, the same value the lookup above treats as missing.
    if ("layout/psd2_transaction_outcome_0".equals(tag)) {
      return Layouts.psd2TransactionOutcome;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The binding variable names are all listed by the app's mapper.
    return null;
  }
}
