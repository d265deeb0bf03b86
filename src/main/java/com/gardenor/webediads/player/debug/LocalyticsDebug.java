/*
 * Forwards debug messages to a player interface registered through init. The player is held
 * weakly, so logging does not keep it alive. Messages are dropped before init or once the player
 * has been collected, and exceptions thrown by the receiver are printed rather than propagated.
 */
package com.gardenor.webediads.player.debug;

import com.gardenor.webediads.player.interfaces.PlayerInterface;

import java.lang.ref.WeakReference;

public class LocalyticsDebug {

    private static WeakReference<PlayerInterface> sPlayerInterface;

    public static void init(PlayerInterface playerInterface) {
        sPlayerInterface = new WeakReference<>(playerInterface);
    }

    public static void log(String tag, String message) {
        try {
            if (sPlayerInterface != null && sPlayerInterface.get() != null) {
                sPlayerInterface.get().onDebug(tag, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Event logs go out with a null tag and the form "name : metadata".
     */
    public static void logEvent(String eventName, String metaData) {
        log(null, eventName + " : " + metaData);
    }

    public static void logEvent(String eventName, StackTraceElement[] metaData) {
        log(null, eventName + " : " + stackTraceToString(metaData));
    }

    /**
     * Puts each frame on its own line, ending in a space and a newline. An empty array gives an
     * empty string.
     */
    public static String stackTraceToString(StackTraceElement[] stackTraceElements) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < stackTraceElements.length; i++) {
            stringBuilder.append(stackTraceElements[i].toString() + " \n");
        }

        return stringBuilder.toString();
    }
}
