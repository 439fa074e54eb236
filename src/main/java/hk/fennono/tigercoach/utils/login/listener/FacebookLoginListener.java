package hk.fennono.tigercoach.utils.login.listener;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * The outcome of a Facebook sign-in.
 */
public interface FacebookLoginListener {
    void onSuccess(LoginResult loginResult);

    void onCancel();

    void onError(FacebookException error);
}
