package com.bratadex.data;

import android.content.Context;
import android.net.Uri;

import com.bratadex.model.IStorableCredentials;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.ITheater;
import com.bratadex.model.interfaces.IUser;

import java.util.List;
import java.util.Set;

/**
 * Classe UserPreferences utilisée pour accéder, stocker et modifier les préférences de l'application
 */

public interface IUserPreferences {

    /* Noms */
    String PREFS_NAME = "CCG_Prefs";
    /**
     * Keys below name stored preference entries, so renaming one leaves values saved under the old
     * name unread.
     */
    String USER_KEY = "User";
    String CREDENTIALS_KEY = "credentials";
    String TOKEN_KEY = "token";
    String AGGLOMERATION_KEY = "Agglomeration";
    String THEATER_KEY = "Theater";
    String ORDER_KEY = "order";
    /**
     * Orders that failed to synchronise are kept under their own key, apart from the order list
     * under ORDER_KEY.
     */
    String FAILED_SYNCH_ORDER_KEY = "failed_synch_order";
    String WAS_OFFLINE_LAST_TIME_KEY = "was_offline_last_time";
    String FORMAT_FIDELITY_CARD = "format_fidelity_card";
    String FIDELITY_NUMBER = "fidelity_number_us";
    String ENCRYPTION_KEY = "encryption";
    String ALERT_MOVIE_OUT = "movie_out";
    String ALERT_SPECIAL_EVENTS = "special_events";
    String ALERT_BEGINING_SHOWTIME = "begining_showtime";
    String ARG_URI_TO_OPEN = "uri_to_open";
    String ARG_ON_ALERT_THEATERS = "on_alert_theaters";
    String ARG_LOGOUT_WARNING_BEFORE_RESERVATION = "logout_warning_before_reservation";

    /**
     * String and string-set defaults are null, so a lookup falling back to them yields null, not
     * an empty value.
     */
    String DEFAULT_STRING_VALUE = null;
    Set<String> DEFAULT_STRING_SET_VALUE = null;
    /**
     * Boolean default is true, so a flag read with this fallback counts as enabled until it is
     * explicitly set to false.
     */
    boolean DEFAULT_BOOLEAN_VALUE = true;

    /**
     * Vérifie si la clef est présente dans les préférences.
     */
    boolean contains(Context context, String key);


    /* Getters et setters */

    /**
     * Récupère l'utilisateur
     *
     * @return l'utilisateur dans les préférences, valeur null par défaut
     */
    IUser getUser(Context ctx);


    /**
     * Sauvegarde l'utilisateur dans les préférences. Ecrase l'utilisateur existant.
     */
    void setUser(Context ctx, IUser user);


    /**
     * Récupère les credentials de l'utilisateur.
     *
     * @return les credentials de l'utilisateur
     */
    IStorableCredentials getCredentials(Context ctx);


    /**
     * Sauvegarde les credentials. Ecrase les précédents.
     *
     * @param credentials les credentials de l'utilisateur
     */
    void setCredentials(Context ctx, IStorableCredentials credentials);


    /**
     * Efface du stockage les credentials.
     */
    void removeCredentials(Context ctx);


    /**
     * Efface l'utilisateur
     */
    void logoutUser(Context ctx);


    /**
     * Récupère la localité de l'application dans les préférences.
     *
     * @return la localité de l'application
     */
    ILocality getLocality(Context ctx);


    /**
     * Sauvegarde la localité de l'application dans les préférences.
     */
    void setLocality(Context ctx, ILocality locality);


    /* Methods */

    /**
     * Reset order list and save into sharePref. Set an empty list
     **/
    void clearOrderList(Context ctx);


    /**
     * Add an order to the order list in sharePref and save into sharePref
     **/
    void addOrder(Context ctx, IOrder order);


    /**
     * Cancel an order of the order list in sharePref
     **/
    void cancelOrder(final Context ctx, final IOrder order);


    /**
     * Remove an order from the order list in sharePref
     **/
    void removeOrder(Context ctx, IOrder order);


    /**
     * Set order list and save into sharePref
     **/
    void setOrderList(Context ctx, List<? extends IOrder> orders);


    /**
     * Get list of order from sharePref
     *
     * @return list of order
     **/
    IOrderList getOrderList(Context ctx);


    /**
     * Add To the failed synchronisation list a new user to synchro
     **/
    void addSynchFailedOrder(Context ctx, IUser user, IOrder order);


    /**
     * Remove from the failed synchronisation list an order of a user
     **/
    void removeSynchFailedOrder(Context ctx, IUser user, IOrder order);


    /**
     * Set failed synchronisation list and save into sharePref
     **/
    void setSynchFailedOrderList(Context ctx, List<? extends IUser> users);


    /**
     * Get failed synchronisation list from sharePref
     *
     * @return failed synchronisation list
     **/
    ISynchFailedOrderList getSynchFailedOrderList(Context ctx);


    /**
     * Stores whether the network was unavailable last time
     **/
    void setWasOfflineLastTime(Context ctx, boolean wasOfflineLastTime);


    /**
     * Reads the flag written by setWasOfflineLastTime.
     */
    boolean wasOfflineLastTime(Context ctx);


    String getCardFormat(Context ctx);


    void setCardFormat(Context ctx, String cardFormat);


    String getNumberCard(Context ctx);


    void setNumberCard(Context context, String number);


    /**
     * Despite the add prefix, getUriToOpen hands back a single Uri, not a collection.
     */
    void addUriToOpen(Context context, Uri uri);


    Uri getUriToOpen(Context context);


    /**
     * The three alert flags come in getter and setter pairs; if read with DEFAULT_BOOLEAN_VALUE as
     * fallback, an unset alert reads as on.
     */
    boolean isAlertMovieOut(Context ctx);


    void setAlertMovieOut(Context context, boolean alertMovieOut);


    boolean isAlertSpecialEvents(Context ctx);


    void setAlertSpecialEvents(Context context, boolean alertSpecialEvents);


    boolean isAlertBeginingShowtime(Context ctx);


    void setAlertBeginingShowtime(Context context, boolean alertBeginingShowtime);


    String getEncryptionKey(Context context);


    void setEncryptionKey(Context context, String key);


    /**
     * Per-theater alert state; toggleOnAlertTheater returns the state after the change, true
     * meaning enabled.
     */
    boolean isTheaterOnAlert(Context context, ITheater theater);


    /**
     * Marks the given theater as on alert
     * @param theater theater to add
     */
    void addOnAlertTheater(Context context, ITheater theater);


    /**
     * Removes the given theater from the theaters on alert
     * @param theater theater to remove
     */
    void removeOnAlertTheater(Context context, ITheater theater);


    /**
     * Toggles Alert for given theater
     * @param theater Theater to toggle.
     * @return the new state of the alert (false => disabled, true => enabled).
     */
    boolean toggleOnAlertTheater(Context context, ITheater theater);

    /**
     * The matching setter is showLogoutWarningBeforeReservation, which takes the new value as its
     * boolean argument.
     */
    boolean shouldShowLogoutWarningBeforeReservation(Context context);

    void showLogoutWarningBeforeReservation(Context context, boolean show);
}
