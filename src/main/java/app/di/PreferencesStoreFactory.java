/*
 * Builds PreferencesStore from the Android Context through AppModule.providePrefsStorage; the
 * method is unscoped, so each injection triggers a new call, and a null result throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import android.content.Context;

import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.PreferencesStore;

@Module
public final class PreferencesStoreFactory {
    @Provides
    public static PreferencesStore providePreferencesStore(AppModule m, Context context) {
        return Preconditions.checkNotNullFromProvides(m.providePrefsStorage(context));
    }
}
