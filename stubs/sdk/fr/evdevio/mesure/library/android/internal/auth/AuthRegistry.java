// Stand-in for the eStat audience measurement SDK (the fr.evdevio package of the first commit):
// no measurement server here; hits are built by the SDK pieces of the first commit and kept on the
// device (TagDispatcher), never sent.
package fr.evdevio.mesure.library.android.internal.auth;

import java.util.HashMap;
import java.util.Map;

/**
 * Authorisation of each serial, decided once per serial (no authorisation server here: a serial made
 * of letters and digits is valid).
 */
public final class AuthRegistry {
    private static final Map<String, AuthStatus> statuses = new HashMap<>();

    private AuthRegistry() {
    }

    /** The serial's status, or null when there is no serial to check. */
    public static synchronized AuthStatus getStatus(int taggerId, String serial) {
        if (serial == null) {
            return null;
        }
        AuthStatus status = statuses.get(serial);
        if (status == null) {
            status = new AuthStatus(serial.matches("[A-Za-z0-9]+"));
            statuses.put(serial, status);
        }
        return status;
    }
}
