/*
 * Runs the connected-state update for the asset-pack service manager: stores the binder as an
 * AssetModuleService, marks binding finished, then drains the manager's queued tasks.
 */
package oblanex;

import android.os.IBinder;

final class ServiceConnectedTask extends ConnectionTask {
  final ServiceConnectionImpl connection;
  final IBinder binder;

  ServiceConnectedTask(ServiceConnectionImpl connection, IBinder binder) {
    super();
    this.connection = connection;
    this.binder = binder;
  }

  @Override
  public final void execute() {
    AssetPackServiceManager.setService(connection.owner, AssetModuleServiceStub.asInterface(binder));
    AssetPackServiceManager.handleServiceConnected(connection.owner);
    AssetPackServiceManager.setBindingInProgress(connection.owner, false);
    // Queued tasks run only after setService, so they find the service present; clearing the queue
    // afterwards stops them from running again.
    for (Runnable runnable : AssetPackServiceManager.getPendingTasks(connection.owner)) {
      runnable.run();
    }
    AssetPackServiceManager.getPendingTasks(connection.owner).clear();
  }
}
