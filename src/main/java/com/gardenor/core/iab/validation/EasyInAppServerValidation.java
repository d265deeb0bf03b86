package com.gardenor.core.iab.validation;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gardenor.core.iab.models.ReceiptContainer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Manage InApp purchase server-side validation calls.
 */
public class EasyInAppServerValidation {


    private final static String AUTHORIZATION = "Authorization";
    private final static MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static EasyInAppServerValidation instance;
    /**
     * Base Api Url for validation calls
     */
    static String baseUrl = "https://api.iap-validation.example/api/1/";
    private final OkHttpClient httpClient = new OkHttpClient();
    private final Gson mGson = new Gson();

    private EasyInAppServerValidation() {
    }

    /**
     * Lazily creates one shared instance, so every caller uses the same HTTP client and Gson.
     */
    public static EasyInAppServerValidation getInstance() {
        if (instance == null) instance = new EasyInAppServerValidation();
        return instance;
    }

    /**
     * Send checkIn call. It's required to perform any call to the API
     *
     * @param checkInBody Checkin model to post
     * @return check-in response, whose token is needed by the validation calls
     * @throws IOException
     */
    private CheckInResponse checkIn(final CheckInBody checkInBody) throws IOException {
        // Posted without an Authorization header, since this is the call that obtains the token.
        final RequestBody body = RequestBody.create(JSON, checkInBody.getAsJson());
        final Request request = new Request.Builder()
                .url(EasyInAppServerValidation.baseUrl + "account/checkIn")
                .post(body)
                .build();
        final Response response = this.httpClient.newCall(request).execute();
        // The body is parsed whatever the HTTP status is. string() reads the whole body and closes
        // it.
        return (this.mGson.fromJson(response.body().string(), CheckInResponse.class));
    }

    /**
     * Perform a validate call for a single In-App purchase.
     *
     * @param jsonReceipt Purchase receipt from Google
     * @param signature   Purchase receipt signature
     * @param checkIn     {@link CheckInResponse} previously done
     * @return {@link InAppValidateResponse} once validated
     * @throws IOException
     */
    private InAppValidateResponse callValidation(final String jsonReceipt, final String signature, final CheckInResponse checkIn) throws IOException {
        final ReceiptContainer receiptContainer = new ReceiptContainer(jsonReceipt, signature);
        final RequestBody body = RequestBody.create(EasyInAppServerValidation.JSON, this.mGson.toJson(receiptContainer));
        final Request request = new Request.Builder()
                .url(EasyInAppServerValidation.baseUrl + "iap/validate")
                .header(EasyInAppServerValidation.AUTHORIZATION, checkIn.getToken())
                .post(body)
                .build();
        final Response response = this.httpClient.newCall(request).execute();
        return (this.mGson.fromJson(response.body().string(), InAppValidateResponse.class));
    }

    /**
     * Perform a validate call for multiple In-App purchases.
     *
     * @param receipts        List of purchase receipts from Google (key = Json Receipt, value = signature)
     * @param checkInResponse {@link CheckInResponse} previously done
     * @return {@link InAppValidateResponse} once validated
     * @throws IOException
     */
    private InAppValidateResponse callMultipleValidations(final Map<String, String> receipts, final CheckInResponse checkInResponse) throws IOException {
        final List<ReceiptContainer> containers = new ArrayList<>();
        // One container per map entry. The receipt JSON is the key, so two purchases with
        // identical receipt text end up as one entry. An empty map posts an empty list.
        for (final String jsonReceipt : receipts.keySet()) {
            containers.add(new ReceiptContainer(jsonReceipt, receipts.get(jsonReceipt)));
        }
        final InAppValidateBody body = new InAppValidateBody(containers);
        final RequestBody requestBody = RequestBody.create(EasyInAppServerValidation.JSON, this.mGson.toJson(body));
        final Request request = new Request.Builder()
                .post(requestBody)
                .header(EasyInAppServerValidation.AUTHORIZATION, checkInResponse.getToken())
                .url(EasyInAppServerValidation.baseUrl + "iap/validates")
                .build();
        final Response response = this.httpClient.newCall(request).execute();
        return (this.mGson.fromJson(response.body().string(), InAppValidateResponse.class));
    }

    /**
     * Asynchronously validate a single In-App purchase trough API.
     *
     * @param jsonReceipt App In-App receipt from Google
     * @param signature   App In-App receipt signature
     * @param appId       App identifier
     * @param listener    If validation succeed, we return {@link InAppValidateResponse} here.
     */
    public void validateSingleInApp(final Context context, final String jsonReceipt, final String signature, final String appId, final InAppServerValidationListener listener) {
        new SingleValidator(listener, context, jsonReceipt, signature, appId).execute();
    }

