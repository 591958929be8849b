package uk.co.alviro.creditcard.app

/**
 * Provides application information.
 */
object AppInfo {

	/**
	 * Fixed name, the same string that the product class returns as its brand name.
	 */
	fun getAppName() : String {
		return "Pulse"
	}
}
