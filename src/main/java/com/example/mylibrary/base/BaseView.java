package com.example.mylibrary.base;

/**
 * A page shown under the host's toolbar; the toolbar's function button is handed to it.
 */
public interface BaseView {
    default void onToolbarFuncClick() {
    }
}
