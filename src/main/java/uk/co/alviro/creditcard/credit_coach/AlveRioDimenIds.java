/*
 * Holds two sets of int constants: 114 lettered fields with literal values, and 100 named fields
 * copied from entries of the R.id class, each named after its entry in camel case. The lettered
 * values rise strictly, with no value repeated, in the order a to z, A to Z, a0 to z0, A0 to Z0,
 * then a1 to j1. That is not the order in which they are written. Nothing here computes or changes
 * a value; the class only exposes the numbers.
 */
package uk.co.alviro.creditcard.credit_coach;

/**
 * Being final, the class cannot be subclassed, but since no constructor is declared Java still
 * gives it a public no-argument one; an instance would hold nothing, as every field is static.
 */
public final class AlveRioDimenIds {
  /**
   * A is written first, yet its value 2131427802 is exactly one above z's 2131427801. In value
   * order, therefore, the capital letters follow the lowercase ones; the source interleaves them
   * by letter, not by size.
   */
  public static final int A = 2131427802;

  public static final int A0 = 2131428594;

  public static final int B = 2131427803;

  public static final int B0 = 2131428595;

  public static final int C = 2131427804;

  public static final int C0 = 2131428596;

  public static final int D = 2131427805;

  public static final int D0 = 2131428597;

  public static final int E = 2131427806;

  public static final int E0 = 2131428598;

  public static final int F = 2131427807;

  public static final int F0 = 2131428599;

  public static final int G = 2131427808;

  public static final int G0 = 2131428600;

  public static final int H = 2131427809;

  public static final int H0 = 2131428601;

  public static final int I = 2131427810;

  public static final int I0 = 2131428756;

  public static final int J = 2131427811;

  public static final int J0 = 2131428757;

  public static final int K = 2131427812;

  public static final int K0 = 2131428772;

  public static final int L = 2131427813;

  public static final int L0 = 2131428929;

  public static final int M = 2131427814;

  public static final int M0 = 2131428944;

  public static final int N = 2131427815;

  /**
   * N0 is 2131429037, which is 93 above M0's 2131428944. From O0 at 2131429040 the capital-0 names
   * climb by one to V0 at 2131429047, and then W0 skips to 2131429053.
   */
  public static final int N0 = 2131429037;

  public static final int O = 2131427816;

  public static final int O0 = 2131429040;

  public static final int P = 2131427817;

  public static final int P0 = 2131429041;

  /**
   * Q breaks the run. A to P climb by one from 2131427802 to 2131427817, and then Q is 2131427870,
   * 53 higher. Neighbouring names need not hold neighbouring values, so no field can be worked out
   * from another by arithmetic.
   */
  public static final int Q = 2131427870;

  public static final int Q0 = 2131429042;

  public static final int R = 2131427871;

  public static final int R0 = 2131429043;

  public static final int S = 2131427873;

  public static final int S0 = 2131429044;

  /**
   * T to Z (2131427935 to 2131427941) continue without a gap into a0 to i0 (2131427942 to
   * 2131427950), sixteen values one apart.
   */
  public static final int T = 2131427935;

  public static final int T0 = 2131429045;

  public static final int U = 2131427936;

  public static final int U0 = 2131429046;

  public static final int V = 2131427937;

  public static final int V0 = 2131429047;

  public static final int W = 2131427938;

  public static final int W0 = 2131429053;

  public static final int X = 2131427939;

  public static final int X0 = 2131429054;

  public static final int Y = 2131427940;

  public static final int Y0 = 2131429057;

  public static final int Z = 2131427941;

  public static final int Z0 = 2131429058;

  /**
   * Each lettered field is a static final int with a literal initializer, which makes it a
   * compile-time constant. javac writes the number itself into every class that reads it, so a
   * changed value reaches those classes only after they are recompiled. a, at 2131427555, is the
   * smallest value in the class.
   */
  public static final int a = 2131427555;

  public static final int a0 = 2131427942;

