/*
 * Saves the user's choice about clearing the clipboard as a boolean in SecureStorage, under one
 * fixed key; this class only writes the value.
 */
package uk.co.alviro.creditcard.core.utils

import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage

class ClipboardSettings(private val secureStorage: SecureStorage) {

    fun setShouldClearClipboard(shouldClear: Boolean) {
        secureStorage.putBoolean(
            KEY_SHOULD_CLEAR_CLIPBOARD,
            shouldClear
        )
    }

    companion object {
        private const val KEY_SHOULD_CLEAR_CLIPBOARD = "KEY_SHOULD_CLEAR_CLIPBOARD"
    }
}
