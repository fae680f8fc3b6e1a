/*
 * Prints the started screen's view tree depth first from the decor view, with one line per shown
 * view and two more spaces of indent for each level down.
 */
package ca.velnetra.atcdeneapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: Robolectric is its host here. Launches MainActivity, as the launcher does, and
 * prints what its screen shows, one shown view a line: its class, its id and its text.
 * Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // `isShown` is false for every view inside a hidden parent as well, so the frames of
        // unselected tabs are skipped with everything they contain.
        if (!view.isShown()) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        // Resource ids carry a nonzero package byte at the top, for example 0x7f0a0012 >>> 24 is
        // 0x7f. Generated ids have a top byte of 0 and no entry name, and `getResourceEntryName`
        // would throw for them.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            // Buttons are `TextView`s, so their labels are printed too.
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
