/*
 * Converts between a payment amount and a slider percentage by piecewise interpolation over an
 * ordered list of steps, each pairing an amount with its percentage position. Both directions walk
 * the steps from first to last. Below the first step they interpolate from the lowest, between two
 * steps they interpolate between neighbours, and past the last step they extrapolate from the
 * highest. The vararg entry points turn Float positions into BigDecimal and delegate to the List
 * versions.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import java.math.BigDecimal
import uk.co.alviro.creditcard.core.base.Money

class PaymentStepCalculator(maximum: Money) : SliderMapper {

    /**
     * Exposes the maximum passed to the constructor as the SliderMapper amount.
     */
    override val amount: Money = maximum

    override fun interpolatePosition(
        selectedAmount: Money,
        lowerBound: Money,
        lowerBoundPosition: BigDecimal,
        upperBound: Money,
        upperBoundPosition: BigDecimal
    ): BigDecimal = toPositionBetween(selectedAmount, lowerBound, lowerBoundPosition, upperBound, upperBoundPosition)

    /**
     * Able to take [List]s and map them to correct amounts.
     */
    fun amountForPercentageList(
        percentage: BigDecimal,
        steps: List<Pair<Money, BigDecimal>>
    ): Money {
        // Stays zero only when steps is empty, since the last step always produces a value.
        var realisedAmount: BigDecimal = BigDecimal.ZERO
        for (currentIndex in steps.indices) {
            val nextStep = steps[currentIndex]
            // isFirst and isLast compare by value, so a step equal to the first or last pair also
            // takes that branch.
            val isFirst = nextStep == steps.first()
            val isLast = nextStep == steps.last()
            val previousStep = steps.getOrNull(currentIndex - 1)

            val stepAmount = when {
                // The comparison is strict, so a percentage equal to a step's position is handled
                // by the following step. With positions 20, 60 and 100: 40 interpolates between 20
                // and 60, 20 also lands between 20 and 60, and 100 goes to the highest branch.
                percentage < nextStep.second -> {
                    if (isFirst) {
                        toAmountFromLowest(percentage, nextStep.first, nextStep.second)
                    } else {
                        // previousStep is non-null here because a non-first step has an index of
                        // at least one.
                        toAmountBetween(
                            percentage,
                            previousStep!!.first, previousStep.second,
                            nextStep.first, nextStep.second
                        )
                    }
                }

                isLast -> toAmountFromHighest(percentage, steps.first().second, nextStep.first, nextStep.second)
                else -> null
            }

            if (stepAmount != null) {
                realisedAmount = stepAmount
                break
            }
        }

        return realisedAmount.percentageToAmount(percentage)
    }

    /**
     * Able to take variable-length arguments and map them to correct amounts.
     */
    fun amountForPercentage(percentage: Int, vararg steps: Pair<Money, Float>): Money {
        return amountForPercentageList(
            BigDecimal.valueOf(percentage.toLong()),
            steps.map { it.first to it.second.toString().toBigDecimal() }.toList()
        )
    }

    /**
     * Able to take [List]s and map them to correct percentages.
     */
    fun percentageForAmountList(
        amount: Money,
        steps: List<Pair<Money, BigDecimal>>
    ): Double {
        // Same walk as amountForPercentageList, but the amount is compared against each step's
        // amount; zero remains only for an empty list.
        var realisedPercentage: BigDecimal = BigDecimal.ZERO
        for (currentIndex in steps.indices) {
            val nextStep = steps[currentIndex]
            val isFirst = nextStep == steps.first()
            val isLast = nextStep == steps.last()
            val previousStep = steps.getOrNull(currentIndex - 1)

            val stepPercentage = when {
                amount < nextStep.first -> {
                    if (isFirst) {
                        toPositionFromLowest(amount, nextStep.first, nextStep.second)
                    } else {
                        toPositionBetween(
                            amount,
                            previousStep!!.first, previousStep.second,
                            nextStep.first, nextStep.second,
                        )
                    }
                }

                isLast -> toPositionFromHighest(amount, nextStep.first, nextStep.second)
                else -> null
            }

            if (stepPercentage != null) {
                realisedPercentage = stepPercentage
                break
            }
        }

        return realisedPercentage.amountToPercentage(amount)
    }

    /**
     * Able to take variable-length arguments and map them to correct percentages.
     */
    fun percentageForAmount(amount: Money, vararg steps: Pair<Money, Float>): Double {
        return percentageForAmountList(
            amount,
            steps.map { it.first to it.second.toString().toBigDecimal() }.toList()
        )
    }
}
