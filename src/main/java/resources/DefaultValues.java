/*
 * Holds string ids for a custom dialog's button texts and tags, loading texts, a biometrics
 * dialog, an icon description and the month picker button.
 */
package resources;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class DefaultValues {
  private DefaultValues() {}

  /**
   * Unlike its neighbours, this resource's own name is upper case, so the field and resource names
   * match letter for letter.
   */
  public static final int CONFIRM_BUTTON_TEXT = R.string.CONFIRM_BUTTON_TEXT;
  public static final int CUSTOM_DIALOG_CONFIRM_TAG = R.string.custom_dialog_confirm_tag;
  public static final int CUSTOM_DIALOG_DISMISS_TAG = R.string.custom_dialog_dismiss_tag;
  public static final int DISMISS_BUTTON_TEXT = R.string.dismiss_button_text;
  public static final int LoadingCompletedText = R.string.loading_completed_text;
  public static final int LoadingText = R.string.loading_text;
  public static final int biometricsDialogCtaText = R.string.biometrics_dialog_cta_text;
  public static final int biometricsDialogMessage = R.string.biometrics_dialog_message;
  public static final int biometricsDialogSecondaryCtaText = R.string.biometrics_dialog_secondary_cta_text;
  public static final int biometricsDialogTitle = R.string.biometrics_dialog_title;
  /**
   * Same id as iconDescription in strings.StringRes.
   */
  public static final int iconDescription = R.string.icon_description;
  public static final int monthPickerButtonText = R.string.month_picker_button_text;
}
