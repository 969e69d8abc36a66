/*
 * Pairs a value with a long time and a TimeUnit in an immutable holder with value-based equality.
 * equals, hashCode and toString all read the same three fields, so instances with equal value,
 * time and unit compare equal and hash alike.
 */
package reactive;


import io.reactivex.internal.functions.ObjectHelper;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TimedValue<T> {
    public final T value;
    public final TimeUnit unit;
    public final long time;

    /**
     * The value may be null. A null unit throws NullPointerException with the message "unit is
     * null", after value and time are already assigned.
     */
    public TimedValue(T t, long j, TimeUnit timeUnit) {
        this.value = t;
        this.time = j;
        Objects.requireNonNull(timeUnit, "unit is null");
        this.unit = timeUnit;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof TimedValue)) {
            return false;
        }
        TimedValue timedValue = (TimedValue) obj;
        // Values and units go through ObjectHelper.equals, which treats two nulls as equal. Times
        // must match exactly.
        return ObjectHelper.equals(this.value, timedValue.value) && this.time == timedValue.time && ObjectHelper.equals(this.unit, timedValue.unit);
    }

    public int hashCode() {
        T t = this.value;
        // A null value contributes 0. The time is folded to an int by XORing it with itself
        // shifted right 31 bits; for example, time 5 gives 5 ^ 0 = 5.
        int hashCode = (t != null ? t.hashCode() : 0) * 31;
        long j = this.time;
        return this.unit.hashCode() + (((int) (j ^ (j >>> 31))) + hashCode) * 31;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Timed[time=");
        builder.append(this.time);
        builder.append(", unit=");
        builder.append(this.unit);
        builder.append(", value=");
        builder.append(this.value);
        builder.append("]");
        return builder.toString();
    }
}