    /**
     * Asynchronously validate multiple In-Apps purchases trough API.
     *
     * @param receipts List of purchase receipts from Google (key = Json Receipt, value = signature)
     * @param appId    App identifier
     * @param listener If validation succeed, we return {@link InAppValidateResponse} here.
     */
    public void validateMultipleInApps(final Map<String, String> receipts, final Context context, final String appId, final InAppServerValidationListener listener) {
        new MultipleValidator(listener, context, receipts, appId).execute();
    }

    private void sendException(final InAppServerValidationListener listener, final Exception exception) {
        listener.onException(exception);
    }

    /**
     * Get Google Advertising UUID asynchronously, "0" if it can't be read
     */
    private Future<String> getAdvertisingId(final Context context) {
        // Runs on its own thread because reading the advertising ID blocks. The three caught
        // failures fall back to "0". Any other exception reaches get() wrapped in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                try {
                    return (AdvertisingIdClient.getAdvertisingIdInfo(context).getId());
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                }
                return "0";
            }
        });
    }

    /**
     * Generalize a {@link InAppValidateResponse} response from the API which can throw exception
     */
    private class ValidationResponseWrapper {
        /**
         * The validators set exactly one of these two fields: the parsed response on success, or
         * the caught exception.
         */
        final InAppValidateResponse mResponse;
        final Exception mException;

        public ValidationResponseWrapper(final InAppValidateResponse response, final Exception exception) {
            this.mResponse = response;
            this.mException = exception;
        }
    }

    /**
     * Send a multiple validate call trough API
     */
    private class MultipleValidator extends AsyncTask<Void, Void, ValidationResponseWrapper> {

        final InAppServerValidationListener listener;
        final Map<String, String> data;
        final String appId;
        final Context context;

        public MultipleValidator(final InAppServerValidationListener listener, final Context context, final Map<String, String> data, final String appId) {
            this.listener = listener;
            this.context = context;
            this.data = data;
            this.appId = appId;
        }

        @Override
        protected ValidationResponseWrapper doInBackground(final Void... empty) {
            try {
                // Blocks this background thread until the advertising ID lookup finishes. Lookup
                // failures already come back as "0", so check-in still runs; only interruption or
                // another error from the lookup reaches the catch below.
                final String advertisingId = getAdvertisingId(this.context).get();
                // Check-in must come first because its token goes into the Authorization header of
                // the validate call. Every run therefore makes two sequential requests.
                final CheckInResponse response = checkIn(new CheckInBody(this.appId, advertisingId));
                return (new ValidationResponseWrapper(callMultipleValidations(this.data, response), null));
            } catch (InterruptedException | ExecutionException | IOException | JsonParseException e) {
                e.printStackTrace();
                return new ValidationResponseWrapper(null, e);
            }
        }

        @Override
        protected void onPostExecute(final ValidationResponseWrapper wrapper) {
            // Runs on the main thread, so the listener can touch UI. The outcome depends only on
            // whether a response object was parsed.
            if (wrapper.mResponse != null) {
                this.listener.onInAppValidated(wrapper.mResponse);
            } else {
                this.listener.onException(wrapper.mException);
            }
        }
    }

    /**
     * Send a single validate call trough API
     */
    private class SingleValidator extends AsyncTask<Void, Void, ValidationResponseWrapper> {

        final InAppServerValidationListener listener;
        final String data;
        final String signature;
        final String appId;
        final Context context;

        public SingleValidator(final InAppServerValidationListener listener, Context context, final String data, final String signature, final String appId) {
            this.listener = listener;
            this.context = context;
            this.data = data;
            this.signature = signature;
            this.appId = appId;
        }

        @Override
        protected ValidationResponseWrapper doInBackground(final Void... empty) {
            try {
                final String advertisingId = getAdvertisingId(this.context).get();
                // Check-in must come first because its token goes into the Authorization header of
                // the validate call. Every run therefore makes two sequential requests.
                final CheckInResponse response = checkIn(new CheckInBody(this.appId, advertisingId));
                return (new ValidationResponseWrapper(callValidation(this.data, this.signature, response), null));
            } catch (InterruptedException | ExecutionException | IOException | JsonParseException e) {
                e.printStackTrace();
                return (new ValidationResponseWrapper(null, e));
            }
        }

        @Override
        protected void onPostExecute(final ValidationResponseWrapper wrapper) {
            // Runs on the main thread, so the listener can touch UI. The outcome depends only on
            // whether a response object was parsed.
            if (wrapper.mResponse != null) {
                this.listener.onInAppValidated(wrapper.mResponse);
            } else {
                this.listener.onException(wrapper.mException);
            }
        }
    }
}
