/*
 * Draws the pay tab in Compose from a PayState and reports every tap to the caller as an Action.
 * The state's visibility flags decide which cards appear. The info dialog is also state driven: it
 * shows while infoDialogShowing is true, and closing it only sends an Action, so the state must
 * change before it goes away. PayScreenItem is the shared option row, and PayScreenCard wraps each
 * group in a card.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import app.databinding.PayOnlineInfoBinding
import com.newday.pulse.R

/**
 * The pay tab: the direct debit card (or the pay online promo banner), the payment options and the
 * transfer options. Every tap is reported to onActionHandler.
 */
@Composable
fun PayScreen(state: PayState, onActionHandler: (Action) -> Unit) {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        // At most one top card is shown, in priority order: the promo banner, then direct debit
        // setup, then direct debit management. When all three flags are false there is no top
        // card.
        if (state.isPaymentOnlinePromoBannerVisible) {
            PayScreenCard(PayScreenPromoBannerLambda(onActionHandler))
        } else if (state.setupDDVisible) {
            PayScreenCard(PayScreenDdMenuLambda(onActionHandler))
        } else if (state.manageDDVisible) {
            PayScreenCard(PayScreenManageDDLambda(onActionHandler))
        }
        // The payment options card is shown whatever the flags say.
        PayScreenCard(PayScreenStateLambda(state, onActionHandler))
        // One transfer card serves both transfer options; it appears when either of them is
        // visible.
        if (state.moneyTransferVisible || state.balanceTransferVisible) {
            PayScreenCard(PayScreenTransferLambda(state, onActionHandler))
        }
    }
    // Sits outside the scrolling Column, so the dialog opens over the screen instead of in the
    // list.
    if (state.infoDialogShowing) {
        PayOnlineInfoDialog(onActionHandler)
    }
}

@Composable
private fun PayScreenCard(content: @Composable ColumnScope.() -> Unit) {
    // Each card fills the width, with 8 dp above and below separating consecutive cards.
    Card(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Column(content = content)
    }
}

/**
 * One option row; the info icon is drawn only when showInfo is true and onInfoClick is given.
 */
@Composable
internal fun PayScreenItem(
    @DrawableRes icon: Int,
    title: String,
    showInfo: Boolean = false,
    onInfoClick: (() -> Unit)? = null,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the touch target and ripple cover the whole padded row.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(icon), contentDescription = null)
        Spacer(Modifier.width(16.dp))
        // Weight 1f lets the title take the free width, pushing the optional info button to the
        // row's end.
        Text(title, Modifier.weight(1f))
        // An info icon with nothing to call is not drawn, even when showInfo is true.
        if (showInfo && onInfoClick != null) {
            IconButton(onClick = onInfoClick) {
                Icon(Icons.Filled.Info, contentDescription = null)
            }
        }
    }
}

@Composable
internal fun PayManageDDItem(onClick: () -> Unit) {
    // Uses the row without an info icon.
    PayScreenItem(R.drawable.ic_today, stringResource(R.string.label_manage_native_direct_debit), onClick = onClick)
}

@Composable
internal fun PayScreenDivider() {
    Divider(Modifier.padding(horizontal = 16.dp))
}

@Composable
internal fun PayScreenPromoBanner(onClick: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.pay_online))
        // The button fills the banner's width below the text.
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(top = 8.dp), content = ComposableSingletons.makePaymentLambda)
    }
}

/**
 * The pay online explainer, the same layout FasterPaymentContinueDialog shows.
 */
@Composable
private fun PayOnlineInfoDialog(onAction: (Action) -> Unit) {
    // A tap outside the dialog or a back press reports INFO_DIALOG_DISMISSED.
    Dialog(onDismissRequest = { onAction(Action.INFO_DIALOG_DISMISSED) }) {
        // The factory inflates the view-based layout once, when the dialog first composes.
        AndroidView(factory = { context ->
            PayOnlineInfoBinding.inflate(LayoutInflater.from(context), null, false).apply {
                // The continue button reports INFO_DIALOG_CONTINUE, which is separate from
                // dismissal.
                payDialogContinueButton.setOnClickListener { onAction(Action.INFO_DIALOG_CONTINUE) }
            }.root
        })
    }
}
