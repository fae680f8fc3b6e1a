// Stand-in for Google Maps' GoogleMap; see MapView. It keeps the markers and the camera it is
// given and writes them, as text, into its view.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final TextView view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraUpdate camera;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        markers.add(options);
        show();
        // The returned `Marker` is tied to nothing, unlike Google Maps, whose `Marker` can move or
        // remove the marker on the map.
        return new Marker();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder();
        if (camera != null) {
            text.append("Camera: ").append(format(camera.target)).append(", zoom ").append(camera.zoom).append('\n');
        }
        for (MarkerOptions marker : markers) {
            text.append(marker.getTitle()).append('\n').append(marker.getSnippet()).append('\n')
                    .append(format(marker.getPosition())).append('\n');
        }
        view.setText(text);
    }

    private static String format(LatLng point) {
        return point.latitude + ", " + point.longitude;
    }
}
