/*
 * Holds two sets of int constants: 153 lettered fields with literal values, and 131 named fields
 * copied from entries of the R.string class, each named after its entry in camel case. The
 * lettered values rise strictly, with no repeats, in the order a to z, A to Z, a0 to z0, A0 to Z0,
 * a1 to z1, then A1 to W1. That is not the order in which they are written. Nothing here computes
 * or changes a value; the class only exposes the numbers.
 */
package uk.co.alviro.creditcard.credit_coach;

/**
 * Final and made only of static fields, the class is never extended. Because no constructor is
 * declared, Java still supplies a public no-argument one, though an instance would hold nothing.
 */
public final class AlveRioStringIds {
  /**
   * A is written first but sits mid-order: its 2132083126 is one above z's 2132083125, so every
   * plain capital comes after every plain lowercase letter in value.
   */
  public static final int A = 2132083126;

  /**
   * A0, at 2132083180, is one above z0's 2132083179, the same hand-off from lowercase to capitals
   * as between z and A. The suffix-0 names thus fill 2132083153 to 2132083207 in the order a0 to
   * z0, then A0 to Z0.
   */
  public static final int A0 = 2132083180;

  /**
   * The suffix 1 runs past the lowercase letters into capitals. A1, at 2132083424, is 182 above
   * z1's 2132083242.
   */
  public static final int A1 = 2132083424;

  /**
   * Because the lettered fields are constant variables, they can serve as switch case labels and
   * annotation values. The named fields below can do so only if the R.string entries they read are
   * constants too.
   */
  public static final int B = 2132083127;

  public static final int B0 = 2132083181;

  public static final int B1 = 2132083428;

  public static final int C = 2132083128;

  public static final int C0 = 2132083182;

  public static final int C1 = 2132083429;

  public static final int D = 2132083129;

  public static final int D0 = 2132083183;

  public static final int D1 = 2132083445;

  public static final int E = 2132083130;

  public static final int E0 = 2132083186;

  public static final int E1 = 2132083462;

  public static final int F = 2132083131;

  /**
   * F0 at 2132083187 starts the longest run of values one apart in the class. F0 to Z0 reach
   * 2132083207 and continue into a1 to q1, ending at 2132083224: thirty-eight fields in all.
   */
  public static final int F0 = 2132083187;

  public static final int F1 = 2132083656;

  public static final int G = 2132083132;

  public static final int G0 = 2132083188;

  public static final int G1 = 2132083662;

  public static final int H = 2132083133;

  public static final int H0 = 2132083189;

  public static final int H1 = 2132083670;

  public static final int I = 2132083134;

  public static final int I0 = 2132083190;

  public static final int I1 = 2132083678;

  public static final int J = 2132083135;

  public static final int J0 = 2132083191;

  public static final int J1 = 2132083680;

  /**
   * K is 2132083137 while J is 2132083135, so 2132083136 belongs to no field here. Gaps like this,
   * and E0 skipping from D0's 2132083183 to 2132083186, mean a value cannot be found by counting
   * letters from a known one.
   */
  public static final int K = 2132083137;

  public static final int K0 = 2132083192;

  public static final int K1 = 2132083714;

  /**
   * From L at 2132083138 the values climb by one through Z and on through a0 to h0 at 2132083160,
   * twenty-three in a row, before i0 skips to 2132083162.
   */
  public static final int L = 2132083138;

  public static final int L0 = 2132083193;

  public static final int L1 = 2132083751;

  public static final int M = 2132083139;

  public static final int M0 = 2132083194;

  public static final int M1 = 2132083789;

  public static final int N = 2132083140;

  public static final int N0 = 2132083195;

  public static final int N1 = 2132083828;

  public static final int O = 2132083141;

  public static final int O0 = 2132083196;

  /**
   * O1 is 447 above N1 (2132084275 against 2132083828). Among A1 to W1 the steps between
   * neighbours range from 1, B1 to C1, up to this 447.
   */
  public static final int O1 = 2132084275;

  public static final int P = 2132083142;

  public static final int P0 = 2132083197;

  public static final int P1 = 2132084282;

  public static final int Q = 2132083143;

  public static final int Q0 = 2132083198;

  public static final int Q1 = 2132084299;

  public static final int R = 2132083144;

  public static final int R0 = 2132083199;

  public static final int R1 = 2132084496;

  public static final int S = 2132083145;

  public static final int S0 = 2132083200;

  public static final int S1 = 2132084500;

  public static final int T = 2132083146;

  public static final int T0 = 2132083201;

