/*
 * Routes an incoming Uri to a screen. Links with the three accepted custom schemes are dispatched
 * on their first path segment to home tabs or to movie, trailer, showtime, account, cards or login
 * screens. The "allocine" scheme hands off to that external app or to its Play Store page. A web
 * link to TICKETING_HOST whose first segment is StartTicketing opens the reservation web view.
 * Anything else opens the home screen. When a back stack is requested, TaskStackBuilder places the
 * home ON_DISPLAY tab under the target screen so Back returns there.
 */
package com.gardenor.ccgsocle.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.TaskStackBuilder;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.authentication.LoginActivity;
import com.gardenor.ccgsocle.activities.cardholder.CardsHolderActivity;
import com.gardenor.ccgsocle.activities.home.MainHomeActivity;
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity;
import com.gardenor.ccgsocle.activities.showtime.ShowtimeActivity;
import com.gardenor.ccgsocle.activities.video.MovieTrailerActivity;
import com.gardenor.ccgsocle.activities.webview.DrawerWebViewActivity;
import com.gardenor.ccgsocle.activities.webview.ReservationWebViewActivity;
import com.gardenor.util.application.GardenorApp;
import com.gardenor.util.application.GardenorAppUtil;
import com.gardenor.util.collection.IterUtil;

public class DeepLinkResolver {

    /**
     * query params
     */
    public static final String QUERY_PARAM_INTERNAL_ID = "internalCode";
    public static final String QUERY_PARAM_AC_CODE = "acCode";
    public static final String QUERY_SHOWTIME_ID = "showtimeId";
    /**
     * Query key holding the theater id that openShowtime reads.
     */
    public static final String QUERY_THEATRE_ID = "theaters";
    public static final String QUERY_PARAM_DATE = "date";
    public static final String QUERY_MEDIA_CODE = "mediaCode";

    public static final String PUB_KEY = "pub";

    /**
     * Host matched by isValidHost for web ticketing links. The scheme of such links is not
     * checked.
     */
    public static final String TICKETING_HOST = "tickets.example";

    public static final String UNIVERSAL_SCHEME = "ccg";
    private static final String AC_SCHEME = "allocine";
    public static final String PATH_OPEN = "open";

    //paths query for each objects:

    private static final String THEATER = "theater";

    public static final String SHOWTIME = "showtime";
    private static final String VIDEO = "video";

    private static final String MOVIE_LIST = "movielist";
    private static final String NOW_SHOWING = "nowshowing";
    private static final String COMING_SOON = "comingsoon";

    /**
     * First path segment of a ticketing web link that opens ReservationWebViewActivity.
     */
    public static final String START_TICKETING = "StartTicketing";

    private static final String SHOP = "shop";
    /**
     * Appended to the secondary locality URL to form the gift shop page address.
     */
    private static final String GIFT_SHOP = "fid/catalogue/";

    private static final String LIST = "list";
    private static final String EVENTS = "events";

    private static final String MY_ACCOUNT = "myaccount";
    private static final String LOGIN = "login";

    private static final String TICKETS = "tickets";

    private static final String MOVIE = "movie";

    private static final String CARDS = "cards";

    private static final String APP_ANDROID_URL_SUFFIX = "?app=android";


    private static boolean isValidUri(Uri uri) {
        // Requires a non-empty scheme. A null Uri gives false, so the public checks built on this
        // accept null.
        return uri != null && !TextUtils.isEmpty(uri.getScheme());
    }

    public static void openFromUri(Context context, Uri uri) {
        // By default a back stack is built under the target screen.
        openFromUri(context, uri, true);
    }

    public static void openFromUri(Context context, Uri uri, boolean useBackStack) {
        if (isCCGDeeplink(uri)) {
            openCCG(context, uri, useBackStack);
        } else if (isAllocineDeeplink(uri)) {
            openAllocine(context, uri);
        } else if (!(isValidHost(uri) && openWebUrl(context, uri))) {
            MainHomeActivity.openMe(context);
        }
    }

    public static boolean isCCGDeeplink(Uri uri) {
        return isValidUri(uri) && isSchemeValid(uri.getScheme());
    }

    public static boolean isValidHost(Uri uri) {
        // A non-empty path lets openWebUrl read segment 0 without a bounds check.
        return uri != null && TICKETING_HOST.equals(uri.getHost()) && !uri.getPathSegments().isEmpty();
    }

    private static boolean isSchemeValid(String scheme) {
        // Any of these three schemes is accepted, and UNIVERSAL_SCHEME equals the last one.
        return scheme.equals("primetime") || scheme.equals("pubprimetime") || scheme.equals("ccg");
    }

