package app.model

import uk.co.alviro.android.dataclasses.CVVData

/**
 * Class which wraps the cvv data from the cvv rest endpoint.
 */
class CvvWrapper(private val data: CVVData) {

    /**
     * Read from the wrapped data on each access, never stored here.
     */
    val cvv: String
        get() = data.cvv
}
