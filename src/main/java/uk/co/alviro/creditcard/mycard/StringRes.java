/*
 * Holds the string resource ids used by the my-card package as named int constants, read from the
 * shared R class. Some names copy the snake_case resource names and others are camelCase.
 * CardDetailsCVV reads textButtonLabel for its reveal button, copiedLabel once the code is copied,
 * and cardCopyDescription for the copy icon.
 */
package uk.co.alviro.creditcard.mycard;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class StringRes {
  /**
   * The private constructor stops instances, so the class only holds constants.
   */
  private StringRes() {}

  /**
   * Several names here match menu section names, such as lost_stolen, view_my_pin and my_rewards.
   */
  public static final int activate_card = R.string.activate_card;
  public static final int addedToGPayDismiss = R.string.added_to_gpay_dismiss;
  public static final int addedToGPayMessage = R.string.added_to_gpay_message;
  public static final int addedToGPayTitle = R.string.added_to_gpay_title;
  public static final int additional_card_holders = R.string.additional_card_holders;
  public static final int block_card = R.string.block_card;
  public static final int block_card_title = R.string.block_card_title;
  public static final int cardCopiedDescription = R.string.card_copied_description;
  public static final int cardCopyDescription = R.string.card_copy_description;
  public static final int cardDetailsTitle = R.string.card_details_title;
  public static final int cardNumberLabel = R.string.card_number_label;
  public static final int cardTypeContentDescription = R.string.card_type_content_description;
  public static final int card_name_options = R.string.card_name_options;
  public static final int copiedLabel = R.string.copied_label;
  public static final int credit_card_content_desc = R.string.credit_card_content_desc;
  public static final int credit_limit_increase = R.string.credit_limit_increase;
  /**
   * errorMessage points at the same error_message id as the loans StringResources, so changing
   * that text changes both places.
   */
  public static final int errorMessage = R.string.error_message;
  public static final int errorTitle = R.string.error_title;
  public static final int expiryLabel = R.string.expiry_label;
  public static final int freezeCardTitle = R.string.freeze_card_title;
  public static final int help_faqs = R.string.help_faqs;
  public static final int hiddenCardNumber = R.string.hidden_card_number;
  public static final int lastFourContentDescription = R.string.last_four_content_description;
  public static final int lost_stolen = R.string.lost_stolen;
  public static final int my_rewards = R.string.my_rewards;
  public static final int pager_last_four = R.string.pager_last_four;
  /**
   * There are two labels for the freeze switch, one for each frozen state.
   */
  public static final int switch_frozen = R.string.switch_frozen;
  public static final int switch_not_frozen = R.string.switch_not_frozen;
  public static final int textButtonLabel = R.string.text_button_label;
  public static final int view_card_details = R.string.view_card_details;
  public static final int view_my_pin = R.string.view_my_pin;
}
