/*
 * Holds the mutable, serializable state of a login flow: user details, passcode details, entered
 * digits and the chosen phone option. Setters replace fields one at a time, and getters fill in
 * defaults for anything unset. equals and hashCode are written by hand over all four fields.
 */
package app.login

import uk.co.alviro.creditcard.feature_authentication_compose.model.SelectPhoneOptions

class UnboundLoginState(
  private var userDetails: UserDetails? = null,
  private var passcodeDetails: PasscodeDetails? = null,
  private var passcodeInput: List<PasscodeDigit> = emptyList(),
  private var phoneSelected: SelectPhoneOptions? = null,
) : java.io.Serializable {

  fun setPasscodeDetails(details: PasscodeDetails) {
    passcodeDetails = details
  }

  fun setPasscodeInput(list: List<PasscodeDigit>) {
    passcodeInput = list
  }

  fun setUserDetails(userDetails: UserDetails) {
    this.userDetails = userDetails
  }

  /**
   * Both digits are null when no user details are set.
   */
  fun getContactInput(): ContactInput =
    userDetails?.contact ?: ContactInput(last4MobileNumber = null, last4LandLineNumber = null)

  /**
   * Empty when no passcode details are set.
   */
  fun getPasscodeIndexes(): IntArray = passcodeDetails?.passcodeIndexes ?: IntArray(0)

  /**
   * Defaults to 6 when details are unset or carry a null length.
   */
  fun getPasscodeLength(): Int = passcodeDetails?.passcodeLength ?: 6

  fun getPasscodeKey(): String = passcodeDetails?.passcodeKey.orEmpty()

  fun getPasscodeInput(): List<PasscodeDigit> = passcodeInput

  fun getPhoneSelected(): SelectPhoneOptions? = phoneSelected

  fun setPhoneSelected(phoneSelected: SelectPhoneOptions) {
    this.phoneSelected = phoneSelected
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnboundLoginState) return false
    if (userDetails != other.userDetails) return false
    if (passcodeDetails != other.passcodeDetails) return false
    if (passcodeInput != other.passcodeInput) return false
    // The phone option is compared by reference, the other fields with equals.
    if (phoneSelected !== other.phoneSelected) return false

    return true
  }

  /**
   * Mixes the same four fields with the 31 multiplier, null counting as 0.
   */
  override fun hashCode(): Int {
    var result = userDetails?.hashCode() ?: 0
    result = 31 * result + (passcodeDetails?.hashCode() ?: 0)
    result = 31 * result + passcodeInput.hashCode()
    result = 31 * result + (phoneSelected?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "UnboundLoginState(userDetails=$userDetails, passcodeDetails=$passcodeDetails, passcodeInput=$passcodeInput, phoneSelected=$phoneSelected)"
  }
}
