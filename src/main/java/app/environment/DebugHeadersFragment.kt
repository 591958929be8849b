/*
 * Shows the details of the environment chosen on the previous screen and lets them be edited and
 * stored. setupBackStackListener fills every field from the shared EnvironmentSwitcher and enables
 * the URL and version fields only for the custom environment. bindHeaders fills one key/value row
 * for headers and one for params. The two buttons read the fields back. One stores headers, params
 * and the optional bff URL and then saves. The other either sends every field as a custom
 * environment, or copies the selected one to custom and leaves.
 */
package app.environment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.EnvironmentSettingsDetailsBinding
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment

class DebugHeadersFragment : BaseViewModelFragment() {

    private var binding: EnvironmentSettingsDetailsBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView.
     */
    private val binding_ get() = binding!!
    private lateinit var viewModel: EnvironmentSwitcher

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // Because the scope is the activity, this is the instance that DebugEnvFragment just
            // updated through selectEnvironment.
            viewModel = ViewModelProvider(it, viewModelFactory)[EnvironmentSwitcher::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EnvironmentSettingsDetailsBinding.inflate(inflater, container, false)
        return binding_.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun setupBackStackListener() {
        super.setupBackStackListener()

        val envDetails = viewModel.getSelectedEnvironment()
        val isCustom = viewModel.isCustomEnvironment()

        binding_.currentValue.setText(envDetails.env.name)

        binding_.baseApiValue.setText(envDetails.mobileAPIBaseURL)
        // Predefined environments show their values read-only, and only the custom one can be
        // typed over; the same rule holds for each field below except branchWebValue.
        binding_.baseApiValue.isEnabled = isCustom

        binding_.versionApiValue.setText(envDetails.mobileAPIVersion)
        binding_.versionApiValue.isEnabled = isCustom

        binding_.baseWebValue.setText(envDetails.webBaseURL)
        binding_.baseWebValue.isEnabled = isCustom

        // Unlike the fields around it, this one is never disabled, and it is filled from the
        // switcher instead of from envDetails.
        binding_.branchWebValue.setText(viewModel.getCustomBffUrl())

        binding_.acquisitionApiValue.setText(envDetails.acquisitionAPIBaseURL)
        binding_.acquisitionApiValue.isEnabled = isCustom

        binding_.acquisitionVersionApiValue.setText(envDetails.acquisitionAPIVersion)
        binding_.acquisitionVersionApiValue.isEnabled = isCustom

        binding_.bffUrlValue.setText(envDetails.bffURL)
        binding_.bffUrlValue.isEnabled = isCustom

        bindHeaders(binding_)

        binding_.selectThisButton.setOnClickListener { onSaveHeadersClicked(it) }
        binding_.confirmButton.setOnClickListener { onSubmitClicked(it) }

        if (isCustom) {
            // Otherwise the button keeps the text from the layout.
            binding_.confirmButton.text = "Save details"
        }
    }

    override fun initViews() {
        // no-op
    }

    // ── Header binding ─────────────────────────────────────────────────────────

    private fun bindHeaders(binding: EnvironmentSettingsDetailsBinding) {
        // mapi header (customHeaders)
        viewModel.getCustomHeaders()?.let { headers ->
            try {
                // Only the first entry is shown; an empty map makes elementAt(0) throw, and the
                // catch leaves the row as laid out.
                val firstKey = headers.keys.elementAt(0)
                binding.mapiHeaderKey1.setText(firstKey)
                binding.mapiHeaderValue1.setText(headers.getValue(firstKey))
            } catch (e: NoSuchElementException) {
                // no headers configured yet
            } catch (e: IndexOutOfBoundsException) {
                // no headers configured yet
            }
        } ?: run {
            // A null header map, unlike an empty one, pre-fills the key with a default name and
            // leaves the value empty.
            binding.mapiHeaderKey1.setText("X-Test-ID")
        }

        // wapi header (customParams)
        viewModel.getCustomParams()?.let { params ->
            try {
                // Params get no default key when the map is null, so the row stays empty; an empty
                // map is handled as for headers.
                val firstKey = params.keys.elementAt(0)
                binding.wapiHeaderKey1.setText(firstKey)
                binding.wapiHeaderValue1.setText(params.getValue(firstKey))
            } catch (e: NoSuchElementException) {
                // no params configured yet
            } catch (e: IndexOutOfBoundsException) {
                // no params configured yet
            }
        }
    }

    private fun saveHeaders() {
        // The setters run before saveEnvironment so the save includes them, and navigateBack comes
        // last.
        viewModel.setCustomHeaders(buildMapiHeaders())
        viewModel.setCustomParams(buildWapiHeaders())
        // readOptionalText turns blank input into null, so a box holding only spaces is passed as
        // null.
        viewModel.setCustomBffUrl(readOptionalText())
        viewModel.saveEnvironment()
        navigateBack()
    }

    private fun submitDetails() {
        if (viewModel.isCustomEnvironment()) {
            // Custom environment: pass all field values to the view model
            val binding = binding_
            // Field text is passed as typed, so an empty box arrives as an empty string; only
            // headers, params and customBffUrl can be null.
            viewModel.setCustomEnvironment(
                mobileAPIBaseURL = binding.baseApiValue.text.toString(),
                webBaseURL = binding.baseWebValue.text.toString(),
                mobileAPIVersion = binding.versionApiValue.text.toString(),
                acquisitionAPIBaseURL = binding.acquisitionApiValue.text.toString(),
                acquisitionAPIVersion = binding.acquisitionVersionApiValue.text.toString(),
                bffUrl = binding.bffUrlValue.text.toString(),
                customHeaders = buildMapiHeaders(),
                customParams = buildWapiHeaders(),
                customBffUrl = readOptionalText()
            )
        } else {
            // Predefined environment: update the view model, then navigate back
            viewModel.copySelectedToCustom()
            // Only this branch leaves the screen after submitting.
            navigateBack()
        }
    }

    // ── Helpers ────────────────────────────────────────────────────────────────

    private fun readOptionalText(): String? =
        binding_.branchWebValue.text?.toString()?.takeIf { it.isNotBlank() }

    /**
     * Holds at most one entry, taken from the single mapi row and only when both key and value are
     * non-blank; otherwise the result is null. For example, key "A" with value " " gives null.
     */
    private fun buildMapiHeaders(): Map<String, String>? =
        mutableMapOf<String, String>().also { map ->
            if (binding_.mapiHeaderKey1.text.isNotBlank() && binding_.mapiHeaderValue1.text.isNotBlank()) {
                // Key and value are stored untrimmed, exactly as typed.
                map[binding_.mapiHeaderKey1.text.toString()] = binding_.mapiHeaderValue1.text.toString()
            }
        }.takeIf { it.isNotEmpty() }

    /**
     * Same rule as buildMapiHeaders, applied to the wapi row.
     */
    private fun buildWapiHeaders(): Map<String, String>? =
        mutableMapOf<String, String>().also { map ->
            if (binding_.wapiHeaderKey1.text.isNotBlank() && binding_.wapiHeaderValue1.text.isNotBlank()) {
                map[binding_.wapiHeaderKey1.text.toString()] = binding_.wapiHeaderValue1.text.toString()
            }
        }.takeIf { it.isNotEmpty() }

    // ── Click listeners ────────────────────────────────────────────────────────

    private fun onSaveHeadersClicked(view: View) {
        saveHeaders()
    }

    private fun onSubmitClicked(view: View) {
        submitDetails()
    }
}
