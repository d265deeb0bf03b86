// Stand-in for the Teads SDK (v4 publisher API): no ad server here, every inRead load fails with
// "no ad" (teadsAdDidFailLoading, on the main thread).
package tv.teads.utils;

public class TeadsError {
    private final int code;
    private final String message;

    public TeadsError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "TeadsError(" + code + ", " + message + ")";
    }
}
