package ca.velnetra.atcdeneapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // `setup()` runs create, start and resume, so each test begins on a freshly created
        // activity with tab 0 selected.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void selectTab(int position) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // `select()` calls `onTabSelected` only when the tab changes. Selecting the tab that is
        // already selected calls `onTabReselected` instead.
        tabs.getTabAt(position).select();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // `commit()` only queues a fragment transaction, so the main looper is drained before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment fragmentIn(int frame) {
        return activity.getSupportFragmentManager().findFragmentById(frame);
    }

    private TableLayout wordTable() {
        return activity.findViewById(R.id.wordTable);
    }

    private String cell(int row, int column) {
        // Each table row is a `ViewGroup` whose children 0 and 1 hold the entry's two fields as
        // text. `playButtonPlaysItsRowsRecording` clicks child 2.
        return ((TextView) ((ViewGroup) wordTable().getChildAt(row)).getChildAt(column)).getText().toString();
    }

    // Start

    @Test
    public void opensOnHomeAndEachTabShowsItsFragment() {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        // `isShown` is true only when the view and all of its ancestors are visible.
        assertTrue(activity.findViewById(R.id.welcomeTitle2).isShown());
        assertTrue(fragmentIn(R.id.root_frame1) instanceof HomeFragment);

        int[] frames = {R.id.root_frame1, R.id.root_frame2, R.id.root_frame3};
        Class<?>[] fragments = {HomeFragment.class, DeneFragment.class, MapsFragment.class};
        // Tab 0 is checked last because it starts out selected. Selecting it first would not fire
        // `onTabSelected`.
        for (int tab : new int[] {1, 2, 0}) {
            selectTab(tab);
            for (int i = 0; i < frames.length; i++) {
                // Exactly one frame is shown: the one whose index equals the selected tab.
                assertEquals(i == tab, activity.findViewById(frames[i]).isShown());
            }
            assertTrue(fragments[tab].isInstance(fragmentIn(frames[tab])));
        }
        assertFalse(activity.findViewById(R.id.fab).isShown());
    }

    // Dene tab

    @Test
    public void eachCategoryButtonOpensItsTableAndBackReturnsToTheMenu() {
        selectTab(1);
        int[] buttons = {R.id.bodyPartsButton, R.id.bodyPartsPhrasesButton, R.id.commandsButton,
                R.id.eatingFoodButton, R.id.foodPhrasesButton, R.id.foodButton, R.id.houseButton,
                R.id.householdButton, R.id.buildingsButton, R.id.timeDirectionsButton,
                R.id.animalsBirdsButton, R.id.kinshipButton};
        int[] arrays = {R.array.dene_body_parts, R.array.dene_body_parts_phrases, R.array.dene_commands,
                R.array.dene_eating_food, R.array.dene_food_phrases, R.array.dene_food, R.array.dene_house,
                R.array.dene_household, R.array.dene_buildings, R.array.dene_time_directions,
                R.array.dene_animals_birds, R.array.dene_kinship};
        // `buttons[i]` must name the category whose entries are `arrays[i]`, so the two lists have
        // to stay in the same order.
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertTrue(fragmentIn(R.id.root_frame2) instanceof DeneBuilderFragment);
            String[] entries = activity.getResources().getStringArray(arrays[i]);
            assertEquals(entries.length, wordTable().getChildCount());
            for (int row = 0; row < entries.length; row++) {
                // Each entry is expected to be "first,second". An entry without a comma gives a
                // single part, and `parts[1]` then throws `ArrayIndexOutOfBoundsException`.
                String[] parts = entries[row].split(",");
                assertEquals(parts[0], cell(row, 0));
                assertEquals(parts[1], cell(row, 1));
            }

            // Going back to the menu is needed before the next loop pass, because the next button
            // is on the menu.
            click(R.id.wordBuilderBack);
            assertTrue(fragmentIn(R.id.root_frame2) instanceof DeneFragment);
        }
    }

    @Test
    public void unknownCategoryShowsTheBodyParts() {
        Bundle bundle = new Bundle();
        // A "FileName" that matches no category has to fall back to the body-parts list.
        bundle.putString("FileName", "deneUnknown");
        DeneBuilderFragment deneBuilder = new DeneBuilderFragment();
        deneBuilder.setArguments(bundle);
        // `commitNow` runs the transaction at once, so no looper drain is needed.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.root_frame2, deneBuilder).commitNow();

        String[] bodyParts = activity.getResources().getStringArray(R.array.dene_body_parts);
        assertEquals(bodyParts.length, wordTable().getChildCount());
        assertEquals(bodyParts[0].split(",")[0], cell(0, 0));
    }

    @Test
    public void playButtonPlaysItsRowsRecording() {
        selectTab(1);
        click(R.id.bodyPartsButton);

        ((ViewGroup) wordTable().getChildAt(1)).getChildAt(2).performClick();

        // The pool is a static field of `DeneBuilderFragment`, so it is read by reflection.
        SoundPool soundPool = ReflectionHelpers.getStaticField(DeneBuilderFragment.class, "soundPool");
        assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.hand));
        assertFalse(shadowOf(soundPool).wasResourcePlayed(R.raw.head));

        // Opening another category releases the previous pool (PlayerBase's state 0 is released)
        click(R.id.wordBuilderBack);
        click(R.id.foodButton);
        // The test checks the pool reference taken earlier, so it checks the first pool, not the
        // one the food category creates.
        assertEquals(0, (int) ReflectionHelpers.getField(soundPool, "mState"));
    }

    @Test
    public void nounsBackShowsTheSnackbarAndTheMenu() {
        selectTab(1);
        click(R.id.nounsButton);
        assertTrue(fragmentIn(R.id.root_frame2) instanceof NounsFragment);

        click(R.id.backButton);
        assertTrue(fragmentIn(R.id.root_frame2) instanceof DeneFragment);
        TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Back Button pressed", snackbar.getText().toString());
    }

    // Maps tab

    private String openOfficeMap() {
        selectTab(2);
        click(R.id.fmfnButton);
        assertTrue(fragmentIn(R.id.root_frame3) instanceof MapViewFragment);
        assertTrue(activity.findViewById(R.id.fab).isShown());
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.mapView)).getChildAt(0)).getText().toString();
    }

    @Test
    public void officeButtonShowsItsMarkerWithTheCameraOnIt() {
        String map = openOfficeMap();
        // Passing `map` as the message prints the whole map text when the assertion fails. The
        // camera line ends in ", zoom 15.0", which `contains` does not check.
        assertTrue(map, map.contains("Camera: 57.179457, -111.635179"));
        assertTrue(map, map.contains("Fort McMKay First Nation\nFort McKay First Nation Administration Building\n57.179457, -111.635179"));
    }

    @Test
    public void fabBringsTheOfficeListBackAndHidesItself() {
        openOfficeMap();
        click(R.id.fab);
        assertTrue(fragmentIn(R.id.root_frame3) instanceof MapsFragment);
        // The check is for INVISIBLE exactly, so a fab set to GONE would fail it.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.fab).getVisibility());
    }
}
