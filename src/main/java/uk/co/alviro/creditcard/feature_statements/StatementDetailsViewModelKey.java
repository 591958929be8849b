package uk.co.alviro.creditcard.feature_statements;

import inject.Factory;

public final class StatementDetailsViewModelKey implements Factory {
  public static String viewModelKey() {
    // The only input is the class name string from StatementDetailsViewModelName.
    return dagger.internal.Preconditions.e(StatementDetailsViewModelName.viewModelClassName());
  }
}
