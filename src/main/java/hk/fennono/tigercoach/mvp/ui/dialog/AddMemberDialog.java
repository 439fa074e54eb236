package hk.fennono.tigercoach.mvp.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Adding members from the member list: the invitation card for clients (the share type the caller
 * passes, 11), which brings them in through the mini program.
 */
public class AddMemberDialog extends SharePosterDialog {
    public AddMemberDialog(@NonNull Context context, int shareType) {
        super(context, shareType);
    }
}
