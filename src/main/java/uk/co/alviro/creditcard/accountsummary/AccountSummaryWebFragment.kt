/*
 * Shows the account summary as a web page inside a child container. When the view is created, the
 * fragment logs an analytics message, passes any section item from its arguments to the view
 * model, and asks for notification permission. The permission result is sent back to the view
 * model. Each destination event from the view model replaces the child with a web view fragment
 * for that url and title.
 */
package uk.co.alviro.creditcard.accountsummary

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.permissions.AndroidPermissionsProvider
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment
import uk.co.alviro.creditcard.model.data.SectionItem

@AndroidEntryPoint
class AccountSummaryWebFragment : HiltAccountSummaryWebFragment() {

    @Inject
    lateinit var androidPermissionsProvider: AndroidPermissionsProvider

    private val viewModel: AccountSummaryWebViewModel by viewModels()

    /**
     * Created as a property initializer, so registration happens before the fragment is created,
     * which registerForActivityResult requires. The callback gets a map from each requested
     * permission to whether it was granted.
     */
    private val permissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            viewModel.onPermissionResult(permissions)
        }

    /**
     * replace removes any child already in fragment_container, so only the latest destination's
     * web view is kept.
     */
    private fun showChildFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    private fun loadSectionItem() {
        // This is null when no item was passed in, and the view model then builds the default
        // account summary url.
        val item = arguments?.getParcelable<SectionItem>(KEY_SECTION_ITEM_TO_OPEN)
        // Removing the key means a later onViewCreated on the same fragment instance opens the
        // default page instead of reopening this section.
        arguments?.remove(KEY_SECTION_ITEM_TO_OPEN)
        viewModel.openSection(item)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_account_summary_web, container,
                         false)

    override fun onResume() {
        super.onResume()
        refreshActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The analytics message is only logged while the fragment is attached to an activity.
        if (activity != null) {
            analytics.logMessage("AccountSummary")
        }

        loadSectionItem()

        androidPermissionsProvider.requestPermission(context=requireContext(),
                                                     permissionsLauncher,
                                                     permission=Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * The title is the section's label when a section exists and getLabel returns non-null;
     * otherwise it falls back to the account summary string.
     */
    override fun setupViewModel() {
        viewModel.destinationEvent.observe(viewLifecycleOwner) { dest ->
            showChildFragment(WebViewFragment.newInstance(dest.url,
                                                          dest.section?.getLabel(resources,
                                                                                 buildConfigInfoProvider.brandName)
                                                              ?: resources.getString(
                                                                  R.string.label_account_summary)))
        }
    }

    override fun shouldInject() = false

    companion object {
        private const val KEY_SECTION_ITEM_TO_OPEN = "section_item_to_open"

        /**
         * The item is only stored when it is non-null, so a missing key reads back as null in
         * loadSectionItem.
         */
        fun newInstance(sectionItemToOpen: SectionItem?): AccountSummaryWebFragment {
            return AccountSummaryWebFragment().apply {
                arguments = Bundle().apply {
                    sectionItemToOpen?.let { putParcelable(KEY_SECTION_ITEM_TO_OPEN, it) }
                }
            }
        }
    }
}
