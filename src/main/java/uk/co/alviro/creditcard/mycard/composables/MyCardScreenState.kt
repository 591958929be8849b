package uk.co.alviro.creditcard.mycard.composables

import uk.co.alviro.creditcard.model.data.SectionItem

/**
 * Data class representing the UI state for the "My Card" screen.
 *
 * This class holds all dynamic values needed to render the screen,
 * such as the display name, the list of cards and visibility flags
 * for various interactive buttons (e.g., Add to Wallet, card details).
 *
 * @property cardDisplayName The user-friendly display name of the card.
 * @property orgLogoPair A pair of strings describing the organisation's logo
 * @property menuItems list of menu items in the main menu section
 * @property apiError optional data about API error during use of app
 * @property canShowAddToWalletButton flag showing whether user should see the add to wallet button or not
 */
data class MyCardScreenState(
    val cardDisplayName: String = "",
    val cardsList: List<DisplayCardData> = listOf(),
    val indexOfSelectedCard: Int = 0,
    val isMasterCard: Boolean = false,
    val orgLogoPair: Pair<String, String>  = Pair ("", ""),
    val menuItems: List<SectionItem>  = listOf(),
    val apiError: Exception? = null,
    var canShowAddToWalletButton: Boolean = false,
    val isAddingToWallet: Boolean = false,
    val shouldShowAddedToWallet: Boolean = false,
    val isLoadingData: Boolean = false,
    val showObleZa: Boolean = false,
    val canShowCardDetailsButton: Boolean = false,
    val didTimeOut: Boolean = false
)
