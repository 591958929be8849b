package analytics

/**
 * The buttonName interface for tracking user interactions with a button
 */

fun interface ButtonName { fun str(): String }
