// Stand-in for the Checkout.com 3DS SDK's permission check (the SDK is not on the class path; app/wifi holds the
// SDK source that uses it).
package common.util.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Whether the app holds a runtime permission.
 */
object PermissionChecker {
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
