/*
 * Renders ErrorDialog under Robolectric on the JVM and checks that the title and body reach the
 * nodes tagged for them and that one click on the tagged button calls onDismiss once.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import android.app.Application
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorDialogTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun okButtonDismissesAndTitleAndBodyShow() {
        // Counting calls instead of setting a flag lets the assertion below also catch onDismiss
        // running twice for one click.
        var dismissed = 0
        compose.setContent { ErrorDialog(title = "Card frozen", body = "Try again later", onDismiss = { dismissed++ }) }
        compose.onNodeWithTag("core.ErrorDialog.title.text").assertTextEquals("Card frozen")
        compose.onNodeWithTag("core.ErrorDialog.body.text").assertTextEquals("Try again later")
        compose.onNodeWithTag("core.ErrorDialog.button").performClick()
        assertEquals(1, dismissed)
    }
}
