/*
 * ServiceConnection for the asset-pack manager that logs each connect or disconnect and posts a
 * ServiceConnectedTask or ServiceDisconnectedTask to the manager's handler. This moves the
 * manager's state changes onto that handler's thread instead of running them inside the callback.
 */
package oblanex;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class ServiceConnectionImpl implements ServiceConnection {
  final AssetPackServiceManager owner;

  ServiceConnectionImpl(AssetPackServiceManager owner, ServiceHolder holder) {
    this.owner = owner;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder) {
    AssetPackServiceManager.getLogger(owner).d("ServiceConnectionImpl.onServiceConnected(%s)", name);
    owner.getHandler().post(new ServiceConnectedTask(this, binder));
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    AssetPackServiceManager.getLogger(owner).d("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
    owner.getHandler().post(new ServiceDisconnectedTask(this));
  }
}
