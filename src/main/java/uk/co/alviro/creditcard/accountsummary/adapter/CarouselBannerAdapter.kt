/*
 * Turns a list of BannerNotification into items and draws each one in a ComposeView cell of a
 * RecyclerView. A call to setBanners replaces the whole list and redraws it. Binding sets fresh
 * Compose content whose callbacks post Clicked or Closed events to a LiveData that the host
 * observes. The adapter never removes an item itself, so whoever handles Closed must pass a new
 * list.
 */
package uk.co.alviro.creditcard.accountsummary.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.model.ActionNotification
import app.model.BannerNotification
import uk.co.alviro.creditcard.accountsummary.composables.AccountSummaryBanner

/**
 * Adapter of the banner carousel on the account summary. Each banner is drawn by
 * [AccountSummaryBanner]; taps and closes are reported through [clickEvents].
 */
class CarouselBannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Plain copy of the notification fields the banner needs, with text already defaulted to
     * empty.
     */
    class BannerItem(
        val id: String,
        val title: String,
        val message: String,
        val isDismissible: Boolean,
        val deepLink: ActionNotification?,
    )

    sealed class Event {
        class Clicked(val item: BannerItem) : Event()
        class Closed(val item: BannerItem) : Event()
    }

    private val items = ArrayList<BannerItem>()
    private val mutableClickEvents = MutableLiveData<Event>()
    /**
     * Read-only view of the events. Values are set directly, so callbacks must run on the main
     * thread. LiveData keeps the last event, so a new observer receives it again.
     */
    val clickEvents: LiveData<Event> = mutableClickEvents

    /**
     * A null list leaves the shown banners unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setBanners(banners: List<BannerNotification>?) {
        if (banners == null) return
        items.clear()
        banners.forEach {
            // A null title or content becomes an empty string, so the banner always gets text. An
            // empty list clears the carousel.
            items.add(BannerItem(it.bannerId, it.title ?: "", it.content ?: "", it.isDismissible, it.actionLink))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each holder wraps a new ComposeView with no content. Content is set only at bind time, so a
     * recycled holder is redrawn for its new position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ComposeView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as ComposeView).setContent {
            AccountSummaryBanner(
                title = item.title,
                subTitle = item.message,
                onClick = { mutableClickEvents.value = Event.Clicked(item) },
                onDismiss = if (item.isDismissible) {
                    { mutableClickEvents.value = Event.Closed(item) }
                } else {
                    // A non-dismissible banner gets no close callback, so it can never send a
                    // Closed event.
                    null
                },
                testTag = "BannerNotificationTag ${item.id}"
            )
        }
    }
}
