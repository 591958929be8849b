package uk.co.alviro.creditcard.feature_statements;

import com.newday.pulse.BR;

/** Data-binding property ids (BR) of the bindable properties used by this package. */
public final class StatementPropertyIds {
  private StatementPropertyIds() {}

  public static final int buttonEnabled = BR.buttonEnabled;
  public static final int digitalStatement = BR.digitalStatement;
  public static final int loading = BR.loading;
  public static final int physicalStatement = BR.physicalStatement;
}
