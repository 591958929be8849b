/*
 * Keeps the text content of two pay buttons as RowScope lambdas stored once in an object, so a
 * button can pass one as its content slot; the two differ in string resource, font size and
 * weight.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.sp
import com.newday.pulse.R

/**
 * Internal visibility limits these lambdas to code in the same module.
 */
internal object ComposableSingletons {

    /**
     * Label of the make-a-payment button.
     */
    internal val makePaymentLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.make_a_payment),
            fontSize = 17.sp
        )
    }

    /**
     * Label of the make-payment text button, transformed for the current locale.
     */
    internal val labelMakePaymentLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.label_make_payment).toUpperCase(Locale.current),
            fontSize = 14.sp,
            fontWeight = FontWeight.W500
        )
    }
}
