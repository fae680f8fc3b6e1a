// Stand-in for Google Maps' MapView, which draws tiles from Google's servers through the Play
// services app. It draws no tiles: it hands its map to getMapAsync, and the map shows the markers
// and the camera it is given as plain text in this view.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {

    private final GoogleMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        addView(text);
        map = new GoogleMap(text);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Calls back before `getMapAsync` returns, unlike Google Maps, which calls `onMapReady`
        // later on the main thread.
        callback.onMapReady(map);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
