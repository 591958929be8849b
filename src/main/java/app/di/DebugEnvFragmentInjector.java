package app.di;

import dagger.android.AndroidInjector;
import app.environment.DebugEnvFragment;

/**
 * Has no members of its own. Its inject method takes a DebugEnvFragment.
 */
public interface DebugEnvFragmentInjector extends AndroidInjector<DebugEnvFragment> {}
