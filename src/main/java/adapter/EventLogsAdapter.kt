package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventLogRowBinding
import uk.co.alviro.android.dataclasses.EventLog

/**
 * One row per stored event log entry, in list order (newest first). The list is held, not copied,
 * so changes made to it in place show after a notify call.
 */
class EventLogsAdapter(
    private val eventLogs: List<EventLog>
) : RecyclerView.Adapter<EventLogsAdapter.EventLogViewHolder>() {

    override fun getItemCount() = eventLogs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventLogViewHolder {
        val binding = EventLogRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EventLogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventLogViewHolder, position: Int) {
        holder.bind(eventLogs[position])
    }

    class EventLogViewHolder(
        private val binding: EventLogRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(eventLog: EventLog) {
            binding.eventLogDate.text = eventLog.date
            binding.eventLogText.text = "${eventLog.operation}: ${eventLog.title}"
        }
    }
}
