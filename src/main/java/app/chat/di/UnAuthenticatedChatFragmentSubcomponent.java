package app.chat.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatFragment;

/**
 * Performs members injection for UnAuthenticatedChatFragment; it declares only its factory.
 */
@Subcomponent
public interface UnAuthenticatedChatFragmentSubcomponent extends AndroidInjector<UnAuthenticatedChatFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnAuthenticatedChatFragment> {
    }
}
