/*
 * Shows a frameless full-screen dialog with credit score details built from three arguments and
 * the credit summary held by the activity-scoped AlveRioViewModel. setupViews fills the
 * reason-code carousel, expands and styles the card matching the level argument, and shows the
 * score change with one direction icon. The binding exists only between onCreateView and
 * onDestroyView. Card listeners are attached in onResume and cleared in onPause, so card clicks
 * are tracked as analytics events only while the dialog is resumed.
 */
package uk.co.alviro.creditcard.credit_coach.summary

import analytics.trackEvent
import analytics.trackScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import callback.ExpandableCardCallback
import uk.co.alviro.creditcard.core.ui.base.BaseHiltDialogFragment
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean
import uk.co.alviro.creditcard.credit_coach.Colors
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.AlveRioThemeIds
import uk.co.alviro.creditcard.credit_coach.Drawables
import uk.co.alviro.creditcard.ui.widgets.carousel.CarouselView
import uk.co.alviro.creditcard.ui.widgets.expandablelist.ExpandableCardView
import app.alverio.ui.AlveRioDetailBinding
import kotlin.math.abs

class AlveRioCreditScoreLevelFragment : BaseHiltDialogFragment(),
    ExpandableCardCallback {

    companion object {
        val tag: String = AlveRioCreditScoreLevelFragment::class.java.name

        /**
         * The bundle keys here must match the ones setupViews reads.
         */
        fun newInstance(currentCreditScore: Int, pointsCreditScore: Int, creditScoreLevel: String): AlveRioCreditScoreLevelFragment = AlveRioCreditScoreLevelFragment().apply {
            arguments = bundleOf("current_credit_score" to currentCreditScore, "points_credit_score" to pointsCreditScore, "credit_score_level" to creditScoreLevel)
        }
    }

    private var binding: AlveRioDetailBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, when binding is null.
     */
    private val requireBinding
        get() = binding!!

    /**
     * Scoped to the host activity, so other fragments of that activity share this view model and
     * its banner flags.
     */
    private val viewModel by activityViewModels<AlveRioViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, AlveRioThemeIds.themeStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AlveRioDetailBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        stopCardAnimations()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        attachListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * requireArguments throws if the fragment was not created with arguments; a missing int key
     * reads as 0 and a missing level reads as "".
     */
    private fun setupViews() {
        val currentCreditScore = requireArguments().getInt("current_credit_score")
        val pointsCreditScore = requireArguments().getInt("points_credit_score")
        val creditScoreLevel = requireArguments().getString("credit_score_level").orEmpty()
        analytics.trackScreen("CCViewCreditScore")
        requireBinding.apply {
            viewModel.run {
                // A null summary leaves the carousel untouched.
                getCreditSummary()?.let { sum ->
                    carousel.bindAdapter(AlveRioCarouselAdapter(sum.scoreReasonCodes))

                    // The carousel is hidden when there are no reason codes.
                    carousel.setVisibilityFromBoolean(sum.scoreReasonCodes.isNotEmpty())
                    carousel.setOnItemScrolledListener(object : CarouselView.OnItemScrolledListener {
                        override fun onScrollIdle() {
                            setBannerScrolled(true)
                        }
                    })
                    // Auto-scroll runs only when the view model allows it. The fragment then
                    // records that the banner has animated in this session.
                    if (shouldAnimateBanner()) {
                        carousel.scheduleAutoScroll(duration = 300)
                        setBannerAnimatedInSession(true)
                    }
                }
                // Maps the level string to the card to highlight, for example "3" selects
                // cardOffers. Any other value, including an empty string, falls to cardHelp.
                when (creditScoreLevel) {
                    "1" -> cardAccounts
                    "2" -> cardLimits
                    "3" -> cardOffers
                    "4" -> cardHistory
                    else -> cardHelp
                }.run {
                    styleCardView()
                }
            }

            subtitleText.text = getString(AlveRioStringIds.creditScoreFormat, currentCreditScore.toString())

            binding?.toolbar?.setNavigationIcon(Drawables.navigationIcon)
            binding?.toolbar?.setNavigationContentDescription(getString(AlveRioStringIds.navigateBack))
            // The toolbar's back icon closes the dialog.
            binding?.toolbar?.setNavigationOnClickListener {
                dismiss()
            }
            headerBinding.run {
                // A zero change shows only the neutral icon; any other change shows only its arrow
                // icon. The text always shows the magnitude: -12 shows "12" with the decrease icon.
                neutralIcon.visibility = if (pointsCreditScore == 0) View.VISIBLE else View.GONE
                // The arrows use INVISIBLE and keep their layout space, while the neutral icon
                // uses GONE and gives its space up.
                if (pointsCreditScore == 0) {
                    increaseIcon.visibility = View.INVISIBLE
                    decreaseIcon.visibility = View.INVISIBLE
                } else if (0 > pointsCreditScore) {
                    increaseIcon.visibility = View.INVISIBLE
                    decreaseIcon.visibility = View.VISIBLE
                } else {
                    increaseIcon.visibility = View.VISIBLE
                    decreaseIcon.visibility = View.INVISIBLE
                }
                changeText.text = getString(AlveRioStringIds.creditScoreFormat, abs(pointsCreditScore).toString())
            }
        }
    }

    /**
     * A member extension, so it can only be called inside this fragment. It needs an attached
     * context because of requireContext.
     */
    fun ExpandableCardView.styleCardView() {
        setCardExpandedCollapsed(true)
        setTitleTextColor(ContextCompat.getColor(requireContext(), Colors.titleColor))
    }

    /**
     * Clearing every card listener on pause means clicks are not reported while the dialog is
     * paused. onResume attaches them again.
     */
    private fun stopCardAnimations() {
        requireBinding.run {
            cardAccounts.clearListener()
            cardLimits.clearListener()
            cardOffers.clearListener()
            cardHistory.clearListener()
            cardHelp.clearListener()
        }
    }

    private fun attachListeners() {
        requireBinding.run {
            cardAccounts.setListener(this@AlveRioCreditScoreLevelFragment)
            cardLimits.setListener(this@AlveRioCreditScoreLevelFragment)
            cardOffers.setListener(this@AlveRioCreditScoreLevelFragment)
            cardHistory.setListener(this@AlveRioCreditScoreLevelFragment)
            cardHelp.setListener(this@AlveRioCreditScoreLevelFragment)
        }
    }

    /**
     * The label uses the same numbering as the level mapping in setupViews; for example a click on
     * cardLimits sends "Level2", and cardHelp or any other view sends "Level5".
     */
    override fun onCardClicked(view: ExpandableCardView) {
        analytics.trackEvent(
            "CCViewCreditScore",
            "Level${when (view) {
                requireBinding.cardAccounts -> {
                    1
                }

                requireBinding.cardLimits -> {
                    2
                }

                requireBinding.cardOffers -> {
                    3
                }

                requireBinding.cardHistory -> {
                    4
                }

                else -> {
                    5
                }
            }}"
        )
    }
}