    private static boolean openWebUrl(Context context, Uri uri) {
        // Any other first segment returns false, so the caller opens home instead.
        switch (uri.getPathSegments().get(0)) {
            case START_TICKETING: {
                TaskStackBuilder taskStackBuilder = getStackBuilderWithBackStack(context);
                Intent newIntent = new Intent(context, ReservationWebViewActivity.class);
                newIntent.setData(uri);
                taskStackBuilder.addNextIntent(newIntent);
                taskStackBuilder.startActivities();
                return true;
            }
            default:
                return false;
        }
    }

    private static void openCCG(Context context, Uri deepLinkUri, boolean useBackStack) {
        // A link with no path after the host opens home.
        if (IterUtil.isEmpty(deepLinkUri.getPathSegments())) {
            MainHomeActivity.openMe(context);
            return;
        }

        switch (deepLinkUri.getPathSegments().get(0)) {
            case TICKETS:
                MainHomeActivity.openMeWithType(context, "TICKETS");
                break;
            case MOVIE_LIST:
                openMovieList(context, deepLinkUri);
                break;
            case SHOWTIME:
                // openShowtime returns false when a required parameter is missing, and only then
                // does home open.
                if (!openShowtime(context, deepLinkUri, useBackStack)) {
                    MainHomeActivity.openMe(context);
                }
                break;
            case MY_ACCOUNT:
                openMyAccount(context, deepLinkUri, useBackStack);
                break;
            case THEATER:
                MainHomeActivity.openMeWithType(context, "MY_CINEMA");
                break;
            case LIST:
                openList(context, deepLinkUri);
                break;
            case MOVIE:
                // With a back stack, the home ON_DISPLAY tab sits under the movie screen. The
                // movie is identified by the internalCode, acCode and date query values, any of
                // which may be null.
                if (useBackStack) {
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                    stackBuilder.addNextIntentWithParentStack(MainHomeActivity.getIntentWithTabType(context, "ON_DISPLAY"));
                    stackBuilder.addNextIntent(BaseMovieActivity.getOpenIntentWithIds(context, deepLinkUri.getQueryParameter(QUERY_PARAM_INTERNAL_ID), deepLinkUri.getQueryParameter(QUERY_PARAM_AC_CODE), deepLinkUri.getQueryParameter(QUERY_PARAM_DATE)));
                    stackBuilder.startActivities();
                } else {
                    BaseMovieActivity.openMeWithIdsAndDate(context, deepLinkUri.getQueryParameter(QUERY_PARAM_INTERNAL_ID), deepLinkUri.getQueryParameter(QUERY_PARAM_AC_CODE), deepLinkUri.getQueryParameter(QUERY_PARAM_DATE));
                }
                break;
            case VIDEO:
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                if (useBackStack) {
                    stackBuilder.addNextIntentWithParentStack(MainHomeActivity.getIntentWithTabType(context, "ON_DISPLAY"));
                    // The trailer is identified by the mediaCode query value.
                    stackBuilder.addNextIntent(MovieTrailerActivity.getOpenIntentWithMediaCode(context, deepLinkUri.getQueryParameter(QUERY_MEDIA_CODE)));
                    stackBuilder.startActivities();
                } else {
                    MovieTrailerActivity.openMe(context, deepLinkUri.getQueryParameter(QUERY_MEDIA_CODE));
                }
                break;
            default:
                MainHomeActivity.openMe(context);
                break;
        }
    }

