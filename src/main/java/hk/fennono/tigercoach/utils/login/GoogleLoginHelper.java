/*
 * Starts Google sign-in with an ID token request and the email scope, and reads the returned
 * account from the activity result. signIn and handleResult are paired through the request code
 * the caller chooses; parseSignInResult only delegates to handleResult.
 */
package hk.fennono.tigercoach.utils.login;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Google sign-in through Google Play services.
 */
public final class GoogleLoginHelper {
    private GoogleLoginHelper() {
    }

    public interface GoogleLoginListener {
        void onLoginSuccess(String nickname, String email, String avatar, String id);
    }

    public static void signIn(Activity activity, String clientId, int requestCode) {
        // requestIdToken needs the web client ID; the listener receives the name, email, photo and
        // id, but not the token.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId)
                .requestEmail()
                .build();
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(), requestCode);
    }

    /** The signed-in account of the result, if the sign-in succeeded. */
    public static void handleResult(int requestCode, Intent data, int resultCode, GoogleLoginListener listener) {
        // The request and result codes are not checked, so the caller must pass only the sign-in
        // result's intent.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            if (account != null) {
                // A missing photo becomes an empty string, while the display name and email may
                // still be null.
                listener.onLoginSuccess(account.getDisplayName(), account.getEmail(),
                        account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString(), account.getId());
            }
        } catch (ApiException e) {
            // sign-in cancelled or refused: nothing to report
        }
    }

    public static void parseSignInResult(int requestCode, Intent data, int resultCode, GoogleLoginListener listener) {
        handleResult(requestCode, data, resultCode, listener);
    }
}
