// Stand-in for the Play in-app update types.
package com.google.android.play.core.install.model;

public @interface AppUpdateType {
    /**
     * FLEXIBLE, which the Play library also defines, is absent.
     */
    int IMMEDIATE = 1;
}
