/*
 * One callback, onMenuClick, taking no arguments and returning nothing.
 */
package com.example.mylibrary.base;

public interface OnMenuClickListener {
    void onMenuClick();
}
