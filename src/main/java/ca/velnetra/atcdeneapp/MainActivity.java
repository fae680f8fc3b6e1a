/*
 * Builds the main screen and ties tab choice to which container is visible. `onCreate` inflates
 * the layout, fills the three containers with their first fragments, then registers a listener.
 * From then on only that listener changes visibility. The order of `frames` must match the tab
 * positions, because the listener uses the tab position as the index into it.
 */
package ca.velnetra.atcdeneapp;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Holds three tabs, each with its own container: Home, the Dene menu in root_frame2 and the
 * office list in root_frame3. Choosing a tab shows its container and hides the other two, so each
 * tab keeps the screen it was left on. The fab is shown only by the map view.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Index i holds root_frame(i+1), so a tab's position is also its container's index.
     */
    private View[] frames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        frames = new View[] {findViewById(R.id.root_frame1), findViewById(R.id.root_frame2),
                findViewById(R.id.root_frame3)};

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root_frame1, new HomeFragment())
                    .add(R.id.root_frame2, new DeneFragment())
                    .add(R.id.root_frame3, new MapsFragment())
                    .commit();
        }

        TabLayout tabs = findViewById(R.id.tabs);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < frames.length; i++) {
                    // For example, choosing tab 2 makes index 2 VISIBLE and indexes 0 and 1 GONE.
                    // GONE frees their space, while their fragments stay attached and keep their
                    // screens.
                    frames[i].setVisibility(i == tab.getPosition() ? View.VISIBLE : View.GONE);
                }
            }

            // Nothing to do here, because `onTabSelected` already sets all three frames.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
