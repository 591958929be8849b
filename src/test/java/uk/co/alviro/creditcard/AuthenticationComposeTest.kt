package uk.co.alviro.creditcard

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BankServer
import uk.co.alviro.creditcard.feature_authentication_compose.ui.UnboundAuthenticationActivity

/** Jobs 9-11: the compose login (unbound device): username, passcode digits, then the phone for the code. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationComposeTest {
    companion object {
        private lateinit var server: BankServer

        @BeforeClass @JvmStatic fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic fun stopServer() = server.close()
    }

    @get:Rule val compose = createEmptyComposeRule()

    private fun waitFor(tag: String) =
        compose.waitUntil(15_000) { AppRun.idle(); compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /** Sends the username, then types the passcode digits that the server's answer asks for. */
    private fun usernameThenPasscode() {
        AppRun.launch(UnboundAuthenticationActivity::class.java)
        compose.onNodeWithTag("bop.authentication.enter_username.username").performTextInput("ada.testwood")
        compose.onNodeWithTag("cta").performClick()
        val field = "bop.authentication.enter_passcode.passcode"
        waitFor(field)
        compose.waitForIdle()
        // "Passcode digits to enter: 1,3,5": the positions (1-based) that the server picked.
        val asked = compose.onNodeWithTag(field).fetchSemanticsNode().config[SemanticsProperties.ContentDescription].first()
        val positions = asked.substringAfter(":").trim().split(",").map { it.toInt() - 1 }
        compose.onNodeWithTag(field).performTextInput(positions.joinToString("") { "482916"[it].toString() })
        compose.onNodeWithTag("cta").performClick()
        waitFor("bop.authentication.select_phone.cta")
        compose.waitForIdle()
    }

    @Test
    fun usernameAndPasscodeLeadToThePhoneChoice() {
        usernameThenPasscode()
        compose.onNodeWithText("0123", substring = true).assertExists() // the masked mobile number from verifyusername
    }

    @Test
    fun choosingThePhoneSendsACode() {
        usernameThenPasscode()
        val sent = server.state.sentOtps.size
        compose.onNodeWithText("0123", substring = true).performClick()
        compose.onNodeWithTag("bop.authentication.select_phone.cta").performClick()
        AppRun.await(what = "the code to be sent") { if (server.state.sentOtps.size > sent) true else null }
    }
}
