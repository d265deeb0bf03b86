/*
 * Wraps Android logging behind one global switch. Each level method forwards to log, which writes
 * under the "Estat" tag only after setLog(true) has been called; the switch is read atomically, so
 * all threads see it.
 */
package fr.evdevio.mesure.library.android.util;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class Logger {
    /**
     * Starts false, so nothing is written until setLog turns logging on.
     */
    private static volatile AtomicBoolean enabled = new AtomicBoolean(false);

    public static void log(int level, String message) {
        if (enabled.get()) {
            Log.println(level, "Estat", message);
        }
    }

    public static void debug(String logMessage) {
        log(Log.DEBUG, logMessage);
    }

    public static void error(String logMessage) {
        log(Log.ERROR, logMessage);
    }

    public static void info(String logMessage) {
        log(Log.INFO, logMessage);
    }

    public static void warn(String logMessage) {
        log(Log.WARN, logMessage);
    }

    public static void verbose(String logMessage) {
        log(Log.VERBOSE, logMessage);
    }

    public static void setLog(boolean enabled) {
        Logger.enabled.set(enabled);
    }
}
