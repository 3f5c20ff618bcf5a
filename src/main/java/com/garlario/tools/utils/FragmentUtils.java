package com.garlario.tools.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentUtils {

    /** Puts the fragment into the container, replacing what was there. */
    public static void showFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
