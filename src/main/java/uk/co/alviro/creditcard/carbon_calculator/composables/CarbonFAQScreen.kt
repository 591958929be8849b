/*
 * Builds a full-screen FAQ page in Jetpack Compose: a toolbar with a back action sits above a
 * padded, vertically scrolling column of collapsible question cards, followed by a centred logo
 * and a short description. Each card is described by an item that holds a question string and a
 * list of body entries. The third card nests further items inside its body, which gives a
 * two-level tree. All text is read from string resources during composition, and the brand name
 * passed in by the caller is used only in the first answer. The caller owns navigation, and the
 * screen only forwards the back callback to the toolbar.
 */
package uk.co.alviro.creditcard.carbon_calculator.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.carbon_calculator.R
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * Takes the brand name to put into the first answer and the callback the toolbar runs as its
 * action; apart from the remembered scroll position created below, the screen holds no state of
 * its own.
 */
@Composable
fun CarbonFAQScreen(
    brandName: String,
    onBackAction: () -> Unit,
) {
    // The outer column fills the window with a white background, stacks the toolbar over the
    // scrolling content and centres its children horizontally.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is resolved from resources, and onBackAction is passed through unchanged as
        // the toolbar's action.
        Toolbar(
            title = stringResource(id = R.string.carbon_FAQ_title),
            action = onBackAction
        )
        // Modifier order matters here: the padding comes before verticalScroll, so the 16 dp side
        // insets and the 24 dp top and bottom insets stay fixed around the scroll viewport instead
        // of scrolling with the content. The test tag sits on this scrolling column so UI tests
        // can find it and scroll it by that tag.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
                .fillMaxHeight()
                .testTag("Carbon_ScrollView")
                .verticalScroll(rememberScrollState())
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every card starts collapsed. The first answer is formatted with brandName as its
            // argument, so in the preview below the placeholder in that string is filled with
            // "Bip".
            CollapsibleCard(
                card = CarbonCalculatorFAQItem(
                    stringResource(id = R.string.carbon_FAQ_question_1),
                    listOf(
                        CarbonCalculatorFAQBody(
                            stringResource(id = R.string.carbon_FAQ_answer_1, brandName)
                        )
                    )
                ),
                initiallyCollapsed = true,
            )
            // A plain single-answer card with no format arguments.
            CollapsibleCard(
                card = CarbonCalculatorFAQItem(
                    stringResource(id = R.string.carbon_FAQ_question_2),
                    listOf(
                        CarbonCalculatorFAQBody(
                            stringResource(id = R.string.carbon_FAQ_answer_2)
                        )
                    )
                ),
                initiallyCollapsed = true,
            )
            // This is the only nested card. Its single body carries a subItems list of four
            // further question items. The first two of these add bullet-named strings that are
            // passed with true as a second argument, while the plain answer entries leave that
            // argument out.
            CollapsibleCard(
                card = CarbonCalculatorFAQItem(
                    stringResource(id = R.string.carbon_FAQ_question_3),
                    listOf(
                        CarbonCalculatorFAQBody(
                            stringResource(id = R.string.carbon_FAQ_answer_3_1),
                            subItems = listOf(
                                CarbonCalculatorFAQItem(
                                    stringResource(id = R.string.carbon_FAQ_answer_3_1_question_1),
                                    listOf(
                                        CarbonCalculatorFAQBody(
                                            stringResource(id = R.string.carbon_FAQ_answer_3_1_answer_1)
                                        ),
                                        CarbonCalculatorFAQBody(
                                            stringResource(id = R.string.carbon_FAQ_answer_3_1_answer_1_bullet_1),
                                            true
                                        ),
                                        CarbonCalculatorFAQBody(
                                            stringResource(id = R.string.carbon_FAQ_answer_3_1_answer_1_bullet_2),
                                            true
                                        ),
                                    )
                                ),
                                CarbonCalculatorFAQItem(
                                    stringResource(id = R.string.carbon_FAQ_answer_3_1_question_2),
                                    listOf(
                                        CarbonCalculatorFAQBody(
                                            stringResource(id = R.string.carbon_FAQ_answer_3_1_answer_2)
                                        ),
                                        CarbonCalculatorFAQBody(
                                            stringResource(id = R.string.carbon_FAQ_answer_3_1_answer_2_bullet_1),
                                            true
                                        ),
                                        CarbonCalculatorFAQBody(
                                            stringResource(id = R.string.carbon_FAQ_answer_3_1_answer_2_bullet_2),
                                            true
                                        ),
                                    )
                                ),
                                CarbonCalculatorFAQItem(
                                    stringResource(id = R.string.carbon_FAQ_answer_3_1_question_3),
                                    listOf(
                                        CarbonCalculatorFAQBody(
                                            stringResource(id = R.string.carbon_FAQ_answer_3_1_answer_3)
                                        )
                                    )
                                ),
                                CarbonCalculatorFAQItem(
                                    stringResource(id = R.string.carbon_FAQ_answer_3_1_question_4),
                                    listOf(
                                        CarbonCalculatorFAQBody(
                                            stringResource(id = R.string.carbon_FAQ_answer_3_1_answer_4)
                                        )
                                    )
                                )
                            )
                        )
                    )
                ),
                initiallyCollapsed = true,
            )
            // The last FAQ card has the same single-answer shape as the first two.
            CollapsibleCard(
                card = CarbonCalculatorFAQItem(
                    stringResource(id = R.string.carbon_FAQ_question_4),
                    listOf(
                        CarbonCalculatorFAQBody(
                            stringResource(id = R.string.carbon_FAQ_answer_4)
                        )
                    )
                ),
                initiallyCollapsed = true,
            )

            // The 20 dp and 10 dp padding comes after the fixed 128 by 48 dp size, so it eats into
            // that box and leaves 88 by 28 dp for the drawn logo. A null content description marks
            // the image as decorative for accessibility services.
            Image(
                painter = painterResource(id = R.drawable.cbit_drawable_dark),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 128.dp, height = 48.dp)
                    .padding(horizontal = 20.dp, vertical = 10.dp)
                    .align(Alignment.CenterHorizontally),
            )
            // The centred description under the logo has only vertical spacing and uses the
            // black_alpha50 colour resource rather than a fixed colour.
            Text(
                text = stringResource(id = R.string.carbon_FAQ_cbit_description),
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
                color = colorResource(id = R.color.black_alpha50),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )

        }
    }
}

/**
 * Composes the whole screen with sample inputs so the layout can be shown without the app's
 * navigation.
 */
@Composable
fun FaqScreenPreview() {
    // "Bip" stands in as the brand for the first answer, and the empty lambda makes the toolbar
    // action do nothing.
    CarbonFAQScreen("Bip",{})
}
