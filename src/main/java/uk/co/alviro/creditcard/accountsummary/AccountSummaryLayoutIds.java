/*
 * Aliases five R.layout ids under shorter camel-case names. Each constant has the same value as
 * its R.layout field, so both names can be used in the same place.
 */
package uk.co.alviro.creditcard.accountsummary;

import com.newday.pulse.R;

/** Layout resource ids of the account summary module's data-binding layouts. */
public final class AccountSummaryLayoutIds {
  private AccountSummaryLayoutIds() {}

  public static final int balanceBreakdownFragment = R.layout.balance_breakdown_fragment;
  public static final int dialogFragmentCashback = R.layout.dialog_fragment_cashback;
  public static final int dialogFragmentPayBreakdown = R.layout.dialog_fragment_pay_breakdown;
  public static final int fragmentAccountSummary = R.layout.fragment_account_summary;
  public static final int layoutFailureErrorBanners = R.layout.layout_failure_error_banners;
}
