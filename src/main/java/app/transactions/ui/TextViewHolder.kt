package app.transactions.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder whose whole item view is one TextView, whose text bindText replaces.
 */
class TextViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
    fun bindText(text: String) {
        textView.text = text
    }
}
