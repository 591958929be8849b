/*
 * Maps five account summary layouts to their data-binding classes, using ids from
 * AccountSummaryLayoutIds rather than R.layout. getDataBinder turns the layout id into a local
 * number, checks the root view's tag and builds the binding. getLayoutId turns a tag back into a
 * layout id with a string switch. The View[] overload and convertBrIdToString never return
 * anything but null. collectDependencies lists six further mappers from the data-binding library
 * and other packages.
 */
package uk.co.alviro.creditcard.accountsummary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import summarybinding.BalanceBreakdownFragmentBinding;
import summarybinding.DialogFragmentCashbackBinding;
import summarybinding.DialogFragmentPayBreakdownBinding;
import summarybinding.FragmentAccountSummaryBinding;
import summarybinding.LayoutFailureErrorBannersBinding;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 so that the 0 that SparseIntArray.get returns for an unknown id means no
   * match.
   */
  private static final int LAYOUT_BALANCEBREAKDOWNFRAGMENT = 1;
  private static final int LAYOUT_DIALOGFRAGMENTCASHBACK = 2;
  private static final int LAYOUT_DIALOGFRAGMENTPAYBREAKDOWN = 3;
  private static final int LAYOUT_FRAGMENTACCOUNTSUMMARY = 4;
  private static final int LAYOUT_LAYOUTFAILUREERRORBANNERS = 5;
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);
  static {
    // The keys here are the same AccountSummaryLayoutIds fields that getLayoutId returns, so both
    // directions use one set of ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(AccountSummaryLayoutIds.balanceBreakdownFragment, LAYOUT_BALANCEBREAKDOWNFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AccountSummaryLayoutIds.dialogFragmentCashback, LAYOUT_DIALOGFRAGMENTCASHBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AccountSummaryLayoutIds.dialogFragmentPayBreakdown, LAYOUT_DIALOGFRAGMENTPAYBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AccountSummaryLayoutIds.fragmentAccountSummary, LAYOUT_FRAGMENTACCOUNTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AccountSummaryLayoutIds.layoutFailureErrorBanners, LAYOUT_LAYOUTFAILUREERRORBANNERS);
  }
  /**
   * An unknown id returns null. A known id needs a tag equal to its expected string, otherwise it
   * throws RuntimeException for no tag or IllegalArgumentException for a different tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BALANCEBREAKDOWNFRAGMENT: {
          // Example: balanceBreakdownFragment maps to 1, and a view with this tag yields a
          // BalanceBreakdownFragmentBinding built with the given component.
          if ("layout/balance_breakdown_fragment_0".equals(tag)) {
            return new BalanceBreakdownFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for balance_breakdown_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCASHBACK: {
          if ("layout/dialog_fragment_cashback_0".equals(tag)) {
            return new DialogFragmentCashbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_cashback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPAYBREAKDOWN: {
          if ("layout/dialog_fragment_pay_breakdown_0".equals(tag)) {
            return new DialogFragmentPayBreakdownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_pay_breakdown is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSUMMARY: {
          if ("layout/fragment_account_summary_0".equals(tag)) {
            return new FragmentAccountSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFAILUREERRORBANNERS: {
          if ("layout/layout_failure_error_banners_0".equals(tag)) {
            return new LayoutFailureErrorBannersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_failure_error_banners is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Because the switch below is empty, a known id whose first view has a tag returns null, while a
   * known id whose first view has no tag still throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on each call and sized exactly for the six mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.feature_instalment_plans.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.feature_statements.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.feature_transactions.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.psd2_spend_auth.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tags have the form "layout/<name>_0"; an unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    // A switch on a String compares with equals, so only exact tags match; for example
    // "layout/fragment_account_summary_0" returns AccountSummaryLayoutIds.fragmentAccountSummary.
    switch (tag) {
      case "layout/balance_breakdown_fragment_0":
        return AccountSummaryLayoutIds.balanceBreakdownFragment;
      case "layout/dialog_fragment_cashback_0":
        return AccountSummaryLayoutIds.dialogFragmentCashback;
      case "layout/dialog_fragment_pay_breakdown_0":
        return AccountSummaryLayoutIds.dialogFragmentPayBreakdown;
      case "layout/fragment_account_summary_0":
        return AccountSummaryLayoutIds.fragmentAccountSummary;
      case "layout/layout_failure_error_banners_0":
        return AccountSummaryLayoutIds.layoutFailureErrorBanners;
    }
    // Any other tag, including app-level ones such as "layout/fragment_pay_0", gives 0.
    return 0;
  }

  /**
   * Returns null for every id, so no variable name is ever resolved through this mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The binding variable names are all listed by the app's mapper.
    return null;
  }
}
