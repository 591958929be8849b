/*
 * Holds int ids for string resources as static constants. The first block gives raw values, each
 * field named string_ plus its own hex value. Those fields are not in numeric order. The second
 * block gives readable names that alias entries of the imported R.string class. The raw fields are
 * compile-time constants, so Java copies their values into every class that reads them, and
 * changing one means rebuilding those readers. Nothing in this class links a raw field to a named
 * one.
 */
package uk.co.alviro.creditcard.direct_debit;

import com.newday.pulse.R;

public final class DirectDebitStrings {
  /**
   * Each raw name must keep matching its value: string_7f150238 holds 0x7f150238. Editing one side
   * without the other leaves a name that misstates its id.
   */
  public static final int string_7f150238 = 0x7f150238;

  public static final int string_7f150288 = 0x7f150288;

  public static final int string_7f150239 = 0x7f150239;

  public static final int string_7f150289 = 0x7f150289;

  public static final int string_7f15023c = 0x7f15023c;

  public static final int string_7f15028b = 0x7f15028b;

  public static final int string_7f15023d = 0x7f15023d;

  public static final int string_7f15028c = 0x7f15028c;

  public static final int string_7f15023e = 0x7f15023e;

  public static final int string_7f15028d = 0x7f15028d;

  public static final int string_7f15023f = 0x7f15023f;

  public static final int string_7f15028e = 0x7f15028e;

  public static final int string_7f150240 = 0x7f150240;

  public static final int string_7f15028f = 0x7f15028f;

  public static final int string_7f150241 = 0x7f150241;

  public static final int string_7f150290 = 0x7f150290;

  public static final int string_7f150242 = 0x7f150242;

  public static final int string_7f150291 = 0x7f150291;

  public static final int string_7f150243 = 0x7f150243;

  public static final int string_7f150292 = 0x7f150292;

  public static final int string_7f150244 = 0x7f150244;

  public static final int string_7f150293 = 0x7f150293;

  /**
   * Up to here the fields alternate between two gapless rising runs, 0x7f150238 to 0x7f150244 and
   * 0x7f150288 to 0x7f150293. From this field on gaps appear (0x7f150244 jumps to 0x7f150247), so
   * a value can't be inferred from its neighbours.
   */
  public static final int string_7f150247 = 0x7f150247;

  public static final int string_7f150295 = 0x7f150295;

  public static final int string_7f15024b = 0x7f15024b;

  public static final int string_7f1502b6 = 0x7f1502b6;

  public static final int string_7f15024e = 0x7f15024e;

  public static final int string_7f1502e4 = 0x7f1502e4;

  public static final int string_7f150252 = 0x7f150252;

  public static final int string_7f1502f1 = 0x7f1502f1;

  public static final int string_7f150253 = 0x7f150253;

  public static final int string_7f1502f2 = 0x7f1502f2;

  public static final int string_7f150254 = 0x7f150254;

  public static final int string_7f1502f4 = 0x7f1502f4;

  public static final int string_7f150255 = 0x7f150255;

  public static final int string_7f1502f6 = 0x7f1502f6;

  public static final int string_7f150257 = 0x7f150257;

  public static final int string_7f1502f7 = 0x7f1502f7;

  public static final int string_7f150258 = 0x7f150258;

  public static final int string_7f150306 = 0x7f150306;

  public static final int string_7f150259 = 0x7f150259;

  public static final int string_7f150312 = 0x7f150312;

  public static final int string_7f15025a = 0x7f15025a;

  public static final int string_7f150386 = 0x7f150386;

  public static final int string_7f15025b = 0x7f15025b;

  public static final int string_7f150387 = 0x7f150387;

  public static final int string_7f15025c = 0x7f15025c;

  public static final int string_7f150388 = 0x7f150388;

  public static final int string_7f15025d = 0x7f15025d;

  public static final int string_7f1503ce = 0x7f1503ce;

  public static final int string_7f15025e = 0x7f15025e;

  public static final int string_7f1503de = 0x7f1503de;

  /**
   * 0x7f150047 is lower than every value above it, and the fields after it keep mixing low and
   * high values. The block as a whole follows no numeric order.
   */
  public static final int string_7f150047 = 0x7f150047;

  public static final int string_7f150260 = 0x7f150260;

  public static final int string_7f1503ef = 0x7f1503ef;

  public static final int string_7f150048 = 0x7f150048;

  public static final int string_7f150261 = 0x7f150261;

  public static final int string_7f1503f0 = 0x7f1503f0;

  public static final int string_7f150049 = 0x7f150049;

  public static final int string_7f150262 = 0x7f150262;

