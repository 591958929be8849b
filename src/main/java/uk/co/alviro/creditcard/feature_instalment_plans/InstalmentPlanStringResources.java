/*
 * Re-exports the instalment plan feature's string resource ids from the app's R class as
 * constants, so screens of the feature name them in one place. Each field is its resource name,
 * either in camelCase or unchanged in snake_case, except toolbarTitle; the private constructor
 * blocks instances.
 */
package uk.co.alviro.creditcard.feature_instalment_plans;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class InstalmentPlanStringResources {
  private InstalmentPlanStringResources() {}

  /**
   * Most details come as a Title and Description pair (balance, caption, headline, rate,
   * reference, term), and rate and term also have a Value string.
   */
  public static final int balanceDescription = R.string.balance_description;
  public static final int balanceTitle = R.string.balance_title;
  /**
   * Label, accessibility click label and disclaimer strings for the cancel plan action.
   */
  public static final int cancelPlanButton = R.string.cancel_plan_button;
  public static final int cancelPlanClickLabel = R.string.cancel_plan_click_label;
  public static final int cancelPlanDisclaimer = R.string.cancel_plan_disclaimer;
  public static final int captionDescription = R.string.caption_description;
  public static final int captionTitle = R.string.caption_title;
  public static final int confirmButtonClickLabel = R.string.confirm_button_click_label;
  public static final int faqsLink = R.string.faqs_link;
  public static final int headlineDescription = R.string.headline_description;
  public static final int headlineTitle = R.string.headline_title;
  /**
   * Cancel outcomes for failure and success, each a heading string with a matching _body string.
   */
  public static final int instalment_plan_cancel_fail = R.string.instalment_plan_cancel_fail;
  public static final int instalment_plan_cancel_fail_body = R.string.instalment_plan_cancel_fail_body;
  public static final int instalment_plan_cancel_success = R.string.instalment_plan_cancel_success;
  public static final int instalment_plan_cancel_success_body = R.string.instalment_plan_cancel_success_body;
  public static final int instalment_plan_request_sent = R.string.instalment_plan_request_sent;
  public static final int instalment_plan_try_again_via_dialer = R.string.instalment_plan_try_again_via_dialer;
  public static final int or_do_this_later = R.string.or_do_this_later;
  public static final int planIcon = R.string.plan_icon;
  public static final int planOverviewNextPlanTalkback = R.string.plan_overview_next_plan_talkback;
  public static final int planSummaryFormat = R.string.plan_summary_format;
  public static final int previewButtonText = R.string.preview_button_text;
  public static final int rateDescription = R.string.rate_description;
  public static final int rateTitle = R.string.rate_title;
  public static final int rateValue = R.string.rate_value;
  public static final int referenceDescription = R.string.reference_description;
  public static final int referenceTitle = R.string.reference_title;
  public static final int skip_for_now = R.string.skip_for_now;
  public static final int statusActive = R.string.status_active;
  public static final int statusCancelled = R.string.status_cancelled;
  public static final int statusComplete = R.string.status_complete;
  public static final int statusDefault = R.string.status_default;
  public static final int talkBackDescription = R.string.talk_back_description;
  public static final int termDescription = R.string.term_description;
  public static final int termTitle = R.string.term_title;
  public static final int termValue = R.string.term_value;
  /**
   * Points at instalment_plan_toolbar_title, not at toolbar_title, which
   * FeatureStrings.toolbarTitle in the card name package takes from the same R class.
   */
  public static final int toolbarTitle = R.string.instalment_plan_toolbar_title;
  public static final int try_again = R.string.try_again;
  public static final int update_report_details = R.string.update_report_details;
}
