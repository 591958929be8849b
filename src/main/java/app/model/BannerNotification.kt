package app.model

/**
 * Data model class containing the data of a banner message to be displayed on the app.
 *
 * @property bannerId               The ID of the banner.
 * @property title                  This will handle title of the alert or message to show on screen.
 * @property content                This will handle body or description of the message.
 * @property isDismissible          This will help us to decide to show close icon of the message.
 * @property priority               The priority of the message.
 * @property actionLink             This show action that could be performed on banner.
 */
data class BannerNotification(
    val bannerId: String,
    val title: String?,
    val content: String?,
    val isDismissible: Boolean,
    val priority: Int,
    val actionLink: ActionNotification?
)
