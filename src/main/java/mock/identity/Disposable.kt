/*
 * Single-method callback that WeakKeyMap runs on values whose keys were collected.
 */
package mock.identity

interface Disposable {
	fun dispose()
}
