/*
 * Shows the nouns layout with one back button. Clicking it shows a Snackbar and then puts a new
 * DeneFragment into the root_frame2 container, replacing this screen.
 */
package ca.velnetra.atcdeneapp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class NounsFragment extends Fragment {
    private Button back;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_nouns, container, false);

        setupBackButton(view);
        return view;
    }

    private void setupBackButton(View view) {
        back = view.findViewById(R.id.backButton);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Snackbar is made from the clicked view before the transaction removes this
                // fragment's views, and it finds its own parent by walking up from that view.
                Snackbar.make(v, "Back Button pressed", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                // Not added to the back stack, so system Back does not undo the switch.
                FragmentTransaction frag_pop = getFragmentManager().beginTransaction();
                frag_pop.replace(R.id.root_frame2, new DeneFragment());

                frag_pop.commit();
            }
        });
    }
}
