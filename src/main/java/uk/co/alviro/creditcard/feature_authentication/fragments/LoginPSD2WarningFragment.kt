/*
 * Shows the login flow's warning screen, whose message, visible views and help text follow the
 * shared view model's warning type. setupUI builds help text with the customer service number
 * grouped and shown in bold, and wires the call button to the view model's dialer. onResume reruns
 * setupUI, swaps in the wrong-passcode help for Wrong, and enables the host's continue control.
 * setupViewModel observes warningTypeLive to set messages, visibility and screen tracking. It also
 * observes remainingAttemptsLive to fill the attempts text, but only while the type is Wrong. The
 * host must be a LoginPSD2Activity, because of the casts.
 */
package uk.co.alviro.creditcard.feature_authentication.fragments

import analytics.trackScreen
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import databinding.LoginPsd2WarningBinding
import java.util.Locale
import resources.StringResources
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2Activity
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel

class LoginPSD2WarningFragment : BaseViewModelFragment() {
    private var binding: LoginPsd2WarningBinding? = null
    private lateinit var viewModel: LoginPSD2ViewModel
    /**
     * Valid only between onCreateView and onDestroyView, and it throws otherwise.
     */
    private val requireBinding get() = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            viewModel = ViewModelProvider(it, viewModelFactory).get(LoginPSD2ViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginPsd2WarningBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the help text on every resume so that it matches the current warning type. For
        // Wrong, the plain wrong-passcode help then replaces it, which drops the bold span.
        setupUI()
        if (viewModel.warningTypeLive.value is LoginPSD2ViewModel.WarningType.Wrong) {
            requireBinding.helpText.text = getString(StringResources.login_warning_wrong_passcode_help)
        }
        (activity as LoginPSD2Activity).setContinueEnabled(true)
    }

    override fun setupUI() {
        super.setupUI()

        // Group the number's digits as 4, 3 and the rest
        val phoneNumber = getString(StringResources.customer_service_phone_number)
        // The number must have at least 7 characters or substring throws. For example,
        // "01234567890" becomes "0123 456 7890".
        var phoneNumberFormatted = phoneNumber.substring(0, 4)
        phoneNumberFormatted += " "
        phoneNumberFormatted += phoneNumber.substring(4, 7)
        phoneNumberFormatted += " "
        phoneNumberFormatted += phoneNumber.substring(7)

        // Only OtpLimit uses its own help text, and every other type, including null, uses the
        // generic one.
        val helpText = when (viewModel.warningTypeLive.value) {
            is LoginPSD2ViewModel.WarningType.OtpLimit -> getString(StringResources.login_warning_otp_limit_help, phoneNumberFormatted)
            else -> getString(StringResources.login_warning_help, phoneNumberFormatted)
        }

        val helpFormattedStringBuilder = SpannableStringBuilder()
        val formattedCardStyle = StyleSpan(Typeface.BOLD)
        // Looks up the formatted number inside the help text so that only that stretch becomes
        // bold, from its start for the searched text's length.
        val cardPosition = helpText.indexOf(phoneNumberFormatted.lowercase(Locale.ROOT).trim(), 0, false)
        val formattedHelpString = SpannableString(helpText)

        formattedHelpString.setSpan(
            formattedCardStyle,
            cardPosition,
            cardPosition + phoneNumberFormatted.lowercase(Locale.ROOT).trim().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        helpFormattedStringBuilder.append(formattedHelpString)

        // The SPANNABLE buffer type keeps the bold span when the text is set.
        requireBinding.helpText.setText(helpFormattedStringBuilder, TextView.BufferType.SPANNABLE)
        requireBinding.callButton.setOnClickListener { viewModel.showCallDialer() }
    }

    override fun setupViewModel() {
        // Locked and WrongPasscode decide which of the call button, help, secondary and attempts
        // views show. OtpLimit only hides the call button, and NoPhone and Update change
        // only the message.
        viewModel.warningTypeLive.observe(this) { warningType ->
            when (warningType) {
                is LoginPSD2ViewModel.WarningType.NoPhone -> {
                    requireBinding.messageText.text = getString(StringResources.login_warning_no_phone)
                    analytics.trackScreen("LoginPSD2NoPhone")
                }
                is LoginPSD2ViewModel.WarningType.Update -> {
                    requireBinding.messageText.text = getString(StringResources.login_warning_update_required)
                    analytics.trackScreen("LoginPSD2Update")
                }
                is LoginPSD2ViewModel.WarningType.Locked -> {
                    showLockedState()
                    analytics.trackScreen("LoginPSD2Locked")
                }
                is LoginPSD2ViewModel.WarningType.Wrong -> {
                    showWrongPasscodeState()
                    analytics.trackScreen("LoginPSD2Wrong")
                }
                is LoginPSD2ViewModel.WarningType.OtpLimit -> {
                    requireBinding.messageText.text = getString(StringResources.login_warning_otp_limit)
                    // Only the call button is hidden, and the other views keep whatever visibility
                    // an earlier state gave them.
                    requireBinding.callButton.visibility = View.GONE
                    analytics.trackScreen("LoginPSD2OTPLimit")
                }
                else -> Unit
            }
        }

        viewModel.remainingAttemptsLive.observe(this) { attempts ->
            val attemptsText = when (attempts) {
                // Exactly 1 gives the singular word, and any other count gives the plural. For
                // example, 1 shows "attempt" and 3 shows "attempts", passed as the second format
                // argument.
                1 -> "attempt"
                else -> "attempts"
            }

            // If a count arrives while the type is not yet Wrong, it is not shown until the next
            // count is emitted.
            when (viewModel.warningTypeLive.value) {
                is LoginPSD2ViewModel.WarningType.Wrong -> requireBinding.attemptsText.text =
                    getString(
                        StringResources.login_warning_remaining_attempts,
                        attempts.toString(),
                        attemptsText
                    )
                else -> Unit
            }
        }
    }

    /**
     * For Locked, the call button is shown and the help, secondary and attempts views are hidden.
     */
    private fun showLockedState() {
        requireBinding.messageText.text = getString(StringResources.login_warning_locked)

        requireBinding.callButton.visibility = View.VISIBLE
        requireBinding.helpText.visibility = View.GONE
        requireBinding.secondaryText.visibility = View.GONE
        requireBinding.attemptsText.visibility = View.GONE
    }

    private fun showWrongPasscodeState() {
        requireBinding.messageText.text = getString(StringResources.login_warning_wrong_passcode)

        requireBinding.callButton.visibility = View.GONE
        requireBinding.attemptsText.visibility = View.VISIBLE
        // Sets the same help text that onResume applies for Wrong, so the two places must stay in
        // step.
        requireBinding.helpText.text = getString(StringResources.login_warning_wrong_passcode_help)
        requireBinding.secondaryText.visibility = View.GONE
    }

    companion object
}
