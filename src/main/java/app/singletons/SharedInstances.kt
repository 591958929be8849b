package app.singletons

/**
 * Holds shared singleton instances.
 */
object SharedInstances  {
    /**
     * emptyState is the FilledIcons object itself, not a separate instance.
     */
    val emptyState = FilledIcons

    object FilledIcons
    object DefaultHolder
    object NoopHolder
}
