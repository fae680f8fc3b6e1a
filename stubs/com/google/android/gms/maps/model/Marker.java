// Stand-in for Google Maps' Marker, as GoogleMap.addMarker returns it; see
// com.google.android.gms.maps.MapView. The map keeps the marker's options itself.
package com.google.android.gms.maps.model;

public final class Marker {
}
