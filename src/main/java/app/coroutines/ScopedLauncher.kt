/*
 * Holds an app config, a coroutine scope built on demand, and mutable status flags that
 * collaborators such as FeatureProbe set; launch adds deferred jobs that a caller later starts or
 * joins, for example through joinAll.
 */
package app.coroutines

import com.checkout.threeds.Application
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import sdk.core.internal.data.config.AppConfig

class ScopedLauncher(
    val config: AppConfig,
) {
    /**
     * Built on first access; the SupervisorJob keeps one failed child from cancelling its
     * siblings.
     */
    val scope by lazy {
        CoroutineScope(
            CoroutineName(Application.EzEtbCCx("")) + SupervisorJob(),
        )
    }
    var enabled = false
    var featuresLoaded = false
    var connected = false
    var debug = false

    // Adds a lazily started job; it runs only once started or joined.
    fun launch(
        jobs: MutableCollection<Job>,
        block: suspend () -> Unit,
    ) {
        // NonCancellable replaces the scope's job as parent, so cancelling the scope does not
        // cancel these jobs.
        jobs.add(
            scope.launch(
                Dispatchers.Default + NonCancellable,
                CoroutineStart.LAZY,
            ) {
                block()
            },
        )
    }

}
