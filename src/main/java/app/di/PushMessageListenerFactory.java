/*
 * Binds PushMessageListener to AppModule.provideAppEventSource, built from Context and the
 * injected AppState; Dagger keys on the return type, and a null result throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import android.content.Context;

import dagger.internal.Preconditions;
import app.auth.PushMessageListener;
import uk.co.alviro.creditcard.model.AppState;

@Module
public final class PushMessageListenerFactory {
    @Provides
    public static PushMessageListener providePushMessageListener(AppModule m, Context context, AppState state) {
        return Preconditions.checkNotNullFromProvides(m.provideAppEventSource(context, state));
    }
}
