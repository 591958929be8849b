/*
 * Shows the user's cards and a card-details view as a Compose screen inside a fragment, with a nav
 * controller switching between the two routes. The injected factory builds two fragment-scoped
 * view models, and each UI callback in MyCardNavHost forwards to one of them. The current route
 * sets showingCardDetails, the toolbar back state (posted on EventBus) and the title, and that
 * flag then decides how back presses, pause and resume are handled. Opening details goes through a
 * passcode activity launcher handed to the view model; on a successful result the selected card's
 * data seeds the details view model before navigating.
 */
package uk.co.alviro.creditcard.mycard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.internal.managers.FragmentComponentManager
import databinding.FragmentMyCardBinding
import app.eventbus.ConsumableEvent
import app.eventbus.EventBus
import androidx.activity.result.contract.ActivityResultContracts
import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.mycard.composables.CardDetailsState
import uk.co.alviro.creditcard.mycard.composables.MyCardNavHost
import uk.co.alviro.creditcard.mycard.composables.MyCardScreenState
import uk.co.alviro.creditcard.mycard.composables.NavRoute
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.Theme
import javax.inject.Inject
import presentation.MapViewModelFactory

class MyCardFragment : BaseFragment() {

    /**
     * Used to wrap the composable tree in ComposableTheme; filled in onAttach, so it must not be
     * read before then.
     */
    @Inject
    lateinit var theme: Theme

    /**
     * The viewModels delegates below read this lazily, so neither view model may be touched before
     * injection in onAttach.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Both view models are created on first access through the same factory and live as long as
     * this fragment.
     */
    private val myCardViewModel: MyCardViewModel by viewModels { viewModelFactory }
    private val cardDetailsViewModel: CardDetailsViewModel by viewModels { viewModelFactory }

    /**
     * Written by the route check during composition, the passcode result and the return callback;
     * read by onBackPressed, onPause and onResume to pick the details-specific path.
     */
    private var showingCardDetails: Boolean = false

    companion object {
        /**
         * The item may be null; it is stored under "section_item_to_open", which
         * openSectionFromArguments reads back as a parcelable.
         */
        fun newInstance(sectionItemToOpen: SectionItem?): MyCardFragment {
            val fragment = MyCardFragment()
            with(fragment) {
                arguments = bundleOf("section_item_to_open" to sectionItemToOpen)
            }
            return fragment
        }
    }

