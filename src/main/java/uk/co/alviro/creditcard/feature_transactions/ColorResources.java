/*
 * Exposes colour resource ids from the shared R class under local names, so code in this package
 * can refer to them without importing R. Each value is only an id and must be resolved through
 * resources to get a colour. The private constructor prevents instantiation.
 */
package uk.co.alviro.creditcard.feature_transactions;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class ColorResources {
  private ColorResources() {}

  public static final int breakdownText = R.color.breakdown_text;
  public static final int cardTitleTextColor = R.color.card_title_text_color;
  public static final int creditTint = R.color.credit_tint;
  public static final int defaultTint = R.color.default_tint;
  public static final int dialogAction = R.color.dialog_action;
  public static final int emptyStateText = R.color.empty_state_text;
  public static final int errorText = R.color.error_text;
  public static final int filterActive = R.color.filter_active;
  public static final int filterInactive = R.color.filter_inactive;
  public static final int headerText = R.color.header_text;
  /**
   * Unlike its neighbours, this field keeps the resource's snake_case name, so callers refer to it
   * as ColorResources.link_text.
   */
  public static final int link_text = R.color.link_text;
  public static final int listBackground = R.color.list_background;
  public static final int optionText = R.color.option_text;
  public static final int pendingTint = R.color.pending_tint;
  public static final int primary = R.color.primary;
  public static final int radioSelected = R.color.radio_selected;
  public static final int refreshIndicator = R.color.refresh_indicator;
  public static final int screenBackground = R.color.screen_background;
  public static final int secondaryText = R.color.secondary_text;
  public static final int urlTextColor = R.color.url_text_color;
}
