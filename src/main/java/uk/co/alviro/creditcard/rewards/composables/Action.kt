package uk.co.alviro.creditcard.rewards.composables

/**
 * The links the rewards screen offers.
 */
enum class Action {
    HOW_TO_EARN_POINTS,
    HOW_TO_CONVERT_POINTS,
    YOUR_DIGITAL_VOUCHER
}
