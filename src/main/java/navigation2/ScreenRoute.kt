/*
 * Defines navigation routes as a closed set of screens. Four fixed screens carry a constant route
 * string. The confirm and status screens carry a route pattern with a placeholder, plus a toPath
 * that puts their argument in its place.
 */
package navigation2

sealed class ScreenRoute(val route: String) {
    object ListScreen : ScreenRoute("list_screen")
    object EmptyScreen : ScreenRoute("empty_screen")
    object ErrorScreen : ScreenRoute("error_screen")
    object DetailScreen : ScreenRoute("detail_screen")

    class ConfirmScreen(
        val id: String = "",
    ) : ScreenRoute("confirm_screen/{id}") {

        /**
         * For an id of "42" this gives confirm_screen/42, while the default empty id gives
         * confirm_screen/ with nothing after the slash.
         */
        fun toPath(): String {
            return "confirm_screen/$id"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConfirmScreen) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "ConfirmScreen(id=$id)"
        }
    }
    class StatusScreen(
        val isPlanCanceled: Boolean = false
    ) : ScreenRoute("status_screen/{status}") {

        /**
         * The pattern's placeholder is named status, but the path holds the Boolean as text, so a
         * canceled plan gives status_screen/true.
         */
        fun toPath(): String {
            return "status_screen/$isPlanCanceled"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StatusScreen) return false

            return isPlanCanceled == other.isPlanCanceled
        }

        /**
         * Matches equals, which compares only isPlanCanceled, so equal instances always share the
         * value 1 or 0.
         */
        override fun hashCode(): Int {
            return if (isPlanCanceled) 1 else 0
        }

        override fun toString(): String {
            return "StatusScreen(isPlanCanceled=$isPlanCanceled)"
        }
    }
}
