package app.di;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.login.LoginActivity;

/**
 * Has no members of its own. Its inject method takes a LoginActivity.
 */
public interface LoginActivityInjector extends AndroidInjector<LoginActivity> {}
