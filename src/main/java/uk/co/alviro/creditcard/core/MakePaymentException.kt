/*
 * Raises a payment failure with an optional message as a NewDayException with code -1154, the same
 * code GraphQLException uses.
 */
package uk.co.alviro.creditcard.core

class MakePaymentException(msg: String?) : NewDayException(msg = msg, code = -1154) {

    /**
     * The outcome codes are four-digit strings, so values such as "0003" keep their leading zeros
     * and match only exact text.
     */
    companion object {
        const val GENERIC = "9999"
        const val INVALID_AMOUNT = "0003"
        const val INVALID_CARD = "0002"
        const val ACCOUNT_REQUIRED = "0001"
        const val PAYMENT_SUCCESS_CARD_FAILED = "0009"
        const val DECLINED_DAILY_LIMIT = "0004"
        const val DECLINED_MONTHLY_LIMIT = "0005"
        const val DECLINED_ADDRESS = "0006"
        const val DECLINED_3DS_STATUS = "0010"
        const val DECLINED_3DS_CANCELLED = "0011"
        const val DECLINED_3DS_PROCESS = "0012"
        const val DECLINED_PAYMENT = "0013"
        const val INVALID_SESSION = "0016"
    }
}
