// Stand-in for the Didomi consent SDK logger: writes to Logcat under the tag "Didomi".
package io.didomi.sdk;

public final class Log {
    private static final String TAG = "Didomi";

    private Log() {
    }

    public static void i(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void i(String message, Throwable throwable) {
        android.util.Log.i(TAG, message, throwable);
    }

    public static void w(String message) {
        android.util.Log.w(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        android.util.Log.e(TAG, message, throwable);
    }
}
