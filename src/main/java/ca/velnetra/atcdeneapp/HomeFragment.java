/*
 * Shows the fixed home screen. onCreateView only inflates fragment_home, with attachToRoot set to
 * false because the fragment manager adds the view to the container itself.
 */
package ca.velnetra.atcdeneapp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class HomeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    private void setupScrollPadding(View view) {
        ScrollView home = view.findViewById(R.id.homeScroll);
        LinearLayout welcome = view.findViewById(R.id.homeLinearLayout);
        TextView welcomeTxt = view.findViewById(R.id.welcomeTitle2);

        int screenHeight = home.getMeasuredHeight();
        int welcomeHeight = welcome.getMeasuredHeight();
        home.setPadding(0, 0, 0, 140);
    }
}
