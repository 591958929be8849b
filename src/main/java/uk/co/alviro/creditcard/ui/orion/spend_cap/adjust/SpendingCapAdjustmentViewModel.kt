/*
 * Holds the spend cap being edited, keeps it between a minimum and a maximum, publishes each
 * change through currentCapLiveData, and saves it. initialiseCap must run first, because every
 * other cap method reads the lateinit currentCap. saveFinalCap sends the cap, then uses the push
 * setting for spend cap alerts to choose which alert flag to raise.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model.CapSettings
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.toMoney
import uk.co.alviro.creditcard.core.model.data.Type
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class SpendingCapAdjustmentViewModel(
	private val setSpendCapUseCase: SetSpendCapUseCase,
	private val getMarketingPreferencesUseCase: GetMarketingPreferencesUseCase
) : BaseViewModel() {

	/**
	 * Created only in initialiseCap; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var currentCap: CapSettings
	/**
	 * Passed to setHardCap when saving.
	 */
	private var freezeCapType: Boolean = false
	var minimumCap: Money = Money(0, CurrencyUnit.PENCE)
	var maximumCap: Money = Money(0, CurrencyUnit.PENCE)

	val saving = MutableLiveData(false)
	val showAlertsDisabled = MutableLiveData(false)
	val showAlertsEnabled = MutableLiveData(false)
	val currentCapLiveData = MutableLiveData<CapSettings>()
	val errorLiveData = MutableLiveData<Throwable>()

	fun initialiseCap(freeze: Boolean, capAmount: Int, maximumCapAmount: Int) {
		viewModelScope.launch {
			try {
				freezeCapType = freeze
				// The minimum is always 50 units, whatever the arguments are.
				minimumCap = 50.toMoney()
				maximumCap = maximumCapAmount.toMoney()
				currentCap = CapSettings()
				// Any exception here is swallowed, so the cap may be left unset.
				setCapAmount(capAmount.toMoney())
			} catch (ignore: Exception) {
			}
		}
	}

	/**
	 * Maps progress linearly onto the range without clamping. For example, min 50, max 1000 and
	 * progress 25 of 100 give 50 + 950 × 25 / 100 = 287.5.
	 */
	fun setCapFromProgress(progress: Int, max: Int) {
		val range = maximumCap.amount.subtract(minimumCap.amount).toFloat()
		currentCap.capAmount = minimumCap.amount.toFloat() + (range * progress / max)
		currentCapLiveData.setValue(currentCap)
	}

	/**
	 * Clamps the amount. With bounds of 50 and 1000, 30 becomes 50 and 1200 becomes 1000.
	 */
	fun setCapAmount(amount: Money) {
		var amt = amount

		if (amt < minimumCap) {
			amt = minimumCap
		} else if (amt > maximumCap) {
			amt = maximumCap
		}
		currentCap.capAmount = amt.amount.toFloat()
		currentCapLiveData.setValue(currentCap)
	}

	fun saveFinalCap() {
		viewModelScope.launch {
			try {
				saving.setValue(true)
				// The cap is enabled and its hard flag is set before the update is sent.
				currentCap.enable()
				currentCap.setHardCap(freezeCapType)
				setSpendCapUseCase.updatePreferences(currentCap)

				// Exactly one of the two alert flags is raised, and only after the update
				// succeeds.
				if (!loadSpendCapAlertsEnabled()) {
					showAlertsDisabled.setValue(true)
				} else {
					showAlertsEnabled.setValue(true)
				}
			} catch (e: Exception) {
				errorLiveData.setValue(e)
			} finally {
				// Runs after success or failure, so the saving state always clears.
				saving.setValue(false)
			}
		}
	}

	private suspend fun loadSpendCapAlertsEnabled(): Boolean {
		// A missing entry or a null push setting counts as disabled.
		return getMarketingPreferencesUseCase.fetchMarketingPreferences(Unit)
			.preferences[Type.SPEND_CAP_ALERTS]?.push ?: false
	}

	fun dismissAlertsDisabled() {
		showAlertsDisabled.setValue(false)
	}
}
