/*
 * Holds two layout ids: one from R.layout, on which the statements data-binding mapper keys its
 * lookup, and one literal.
 */
package uk.co.alviro.creditcard.feature_statements;

import com.newday.pulse.R;

public final class StatementsLayouts {
  public static final int layoutResourceId = R.layout.activity_statement_prefs;

  public static final int secondResourceId = 2131624144;

  public StatementsLayouts() {
  }
}
