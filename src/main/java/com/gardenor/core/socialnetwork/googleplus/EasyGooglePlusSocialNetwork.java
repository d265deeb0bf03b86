/*
 * Connects to Google Sign-In through a GoogleApiClient and reports login, cancel, error and logout
 * outcomes both to the listener and to the shared EasySocialNetworkManager. Interactive sign-in
 * starts an activity for result through the requester, and the result returns via onActivityResult
 * into handleSignInResult, which is also where silent sign-in ends. The client is created lazily
 * by signIn or logout, with default options that request the email when none were given, and
 * onStart and onStop connect and disconnect it. retrieveAccessToken runs a background task that
 * fetches an OAuth token for the signed-in account's email and hands it to a callback on the main
 * thread.
 */
package com.gardenor.core.socialnetwork.googleplus;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.gardenor.core.socialnetwork.exceptions.EasyAuthenticationFailedException;
import com.gardenor.core.socialnetwork.exceptions.EasyLogoutGoogleClientException;
import com.gardenor.core.socialnetwork.exceptions.EasyNoHistoryIntentException;
import com.gardenor.core.socialnetwork.interfaces.IEasySocialAuthenticationListener;
import com.gardenor.core.socialnetwork.interfaces.IEasySocialRequester;
import com.gardenor.core.socialnetwork.managers.EasySocialNetworkManager;
import com.gardenor.core.socialnetwork.models.EasySocialNetwork;
import com.gardenor.util.math.FlagUtil;

import java.lang.ref.WeakReference;

public class EasyGooglePlusSocialNetwork extends EasySocialNetwork implements GoogleApiClient.OnConnectionFailedListener, View.OnClickListener{


    /**
     * Callback for retrieveAccessToken: one of the two methods is called, and only if the callback
     * is still reachable when the task ends.
     */
    public interface GooglePlusTokenInterface {
        void onSuccess(String token);
        void onError(Exception error);
    }

    /**
     * Request code sent with the sign-in intent; onActivityResult ignores results carrying any
     * other code.
     */
    private static final int RC_SIGN_IN = 9001;

    /**
     * When still null at client creation, createGoogleApiClient fills it with default options plus
     * the email scope.
     */
    private GoogleSignInOptions mGso;
    /**
     * Null until signIn or logout creates it; onStart, onStop, onDestroy and silent login only act
     * once it exists.
     */
    private GoogleApiClient mGoogleApiClient;
    private SignInButton mLoginButton;
    private View.OnClickListener mClickListener;
    /**
     * Last token task started, kept so onDestroy can cancel it.
     */
    private RetrieveTokenTask mRetrieveTokenTask;

    public EasyGooglePlusSocialNetwork(IEasySocialRequester requester) {
        super(requester);
    }
    public EasyGooglePlusSocialNetwork(IEasySocialRequester requester, GoogleSignInOptions gso) {
        this(requester);
        mGso = gso;
    }

    /**
     * Success notifies the local listener with the raw result and then the global manager; failure
     * separates a cancelled status (onCancel) from any other failure (onError), and the manager is
     * never told of failures.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            if (mListener != null) mListener.onLoginSuccess(this, result);
            EasySocialNetworkManager.get().onLoginSuccess(this);
        } else {
            if (mListener != null) {
                if(result.getStatus().isCanceled()) {
                    mListener.onCancel(this);
                } else {
                    mListener.onError(this, new EasyAuthenticationFailedException());
                }
            }
        }
    }

    private void createGoogleApiClient(GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
        if (mGso == null) {
            GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            gsoBuilder.requestEmail();
            mGso = gsoBuilder.build();
        }
        // The requester is either a Fragment, whose host activity is used, or itself an Activity;
        // any other requester type fails the cast.
        Activity activity;
        if(mRequester instanceof Fragment) {
            Fragment fragment = (Fragment) mRequester;
            activity = fragment.getActivity();
        } else {
            activity = (Activity) mRequester;
        }
        GoogleApiClient.Builder googleApiBuilder = new GoogleApiClient.Builder(activity);
        googleApiBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, mGso);
        // Connection failures go to onConnectionFailed, which reports an authentication error.
        googleApiBuilder.addOnConnectionFailedListener(this);
        mGoogleApiClient = googleApiBuilder.build();
        // Registered before connect() is issued, so the caller hears about this connection
        // attempt.
        if(connectionCallbacks != null) {
            mGoogleApiClient.registerConnectionCallbacks(connectionCallbacks);
        }
        mGoogleApiClient.connect();
    }

    private void signIn() {
        if (mGoogleApiClient == null) {
            createGoogleApiClient(null);
        }
        // The result of this intent comes back through the requester to onActivityResult with
        // RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        mRequester.startSocialRequesterActivityForResult(signInIntent, RC_SIGN_IN);
    }
    private void silentLogin() {
        // Expects an existing client; login calls this only when mGoogleApiClient is non-null.
        // Both branches end in handleSignInResult.
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
        if (opr.isDone()) {
            // If the user's cached credentials are valid, the OptionalPendingResult will be "done"
            GoogleSignInResult result = opr.get();
            handleSignInResult(result);
        } else {
            // If the user has not previously signed in on this device or the sign-in has expired,
            // this asynchronous branch will attempt to sign in the user silently.
            opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult(GoogleSignInResult result) {
                    handleSignInResult(result);
                }
            });
        }
    }

    public void setLoginButton(SignInButton signInButton) {
        setLoginButton(signInButton, null, null);
    }
    public void setLoginButton(SignInButton signInButton, IEasySocialAuthenticationListener listener) {
        setLoginButton(signInButton, null, listener);
    }
    /**
     * The shorter overloads pass null for the missing arguments, so calling them clears a listener
     * or click listener set earlier.
     */
    public void setLoginButton(SignInButton signInButton, View.OnClickListener outerClickListener, IEasySocialAuthenticationListener listener) {
        mListener = listener;
        mClickListener = outerClickListener;
        mLoginButton = signInButton;
        // This object handles the click so that sign-in always starts after the outer listener.
        mLoginButton.setOnClickListener(this);
    }

