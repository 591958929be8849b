package uk.co.alviro.creditcard.payments.ui.composables

import kotlin.jvm.functions.Function0

/**
 * Stateless singleton; the same instance is reused on every call.
 */
internal object ToolbarWithSavedCardsPreviewContent1 : Function0<Unit> {

  // No-op callback used by the preview.
  override operator fun invoke() {
  }
}
