/*
 * Shows one place on a map. `setMapArgs` stores the place, `onCreateView` inflates the layout and
 * requests the map, and `onMapReady` adds the marker and moves the camera. The host's lifecycle
 * calls are forwarded to the `MapView`. The place is read only in `onMapReady`, so `setMapArgs`
 * has to be called before the map is requested. The fab belongs to the activity and is shared, so
 * this fragment only makes it visible and gives it a listener.
 */
package ca.velnetra.atcdeneapp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows one office on the map: a marker with its title and description, and the camera centred
 * on it. The activity's fab is shown here and leads back to the office list.
 */
public class MapViewFragment extends Fragment implements OnMapReadyCallback {

    private MapView mapView;
    private LatLng location;
    private String title, description;

    /**
     * The values are kept only in fields and never in a `Bundle`, so they belong to this instance
     * alone. Call this before the fragment is added.
     */
    public void setMapArgs(LatLng location, String title, String description) {
        this.location = location;
        this.title = title;
        this.description = description;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_map_view, container, false);

        mapView = rootView.findViewById(R.id.mapView);
        // A `MapView` gets its lifecycle from the hosting fragment, starting with this `onCreate`,
        // and `savedInstanceState` is passed through for it.
        mapView.onCreate(savedInstanceState);
        // Hands the map to `onMapReady` once it is ready. Everything that needs the map is done
        // there, not here.
        mapView.getMapAsync(this);

        setupBackButton();
        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.addMarker(new MarkerOptions().position(location).title(title).snippet(description));
        // Centres the camera on the same point as the marker, at zoom level 15.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map resumes after the fragment does, and below it pauses and is destroyed before the
        // fragment does, so the map always runs inside the fragment's own state.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    private void setupBackButton() {
        // The fab is in the activity's layout, not in this fragment's, so its visibility and
        // listener stay in effect after this fragment is gone.
        FloatingActionButton backButton = getActivity().findViewById(R.id.fab);
        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other back buttons, this puts a new list in place of the map, off the
                // back stack. The new MapsFragment hides the fab again.
                FragmentTransaction frag_pop = getFragmentManager().beginTransaction();
                // This assumes the map view lives in root_frame3, the Maps tab's container.
                frag_pop.replace(R.id.root_frame3, new MapsFragment());

                frag_pop.commit();
            }
        });
    }
}
