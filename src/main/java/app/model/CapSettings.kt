package app.model

/**
 * Class containing the cap settings cached data.
 *
 * @property enableCap A boolean value to show whether the user has switched on the spending cap setting.
 * @property capAmount The amount to cap the spending limit at.
 * @property typeOfCap The type of cap, this can be none, soft or hard.
 * @property typeofAlert The alert type.
 */
class CapSettings(
    private var enableCap: Boolean = false,
    var capAmount: Float = 0f,
    private var typeOfCap: String = "none",
    private val typeofAlert: Int = 1
) {

    /**
     * Function to return boolean value of cap settings enabled value.
     */
    fun isEnabled(): Boolean {
        return enableCap
    }

    /**
     * Function to return boolean value of cap setting type.
     */
    fun isHardCap(): Boolean {
        // Compared ignoring case, and regardless of enableCap, so a disabled cap stored as hard
        // still reports true here.
        return typeOfCap.equals("hard", true)
    }

    /**
     * Function to return alert type value.
     */
    fun getAlertType(): Int {
        return typeofAlert
    }

    /**
     * Function to get what cap setting is currently applied.
     */
    fun getCapType(): String {
        // The stored type survives disable(), so enable() restores the earlier soft or hard type;
        // "none" is only reported while disabled.
        return typeOfCap.takeIf { enableCap } ?: "none"
    }

    /**
     * Function to return the whole number of the cap amount.
     */
    fun getCapAmountWhole(): Int = capAmount.toInt()

    /**
     * Function to disable the cap settings.
     */
    fun disable() {
        enableCap = false
    }

    /**
     * Function to enable the cap settings.
     */
    fun enable() {
        enableCap = true
    }

    /**
     * Function to set the type of cap based on a boolean value.
     */
    fun setHardCap(hardCap: Boolean) {
        // Only "soft" or "hard" are written here, so "none" comes only from the constructor.
        typeOfCap = if (!hardCap) {
            "soft"
        } else {
            "hard"
        }
    }
}
