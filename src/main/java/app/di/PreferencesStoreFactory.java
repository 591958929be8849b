package app.di;

import android.content.Context;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.PreferencesStore;

public final class PreferencesStoreFactory implements BindingFactory {
    public static PreferencesStore providePreferencesStore(AppModule m, Context context) {
        // The PreferencesStore comes from providePrefsStorage, which is given only the Context.
        return Preconditions.e(m.providePrefsStorage(context));
    }
}
