/*
 * Runs on the manager's handler after a disconnect: notifies the manager, then drops the service
 * reference and clears the binding-in-progress flag.
 */
package oblanex;

final class ServiceDisconnectedTask extends ConnectionTask {
  final ServiceConnectionImpl connection;

  ServiceDisconnectedTask(ServiceConnectionImpl connection) {
    super();
    this.connection = connection;
  }

  @Override
  public final void execute() {
    AssetPackServiceManager.handleServiceDisconnected(connection.owner);
    AssetPackServiceManager.setService(connection.owner, null);
    AssetPackServiceManager.setBindingInProgress(connection.owner, false);
  }
}
