/*
 * Shows each score reason code as one carousel card. onCreateViewHolder inflates the item binding
 * and wraps it in a BaseViewHolder. onBindItem then reads that binding back to set the message
 * text and a positive or negative start icon.
 */
package uk.co.alviro.creditcard.credit_coach.summary

import adapters.BaseAdapter
import adapters.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.alviro.android.dataclasses.alverio.AlveRioScoreReasonCodes
import uk.co.alviro.creditcard.credit_coach.AlveRioLayouts
import uk.co.alviro.creditcard.credit_coach.Drawables
import uk.co.alviro.creditcard.credit_coach.databinding.AlveRioCarouselItemBinding

class AlveRioCarouselAdapter(items: List<AlveRioScoreReasonCodes>) :
    BaseAdapter<AlveRioScoreReasonCodes>(items) {

    /**
     * Every position reports the same layout id, so only one kind of holder is ever needed.
     */
    override fun getItemViewType(position: Int): Int = AlveRioLayouts.alveRioCarouselItem

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false leaves attaching the view to the RecyclerView.
        val binding = AlveRioCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindItem(item: AlveRioScoreReasonCodes, holder: BaseViewHolder) {
        // The cast holds because onCreateViewHolder builds every holder from this binding type.
        val binding = holder.binding as AlveRioCarouselItemBinding
        binding.textView.text = item.message
        val resourceId = if (item.positive) Drawables.positiveIcon else Drawables.negativeIcon
        // Only the left slot gets an icon, at its intrinsic size; zero leaves the other sides
        // empty.
        binding.textView.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0)
    }
}