  public static final int string_7f1503f2 = 0x7f1503f2;

  public static final int string_7f15004a = 0x7f15004a;

  public static final int string_7f150263 = 0x7f150263;

  public static final int string_7f1503fd = 0x7f1503fd;

  public static final int string_7f15004b = 0x7f15004b;

  public static final int string_7f150266 = 0x7f150266;

  public static final int string_7f150427 = 0x7f150427;

  public static final int string_7f15004c = 0x7f15004c;

  public static final int string_7f150267 = 0x7f150267;

  public static final int string_7f1505b6 = 0x7f1505b6;

  public static final int string_7f150082 = 0x7f150082;

  public static final int string_7f150268 = 0x7f150268;

  public static final int string_7f150636 = 0x7f150636;

  public static final int string_7f150083 = 0x7f150083;

  public static final int string_7f150269 = 0x7f150269;

  public static final int string_7f150637 = 0x7f150637;

  public static final int string_7f150084 = 0x7f150084;

  public static final int string_7f15026a = 0x7f15026a;

  public static final int string_7f150638 = 0x7f150638;

  public static final int string_7f150085 = 0x7f150085;

  public static final int string_7f15026b = 0x7f15026b;

  public static final int string_7f150714 = 0x7f150714;

  public static final int string_7f150086 = 0x7f150086;

  public static final int string_7f15026d = 0x7f15026d;

  public static final int string_7f150729 = 0x7f150729;

  public static final int string_7f150087 = 0x7f150087;

  public static final int string_7f15026f = 0x7f15026f;

  public static final int string_7f15072a = 0x7f15072a;

  public static final int string_7f150088 = 0x7f150088;

  public static final int string_7f150270 = 0x7f150270;

  public static final int string_7f15072b = 0x7f15072b;

  public static final int string_7f150089 = 0x7f150089;

  public static final int string_7f150271 = 0x7f150271;

  public static final int string_7f15079b = 0x7f15079b;

  public static final int string_7f15008a = 0x7f15008a;

  public static final int string_7f150272 = 0x7f150272;

  public static final int string_7f150848 = 0x7f150848;

  public static final int string_7f15008b = 0x7f15008b;

  public static final int string_7f150273 = 0x7f150273;

  public static final int string_7f150849 = 0x7f150849;

  public static final int string_7f15008c = 0x7f15008c;

  public static final int string_7f150274 = 0x7f150274;

  public static final int string_7f1500c3 = 0x7f1500c3;

  public static final int string_7f150275 = 0x7f150275;

  public static final int string_7f150156 = 0x7f150156;

  public static final int string_7f150276 = 0x7f150276;

  public static final int string_7f150196 = 0x7f150196;

  public static final int string_7f150277 = 0x7f150277;

  public static final int string_7f150197 = 0x7f150197;

  public static final int string_7f150278 = 0x7f150278;

  public static final int string_7f150198 = 0x7f150198;

  public static final int string_7f15027a = 0x7f15027a;

  public static final int string_7f150199 = 0x7f150199;

  public static final int string_7f150282 = 0x7f150282;

  public static final int string_7f15019a = 0x7f15019a;

  public static final int string_7f150283 = 0x7f150283;

  public static final int string_7f15022e = 0x7f15022e;

  public static final int string_7f150286 = 0x7f150286;

  public static final int string_7f150237 = 0x7f150237;

  /**
   * This is the last raw entry. Before adding one anywhere in the block, search for an existing
   * field with the same value, since Java accepts two constants holding one value.
   */
  public static final int string_7f150287 = 0x7f150287;

