package oblanex;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds to the asset module service and runs queued work once it is connected. All state is
 * touched on the manager's own handler thread.
 */
public final class AssetPackServiceManager {
  private final Context context;
  private final Intent serviceIntent;
  private final Logger logger;
  private final List<Runnable> pendingTasks = new ArrayList<>();
  private final ServiceConnectionImpl connection;
  private Handler handler;
  private AssetModuleService service;
  private boolean bindingInProgress;

  public AssetPackServiceManager(Context context, Intent serviceIntent, String tag) {
    this.context = context.getApplicationContext();
    this.serviceIntent = serviceIntent;
    this.logger = new Logger(tag);
    this.connection = new ServiceConnectionImpl(this, null);
  }

  /**
   * Runs the task on the handler thread, binding to the service first if needed.
   */
  public void run(Runnable task) {
    getHandler().post(() -> {
      if (service != null) {
        task.run();
        return;
      }
      pendingTasks.add(task);
      if (!bindingInProgress) {
        logger.d("Initiate binding to the service.");
        bindingInProgress = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
        if (!bindingInProgress) {
          logger.d("Failed to bind to the service.");
          pendingTasks.clear();
        }
      }
    });
  }

  public AssetModuleService getService() {
    return service;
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
