/*
 * Exposes three dimension resource ids; itemPadding and itemPaddingTop are aliases holding the
 * same values as idSecond and idThird.
 */
package uk.co.alviro.creditcard.feature_instalment_plans;

import com.newday.pulse.R;

// Resource ids.
public final class InstalmentPlansResourceIdsTwo {
  public static final int idFirst = R.dimen.content_padding;

  public static final int idSecond = R.dimen.item_padding;

  public static final int idThird = R.dimen.item_padding_top;

  public static final int itemPadding = idSecond;

  public static final int itemPaddingTop = idThird;
}
