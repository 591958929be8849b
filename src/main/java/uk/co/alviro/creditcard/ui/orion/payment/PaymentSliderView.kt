/*
 * Draws a payment slider: a SeekBar whose thumb moves over a track, with up to six labelled
 * markers showing payment amounts at fixed positions along it. Callers pick a bind method for the
 * account state. Each bind places the markers with setThresholdsInternal, converts the current
 * amount to a slider percentage with a step calculator, then calls updateSlider and tintMarkers,
 * which read the thresholds just stored. So the thresholds must be set before those two calls.
 * Slider values run from 0 to 100, while marker thresholds are stored as fractions from 0 to 1.
 * User drags reach the outside through listener, and updates that arrive mid-drag wait until the
 * drag ends.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.databinding.PaymentSliderBinding
import com.newday.pulse.R
import logging.Logger
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.MoneyRange
import uk.co.alviro.creditcard.core.base.moneyOf
import uk.co.alviro.creditcard.core.base.toMoney
import uk.co.alviro.creditcard.core.repo.Statement.DatedStatement
import uk.co.alviro.creditcard.core.utils.defaultValue
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setInvisible
import uk.co.alviro.creditcard.core.utils.setVisible
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.Loaded
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.Loaded.StatementNotPaid as EditingState
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.Loaded.FirstCycle as FirstCycleState
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.Loaded.Collections as LoadedViewStateWithStatus
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.Loaded.StatementPaid as ReadyState
import java.math.BigDecimal

/**
 * Custom slider view. It inflates its own layout and keeps marker positions in private fields that
 * updateSlider and tintMarkers read back.
 */
