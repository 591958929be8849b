/*
 * Shows a full-screen centred loading spinner while payments initialise, and overlays a
 * retry-or-cancel dialog once the screen state reports that initialisation failed. The caller
 * supplies both callbacks, and this code only forwards button taps and dialog dismissal to them,
 * so the caller must change the state to hide the dialog.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import uk.co.alviro.creditcard.payments.PaymentsColors
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState

@Composable
  internal fun LoadingScreen(
    state: PaymentsScreenState,
    onRetryInitialisation: () -> Unit,
    onCancelInitialisation: () -> Unit,
  ) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
        content = {
        CircularProgressIndicator(color = colorResource(PaymentsColors.loadingIndicator))
      })
    // The spinner stays drawn underneath, and the dialog is composed only while this flag is true,
    // so clearing the flag is the only way to remove it.
    if (state.hasInitialisationFailed) {
      // Dismissing the dialog by tapping outside it or pressing back is treated the same as
      // pressing the cancel button.
      val onDismissRequest: () -> Unit = { onCancelInitialisation.invoke() }
      val confirmButton: @Composable () -> Unit = {
        val onClick: () -> Unit = { onRetryInitialisation.invoke() }
        Button(
            onClick = onClick,
            content = ComposableSingletons.LoadingScreenLambdas.loadingFirstLambda)
      }
      val dismissButton: @Composable () -> Unit = {
        val onClick: () -> Unit = { onCancelInitialisation.invoke() }
        Button(
            onClick = onClick,
            content = ComposableSingletons.LoadingScreenLambdas.loadingSecondLambda)
      }
      AlertDialog(
          onDismissRequest = onDismissRequest,
          confirmButton = confirmButton,
          dismissButton = dismissButton,
          title = ComposableSingletons.LoadingScreenLambdas.loadingThirdLambda,
          text = ComposableSingletons.LoadingScreenLambdas.loadingFourthLambda,
          backgroundColor = Color.White,
          contentColor = Color.Black
      )
    }
  }

  @Preview
  @Composable
  internal fun LoadingScreenPreview() {
    // The preview uses a default-constructed state and no-op callbacks, so pressing a button in it
    // does nothing.
    LoadingScreen(
        state = PaymentsScreenState(),
        onRetryInitialisation = { },
        onCancelInitialisation = { }
    )
  }
