package uk.co.alviro.creditcard.bip.fragment

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * The tips listed on the tips screen; each opens its own TipDetailFragment page.
 */
enum class TipType {
    ACCOUNT_SUMMARY,
    MAKING_PAYMENTS,
    MY_ACCOUNT,
    DIRECT_DEBIT,
    SPENDING_CAPS;

    /**
     * Arguments for TipDetailFragment, under the key its tipTypeFrom reads.
     */
    fun toBundle(): Bundle = bundleOf(TipDetailFragment.EXTRA_TIP_TYPE to this)
}
