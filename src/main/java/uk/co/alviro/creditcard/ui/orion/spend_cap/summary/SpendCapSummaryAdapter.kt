/*
 * Shows a fixed two-row list of spend cap options, where row 0 is bound with freezeCap false and
 * row 1 with freezeCap true. Each bind reads the adapter's currentSpendingCap and picks one of
 * three layouts. If the cap is disabled, the row shows a set-up prompt. If the cap is enabled but
 * its hard-cap flag doesn't match the row, the row shows an "instead" prompt. If the flag matches,
 * the row shows the amount with remove and change buttons. Every button click becomes a
 * SpendCapClickEvent carrying the row's freezeCap flag and goes to actionListener.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpendCapOptionBinding
import app.model.CapSettings
import com.newday.pulse.R
import uk.co.alviro.creditcard.core.base.toFormattedString
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setTextFormatted
import uk.co.alviro.creditcard.core.utils.setVisible

/**
 * currentSpendingCap is read only when a row is bound, so after assigning a new value the caller
 * has to notify the adapter before the rows change.
 */
internal class SpendCapSummaryAdapter(
    private val actionListener: (SpendCapClickEvent) -> Unit,
    var currentSpendingCap: CapSettings
) : RecyclerView.Adapter<SpendCapSummaryAdapter.SpendCapViewHolder>() {

    /**
     * The list always has exactly two rows, whatever the cap state.
     */
    override fun getItemCount() = 2

    /**
     * Using the position as the view type gives each row its own type, so a holder bound for one
     * row is never recycled into the other.
     */
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: SpendCapViewHolder, position: Int) {
        holder.bind(position, currentSpendingCap)
    }

    /**
     * viewType is ignored because both rows share one layout and differ only in what bind puts
     * into it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpendCapViewHolder {
        val binding = SpendCapOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SpendCapViewHolder(binding, actionListener)
    }

    class SpendCapViewHolder(
        private val binding: SpendCapOptionBinding,
        private val actionListener: (SpendCapClickEvent) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * For example, an enabled hard cap gives row 0 the "instead" prompt and row 1 the amount
         * with remove and change buttons. An enabled cap that is not hard gives the reverse. Any
         * position other than 0 is treated as the freeze row.
         */
        fun bind(position: Int, currentSpendingCap: CapSettings) {
            if (position == 0) {
                // A disabled cap gives both rows the set-up prompt, and the early return skips the
                // hard-cap check.
                if (currentSpendingCap.isEnabled().not()) {
                    bindCapWarning(freezeCap = false)
                    return
                }

                if (currentSpendingCap.isHardCap()) {
                    bindCapWarningInstead(freezeCap = false)
                } else {
                    bindCapExists(freezeCap = false, currentSpendingCap.capAmount)
                }
            } else {
                if (currentSpendingCap.isEnabled().not()) {
                    bindCapWarning(freezeCap = true)
                    return
                }

                if (currentSpendingCap.isHardCap().not()) {
                    bindCapWarningInstead(freezeCap = true)
                } else {
                    bindCapExists(freezeCap = true, currentSpendingCap.capAmount)
                }
            }
        }

        /**
         * The remove button and amount are hidden here because an earlier bind of the same holder
         * may have shown them.
         */
        private fun bindCapWarning(freezeCap: Boolean) {
            val (description, button) = if (!freezeCap) {
                R.string.spend_cap_warning_cap_description to R.string.spend_cap_button_setup_warning_cap
            } else {
                R.string.spend_cap_freeze_cap_description to R.string.spend_cap_button_setup_freeze_cap
            }
            binding.warningText.setText(description)
            binding.setAmendCapButton.setText(button)
            binding.setAmendCapButton.setOnClickListener { onSetupCapClick(freezeCap, it) }
            binding.disableCapButton.setGone()
            binding.capAmountText.setGone()
        }

        private fun onSetupCapClick(freezeCap: Boolean, view: View) {
            actionListener(SpendCapClickEvent.SecondaryClick(freezeCap))
        }

        /**
         * Like bindCapWarning, this hides the amount and the remove button. It differs only in the
         * button label and the click handler.
         */
        private fun bindCapWarningInstead(freezeCap: Boolean) {
            val (description, button) = if (!freezeCap) {
                R.string.spend_cap_warning_cap_description to R.string.spend_cap_button_warning_cap_instead
            } else {
                R.string.spend_cap_freeze_cap_description to R.string.spend_cap_button_freeze_cap_instead
            }
            binding.capAmountText.setGone()
            binding.warningText.setText(description)
            binding.setAmendCapButton.setText(button)
            binding.setAmendCapButton.setOnClickListener { onWarningInsteadClick(freezeCap, it) }
            binding.disableCapButton.setGone()
        }

        private fun onWarningInsteadClick(freezeCap: Boolean, view: View) {
            actionListener(SpendCapClickEvent.SecondaryClick(freezeCap))
        }

        /**
         * This is the only layout that makes the remove button and amount visible, which it does
         * after setting their text and listeners.
         */
        private fun bindCapExists(freezeCap: Boolean, amount: Float) {
            val (message, remove, amend) = if (!freezeCap) {
                Triple(
                    R.string.spend_cap_warning_cap_exists_title,
                    R.string.spend_cap_button_remove_cap,
                    R.string.spend_cap_button_change_cap
                )
            } else {
                Triple(
                    R.string.spend_cap_freeze_cap_exists_title,
                    R.string.freeze_cap_button_remove_cap,
                    R.string.freeze_cap_button_change_cap
                )
            }
            binding.warningText.setText(message)
            // amount is formatted as whole pounds into the pound currency string.
            binding.capAmountText.setTextFormatted(R.string.pound_currency_and_amount, amount.toFormattedString())
            binding.disableCapButton.setText(remove)
            binding.disableCapButton.setOnClickListener { onRemoveCapClick(freezeCap, it) }
            binding.setAmendCapButton.setText(amend)
            binding.setAmendCapButton.setOnClickListener { onChangeCapClick(freezeCap, it) }
            binding.disableCapButton.setVisible()
            binding.capAmountText.setVisible()
        }

        /**
         * Removing a cap is the only action sent as a PrimaryClick; set-up, "instead" and change
         * clicks are all SecondaryClick.
         */
        private fun onRemoveCapClick(freezeCap: Boolean, view: View) {
            actionListener(SpendCapClickEvent.PrimaryClick(freezeCap))
        }

        private fun onChangeCapClick(freezeCap: Boolean, view: View) {
            actionListener(SpendCapClickEvent.SecondaryClick(freezeCap))
        }
    }
}
