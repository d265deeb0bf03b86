package com.gardenor.ccgsocle.fragments.express;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;

/**
 * Next showtimes of today in the current theater. Its button, the shared element of the home
 * screen's express button, closes the screen.
 */
public class ExpressReservationFragment extends BaseFragment {

    public static ExpressReservationFragment getInstance() {
        return new ExpressReservationFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_express_reservation, container, false);
        View fab = view.findViewById(R.id.fab);
        if (fab != null) {
            fab.setTransitionName(getString(R.string.transition_express_button));
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back to the home: the button turns back into its express button.
                    requireActivity().supportFinishAfterTransition();
                }
            });
        }
        return view;
    }

    @Override
    protected void tagScreen() {
        TagManager.ga().screen("Express_Booking").tag();
    }
}
