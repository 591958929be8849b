package uk.co.alviro.creditcard.payments.ui.composables

import kotlin.jvm.functions.Function0

/**
 * Stateless singleton, so every caller passing it shares one instance.
 */
internal object BottomBarPreviewContent : Function0<Unit> {

  // No-op callback used by the preview.
  override operator fun invoke() {
  }
}
