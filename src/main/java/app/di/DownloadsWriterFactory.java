package app.di;

import android.content.Context;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.DownloadsWriter;

public final class DownloadsWriterFactory implements BindingFactory {
    public static DownloadsWriter provideDownloadsWriter(AppModule m, Context context) {
        // The DownloadsWriter comes from provideExternalStorage, which is given only the Context.
        return Preconditions.e(m.provideExternalStorage(context));
    }
}
