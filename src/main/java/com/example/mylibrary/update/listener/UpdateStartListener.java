package com.example.mylibrary.update.listener;

import com.example.mylibrary.update.UpdateAppBean;

/**
 * The user's answer to an offered update.
 */
public interface UpdateStartListener {
    void onUpdateStarted(UpdateAppBean updateApp);

    void onUpdateCancelled();
}
