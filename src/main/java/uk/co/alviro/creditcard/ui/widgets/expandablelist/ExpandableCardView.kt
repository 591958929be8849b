package uk.co.alviro.creditcard.ui.widgets.expandablelist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import callback.ExpandableCardCallback
import databinding.ExpandableCardBinding
import resources.ColorIds
import resources.Drawables
import resources.PasscodeEntryStyleables

/**
 * Custom view to represent an expandable card view.
 *
 * Collapsed
 * ------------------------------
 * | Title | Text describing it |
 * ------------------------------
 *
 * Expanded
 * ------------------------------
 * | Title | Text describing it |
 * -------------------------------
 * | Text describing title...   |
 * |                            |
 * ------------------------------
 *
 *  Custom attrs:
 *  - Title.
 *  - Title description.
 *  - Title color.
 *  - Expanded content.
 *  - Expanded state.
 * */
class ExpandableCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /** Default color to use in this view. */
    private val defaultTitleColor: Int = resources.getColor(ColorIds.expandable_card_title, null)

    /** Listener to click events on this view. */
    private var listener: ExpandableCardCallback? = null

    /** Color used for the title. */
    private var titleColor: Int = defaultTitleColor

    /** Card title. */
    private var title: String = ""

    /** Description for the card, it is bundles inside the title. */
    private var titleDescription: String = ""

    /** Expanded content for this card. */
    private var expandedContent: String = ""

    /** Whether this card content is expanded. */
    private var expanded: Boolean = false

    /** View binding for this view: */
    private var binding: ExpandableCardBinding? = null
    /**
     * Throws if binding is null; init assigns binding first, before any setter below reads it.
     */
    private val requiredBinding get() = binding!!

    init {
        // Attaches the inflated layout to this card. It must run before the finally block, whose
        // setters all go through requiredBinding.
        binding = ExpandableCardBinding.inflate(LayoutInflater.from(context), this, true)
        requiredBinding.layoutHeader.setOnClickListener {
            onHeaderClicked(it)
        }
        val typedArray = context.theme.obtainStyledAttributes(attrs, PasscodeEntryStyleables.ExpandableCardView, 0, 0)
        try {
            title = typedArray.getString(PasscodeEntryStyleables.ExpandableCardView_title) ?: ""
            titleColor = typedArray.getColor(PasscodeEntryStyleables.ExpandableCardView_titleColor, defaultTitleColor)
            titleDescription = typedArray.getString(PasscodeEntryStyleables.ExpandableCardView_titleDescription) ?: ""
            expandedContent = typedArray.getString(PasscodeEntryStyleables.ExpandableCardView_expandedContent) ?: ""
            expanded = typedArray.getBoolean(PasscodeEntryStyleables.ExpandableCardView_expanded, false)
        } catch (e: Exception) {
            // Attributes that can't be read keep their defaults.
        } finally {
            // The finally block pushes the field values into the views whether or not the reads
            // succeeded. Any attribute read before a failure is kept, and the rest keep their
            // defaults.
            setTitle(title)
            setTitleTextColor(titleColor)
            setTitleDescription(titleDescription)
            setExpandedContent(expandedContent)
            setCardExpandedCollapsed(expanded)
            // Recycled last, after every read; the typed array must not be used after this.
            typedArray.recycle()
        }
    }

    /**
     * On header clicked.
     *
     * @param view that was clicked.
     * */
    private fun onHeaderClicked(view: View) {
        // The listener is notified before the toggle, so the content visibility it can see is
        // still the old one.
        listener?.onCardClicked(this)

        // GONE counts as collapsed; VISIBLE or INVISIBLE counts as expanded, so this click
        // collapses.
        if (requiredBinding.textExpandedContent.visibility == View.GONE) {
            setCardExpandedCollapsed(true)
        } else {
            setCardExpandedCollapsed(false)
        }
    }

    /**
     * 'Ride' your view in and make it visible.
     *
     * @param view that will be slidden / moved in.
     * */
    private fun slideIn(view: View) {
        view.visibility = View.VISIBLE
        // Arguments are fromX, toX, fromY, toY, so the view moves down by its own height. If the
        // view is not laid out yet, as when called from init, its height is 0 and nothing moves.
        val animation = TranslateAnimation(0.0f, 0.0f, 0.0f, view.height.toFloat())
        animation.duration = 1000
        // Keeps the end position after the animation finishes instead of snapping back.
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    /**
     * 'Ride' your view out and make it invisible.
     *
     * @param view that will be slidden / moved out.
     * */
    private fun slideOut(view: View) {
        view.visibility = View.GONE
        // Runs the reverse of slideIn, from height back to 0, after visibility is already set to
        // GONE.
        val animation = TranslateAnimation(0.0f, 0.0f, view.height.toFloat(), 0.0f)
        animation.duration = 1000
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    /**
     * Set expanded content on the view.
     *
     * @param contentText representing the text that will be part of the expanded view.
     * */
    private fun setExpandedContent(contentText: String) {
        requiredBinding.textExpandedContent.text = contentText
    }

    /**
     * Set title description on the view.
     *
     * @param description that will be displayed with the title.
     * */
    private fun setTitleDescription(description: String) {
        requiredBinding.textTitleDescription.text = description
    }

    /**
     * Clear listener for view.
     * */
    fun clearListener() {
        this.listener = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // onFinishInflate only runs when this view is inflated from XML; init installs the same
        // header click handler for a card built in code.
        requiredBinding.layoutHeader.setOnClickListener {
            onHeaderClicked(it)
        }
    }

    /**
     * Set whether the view expands or collapsed.
     *
     * @param expanded is true when the card must be expanded, otherwise it collapses.
     * */
    fun setCardExpandedCollapsed(expanded: Boolean) {
        if (expanded) {
            requiredBinding.imageArrow
                .setImageDrawable(
                    ResourcesCompat
                        .getDrawable(resources, Drawables.expanded_indicator, null)
                )
            slideIn(requiredBinding.groupDescription)
        } else {
            requiredBinding.imageArrow
                .setImageDrawable(
                    ResourcesCompat
                        .getDrawable(resources, Drawables.collapsed_indicator, null)
                )
            slideOut(requiredBinding.groupDescription)
        }
        // postInvalidate schedules a redraw and may be called from any thread.
        postInvalidate()
    }

    /**
     * Set listener.
     *
     * @param listener for this view.
     * */
    fun setListener(listener: ExpandableCardCallback) {
        this.listener = listener
    }

    /**
     * Set view title.
     *
     * @param title to be displayed.
     * */
    fun setTitle(title: String) {
        requiredBinding.textTitle.text = title
    }

    /**
     * Set title text color for this card.
     *
     * @param color representing the color to paint title and description.
     * */
    fun setTitleTextColor(color: Int) {
        requiredBinding.textTitle.setTextColor(color)
        requiredBinding.textTitleDescription.setTextColor(color)
        postInvalidate()
    }
}
