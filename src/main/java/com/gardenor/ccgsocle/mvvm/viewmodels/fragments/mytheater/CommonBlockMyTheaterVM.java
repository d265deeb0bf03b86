/*
 * View model for the shared block of a theater page: address, phone, screen count, equipment text,
 * route and contact buttons, and the alert toggle. Most visibility getters return GONE when the
 * theater is null. The phone getters, getContentDescription and dialPhoneNumber read it directly
 * and need a non-null theater. Composite visibilities are built from the single ones, and the
 * alert toggle writes user preferences and notifies the optional listener.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.data.BaseUserPreferences;
import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.Constants;
import com.gardenor.ccgsocle.utils.ShareUtil;
import com.gardenor.ccgsocle.utils.map.GMapUtil;
import com.gardenor.ccgsocle.views.base.AlertButton;
import com.gardenor.util.application.AppsUtil;

public class CommonBlockMyTheaterVM extends BaseViewModel {

    private final ITheater mTheater;

    /**
     * Optional; only called when an alert is switched on.
     */
    private OnAlertActivatedListener mOnAlertActivatedListener;

    public CommonBlockMyTheaterVM(ITheater theater, OnAlertActivatedListener onAlertActivatedListener) {
        mTheater = theater;
        mOnAlertActivatedListener = onAlertActivatedListener;
    }

    public String getAddressText(Context context) {
        String address = "";
        if (mTheater != null) {
            // Fills the X_coma_break_X_space_X template with address, postal code and city in that
            // order; a null theater yields an empty string.
            address = getString(context, R.string.X_coma_break_X_space_X, mTheater.getAddress(), mTheater.getPostalCode(), mTheater.getCity());
        }
        return address;
    }

    public String getContentDescription(Context context) {
        String contentDescription = getAddressText(context);
        // Swaps every occurrence of the state abbreviation text in the address for the full state
        // name, for accessibility reading.
        contentDescription = contentDescription.replace(mTheater.getState(), Constants.getStateFromAbbreviation(mTheater.getState()));
        return contentDescription;
    }

    public int getAddressVisibility() {
        // All three parts must be non-empty, matching the three values the address template needs.
        return (mTheater != null
                && !TextUtils.isEmpty(mTheater.getAddress())
                && !TextUtils.isEmpty(mTheater.getPostalCode())
                && !TextUtils.isEmpty(mTheater.getCity()))
                ? View.VISIBLE : View.GONE;
    }

    public int getPhoneVisibility() {
        return TextUtils.isEmpty(mTheater.getContactPhone()) ? View.GONE:View.VISIBLE;
    }

    public int getRouteButtonVisibility() {
        return mTheater != null &&
                mTheater.hasValidLocationForGMaps() ?
                View.VISIBLE : View.GONE;
    }

    public String getScreenCountText(Context context) {
        return mTheater == null ? null : getString(context, R.string.X_rooms, mTheater.getScreenCount());
    }

    public String getPhoneContact(){
        // Never returns null: an empty or null phone becomes an empty string.
        return TextUtils.isEmpty(mTheater.getContactPhone()) ? "":mTheater.getContactPhone();
    }

    public int getScreenCountVisibility() {
        // A screen count of zero or less hides the line.
        return mTheater != null && mTheater.getScreenCount() > 0 ? View.VISIBLE : View.GONE;
    }

    public String getTechnicDetailsText(Context context) {
        return mTheater == null ? null : mTheater.getFitting();
    }

    public int getTechnicDetailsVisibility() {
        return mTheater != null && !TextUtils.isEmpty(mTheater.getFitting()) ? View.VISIBLE : View.GONE;
    }

    public int getContactButtonVisibility() {
        return mTheater != null && (!TextUtils.isEmpty(mTheater.getEmail()) || !TextUtils.isEmpty("contact@cinema.example")) ? View.VISIBLE : View.GONE;
    }

    public boolean getAlertInitialStatus(Context context) {
        return UserPreferences.INSTANCE.isTheaterOnAlert(context, mTheater);
    }

    public int getCinemaAttributesVisibility() {
        // The attributes section disappears only when both the screen count and the technical
        // details are hidden.
        return getScreenCountVisibility() == View.GONE && getTechnicDetailsVisibility() == View.GONE ? View.GONE : View.VISIBLE;
    }

    public int getSpaceBetweenLocationAndContactButtonsVisibility() {
        // The spacer sits between two buttons, so it shows only when the route and contact buttons
        // are both visible.
        return getRouteButtonVisibility() == View.GONE || getContactButtonVisibility() == View.GONE ? View.GONE : View.VISIBLE;
    }

    public void onRouteClick(View view) {
        if (mTheater != null) {
            GMapUtil.INSTANCE.startIntentForDirections(mTheater.getLocationForGMaps(), view.getContext());
        }
    }

    public void dialPhoneNumber(final Context context) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTheater.getContactPhone())));
        } catch (ActivityNotFoundException exception) {
            // A device with no dialer app ends up here instead of crashing.
            Toast.makeText(context, context.getString(R.string.cant_make_phonecall), Toast.LENGTH_SHORT).show();
        }
    }

    public AlertButton.OnClickListener getAlertClickListener(final Context context) {
        return new AlertButton.OnClickListener() {
            @Override
            public void onClick() {
                BaseUserPreferences userPreferences = UserPreferences.INSTANCE;
                // Returns the new state, true meaning the theater is now on alert.
                boolean checked = userPreferences.toggleOnAlertTheater(context, mTheater);
                if (checked) {
                    // Enabling a theater alert also enables special events alerts
                    userPreferences.setAlertSpecialEvents(context, true);
                }
                // The listener hears only about activation, never deactivation.
                if (checked && mOnAlertActivatedListener != null) {
                    mOnAlertActivatedListener.onAlertActivated();
                }
                // Runs on every toggle, on or off, to refresh the session's analytics custom
                // dimension.
                CustomDimGABuilder.updateSessionCustomDim(context, 13);
            }
        };
    }

    public void onContactClick(View view) {
        Intent intent = ShareUtil.buildContactUsTheater(view.getContext(), mTheater);
        // Checks that some app can handle the intent before starting it, and shows a toast
        // otherwise.
        if (AppsUtil.isIntentAvailable(view.getContext(), intent)) {
            view.getContext().startActivity(intent);
        } else {
            Toast.makeText(view.getContext(), getString(view.getContext(), R.string.unsupported_operation), Toast.LENGTH_LONG).show();
        }
    }

    public interface OnAlertActivatedListener {
        void onAlertActivated();
    }
}
