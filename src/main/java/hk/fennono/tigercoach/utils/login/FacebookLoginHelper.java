/*
 * Wraps Facebook SDK login in a process-wide singleton. A caller registers a listener, calls
 * login, and forwards its onActivityResult here so the CallbackManager can deliver the outcome.
 * The SDK callback is registered once and reads the listener field at delivery time, so
 * registering another listener later redirects results. registerLoginCallback and
 * handleActivityResult only delegate to registerCallback and onActivityResult.
 */
package hk.fennono.tigercoach.utils.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

/**
 * Facebook sign-in through the Facebook SDK. The SDK is started only when a sign-in begins.
 */
public final class FacebookLoginHelper {
    private static final FacebookLoginHelper INSTANCE = new FacebookLoginHelper();
    /**
     * One manager serves the whole process; every login result has to pass through its
     * onActivityResult.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * Only the last registered listener is kept, and the singleton holds a reference to it until
     * it is replaced.
     */
    private hk.fennono.tigercoach.utils.login.listener.FacebookLoginListener listener;
    /**
     * Ensures the LoginManager callback is added on the first login only, not once per call.
     */
    private boolean registered;

    /** The listener under the name the settings page uses. */
    public interface FacebookLoginListener extends hk.fennono.tigercoach.utils.login.listener.FacebookLoginListener {
    }

    private FacebookLoginHelper() {
    }

    public static FacebookLoginHelper getInstance() {
        return INSTANCE;
    }

    public void registerCallback(Context context, hk.fennono.tigercoach.utils.login.listener.FacebookLoginListener listener) {
        this.listener = listener;
    }

    public void registerLoginCallback(Context context, FacebookLoginListener listener) {
        registerCallback(context, listener);
    }

    public void login(Activity activity) {
        // The SDK is initialised with the application context on the first sign-in rather than at
        // app start.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(activity.getApplicationContext());
        }
        if (!registered) {
            registered = true;
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                }

                @Override
                public void onCancel() {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }

                @Override
                public void onError(FacebookException error) {
                    if (listener != null) {
                        listener.onError(error);
                    }
                }
            });
        }
        // Asks only for the public profile; the outcome arrives later through the callback, once
        // the activity forwards its result.
        LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the activity's onActivityResult; otherwise none of the listener's
        // methods run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
