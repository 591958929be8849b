/*
 * Implements VerifyIntegrity by running VerifyIntegrityUseCase with Unit as its input on each
 * verify call.
 */
package app.integrity

import uk.co.alviro.creditcard.play_integrity.usecase.VerifyIntegrityUseCase

class IntegrityVerifier(private val useCase: VerifyIntegrityUseCase) : VerifyIntegrity {

    override suspend fun verify() {
        useCase.execute(Unit)
    }
}
