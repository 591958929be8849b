/*
 * Shows a debug list of server environments and lets the user pick one. Each row's click handler
 * tells the activity-scoped EnvironmentSwitcher which Env was chosen. It then pushes
 * DebugHeadersFragment into the container whose id came in the arguments, so that screen reads the
 * same switcher. The container id must come through newInstance and be read in initViews, and
 * onAttach must set the view model before setupBackStackListener uses it.
 */
package app.environment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.EnvironmentSettingsBinding
import com.newday.pulse.R
import uk.co.alviro.creditcard.core.model.data.Env
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment

class DebugEnvFragment : BaseViewModelFragment() {

    private var binding: EnvironmentSettingsBinding? = null
    /**
     * Non-null view of binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding_ get() = binding!!
    private lateinit var viewModel: EnvironmentSwitcher

    private var parentViewId: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // The scope is the activity, not this fragment, so DebugHeadersFragment gets the same
            // EnvironmentSwitcher instance; if activity is null the lateinit stays unset and later
            // use throws.
            viewModel = ViewModelProvider(it, viewModelFactory)[EnvironmentSwitcher::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EnvironmentSettingsBinding.inflate(inflater, container, false)
        return binding_.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun initViews() {
        // Throws if no arguments were set; a missing key yields 0, which openHeadersFragment then
        // uses as the container id.
        parentViewId = requireArguments().getInt("ParentViewID")
    }

    override fun setupBackStackListener() {
        super.setupBackStackListener()
        // The label comes from getAppliedEnvironment, while DebugHeadersFragment shows
        // getSelectedEnvironment.
        binding_.currentValue.setText(viewModel.getAppliedEnvironment().env.name)
        binding_.devItem.setOnClickListener { onSitClicked(it) }
        binding_.mockItem.setOnClickListener { onMockClicked(it) }
        binding_.uatItem.setOnClickListener { onUatClicked(it) }
        binding_.s1Item.setOnClickListener { onS1Clicked(it) }
        binding_.s2Item.setOnClickListener { onS2Clicked(it) }
        binding_.prodItem.setOnClickListener { onProdClicked(it) }
        binding_.customItem.setOnClickListener { onCustomClicked(it) }
    }


    private fun openHeadersFragment() {
        val fragment = DebugHeadersFragment()

        // Replaces the container's content and adds the change to the back stack, so Back pops to
        // this list; the four animators are enter, exit, pop-enter and pop-exit, in that order.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.slide_in_left,
                R.animator.slide_out_right,
                R.animator.slide_in_right,
                R.animator.slide_out_left
            )
            .replace(parentViewId, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun onSitClicked(view: View) {
        viewModel.selectEnvironment(Env.SIT)
        openHeadersFragment()
    }
    private fun onMockClicked(view: View) {
        viewModel.selectEnvironment(Env.MOCK)
        openHeadersFragment()
    }

    private fun onUatClicked(view: View) {
        viewModel.selectEnvironment(Env.UAT)
        openHeadersFragment()
    }

    private fun onS1Clicked(view: View) {
        viewModel.selectEnvironment(Env.S1)
        openHeadersFragment()
    }

    private fun onS2Clicked(view: View) {
        viewModel.selectEnvironment(Env.S2)
        openHeadersFragment()
    }

    private fun onProdClicked(view: View) {
        viewModel.selectEnvironment(Env.PROD)
        openHeadersFragment()
    }

    private fun onCustomClicked(view: View) {
        viewModel.selectEnvironment(Env.CUSTOM)
        openHeadersFragment()
    }

    companion object {
        /**
         * Stores the container id under the same key that initViews reads back.
         */
        fun newInstance(id:Int) = DebugEnvFragment().apply {
            arguments = Bundle().apply {
                putInt("ParentViewID", id)
            }
        }
    }
}
