// Stand-in for maps-compose (GoogleMap, Marker and their state). The map is drawn by Google Play services' map renderer
// with a Maps API key, and neither is on this machine: no map tiles can be loaded here, so GoogleMap draws a plain box
// the size of the map and Marker draws a pin in its centre (the camera target). Taps on the marker reach its onClick.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)) {
    var position: CameraPosition by mutableStateOf(position)
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }

data class MapUiSettings(
    val mapToolbarEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
    val zoomGesturesEnabled: Boolean = true,
)

/** Where a marker stands; the plain stand-in map draws its marker in the centre, so nothing reads it back. */
class MarkerState(position: LatLng)

/** A point of interest on the map; the plain stand-in map shows none. */
class PointOfInterest

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onPOIClick: (PointOfInterest) -> Unit = {},
    onMapClick: (LatLng) -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    Box(modifier.background(Color(0xFFE8E4DC)), contentAlignment = Alignment.Center) {
        content()
    }
}

@Composable
fun Marker(
    state: MarkerState,
    onClick: (MarkerState) -> Boolean = { false },
) {
    Box(
        Modifier
            .size(16.dp)
            .background(Color(0xFFEA4335), CircleShape)
            .clickable { onClick(state) }
    )
}
