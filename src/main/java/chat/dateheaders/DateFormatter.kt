/*
 * Turns a timestamp into a date header label: a today or yesterday string resource when those
 * checks match, otherwise text from LPDateUtils.d with the lp_date_format pattern and
 * DateFormat.SHORT.
 */
package chat.dateheaders

import android.content.Context
import android.text.format.DateUtils
import com.evdedex.infra.utils.LPDateUtils
import java.text.DateFormat
import ui.R

object DateFormatter {
	@JvmStatic
	fun getFormattedTimestamp(context: Context, timestamp: Long): String {
		return if (DateUtils.isToday(timestamp)) {
			context.resources.getString(R.string.lp_today)
		} else if (LPDateUtils.k(timestamp)) {
			context.resources.getString(R.string.lp_yesterday)
		} else {
			LPDateUtils.d(
				context.resources.getString(R.string.lp_date_format),
				DateFormat.SHORT,
				timestamp
			)
		}
	}
}
