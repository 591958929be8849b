package app.di;

import dagger.android.AndroidInjector;
import app.environment.DebugHeadersFragment;

/**
 * Has no members of its own. Its inject method takes a DebugHeadersFragment.
 */
public interface DebugHeadersFragmentInjector extends AndroidInjector<DebugHeadersFragment> {}
