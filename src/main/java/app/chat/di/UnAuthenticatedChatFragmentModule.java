package app.chat.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatFragment;

/**
 * Puts UnAuthenticatedChatFragmentSubcomponent into the app's injector map, so the bottom sheet's
 * AndroidSupportInjection.inject finds it.
 */
@Module(subcomponents = UnAuthenticatedChatFragmentSubcomponent.class)
public abstract class UnAuthenticatedChatFragmentModule {
    @Binds
    @IntoMap
    @ClassKey(UnAuthenticatedChatFragment.class)
    abstract AndroidInjector.Factory<?> bindUnAuthenticatedChatFragmentSubcomponent(UnAuthenticatedChatFragmentSubcomponent.Factory factory);
}
