/*
 * Tracks the row index of each day's date header and, on each update, reports header inserts and
 * moves to a listener rather than editing the row list. update handles the bottom row at index 0
 * first, then insertDateHeaders scans from the end down to index 1 and places a header wherever a
 * non-header row's day differs from the row before it. dayIndexByTimestamp and rowCount persist
 * between calls, so each update is measured against the previous one.
 */
package chat.dateheaders

import android.content.Context
import com.evdedex.infra.utils.LPDateUtils
import com.evdedex.messaging.model.FullMessageRow
import com.evdedex.messaging.model.MessagingChatMessage
import kotlin.math.abs

/**
 * Remembers the row index of the date header of each day and tells a listener
 * where date headers have to be inserted or moved when the rows change.
 */
class DateHeaderInserter(private val context: Context) {
	/**
	 * Row count after the last update, including the headers reported in that call; it is compared
	 * with the new list size.
	 */
	private var rowCount = 0

	/**
	 * Keyed by toDayTimestamp results; entries stay until clear() is called.
	 */
	private val dayIndexByTimestamp = HashMap<Long, Int>()

	fun clear() {
		dayIndexByTimestamp.clear()
	}

	fun update(rows: List<FullMessageRow>, listener: DateHeaderListener) {
		val rowCountDiff = abs(rows.size - rowCount)
		// Grows by one if a bottom header is inserted, and is added to stored indexes whenever a
		// move is reported.
		var insertedVisibleDateHeaders = rowCountDiff

		/**
		 * First row, unless it is a date header, loading or unread indicator row.
		 */
		val bottomRow = rows.getOrNull(0)?.takeUnless { isDateHeader(it) }
			?.takeUnless { it.messagingChatMessage.s() == MessagingChatMessage.MessageType.LOADING }
			?.takeUnless { it.messagingChatMessage.s() == MessagingChatMessage.MessageType.UNREAD_INDICATOR }

		if (bottomRow != null) {
			val rowDateTimestamp = toDayTimestamp(bottomRow.getTimestamp())
			val existingHeaderIndex = dayIndexByTimestamp[rowDateTimestamp]
			if (existingHeaderIndex == null) {
				val dateHeader = createDateHeaderRow(context, rowDateTimestamp)
				val insertIndex = 0
				listener.onDateHeaderInserted(insertIndex, dateHeader)
				dayIndexByTimestamp[rowDateTimestamp] = insertIndex
				insertedVisibleDateHeaders++
			} else {
				if (existingHeaderIndex != 0) {
					listener.onDateHeaderMoved(existingHeaderIndex + insertedVisibleDateHeaders, 0)
					dayIndexByTimestamp[rowDateTimestamp] = 0
				}
			}
		}

		val addedorRemovedDateHeaders = insertDateHeaders(insertedVisibleDateHeaders, rows, listener)
		// Example: with rowCount 0 and three same-day rows and no stored header, the size
		// difference is 3. The header at 0 raises the counter to 4, and the scan adds nothing, so
		// rowCount becomes 3 + 0 + (4 - 3) = 4.
		rowCount = rows.size + addedorRemovedDateHeaders + (insertedVisibleDateHeaders - rowCountDiff)
	}

	interface DateHeaderListener {
		fun onDateHeaderInserted(index: Int, header: FullMessageRow)
		fun onDateHeaderMoved(fromIndex: Int, toIndex: Int)
	}

	private fun FullMessageRow.getTimestamp(): Long = this.messagingChatMessage.i()

	private fun isDateHeader(it: FullMessageRow): Boolean {
		return it.messagingChatMessage.s() == MessagingChatMessage.MessageType.DATE_HEADER
	}

	private fun isSameDay(row: FullMessageRow, previousRow: FullMessageRow): Boolean {
		return toDayTimestamp(row.getTimestamp()) == toDayTimestamp(previousRow.getTimestamp())
	}

	private fun toDayTimestamp(timestamp: Long): Long {
		return LPDateUtils.a(timestamp)
	}

	private fun insertDateHeaders(insertedVisibleDateHeaders: Int, rows: List<FullMessageRow>, listener: DateHeaderListener): Int {
		var insertedOrRemoved = 0
		var row: FullMessageRow
		var previousRow: FullMessageRow
		// Walking from the end means an insert at i leaves the lower indexes still to be visited
		// unchanged. Index 0 is skipped because update has already handled it.
		var i = rows.lastIndex
		while (i >= 1) {
			row = rows[i]
			previousRow = rows[i - 1]

			if (!isDateHeader(row) && !isSameDay(row, previousRow)) {
				val rowDateTimestamp = toDayTimestamp(row.getTimestamp())
				val existingHeaderIndex = dayIndexByTimestamp[rowDateTimestamp]
				if (existingHeaderIndex == null) {
					//header is not exists. insert date header row
					val headerRow = createDateHeaderRow(context, rowDateTimestamp)
					listener.onDateHeaderInserted(i, headerRow)
					dayIndexByTimestamp[rowDateTimestamp] = i
					insertedOrRemoved++
				} else {
					//header row exist yet in rows mapping. should check if its position changed
					val expectedPositionOfPreviousHeader =
						existingHeaderIndex - insertedOrRemoved + insertedVisibleDateHeaders
					if (expectedPositionOfPreviousHeader != i) {
						// The source is the stored index plus insertedVisibleDateHeaders. The
						// target is i reduced by the headers inserted so far in this scan.
						listener.onDateHeaderMoved(existingHeaderIndex + insertedVisibleDateHeaders, i - insertedOrRemoved)
						dayIndexByTimestamp[rowDateTimestamp] = i
					}
				}
			}
			i--
		}
		return insertedOrRemoved
	}

	private fun createDateHeaderRow(context: Context, timestamp: Long): FullMessageRow {
		val dateMessage = DateFormatter.getFormattedTimestamp(context, timestamp)
		return FullMessageRow.a(timestamp, dateMessage)
	}
}
