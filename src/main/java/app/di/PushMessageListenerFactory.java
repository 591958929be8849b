package app.di;

import android.content.Context;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import app.auth.PushMessageListener;
import uk.co.alviro.creditcard.model.AppState;

public final class PushMessageListenerFactory implements BindingFactory {
    public static PushMessageListener providePushMessageListener(AppModule m, Context context, AppState state) {
        // The PushMessageListener is built by provideAppEventSource from the Context and the
        // AppState.
        return Preconditions.e(m.provideAppEventSource(context, state));
    }
}
