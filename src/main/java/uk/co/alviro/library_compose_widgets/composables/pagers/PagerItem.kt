/*
 * Holds one page's composable content so pages can be passed around as plain values.
 */
package uk.co.alviro.library_compose_widgets.composables.pagers

import androidx.compose.runtime.Composable

data class PagerItem(val content: @Composable () -> Unit)
