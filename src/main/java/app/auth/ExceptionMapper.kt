/*
 * Declares the contract for turning an APIResponse into an Exception, which is returned rather
 * than thrown.
 */
package app.auth

import uk.co.alviro.auth.APIResponse

interface ExceptionMapper {

    fun toException(apiResponse: APIResponse): Exception

}
