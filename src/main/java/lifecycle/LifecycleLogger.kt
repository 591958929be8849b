package lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import dagger.android.support.AndroidSupportInjection

/**
 * Member injection of a dialog fragment through the app's dagger-android injectors, as BaseDialogHiltFragment.onAttach
 * asks for it; Hilt fragments, which inject themselves, turn it off (shouldLogLifecycle() = false).
 */
object LifecycleLogger {
    fun log(owner: LifecycleOwner) {
        AndroidSupportInjection.inject(owner as Fragment)
    }
}
