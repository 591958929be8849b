/*
 * Shows the tips screen and routes the user onward. The HelpViewModel is obtained in onAttach and
 * bound into the layout in onCreateView. setupViewModel observes its LiveData: the display type
 * picks which action button shows and what it posts, while state changes and a selected tip switch
 * to servicing states, the tip travelling as a bundle into TIP_DETAIL. setup is called last, with
 * values read from the arguments.
 */
package uk.co.alviro.creditcard.bip.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import databinding.TipsBinding
import help.HelpViewModel
import uk.co.alviro.creditcard.bip.BipStringResources
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.navigation.DisplayType

class TipsFragment : BipFragment() {

    /**
     * Created in onAttach, so it is ready before onCreateView binds it.
     */
    private lateinit var tipsViewModel: HelpViewModel
    private var _binding: TipsBinding? = null
    private val binding
        get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tipsViewModel = ViewModelProvider(this, viewModelFactory).get(HelpViewModel::class.java)
        resetActivityState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TipsBinding.inflate(inflater, container, false)
        // A lifecycle owner lets the layout's bindings observe the view model's LiveData.
        _binding?.lifecycleOwner = viewLifecycleOwner
        _binding?.viewModel = tipsViewModel
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setupViewModel() {
        showState(OrionState.TIPS)

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed.
        tipsViewModel.displayTypeLiveData.observe(viewLifecycleOwner, Observer { displayType ->
            if (displayType == DisplayType.ONBOARDING) {
                binding.secondaryAction.button.visibility = View.GONE
                binding.primaryAction.label.visibility = View.VISIBLE
                binding.primaryAction.button.visibility = View.VISIBLE
                binding.primaryAction.button.setOnClickListener {
                    tipsViewModel.postAccountSummaryState()
                }
            } else {
                binding.primaryAction.button.visibility = View.GONE
                binding.secondaryAction.button.setOnClickListener {
                    tipsViewModel.postOrionState()
                }
            }
            // Runs for every display type.
            binding.secondaryAction.label.text = getString(BipStringResources.TIPS_TITLE)
        })
        tipsViewModel.orionStateLiveData.observe(viewLifecycleOwner, Observer {
            switchToServicingState(it)
        })
        tipsViewModel.tipLiveData.observe(viewLifecycleOwner, Observer {
            // A null tip is ignored.
            it?.let { tipType ->
                switchToServicingState(OrionState.TIP_DETAIL, tipType.toBundle())
            }
        })

        // Both arguments are read with literal keys and are null when the fragment has no
        // arguments.
        tipsViewModel.setup(
            arguments?.getSerializable("EXTRA_DISPLAY_TYPE"),
            arguments?.getSerializable("BaseFragment.EXTRA_PREVIOUS_STATE")
        )
    }
}
