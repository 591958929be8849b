package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_statements.statement_prefs.EStatementActivity;

/**
 * Has no members of its own. Its inject method takes an EStatementActivity.
 */
public interface EStatementActivityInjector extends AndroidInjector<EStatementActivity> {}
