/*
 * Simulates card repayment month by month: interest from a monthly rate derived from the APR is
 * added, then a payment is taken, with each amount rounded to cents. totalInterestUntilPaid and
 * monthsToPayOff share one loop using capPayment and stop after 1000 months; firstYearInterest
 * stops after 12. monthsToPayOff keeps results in a map held by the instance, so they persist
 * across calls.
 */
package app.interest

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import uk.co.alviro.creditcard.core.utils.formatTwoDecimals

class InterestCalculator {

  /**
   * Multiplied by balance / 100, so 1.0 means 1% of the balance: 1000 gives 10 before interest is
   * added.
   */
  private val minimumPaymentPercent = 1.0

  private val monthsCache = hashMapOf<String, Int>()

  /**
   * A negative balance needs 0, a balance of at most 5.0 is paid whole, and above that it is 1%
   * plus interest with a 5.0 floor: 200 with 3.00 interest gives 5.00.
   */
  private fun calculateMinimumPayment(balance: Double, monthlyInterest: Double): Double {
    val minPaymentPercent = balance / 100
    val minimumPayment = minPaymentPercent * minimumPaymentPercent + monthlyInterest
    return when {
      balance < 0.0 -> 0.0
      balance > 5.0 -> {
        val minimumAmount = if (minimumPayment > 5.0) minimumPayment else 5.0
        roundToCents(minimumAmount)
      }
      else -> roundToCents(balance)
    }
  }

  private fun remainingBalance(balance: Double, payment: Double, monthlyInterest: Double): Double {
    val totalBalance = balance + monthlyInterest
    val remaining = totalBalance - payment
    return roundToCents(remaining)
  }

  private fun roundUpToCents(numberToRound: Double): Double =
      (ceil(numberToRound * 100) / 100)

  /**
   * Once the balance exceeds 5.0 the payment is at least 5.0 but never above the balance: balance
   * 100 with payment 3 gives 5, with payment 200 gives 100.
   */
  internal fun capPayment(balance: Double, monthlyPayment: Double): Double = when {
    balance > 5.0 -> {
      val max = max(monthlyPayment, 5.0)
      min(balance, max)
    }
    else -> balance
  }

  fun totalInterestUntilPaid(inputBalance: Double, apr: Double, fixedMonthlyPayment: Double): Double {
    var balance = abs(inputBalance.toDouble())
    var totalInterestAccrued = 0.0
    var months = 0

    // If the balance is still positive after 1000 months the loop stops, and the result covers
    // only those payments.
    while (balance > 0 && months < 1000) {
      val interest = monthlyInterest(balance, apr)
      balance = roundToCents(balance + interest)
      val paymentThisMonth = capPayment(balance, fixedMonthlyPayment)
      // Adds up the payments made, not interest; the return line removes the principal.
      totalInterestAccrued = roundToCents(totalInterestAccrued + paymentThisMonth)
      balance = if (balance >= paymentThisMonth) roundToCents(balance - paymentThisMonth) else 0.0

      months++
    }

    // Total paid minus the principal is the interest
    return roundToCents(totalInterestAccrued - abs(inputBalance))
  }

  fun totalInterestAtMinimum(balance: Double, apr: Double): Double {
    if (balance == 0.0) {
      return 0.0
    }
    val monthlyInterest = monthlyInterest(balance, apr)
    val minimumPayment = calculateMinimumPayment(balance, monthlyInterest)
    val yearInterest = firstYearInterest(balance, apr, minimumPayment)
    return yearInterest
  }

  fun firstYearInterest(inputBalance: Double, apr: Double, payment: Double): Double {
    var balance = abs(inputBalance.toDouble())
    var totalInterestAccrued = 0.0
    var totalPayment = 0.0
    var months = 0

    // The months run from 0 to 11, so this loop can run 12 times.
    while (balance > 0.0 && months < 12) {
      val interest = monthlyInterest(balance, apr)
      balance = roundToCents(balance + interest)

      // Here the sum is of interest charged, and the payment is not capped.
      totalInterestAccrued = roundToCents(totalInterestAccrued + interest)
      totalPayment = roundToCents(totalPayment + payment)
      balance = when {
        balance >= payment -> roundToCents(balance - payment)
        else -> 0.0
      }

      months++
    }

    return totalInterestAccrued
  }

  fun minimumPayment(balance: Double, apr: Double): Double {
    val monthlyInterest = monthlyInterest(balance, apr)
    return calculateMinimumPayment(balance, monthlyInterest)
  }

  fun monthlyInterest(balance: Double, apr: Double): Double {
    // Values above 1 are taken as percentages, 19.9 becoming 0.199; 1 or less is taken as a
    // fraction already.
    val convertedApr = if (apr > 1) {
      apr / 100
    } else {
      apr
    }
    val monthlyPer = monthlyRateFromApr(convertedApr)
    val interest = balance * monthlyPer
    return roundToCents(interest)
  }

  fun interestAfterPayment(balance: Double, apr: Double, payment: Double): Double {
    val firstMonthInterest = monthlyInterest(balance, apr)
    val remaining = remainingBalance(balance, payment, firstMonthInterest)
    val secondMonthInterest = monthlyInterest(remaining, apr)
    return secondMonthInterest
  }

  fun monthsToPayOff(apr: Double, fixedMonthlyPayment: Double, inputBalance: Double): Int {
    val cacheKey = "$apr-$inputBalance-$fixedMonthlyPayment"
    if (monthsCache.containsKey(cacheKey)) {
      return monthsCache[cacheKey] ?: error("Cannot get months for cacheKey $cacheKey")
    }

    var balance = abs(inputBalance)
    // Starting at 1 makes the result one more than the payments made: a balance cleared by one
    // payment returns 2.
    var months = 1
    var totalInterestAccrued = 0.0

    while (balance > 0 && months < 1000) {
      val interest = monthlyInterest(balance, apr)
      balance = roundToCents(balance + interest)
      val paymentThisMonth = capPayment(balance, fixedMonthlyPayment)
      totalInterestAccrued = roundToCents(totalInterestAccrued + paymentThisMonth)
      balance = if (balance >= paymentThisMonth) roundToCents(balance - paymentThisMonth) else 0.0

      months++
    }

    monthsCache[cacheKey] = months
    return months
  }

  fun paymentForTerm(apr: Double, inputBalance: Double, numberOfMonths: Int): Double {
    // Divides by 100 unconditionally, so apr must be a percentage here, while minimumPayment
    // accepts either form.
    val monthlyInterest = monthlyRateFromApr(apr / 100)
    var payment: Double
    val minimum = minimumPayment(inputBalance, apr)

    val n = numberOfMonths - 1 // real number of payments is 1 lower
    val totalAmountInterest = (1 + monthlyInterest).pow((-1) * n)

    // Annuity payment r·B/(1−(1+r)^−n): APR 12, balance 1000 and 13 months give n 12, r ≈ 0.00949
    // and 88.562, rounded up to 88.57.
    payment = monthlyInterest * inputBalance / (1 - totalAmountInterest)
    // With one month, or a balance not above the minimum, the payment is the whole balance;
    // otherwise it is at least the minimum.
    if (n != 0 && inputBalance > minimum) {
      payment = if (payment < minimum) minimum else roundUpToCents(payment)
    } else {
      payment = inputBalance
    }
    return payment
  }

  fun monthlyRateFromApr(apr: Double) = (1 + apr).pow(1 / 12.0) - 1

  fun roundToCents(amount: Double) = amount.formatTwoDecimals().toDouble()
}