  // Named ids read by the direct debit screens.
  public static final int accountDetailsFootnote = R.string.direct_debit_account_details_footnote;
  /**
   * The named fields are kept in ASCII order by name. Each points at R.string.direct_debit_ plus
   * the field name in snake case; the only exception is the three ddConfirmDetails fields, whose
   * resources drop the dd.
   */
  public static final int accountDetailsHeading = R.string.direct_debit_account_details_heading;
  public static final int accountDetailsToolbarTitle = R.string.direct_debit_account_details_toolbar_title;
  public static final int accountHolderLabel = R.string.direct_debit_account_holder_label;
  public static final int accountNumberInputLabel = R.string.direct_debit_account_number_input_label;
  public static final int accountNumberRequiredInformation = R.string.direct_debit_account_number_required_information;
  /**
   * The three amount error ids alias separate resources, one each for invalid, too high and too
   * low.
   */
  public static final int amountInvalidError = R.string.direct_debit_amount_invalid_error;
  public static final int amountTooHighError = R.string.direct_debit_amount_too_high_error;
  public static final int amountTooLowError = R.string.direct_debit_amount_too_low_error;
  /**
   * boosted, contractualMin, fixed, recommended, requested and statement each have a Title and
   * Subtitle pair. boosted and contractualMin also carry Description and Footer ids.
   */
  public static final int boostedDescription = R.string.direct_debit_boosted_description;
  public static final int boostedDialogueDescription = R.string.direct_debit_boosted_dialogue_description;
  public static final int boostedFooter = R.string.direct_debit_boosted_footer;
  public static final int boostedSubtitle = R.string.direct_debit_boosted_subtitle;
  public static final int boostedTitle = R.string.direct_debit_boosted_title;
  public static final int consentText = R.string.direct_debit_consent_text;
  /**
   * continueButton, continueButtonLabel, continueButtonText and continue_label each alias a
   * different resource, so swapping one for another changes which string is looked up.
   */
  public static final int continueButton = R.string.direct_debit_continue_button;
  public static final int continueButtonLabel = R.string.direct_debit_continue_button_label;
  public static final int continueButtonText = R.string.direct_debit_continue_button_text;
  public static final int continue_label = R.string.direct_debit_continue_label;
  public static final int contractualMinDescription = R.string.direct_debit_contractual_min_description;
  public static final int contractualMinFooter = R.string.direct_debit_contractual_min_footer;
  public static final int contractualMinNote = R.string.direct_debit_contractual_min_note;
  public static final int contractualMinSubtitle = R.string.direct_debit_contractual_min_subtitle;
  public static final int contractualMinTitle = R.string.direct_debit_contractual_min_title;
  public static final int contractualMinimumInfo = R.string.direct_debit_contractual_minimum_info;
  public static final int contractualMinimumLearnMore = R.string.direct_debit_contractual_minimum_learn_more;
  /**
   * The dd prefix exists only in these three field names; their resources start with
   * direct_debit_confirm_details_.
   */
  public static final int ddConfirmDetailsFirstLine = R.string.direct_debit_confirm_details_first_line;
  public static final int ddConfirmDetailsSecondLine = R.string.direct_debit_confirm_details_second_line;
  public static final int ddConfirmDetailsThirdLine = R.string.direct_debit_confirm_details_third_line;
  /**
   * The seven error dialog ids each alias their own resource. Body and Message, Cancel and
   * Confirm, and the primary and secondary action labels do not share one.
   */
  public static final int errorDialogBody = R.string.direct_debit_error_dialog_body;
  public static final int errorDialogCancel = R.string.direct_debit_error_dialog_cancel;
  public static final int errorDialogConfirm = R.string.direct_debit_error_dialog_confirm;
  public static final int errorDialogMessage = R.string.direct_debit_error_dialog_message;
  public static final int errorDialogPrimaryActionLabel = R.string.direct_debit_error_dialog_primary_action_label;
  public static final int errorDialogSecondaryActionLabel = R.string.direct_debit_error_dialog_secondary_action_label;
  public static final int errorDialogTitle = R.string.direct_debit_error_dialog_title;
  /**
   * Each table has four ids, Left and Right crossed with Header and Value, and the secondTable
   * fields further down repeat the same grid.
   */
  public static final int firstTableLeftHeader = R.string.direct_debit_first_table_left_header;
  public static final int firstTableLeftValue = R.string.direct_debit_first_table_left_value;
  public static final int firstTableRightHeader = R.string.direct_debit_first_table_right_header;
  public static final int firstTableRightValue = R.string.direct_debit_first_table_right_value;
  public static final int fixedAmountLabel = R.string.direct_debit_fixed_amount_label;
  /**
   * The fixedPlus ids are apart from fixedSubtitle and fixedTitle. The capital T in
   * fixedPlusSubTitle follows its resource name, sub_title.
   */
  public static final int fixedPlusBodyTitle = R.string.direct_debit_fixed_plus_body_title;
  public static final int fixedPlusConsentText = R.string.direct_debit_fixed_plus_consent_text;
  public static final int fixedPlusHeader = R.string.direct_debit_fixed_plus_header;
  public static final int fixedPlusHelp = R.string.direct_debit_fixed_plus_help;
  public static final int fixedPlusHelpDetail = R.string.direct_debit_fixed_plus_help_detail;
  public static final int fixedPlusSubTitle = R.string.direct_debit_fixed_plus_sub_title;
  public static final int fixedPlusToolbarTitle = R.string.direct_debit_fixed_plus_toolbar_title;
  public static final int fixedSubtitle = R.string.direct_debit_fixed_subtitle;
  public static final int fixedTitle = R.string.direct_debit_fixed_title;
  public static final int footerImageDescription = R.string.direct_debit_footer_image_description;
  public static final int footerText = R.string.direct_debit_footer_text;
  public static final int footnoteBrandText = R.string.direct_debit_footnote_brand_text;
  public static final int footnoteFirstText = R.string.direct_debit_footnote_first_text;
  public static final int footnoteSecondText = R.string.direct_debit_footnote_second_text;
  public static final int guaranteeDialogueBody = R.string.direct_debit_guarantee_dialogue_body;
  public static final int guaranteeDialogueTitle = R.string.direct_debit_guarantee_dialogue_title;
  public static final int guaranteeLogoDescription = R.string.direct_debit_guarantee_logo_description;
  public static final int guaranteeText = R.string.direct_debit_guarantee_text;
  public static final int headline = R.string.direct_debit_headline;
  /**
   * Active and Canceled each have a Button and a Message id; manageAmountHint belongs to neither
   * pair.
   */
  public static final int manageActiveButton = R.string.direct_debit_manage_active_button;
  public static final int manageActiveMessage = R.string.direct_debit_manage_active_message;
  public static final int manageAmountHint = R.string.direct_debit_manage_amount_hint;
  public static final int manageCanceledButton = R.string.direct_debit_manage_canceled_button;
  public static final int manageCanceledMessage = R.string.direct_debit_manage_canceled_message;
  public static final int nonOwnBrandText = R.string.direct_debit_non_own_brand_text;
  public static final int noticeBody = R.string.direct_debit_notice_body;
  public static final int noticeDetails = R.string.direct_debit_notice_details;
  public static final int noticeHighlight = R.string.direct_debit_notice_highlight;
  public static final int noticeIconDescription = R.string.direct_debit_notice_icon_description;
  public static final int noticeTitle = R.string.direct_debit_notice_title;
  public static final int ownBrandText = R.string.direct_debit_own_brand_text;
  public static final int recommendedBody = R.string.direct_debit_recommended_body;
  public static final int recommendedDialogueBody = R.string.direct_debit_recommended_dialogue_body;
  public static final int recommendedDialogueTitle = R.string.direct_debit_recommended_dialogue_title;
  public static final int recommendedSubtitle = R.string.direct_debit_recommended_subtitle;
  public static final int recommendedTitle = R.string.direct_debit_recommended_title;
  public static final int refreshTitle = R.string.direct_debit_refresh_title;
  public static final int requestedSubtitle = R.string.direct_debit_requested_subtitle;
  public static final int requestedTitle = R.string.direct_debit_requested_title;
  public static final int screenBodyLinkText = R.string.direct_debit_screen_body_link_text;
  public static final int screenBodyText = R.string.direct_debit_screen_body_text;
  public static final int screenBodyTitle = R.string.direct_debit_screen_body_title;
  public static final int secondTableLeftHeader = R.string.direct_debit_second_table_left_header;
  public static final int secondTableLeftValue = R.string.direct_debit_second_table_left_value;
  public static final int secondTableRightHeader = R.string.direct_debit_second_table_right_header;
  public static final int secondTableRightValue = R.string.direct_debit_second_table_right_value;
  /**
   * Sort code and account number each have an InputLabel and a RequiredInformation id, aliasing
   * four distinct resources.
   */
  public static final int sortCodeInputLabel = R.string.direct_debit_sort_code_input_label;
  public static final int sortCodeRequiredInformation = R.string.direct_debit_sort_code_required_information;
  public static final int statementBalanceDescription = R.string.direct_debit_statement_balance_description;
  public static final int statementBalanceHeader = R.string.direct_debit_statement_balance_header;
  public static final int statementBalanceTitle = R.string.direct_debit_statement_balance_title;
  public static final int statementSubtitle = R.string.direct_debit_statement_subtitle;
  public static final int statementTitle = R.string.direct_debit_statement_title;
  /**
   * These two are named like raw entries but alias R.string fields instead of holding hex
   * literals.
   */
  public static final int string_3_body = R.string.direct_debit_string_3_body;
  public static final int string_3_header = R.string.direct_debit_string_3_header;
  public static final int subheading = R.string.direct_debit_subheading;
  public static final int successBody = R.string.direct_debit_success_body;
  public static final int successIconDescription = R.string.direct_debit_success_icon_description;
  public static final int successTitle = R.string.direct_debit_success_title;
  /**
   * toolbarTitle is distinct from accountDetailsToolbarTitle and fixedPlusToolbarTitle; each of
   * the three aliases its own resource.
   */
  public static final int toolbarTitle = R.string.direct_debit_toolbar_title;
}
