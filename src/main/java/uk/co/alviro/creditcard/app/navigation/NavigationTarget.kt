package uk.co.alviro.creditcard.app.navigation

sealed class NavigationTarget {
	/** Move from one activity to another. Uses [AppNavigator.Destination] */
	object ActivityTarget : NavigationTarget()

	/**
	 * toTarget maps only FASTER_PAYMENT_CONTINUE to this target.
	 */
	object ModalTarget : NavigationTarget()

	/** Change the content of a container within a specific activity */
	object FragmentTarget : NavigationTarget()

	/** Move to a web page destination */
	object WebTarget : NavigationTarget()
}
