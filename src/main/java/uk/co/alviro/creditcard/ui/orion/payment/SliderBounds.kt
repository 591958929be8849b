package uk.co.alviro.creditcard.ui.orion.payment

/**
 * Five slider positions, lowest first, one for each anchor amount of a stepped scale.
 */
data class SliderBounds(val first: Float, val second: Float, val third: Float, val fourth: Float, val fifth: Float)

/**
 * Four marker positions, lowest first.
 */
data class QuadThresholds(val first: Float, val second: Float, val third: Float, val fourth: Float)
