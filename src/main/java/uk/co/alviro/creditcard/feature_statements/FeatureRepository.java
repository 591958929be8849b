package uk.co.alviro.creditcard.feature_statements;

import com.newday.pulse.R;

/** String resource ids used by the statements composables. */
public final class FeatureRepository {
  private FeatureRepository() {}

  public static final int yearStatementsTestTag = R.string.year_statements_test_tag;
}
