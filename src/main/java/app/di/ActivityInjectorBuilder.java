package app.di;

import dagger.android.AndroidInjector;
import app.launch2.LandingActivity;

/**
 * Adds no members. Its inject method takes a LandingActivity, as set by AndroidInjector's type
 * argument.
 */
public interface ActivityInjectorBuilder extends AndroidInjector<LandingActivity> {}
