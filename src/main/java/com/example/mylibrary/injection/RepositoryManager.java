package com.example.mylibrary.injection;

import android.support.v4.app.FragmentManager;

/**
 * The fragment lifecycle callback every activity registers (AppDelegate.callback).
 */
public class RepositoryManager extends FragmentManager.FragmentLifecycleCallbacks {
}
