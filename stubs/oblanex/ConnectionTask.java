package oblanex;

/**
 * Work posted to the service manager's handler; run() executes it.
 */
abstract class ConnectionTask implements Runnable {

  public abstract void execute();

  @Override
  public final void run() {
    execute();
  }
}
