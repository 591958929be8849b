/*
 * Drives entry of a six-digit one-time passcode in a login flow, using six single-character fields
 * that the user types into or that are filled from an SMS the user agrees to share. While the
 * fragment is started, a broadcast receiver listens for the SMS Retriever consent intent; that
 * intent is launched through an activity-result launcher, and the result fills the fields and
 * submits the code. Both the typed path and the SMS path collect digits into the shared view
 * model. They rely on collectOtpDigits setting invalidCode, which each caller resets afterwards. A
 * ten-second countdown keeps the resend link hidden; tapping resend requests a new code, restarts
 * SMS listening and clears the fields.
 */
package uk.co.alviro.creditcard.feature_authentication.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputLayout
import databinding.OtpFragmentBinding
import resources.StringResources
import app.sms.SmsBroadcastReceiver
import uk.co.alviro.android.dataclasses.PhoneType
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.toSpanned
import uk.co.alviro.creditcard.core.utils.addAfterTextChangedListener
import uk.co.alviro.creditcard.core.utils.showKeyboard
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2Activity
import uk.co.alviro.creditcard.feature_authentication.old.LoginPSD2ViewModel
import validation.DigitValidator

class LoginPSD2EnterCodeFragment : BaseViewModelFragment() {

    companion object

    /**
     * Obtained with the host activity as owner, so it is the same instance for anything else using
     * that activity's provider.
     */
    private lateinit var viewModel: LoginPSD2ViewModel

    /**
     * Nulled in onDestroyView, so every later access goes through safe calls.
     */
    private var binding: OtpFragmentBinding? = null
    /**
     * List order is the digit position; indexOf on a pair gives the index into the collected
     * IntArray.
     */
    private val inputPairs = mutableListOf<Pair<TextInputLayout, EditText>>()

    /**
     * Set by collectOtpDigits when any field fails DigitValidator and reset by the caller that
     * reads it.
     */
    private var invalidCode = false
    /**
     * Remembers whether the host's loading state was on, so onResume can restore it.
     */
    private var progressVisible = false

    private var resendTimer: CountDownTimer? = null
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver
    private lateinit var smsLauncher: ActivityResultLauncher<Intent>

    override fun onAttach(context: Context) {
        super.onAttach(context)

        activity?.let { activity ->
            viewModel = ViewModelProvider(activity, viewModelFactory)[LoginPSD2ViewModel::class.java]
        }
    }

    /**
     * Builds a fresh receiver on each call; onStart calls it and onStop unregisters it.
     */
    private fun registerSmsReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver().apply {
            listener = object : SmsBroadcastReceiver.SmsListener {
                override fun onConsentIntentReceived(consentIntent: Intent?) {
                    // Loading is hidden before the consent dialog is shown over the screen.
                    binding?.progressLayout?.hide()
                    consentIntent?.let { smsLauncher.launch(it) }
                }
            }
        }

        val filter = IntentFilter().apply { addAction(SmsRetriever.SMS_RETRIEVED_ACTION) }
        // The permission argument limits accepted broadcasts to senders holding the SMS Retriever
        // send permission.
        activity?.registerReceiver(smsBroadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
    }