  public static final int T1 = 2132084586;

  public static final int U = 2132083147;

  public static final int U0 = 2132083202;

  public static final int U1 = 2132084721;

  public static final int V = 2132083148;

  public static final int V0 = 2132083203;

  public static final int V1 = 2132084779;

  public static final int W = 2132083149;

  public static final int W0 = 2132083204;

  /**
   * W1, at 2132084828, is the last and largest lettered value. The capital suffix-1 names stop
   * here, so X1, Y1 and Z1 are not defined.
   */
  public static final int W1 = 2132084828;

  public static final int X = 2132083150;

  public static final int X0 = 2132083205;

  public static final int Y = 2132083151;

  public static final int Y0 = 2132083206;

  public static final int Z = 2132083152;

  public static final int Z0 = 2132083207;

  /**
   * Each lettered field is a static final int with a literal, which makes it a compile-time
   * constant. javac writes the number itself into any class that reads it, so a changed value
   * reaches those classes only when they are recompiled. a, at 2132082848, is the smallest value
   * in the class.
   */
  public static final int a = 2132082848;

  public static final int a0 = 2132083153;

  /**
   * a1, at 2132083208, is one above Z0's 2132083207, so in value the suffix-1 group follows
   * straight on from the suffix-0 group.
   */
  public static final int a1 = 2132083208;

  public static final int b = 2132082853;

  public static final int b0 = 2132083154;

  public static final int b1 = 2132083209;

  public static final int c = 2132082883;

  public static final int c0 = 2132083155;

  public static final int c1 = 2132083210;

  /**
   * The first lowercase letters are spread out: a is 2132082848, b is 2132082853 and c is
   * 2132082883. Then d to l climb by one from 2132082948 to 2132082956, before m jumps 135 to
   * 2132083091.
   */
  public static final int d = 2132082948;

  public static final int d0 = 2132083156;

  public static final int d1 = 2132083211;

  public static final int e = 2132082949;

  public static final int e0 = 2132083157;

  public static final int e1 = 2132083212;

  public static final int f = 2132082950;

  public static final int f0 = 2132083158;

  public static final int f1 = 2132083213;

  public static final int g = 2132082951;

  public static final int g0 = 2132083159;

  public static final int g1 = 2132083214;

  public static final int h = 2132082952;

  public static final int h0 = 2132083160;

  public static final int h1 = 2132083215;

  public static final int i = 2132082953;

  /**
   * i0 is 2132083162, two above h0. From j0 at 2132083163 the values run without a break through
   * z0 and on into A0 to D0, ending at 2132083183.
   */
  public static final int i0 = 2132083162;

  public static final int i1 = 2132083216;

  public static final int j = 2132082954;

  public static final int j0 = 2132083163;

  public static final int j1 = 2132083217;

  public static final int k = 2132082955;

  public static final int k0 = 2132083164;

  public static final int k1 = 2132083218;

  public static final int l = 2132082956;

  public static final int l0 = 2132083165;

  public static final int l1 = 2132083219;

  public static final int m = 2132083091;

  public static final int m0 = 2132083166;

  public static final int m1 = 2132083220;

  public static final int n = 2132083110;

  public static final int n0 = 2132083167;

  public static final int n1 = 2132083221;

  public static final int o = 2132083111;

  public static final int o0 = 2132083168;

  public static final int o1 = 2132083222;

  public static final int p = 2132083112;

  public static final int p0 = 2132083169;

  public static final int p1 = 2132083223;

  public static final int q = 2132083114;

  public static final int q0 = 2132083170;

  public static final int q1 = 2132083224;

  public static final int r = 2132083115;

  public static final int r0 = 2132083171;

  /**
   * r1 skips from q1's 2132083224 to 2132083229. The lowercase suffix-1 fields r1 to z1 are then
   * spaced unevenly up to z1 at 2132083242.
   */
  public static final int r1 = 2132083229;

  public static final int s = 2132083116;

  public static final int s0 = 2132083172;

  public static final int s1 = 2132083230;

  public static final int t = 2132083117;

  public static final int t0 = 2132083173;

  public static final int t1 = 2132083232;

  public static final int u = 2132083118;

  public static final int u0 = 2132083174;

  public static final int u1 = 2132083236;

  public static final int v = 2132083119;

  public static final int v0 = 2132083175;

  public static final int v1 = 2132083237;

  public static final int w = 2132083120;

  public static final int w0 = 2132083176;

  public static final int w1 = 2132083238;

  public static final int x = 2132083121;

  public static final int x0 = 2132083177;

