/*
 * Drives the card embossed-name flow: it stores the name options it is given, switches the screen
 * between edit, confirm and status routes through uiState, and submits the chosen name through the
 * use case. loadNameOptions or setNameOptions must run before confirmName or getNameOptionsData,
 * because nameOptionsData is lateinit and reading it earlier throws. confirmName shows the status
 * indicator while the request runs and finishes on a StatusScreen route.
 */
package uk.co.alviro.creditcard.feature_card_name_options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapters2.AppConfig
import app.cards.UpdateCardEmbossedNameInputModel
import app.webview.WebViewEventListener
import analytics.AnalyticsLogger
import obleza.ObleZaUseCase
import permissions.UserPermissions
import kotlinx.coroutines.launch
import uk.co.alviro.android.dataclasses.NameOptionKey
import uk.co.alviro.android.dataclasses.NameOptions
import uk.co.alviro.android.dataclasses.Option
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator
import validation.exceedsMaxLength

class ObleZaModel(
    private val userPermissions: UserPermissions,
    private val logger: WebViewEventListener,
    private val analytics: AnalyticsLogger,
    private val appNavigator: AppNavigator,
    private val updateCardNameUseCase: ObleZaUseCase,
    buildConfigInfoProvider: AppConfig
) :
    BaseViewModel() {

    private lateinit var nameOptionsData: NameOptions

    val mutableUiState = MutableLiveData<ScreenRoute>()
    val uiState: LiveData<ScreenRoute> = mutableUiState

    private val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading

    private val mutableStatusVisible = MutableLiveData<Boolean>()
    val statusVisible: LiveData<Boolean> = mutableStatusVisible
    /**
     * Read once from the config's scope at construction.
     */
    private val buildFlavour: String = buildConfigInfoProvider.scope

    fun getBuildFlavour(): String = buildFlavour

    fun getNameOptionsData(): NameOptions {
        return nameOptionsData
    }

    /**
     * route holds the navigation pattern with placeholders, while each subclass's toRoute fills
     * them in with concrete values.
     */
    sealed class ScreenRoute(private val route: String) {
        object EditScreen : ScreenRoute("edit_screen")

        data class ConfirmScreen(
            private val selectedOption: Option? = null
        ) : ScreenRoute("confirm_screen?key={key}&name={name}&title={title}") {
            /**
             * A null option or id puts the text "null" into key and name, and a null title becomes
             * an empty string.
             */
            fun toRoute(): String =
                "confirm_screen?key=${selectedOption?.id?.keyName}&name=${selectedOption?.name}&title=${selectedOption?.title ?: ""}"

            fun getSelectedOption(): Option? = selectedOption
        }

        data class StatusScreen(
            private val isSuccess: Boolean? = null
        ) : ScreenRoute("status_screen/{status}") {
            /**
             * A null isSuccess gives "status_screen/null".
             */
            fun toRoute(): String = "status_screen/$isSuccess"

            fun getIsSuccess(): Boolean? = isSuccess
        }

        fun getRoute(): String = route
    }

    fun showConfirmScreen(option: Option?) {
        // A null option leaves the current route unchanged.
        option ?: return
        // Shorten the name so that, together with the title, it stays within the allowed length
        val fullName = option.title?.takeIf { it.isNotBlank() }?.let {
            "$it ${option.name}".trim().let { fn ->
                if (fn.exceedsMaxLength()) option.name.drop(fn.length - 26)
                else option.name.take(26)
            }
        } ?: option.name.take(26)
        // When a title is present and exceedsMaxLength reports true, characters are dropped from
        // the start of the name. For example, title "Dr" with a 30-character name gives a
        // 33-character full name, so 7 are dropped and "Dr " plus 23 characters makes 26. The
        // route carries a copy with the shortened name.
        mutableUiState.value = ScreenRoute.ConfirmScreen(option.copy(name = fullName))
    }

    fun loadNameOptions(nameOptions: NameOptions) {
        setNameOptions(nameOptions)
        mutableUiState.value = ScreenRoute.EditScreen
    }

    fun confirmName(key: NameOptionKey, confirmedName: String, title: String?) {
        viewModelScope.launch {
            mutableStatusVisible.value = true
            try {
                // The option sent has no title; the call only receives whether a title was given.
                val selectedOption = Option(id = key, name = confirmedName)
                val cardNumber = nameOptionsData.cardNumber
                // A blank card number skips the call and reports failure.
                val isSuccess = if (!cardNumber.isNullOrBlank()) {
                    val embossedName = updateCardNameUseCase.execute(
                        UpdateCardEmbossedNameInputModel(
                            cardNumber, selectedOption, !title.isNullOrBlank()
                        )
                    )
                    // Success requires the returned name and key to match exactly what was sent.
                    embossedName != null &&
                            embossedName.name == confirmedName &&
                            embossedName.id == key
                } else {
                    false
                }
                mutableUiState.value = ScreenRoute.StatusScreen(isSuccess)
            } catch (th: Exception) {
                mutableUiState.value = ScreenRoute.StatusScreen(false)
                logger.onThrowableLogged(th)
            }
            // Runs after either the success or the caught-exception path, hiding the indicator.
            mutableStatusVisible.value = false
        }
    }

    fun setNameOptions(options: NameOptions) {
        nameOptionsData = options
    }

    fun setLoading(show: Boolean) {
        mutableIsLoading.value = show
    }

}
