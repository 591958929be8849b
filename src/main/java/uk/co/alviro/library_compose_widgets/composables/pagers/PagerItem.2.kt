package uk.co.alviro.library_compose_widgets.composables.pagers

import androidx.compose.runtime.Composable

/**
 * Holds the composable drawn inside one page's card.
 */
class PagerItem(val content: @Composable () -> Unit)
