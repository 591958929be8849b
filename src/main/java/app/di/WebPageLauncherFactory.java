package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import app.onboarding.navigation.WebPageLauncher;

public final class WebPageLauncherFactory implements BindingFactory {
    public static WebPageLauncher provideWebPageLauncher(AppModule m) {
        // Takes no dependencies. The WebPageLauncher comes wholly from provideNetworkCache.
        return Preconditions.e(m.provideNetworkCache());
    }
}
