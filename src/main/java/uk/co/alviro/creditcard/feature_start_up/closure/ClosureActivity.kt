/*
 * Shows a full-screen closure notice built with Jetpack Compose and driven by a ClosureViewModel.
 * onCreate observes the view model's uiState LiveData and draws ClosureScreen only after a
 * non-null state has been emitted, so the window stays blank until then. The screen is one
 * scrollable column with two parts: an upper block holding the logo, the closure image, a divider,
 * the title and two subtitles, and a lower block holding the footer, a primary button and a help
 * link. Both buttons pass the activity itself to view-model methods, which then act on that
 * context. Images carry a custom drawable-id semantics property and texts carry test tags, so UI
 * tests can check which resource or string is shown.
 */
package uk.co.alviro.creditcard.feature_start_up.closure

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.feature_start_up.R
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton

/**
 * Gets viewModelFactory from BaseViewModelActivity, which supplies the view model below.
 */
class ClosureActivity : BaseViewModelActivity() {

    companion object {
        /**
         * One private key, typed Int and named "DrawableResId", is shared by every instance, so
         * tests can match on it regardless of which activity produced the node.
         */
        private val DrawableResIdKey = SemanticsPropertyKey<Int>("DrawableResId")
    }

    // Semantics property carrying the resource id of a shown drawable
    var SemanticsPropertyReceiver.drawableId by DrawableResIdKey

    /**
     * Created lazily on first access through the base class's factory; as an activity-scoped
     * ViewModel it survives configuration changes, so uiState keeps its last value across
     * rotation.
     */
    private val viewModel: ClosureViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // observeAsState yields null before the LiveData's first value, and let skips
            // composition in that case; each later emission recomposes the screen with the new
            // state.
            viewModel.uiState.observeAsState().value?.let { uiState ->
                ClosureScreen(uiState = uiState)
            }
        }
    }

    @Composable
    private fun ClosureScreen(uiState: ClosureUiState) {
        // Scrolling lets the full layout stay reachable on short screens; the shared
        // dark_background colour is repeated on the lower block so it matches.
        Column(
            modifier = Modifier
                .background(color = colorResource(id = R.color.dark_background))
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
        ) {

            Column(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .wrapContentHeight(align = Alignment.Top)
                    .fillMaxWidth()
            ) {

                // The painted logo is whatever Drawable the state carries, wrapped by
                // rememberDrawablePainter, while the semantics value is fixed to the newday
                // resource id; tests read that id, not the drawn image.
                Image(
                    painter = rememberDrawablePainter(drawable = uiState.logo),
                    contentDescription = stringResource(id = R.string.content_description_logo),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 48.dp)
                        .width(150.dp)
                        .wrapContentHeight()
                        .semantics {
                            drawableId = R.drawable.newday
                        }
                )

                // Unlike the logo, this image is a fixed 64 by 64 dp resource and does not depend
                // on uiState.
                Image(
                    painter = painterResource(R.drawable.closure_image),
                    contentDescription = stringResource(id = R.string.content_description_closure_image),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .height(64.dp)
                        .width(64.dp)
                        .semantics {
                            drawableId = R.drawable.closure_image
                        }
                )

                // The 48 dp vertical padding spaces the images from the text below; the tag lets
                // tests find the divider.
                Divider(
                    modifier = Modifier
                        .padding(vertical = 48.dp)
                        .testTag("divider"),
                    color = colorResource(id = R.color.primary_2_colour),
                    thickness = 1.dp
                )

                // No colour is given, so the title takes its colour from the MaterialTheme h3
                // style, whereas the subtitles and footer set text_colour explicitly.
                Text(
                    text = uiState.title,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterHorizontally)
                        .testTag("title"),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3
                )

                // Both subtitles share size, spacing and colour; the first uses 16 dp top padding
                // and the second 8 dp, so they read as one paragraph group under the title.
                Text(
                    text = uiState.subTitle1,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .testTag("message subtitle 1"),
                    color = colorResource(id = R.color.text_colour),
                    fontSize = 16.sp,
                    letterSpacing = 0.01.em,
                    textAlign = TextAlign.Center
                )

                Text(
                    text = uiState.subTitle2,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                        .testTag("message subtitle 2"),
                    color = colorResource(id = R.color.text_colour),
                    fontSize = 16.sp,
                    letterSpacing = 0.01.em,
                    textAlign = TextAlign.Center
                )
            }

            // Arrangement.Bottom stacks the footer, button and link toward the bottom of whatever
            // height this column receives.
            Column(
                modifier = Modifier
                    .background(color = colorResource(id = R.color.dark_background))
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = uiState.footer,
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .testTag("footer message"),
                    color = colorResource(id = R.color.text_colour),
                    fontSize = 12.sp,
                    letterSpacing = 0.01.em,
                    textAlign = TextAlign.Center
                )

                // The button label comes from a string resource rather than uiState, so it does
                // not change with the state; the click hands this activity to openPlayStore.
                PrimaryButton(stringResource(id = R.string.close_closure_message), {
                    viewModel.openPlayStore(this@ClosureActivity)
                })

                // Full width gives the link a touch target across the screen; the 24 dp bottom
                // padding keeps it off the screen edge.
                TextButton(
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .fillMaxWidth(),
                    onClick = { viewModel.openHelpFaqs(this@ClosureActivity) })
                {
                    Text(
                        text = uiState.linkText,
                        modifier = Modifier
                            .testTag("footer help button")
                            .padding(4.dp),
                        color = colorResource(id = R.color.link_colour),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500,
                        letterSpacing = 0.01.em,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    /**
     * Builds a ClosureUiState positionally from fixed sample strings, loading the logo through the
     * preview's LocalContext so the layout can be viewed without a view model or LiveData.
     */
    @Preview
    @Composable
    fun Preview() {
        ClosureScreen(
            ClosureUiState(
                AppCompatResources.getDrawable(LocalContext.current, R.drawable.newday),
                "Title",
                "Subtitle 1",
                "Subtitle 2",
                "Footer",
                R.string.close_closure_message,
                "LINK"
            )
        )
    }
}