  /**
   * The suffix-1 names stop at j1, so there are ten of them. They start at 2131429065, just above
   * Z0's 2131429058, and j1's 2131429293 is the largest value in the class.
   */
  public static final int a1 = 2131429065;

  /**
   * Because the lettered fields are constant variables, they can serve as switch case labels and
   * annotation values. The named fields below can do so only if the R entries they read are
   * constants too.
   */
  public static final int b = 2131427565;

  public static final int b0 = 2131427943;

  public static final int b1 = 2131429066;

  public static final int c = 2131427670;

  public static final int c0 = 2131427944;

  public static final int c1 = 2131429067;

  public static final int d = 2131427676;

  public static final int d0 = 2131427945;

  public static final int d1 = 2131429097;

  public static final int e = 2131427677;

  public static final int e0 = 2131427946;

  public static final int e1 = 2131429099;

  public static final int f = 2131427678;

  public static final int f0 = 2131427947;

  public static final int f1 = 2131429111;

  public static final int g = 2131427679;

  public static final int g0 = 2131427948;

  public static final int g1 = 2131429161;

  public static final int h = 2131427729;

  public static final int h0 = 2131427949;

  public static final int h1 = 2131429164;

  public static final int i = 2131427780;

  public static final int i0 = 2131427950;

  public static final int i1 = 2131429288;

  public static final int j = 2131427782;

  /**
   * j0 jumps from i0's 2131427950 to 2131428133, a gap of 183. The a0 to z0 group therefore
   * spreads over 2131427942 to 2131428593.
   */
  public static final int j0 = 2131428133;

  public static final int j1 = 2131429293;

  public static final int k = 2131427784;

  public static final int k0 = 2131428165;

  public static final int l = 2131427785;

  public static final int l0 = 2131428166;

  public static final int m = 2131427786;

  public static final int m0 = 2131428218;

  public static final int n = 2131427787;

  public static final int n0 = 2131428268;

  public static final int o = 2131427788;

  public static final int o0 = 2131428269;

  public static final int p = 2131427789;

  public static final int p0 = 2131428288;

  public static final int q = 2131427790;

  public static final int q0 = 2131428290;

  public static final int r = 2131427791;

  public static final int r0 = 2131428311;

  public static final int s = 2131427792;

  public static final int s0 = 2131428549;

  public static final int t = 2131427793;

  /**
   * t0 to z0 (2131428587 to 2131428593) run on without a gap into A0 to H0 (2131428594 to
   * 2131428601), fifteen values one apart, before I0 jumps to 2131428756.
   */
  public static final int t0 = 2131428587;

  public static final int u = 2131427794;

  public static final int u0 = 2131428588;

  public static final int v = 2131427795;

  public static final int v0 = 2131428589;

  /**
   * w to z (2131427798 to 2131427801) run straight into A to P, twenty values one apart. Before w
   * there is a gap from v's 2131427795.
   */
  public static final int w = 2131427798;

  public static final int w0 = 2131428590;

  public static final int x = 2131427799;

  public static final int x0 = 2131428591;

  public static final int y = 2131427800;

  public static final int y0 = 2131428592;

  public static final int z = 2131427801;

  public static final int z0 = 2131428593;

