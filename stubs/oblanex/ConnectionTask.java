// Stand-in for part of Play asset delivery's service client (renamed package oblanex; the app's other oblanex
// classes are its copies of the library's sources, and the served AAR holds these classes under other names).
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
