/*
 * Binds WebPageLauncher to the result of AppModule.provideNetworkCache, which needs no other
 * dependency; a null return throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import app.onboarding.navigation.WebPageLauncher;

@Module
public final class WebPageLauncherFactory {
    @Provides
    public static WebPageLauncher provideWebPageLauncher(AppModule m) {
        return Preconditions.checkNotNullFromProvides(m.provideNetworkCache());
    }
}
