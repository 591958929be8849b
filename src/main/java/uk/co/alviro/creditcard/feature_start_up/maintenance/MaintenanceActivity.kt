/*
 * Shows a static maintenance screen built with Compose: a logo, a period image, a divider, a title
 * and a message, all taken from fixed resources. onCreate gets the view model from the inherited
 * factory, sets the content, then logs an analytics view event through it. The screen reads no
 * view model state. Images carry a custom semantics property holding their drawable id, and the
 * text and divider carry test tags, so UI tests can identify each element.
 */
package uk.co.alviro.creditcard.feature_start_up.maintenance

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import presentation.ColorRes
import presentation.DrawableIds
import presentation.StringIds
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity

class MaintenanceActivity : BaseViewModelActivity() {

    /**
     * Assigned in onCreate before any use; because it is lateinit, reading it earlier throws.
     */
    protected lateinit var viewModel: MaintenanceViewModel

    // Semantics property carrying the drawable resource id shown by an image
    var SemanticsPropertyReceiver.drawableId by DrawableIdKey

    /**
     * Children stack top to bottom in declaration order inside a full-size white column padded
     * 16dp on each side, and each image and text is centred horizontally.
     */
    @Composable
    private fun SetupScreen() {
        // getDrawable returns a nullable Drawable, which rememberDrawablePainter accepts directly;
        // the second image instead uses painterResource.
        val processData = AppCompatResources.getDrawable(LocalContext.current, DrawableIds.ic_logo_maintenance)
        Column(
            Modifier
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxSize()
        ) {
            // The semantics block records the resource id under DrawableIdKey, because a painter
            // exposes no id that a test could match.
            Image(
                painter = rememberDrawablePainter(processData),
                contentDescription = stringResource(id = StringIds.imageMaintenance),
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 64.dp)
                    .width(150.dp)
                    .wrapContentHeight()
                    .semantics { drawableId = DrawableIds.ic_logo_maintenance }
            )
            Image(
                painter = painterResource(id = DrawableIds.ic_period),
                contentDescription = stringResource(id = StringIds.periodImageDescription),
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .semantics { drawableId = DrawableIds.ic_period }
            )
            // The 48dp vertical padding leaves space above and below the 1dp MidGray line.
            Divider(
                Modifier
                    .padding(vertical = 48.dp)
                    .testTag("divider"),
                colorResource(id = ColorRes.MidGray),
                thickness = 1.dp
            )
            Text(
                text = stringResource(id = StringIds.titleMaintenance),
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("title"),
                fontWeight = FontWeight.Bold,
                fontSize = 24.sp,
                textAlign = TextAlign.Center
            )
            // The 8dp top padding separates the message from the title above it.
            Text(
                text = stringResource(id = StringIds.messageMaintenance),
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp)
                    .testTag("message"),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Renders SetupScreen unchanged, which works without a view model because the screen reads
     * only resources.
     */
    @Composable
    @Preview(showBackground = true)
    fun Preview() {
        SetupScreen()
    }

    /**
     * super.onCreate runs first, then the view model is obtained, then the content is set. The
     * event is logged on every onCreate, so it fires again when the activity is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same MaintenanceViewModel instance across recreations of
        // this activity, and the inherited viewModelFactory builds it the first time.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(MaintenanceViewModel::class.java)
        setContent {
            SetupScreen()
        }
        viewModel.run {
            logPreauthInterstitialViewed()
        }
    }

    companion object {
        /**
         * Backs the drawableId extension, so tests can find each image's resource id under the
         * property name DrawableResId.
         */
        private val DrawableIdKey = SemanticsPropertyKey<Int>("DrawableResId")
    }
}
