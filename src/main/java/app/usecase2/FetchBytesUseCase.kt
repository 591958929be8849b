/*
 * Fetches a statement's PDF as raw bytes by delegating to the StatementRepository.
 */
package app.usecase2

import uk.co.alviro.creditcard.core.repo.StatementRepository

class FetchBytesUseCase(private val repository : StatementRepository) {

    suspend fun fetchBytes(statementId: String) : ByteArray{
        return repository.downloadStatementPdf(statementId)
    }
}
