/*
 * Binds thirteen buttons from the fragment_cree layout. Twelve of them each put a fixed category
 * key under "FileName" in a new Bundle, attach it to a new DeneBuilderFragment and pass that to
 * switchFragment. The thirteenth opens a NounsFragment with no arguments. Every key must equal one
 * of the strings DeneBuilderFragment.buildTable compares, or that screen shows the body-parts
 * list.
 */
package ca.velnetra.atcdeneapp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Menu of vocabulary categories. Each category button opens a DeneBuilderFragment in the same
 * container, showing that category's list; the nouns button opens the NounsFragment there.
 */
public class DeneFragment extends Fragment {

    /**
     * Root view of the inflated layout; setupButtons looks up every button in it, so it must be
     * set first. Inside each onClick, the parameter v is the clicked button, not this field.
     */
    private View v;
    private Button deneBodyPartsButton, deneBodyPartsPhrasesButton, deneCommandsButton, deneEatingFoodButton, deneFoodPhrasesButton, deneFoodButton,
            deneHouseButton, deneHouseholdButton, deneBuildingsButton, deneTimeDirectionsButton, deneAnimalsBirdsButton, deneKinshipButton,
            deneNounsButton;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        v = inflater.inflate(R.layout.fragment_cree, container, false);
        setupButtons();
        return v;
    }

    /**
     * Each listener makes a new Bundle and a new fragment on every click, so no screen instance is
     * reused between visits.
     */
    private void setupButtons() {
        // The ids come from fragment_cree; an id missing from that layout leaves its field null,
        // and the setOnClickListener call below then throws.
        deneBodyPartsButton = v.findViewById(R.id.bodyPartsButton);
        deneBodyPartsPhrasesButton = v.findViewById(R.id.bodyPartsPhrasesButton);
        deneCommandsButton = v.findViewById(R.id.commandsButton);
        deneEatingFoodButton = v.findViewById(R.id.eatingFoodButton);
        deneFoodPhrasesButton = v.findViewById(R.id.foodPhrasesButton);
        deneFoodButton = v.findViewById(R.id.foodButton);
        deneHouseButton = v.findViewById(R.id.houseButton);
        deneHouseholdButton = v.findViewById(R.id.householdButton);
        deneBuildingsButton = v.findViewById(R.id.buildingsButton);
        deneTimeDirectionsButton = v.findViewById(R.id.timeDirectionsButton);
        deneAnimalsBirdsButton = v.findViewById(R.id.animalsBirdsButton);
        deneKinshipButton = v.findViewById(R.id.kinshipButton);
        deneNounsButton = v.findViewById(R.id.nounsButton);

        deneBodyPartsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // This key is compared in DeneBuilderFragment.buildTable; a misspelt key shows the
                // default body-parts list instead of raising an error.
                bundle.putString("FileName", "deneBodyParts");
                DeneBuilderFragment deneBuilder = new DeneBuilderFragment();
                deneBuilder.setArguments(bundle);
                switchFragment(R.id.root_frame2, deneBuilder);
            }
        });
        deneBodyPartsPhrasesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Keys are matched exactly, so this key and "deneBodyParts" select different
                // arrays even though one begins with the other.
                bundle.putString("FileName", "deneBodyPartsPhrases");
                DeneBuilderFragment deneBuilder = new DeneBuilderFragment();
                deneBuilder.setArguments(bundle);
                switchFragment(R.id.root_frame2, deneBuilder);
            }
        });
        deneCommandsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("FileName", "deneCommands");
                DeneBuilderFragment deneBuilder = new DeneBuilderFragment();
                deneBuilder.setArguments(bundle);
                switchFragment(R.id.root_frame2, deneBuilder);
            }
        });
        deneEatingFoodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("FileName", "deneEatingFood");
                DeneBuilderFragment deneBuilder = new DeneBuilderFragment();
                deneBuilder.setArguments(bundle);
                switchFragment(R.id.root_frame2, deneBuilder);
            }
        });
        deneFoodPhrasesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("FileName", "deneFoodPhrases");
                DeneBuilderFragment deneBuilder = new DeneBuilderFragment();
                deneBuilder.setArguments(bundle);
                switchFragment(R.id.root_frame2, deneBuilder);
            }
        });
        deneFoodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The match is exact again, so "deneFood" does not pick the "deneFoodPhrases"
                // array, whose key starts the same way.
                bundle.putString("FileName", "deneFood");
                DeneBuilderFragment deneBuilder = new DeneBuilderFragment();
                deneBuilder.setArguments(bundle);
                switchFragment(R.id.root_frame2, deneBuilder);
            }
        });
        deneHouseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // "deneHouse" and "deneHousehold" are separate keys for separate arrays.
                bundle.putString("FileName", "deneHouse");
                DeneBuilderFragment deneBuilder = new DeneBuilderFragment();
                deneBuilder.setArguments(bundle);
                switchFragment(R.id.root_frame2, deneBuilder);
            }
        });
        deneHouseholdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("FileName", "deneHousehold");
                DeneBuilderFragment deneBuilder = new DeneBuilderFragment();
                deneBuilder.setArguments(bundle);
                switchFragment(R.id.root_frame2, deneBuilder);
            }
        });
        deneBuildingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("FileName", "deneBuildings");
                DeneBuilderFragment deneBuilder = new DeneBuilderFragment();
                deneBuilder.setArguments(bundle);
                switchFragment(R.id.root_frame2, deneBuilder);
            }
        });
        deneTimeDirectionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("FileName", "deneTimeDirections");
                DeneBuilderFragment deneBuilder = new DeneBuilderFragment();
                deneBuilder.setArguments(bundle);
                switchFragment(R.id.root_frame2, deneBuilder);
            }
        });
        deneAnimalsBirdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("FileName", "deneAnimalsBirds");
                DeneBuilderFragment deneBuilder = new DeneBuilderFragment();
                deneBuilder.setArguments(bundle);
                switchFragment(R.id.root_frame2, deneBuilder);
            }
        });
        deneKinshipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("FileName", "deneKinship");
                DeneBuilderFragment deneBuilder = new DeneBuilderFragment();
                deneBuilder.setArguments(bundle);
                // Every button here targets the same container, root_frame2, so the list replaces
                // this menu in place.
                switchFragment(R.id.root_frame2, deneBuilder);
            }
        });
        deneNounsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NounsFragment reads no arguments, so none are set; its back button rebuilds this
                // menu.
                switchFragment(R.id.root_frame2, new NounsFragment());
            }
        });
    }

    /**
     * Swaps the fragment into the container with the given id and removes what was there, this
     * menu included. The transaction is not added to the back stack, so system Back does not undo
     * it; the next screens come back through their own back buttons, which make a new
     * DeneFragment.
     */
    private void switchFragment(int id, Fragment fragment) {
        FragmentTransaction frag_pop = getFragmentManager().beginTransaction();
        frag_pop.replace(id, fragment);
        // commit schedules the change on the main thread instead of applying it at once, and it
        // throws IllegalStateException if called after the activity has saved its state.
        frag_pop.commit();
    }
}