    private fun startSmsUserConsent(context: Context?) {
        // A null sender number accepts a message from any sender; success or failure is only
        // logged.
        context?.let { ctx ->
            SmsRetriever.getClient(ctx).startSmsUserConsent(null)
                .addOnSuccessListener {
                    analytics.logToConsole(AnalyticConstants.LogType.DEBUG, "LISTENING_SUCCESS")
                }
                .addOnFailureListener {
                    analytics.logToConsole(AnalyticConstants.LogType.DEBUG, "LISTENING_FAILURE")
                }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bind = OtpFragmentBinding.inflate(inflater, container, false)
        binding = bind

        // Clears any loading indicator left on the host when this view is created.
        setActivityLoading(false)
        return bind.root
    }

    override fun onDestroyView() {
        // Cancelling stops the countdown from touching views after the view is destroyed.
        resendTimer?.cancel()
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setActivityLoading(progressVisible)
    }

    override fun onStart() {
        super.onStart()
        registerSmsReceiver()
        startSmsUserConsent(context)
    }

    override fun onStop() {
        super.onStop()
        unregisterSmsReceiver()
    }

    private fun unregisterSmsReceiver() {
        try {
            // unregisterReceiver throws if the receiver is not registered; the error is logged and
            // not rethrown.
            activity?.unregisterReceiver(smsBroadcastReceiver)
        } catch (e: Exception) {
            analytics.logToConsole(
                AnalyticConstants.LogType.ERROR,
                "LoginPSD2EnterCodeFragment/unRegisterSmsReceiver(): Error in unregistering OTP Sms Retriever API:  ${e.message}"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before onStart, so the launcher exists when the consent intent arrives.
        smsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> handleSmsResult(result) }
    }

    private fun handleSmsResult(result: ActivityResult) {
        // A denied consent or a missing intent leaves the fields untouched.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // An SMS without six consecutive digits yields an empty string, which fillOtpFields
            // ignores. Setting the text also fires the text listeners installed in setupUI.
            fillOtpFields(message?.let { extractOtpFromSms(it) })
            val otpDigits = collectOtpDigits()
            if (invalidCode) {
                // Cleared so the user's next complete entry is submitted.
                invalidCode = false
                setActivityLoading(false)
                progressVisible = false
            } else {
                // Unlike the typed path, the SMS path also asks the host activity to submit, if
                // the host is a LoginPSD2Activity.
                viewModel.setPasscodeDigits(otpDigits)
                (activity as? LoginPSD2Activity)?.submitOtp()
            }
        }
    }

    // first group of six digits in the SMS body, or empty if none
    private fun extractOtpFromSms(message: String): String = """(\d{6})""".toRegex().find(message)?.value ?: ""

    override fun setupUI() {
        super.setupUI()

        // The resend link stays hidden for the first ten seconds.
        startResendCountdown()

        binding?.apply {
            edittextOtpCode1.requestFocus()
            edittextOtpCode1.showKeyboard()

            // Clearing first keeps repeated setupUI calls from adding the six pairs twice.
            inputPairs.clear()
            inputPairs.add(Pair(textinputOtpCode1, edittextOtpCode1))
            inputPairs.add(Pair(textinputOtpCode2, edittextOtpCode2))
            inputPairs.add(Pair(textinputOtpCode3, edittextOtpCode3))
            inputPairs.add(Pair(textinputOtpCode4, edittextOtpCode4))
            inputPairs.add(Pair(textinputOtpCode5, edittextOtpCode5))
            inputPairs.add(Pair(textinputOtpCode6, edittextOtpCode6))
        }

        inputPairs.forEach { pair ->
            pair.second.apply {
                addAfterTextChangedListener { s ->
                    if (s.isNotEmpty()) {
                        val currentIndex = inputPairs.indexOf(pair)
                        // Only a digit entered in the last field triggers collection. For example,
                        // typing 1 to 6 moves focus through indices 0 to 4, and the 6 at index 5
                        // collects the digits.
                        if (currentIndex == inputPairs.size - 1) {
                            val otpDigits = collectOtpDigits()
                            // An empty or invalid earlier field sends focus back to the first
                            // field without storing digits.
                            if (invalidCode) {
                                // reset error status
                                invalidCode = false
                                binding?.edittextOtpCode1?.requestFocus()
                                binding?.edittextOtpCode1?.showKeyboard()
                            } else {
                                // The typed path only stores the digits; it does not call
                                // submitOtp.
                                viewModel.setPasscodeDigits(otpDigits)
                                binding?.progressLayout?.hide()
                            }
                        } else {
                            val next = inputPairs[currentIndex + 1].first
                            next.requestFocus()
                        }
                    } else {
                        // The field becomes empty through a backspace, a clear or a focus change,
                        // and this turns loading off. The isAdded check avoids the activity cast
                        // when the fragment is not attached.
                        if (isAdded) setActivityLoading(false)
                        progressVisible = false
                    }
                }

                // delete in an empty field moves focus back to the previous field
                setOnKeyListener { v, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_DEL && (v as EditText).text.isEmpty()) {
                        val currentIndex = inputPairs.indexOf(pair)
                        // The first field has no previous field to move to.
                        if(currentIndex != 0) {
                            val prev = inputPairs[currentIndex - 1].first
                            prev.requestFocus()
                        }
                    }
                    // Returning false lets the delete key still be handled normally.
                    false
                }

                // Focusing a field empties it, so a new digit replaces the old one. The emptying
                // runs the empty branch above.
                setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        (v as EditText).text.clear()
                    }
                }
            }
        }

        binding?.resendView?.setOnClickListener {
            viewModel.setShowResend(true)
            viewModel.numberTypeLive.setValue(LoginPSD2ViewModel.NumberType.Resend())
            analytics.logNamedEvent("LoginPSD2OTP", "Resend")
            viewModel.resendOtpCode()
            startSmsUserConsent(context)
            clearInputFields()
            // The link stays unclickable until a countdown's onFinish re-enables it.
            it.isClickable = false
        }

        // Phone types other than mobile or landline give an empty string in the subtitle.
        val lastNumbers = when (viewModel.preferredPhoneType) {
            PhoneType.mobile -> viewModel.mobileLastNumbers
            PhoneType.landline -> viewModel.landlineLastNumbers
            else -> ""
        }
        binding?.textSubtitle?.text = getString(StringResources.login_otp_page_subtitle, lastNumbers).toSpanned()

        if (isServiceAvailable()) {
            analytics.logEvent("Login", "LoginEnterOTP")
        }
    }

    /**
     * Fields that fail validation stay 0 in the array. For example, fields "4", "", "7"... give
     * [4,0,7,...] and set invalidCode. This method also switches loading on and never clears
     * invalidCode itself.
     */
    private fun collectOtpDigits(): IntArray {
        val otpDigits = IntArray(inputPairs.size)

        progressVisible = true
        setActivityLoading(true)

        for (index in inputPairs.indices) {
            val digit = inputPairs[index].second.text.toString()
            if (DigitValidator.isValid(digit)) {
                otpDigits[index] = digit.toInt()
            } else {
                invalidCode = true
            }
        }
        return otpDigits
    }

    private fun fillOtpFields(otpCode: String?) {
        // A null code or one of the wrong length fills nothing. "123456" puts the character at
        // index i into field i.
        if(otpCode?.length != inputPairs.size) return
        inputPairs.forEach { pair ->
            pair.second.setText(otpCode?.get(inputPairs.indexOf(pair)).toString())
        }
    }

    override fun setupViewModel() {
        viewModel.loginResultLive.observe(this) {
            if (it is LoginPSD2ViewModel.LoginResult.Error) {
                // A login error empties the fields for another attempt.
                clearInputFields()
            }
        }

        viewModel.progressStateLive.observe(this) {
            // Each confirmed send restarts the resend countdown and puts the cursor back in the
            // first field.
            if (it is LoginPSD2ViewModel.ProgressState.OtpSent) {
                startResendCountdown()
                binding?.edittextOtpCode1?.requestFocus()
                binding?.edittextOtpCode1?.showKeyboard()
            }
        }
    }

    private fun clearInputFields() {
        inputPairs.forEach {
            val input = it.second
            input.text.clear()
        }
    }

    private fun setActivityLoading(isLoading: Boolean) {
        (activity as LoginPSD2Activity).apply {
            if (!isFinishing) {
                setLoading(isLoading)
            }
        }
    }

    private fun startResendCountdown() {
        resendTimer?.cancel()
        // Runs 10000 ms with ticks every 1000 ms; each tick keeps the link invisible, and
        // finishing shows it and makes it clickable.
        resendTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.resendView?.visibility = View.INVISIBLE
            }

            override fun onFinish() {
                binding?.resendView?.visibility = View.VISIBLE
                binding?.resendView?.isClickable = true
            }
        }
        resendTimer?.start()
    }
}
