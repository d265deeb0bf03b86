// Stand-in for the Localytics SDK: nothing is recorded remotely; sessions, events, screens and
// profile data are only kept in memory and logged (Logcat tag "Localytics"). No in-app or push
// campaign ever arrives.
package com.localytics.android;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Localytics {
    private static final String TAG = "Localytics";

    public enum ImpressionType {
        CLICK,
        DISMISS
    }

    private static Context sContext;
    private static MessagingListenerV2 sMessagingListener;
    private static boolean sSessionOpen;
    private static final Map<String, String> sCustomer = new HashMap<>();
    private static final Map<Integer, String> sCustomDimensions = new HashMap<>();
    private static final Map<String, Object> sProfileAttributes = new HashMap<>();
    private static final List<String> sEvents = new CopyOnWriteArrayList<>();

    private Localytics() {
    }

    private static void log(String message) {
        Log.d(TAG, message);
    }

    public static void integrate(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
        log("integrate");
    }

    /**
     * Only stores the application context, unlike Localytics' autoIntegrate, which registers
     * activity lifecycle callbacks that open, close and upload sessions automatically; here
     * sessions change only through openSession and closeSession.
     */
    public static void autoIntegrate(Application application) {
        integrate(application);
    }

    /**
     * The listener is kept, but no method here calls it, whereas Localytics calls it for in-app
     * and push campaigns.
     */
    public static void setMessagingListener(MessagingListenerV2 listener) {
        sMessagingListener = listener;
    }

    public static synchronized void openSession() {
        if (!sSessionOpen) {
            sSessionOpen = true;
            log("session opened");
        }
    }

    public static synchronized void closeSession() {
        if (sSessionOpen) {
            sSessionOpen = false;
            log("session closed");
        }
    }

    /** Nothing is uploaded: there is no Localytics server here. */
    public static void upload() {
        log("upload skipped (" + sEvents.size() + " events kept on the device)");
    }

    public static void tagScreen(String screen) {
        sEvents.add("screen:" + screen);
        log("screen " + screen);
    }

    public static void tagEvent(String name, Map<String, String> attributes, long customerValueIncrease) {
        sEvents.add(name);
        log("event " + name + " " + attributes + " +" + customerValueIncrease);
    }

    public static void tagInAppImpression(InAppCampaign campaign, ImpressionType impressionType) {
        log("in-app impression " + (campaign == null ? null : campaign.getName()) + " " + impressionType);
    }

    public static void tagPushReceivedEvent(Bundle data) {
        sEvents.add("push_received");
        log("push received " + (data == null ? "{}" : data.keySet()));
    }

    public static synchronized void setCustomDimension(int dimension, String value) {
        sCustomDimensions.put(dimension, value);
    }

    public static synchronized void setCustomerId(String customerId) {
        sCustomer.put("id", customerId);
    }

    public static synchronized void setCustomerEmail(String email) {
        sCustomer.put("email", email);
    }

    public static synchronized void setCustomerFirstName(String firstName) {
        sCustomer.put("first_name", firstName);
    }

    public static synchronized void setCustomerLastName(String lastName) {
        sCustomer.put("last_name", lastName);
    }

    public static synchronized void setCustomerFullName(String fullName) {
        sCustomer.put("full_name", fullName);
    }

    public static synchronized void setProfileAttribute(String attribute, long value) {
        sProfileAttributes.put(attribute, value);
    }

    public static synchronized void setProfileAttribute(String attribute, long[] values) {
        sProfileAttributes.put(attribute, values == null ? null : Arrays.toString(values));
    }

    public static synchronized void setProfileAttribute(String attribute, Date value) {
        sProfileAttributes.put(attribute, value);
    }

    public static synchronized void setProfileAttribute(String attribute, Date[] values) {
        sProfileAttributes.put(attribute, values == null ? null : Arrays.toString(values));
    }

    public static synchronized void setProfileAttribute(String attribute, String value) {
        sProfileAttributes.put(attribute, value);
    }

    public static synchronized void setProfileAttribute(String attribute, String[] values) {
        sProfileAttributes.put(attribute, values == null ? null : Arrays.toString(values));
    }

    public static synchronized void deleteProfileAttribute(String attribute) {
        sProfileAttributes.remove(attribute);
    }
}