    /**
     * Injection runs after super.onAttach, and the cast throws ClassCastException if the generated
     * component is not a MyCardInjector.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as MyCardInjector).inject(this)
    }

    override fun getTitle(): String {
        return getString(R.string.label_nav_my_card)
    }

    /**
     * On details, the back press is consumed (true) and the details view model is asked to return
     * with false, which reaches the callback registered in setContent that pops the route.
     * Otherwise cards are reloaded and the base class decides.
     */
    override fun onBackPressed(): Boolean {
        if (showingCardDetails) {
            cardDetailsViewModel.returnToMyCard(false)
            return true
        } else {
            myCardViewModel.loadCards()
            return super.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMyCardBinding.inflate(inflater, container, false)
        val composeView = binding.composeView

        composeView.run {
            // Dispose of the composition when the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Remembered, so the same controller and back stack survive recomposition.
                val navController: NavHostController = rememberNavController()

                // Read as state, so each navigation recomposes and re-runs the route branch below.
                val currentRoute: String? =
                    navController.currentBackStackEntryAsState().value?.destination?.route

                // The toolbar post and title update run on every composition pass while a matching
                // route is current; any other route leaves the flag, toolbar and title as they
                // were.
                if (currentRoute == NavRoute.MyCardRoute.route) {
                    showingCardDetails = false
                    EventBus.post(BusEvent.TOOLBAR_BACK_ENABLE, ConsumableEvent(false))
                    setTitle(getString(R.string.label_nav_my_card))
                } else if (currentRoute == NavRoute.CardDetailsRoute.route) {
                    showingCardDetails = true
                    EventBus.post(BusEvent.TOOLBAR_BACK_ENABLE, ConsumableEvent(true))
                    setTitle(getString(R.string.my_card_view_card_details))
                }

                // The default states give the first composition something to draw before either
                // LiveData emits.
                val myCardState = myCardViewModel.uiStateLiveData.observeAsState(MyCardScreenState())
                val cardDetailsState = cardDetailsViewModel.state.observeAsState(CardDetailsState())

                // Any result code other than RESULT_OK leaves the screen on My Card without
                // touching the details view model.
                val passcodeForDetailsLauncher =
                    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                        if (activityResult.resultCode == Activity.RESULT_OK) {
                            // Looks up the card in the state current when the result arrives, e.g.
                            // indexOfSelectedCard 1 picks the second entry of cardsList.
                            val cardToDisplay = myCardState.value.cardsList[myCardState.value.indexOfSelectedCard]

                            cardDetailsViewModel.setup(
                                cardToDisplay.cardNumber,
                                cardToDisplay.expiryDate,
                                cardToDisplay.cardImageId,
                                cardToDisplay.textColor
                            )

                            navController.navigate(NavRoute.CardDetailsRoute.route)
                            showingCardDetails = true
                        }
                    }

                // Handed over on every composition so the view model can start the passcode
                // activity from openPasscode; released in onDestroy.
                myCardViewModel.setLauncher(passcodeForDetailsLauncher)

                // The flag is written into the previous entry's savedStateHandle under
                // "return_from_card_details" before navigateUp, so the My Card destination can
                // read it once it is back on top.
                cardDetailsViewModel.registerReturnCallback { returnedToMyCard ->
                    navController.run {
                        previousBackStackEntry?.savedStateHandle?.set("return_from_card_details", returnedToMyCard)
                        navigateUp()
                    }

                    showingCardDetails = false
                }

                // Each lambda passed below only forwards to a view-model method. refreshCards asks
                // for a reload with shouldRetainFlags false and isRefreshing true, unlike the
                // plain loadCards on back press.
                ComposableTheme(theme = theme) {
                    MyCardNavHost(
                        navController = navController,
                        states = myCardState.value,
                        selectNewCard = { position ->
                            myCardViewModel.selectCard(position)
                        },
                        onAddToGooglePay = {
                            myCardViewModel.addToGooglePay(activity)
                        },
                        onBackFromBlockCard = {
                            myCardViewModel.clearDisplayFlags()
                            navController.navigateUp()
                        },
                        onToggleSwitch = { isFrozen ->
                            myCardViewModel.toggleFreeze(isChecked = isFrozen)
                        },
                        onClickSectionItem = { item ->
                            myCardViewModel.openSection(item, this@MyCardFragment)
                        },
                        onClickFaqs = {
                            myCardViewModel.openFaqs(
                                title = getString(R.string.my_card_help_and_support),
                                fragment = this@MyCardFragment
                            )
                        },
                        onClearTransientState = {
                            myCardViewModel.clearTransientState()
                        },
                        openObleZa = {
                            myCardViewModel.openObleZa(context = requireContext())
                        },
                        openPasscode = {
                            myCardViewModel.openPasscode(activity)
                        },
                        clearState = {
                            myCardViewModel.resetState()
                        },
                        refreshCards = {
                            myCardViewModel.loadCards(
                                shouldRetainFlags = false,
                                isRefreshing = true
                            )
                        },
                        cardDetailsState = cardDetailsState.value,
                        copyExpiryDateDetails = {
                            cardDetailsViewModel.copyExpiryDate(context = requireContext())
                        },
                        hideCvvDetails = {
                            cardDetailsViewModel.hideCvv()
                        },
                        fetchCvvDetails = {
                            cardDetailsViewModel.getCVV()
                        },
                        copyCardNumberDetails = {
                            cardDetailsViewModel.copyCardNumber(context = requireContext())
                        },
                        hideCardDetails = {
                            cardDetailsViewModel.hideCardDetails()
                        },
                        showRefreshing = {
                            myCardViewModel.showRefreshing()
                        },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }

        return binding.root
    }

    /**
     * The launcher is cleared before super.onDestroy so the view model stops holding one tied to
     * this fragment's composition.
     */
    override fun onDestroy() {
        myCardViewModel.clearLauncher()

        super.onDestroy()
    }

    /**
     * The view model is paused first; the details view model is told it is navigating only while
     * details are on screen.
     */
    override fun onPause() {
        myCardViewModel.pause()

        if (showingCardDetails) {
            cardDetailsViewModel.startNavigating()
        }

        super.onPause()
    }

    /**
     * Runs after super.onResume; the details view model resumes only if details were showing when
     * the fragment paused.
     */
    override fun onResume() {
        super.onResume()

        myCardViewModel.onResume(requireContext())

        if (showingCardDetails) {
            cardDetailsViewModel.onResume()
        }
    }

    /**
     * Sections are built before cards load; retained flags depend on whether the arguments asked
     * for card name options, and the saved section is handled last using the same arguments.
     */
    override fun loadScreenData() {
        myCardViewModel.buildSections()

        myCardViewModel.loadCards(
            shouldRetainFlags = openSectionFromArguments()
        )

        myCardViewModel.handleSavedSection(arguments, this)
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    /**
     * Returns false when arguments or the stored item are null or name another section. For
     * CARD_NAME_OPTIONS it observes view-model events for the view's lifecycle, so the view must
     * exist, and opens the flow with each OpenObleZa event's options.
     */
    private fun openSectionFromArguments(): Boolean {
        val section = arguments?.getParcelable<SectionItem>("section_item_to_open")

        if (section?.section == SectionItem.Companion.Section.CARD_NAME_OPTIONS) {
            myCardViewModel.events.observe(viewLifecycleOwner) { event ->
                if (event is MyCardViewModel.MyCardEvent.OpenObleZa) {
                    myCardViewModel.openObleZa(
                        context = requireContext(),
                        options = event.options
                    )
                }
            }

            // The true result becomes shouldRetainFlags in loadScreenData.
            return true
        }

        return false
    }
}
