package app.model

/**
 * Class which is used to use a date for an archived statement and the related pdfUrl.
 *
 * @property id The ID of the archived statement.
 * @property pdfUrl The url containing the PDF of the statement.
 * @property startDate The statement start date as a formatted [String].
 */
data class ArchivedStatementsModel(
    val id: String?,
    val pdfUrl: String?,
    val startDate: String
)
