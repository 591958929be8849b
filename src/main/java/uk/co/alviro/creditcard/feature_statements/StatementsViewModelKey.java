package uk.co.alviro.creditcard.feature_statements;

import inject.Factory;

public final class StatementsViewModelKey implements Factory {
  public static String viewModelKey() {
    // The only input is the class name string from StatementsViewModelName.
    return dagger.internal.Preconditions.e(StatementsViewModelName.viewModelClassName());
  }
}
