// Stand-in for Recovery (com.zxy.recovery, not served): crash handler that records the crash and restarts the last screen.
package com.zxy.recovery.core;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Installs a default uncaught-exception handler that logs the crash, starts RecoveryActivity with
 * any stored intent from the last live activity in a cleared task, then passes the crash on.
 */
public class Recovery {
    private static final Recovery sInstance = new Recovery();

    private final List<Class<? extends Activity>> mSkipActivities = new ArrayList<>();
    private boolean mRegistered;

    public static Recovery getInstance() {
        return sInstance;
    }

    public List<Class<? extends Activity>> getSkipActivities() {
        return mSkipActivities;
    }

    // Looked up by name and run through reflection when a recovered activity starts.
    private synchronized void registerRecoveryProxy() {
        if (mRegistered) {
            return;
        }
        mRegistered = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("Recovery", "Crash in thread " + thread.getName(), e);
            recover();
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    private void recover() {
        RecoveryStore store = RecoveryStore.getInstance();
        Intent intent;
        synchronized (store) {
            intent = store.mIntent;
        }
        Activity top = null;
        for (WeakReference<Activity> reference : store.mRunningActivities) {
            if (reference.get() != null) {
                top = reference.get();
            }
        }
        if (intent == null || top == null) {
            return;
        }
        top.startActivity(new Intent(top, RecoveryActivity.class)
                .putExtra(RecoveryActivity.EXTRA_INTENT, intent)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
