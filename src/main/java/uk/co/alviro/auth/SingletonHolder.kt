/*
 * Lazily builds one shared instance with double-checked locking; contexts passed after the first
 * call are ignored.
 */
package uk.co.alviro.auth

open class SingletonHolder<out T, in Context : Any>(creator: (Context) -> T) {
    private var creator: ((Context) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(context: Context): T =
        instance ?: synchronized(this) {
            instance ?: creator!!(context).also {
                instance = it
                creator = null
            }
        }
}