  // Named ids read by the credit coach screens.
  public static final int actionLayout = com.newday.pulse.R.id.action_layout;
  /**
   * Unlike the lettered fields, these initializers read fields of the R.id class rather than
   * literals. Each becomes a compile-time constant only if that R field is itself a constant
   * variable; otherwise it gets its value when this class is initialized. Each name is the R.id
   * name in camel case, as detailScrollView comes from detail_scroll_view.
   */
  public static final int actionText = com.newday.pulse.R.id.action_text;
  public static final int amountText = com.newday.pulse.R.id.amount_text;
  public static final int barrierBottom = com.newday.pulse.R.id.barrier_bottom;
  public static final int buttonText = com.newday.pulse.R.id.button_text;
  public static final int cardAccounts = com.newday.pulse.R.id.card_accounts;
  public static final int cardScore = com.newday.pulse.R.id.card_score;
  public static final int cardText = com.newday.pulse.R.id.card_text;
  public static final int contentLayout = com.newday.pulse.R.id.content_layout;
  public static final int dayLayout = com.newday.pulse.R.id.day_layout;
  public static final int detailCardAccounts = com.newday.pulse.R.id.detail_card_accounts;
  public static final int detailCardHelp = com.newday.pulse.R.id.detail_card_help;
  public static final int detailCardHistory = com.newday.pulse.R.id.detail_card_history;
  public static final int detailCardLimits = com.newday.pulse.R.id.detail_card_limits;
  public static final int detailCardOffers = com.newday.pulse.R.id.detail_card_offers;
  /**
   * The named fields are in alphabetical order of field name. Here detailCardOffers comes before
   * detailCarousel because, after the shared detailCar, 'd' sorts before 'r'.
   */
  public static final int detailCarousel = com.newday.pulse.R.id.detail_carousel;
  public static final int detailContentLayout = com.newday.pulse.R.id.detail_content_layout;
  public static final int detailDescriptionText = com.newday.pulse.R.id.detail_description_text;
  public static final int detailDividerBottom = com.newday.pulse.R.id.detail_divider_bottom;
  public static final int detailDividerTop = com.newday.pulse.R.id.detail_divider_top;
  public static final int detailFooterText = com.newday.pulse.R.id.detail_footer_text;
  public static final int detailHeader = com.newday.pulse.R.id.detail_header;
  public static final int detailHintText = com.newday.pulse.R.id.detail_hint_text;
  public static final int detailScrollView = com.newday.pulse.R.id.detail_scroll_view;
  public static final int detailSubtitleText = com.newday.pulse.R.id.detail_subtitle_text;
  public static final int detailText = com.newday.pulse.R.id.detail_text;
  public static final int detailTitleText = com.newday.pulse.R.id.detail_title_text;
  /**
   * detailToolbar ends the eighteen detail-prefixed entries, from detailCardAccounts to here,
   * which the alphabetical order keeps together.
   */
  public static final int detailToolbar = com.newday.pulse.R.id.detail_toolbar;
  public static final int dividerBottom = com.newday.pulse.R.id.divider_bottom;
  public static final int dividerTop = com.newday.pulse.R.id.divider_top;
  public static final int endLabel = com.newday.pulse.R.id.end_label;
  public static final int errorText = com.newday.pulse.R.id.error_text;
  public static final int footerLayout = com.newday.pulse.R.id.footer_layout;
  public static final int footerText = com.newday.pulse.R.id.footer_text;
  public static final int fragmentContainer = com.newday.pulse.R.id.fragment_container;
  public static final int groupAlerts = com.newday.pulse.R.id.group_alerts;
  public static final int groupOffers = com.newday.pulse.R.id.group_offers;
  public static final int groupScore = com.newday.pulse.R.id.group_score;
  public static final int guidelineEnd = com.newday.pulse.R.id.guideline_end;
  public static final int guidelineStart = com.newday.pulse.R.id.guideline_start;
  public static final int hintText = com.newday.pulse.R.id.hint_text;
  public static final int iconAccounts = com.newday.pulse.R.id.icon_accounts;
  public static final int iconAlertOne = com.newday.pulse.R.id.icon_alert_one;
  public static final int iconAlertTwo = com.newday.pulse.R.id.icon_alert_two;
  public static final int iconInfo = com.newday.pulse.R.id.icon_info;
  public static final int iconOffers = com.newday.pulse.R.id.icon_offers;
  public static final int iconRefresh = com.newday.pulse.R.id.icon_refresh;
  public static final int iconScore = com.newday.pulse.R.id.icon_score;
  public static final int iconSlider = com.newday.pulse.R.id.icon_slider;
  public static final int iconSliderTwo = com.newday.pulse.R.id.icon_slider_two;
  public static final int iconSpend = com.newday.pulse.R.id.icon_spend;
  public static final int imageView = com.newday.pulse.R.id.image_view;
  public static final int infoBackground = com.newday.pulse.R.id.info_background;
  public static final int inputText = com.newday.pulse.R.id.input_text;
  public static final int labelText = com.newday.pulse.R.id.label_text;
  public static final int maxLabel = com.newday.pulse.R.id.max_label;
  public static final int minLabel = com.newday.pulse.R.id.min_label;
  public static final int monthLabel = com.newday.pulse.R.id.month_label;
  public static final int monthLayout = com.newday.pulse.R.id.month_layout;
  public static final int noteText = com.newday.pulse.R.id.note_text;
  public static final int panelLayout = com.newday.pulse.R.id.panel_layout;
  public static final int pickerTitle = com.newday.pulse.R.id.picker_title;
  public static final int pickerView = com.newday.pulse.R.id.picker_view;
  public static final int progressBar = com.newday.pulse.R.id.progress_bar;
  public static final int refreshLayout = com.newday.pulse.R.id.refresh_layout;
  public static final int rootLayout = com.newday.pulse.R.id.root_layout;
  public static final int scoreWidget = com.newday.pulse.R.id.score_widget;
  public static final int seekBar = com.newday.pulse.R.id.seek_bar;
  public static final int sliderLayout = com.newday.pulse.R.id.slider_layout;
  public static final int spacer = com.newday.pulse.R.id.spacer;
  public static final int startLabel = com.newday.pulse.R.id.start_label;
  public static final int statusText = com.newday.pulse.R.id.status_text;
  public static final int subtitleText = com.newday.pulse.R.id.subtitle_text;
  public static final int switchAlerts = com.newday.pulse.R.id.switch_alerts;
  public static final int switchIcon = com.newday.pulse.R.id.switch_icon;
  public static final int switchSubtitle = com.newday.pulse.R.id.switch_subtitle;
  public static final int switchTitle = com.newday.pulse.R.id.switch_title;
  public static final int switchToggle = com.newday.pulse.R.id.switch_toggle;
  public static final int tabLayout = com.newday.pulse.R.id.tab_layout;
  public static final int tabsProgressBar = com.newday.pulse.R.id.tabs_progress_bar;
  public static final int tabsRepaymentCalc = com.newday.pulse.R.id.tabs_repayment_calc;
  public static final int textAccounts = com.newday.pulse.R.id.text_accounts;
  public static final int textAlertTwo = com.newday.pulse.R.id.text_alert_two;
  public static final int textFooterFour = com.newday.pulse.R.id.text_footer_four;
  public static final int textFooterOne = com.newday.pulse.R.id.text_footer_one;
  public static final int textFooterThree = com.newday.pulse.R.id.text_footer_three;
  public static final int textFooterTwo = com.newday.pulse.R.id.text_footer_two;
  public static final int textHeader = com.newday.pulse.R.id.text_header;
  public static final int textInfo = com.newday.pulse.R.id.text_info;
  public static final int textOffers = com.newday.pulse.R.id.text_offers;
  public static final int textSliderLabel = com.newday.pulse.R.id.text_slider_label;
  public static final int textSpend = com.newday.pulse.R.id.text_spend;
  public static final int titleLabel = com.newday.pulse.R.id.title_label;
  public static final int titleText = com.newday.pulse.R.id.title_text;
  public static final int toolbar = com.newday.pulse.R.id.toolbar;
  public static final int valueText = com.newday.pulse.R.id.value_text;
  public static final int viewPager = com.newday.pulse.R.id.view_pager;
  public static final int viewPagerRepaymentCalc = com.newday.pulse.R.id.view_pager_repayment_calc;
  public static final int yearLabel = com.newday.pulse.R.id.year_label;
  /**
   * yearLayout closes the 100 named fields. With the 114 lettered ones, the class exposes 214
   * constants and declares nothing else.
   */
  public static final int yearLayout = com.newday.pulse.R.id.year_layout;
}
