/*
 * Builds the Google Pay use cases and the GooglePayHandler they take. The three use-case factories
 * need the same five collaborators, and createGooglePayManager is the only factory here that
 * yields the handler, so a caller builds the handler first and passes it on. Each call returns a
 * new object, and the module holds no state.
 */
package gpay.di

import android.content.Context
import app.adapters2.AppConfig
import app.wallet.GoogleWalletManager
import eventlog.EventLogger
import permissions.UserPermissions
import presentation.AppSession
import uk.co.alviro.creditcard.core.repo.CardRepository
import uk.co.alviro.creditcard.core.repo.CreditCardRepository
import uk.co.alviro.creditcard.core.repo.GooglePayHandler
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase
import uk.co.alviro.creditcard.gpay.usecase.IsGPayEnabledForAccountUseCase

class GooglePayModule {

    /**
     * Hands the five arguments to the constructor in the same order it receives them.
     */
    fun createIsGPayEnabledForAccountUseCase(
        accountRepository: CreditCardRepository,
        cardsRepository: CardRepository,
        walletRepository: SessionRepository,
        googlePayManager: GooglePayHandler,
        permissions: UserPermissions
    ): IsGPayEnabledForAccountUseCase =
        IsGPayEnabledForAccountUseCase(
            accountRepository,
            cardsRepository,
            walletRepository,
            googlePayManager,
            permissions
        )

    /**
     * Uses the same parameters and passing order as createIsGPayEnabledForAccountUseCase.
     */
    fun createCanShowAddToGooglePayButtonUseCase(
        accountRepository: CreditCardRepository,
        cardsRepository: CardRepository,
        walletRepository: SessionRepository,
        googlePayManager: GooglePayHandler,
        permissions: UserPermissions
    ): CanShowAddToGooglePayButtonUseCase =
        CanShowAddToGooglePayButtonUseCase(
            accountRepository,
            cardsRepository,
            walletRepository,
            googlePayManager,
            permissions
        )

    /**
     * Unlike the other two factories, this passes permissions before googlePayManager, so keep
     * this order if the constructor signature changes.
     */
    fun createCanShowGoogleWalletPromptUseCase(
        accountRepository: CreditCardRepository,
        cardsRepository: CardRepository,
        walletRepository: SessionRepository,
        googlePayManager: GooglePayHandler,
        permissions: UserPermissions
    ): CanShowGoogleWalletPromptUseCase =
        CanShowGoogleWalletPromptUseCase(
            accountRepository,
            cardsRepository,
            walletRepository,
            permissions,
            googlePayManager
        )

    /**
     * Builds a GoogleWalletManager but returns it as a GooglePayHandler, so callers depend only on
     * the handler type and the concrete class can be swapped here alone.
     */
    fun createGooglePayManager(
        context: Context,
        walletRepository: SessionRepository,
        userPermissions: UserPermissions,
        eventLogger: EventLogger,
        appState: AppSession,
        buildConfigInfoProvider: AppConfig
    ): GooglePayHandler {
        return GoogleWalletManager(
            context,
            walletRepository,
            userPermissions,
            eventLogger,
            appState,
            buildConfigInfoProvider
        )
    }
}
