/*
 * Gathers R.string ids so callers such as NoTransactionItem pass StringResources fields to
 * stringResource instead of naming R directly. Every field is a plain alias of an R.string id, so
 * the text is still resolved at the call site.
 */
package uk.co.alviro.creditcard.accountsummary;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class StringResources {
  /**
   * Private so the class, which only holds constants, is never instantiated.
   */
  private StringResources() {}

  /**
   * Names switch to camel case, but common_error, general_something_went_wrong_body,
   * general_something_went_wrong_heading and last_payment_received_info keep the resource's snake
   * case. Code must use each name exactly as spelled here.
   */
  public static final int apiError = R.string.api_error;
  public static final int cardImageDescription = R.string.card_image_description;
  public static final int common_error = R.string.common_error;
  public static final int defaultEmptyTransactions = R.string.default_empty_transactions;
  public static final int general_something_went_wrong_body = R.string.general_something_went_wrong_body;
  public static final int general_something_went_wrong_heading = R.string.general_something_went_wrong_heading;
  public static final int genericError = R.string.generic_error;
  public static final int last_payment_received_info = R.string.last_payment_received_info;
  public static final int noActiveCard = R.string.no_active_card;
  public static final int noConnectionError = R.string.no_connection_error;
  public static final int noTransactions = R.string.no_transactions;
  public static final int payBannerDirectDebitText = R.string.pay_banner_direct_debit_text;
  public static final int payBannerDirectDebitTitle = R.string.pay_banner_direct_debit_title;
  public static final int payBannerMakePaymentTitle = R.string.pay_banner_make_payment_title;
  public static final int payBannerRequestedText = R.string.pay_banner_requested_text;
  public static final int payBannerRequestedTitle = R.string.pay_banner_requested_title;
  public static final int showMore = R.string.show_more;
  public static final int pendingHeader = R.string.pending_header;
  public static final int todayHeader = R.string.today_header;
  public static final int yesterdayHeader = R.string.yesterday_header;
}
