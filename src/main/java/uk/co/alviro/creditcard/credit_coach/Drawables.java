/*
 * Maps the R.drawable ids the credit coach package uses to constant names. Most fields are the
 * camel-case form of the resource name, such as cardChevron for card_chevron, while navigationIcon
 * is written the same on both sides. The constants are plain ints, passed wherever a drawable id
 * is expected.
 */
package uk.co.alviro.creditcard.credit_coach;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class Drawables {
  /**
   * Not instantiable; the class only holds ids.
   */
  private Drawables() {}

  public static final int alveRioImage = R.drawable.alve_rio_image;
  public static final int cardChevron = R.drawable.card_chevron;
  /**
   * cash and icCash are different drawables, as are creditEducation and icCreditEducation, and
   * picking the wrong one of a pair still compiles.
   */
  public static final int cash = R.drawable.cash;
  public static final int creditEducation = R.drawable.credit_education;
  public static final int creditHubIcon = R.drawable.credit_hub_icon;
  public static final int creditReportIcon = R.drawable.credit_report_icon;
  public static final int defaultImage = R.drawable.default_image;
  public static final int defaultStep = R.drawable.default_step;
  public static final int defaultStepsDetails = R.drawable.default_steps_details;
  public static final int generatingWarning = R.drawable.generating_warning;
  public static final int headerImage = R.drawable.header_image;
  public static final int icCash = R.drawable.ic_cash;
  public static final int icCheckCircle32Da0 = R.drawable.ic_check_circle32_da0;
  public static final int icCreditEducation = R.drawable.ic_credit_education;
  /**
   * icNotUpToDate and notUpToDate are likewise two separate resources.
   */
  public static final int icNotUpToDate = R.drawable.ic_not_up_to_date;
  public static final int icPayments = R.drawable.ic_payments;
  public static final int icPersistentDebt = R.drawable.ic_persistent_debt;
  public static final int icReviewUs = R.drawable.ic_review_us;
  public static final int interstitialBackground = R.drawable.interstitial_background;
  public static final int interstitialItemIcon = R.drawable.interstitial_item_icon;
  public static final int learnMoreIcon = R.drawable.learn_more_icon;
  /**
   * level1 to level5 are five separate drawables, apart from levelImage.
   */
  public static final int level1 = R.drawable.level1;
  public static final int level2 = R.drawable.level2;
  public static final int level3 = R.drawable.level3;
  public static final int level4 = R.drawable.level4;
  public static final int level5 = R.drawable.level5;
  public static final int levelImage = R.drawable.level_image;
  public static final int navigationIcon = R.drawable.navigationIcon;
  public static final int negativeIcon = R.drawable.negative_icon;
  public static final int notUpToDate = R.drawable.not_up_to_date;
  /**
   * payment maps to payment, while icPayments maps to the plural ic_payments.
   */
  public static final int payment = R.drawable.payment;
  public static final int positiveIcon = R.drawable.positive_icon;
  public static final int previewCardIcon = R.drawable.preview_card_icon;
  public static final int previewItemIcon = R.drawable.preview_item_icon;
  public static final int repaymentCalculatorIcon = R.drawable.repayment_calculator_icon;
  public static final int reviewUs = R.drawable.review_us;
  public static final int scoreSimulatorIcon = R.drawable.score_simulator_icon;
  public static final int settingsIcon = R.drawable.settings_icon;
  public static final int settingsItemIcon = R.drawable.settings_item_icon;
  public static final int transunionLogo = R.drawable.transunion_logo;
  public static final int unavailable = R.drawable.unavailable;
  /**
   * alveRioIcon comes after the alphabetical run but is a drawable id like the rest.
   */
  public static final int alveRioIcon = R.drawable.alve_rio_icon;
}
