/*
 * Splits the pair, passing the String first and the ByteArray second to CoreRepository.saveFile in
 * one suspend call.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.CoreRepository

class SavePdfToFileUseCase(
    private val repository: CoreRepository
) {
    suspend fun savePdfToFile(param: Pair<String, ByteArray>) {
        repository.saveFile(param.first, param.second)
    }
}
