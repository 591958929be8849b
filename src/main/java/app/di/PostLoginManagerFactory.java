/*
 * Assembles PostLoginManager from seven use cases plus UserPermissions, BrandLogo and
 * WebViewEventListener, handing all ten to AppModule.providePostLoginManager in declaration order.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.brand.BrandLogo;
import dagger.internal.Preconditions;
import permissions.UserPermissions;
import app.usecases.GetInterstitialNotificationUseCase;
import app.usecases.IncrementLoginCountUseCase;
import app.usecases.GetPendingAuthorisationTransactionsUseCase;
import uk.co.alviro.creditcard.credit_coach.usecase.CanShowAlveRioInterstitialUseCase;
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.WelcomePermissionUseCase;
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetCustomerDetailsUseCase;
import uk.co.alviro.creditcard.utils.interstitials.PostLoginManager;
import app.webview.WebViewEventListener;

@Module
public final class PostLoginManagerFactory {
    /**
     * Building this binding resolves CanShowAlveRioInterstitialUseCase, and through it the
     * acquisition, card and AlveRio repositories. It also resolves GetCustomerDetailsUseCase from
     * IsEligibleUseCaseFactory and IncrementLoginCountUseCase, so a NullPointerException from any
     * of those providers is thrown while this one is being built.
     */
    @Provides
    public static PostLoginManager providePostLoginManager(AppModule m, WelcomePermissionUseCase welcomePermissionUseCase, CanShowGoogleWalletPromptUseCase canShowGoogleWalletPromptUseCase, CanShowAlveRioInterstitialUseCase canShowAlveRioInterstitialUseCase, GetInterstitialNotificationUseCase getInterstitialNotificationUseCase, GetPendingAuthorisationTransactionsUseCase getPendingAuthorisationTransactionsUseCase, GetCustomerDetailsUseCase getCustomerDetailsUseCase, UserPermissions userPermissions, IncrementLoginCountUseCase incrementLoginCountUseCase, BrandLogo brandLogo, WebViewEventListener webViewEventListener) {
        // Every argument has a distinct type, so swapping two of them fails to compile rather than
        // wiring the wrong value; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(m.providePostLoginManager(welcomePermissionUseCase, canShowGoogleWalletPromptUseCase, canShowAlveRioInterstitialUseCase, getInterstitialNotificationUseCase, getPendingAuthorisationTransactionsUseCase, getCustomerDetailsUseCase, userPermissions, incrementLoginCountUseCase, brandLogo, webViewEventListener));
    }
}
