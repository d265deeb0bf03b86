// Stand-in for the eStat audience measurement SDK (the fr.evdevio package of the first commit):
// no measurement server here; hits are built by the SDK pieces of the first commit and kept on the
// device (TagDispatcher), never sent.
package fr.evdevio.mesure.library.android.internal.auth;

/** Whether a serial may send hits. */
public class AuthStatus {
    private final boolean valid;

    public AuthStatus(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }
}
