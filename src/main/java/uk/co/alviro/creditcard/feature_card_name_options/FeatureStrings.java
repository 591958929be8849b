/*
 * Re-exports this package's string resource ids from the app's R class; each field is its resource
 * name in camelCase, and the private constructor blocks instances.
 */
package uk.co.alviro.creditcard.feature_card_name_options;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class FeatureStrings {
  private FeatureStrings() {}

  public static final int addressSummary = R.string.address_summary;
  public static final int cardNameTitle = R.string.card_name_title;
  /**
   * Title and message of the same exit dialog.
   */
  public static final int exitDialogMessage = R.string.exit_dialog_message;
  public static final int exitDialogTitle = R.string.exit_dialog_title;
  /**
   * Labels for the four address lines; because the fields are sorted by name, they are not in line
   * order.
   */
  public static final int firstLineLabel = R.string.first_line_label;
  public static final int fourthLineLabel = R.string.fourth_line_label;
  /**
   * Hints, sorted by name, so hintThree comes before hintTwo.
   */
  public static final int hintOne = R.string.hint_one;
  public static final int hintThree = R.string.hint_three;
  public static final int hintTwo = R.string.hint_two;
  public static final int infoText = R.string.info_text;
  public static final int legalNameAlert = R.string.legal_name_alert;
  public static final int radioButtonClickLabel = R.string.radio_button_click_label;
  public static final int secondLineLabel = R.string.second_line_label;
  public static final int sectionHeading = R.string.section_heading;
  public static final int statusScreenTitle = R.string.status_screen_title;
  public static final int tellUsMore = R.string.tell_us_more;
  public static final int thirdLineLabel = R.string.third_line_label;
  public static final int toolbarTitle = R.string.toolbar_title;
}
