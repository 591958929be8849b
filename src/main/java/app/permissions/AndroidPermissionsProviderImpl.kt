/*
 * Checks permissions with ContextCompat and sends requests through the launcher the caller
 * supplies; requestPermission launches a one-element request only when that is needed.
 */
package app.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

class AndroidPermissionsProviderImpl : AndroidPermissionsProvider {

    override fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    override fun requestPermissions(launcher: ActivityResultLauncher<Array<String>>, permissions: Array<String>) {
        // There is no granted check here: the array is passed to the launcher as given.
        launcher.launch(permissions)
    }

    override fun requestPermission(context: Context, launcher: ActivityResultLauncher<Array<String>>, permission: String) {
        // The notification permission is a runtime permission only from Android 13.
        if (permission == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Nothing is launched in this case, so the launcher's result callback does not run for
            // this call.
            return
        }
        if (!hasPermission(context, permission)) {
            // An already-granted permission also launches nothing, so callers cannot wait on the
            // callback to continue.
            launcher.launch(arrayOf(permission))
        }
    }
}
