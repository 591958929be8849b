package analytics

/**
 * The screenName interface for tracking analytics within a screen
 */

fun interface ScreenName { fun str(): String }
