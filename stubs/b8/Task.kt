// Stand-in for the Play in-app review library's own (obfuscated) Task type, b8.Task (the served AAR has it only under
// its own name). Members keep the names ui/rating/InAppRater.kt calls:
// p() = isSuccessful, l() = getResult, k() = getException, b{} = addOnCompleteListener, d{} = addOnFailureListener.
package b8

/** A task that is already complete, with either a result or an exception. */
class Task<T> private constructor(private val result: T?, private val exception: Exception?) {

    fun interface OnCompleteListener<T> {
        fun onComplete(task: Task<T>)
    }

    fun interface OnFailureListener {
        fun onFailure(e: Exception)
    }

    fun p(): Boolean = exception == null

    fun l(): T {
        if (exception != null) throw RuntimeException(exception)
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    fun k(): Exception? = exception

    fun b(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    fun d(listener: OnFailureListener): Task<T> {
        exception?.let { listener.onFailure(it) }
        return this
    }

    companion object {
        fun <T> forResult(result: T): Task<T> = Task(result, null)
        fun <T> forException(exception: Exception): Task<T> = Task(null, exception)
    }
}
