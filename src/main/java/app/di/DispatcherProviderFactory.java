package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import app.core.DispatcherProvider;

public final class DispatcherProviderFactory implements BindingFactory {
    public static DispatcherProvider provideDispatcherProvider(AppModule m) {
        // The DispatcherProvider comes from provideTimeHelper and needs no arguments.
        return Preconditions.e(m.provideTimeHelper());
    }
}
