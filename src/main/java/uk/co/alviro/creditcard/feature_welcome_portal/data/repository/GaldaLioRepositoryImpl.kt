package uk.co.alviro.creditcard.feature_welcome_portal.data.repository

import app.mapper.ApiResponseMapper
import uk.co.alviro.android.ApiService
import uk.co.alviro.creditcard.core.base.Repository

/**
 * All five Repository constructor arguments are null; the accessors below do not read from the
 * base class.
 */
class GaldaLioRepositoryImpl protected constructor() : Repository(null, null, null, null, null) {

    // Both accessors always throw; this class holds no service or mapper instance.
    internal val apiService: ApiService get() = throw NullPointerException()
    internal val responseMapper: ApiResponseMapper get() = throw NullPointerException()

}
