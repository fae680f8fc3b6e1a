/*
 * Shows one vocabulary category as a table in which each row has two texts and a small play button
 * for that row's clip. onCreateView binds the back button, replaces the shared SoundPool, reads
 * the category key from the arguments, and then builds the rows. The pool has to exist before
 * buildTable runs, because each row loads its clip while the row is made. The back button puts a
 * new DeneFragment into the root_frame2 container.
 */
package ca.velnetra.atcdeneapp;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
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
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Objects;

public class DeneBuilderFragment extends Fragment {

    private ScrollView sv;
    /**
     * Table that the rows are added to; its context is also passed to SoundPool.load for every
     * clip.
     */
    private TableLayout wt;
    private Button back;
    /**
     * Static, so every instance shares one pool. Each onCreateView releases it and replaces it
     * with a new pool before the rows load their sounds into it.
     */
    private static SoundPool soundPool;
    /**
     * Category key taken from the "FileName" argument; buildTable compares it with fixed strings
     * to pick a string array.
     */
    private String fileName = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_wordbuilder, container, false);
        //Getting Reference to widgets
        sv = view.findViewById(R.id.wordBuilder);
        wt = view.findViewById(R.id.wordTable);

        setupBackButton(view);
        initSoundPlayer();
        // The fragment must be given arguments before it is shown; if the Bundle lacks the
        // "FileName" key, this gives null and buildTable falls back to the body-parts list.
        fileName = getArguments().getString("FileName");

        buildTable(wt.getContext());

        return view;
    }

    /**
     * Caps the new pool at one stream, so at most one clip sounds at a time.
     */
    private void initSoundPlayer() {
        if (soundPool != null) {
            soundPool.release();
        }
        // SoundPool.Builder and AudioAttributes exist only from API 21; older devices use the
        // constructor with the music stream and a source quality of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(1)
                    .build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
    }

    /**
     * Appends one TableRow per entry of the chosen array to wt. Objects.equals accepts a null
     * fileName, and any key not listed here, null included, shows the body-parts list. An empty
     * array adds no rows.
     */
    private void buildTable(Context context) {
        Resources res = getResources();
        String[] wordList;
        if(Objects.equals(fileName, "deneBodyParts")) {
            wordList = res.getStringArray(R.array.dene_body_parts);
        } else if(Objects.equals(fileName, "deneBodyPartsPhrases")) {
            wordList = res.getStringArray(R.array.dene_body_parts_phrases);
        } else if(Objects.equals(fileName, "deneCommands")) {
            wordList = res.getStringArray(R.array.dene_commands);
        } else if(Objects.equals(fileName, "deneEatingFood")) {
            wordList = res.getStringArray(R.array.dene_eating_food);
        } else if(Objects.equals(fileName, "deneFoodPhrases")) {
            wordList = res.getStringArray(R.array.dene_food_phrases);
        } else if(Objects.equals(fileName, "deneFood")) {
            wordList = res.getStringArray(R.array.dene_food);
        } else if(Objects.equals(fileName, "deneHouse")) {
            wordList = res.getStringArray(R.array.dene_house);
        } else if(Objects.equals(fileName, "deneHousehold")) {
            wordList = res.getStringArray(R.array.dene_household);
        } else if(Objects.equals(fileName, "deneBuildings")) {
            wordList = res.getStringArray(R.array.dene_buildings);
        } else if(Objects.equals(fileName, "deneTimeDirections")) {
            wordList = res.getStringArray(R.array.dene_time_directions);
        } else if(Objects.equals(fileName, "deneAnimalsBirds")) {
            wordList = res.getStringArray(R.array.dene_animals_birds);
        } else if(Objects.equals(fileName, "deneKinship")) {
            wordList = res.getStringArray(R.array.dene_kinship);
        } else {
            wordList = res.getStringArray(R.array.dene_body_parts);
        }

        wt.setPadding(1, 1, 1, 1);

        FrameLayout.LayoutParams containerParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        wt.setLayoutParams(containerParam);

        // Columns share the table's width instead of shrinking to fit their content.
        wt.setStretchAllColumns(true);

        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        // One params object is shared by both text views of every row; the 20 is a top margin in
        // pixels.
        rowParams.setMargins(0, 20, 0, 0);

        for (int i = 0; i < wordList.length; i++) {
            TableRow tr = new TableRow(context);
            tr.setPadding(1, 0, 0, 1);
            tr.setGravity(4);
            tr.setVerticalGravity(4);

            // Each entry holds two comma-separated texts and the name of a raw sound resource
            String[] parts = wordList[i].split(",");

            // Each piece is used exactly as split returns it, so an entry "Hi,Text,clip_a" gives
            // parts {"Hi", "Text", "clip_a"}. An entry with fewer than three pieces throws
            // ArrayIndexOutOfBoundsException here or below, a text cannot contain a comma, and any
            // pieces after the third are ignored.
            TextView englishText = new TextView(context);
            englishText.setText(parts[0]);
            englishText.setTextSize(18);
            englishText.setGravity(4);
            englishText.setLayoutParams(rowParams);

            tr.addView(englishText);

            TextView deneText = new TextView(context);
            deneText.setText(parts[1]);
            deneText.setTextSize(18);
            deneText.setGravity(4);
            deneText.setLayoutParams(rowParams);

            tr.addView(deneText);

            // The "raw/" prefix gives the type/name form that getIdentifier resolves when no type
            // is passed, so "clip_a" becomes "raw/clip_a".
            FloatingActionButton drawableButton = playButton(context, "raw/" + parts[2]);
            tr.addView(drawableButton);

            wt.addView(tr);
        }
    }

    /**
     * Loads the sound into the shared pool once, while the table is built, and keeps the returned
     * id so that each click replays it.
     */
    private FloatingActionButton playButton(Context context, final String filename) {
        FloatingActionButton btn = new FloatingActionButton(context);

        btn.setImageResource(android.R.drawable.ic_media_play);
        btn.setSize(FloatingActionButton.SIZE_MINI);

        // getIdentifier returns 0 when no raw resource has that name.
        int resId = getResources().getIdentifier(filename, null, context.getPackageName());
        final int soundId = soundPool.load(wt.getContext(), resId, 1);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays at full volume on both channels with priority 1, loop 0 so it plays once,
                // and rate 1 for normal speed.
                soundPool.play(soundId, 1, 1, 1,0,1);
            }
        });

        return btn;
    }

    /**
     * Returns to the category menu by replacing this fragment in root_frame2 with a new
     * DeneFragment, not by going back to an earlier instance.
     */
    private void setupBackButton(View view) {
        back = view.findViewById(R.id.wordBuilderBack);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction frag_pop = getFragmentManager().beginTransaction();
                frag_pop.replace(R.id.root_frame2, new DeneFragment());

                frag_pop.commit();
            }
        });
    }
}
