package com.example.mylibrary.update.listener;

/**
 * The update flow is over without an update being installed: none was needed or chosen, or it failed.
 */
public interface UpdateCheckListener {
    void onNoUpdateNeeded();

    void onUpdateCheckFailed();
}
