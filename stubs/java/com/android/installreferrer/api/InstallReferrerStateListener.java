package com.android.installreferrer.api;

/** Stand-in for the Play Install Referrer library's connection listener (the two callbacks the code implements). */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
