/*
 * Two independent static setters fill BaseStateFragment: the OrionStateListener goes to
 * bipStateRegister and the FragmentFactory goes to orionStateProvider, with null stored unchecked.
 */
package uk.co.alviro.creditcard.core.ui.base;

import app.auth.OrionStateListener;
import app.onboarding.navigation.FragmentFactory;

/** Static helpers for field injection. */
public final class ViewStateInjector {
    public static void setState(BaseStateFragment target, OrionStateListener value) {
        target.bipStateRegister = value;
    }

    public static void setResolver(BaseStateFragment target, FragmentFactory value) {
        target.orionStateProvider = value;
    }
}
