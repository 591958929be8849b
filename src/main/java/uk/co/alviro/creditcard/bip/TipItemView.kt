/*
 * A compound view that inflates tip_item_view into itself and fills in its title, subtitle and
 * icon once, from the TipView XML attributes.
 */
package uk.co.alviro.creditcard.bip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class TipItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin default parameters create no JVM overloads, so XML inflation needs this (Context,
     * AttributeSet) constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TipView, 0, 0)
        val title = a.getString(R.styleable.TipView_title)
        val subtitle = a.getString(R.styleable.TipView_subtitle)
        // A missing icon attribute gives 0, and setImageResource(0) leaves the image empty.
        val icon = a.getResourceId(R.styleable.TipView_icon, 0)
        a.recycle()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.tip_item_view, this, true)

        this.findViewById<TextView>(R.id.tip_title).text = title
        this.findViewById<TextView>(R.id.tip_subtitle).text = subtitle
        this.findViewById<ImageView>(R.id.tip_icon).setImageResource(icon)
    }
}