    /**
     * isDeepLink here receives the caller's useBackStack flag.
     */
    private static void openMyAccount(Context context, Uri deepLinkUri, boolean isDeepLink) {
        Intent nextIntent;
        // A second segment naming the account page is required, for example myaccount/cards.
        if (deepLinkUri.getPathSegments().size() < 2) {
            MainHomeActivity.openMe(context);
            return;
        }
        String accountPath = deepLinkUri.getPathSegments().get(1);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        // Once the home tab is added, the intent count is at least one even for an unknown account
        // page, so that case opens only the home tab.
        if (isDeepLink) {
            taskStackBuilder.addNextIntentWithParentStack(MainHomeActivity.getIntentWithTabType(context, "ON_DISPLAY"));
        }
        switch (accountPath) {
            case SHOP:
                // The locality URL is joined to GIFT_SHOP with no slash added between them, then
                // ?app=android is appended.
                Uri shopUri = Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + GIFT_SHOP + APP_ANDROID_URL_SUFFIX);
                taskStackBuilder.addNextIntent(DrawerWebViewActivity.getOpenIntent(context, context.getResources().getString(R.string.gifts), shopUri));
                break;

            case CARDS:
                // A user who is not logged in falls through to the LOGIN case below.
                if (UserManager.INSTANCE.isLoggedIn()) {
                    nextIntent = CardsHolderActivity.getOpenIntent(context);
                    taskStackBuilder.addNextIntent(nextIntent);
                    break;
                }
                // not logged in: open the login screen instead
            case LOGIN:
                nextIntent = LoginActivity.getOpenIntent(context);
                taskStackBuilder.addNextIntent(nextIntent);
                break;
            default:
                break;
        }
        // The count is zero only without a back stack and for an unknown page. In that case home
        // opens directly.
        if (taskStackBuilder.getIntentCount() > 0) {
            taskStackBuilder.startActivities();
        } else {
            MainHomeActivity.openMe(context);
        }
    }

    private static void openList(Context context, Uri deepLinkUri) {
        // Only list/events does anything. Any other list link opens nothing, with no fallback to
        // home.
        if (deepLinkUri.getPathSegments().size() > 1 && deepLinkUri.getPathSegments().get(1).equals(EVENTS)) {
            MainHomeActivity.openMeWithType(context, "EVENTS");
        }
    }

    private static void openMovieList(Context context, Uri deepLinkUri) {
        // A movielist link without a second segment, or with one other than nowshowing or
        // comingsoon, opens nothing.
        if (deepLinkUri.getPathSegments().size() < 2) {
            return;
        }
        switch (deepLinkUri.getPathSegments().get(1)) {
            case NOW_SHOWING:
                String date = deepLinkUri.getQueryParameter(QUERY_PARAM_DATE);
                // A non-empty date query value is passed to the ON_DISPLAY tab. Otherwise the tab
                // opens with no date.
                if (!TextUtils.isEmpty(date)) {
                    MainHomeActivity.openMeWithTypeAndDate(context, "ON_DISPLAY", date);
                } else {
                    MainHomeActivity.openMeWithType(context, "ON_DISPLAY");
                }
                break;

            case COMING_SOON:
                MainHomeActivity.openMeWithType(context, "COMING_SOON");
                break;
        }
    }

    public static boolean isAllocineDeeplink(Uri uri) {
        return isValidUri(uri) && AC_SCHEME.equals(uri.getScheme());
    }


    public static void openAllocine(Context context, Uri uri) {
        // The target app is looked up by the package name stored in resources.
        GardenorApp gardenorApp = GardenorAppUtil.getGardenorApp(context, context.getString(R.string.package_name_allocine_fr));
        // Only a known but uninstalled app sends the user to the Play Store. If the lookup returns
        // null or the app is installed, the Uri goes out as an ACTION_VIEW intent.
        if (gardenorApp != null && !gardenorApp.isInstalled(context)) {
            gardenorApp.launchPlaystore(context);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // SINGLE_TOP together with CLEAR_TOP reuses an existing instance of the receiving
            // activity and drops the activities above it in its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    public static boolean openShowtime(Context context, Uri uri, boolean isDeepLink) {
        Intent nextIntent;
        TaskStackBuilder taskStackBuilder;

        // isDeepLink decides whether the home tab goes under the showtime screen.
        if (isDeepLink) {
            taskStackBuilder = getStackBuilderWithBackStack(context);
        } else {
            taskStackBuilder = TaskStackBuilder.create(context);
        }

        String showtimeId = uri.getQueryParameter(QUERY_SHOWTIME_ID);
        String theatreId = uri.getQueryParameter(QUERY_THEATRE_ID);
        // internalCode is used when present, and acCode only when it is absent.
        String movieId = uri.getQueryParameter(QUERY_PARAM_INTERNAL_ID) != null ? uri.getQueryParameter(QUERY_PARAM_INTERNAL_ID) : uri.getQueryParameter(QUERY_PARAM_AC_CODE);

        // All three ids are required. Example: ?showtimeId=12&theaters=T1&internalCode=34 opens
        // the showtime, while dropping theaters returns false and starts nothing.
        if (showtimeId != null && theatreId != null && movieId != null) {
            nextIntent = ShowtimeActivity.Companion.getIntent(context, showtimeId, movieId, theatreId);
            taskStackBuilder.addNextIntent(nextIntent);
            taskStackBuilder.startActivities();
            return true;
        } else {
            return false;
        }
    }

    /**
     * addNextIntentWithParentStack also adds the home screen's declared parent activities, so Back
     * from the target leads through them.
     */
    private static TaskStackBuilder getStackBuilderWithBackStack(Context context) {
        TaskStackBuilder newTaskStackBuilder = TaskStackBuilder.create(context);
        newTaskStackBuilder.addNextIntentWithParentStack(MainHomeActivity.getIntentWithTabType(context, "ON_DISPLAY"));
        return newTaskStackBuilder;
    }
}
