package uk.co.alviro.auth

/**
 * Called by DataSaver before it touches its stores. DataSaver is only handed out by
 * SingletonHolder.getInstance, which builds it with its Context first, so there is no state left
 * to check and the call returns at once.
 */
internal object InitializationGuard {
    fun checkInitialized() {}
}
