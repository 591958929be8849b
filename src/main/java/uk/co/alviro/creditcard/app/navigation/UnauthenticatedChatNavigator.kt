/*
 * Shows the unauthenticated chat as a single dialog fragment, which repeated show calls reuse
 * until dismissChat drops it.
 */
package uk.co.alviro.creditcard.app.navigation

import androidx.fragment.app.FragmentManager
import uk.co.alviro.creditcard.chat.unauthenticated.UnAuthenticatedChatFragment

class UnauthenticatedChatNavigator {

	private var chatFragment: UnAuthenticatedChatFragment? = null

	fun showChat(chatId: String?, supportFragmentManager: FragmentManager?, tag: String?) {
		supportFragmentManager?.let { manager ->
			if (chatFragment == null) {
				// chatId is used only on creation, so later calls reuse this fragment whatever id
				// they pass.
				chatFragment = UnAuthenticatedChatFragment.newInstance(chatId)
			}
			chatFragment?.takeIf { !it.isVisible }?.show(manager, tag)
		}
	}

	fun dismissChat() {
		chatFragment?.dismiss()
		chatFragment = null
	}
}
