// Stand-in for Recovery (com.zxy.recovery, not served): checks and holders for reflective calls.
package com.zxy.recovery.tools;

import android.text.TextUtils;

import com.zxy.recovery.exception.ReflectException;

import java.lang.reflect.Method;

public class Reflect {
    public static void checkNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new ReflectException(message);
        }
    }

    public static class MethodInvoker {
        public final Method method;

        public MethodInvoker(Method method) {
            this.method = method;
        }
    }
}
