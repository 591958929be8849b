/*
 * A Theme that keeps every interface default for colours and typography.
 */
package uk.co.alviro.library_compose_widgets.theme

internal object DefaultTheme: Theme