  public static final int x1 = 2132083239;

  /**
   * y skips from x's 2132083121 to 2132083124, and z's 2132083125 is the highest plain lowercase
   * value, one below A.
   */
  public static final int y = 2132083124;

  public static final int y0 = 2132083178;

  public static final int y1 = 2132083241;

  public static final int z = 2132083125;

  public static final int z0 = 2132083179;

  public static final int z1 = 2132083242;

  // Named ids read by the credit coach screens.
  public static final int alveRioCardSubtitle = com.newday.pulse.R.string.alve_rio_card_subtitle;
  /**
   * These initializers read entries of the R.string class rather than literals. Each is a
   * compile-time constant only if that entry is a constant variable; otherwise it is set when this
   * class initializes. Names are the entry names in camel case: alveRioCardTitle comes from
   * alve_rio_card_title, and ccAlerts from cc_alerts.
   */
  public static final int alveRioCardTitle = com.newday.pulse.R.string.alve_rio_card_title;
  public static final int amountFormat = com.newday.pulse.R.string.amount_format;
  public static final int calculationErrorMessage = com.newday.pulse.R.string.calculation_error_message;
  public static final int calculatorUnavailableError = com.newday.pulse.R.string.calculator_unavailable_error;
  public static final int ccAlerts = com.newday.pulse.R.string.cc_alerts;
  public static final int connectionErrorMessage = com.newday.pulse.R.string.connection_error_message;
  public static final int creditHubDescription = com.newday.pulse.R.string.credit_hub_description;
  public static final int creditHubTitle = com.newday.pulse.R.string.credit_hub_title;
  public static final int creditReportDescription = com.newday.pulse.R.string.credit_report_description;
  public static final int creditReportTitle = com.newday.pulse.R.string.credit_report_title;
  public static final int creditScoreErrorMessage = com.newday.pulse.R.string.credit_score_error_message;
  public static final int creditScoreFormat = com.newday.pulse.R.string.credit_score_format;
  public static final int creditScoreSubtitle = com.newday.pulse.R.string.credit_score_subtitle;
  public static final int currencyAmount = com.newday.pulse.R.string.currency_amount;
  public static final int currentBalanceLabel = com.newday.pulse.R.string.current_balance_label;
  public static final int dashboardErrorMessage = com.newday.pulse.R.string.dashboard_error_message;
  public static final int dashboardTitle = com.newday.pulse.R.string.dashboard_title;
  public static final int defaultInterstitialTitle = com.newday.pulse.R.string.default_interstitial_title;
  public static final int defaultItemValue = com.newday.pulse.R.string.default_item_value;
  public static final int endDateSliderTitle = com.newday.pulse.R.string.end_date_slider_title;
  public static final int endDateTab = com.newday.pulse.R.string.end_date_tab;
  public static final int endDateTabTitle = com.newday.pulse.R.string.end_date_tab_title;
  public static final int endDateUnavailableMessage = com.newday.pulse.R.string.end_date_unavailable_message;
  public static final int firstLinkText = com.newday.pulse.R.string.first_link_text;
  public static final int forecastEndDateLabel = com.newday.pulse.R.string.forecast_end_date_label;
  public static final int generatingWarningBody = com.newday.pulse.R.string.generating_warning_body;
  public static final int generatingWarningImageDescription = com.newday.pulse.R.string.generating_warning_image_description;
  public static final int generatingWarningTitle = com.newday.pulse.R.string.generating_warning_title;
  public static final int genericErrorMessage = com.newday.pulse.R.string.generic_error_message;
  public static final int headerImageDescription = com.newday.pulse.R.string.header_image_description;
  public static final int howTitle = com.newday.pulse.R.string.how_title;
  public static final int imageContentDescription = com.newday.pulse.R.string.image_content_description;
  public static final int interestSavingsLabel = com.newday.pulse.R.string.interest_savings_label;
  public static final int interstitialBody = com.newday.pulse.R.string.interstitial_body;
  public static final int interstitialFirstTitle = com.newday.pulse.R.string.interstitial_first_title;
  public static final int interstitialHeader = com.newday.pulse.R.string.interstitial_header;
  public static final int interstitialIconDescription = com.newday.pulse.R.string.interstitial_icon_description;
  public static final int interstitialImageDescription = com.newday.pulse.R.string.interstitial_image_description;
  public static final int interstitialSecondTitle = com.newday.pulse.R.string.interstitial_second_title;
  public static final int itemWithTextIconLabel = com.newday.pulse.R.string.item_with_text_icon_label;
  public static final int keyFactorsHighlight = com.newday.pulse.R.string.key_factors_highlight;
  public static final int keyFactorsSuffix = com.newday.pulse.R.string.key_factors_suffix;
  public static final int learnMore = com.newday.pulse.R.string.learn_more;
  public static final int learnMoreContentDescription = com.newday.pulse.R.string.learn_more_content_description;
  public static final int learnMoreFooterText = com.newday.pulse.R.string.learn_more_footer_text;
  /**
   * Digits in an entry name are kept as written, so level1 reads level1. level1 to level5 sort
   * ahead of levelActiveLabel because digits come before capital letters in character order.
   */
  public static final int level1 = com.newday.pulse.R.string.level1;
  public static final int level2 = com.newday.pulse.R.string.level2;
  public static final int level3 = com.newday.pulse.R.string.level3;
  public static final int level4 = com.newday.pulse.R.string.level4;
  public static final int level5 = com.newday.pulse.R.string.level5;
  public static final int levelActiveLabel = com.newday.pulse.R.string.level_active_label;
  public static final int levelImageDescription = com.newday.pulse.R.string.level_image_description;
  public static final int levelLabel = com.newday.pulse.R.string.level_label;
  public static final int levelLocked = com.newday.pulse.R.string.level_locked;
  public static final int levelTitle = com.newday.pulse.R.string.level_title;
  public static final int levelUnavailable = com.newday.pulse.R.string.level_unavailable;
  /**
   * The named list is sorted by plain character code, which puts capitals before lowercase
   * letters. levelUnavailable comes before levelsErrorTitle because 'U' precedes 's', although a
   * sort that ignored case would swap them.
   */
  public static final int levelsErrorTitle = com.newday.pulse.R.string.levels_error_title;
  public static final int levelsTitle = com.newday.pulse.R.string.levels_title;
  public static final int loadDetailsError = com.newday.pulse.R.string.load_details_error;
  public static final int loginInterstitialBody = com.newday.pulse.R.string.login_interstitial_body;
  public static final int loginInterstitialSubtitle = com.newday.pulse.R.string.login_interstitial_subtitle;
  public static final int loginInterstitialTitle = com.newday.pulse.R.string.login_interstitial_title;
  public static final int maximumLabel = com.newday.pulse.R.string.maximum_label;
  public static final int minimumLabel = com.newday.pulse.R.string.minimum_label;
  public static final int monthlyPaymentAmountFormat = com.newday.pulse.R.string.monthly_payment_amount_format;
  public static final int monthlyPaymentLabel = com.newday.pulse.R.string.monthly_payment_label;
  public static final int monthlyPaymentTab = com.newday.pulse.R.string.monthly_payment_tab;
  public static final int monthlyPaymentTabTitle = com.newday.pulse.R.string.monthly_payment_tab_title;
  public static final int monthlyPaymentTitle = com.newday.pulse.R.string.monthly_payment_title;
  public static final int navigateBack = com.newday.pulse.R.string.navigate_back;
  public static final int newStepPill = com.newday.pulse.R.string.new_step_pill;
  public static final int payLessInterest = com.newday.pulse.R.string.pay_less_interest;
  public static final int payLessInterestHighlight = com.newday.pulse.R.string.pay_less_interest_highlight;
  public static final int payLessInterestSuffix = com.newday.pulse.R.string.pay_less_interest_suffix;
  public static final int repayCalcFooterLink = com.newday.pulse.R.string.repay_calc_footer_link;
  /**
   * Another case-sensitive step: repayCalcFooterLink comes before repaymentCalcPopupTitle since
   * 'C' precedes 'm', and repaymentCalcPopupTitle comes before repaymentCalculatorDescription
   * since 'P' precedes 'u'.
   */
  public static final int repaymentCalcPopupTitle = com.newday.pulse.R.string.repayment_calc_popup_title;
  public static final int repaymentCalculatorDescription = com.newday.pulse.R.string.repayment_calculator_description;
  public static final int repaymentCalculatorTitle = com.newday.pulse.R.string.repayment_calculator_title;
  public static final int repeatedLinkText = com.newday.pulse.R.string.repeated_link_text;
  public static final int reportDateFormat = com.newday.pulse.R.string.report_date_format;
  public static final int scoreSimulatorDescription = com.newday.pulse.R.string.score_simulator_description;
  public static final int scoreSimulatorTitle = com.newday.pulse.R.string.score_simulator_title;
  public static final int scoreValue = com.newday.pulse.R.string.score_value;
  public static final int secondLinkText = com.newday.pulse.R.string.second_link_text;
  public static final int settingsIconDescription = com.newday.pulse.R.string.settings_icon_description;
  public static final int sliderMaxLabel = com.newday.pulse.R.string.slider_max_label;
  public static final int sliderMinLabel = com.newday.pulse.R.string.slider_min_label;
  public static final int stepCardCompletedPill = com.newday.pulse.R.string.step_card_completed_pill;
  public static final int stepCardCompletedSubtitle = com.newday.pulse.R.string.step_card_completed_subtitle;
  public static final int stepCardCompletedTitle = com.newday.pulse.R.string.step_card_completed_title;
  public static final int stepCardDoneTitle = com.newday.pulse.R.string.step_card_done_title;
  public static final int stepCardFindOutMore = com.newday.pulse.R.string.step_card_find_out_more;
  public static final int stepCardPositivePill = com.newday.pulse.R.string.step_card_positive_pill;
  public static final int stepCardReminderPill = com.newday.pulse.R.string.step_card_reminder_pill;
  public static final int stepCardSubtitle = com.newday.pulse.R.string.step_card_subtitle;
  public static final int stepCardTitle = com.newday.pulse.R.string.step_card_title;
  public static final int stepCardUnavailableSubtitle = com.newday.pulse.R.string.step_card_unavailable_subtitle;
  public static final int stepCardUnavailableTitle = com.newday.pulse.R.string.step_card_unavailable_title;
  public static final int stepDate = com.newday.pulse.R.string.step_date;
  public static final int stepExpiringPill = com.newday.pulse.R.string.step_expiring_pill;
  public static final int stepExpiryMessage = com.newday.pulse.R.string.step_expiry_message;
  public static final int stepImageDescription = com.newday.pulse.R.string.step_image_description;
  public static final int stepsBetaDescription = com.newday.pulse.R.string.steps_beta_description;
  public static final int stepsBetaTitle = com.newday.pulse.R.string.steps_beta_title;
  public static final int tabTitleFirst = com.newday.pulse.R.string.tab_title_first;
  public static final int tabTitleSecond = com.newday.pulse.R.string.tab_title_second;
  public static final int termsAndConditions = com.newday.pulse.R.string.terms_and_conditions;
  public static final int textButtonLabel = com.newday.pulse.R.string.text_button_label;
  public static final int textWithDotSample = com.newday.pulse.R.string.text_with_dot_sample;
  public static final int toolbarTitle = com.newday.pulse.R.string.toolbar_title;
  public static final int trackCreditScoreHighlight = com.newday.pulse.R.string.track_credit_score_highlight;
  public static final int trackYourCreditScore = com.newday.pulse.R.string.track_your_credit_score;
  public static final int transunionLogoDescription = com.newday.pulse.R.string.transunion_logo_description;
  public static final int unavailableWarningBody = com.newday.pulse.R.string.unavailable_warning_body;
  public static final int unavailableWarningImageDescription = com.newday.pulse.R.string.unavailable_warning_image_description;
  public static final int unavailableWarningTitle = com.newday.pulse.R.string.unavailable_warning_title;
  public static final int understandKeyFactors = com.newday.pulse.R.string.understand_key_factors;
  public static final int unregisteredDescription = com.newday.pulse.R.string.unregistered_description;
  public static final int unregisteredImageDescription = com.newday.pulse.R.string.unregistered_image_description;
  public static final int unregisteredTitle = com.newday.pulse.R.string.unregistered_title;
  public static final int webViewTitle = com.newday.pulse.R.string.web_view_title;
  public static final int welcomeDescription = com.newday.pulse.R.string.welcome_description;
  public static final int welcomeInterstitialBody = com.newday.pulse.R.string.welcome_interstitial_body;
  public static final int welcomeInterstitialSubtitle = com.newday.pulse.R.string.welcome_interstitial_subtitle;
  public static final int welcomeInterstitialTitle = com.newday.pulse.R.string.welcome_interstitial_title;
  public static final int welcomeSubtitle = com.newday.pulse.R.string.welcome_subtitle;
  public static final int welcomeTitle = com.newday.pulse.R.string.welcome_title;
  public static final int whatTitle = com.newday.pulse.R.string.what_title;
  public static final int whySummary = com.newday.pulse.R.string.why_summary;
  /**
   * whyTitle ends the 131 named fields. With the 153 lettered ones, the class exposes 284
   * constants and declares nothing else.
   */
  public static final int whyTitle = com.newday.pulse.R.string.why_title;
}
