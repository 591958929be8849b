/*
 * Fans each log call out to every registered destination. LogTree declares the logging methods and
 * holds a per-thread tag, and the companion LogTreeBroadcaster is itself a LogTree that repeats
 * each call on every planted tree. Its shorthand helpers set a tag first and then go through those
 * same overrides. A tree only receives calls made after it is planted, and while no tree is
 * planted every call does nothing.
 */
package logging

import com.evdedex.infra.errors.ErrorCode
import java.util.ArrayList

class Logger {

  /**
   * Base type for one log destination; each subclass decides how and where the messages are
   * written.
   */
  abstract class LogTree {
    /**
     * The value is separate for each thread, so a tag set on one thread is not seen by calls made
     * on another.
     */
    private val explicitTag = ThreadLocal<String?>()

    abstract fun verbose(message: String?, vararg args: Any?)
    abstract fun debug(message: String?, vararg args: Any?)
    abstract fun logThrowable(t: Throwable?)
    abstract fun logError(t: Throwable?, message: String?, vararg args: Any?)
    abstract fun info(message: String?, vararg args: Any?)
    abstract fun warn(message: String?, vararg args: Any?)
    abstract fun wtf(message: String?, vararg args: Any?)

    fun getTag(): ThreadLocal<String?> {
      return explicitTag
    }

  }

  // Forwards every call to all trees in treeArray.
  companion object LogTreeBroadcaster : LogTree() {
    /**
     * This is the master list, and it is changed only inside the lock taken in plant.
     */
    private val trees: ArrayList<LogTree> = ArrayList()

    /**
     * This is a snapshot copy of trees that readers loop over without locking. Because plant swaps
     * in a whole new array, a loop already running keeps using the old one.
     */
    @Volatile
    private var treeArray: Array<LogTree> = emptyArray()

    /**
     * Adds a log destination; every later call is forwarded to it as well.
     */
    fun plant(tree: LogTree) {
      // The lock makes the add and the snapshot copy a single step, so two concurrent plants
      // cannot lose a tree from treeArray.
      synchronized(trees) {
        trees.add(tree)
        treeArray = trees.toTypedArray()
      }
    }

    override fun verbose(message: String?, vararg args: Any?) {
      for (tree in treeArray) {
        tree.verbose(message, *args)
      }
    }

    override fun debug(message: String?, vararg args: Any?) {
      for (tree in treeArray) {
        tree.debug(message, *args)
      }
    }

    override fun logThrowable(t: Throwable?) {
      for (tree in treeArray) {
        tree.logThrowable(t)
      }
    }

    override fun logError(t: Throwable?, message: String?, vararg args: Any?) {
      for (tree in treeArray) {
        tree.logError(t, message, *args)
      }
    }

    override fun info(message: String?, vararg args: Any?) {
      for (tree in treeArray) {
        tree.info(message, *args)
      }
    }

    override fun warn(message: String?, vararg args: Any?) {
      for (tree in treeArray) {
        tree.warn(message, *args)
      }
    }

    override fun wtf(message: String?, vararg args: Any?) {
      for (tree in treeArray) {
        tree.wtf(message, *args)
      }
    }

    /**
     * Sets the tag on every planted tree for the calling thread only and returns the broadcaster,
     * so that calls such as tag(x).debug(m) chain.
     */
    fun tag(tag: String): LogTree {
      for (tree in treeArray) {
        tree.getTag().set(tag)
      }
      return this
    }

    val broadcaster: LogTree
      get() = this

    fun d(message: String?, vararg args: Any?) = debug(message, *args)

    fun log(message: String?, vararg args: Any?) = debug(message, *args)

    fun e(message: String?, vararg args: Any?) = logError(null, message, *args)

    fun debug(tag: String, message: String?) = tag(tag).debug(message)

    fun info(tag: String, message: String?) = tag(tag).info(message)

    fun warn(tag: String, message: String?) = tag(tag).warn(message)

    fun error(message: String?) = logError(null, message)

    fun error(tag: String, message: String?) = tag(tag).logError(null, message)

    /**
     * The code is put in front of the message, so a code rendered as ABC with message failed is
     * logged as "[ABC] failed".
     */
    fun error(tag: String, code: ErrorCode, message: String?, t: Throwable?) =
      tag(tag).logError(t, "[$code] $message")

    /**
     * Only the warning is sent through tag(); the throwable goes out in a second, separate call to
     * every tree.
     */
    fun warnWithException(tag: String, message: String?, t: Throwable?) {
      tag(tag).warn(message)
      logThrowable(t)
    }

    fun logException(t: Throwable?) = logThrowable(t)

    /**
     * Hides a value that may carry personal data, keeping only whether it was present.
     */
    fun mask(value: Any?): String = if (value == null) "null" else "********"

  }
}
