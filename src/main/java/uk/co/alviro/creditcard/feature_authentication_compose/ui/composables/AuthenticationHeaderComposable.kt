/*
 * Draws a full-width header filled with `background`, made of a top row of up to three optional
 * icon buttons and a padded row below it holding an optional title and an optional logo. Each icon
 * appears only when its ImageVector is non-null, calls its own click callback and is tinted with
 * `iconTint`. When no icon is given, a 16dp spacer takes the place of the empty top row. The two
 * functions at the end render the header with all defaults inside the theme returned by
 * `themeFor(true)` or `themeFor(false)`.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.feature_authentication_compose.R
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * The defaults for `background` and `iconTint` are read from MaterialTheme, so they follow
 * whatever theme wraps the call. The title always uses onPrimary, whatever `background` or
 * `iconTint` is passed.
 */
@Composable
fun AuthenticationHeaderComposable(
    modifier: Modifier = Modifier,
    background: Color = MaterialTheme.colors.primary,
    leftIcon: ImageVector? = null,
    onLeftIconClick: () -> Unit = {},
    rightIcon1: ImageVector? = null,
    rightIcon2: ImageVector? = null,
    onRightIcon1Click: () -> Unit = {},
    onRightIcon2Click: () -> Unit = {},
    iconTint: Color = MaterialTheme.colors.onPrimary,
    title: String? = null,
    logo: Int? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(background)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {
        // Top app bar with icons
        androidx.compose.foundation.layout.Row(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Back arrow
            leftIcon?.let { icon ->
                androidx.compose.material.IconButton(onClick = onLeftIconClick) {
                    Icon(
                        imageVector = icon,
                        contentDescription = "Arrow Back",
                        tint = iconTint
                    )
                }
            }
            // The weighted spacer takes all free width, so the right-hand icons stay at the end
            // even when `leftIcon` is null.
            Spacer(modifier = Modifier.weight(1f))
            // Switch user icon
            rightIcon2?.let { icon ->
                androidx.compose.material.IconButton(onClick = onRightIcon2Click) {
                    // Because `rightIcon2` is placed before `rightIcon1`, passing both gives the
                    // order `rightIcon2` then `rightIcon1` at the far right.
                    Icon(
                        imageVector = icon,
                        contentDescription = "Switch User",
                        tint = iconTint
                    )
                }
            }

            // Help icon
            rightIcon1?.let { icon ->
                androidx.compose.material.IconButton(onClick = onRightIcon1Click) {
                    Icon(
                        imageVector = icon,
                        contentDescription = "Help",
                        tint = iconTint
                    )
                }
            }
        }
        // The spacer is added only when all three icons are null. Without it, the title row would
        // sit at the very top of the header.
        if (leftIcon == null && rightIcon1 == null && rightIcon2 == null) {
            Spacer(modifier = Modifier.height(16.dp))
        }
        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
        ) {
            title?.let { title ->
                Text(
                    text = title,
                    modifier = Modifier.testTag("title"),
                    style = MaterialTheme.typography.h6.copy(
                        color = MaterialTheme.colors.onPrimary,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            // The logo's fillMaxWidth takes whatever width the title leaves, and the image is
            // aligned to the row's bottom. Its content description comes from a string resource,
            // not from `title`.
            logo?.let { logoRes ->
                Image(
                    painter = painterResource(id = logoRes),
                    contentDescription = stringResource(id = R.string.name_lbl),
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .fillMaxWidth()
                )
            }
        }
    }
}

@Composable
fun testBipHeader() {
    // With every argument defaulted, no icon, title or logo is drawn. Only the background shows,
    // with 32dp of height from the 16dp spacer and the 16dp bottom padding.
    ComposableTheme(themeFor(true)) {
        AuthenticationHeaderComposable()
    }
}

@Composable
fun testBopHeader() {
    // This is the same empty header under `themeFor(false)`, so only the theme-derived background
    // colour differs from the function above.
    ComposableTheme(themeFor(false)) {
        AuthenticationHeaderComposable()
    }
}
