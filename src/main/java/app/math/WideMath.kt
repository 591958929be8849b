package app.math

/**
 * Computes (dividendHigh * dividendMid + dividendLow) / divisor without overflowing
 * on the intermediate product.
 */
fun divideWithCarry(
    dividendHigh: Long,
    dividendMid: Long,
    dividendLow: Long,
    divisor: Long
): Long {
    var normalizedDividendHigh = dividendHigh
    var normalizedDividendLow = dividendLow

    // normalize: give the high and low parts the same sign
    if (normalizedDividendHigh > 0 && normalizedDividendLow < 0) {
        // Borrows one dividendMid from the high part while keeping the total the same: 2*10 + (-3)
        // becomes 1*10 + 7 = 17.
        normalizedDividendHigh -= 1
        normalizedDividendLow += dividendMid
    } else if (normalizedDividendHigh < 0 && normalizedDividendLow > 0) {
        normalizedDividendHigh += 1
        normalizedDividendLow -= dividendMid
    }

    // fast division
    if (normalizedDividendHigh == 0L) {
        return normalizedDividendLow / divisor
    }

    val result: QuotientRemainder = multiplyThenDivide(
        normalizedDividendHigh,
        dividendMid,
        divisor
    )

    // The total is (Q1*d + R1) + (q2*d + r2), so 25 + 8 over 10 gives 2 + 0 + 13/10 = 3.
    val q2: Long = normalizedDividendLow / divisor
    val r2: Long = normalizedDividendLow % divisor
    val q3: Long = addExact(q2, addExact(r2, result.remainder) / divisor)
    return addExact(result.quotient, q3)
}

/**
 * Multiplies two longs into a 128-bit product and divides it by divisor,
 * returning the quotient and the remainder.
 *
 * @throws ArithmeticException if the quotient does not fit in a long
 */
fun multiplyThenDivide(
    multiplyCand1: Long,
    multiplyCand2: Long,
    divisor: Long
): QuotientRemainder {
    if (multiplyCand1 == 0L || multiplyCand2 == 0L) {
        return QuotientRemainder(0, 0)
    }

    // fast path when the product fits in a long
    val multProduct = multiplyChecked(multiplyCand1, multiplyCand2)
    // Both factors are nonzero here, so a zero product only means multiplyChecked overflowed.
    if (multProduct != 0L) {
        return QuotientRemainder(multProduct / divisor, multProduct % divisor)
    }

    // A factor equal to the divisor makes the other factor the exact quotient, with no remainder.
    if (multiplyCand2 == divisor) {
        return QuotientRemainder(multiplyCand1, 0L)
    } else if (multiplyCand1 == divisor) {
        return QuotientRemainder(multiplyCand2, 0L)
    }

    val s1 = if (multiplyCand1 >= 0) 0L else -1L // extend the sign of multiplyCand1 through every bit of a 64 bit long
    val s2 = if (multiplyCand2 >= 0) 0L else -1L // extend the sign of multiplyCand2 through every bit of a 64 bit long
    val th = multiplyCand1 and 0xffffffffL
    val tl = (multiplyCand1 shr 32) and 0xffffffffL
    val yh = multiplyCand2 and 0xffffffffL
    val yl = (multiplyCand2 shr 32) and 0xffffffffL

    // partial products that involve the sign extensions
    val ts = s1 * yh + tl * yl + s2 * th

    val pp1 = th * yh
    val pp2 = tl * yh
    val pp3 = th * yl

    // combine the partial products into the 128-bit product productHigh:productLow
    val midSum = (pp2 and 0xffffffffL) + (pp3 and 0xffffffffL) + ((pp1 shr 32) and 0xffffffffL)
    val highSum = ((midSum shr 32) and 0xffffffffL) + (ts and 0xffffffffL) +
        ((pp2 shr 32) and 0xffffffffL) + ((pp3 shr 32) and 0xffffffffL)
    var productLow = (((midSum and 0xffffffffL) shl 32) or (pp1 and 0xffffffffL))
    var productHigh = ((highSum and 0xffffffffL) or
        ((((highSum shr 32) and 0xffffffffL) + ((ts shr 32) and 0xffffffffL) +
            ((s1 * yl + tl * s2) and 0xffffffffL)) shl 32))

    // account for the sign bits
    val m1: Int = if (((productHigh shr 63) and 1L) == 1L) -1 else 1
    if (m1 == -1) {
        productLow = productLow.inv() + 1L
        productHigh = productHigh xor -1L
        // The negated low word is 0 only when it was 0 before, so the +1 carries into the high
        // word.
        if (productLow == 0L) {
            productHigh = productHigh + 1L
        }
    }

    // At this step, the product is stored as a positive number with the sign stored in m1

    // dividing 128bit / 64bit, one bit at a time
    var r = 0L
    var q = 0L

    for (i in 127 downTo 0) {
        if (i < 64) {
            r = (r shl 1) or ((productLow shr i) and 1L)
        } else {
            r = (r shl 1) or ((productHigh shr (i - 64)) and 1L)
        }

        // A negative r means the shift reached bit 63, which is already beyond any long divisor.
        if (r >= divisor || r < 0) {
            r -= divisor

            // A quotient bit at position 63 or above cannot fit in a long.
            if (i >= 63) {
                throw ArithmeticException("The result of a multiplication followed by division overflows a long")
            }

            q = q or (1L shl i)
        }
    }

    // Apply the sign
    return QuotientRemainder(q * m1.toLong(), m1.toLong() * r)
}

/**
 * Returns the product of the two values, or 0 if it overflows a long.
 */
fun multiplyChecked(multCand1: Long, multCand2: Long): Long {
    // Long.MIN_VALUE / -1 wraps back to itself, so the divide-back check below would miss this
    // overflow.
    if (multCand2 == -1L) {
        if (multCand1 == Long.MIN_VALUE) {
            return 0 // overflow
        }
        return -multCand1
    } else if (multCand2 == 1L) {
        return multCand1
    }
    val result = multCand1 * multCand2
    // A multCand2 of 0 would throw here; multiplyThenDivide excludes it beforehand.
    if (result / multCand2 == multCand1) {
        return result
    }
    return 0 // overflow
}

/**
 * Saturates rather than wraps, so 3_000_000_000 becomes Int.MAX_VALUE.
 */
fun toIntClamped(value: Long): Int {
    return when {
        value > Int.MAX_VALUE -> Int.MAX_VALUE
        value < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> value.toInt()
    }
}
