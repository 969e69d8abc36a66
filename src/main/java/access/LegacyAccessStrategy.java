/*
 * Makes a reflective member accessible by calling setAccessible(true) on it directly.
 */
package access;

import java.lang.reflect.AccessibleObject;

public final class LegacyAccessStrategy extends AccessStrategy {
    @Override
    public void makeAccessible(final AccessibleObject object) {
        object.setAccessible(true);
    }
}
