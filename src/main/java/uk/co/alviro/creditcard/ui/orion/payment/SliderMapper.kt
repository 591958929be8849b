/*
 * Maps between a payment amount and a slider position by piecewise linear interpolation between
 * known anchor amounts and their positions. Each segment has a pair of conversions, one in each
 * direction: below the lowest anchor, between two anchors, and from the highest anchor up to the
 * amount property. Every quotient goes through divide2, and zero-width segments are checked first
 * so that nothing divides by zero. The two extension helpers then round a result to pence or to a
 * whole percentage.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import java.math.BigDecimal
import java.math.RoundingMode
import logging.Logger
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money

interface SliderMapper {

    /**
     * Top end of the slider: toPositionFromHighest pins it at position 100, and
     * toAmountFromHighest measures the last segment up to it.
     */
    val amount: Money

    /**
     * Interpolates the position of an amount between two known bounds.
     *
     * @param selectedAmount amount to interpolate the position of
     * @param lowerBound lower known bound
     * @param lowerBoundPosition position of the lower bound
     * @param upperBound upper known bound
     * @param upperBoundPosition position of the upper bound
     * @return interpolated position between the bounds
     */
    fun interpolatePosition(
        selectedAmount: Money,
        lowerBound: Money,
        lowerBoundPosition: BigDecimal,
        upperBound: Money,
        upperBoundPosition: BigDecimal
    ): BigDecimal

    /**
     * Uses 10 decimal places with half-even rounding, so non-terminating quotients such as 1/3 do
     * not throw ArithmeticException; a zero divisor still throws, which is why callers guard for
     * it.
     */
    private fun BigDecimal.divide2(divisor: BigDecimal): BigDecimal =
        divide(divisor, 10, RoundingMode.HALF_EVEN)

    fun toAmountFromLowest(
        percentage: BigDecimal,
        lowestBound: Money,
        lowestBoundPosition: BigDecimal
    ): BigDecimal {
        // Linear from zero: percentage 10, with the lowest anchor £50 at position 20, gives
        // 10/20*100 = 50, then 50*50/100 = £25. A zero anchor position returns 0.
        val hundredthPercentage = if (lowestBoundPosition.compareTo(BigDecimal.ZERO) == 0) BigDecimal.ZERO
        else percentage.divide2(lowestBoundPosition).multiply(ONE_HUNDRED)
        return lowestBound.amount.multiply(hundredthPercentage).divide2(ONE_HUNDRED)
    }

    fun toPositionFromLowest(
        selectedAmount: Money,
        lowestBound: Money,
        lowestBoundPosition: BigDecimal
    ): BigDecimal {
        // Inverse of toAmountFromLowest: £25 against £50 at position 20 gives 0.5*20 = 10. A zero
        // lowest amount maps every amount to position 0.
        val hundredthPercentage = if (lowestBound.amount.compareTo(BigDecimal.ZERO) == 0) BigDecimal.ZERO
        else selectedAmount.amount.divide2(lowestBound.amount)
        return lowestBoundPosition.multiply(hundredthPercentage)
    }

    fun toAmountFromHighest(
        percentage: BigDecimal,
        lowestBoundPosition: BigDecimal,
        highestBound: Money,
        highestBoundPosition: BigDecimal
    ): BigDecimal {
        // The money left between the highest anchor and the top amount; for example, £500 - £300 =
        // £200.
        val portionOfSum = amount.amount.subtract(highestBound.amount)
        // An empty segment uses 100, which still yields highestBound because the portion is zero.
        // Otherwise the offset past highestBoundPosition is divided by lowestBoundPosition:
        // percentage 90 with the highest anchor at 80 and lowestBoundPosition 20 gives 50, so
        // £200*50/100 + £300 = £400.
        val hundredthPercentage = if (portionOfSum.compareTo(BigDecimal.ZERO) == 0) ONE_HUNDRED
        else if (lowestBoundPosition.compareTo(BigDecimal.ZERO) == 0) BigDecimal.ZERO
        else percentage.subtract(highestBoundPosition).divide2(lowestBoundPosition).multiply(ONE_HUNDRED)
        return portionOfSum.multiply(hundredthPercentage).divide2(ONE_HUNDRED).add(highestBound.amount)
    }

    /**
     * The highest anchor is the lower end of the segment and amount is the upper end at position
     * 100.
     */
    fun toPositionFromHighest(
        selectedAmount: Money,
        highestBound: Money,
        highestBoundPosition: BigDecimal
    ): BigDecimal = interpolatePosition(selectedAmount, highestBound, highestBoundPosition, amount, ONE_HUNDRED)

    fun toAmountBetween(
        percentage: BigDecimal,
        lowerBound: Money,
        lowerBoundPosition: BigDecimal,
        upperBound: Money,
        upperBoundPosition: BigDecimal
    ): BigDecimal {
        val portionOfSum = upperBound.amount.subtract(lowerBound.amount)
        val positionBetweenPoints = upperBoundPosition.subtract(lowerBoundPosition)
        // Between anchors £100 at 40 and £200 at 60, percentage 50 gives (50-40)/20*100 = 50, then
        // £100*50/100 + £100 = £150. Equal positions return lowerBound.
        val hundredthPercentage = if (positionBetweenPoints.compareTo(BigDecimal.ZERO) == 0) BigDecimal.ZERO
        else percentage.subtract(lowerBoundPosition).divide2(positionBetweenPoints).multiply(ONE_HUNDRED)
        return portionOfSum.multiply(hundredthPercentage).divide2(ONE_HUNDRED).add(lowerBound.amount)
    }

    fun toPositionBetween(
        selectedAmount: Money,
        lowerBound: Money,
        lowerBoundPosition: BigDecimal,
        upperBound: Money,
        upperBoundPosition: BigDecimal
    ): BigDecimal {
        val selectedAmountProportionalToRange = selectedAmount.amount.subtract(lowerBound.amount)
        val rangeOfIncrement = upperBound.amount.subtract(lowerBound.amount)
        // When both bounds are the same amount, the proportion is the zero range itself, so the
        // result is lowerBoundPosition. For example, £150 between £100 at 40 and £200 at 60 gives
        // 0.5*20 + 40 = 50.
        val proportion = if (rangeOfIncrement.compareTo(BigDecimal.ZERO) != 0)
            selectedAmountProportionalToRange.divide2(rangeOfIncrement) else rangeOfIncrement
        val positionBetweenPoints = upperBoundPosition.subtract(lowerBoundPosition)
        return positionBetweenPoints.multiply(proportion).add(lowerBoundPosition)
    }

    fun BigDecimal.percentageToAmount(percentage: BigDecimal): Money {
        Logger.verbose("Converted percentage $percentage to $this")
        // The receiver is the computed amount, and percentage is only logged. Half-even rounding
        // to pence turns 24.985 into 24.98 and 24.995 into 25.00.
        val rounded = setScale(2, BigDecimal.ROUND_HALF_EVEN)
        Logger.verbose("Rounded to $rounded")
        return Money(rounded, CurrencyUnit.POUNDS)
    }

    fun BigDecimal.amountToPercentage(amount: Money): Double {
        Logger.verbose("Converted amount $amount to $this")
        // Half-up rounding to a whole number turns 49.5 into 50. require throws
        // IllegalArgumentException outside 0 to 100, and amount is only logged.
        return setScale(0, RoundingMode.HALF_UP).toDouble().also { value ->
            require(value in 0.0..100.0)
        }
    }
}
