// Stand-in for part of Play asset delivery's service client (renamed package oblanex; the app's other oblanex
// classes are its copies of the library's sources, and the served AAR holds these classes under other names).
package oblanex;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The asset module service connection's state, which ServiceConnectionImpl and its tasks update. All state is
 * touched on the manager's own handler thread.
 */
public final class AssetPackServiceManager {
  private final Logger logger;
  private final List<Runnable> pendingTasks = new ArrayList<>();
  private Handler handler;
  private AssetModuleService service;
  private boolean bindingInProgress;

  public AssetPackServiceManager(String tag) {
    this.logger = new Logger(tag);
  }

  synchronized Handler getHandler() {
    if (handler == null) {
      HandlerThread thread = new HandlerThread(logger.tag, 10);
      thread.start();
      handler = new Handler(thread.getLooper());
    }
    return handler;
  }

  static Logger getLogger(AssetPackServiceManager manager) {
    return manager.logger;
  }

  static void setService(AssetPackServiceManager manager, AssetModuleService service) {
    manager.service = service;
  }

  static void setBindingInProgress(AssetPackServiceManager manager, boolean inProgress) {
    manager.bindingInProgress = inProgress;
  }

  static List<Runnable> getPendingTasks(AssetPackServiceManager manager) {
    return manager.pendingTasks;
  }

  static void handleServiceConnected(AssetPackServiceManager manager) {
    manager.logger.d("Service connected.");
  }

  static void handleServiceDisconnected(AssetPackServiceManager manager) {
    manager.logger.d("Service disconnected.");
  }

  static final class Logger {
    final String tag;

    Logger(String tag) {
      this.tag = tag;
    }

    void d(String format, Object... args) {
      if (Log.isLoggable(tag, Log.DEBUG)) {
        Log.d(tag, String.format(format, args));
      }
    }
  }
}
