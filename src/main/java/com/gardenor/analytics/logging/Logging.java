/*
 * Posts JSON log records asynchronously to a logging server over one shared OkHttp client. The
 * server address comes from setHost or, when that is null or empty, from a string resource read
 * through TagManager's context. Results are not returned to callers; a failed or unsuccessful
 * request only clears isErrorLogged, which setHost sets again.
 */
package com.gardenor.analytics.logging;

import android.text.TextUtils;

import com.gardenor.analytics.R;
import com.gardenor.analytics.TagManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Logging {

    private static final String TAG = "Logging";
    private static final long TIMEOUT_SECONDS = 15L;

    protected static OkHttpClient sHttpClient;
    protected static String sHost;
    public static boolean isErrorLogged = true;

    /**
     * Built lazily on first use with 15 second connect and read timeouts; synchronized so
     * concurrent first calls get one shared client.
     */
    protected static synchronized OkHttpClient getHttpClient() {
        if (sHttpClient == null) {
            sHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        }
        return sHttpClient;
    }

    public static void log(String json) {
        Request request = null;
        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // Request.Builder.url throws IllegalArgumentException for a malformed URL, and the
            // catch then drops the record.
            request = new Request.Builder()
                .url(getHost())
                .post(body)
                .build();
        } catch (IllegalArgumentException e) {
            // invalid logging url, nothing can be sent
            return;
        }

        // enqueue returns at once and the callbacks run later on OkHttp's threads, so log() does
        // not wait on the network.
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (isErrorLogged) {
                    isErrorLogged = false;
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        if (isErrorLogged) {
                            isErrorLogged = false;
                        }
                    }
                } finally {
                    // Closing in finally releases the response whether or not its status was
                    // successful.
                    response.close();
                }
            }
        });
    }

    public static String getHost() {
        // A null or empty host is replaced by the resource value and cached, so setHost("") falls
        // back to the resource address on the next call.
        if (TextUtils.isEmpty(sHost))
            sHost = TagManager.get().getContext().getString(R.string.analytics_logging_address_server);
        return sHost;
    }

    public static void setHost(String host) {
        sHost = host;
        // Resets the flag so a failure against the new host clears it again.
        isErrorLogged = true;
    }
}
