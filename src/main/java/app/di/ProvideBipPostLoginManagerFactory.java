/*
 * Assembles BipPostLoginManager from seven inputs: user permissions, the brand logo, the
 * pending-authorisation, customer-details, login-count and wallet-interstitial use cases, and a
 * WebViewEventListener. The BrandLogo comes through a chain shown in this package:
 * ProvideCardBrandFactory supplies CardBrand, which ProvideBrandLogoFactory maps to the logo.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.brand.BrandLogo;
import app.usecases.IncrementLoginCountUseCase;
import permissions.UserPermissions;
import app.usecases.GetPendingAuthorisationTransactionsUseCase;
import app.webview.WebViewEventListener;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.credit_coach.usecase.WalletInterstitialUseCase;
import uk.co.alviro.creditcard.shared_usecases.GetCustomerDetailsUseCase;
import uk.co.alviro.creditcard.utils.interstitials.BipPostLoginManager;

@Module
public final class ProvideBipPostLoginManagerFactory {
  /**
   * Unscoped: each request runs AppModule.provideBipPostLoginManager anew with the arguments in
   * declared order, and a null return throws NullPointerException.
   */
  @Provides
  public static BipPostLoginManager provideBipPostLoginManager(AppModule instance,
      UserPermissions accountService, BrandLogo brandLogo,
      GetPendingAuthorisationTransactionsUseCase getPendingAuthorisationTransactionsUseCase,
      GetCustomerDetailsUseCase getCustomerDetailsUseCase,
      IncrementLoginCountUseCase incrementLoginCountUseCase,
      WalletInterstitialUseCase walletInterstitialUseCase,
      WebViewEventListener eventLoggerAndroid) {
    return Preconditions.checkNotNullFromProvides(instance.provideBipPostLoginManager(accountService, brandLogo, getPendingAuthorisationTransactionsUseCase, getCustomerDetailsUseCase, incrementLoginCountUseCase, walletInterstitialUseCase, eventLoggerAndroid));
  }
}
