/*
 * Keeps running purchase totals in a private preferences file and derives per-purchase averages
 * from them. The single instance holds no data itself: every getter and adder reads or writes the
 * file through the Context it is given. Callers must record each purchase with
 * incrementPurchaseNumber alongside the money and seat additions, or the averages will not match.
 */
package com.gardenor.ccgsocle.analytics.loca;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's purchase statistics (bought or not, number of purchases, money spent, seats bought),
 * kept in preferences for the Localytics dimensions.
 */
public class LocaDataManager {

    private static final String PREFS_NAME = "loca_data";
    private static final String KEY_DID_BUY = "did_buy";
    private static final String KEY_PURCHASE_NUMBER = "purchase_number";
    private static final String KEY_MONEY_SPENT = "money_spent";
    private static final String KEY_SEATS_BOUGHT = "seats_bought";

    /**
     * Created on the first call to get and reused after that.
     */
    private static LocaDataManager sInstance;

    public static LocaDataManager get() {
        if (sInstance == null) {
            sInstance = new LocaDataManager();
        }
        return sInstance;
    }

    private SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getDidBuy(Context context) {
        return getPrefs(context).getBoolean(KEY_DID_BUY, false);
    }

    public void setDidBuy(Context context, boolean didBuy) {
        getPrefs(context).edit().putBoolean(KEY_DID_BUY, didBuy).apply();
    }

    public int getPurchaseNumber(Context context) {
        return getPrefs(context).getInt(KEY_PURCHASE_NUMBER, 0);
    }

    public void incrementPurchaseNumber(Context context) {
        // Reads then writes. apply updates the in-memory preferences at once, so a following read
        // sees the new count even before the disk write finishes.
        getPrefs(context).edit().putInt(KEY_PURCHASE_NUMBER, getPurchaseNumber(context) + 1).apply();
    }

    public void addMoneySpent(Context context, float amount) {
        getPrefs(context).edit().putFloat(KEY_MONEY_SPENT, getPrefs(context).getFloat(KEY_MONEY_SPENT, 0f) + amount).apply();
    }

    public void addSeatsBought(Context context, int seats) {
        getPrefs(context).edit().putInt(KEY_SEATS_BOUGHT, getPrefs(context).getInt(KEY_SEATS_BOUGHT, 0) + seats).apply();
    }

    /**
     * Money spent per purchase; 0 before the first purchase.
     */
    public float getMoneySpentAverage(Context context) {
        int purchases = getPurchaseNumber(context);
        // Guarded against dividing by zero; for example, 45.0 spent over 3 purchases gives 15.0.
        return purchases == 0 ? 0f : getPrefs(context).getFloat(KEY_MONEY_SPENT, 0f) / purchases;
    }

    /**
     * Seats bought per purchase; 0 before the first purchase.
     */
    public float getSeatsBoughtAverage(Context context) {
        int purchases = getPurchaseNumber(context);
        // Cast to float first, so 5 seats over 2 purchases gives 2.5 rather than the integer 2.
        return purchases == 0 ? 0f : (float) getPrefs(context).getInt(KEY_SEATS_BOUGHT, 0) / purchases;
    }
}
