package uk.co.alviro.creditcard.app;

import lg.a_2;

/**
 * Abstract; a concrete subclass must supply injectApp from AppInjector.
 */
public abstract class AppInjectorContract implements a_2.a_3, dagger.hilt.android.internal.managers.b_2.b_3, rg.a_2, AppInjector {
}
