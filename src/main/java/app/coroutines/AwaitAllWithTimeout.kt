package app.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withTimeoutOrNull

// Joins all jobs; a non-positive timeout waits without limit, otherwise false is returned on timeout.
class AwaitAllWithTimeout(
    private val timeoutMs: Long,
    private val jobs: List<Job>,
) {
    suspend fun run(): Boolean {
        if (timeoutMs <= 0L) {
            jobs.joinAll()
            return true
        }

        return withTimeoutOrNull(timeoutMs) {
            jobs.joinAll()
            true
        } ?: false
    }
}
