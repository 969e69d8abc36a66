// Stand-in for Recovery (com.zxy.recovery, not served): the started activities and the last intent.
package com.zxy.recovery.core;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecoveryStore {
    private static final RecoveryStore sInstance = new RecoveryStore();

    public final List<WeakReference<Activity>> mRunningActivities = new CopyOnWriteArrayList<>();
    public Intent mIntent;

    public static RecoveryStore getInstance() {
        return sInstance;
    }
}