    @Override
    public void login(boolean silent) {
        // Login is refused for a requester launched with NO_HISTORY: the listener gets
        // EasyNoHistoryIntentException and no sign-in starts.
        if(requesterHaveNoHistory()){
            if(mListener != null){
                mListener.onError(this, new EasyNoHistoryIntentException());
            }
            return;
        }
        // Silent login needs an existing client; silent=true with no client yet falls through to
        // interactive sign-in, which creates one.
        if (mGoogleApiClient != null && silent) {
            silentLogin();
        } else {
            signIn();
        }
    }

    /**
     * Check if the activity was launched with the NO_HISTORY flag.
     */
    public boolean requesterHaveNoHistory(){
        // Without a launching intent the answer is false.
        Intent intent = mRequester.getSocialRequesterIntent();
        if (intent != null) {
            return FlagUtil.containsFlag(intent.getFlags(), Intent.FLAG_ACTIVITY_NO_HISTORY);
        }
        return false;
    }

    @Override
    public void logout() {
        // With no client, one is created and sign-out waits for onConnected, which unregisters
        // itself first so a later reconnect does not sign out again; an existing client is signed
        // out only while connected.
        if(mGoogleApiClient == null) {
            createGoogleApiClient(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle bundle) {
                    mGoogleApiClient.unregisterConnectionCallbacks(this);
                    logoutWhenApiClientConnected();
                }

                @Override
                public void onConnectionSuspended(int i) {
                    if(mListener != null) {
                        mListener.onError(EasyGooglePlusSocialNetwork.this, new EasyLogoutGoogleClientException());
                    }
                }
            });
        } else if (mGoogleApiClient.isConnected()) {
            logoutWhenApiClientConnected();
        }
    }

    public void logoutWhenApiClientConnected() {
        // The returned status is not inspected: listener and manager are told of the logout
        // whatever it says.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                if(mListener != null) {
                    mListener.onLogout(EasyGooglePlusSocialNetwork.this);
                }
                EasySocialNetworkManager.get().onLogout(EasyGooglePlusSocialNetwork.this);
            }
        });
    }

    @Override
    public int getNetworkId() {
        return 2;
    }

    @Override
    public void onStart() {
        // With no client, nothing happens here until login or logout creates one.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        if(mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        if(mRetrieveTokenTask != null) {
            // A cancelled AsyncTask skips onPostExecute, so the token callback is not called after
            // destruction.
            mRetrieveTokenTask.cancel(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            // Any code other than RESULT_OK is reported as a cancel, not an error.
            if(resultCode == Activity.RESULT_OK) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            } else {
                if(mListener != null) {
                    mListener.onCancel(this);
                }
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if(mListener != null) {
            mListener.onError(this, new EasyAuthenticationFailedException());
        }
    }

    @Override
    public void onClick(View v) {
        if(mClickListener != null) {
            mClickListener.onClick(v);
        }
        signIn();
    }

    public void retrieveAccessToken(GoogleSignInResult result, GooglePlusTokenInterface callback) {
        // Only the newest task is kept for onDestroy to cancel. The result must hold a signed-in
        // account, whose email becomes params[0].
        mRetrieveTokenTask = new RetrieveTokenTask(callback);
        mRetrieveTokenTask.execute(result.getSignInAccount().getEmail());
    }

    private class RetrieveTokenTask extends AsyncTask<String, Void, String> {

        /**
         * Held weakly, so the task does not keep the callback alive; if it is collected, the
         * outcome is dropped.
         */
        private WeakReference<GooglePlusTokenInterface> listener;
        /**
         * Written on the background thread and read in onPostExecute; when set, onError is called
         * instead of onSuccess.
         */
        private Exception error;
        public RetrieveTokenTask(GooglePlusTokenInterface listener) {
            this.listener = new WeakReference<GooglePlusTokenInterface>(listener);
        }
        @Override
        protected String doInBackground(String... params) {
            String email = params[0];
            String token = null;
            try {
                Activity activity;
                if(mRequester instanceof Fragment) {
                    Fragment fragment = (Fragment) mRequester;
                    activity = fragment.getActivity();
                } else {
                    activity = (Activity) mRequester;
                }
                // Blocking network call, hence run in doInBackground; every exception, including
                // auth failures, is stored rather than thrown.
                token = GoogleAuthUtil.getToken(activity, email, "oauth2:profile email");
            } catch (Exception e) {
                error = e;
            }
            return token;
        }

        @Override
        protected void onPostExecute(String token) {
            super.onPostExecute(token);
            if(listener.get() != null) {
               if(error != null) {
                   listener.get().onError(error);
               } else {
                   listener.get().onSuccess(token);
               }
            }
        }
    }

}
