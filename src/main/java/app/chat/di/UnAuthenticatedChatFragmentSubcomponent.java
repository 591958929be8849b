package app.chat.di;

import dagger.android.AndroidInjector;

import uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatFragment;

/**
 * Performs members injection for UnAuthenticatedChatFragment and declares no methods of its own.
 */
public interface UnAuthenticatedChatFragmentSubcomponent extends AndroidInjector<UnAuthenticatedChatFragment> {
}
