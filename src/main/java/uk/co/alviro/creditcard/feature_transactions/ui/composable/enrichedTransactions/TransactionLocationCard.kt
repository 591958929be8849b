/*
 * Renders a white, rounded card for a transaction's merchant. The card has an address row with an
 * icon and, below it, a fixed-zoom map centred on the merchant with a marker. Every tap route
 * calls onClick with the same coordinates and the merchant name, or an empty name if it is null:
 * the card, the map surface, a map POI and the marker. Coordinates are used only when both
 * latitude and longitude strings are non-null and non-empty. Otherwise the map is left out and
 * taps on the card do nothing.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState

import app.ui.colors.ColorPalette

import uk.co.alviro.android.dataclasses.Address
import uk.co.alviro.android.dataclasses.Coordinates
import uk.co.alviro.android.dataclasses.Merchant
import uk.co.alviro.creditcard.feature_transactions.DrawableResources
import uk.co.alviro.creditcard.feature_transactions.StringResources

/**
 * A null merchant still draws the padded card, with an empty row and no map, and its taps are
 * ignored.
 */
@Composable
fun TransactionLocationCard(
    merchant: uk.co.alviro.android.dataclasses.Merchant?,
    onClick: (coordinates: uk.co.alviro.android.dataclasses.Coordinates, merchantName: String) -> Unit,
) {

    // Clipping before the background keeps the white fill rounded, and merging descendants lets
    // accessibility services read the card as one element carrying the click label.
    Column(
        Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .semantics(mergeDescendants = true) {}
            .testTag("merchant address block")
            .clickable(onClickLabel = stringResource(id = StringResources.merchantAddressClickLabel)) {
                // The check matches the map's own condition, so a card with no map never fires
                // onClick; for example, latitude "" makes the lambda return early.
                val coordinates =
                    merchant?.coordinates?.takeIf { !it.latitude.isNullOrEmpty() && !it.longitude.isNullOrEmpty() }
                        ?: return@clickable
                // The elvis above has already returned when merchant is null, so merchant is
                // smart-cast here and only name can still be null.
                onClick(coordinates, merchant.name ?: "")
            }
    ) {
        // A null address and an empty description give the same result, so the row keeps its 16dp
        // padding but shows no text or icon.
        val hasDetails = !merchant?.address?.description.isNullOrEmpty()
        Row(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // Weight 1f lets the text take the space left after the spacer and icon, so long
            // descriptions wrap instead of pushing the icon out.
            if (hasDetails) {
                Text(
                    merchant?.address?.description ?: "",
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp)
                        .align(Alignment.CenterVertically),
                    color = ColorPalette.defaultColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
                // The icon is passed a null content description because the merged semantics
                // already describe the card.
                Spacer(modifier = Modifier.width(20.dp))
                Image(
                    painter = painterResource(id = DrawableResources.merchantAddressIcon),
                    null,
                    Modifier.align(Alignment.CenterVertically)
                )
            }
        }
        // The map is only shown when both latitude and longitude are present
        merchant?.coordinates?.takeIf { !it.latitude.isNullOrEmpty() && !it.longitude.isNullOrEmpty() }?.let { coordinates ->
            val lat = coordinates.latitude!!.toDouble()
            // The non-null assertions rely on the takeIf filter above, which rejects null and
            // empty strings.
            val lng = coordinates.longitude!!.toDouble()
            // The same point is used both for the camera target and for the marker position.
            val current = LatLng(lat, lng)
            // The initial position is set only when the state is first remembered, at zoom level
            // 15.
            val cameraPositionState = rememberCameraPositionState {
                position = CameraPosition.fromLatLngZoom(current, 15f)
            }
            // Toolbar, zoom buttons and zoom gestures are turned off, and all other settings keep
            // their defaults.
            var mapUiSettings by remember {
                mutableStateOf(
                    MapUiSettings(
                        mapToolbarEnabled = false,
                        zoomControlsEnabled = false,
                        zoomGesturesEnabled = false
                    )
                )
            }
            // FillMaxWidth runs before size, so the map keeps the full width and takes 230dp as
            // its height.
            GoogleMap(
                Modifier
                    .testTag("enrichedTransaction.Map")
                    .fillMaxWidth()
                    .focusable(false)
                    .clickable(
                        onClickLabel = stringResource(id = StringResources.merchantMapClickLabel)
                    ) {
                        // The map's own onMapClick and onPOIClick handlers call onClick too, so
                        // taps that the map handles internally still reach the caller.
                        onClick(coordinates, merchant.name ?: "")
                    }
                    .size(230.dp),
                cameraPositionState = cameraPositionState,
                uiSettings = mapUiSettings,
                onPOIClick = {
                    onClick(coordinates, merchant.name ?: "")
                },
                onMapClick = {
                    onClick(coordinates, merchant.name ?: "")
                }

            ) {
                // Returning true consumes the marker tap, so the map's default marker behaviour is
                // skipped after onClick runs.
                Marker(
                    state = MarkerState(current),
                    onClick = {
                        onClick(coordinates, merchant.name ?: "")
                        return@Marker true
                    }
                )
            }
        }
    }
}

@Preview
@Composable
fun previewTransactionLocationCard() {
    // The sample coordinates are non-empty numeric strings, so the preview draws both the map and
    // the marker.
    val merchant = Merchant(
        url = "https://apple.com",
        name = "sample merchant",
        logoUrl = "logoUrl",
        address = Address(
            line1 = "1243 East Riverside",
            city = "Sunnyvale",
            countryCode = "USA",
            state = "CA",
            postalCode = "94089",
            ""
        ),
        coordinates = Coordinates(
            latitude = "42.280492",
            longitude = "-73.753364"
        )
    )
    // The empty callback makes taps in the preview do nothing.
    TransactionLocationCard(merchant = merchant, onClick = { _, _ -> })
}
