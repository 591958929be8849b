/*
 * Builds DownloadsWriter from the Android Context through AppModule.provideExternalStorage; the
 * method is unscoped, so each injection triggers a new call, and null throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import android.content.Context;

import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.DownloadsWriter;

@Module
public final class DownloadsWriterFactory {
    @Provides
    public static DownloadsWriter provideDownloadsWriter(AppModule m, Context context) {
        return Preconditions.checkNotNullFromProvides(m.provideExternalStorage(context));
    }
}
