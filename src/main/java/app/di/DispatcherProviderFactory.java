/*
 * Binds DispatcherProvider to the result of AppModule.provideTimeHelper; each repository factory
 * here receives it, and a null result throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import app.core.DispatcherProvider;

@Module
public final class DispatcherProviderFactory {
    @Provides
    public static DispatcherProvider provideDispatcherProvider(AppModule m) {
        return Preconditions.checkNotNullFromProvides(m.provideTimeHelper());
    }
}
