/*
 * Holds the footer row's TextView and fills it with the given string when bound.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class FooterViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
    fun bindText(text: String) {
        textView.text = text
    }
}
