// Stand-in for Firebase Crashlytics, which no registry serves: logs each call, sends nothing.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";

    public static FirebaseCrashlytics getInstance() {
        Log.i(TAG, "getInstance");
        // A new object on each call, unlike Firebase's single shared instance.
        return new FirebaseCrashlytics();
    }

    public void a(String message) {
        Log.i(TAG, "a " + message);
    }
}
