package app.di;

import dagger.android.AndroidInjector;
import extras.ExActivity;

/**
 * Has no members of its own. Its inject method takes an ExActivity.
 */
public interface ExActivityInjector extends AndroidInjector<ExActivity> {}
