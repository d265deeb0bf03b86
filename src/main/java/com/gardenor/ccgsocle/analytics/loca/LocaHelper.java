/*
 * Pushes seven user-profile custom dimensions, indices 0 to 6, to the loca tracker through
 * TagManager. Login and card state come from UserManager, and purchase statistics come from
 * LocaDataManager.
 */
package com.gardenor.ccgsocle.analytics.loca;

import android.content.Context;

import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.ITicket;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.data.BaseUserManager;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.util.collection.IterUtil;

public class LocaHelper {

    public static void sendCustomDims(Context context) {
        BaseUserManager userManager = UserManager.INSTANCE;
        LocaDataManager localDataManager = LocaDataManager.get();

        // Boolean states are sent as "1" or "0", and numeric statistics as their String.valueOf
        // text.
        TagManager.loca().setCustomDimension(0, userManager.isLoggedIn() ? "1" : "0");
        TagManager.loca().setCustomDimension(1, localDataManager.getDidBuy(context) ? "1" : "0");
        TagManager.loca().setCustomDimension(2, String.valueOf(localDataManager.getPurchaseNumber(context)));
        TagManager.loca().setCustomDimension(3, String.valueOf(localDataManager.getMoneySpentAverage(context)));
        TagManager.loca().setCustomDimension(4, String.valueOf(localDataManager.getMoneySpentAverage(context)));
        TagManager.loca().setCustomDimension(5, String.valueOf(localDataManager.getSeatsBoughtAverage(context)));
        // Sends "1" only when a user is present and has at least one card. getUser() may load the
        // user from preferences if none is cached yet.
        TagManager.loca().setCustomDimension(6, userManager.getUser() != null && !IterUtil.isEmpty(userManager.getUser().getCards()) ? "1" : "0");
    }

    public static void sendEventBookingSummary(IOrder order, ITicket ticket) {
        //TODO send the event with all necessary things
    }
}
