package app.permissions

import android.content.Context
import androidx.activity.result.ActivityResultLauncher

/**
 * Checks and requests Android runtime permissions; requests go through a launcher that the calling
 * screen registered, so the result arrives in that screen's callback.
 */
interface AndroidPermissionsProvider {
    fun hasPermission(context: Context, permission: String): Boolean

    fun requestPermissions(launcher: ActivityResultLauncher<Array<String>>, permissions: Array<String>)

    /**
     * Launches the request only when [permission] is not granted yet and exists on this Android
     * version.
     */
    fun requestPermission(context: Context, launcher: ActivityResultLauncher<Array<String>>, permission: String)
}
