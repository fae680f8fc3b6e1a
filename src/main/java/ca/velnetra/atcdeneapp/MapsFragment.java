/*
 * Offers six buttons, and each one opens a MapViewFragment for one fixed location in the
 * root_frame3 container. setupButtons binds them from fragment_map and hides the activity's
 * floating action button. It also gives every button a listener that builds a new MapViewFragment,
 * passes it a coordinate and two strings through setMapArgs, and swaps it in with switchFragment.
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
import android.widget.Button;

import com.google.android.gms.maps.model.LatLng;

public class MapsFragment extends Fragment {

    /**
     * Found on the activity, not in this layout; it stays null if the activity has no view with
     * that id.
     */
    private FloatingActionButton backButton = null;

    private Button atcButton, fmfn468Button, fmfnButton, acfnButton, mcfnButton, cpdfnButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setupButtons needs getActivity() to be non-null, which holds during onCreateView of an
        // attached fragment.
        View rootView = inflater.inflate(R.layout.fragment_map, container, false);

        setupButtons(rootView);

        return rootView;
    }

    /**
     * Looks up the six buttons in view and the fab in the activity. Every listener below follows
     * one pattern and differs only in its coordinate and strings.
     */
    private void setupButtons(View view) {
        atcButton = view.findViewById(R.id.atcButton);
        fmfn468Button = view.findViewById(R.id.fmfn468Button);
        fmfnButton = view.findViewById(R.id.fmfnButton);
        acfnButton = view.findViewById(R.id.acfnButton);
        mcfnButton = view.findViewById(R.id.mcfnButton);
        cpdfnButton = view.findViewById(R.id.cpdfnButton);

        // The fab is outside this fragment's layout, and this view is not attached yet, so it is
        // looked up from the activity and hidden here. The null check covers an activity with no fab.
        backButton = getActivity().findViewById(R.id.fab);

        if(backButton != null) {
            backButton.setVisibility(View.INVISIBLE);
        }

        atcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new instance is made per click, and its location is set by a setter call on
                // the object, not through a Bundle.
                MapViewFragment map = new MapViewFragment();
                // LatLng takes latitude first and then longitude, both in degrees; a negative
                // longitude lies west of Greenwich.
                map.setMapArgs(new LatLng(56.699950, -111.342944), "Athabasca tribal Council",
                        "Athabasca Tribal Council Administration Building");
                // Replacing root_frame3 removes this list, so the map takes its place.
                switchFragment(R.id.root_frame3, map);
            }
        });
        fmfn468Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MapViewFragment map = new MapViewFragment();
                map.setMapArgs(new LatLng(56.441355, -111.179731), "Fort McMurray #468 First Nation",
                        "Fort McMurray #468 First Nation Administration Building");
                switchFragment(R.id.root_frame3, map);
            }
        });
        fmfnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MapViewFragment map = new MapViewFragment();
                map.setMapArgs(new LatLng(57.179457, -111.635179), "Fort McMKay First Nation",
                        "Fort McKay First Nation Administration Building");
                switchFragment(R.id.root_frame3, map);
            }
        });
        acfnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MapViewFragment map = new MapViewFragment();
                map.setMapArgs(new LatLng(58.714524, -111.158252), "Athabasca Chipeywan First Nation",
                        "Athabasca Chipeywan First Nation Administration Building");
                switchFragment(R.id.root_frame3, map);
            }
        });
        mcfnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MapViewFragment map = new MapViewFragment();
                map.setMapArgs(new LatLng(58.756959, -111.100000), "Mikisew Cree First Nation",
                        "Mikisew Cree First Nation Administration Building");
                switchFragment(R.id.root_frame3, map);
            }
        });
        cpdfnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MapViewFragment map = new MapViewFragment();
                map.setMapArgs(new LatLng(55.931137, -110.724376), "Chipeywan Prairie Dene First Nation",
                        "Chipeywan Prarie Dene First Nation Administration Building");
                switchFragment(R.id.root_frame3, map);
            }
        });
    }

    /**
     * Works like DeneFragment's switchFragment: it replaces the container's content without adding
     * to the back stack, and here the container is root_frame3.
     */
    private void switchFragment(int id, Fragment fragment) {
        FragmentTransaction frag_pop = getFragmentManager().beginTransaction();
        frag_pop.replace(id, fragment);
        frag_pop.commit();
    }
}
