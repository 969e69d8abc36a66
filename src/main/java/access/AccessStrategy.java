/*
 * Holds one shared strategy for making reflective members accessible. It is chosen once, at class
 * load, from OOOOO_2.OOOO.
 */
package access;

import com.google.gson.internal.OOOOO_2;

import java.lang.reflect.AccessibleObject;

public abstract class AccessStrategy {
    public static final AccessStrategy instance;

    static {
        instance = OOOOO_2.OOOO < 9 ? new LegacyAccessStrategy() : new ModernAccessStrategy();
    }

    public abstract void makeAccessible(AccessibleObject object);
}
