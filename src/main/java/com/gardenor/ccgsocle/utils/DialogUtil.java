/*
 * Opens the reservation web view for a showtime, first showing a login warning dialog when the
 * user is logged out and the saved preference still asks for that warning. In the dialog, OK opens
 * the reservation anyway, the neutral button opens login instead, and the negative button turns
 * the warning off for later calls and then opens the reservation. When no warning is needed, the
 * reservation opens only if the showtime has a non-empty reservation URL; the dialog buttons that
 * open it do not check the URL.
 */
package com.gardenor.ccgsocle.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.bratadex.model.interfaces.IShowtime;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.authentication.LoginActivity;
import com.gardenor.ccgsocle.activities.webview.ReservationWebViewActivity;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.data.UserPreferences;

public class DialogUtil {

    public static void openShowtimeDialog(final Context context, final IShowtime showtime, final ISchedule schedule, final IMovie movie) {
        // Both conditions must hold; a logged-in user, or one who chose not to be asked again,
        // goes straight to the else branch.
        if (!UserManager.INSTANCE.isLoggedIn() && UserPreferences.INSTANCE.shouldShowLogoutWarningBeforeReservation(context)) {
            String bookingUrl = !TextUtils.isEmpty("https://booking.cinema.example/") ? "https://booking.cinema.example/" : "";
            // The ContextThemeWrapper applies the dialog style to this builder only, not to the
            // caller's context.
            new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogStyle))
                    .setTitle(R.string.log_in)
                    .setMessage(context.getResources().getString(R.string.online_sell_not_log_in_message, bookingUrl))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ReservationWebViewActivity.openMe(context, context.getResources().getString(R.string.reservation), showtime, schedule, movie);
                        }
                    })
                    .setNeutralButton(R.string.connect_or_register, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginActivity.openMe(context);
                        }
                    })
                    .setNegativeButton(R.string.ok_dont_ask_anymore, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The preference is saved before the reservation opens, so later calls
                            // skip the dialog even if that screen fails.
                            UserPreferences.INSTANCE.showLogoutWarningBeforeReservation(context, false);
                            ReservationWebViewActivity.openMe(context, context.getResources().getString(R.string.reservation), showtime, schedule, movie);
                        }
                    })
                    .show();

            // show() does not block, so this event is tracked when the dialog appears, whatever
            // button the user later presses or if it is dismissed.
            AdjustUtil.Companion.trackAdjustEvent("ADJUST_EVENT_TOKEN");
        } else {
            // showtime must not be null here, since its reservation URL is read directly; with an
            // empty URL nothing happens.
            if (!TextUtils.isEmpty(showtime.getReservationUrl())) {
                ReservationWebViewActivity.openMe(context, context.getResources().getString(R.string.reservation), showtime, schedule, movie);
            }
        }
    }
}