class PaymentSliderView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Receives every SeekBar progress change, from 0 to 100. fromUser is not checked, so progress
     * set in code by updateSlider also reaches it.
     */
    var listener: ((Int) -> Unit)? = null
    /**
     * Last computed slider position as a percentage; each bind method overwrites it before calling
     * updateSlider.
     */
    private var sliderValue = 0f
    /**
     * Marker fractions for the past-due and past-due-and-overlimit markers. Null means that marker
     * is hidden in tintMarkers and is skipped when finding the lower limit in updateSlider.
     */
    private var midThreshold: Float? = null
    private var upperThreshold: Float? = null
    private var boostValue = 0f
    private var statementValue= 0f
    /**
     * True between the start and the end of a touch. While it is set, updateSlider only records
     * the value in pendingProgress and does not move the thumb.
     */
    var currentlyDragging: Boolean = false
    /**
     * Most recent progress requested during a drag, applied and cleared when the drag stops; only
     * the last value survives.
     */
    private var pendingProgress = null as Float?

    private val zeroAmount: Money = 0.toBigDecimal().toMoney()
    private var darkPurpleColor: Int = -1
    private var secondaryColor: Int = -1
    private var primaryColor: Int = -1
    private var blackColor: Int = -1
    private var alertColor: Int = -1
    /**
     * Fraction for the minimum or overlimit marker. Null hides that marker, and updateSlider
     * compares it exactly with the thumb fraction to choose the minimum thumb.
     */
    private var minValue: Float? = 0f
    /**
     * Pairs of amount and slider position built by renderBoostMarkers and passed to
     * PaymentStepCalculator; cleared at the start of each render, so entries never pile up.
     */
    private val markerEntries = arrayListOf<Pair<Money, BigDecimal>>()
    /**
     * Amounts added alongside markerEntries, in the same order.
     */
    private val markerAmounts = arrayListOf<Money>()

    /**
     * Set in init, so the non-null binding getter is valid after construction.
     */
    private var _binding: PaymentSliderBinding? = null
    private val binding: PaymentSliderBinding
        get() = _binding!!

    /**
     * Inflates the layout into this view and reads the colours once, so later tinting only wraps
     * stored ints.
     */
    init {
        _binding = PaymentSliderBinding.inflate(LayoutInflater.from(this.context), this, true)

        darkPurpleColor = this.context.getColor(R.color.dark_purple)
        secondaryColor = this.context.getColor(R.color.colorSecondary)
        primaryColor = this.context.getColor(R.color.colorPrimary)
        blackColor = this.context.getColor(R.color.black)
        alertColor = this.context.getColor(R.color.black)
    }

    /**
     * Runs once XML inflation has finished. The track tint, a default zero position and the
     * SeekBar callbacks are all set up here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        with(binding) {
            sliderTrack.backgroundTintList =
                ColorStateList.valueOf(darkPurpleColor)

            // Starts the thumb at zero with isCurrent false, so no marker yet set affects the
            // thumb choice except the max/arrears check.
            updateSlider(0f, isCurrent = false) // Default state

            sliderFixed.setPadding(0, 0, 0, 0)
            // Padding is cleared so progress 0 and 100 line up with the track ends that the
            // horizontal bias uses.
            sliderFixed.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {

                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {

                        // Reports progress first, then moves the thumb anchor so the custom
                        // overlay follows the SeekBar; for example, progress 40 gives a bias of
                        // 0.4.
                        listener?.invoke(progress)
                        setSliderBias(progress.toFloat())
                    }

                    override fun onStartTrackingTouch(p0: SeekBar?) {
                        currentlyDragging = true
                    }

                    // currentlyDragging is cleared before the pending value is applied, so
                    // updateSlider places it instead of deferring it again. The pending value is
                    // then dropped so a later drag does not replay it.
                    override fun onStopTrackingTouch(p0: SeekBar?) {
                        currentlyDragging = false
                        pendingProgress?.let { progress ->
                            updateSlider(progress, isCurrent = false)
                        }
                        pendingProgress = null
                    }
                }
            )
        }
    }

    // Public entry points
    fun bindClearState(cycleState: FirstCycleState) {

        // First-cycle binding. The range runs from zero to the credit limit. TwoStepCalculator
        // maps defaultValue to 0.01 and the limit to rangeLow.second (80), so the limit amount
        // sits at 80 percent of the track, and only the today marker is shown.
        val range = MoneyRange(zeroAmount, cycleState.limit)
        val bounds = rangeLow
        statementValue = range.percentageOf(cycleState.limit).toFloat()
        sliderValue = TwoStepCalculator(cycleState.limit).percentageForAmount(
            cycleState.amount,
            defaultValue to 0.01f,
            cycleState.limit to bounds.second
        ).toFloat()
        updateSlider(sliderValue, isCurrent = false)
        hideAllMarkers(cycleState.limit, cycleState)
        invalidate()
    }

    /**
     * Paid-statement binding. The position is linear in amount, and the minimum, boost and today
     * markers are hidden.
     */
    fun bindPaymentState(cycleState: ReadyState) {

        statementValue = 100f
        // Linear share of the limit; for example, 250 of a 1000 limit gives 25. Float division
        // means a zero limit yields a non-finite value, not an exception.
        sliderValue = cycleState.amount.amount.toFloat() / cycleState.limit.amount.toFloat() * 100f
        updateSlider(sliderValue, isCurrent = false)
        hideMinimumMarkers()
        hideBoostMarkers()
        hideTodayMarkers()
        invalidate()
    }

    /**
     * Statement-not-paid binding; all the work happens in renderBoostMarkers.
     */
    fun bindBoostState(cycleState: EditingState) {
        renderBoostMarkers(cycleState)
    }

    // Private
    private fun updateMarkerTags(
        viewState: LoadedViewStateWithStatus,
        repayment: DatedStatement.OverCreditLimitAndOverdue
    ) {
        // Bolds the text pair whose repayment amount equals the current amount. Clear-credit-limit
        // maps to the minimum pair, the suggested payment to the boost or clear pair, and the full
        // statement to the statement pair. Any other amount leaves everything at half opacity.
        with(binding) {
            applyMarkerTags(viewState) {
                when (it) {
                    repayment.clearCreditLimit -> listOf(
                        minMarkerTag,
                        minMarkerValue
                    )

                    repayment.suggestedPayment -> listOf(
                        boostOrClearMarkerTag,
                        boostOrClearMarkerValue
                    )

                    repayment.fullStatement -> listOf(
                        statementMarkerTag,
                        statementMarkerValue
                    )

                    else -> null
                }
            }
        }
    }

    /**
     * Converts the percentage to a fraction, then colours each marker by whether the thumb has
     * passed it: alertColor when its fraction is below the thumb, blackColor otherwise. For
     * example, position 60 gives 0.6, so a boost marker at 0.5 is tinted alert and a statement
     * marker at 0.9 stays black.
     */
    private fun tintMarkers(position: Float) {
        val progressValue = position / 100

        with(binding) {

            // Null thresholds remove the marker from layout, so states without a minimum or
            // past-due amount show no stray marker at bias 0.
            minValue?.let {
                if (it < progressValue) {
                    minOrOverlimitMarker.backgroundTintList = ColorStateList.valueOf(alertColor)
                } else {
                    minOrOverlimitMarker.backgroundTintList = ColorStateList.valueOf(blackColor)
                }
                minOrOverlimitMarker.setVisible()
            } ?: run {
                minOrOverlimitMarker.setGone()
            }

            midThreshold?.let {
                if (it < progressValue) {
                    pastDueMarker.backgroundTintList =
                        ColorStateList.valueOf(alertColor)
                } else {
                    pastDueMarker.backgroundTintList =
                        ColorStateList.valueOf(blackColor)
                }
                pastDueMarker.setVisible()
            } ?: run {
                pastDueMarker.setGone()
            }

            upperThreshold?.let {
                if (it < progressValue) {
                    pastDueAndOverlimitMarker.backgroundTintList = ColorStateList.valueOf(alertColor)
                } else {
                    pastDueAndOverlimitMarker.backgroundTintList = ColorStateList.valueOf(blackColor)
                }
                pastDueAndOverlimitMarker.setVisible()
            } ?: run {
                pastDueAndOverlimitMarker.setGone()
            }

            // Boost and statement markers have non-null fractions and are made visible on every
            // call.
            if (boostValue < progressValue) {
                boostOrClearMarker.backgroundTintList = ColorStateList.valueOf(alertColor)
            } else {
                boostOrClearMarker.backgroundTintList = ColorStateList.valueOf(blackColor)
            }
            boostOrClearMarker.setVisible()

            if (statementValue < progressValue) {
                statementMarker.backgroundTintList = ColorStateList.valueOf(alertColor)
            } else {
                statementMarker.backgroundTintList = ColorStateList.valueOf(blackColor)
            }
            statementMarker.setVisible()
        }
    }

    /**
     * Positions the thumb overlay. Bias is the percentage over 100, so 0 is the left edge and 100
     * the right edge.
     */
    private fun setSliderBias(f0: Float) {
        with(binding.sliderThumbAnchor) {
            val overlayLayoutParams =
                layoutParams as ConstraintLayout.LayoutParams
            overlayLayoutParams.horizontalBias = f0 / 100
            layoutParams = overlayLayoutParams
        }
    }

    /**
     * Moves the thumb and picks the progress tint and thumb drawable. f0 is a percentage from 0 to
     * 100. isCurrent enables the below-minimum and at-minimum styles; when it is false, only the
     * max or arrears thumb can appear.
     */
    private fun updateSlider(
        f0: Float,
        isCurrent: Boolean = false,
        allowProportionalTicks: Boolean = false,
    ) {

        val value = f0
        // Fraction of the track, compared with the stored marker fractions.
        val progress = value / 100

        with(binding) {
            // During a drag, only the target is saved and onStopTrackingTouch applies it. The tint
            // and drawable below are still updated immediately.
            if (currentlyDragging) {
                pendingProgress = value
            } else {
                sliderFixed.progress = value.toInt()
                setSliderBias(value)
            }
        }

        // The first marker that is shown marks the lower limit of the slider
        val markerLowerLimit =
            if (minValue == null && midThreshold == null && upperThreshold == null) {
                // With no minimum, past-due or overlimit marker, the boost marker becomes the
                // lower limit; for example, bindTwoMarkers leaves all three null, so the limit is
                // the boost fraction 0.33.
                boostValue
            } else {
                (minValue ?: midThreshold ?: upperThreshold) ?: 0f
            }

        // Secondary colour flags a current payment below the lowest marker; for example, value 5
        // gives 0.05, which is under a minimum at 0.1.
        binding.sliderProgress.backgroundTintList =
            ColorStateList.valueOf(
                if (isCurrent && progress < markerLowerLimit) secondaryColor else primaryColor
            )

        // Conditions are checked top to bottom. A current value below the lower limit wins over
        // the equality and 100 checks.
        binding.sliderFixed.thumb = ResourcesCompat.getDrawable(
            resources,
            when {
                isCurrent && progress < markerLowerLimit -> R.drawable.thumb_payment_slider_below_min
                // Exact float equality: the thumb fraction must equal minValue, such as 10 over
                // 100 against a stored 0.1.
                isCurrent && progress == minValue -> R.drawable.thumb_payment_slider_min
                value.toInt() == 100 -> R.drawable.thumb_payment_slider_max
                else -> R.drawable.thumb_payment_slider_arrears
            },
            context.theme
        )

    }

    /**
     * Writes formatted amounts into the marker labels. A null amount sets the label text to null
     * and clears it.
     */
    private fun setMarkerAmounts(
        minAmount: Money? = null,
        boostAmount: Money,
        statementAmount: Money,
        pastDueAmount: Money? = null,
        pastDueAndOverlimitAmount: Money? = null
    ) {
        with(binding) {
            // Only minAmount, pastDueAmount and pastDueAndOverlimitAmount may be null; boost and
            // statement labels always get text.
            minMarkerValue.text = (minAmount?.let { it.amount.formatCurrency() })
            boostOrClearMarkerValue.text = (boostAmount.amount.formatCurrency())
            statementMarkerValue.text = (statementAmount.amount.formatCurrency())
            pastDueMarkerValue.text = (pastDueAmount?.let { it.amount.formatCurrency() })
            pastDueAndOverlimitMarkerValue.text = (pastDueAndOverlimitAmount?.let { it.amount.formatCurrency() })
        }
    }

    /**
     * Stores marker fractions from 0 to 1 and moves each marker container to that horizontal bias.
     * The parameters map in order to the minimum, boost, statement, past-due and
     * past-due-and-overlimit markers.
     */
    private fun setThresholdsInternal(
        lowerBlue: Float? = null,
        lightGreen: Float,
        darkGreen: Float,
        midBlue: Float? = null,
        upperBlue: Float? = null
    ) {

        // Stored before updateSlider and tintMarkers run, which read these fields rather than
        // taking parameters.
        minValue = lowerBlue
        boostValue = (lightGreen)
        statementValue = (darkGreen)
        midThreshold = midBlue
        upperThreshold = upperBlue

        with(binding) {

            with(minOrOverlimitMarkerContainer) {

                val minLayoutParams =
                    layoutParams as ConstraintLayout.LayoutParams
                // A null fraction parks the container at bias 0. tintMarkers then hides the
                // matching marker because the stored field is null.
                minLayoutParams.horizontalBias = (lowerBlue ?: 0f)
                layoutParams = minLayoutParams
            }

            with(pastDueMarkerContainer) {

                val pastDueLayoutParams =
                    layoutParams as ConstraintLayout.LayoutParams
                pastDueLayoutParams.horizontalBias = (midBlue ?: 0f)

                layoutParams = pastDueLayoutParams
            }

            with(pastDueAndOverlimitMarkerContainer) {

                val pastDueAndOverlimitLayoutParams =
                    layoutParams as ConstraintLayout.LayoutParams
                pastDueAndOverlimitLayoutParams.horizontalBias = (upperBlue ?: 0f)

                layoutParams = pastDueAndOverlimitLayoutParams
            }

            with(boostOrClearMarkerContainer) {

                val overlayLayoutParams =
                    layoutParams as ConstraintLayout.LayoutParams
                overlayLayoutParams.horizontalBias = lightGreen
                layoutParams = overlayLayoutParams
            }

            with(statementMarkerContainer) {
                val overlayLayoutParams =
                    layoutParams as ConstraintLayout.LayoutParams
                overlayLayoutParams.horizontalBias = darkGreen
                layoutParams = overlayLayoutParams
            }
        }

    }

    /**
     * First-cycle layout. The min, boost and statement tags become invisible, keeping their space,
     * while the min and statement markers are removed. Only the today marker and label show,
     * carrying the credit limit amount.
     */
    private fun hideAllMarkers(
        limit: Money,
        cycleState: FirstCycleState
    ) {
        Logger.d("Hiding markers")
        // setInvisible keeps these views in the layout, so the remaining markers do not shift
        // position.
        setOf(
            binding.minMarkerTag,
            binding.boostOrClearMarkerTag,
            binding.boostOrClearMarker,
            binding.statementMarkerTag
        ).forEach {
            it.setInvisible()
        }

        with(binding) {
            todayMarkerTag.setVisible()
            minOrOverlimitMarker.setGone()
            statementMarker.setGone()

            todayMarker.setVisible()

            todayMarkerTag.setVisible()
            todayMarkerValue.setVisible()

            // The today label is bold and fully opaque only when the chosen amount equals the
            // limit exactly; otherwise it is dimmed to half opacity.
            if (cycleState.amount == (cycleState.limit)) {
                todayMarkerTag.setTypeface(null, Typeface.BOLD)
                todayMarkerTag.alpha = 1.0f
                todayMarkerValue.setTypeface(null, Typeface.BOLD)
                todayMarkerValue.alpha = 1.0f
            } else {
                todayMarkerTag.setTypeface(null, Typeface.NORMAL)
                todayMarkerTag.alpha = 0.5f
                todayMarkerValue.setTypeface(null, Typeface.NORMAL)
                todayMarkerValue.alpha = 0.5f
            }
        }
        binding.minMarkerValue.text = null
        binding.boostOrClearMarkerValue.text = null
        binding.statementMarkerValue.text = null
        binding.todayMarkerValue.text = limit.amount.formatCurrency()
    }


    /**
     * Resets the three label pairs to normal and half opacity, labels the middle marker as boost,
     * then bolds the pair whose amount equals the chosen amount.
     */
    private fun showBoostState(
        cycleState: EditingState
    ) {
        with(binding) {
            boostOrClearMarkerTag.setText(R.string.payment_slider_boost)

            // Values are made visible here even if renderBoostMarkers later hides their markers;
            // the hide methods clear the texts afterwards.
            setOf(
                minMarkerTag,
                boostOrClearMarkerTag,
                statementMarkerTag,
                minMarkerValue,
                boostOrClearMarkerValue,
                statementMarkerValue
            )

                .forEach {
                    it.setTypeface(null, Typeface.NORMAL)
                    it.setVisible()
                    it.alpha = 0.5f
                }

            // Kotlin's when takes the first match, so when minimum equals low or high, the minimum
            // pair is bolded and the other is not.
            val boldables =
                when (cycleState.amount) {
                    cycleState.minimum -> listOf(
                        minMarkerTag,
                        minMarkerValue
                    )

                    cycleState.low -> listOf(
                        boostOrClearMarkerTag,
                        boostOrClearMarkerValue
                    )

                    cycleState.high -> listOf(
                        statementMarkerTag,
                        statementMarkerValue
                    )

                    else -> null
                }

            Logger.d("Bolding?: $boldables")

            // Null means the amount matches no marker, so every label stays dimmed.
            boldables?.forEach { boldable ->
                boldable.setTypeface(null, Typeface.BOLD)
                boldable.alpha = 1.0f
            }

            statementMarkerTag.text =
                context.getString(R.string.payment_slider_statement_format)
        }
    }

    /**
     * Hides the today and statement markers and clears their texts; tags use setInvisible, markers
     * use setGone.
     */
    private fun hideTodayMarkers() {
        with(binding) {
            todayMarkerTag.setInvisible()
            todayMarker.setGone()
            todayMarkerValue.text = null
            statementMarkerTag.setInvisible()
            statementMarker.setGone()
            statementMarkerValue.text = null
        }
    }

    /**
     * Removes the boost marker and clears its value text; the tag keeps its layout space.
     */
    private fun hideBoostMarkers() {
        with(binding) {
            Logger.d("Hiding boost markers")
            boostOrClearMarkerTag.setInvisible()
            boostOrClearMarker.setGone()
            boostOrClearMarkerValue.text = null
        }
    }

    /**
     * Removes the minimum marker and clears its value.
     */
    private fun hideMinimumMarkers() {

        with(binding) {
            Logger.d("Hiding minimum markers")
            minMarkerTag.setInvisible()
            minOrOverlimitMarker.setGone()
            minMarkerValue.text = null
        }
    }

    /**
     * Removes the past-due-and-overlimit marker and its value; the tag view is left as it is.
     */
    private fun hideOverlimitMarkers() {

        with(binding) {
            Logger.d("Hiding boost markers")
            pastDueAndOverlimitMarker.setGone()
            pastDueAndOverlimitMarkerValue.text = null
        }

    }

    /**
     * Shared styling for the collection states. The minimum tag is removed and the middle tag
     * reads as clear. Values, then the boost and statement tags, are dimmed, and markerSelector
     * picks the pair to bold for b.amount.
     */
    private fun applyMarkerTags(
        b: Loaded,
        markerSelector: (Money) -> List<TextView>?
    ) = with(binding) {

        // Gone rather than invisible, so the minimum tag takes no space in any collection state.
        minMarkerTag.setGone()
        boostOrClearMarkerTag.setText(R.string.payment_slider_clear)

        setOf(
            minMarkerValue,
            boostOrClearMarkerValue,
            statementMarkerValue
        ).forEach {
            it.setTypeface(null, Typeface.NORMAL)
            it.alpha = 0.5f
        }

        // The selection and bolding sit inside the loop after each reset, so the chosen pair is
        // bold again after every tag is reset. The selector therefore runs once per tag.
        setOf(
            boostOrClearMarkerTag,
            statementMarkerTag
        )

            .forEach {
                it.setTypeface(null, Typeface.NORMAL)
                it.setVisible()
                it.alpha = 0.5f

                // Money equality decides the match; an amount between markers selects nothing.
                val boldables = markerSelector(b.amount)

                boldables?.forEach { boldable ->
                    boldable.setTypeface(null, Typeface.BOLD)
                    boldable.alpha = 1.0f
                }

                statementMarkerTag.text =
                    context.getString(R.string.payment_slider_statement_format)
            }
    }


    private fun addMarker(amount: Money, position: Float) {
        // Position is converted through its String form, so 10f becomes exactly 10.0 instead of
        // the binary expansion that BigDecimal(Double) would give.
        markerEntries.add(
            Pair(
                amount,
                BigDecimal(position.toString())
            )
        )

        markerAmounts.add(amount)
    }


    /**
     * Builds the statement-not-paid slider. It collects the markers whose amounts are meaningful,
     * chooses marker fractions, maps the amount onto those markers, then tints, labels and hides
     * what is not shown.
     */
    private fun renderBoostMarkers(
        cycleState: EditingState
    ) {
        val thresholds = quintThresholdsLarge

        markerEntries.clear()
        markerAmounts.clear()

        val statement = cycleState.statement
        // When low exceeds high, the boost amount is treated as zero, which then fails
        // showTempMax.
        val tempMax = if(cycleState.low > cycleState.high) moneyOf(0) else cycleState.low
        val minimum = cycleState.minimum > defaultValue
        // The statement marker appears only when the statement lies strictly between the minimum
        // and high and above defaultValue. For example, minimum 25, statement 300 and high 500
        // shows it.
        val showStatement = statement != null && statement > cycleState.minimum && statement < cycleState.high && statement > defaultValue
        // The boost marker needs an amount above both the minimum and defaultValue.
        val showTempMax = tempMax > cycleState.minimum  && tempMax > defaultValue
        // The limit marker is added only when the limit exceeds high, so it never sits on top of
        // the high marker.
        val showLimit = cycleState.limit > cycleState.high

        // Markers are added from low to high amount, at 10, 30, 50, 90 and 100 percent, skipping
        // the ones not shown, so markerEntries stays in ascending position order.
        if (minimum) {
            addMarker(
                cycleState.minimum,
                thresholds.first
            )
        }

        if (showStatement) {
            addMarker(
                statement!!,
                thresholds.second
            )
        }

        if (showTempMax) {
            addMarker(
                tempMax,
                thresholds.third
            )
        }

        if (cycleState.high > defaultValue) {
            addMarker(
                cycleState.high,
                thresholds.fourth
            )
        }

        if (showLimit) {
            addMarker(
                cycleState.limit,
                thresholds.fifth
            )
        }

        showBoostState(cycleState)

        // The six branches reduce to three layouts. Statement and boost both shown gives a mid
        // marker at 0.3. Boost alone gives 0.1, 0.5 and 0.9. Otherwise boost and statement both
        // sit at 0.9. Whether the limit shows does not change the layout.
        if (showStatement && showTempMax && showLimit ) {
            setThresholdsInternal(
                0.1f,
                0.5f,
                0.9f,
                0.3f
            )
        } else if (showTempMax && showLimit) {
            setThresholdsInternal(
                0.1f,
                0.5f,
                0.9f
            )} else if (showLimit) {
            setThresholdsInternal(
                0.1f,
                0.9f,
                0.9f
            )
        } else if (showStatement && showTempMax && !showLimit) {
            setThresholdsInternal(
                0.1f,
                0.5f,
                0.9f,
                0.3f
            )
        } else if (showTempMax && !showLimit) {
            setThresholdsInternal(
                0.1f,
                0.5f,
                0.9f
            )
        } else {
            setThresholdsInternal(
                0.1f,
                0.9f,
                0.9f
            )
        }

        // Maps the chosen amount onto the collected amount-to-position pairs and stores the
        // resulting percentage.
        sliderValue =  PaymentStepCalculator(cycleState.limit).percentageForAmountList(
            cycleState.amount,
            markerEntries
        ).toFloat()


        // isCurrent is true only when there is a positive minimum, enabling the below-minimum and
        // at-minimum thumbs.
        updateSlider(sliderValue, isCurrent = minimum)
        tintMarkers(sliderValue)

        // Labels are written before the hide calls below, which clear the texts of markers that
        // are not shown.
        setMarkerAmounts(
            cycleState.minimum,
            cycleState.low,
            cycleState.high,
            null,
            null
        )

        // Each hide runs after tintMarkers, overriding the visibility that tintMarkers has just
        // set.
        if (!minimum) hideMinimumMarkers()
        if (!showTempMax) {
            hideBoostMarkers()
        }
        // The overlimit marker is tied to showStatement here.
        if (!showStatement) hideOverlimitMarkers()

        invalidate()
    }


    /**
     * Binds the collection states. It runs inside with(view), so it can use the view's private
     * fields and methods, following the same thresholds, calculator, updateSlider, tint and label
     * order.
     */
    class ViewController(private val view: PaymentSliderView) {
        /**
         * Arrears layout: the clear-arrears, suggested and full-statement amounts sit at 25, 50
         * and 75 percent.
         */
        fun bindThreeMarkers(
            viewState: LoadedViewStateWithStatus,
            repayment: DatedStatement.Arrears,
        ) = with(view) {

            // Quartile percentages, divided by 100 below to get the fractions that
            // setThresholdsInternal expects.
            val (min0, min1, min2) = rangeQuartiles

            applyMarkerTags(viewState) {
                when (it) {
                    repayment.clearArrears -> listOf(binding.minMarkerTag, binding.minMarkerValue)
                    repayment.suggestedPayment -> listOf(
                        binding.boostOrClearMarkerTag,
                        binding.boostOrClearMarkerValue
                    )

                    repayment.fullStatement -> listOf(
                        binding.statementMarkerTag,
                        binding.statementMarkerValue
                    )

                    else -> null
                }
            }

            // Only three fractions are given, so the past-due markers stay null and are hidden by
            // tintMarkers.
            setThresholdsInternal(
                min0 / 100,
                min1 / 100,
                min2 / 100
            )

            // ThreeStepCalculator receives the same percentages used for the markers, so an amount
            // equal to a marker's value lands on that marker.
            sliderValue = ThreeStepCalculator(viewState.limit).percentageForAmount(
                viewState.amount,
                repayment.clearArrears to min0,
                repayment.suggestedPayment to min1,
                repayment.fullStatement to min2,
            ).toFloat()

            updateSlider(sliderValue, allowProportionalTicks = true)
            tintMarkers(sliderValue)

            setMarkerAmounts(
                repayment.clearArrears,
                repayment.suggestedPayment,
                repayment.fullStatement,
                null,
                null
            )
        }

        /**
         * Overlimit-and-arrears layout using the even presets 10, 30, 50, 70 and 90. The smaller
         * of clear-credit-limit and clear-arrears goes at 10, the larger at 30, and the combined
         * amount at 50. Suggested and full statement go at 70 and 90.
         */
        fun bindFiveMarkers(
            viewState: LoadedViewStateWithStatus,
            repayment: DatedStatement.OverCreditLimitAndArrears
        ) = with(view) {

            // Even spacing at 10, 30, 50, 70 and 90 percent.
            val presets = thresholdsEven

            applyMarkerTags(viewState) {
                when (it) {
                    repayment.suggestedPayment -> listOf(
                        binding.boostOrClearMarkerTag,
                        binding.boostOrClearMarkerValue
                    )

                    repayment.fullStatement -> listOf(
                        binding.statementMarkerTag,
                        binding.statementMarkerValue
                    )

                    else -> null
                }
            }

            // Argument order differs from the preset order. The boost marker takes the fourth
            // preset (0.7) and the statement marker the fifth (0.9), while the past-due markers
            // take the second and third.
            setThresholdsInternal(
                presets.first / 100,
                presets.fourth / 100,
                presets.fifth / 100,
                presets.second / 100,
                presets.third / 100
            )

            // Orders the two clearing amounts by size. With equal amounts, both take clear-arrears
            // and share a value.
            val lowerThreshold = if (repayment.clearCreditLimit < repayment.clearArrears)
                repayment.clearCreditLimit else repayment.clearArrears
            val upperThreshold = if (repayment.clearCreditLimit > repayment.clearArrears)
                repayment.clearCreditLimit else repayment.clearArrears

            // The amount-to-percent pairs follow the same presets as the markers, so the thumb
            // meets each marker at its own amount.
            sliderValue = PaymentStepCalculator(viewState.limit).percentageForAmount(
                viewState.amount,
                lowerThreshold to presets.first,
                upperThreshold to presets.second,
                repayment.clearArrearsAndCreditLimit to presets.third,
                repayment.suggestedPayment to presets.fourth,
                repayment.fullStatement to presets.fifth
            ).toFloat()

            updateSlider(sliderValue, allowProportionalTicks = true)
            tintMarkers(sliderValue)

            setMarkerAmounts(
                lowerThreshold,
                repayment.suggestedPayment,
                repayment.fullStatement,
                upperThreshold,
                repayment.clearArrearsAndCreditLimit
            )

            invalidate()
        }

        /**
         * Same layout as bindFiveMarkers, but for overdue instead of arrears. Tags are bolded
         * through updateMarkerTags, which also maps clear-credit-limit to the minimum pair.
         */
        fun bindSixMarkers(
            viewState: LoadedViewStateWithStatus,
            repayment: DatedStatement.OverCreditLimitAndOverdue
        ) = with(view) {
            val presets = thresholdsEven

            // Called before setThresholdsInternal, matching the order used in the other bind
            // methods.
            updateMarkerTags(viewState, repayment)

            setThresholdsInternal(
                presets.first / 100,
                presets.fourth / 100,
                presets.fifth / 100,
                presets.second / 100,
                presets.third / 100
            )

            // Smaller amount at 10 percent, larger at 30; with equal amounts, both take
            // clear-overdue.
            val lowerThreshold = if (repayment.clearCreditLimit < repayment.clearOverdue)
                repayment.clearCreditLimit else repayment.clearOverdue
            val upperThreshold = if (repayment.clearCreditLimit > repayment.clearOverdue)
                repayment.clearCreditLimit else repayment.clearOverdue

            sliderValue = PaymentStepCalculator(viewState.limit).percentageForAmount(
                viewState.amount,
                lowerThreshold to presets.first,
                upperThreshold to presets.second,
                repayment.clearOverdueAndCreditLimit to presets.third,
                repayment.suggestedPayment to presets.fourth,
                repayment.fullStatement to presets.fifth
            ).toFloat()

            updateSlider(sliderValue, allowProportionalTicks = true)
            tintMarkers(sliderValue)

            setMarkerAmounts(
                lowerThreshold,
                repayment.suggestedPayment,
                repayment.fullStatement,
                upperThreshold,
                repayment.clearOverdueAndCreditLimit
            )

            invalidate()
        }

        /**
         * Overdue layout with two markers at 33 and 66 percent: clear-overdue as the middle marker
         * and the full statement as the statement marker.
         */
        fun bindTwoMarkers(
            viewState: LoadedViewStateWithStatus,
            repayment: DatedStatement.Overdue
        ) = with(view) {
            val (min0, min1) = rangeThirds

            applyMarkerTags(viewState) {
                when (it) {
                    repayment.clearOverdue -> listOf(
                        binding.boostOrClearMarkerTag,
                        binding.boostOrClearMarkerValue
                    )
                    repayment.fullStatement -> listOf(
                        binding.statementMarkerTag,
                        binding.statementMarkerValue
                    )

                    else -> null
                }
            }

            // No minimum or past-due fractions, so those markers are hidden and updateSlider uses
            // the boost fraction 0.33 as the lower limit.
            setThresholdsInternal(
                null,
                (min0 / 100),
                (min1 / 100)
            )

            // TwoStepCalculator gets the same 33 and 66 percentages as the markers.
            sliderValue =
                TwoStepCalculator(viewState.limit).percentageForAmount(
                    viewState.amount,
                    repayment.clearOverdue to min0,
                    repayment.fullStatement to min1
                ).toFloat()

            updateSlider(sliderValue, allowProportionalTicks = true)
            tintMarkers(sliderValue)

            setMarkerAmounts(
                null,
                repayment.clearOverdue,
                repayment.fullStatement,
                null,
                null
            )
        }

        /**
         * Payment-plan layout, matching the overdue one. The plan amount takes the middle marker
         * at 33 percent and the full statement takes 66 percent.
         */
        fun bindTwoMarkers(
            viewState: LoadedViewStateWithStatus,
            repayment: DatedStatement.PaymentPlan
        ) = with(view) {

            // Same thirds as the overdue layout, so the two states place their markers
            // identically.
            val (min0, min1) = rangeThirds

            applyMarkerTags(viewState) {
                when (it) {
                    repayment.planAmount -> listOf(
                        binding.boostOrClearMarkerTag,
                        binding.boostOrClearMarkerValue
                    )
                    repayment.fullStatement -> listOf(
                        binding.statementMarkerTag,
                        binding.statementMarkerValue
                    )

                    else -> null
                }
            }

            setThresholdsInternal(
                null,
                (min0 / 100),
                (min1 / 100)
            )

            sliderValue =
                TwoStepCalculator(viewState.limit).percentageForAmount(
                    viewState.amount,
                    repayment.planAmount to min0,
                    repayment.fullStatement to min1
                ).toFloat()

            updateSlider(sliderValue, allowProportionalTicks = true)
            tintMarkers(sliderValue)
            setMarkerAmounts(
                null,
                repayment.planAmount,
                repayment.fullStatement,
                null,
                null
            )
        }

    }

    /**
     * Preset marker positions, in percent from 0 to 100. Callers divide them by 100 before storing
     * them as fractions.
     */
    companion object {
        private val defaultThresholds = Triple(10f, 50f, 90f)
        private val quadThresholdsSmall = QuadThresholds(10f, 30f, 50f, 90f)
        private val quadThresholdsMedium = QuadThresholds(10f, 50f, 90f, 100f)
        /**
         * Positions for renderBoostMarkers in marker order: minimum, statement, boost, high,
         * limit.
         */
        val quintThresholdsLarge = SliderBounds(10f, 30f, 50f, 90f, 100f)
        /**
         * Used only through its second value, 80, the position of the credit limit in
         * bindClearState.
         */
        val rangeLow = Pair(0f, 80f)
        /**
         * Rough thirds of the track for the two-marker layouts.
         */
        val rangeThirds = Pair(33f, 66f)
        val rangeQuartiles = Triple(25f, 50f, 75f)
        /**
         * Evenly spaced five-point presets for the two overlimit layouts.
         */
        val thresholdsEven = SliderBounds(10f, 30f, 50f, 70f, 90f)
        // A paid statement runs linearly from zero to the full balance, as bindPaymentState places it.
        val thresholdsPaid = Pair(0f, 100f)

    }
}
