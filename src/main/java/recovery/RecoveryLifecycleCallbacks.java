/*
 * Keeps RecoveryStore's list of running activities, and its saved Intent, in step with the
 * activity lifecycle. When a tracked activity starts, Recovery's registerRecoveryProxy may first
 * be invoked through reflection. If the activity isn't listed yet, work is then posted to its
 * decor view that adds a weak reference and stores a clone of its intent. When an activity is
 * destroyed, its matching entry is removed. The list holds weak references, so it doesn't by
 * itself keep activities alive.
 */
package recovery;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.zxy.recovery.core.Recovery;
import com.zxy.recovery.core.RecoveryActivity;
import com.zxy.recovery.core.RecoveryStore;
import com.zxy.recovery.exception.ReflectException;
import com.zxy.recovery.tools.Reflect;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Objects;

public class RecoveryLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        // Matches by identity, not equals. Null entries and cleared references are skipped, and
        // only the first match is removed.
        RecoveryStore store = RecoveryStore.getInstance();
        Iterator<WeakReference<Activity>> it = store.mRunningActivities.iterator();
        while (true) {
            if (it.hasNext()) {
                WeakReference<Activity> next = it.next();
                if (next != null) {
                    Activity current = next.get();
                    if (current != null && activity == current) {
                        // The method returns right after the removal, so the open iterator is
                        // never advanced again.
                        store.mRunningActivities.remove(next);
                        return;
                    }
                }
            } else {
                return;
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(final Activity activity) {
        Method method;
        RecoveryStore initialStore = RecoveryStore.getInstance();
        Objects.requireNonNull(initialStore);
        boolean found = false;
        // Only a non-null activity whose class isn't in Recovery's skip list and that isn't a
        // RecoveryActivity is tracked; every other start is ignored.
        boolean tracked = (activity == null || Recovery.getInstance().getSkipActivities().contains(activity.getClass()) || RecoveryActivity.class.isInstance(activity)) ? false : true;
        if (tracked) {
            // The proxy is registered only when the intent has the boolean extra
            // recovery_mode_active set to true; a missing extra reads as false.
            if (activity.getIntent().getBooleanExtra("recovery_mode_active", false)) {
                Reflect.checkNotEmpty("registerRecoveryProxy", "MethodName can not be empty!");
                try {
                    // Looks up a no-argument declared method by name and makes it accessible so a
                    // non-public method can be called. If the lookup fails, the stack trace is
                    // printed and the method stays null, and the invoke block below is then
                    // skipped.
                    method = Recovery.class.getDeclaredMethod("registerRecoveryProxy", new Class[0]);
                    method.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    method = null;
                }
                Reflect.MethodInvoker invoker = new Reflect.MethodInvoker(method);
                Recovery instance = Recovery.getInstance();
                if (invoker.method != null) {
                    // 8 is the static modifier flag: only static methods may run without an instance
                    if (instance == null && (invoker.method.getModifiers() & 8) == 0) {
                        throw new ReflectException("Invoker can not be null!");
                    }
                    try {
                        // Invocation failures are printed and swallowed, so tracking below runs
                        // either way.
                        invoker.method.invoke(instance, new Object[0]);
                    } catch (IllegalAccessException e2) {
                        e2.printStackTrace();
                    } catch (InvocationTargetException e3) {
                        e3.printStackTrace();
                    }
                }
            }
            RecoveryStore store = RecoveryStore.getInstance();
            Objects.requireNonNull(store);
            // Linear identity search; on an empty list found stays false, so the activity goes on
            // to be recorded.
            int i = 0;
            while (true) {
                if (i >= store.mRunningActivities.size()) {
                    break;
                }
                WeakReference<Activity> weakReference = store.mRunningActivities.get(i);
                if (weakReference != null) {
                    Activity current = weakReference.get();
                    if (current != null && activity == current) {
                        found = true;
                        break;
                    }
                }
                i++;
            }
            // An activity started again, for example after being stopped, is found here and not
            // added twice.
            if (found) {
                return;
            }
            // Without a window or a decor view, nothing is recorded for this start.
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView == null) {
                    return;
                }
                // The registration is posted to the decor view's queue, so it runs after this
                // callback returns, on the thread that owns that view.
                decorView.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        RecoveryStore runningStore = RecoveryStore.getInstance();
                        Activity started = activity;
                        Objects.requireNonNull(runningStore);
                        WeakReference<Activity> reference = new WeakReference<>(started);
                        runningStore.mRunningActivities.add(reference);
                        // The intent is cloned, so later extras put on the activity's intent don't
                        // alter the stored copy. Each registration replaces the stored intent, and
                        // the replacement happens while holding the store's lock.
                        Object intentCopy = activity.getIntent().clone();
                        RecoveryStore intentStore = RecoveryStore.getInstance();
                        Intent intent = (Intent) intentCopy;
                        synchronized (intentStore) {
                            intentStore.mIntent = intent;
                        }
                    }
                });
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
    }
}
