/*
 * Maps the R.layout ids of the credit coach package to constants. Several field names differ from
 * their layout names, so renaming a layout means editing the right-hand side here.
 */
package uk.co.alviro.creditcard.credit_coach;

import com.newday.pulse.R;

/** Layout resource ids used by this package. */
public final class AlveRioLayouts {
  /**
   * Not instantiable; the class only holds constants.
   */
  private AlveRioLayouts() {}

  public static final int alveRioCarouselItem = R.layout.alve_rio_carousel_item;
  public static final int cardLayout = R.layout.card_layout;
  public static final int credit_coach = R.layout.credit_coach;
  public static final int credit_coach_detail = R.layout.credit_coach_detail;
  /**
   * fragment_credit_coach points at fragment_credit_coach_entry, and screenLayout points at
   * activity_credit_coach_entry.
   */
  public static final int fragment_credit_coach = R.layout.fragment_credit_coach_entry;
  public static final int pickerLayout = R.layout.picker_layout;
  public static final int repaymentCalcPopup = R.layout.repayment_calc_popup;
  public static final int screenLayout = R.layout.activity_credit_coach_entry;
  public static final int switchRowLayout = R.layout.switch_row_layout;
  public static final int tabsLayout = R.layout.tabs_layout;
}
