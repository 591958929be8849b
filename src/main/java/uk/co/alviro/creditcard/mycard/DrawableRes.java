/*
 * Holds the drawable resource ids used by the my-card package as named int constants, read from
 * the shared R class. Some names copy the snake_case resource names and others are camelCase, so a
 * search should try both forms. The private constructor stops instances.
 */
package uk.co.alviro.creditcard.mycard;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class DrawableRes {
  private DrawableRes() {}

  public static final int activate_card = R.drawable.activate_card;
  public static final int cardImage = R.drawable.card_image;
  public static final int card_holders = R.drawable.card_holders;
  public static final int card_limit = R.drawable.card_limit;
  public static final int card_name_options = R.drawable.card_name_options;
  public static final int cc_image = R.drawable.cc_image;
  /**
   * CardDetailsCVV shows this icon next to a CVV that has not been copied yet.
   */
  public static final int copyIcon = R.drawable.copy_icon;
  public static final int default_card_image_black = R.drawable.default_card_image_black;
  public static final int footerImage = R.drawable.footer_image;
  public static final int freezeCardIcon = R.drawable.freeze_card_icon;
  public static final int headerIcon = R.drawable.header_icon;
  public static final int lost_stolen = R.drawable.lost_stolen;
  public static final int mainImage = R.drawable.main_image;
  public static final int my_rewards_circle_icon = R.drawable.my_rewards_circle_icon;
  public static final int view_card_details = R.drawable.view_card_details;
  public static final int view_my_pin = R.drawable.view_my_pin;
}
