package app.di;

import android.content.Context;

import binding.BindingFactory;
import app.config.SharedPrefsFeatureToggleStore;
import dagger.internal.Preconditions;

public final class FeatureToggleStoreFactory implements BindingFactory {
    public static SharedPrefsFeatureToggleStore provideFeatureToggleStore(AppModule m, Context context) {
        // The SharedPrefs-backed store needs a Context. The ResetApp and EnableApp use case
        // factories both take it.
        return Preconditions.e(m.provideFeatureToggles(context));
    }
}
