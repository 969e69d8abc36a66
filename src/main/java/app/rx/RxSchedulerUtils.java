/*
 * Static RxJava helpers. One builds a Scheduler from a Callable; the other normalizes an error and
 * hands it to the current thread's uncaught-exception handler.
 */
package app.rx;

import app.reactive.Scheduler;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class RxSchedulerUtils {

    public static Scheduler createScheduler(final Callable<Scheduler> callable) {

        try {
            Object scheduler = callable.call();
            return Objects.requireNonNull(
                    (Scheduler) scheduler,
                    "Scheduler Callable result can't be null"
            );
        } catch (Throwable ex) {
            // The null check's NullPointerException and a ClassCastException from a non-Scheduler
            // result also land here. wrapOrThrow rethrows Errors and RuntimeExceptions as they are
            // and wraps checked exceptions in a RuntimeException.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static void reportUndeliverable(Throwable ex) {
        if (ex == null) {
            ex = new NullPointerException("onError called with null. " +
                    "Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // Listed types pass through unchanged; anything else, such as an IOException, is
            // wrapped in UndeliverableException.
            if (!(ex instanceof OnErrorNotImplementedException
                    || ex instanceof MissingBackpressureException
                    || ex instanceof IllegalStateException
                    || ex instanceof NullPointerException
                    || ex instanceof IllegalArgumentException
                    || ex instanceof CompositeException)) {
                ex = new UndeliverableException(ex);
            }
        }

        ex.printStackTrace();
        Thread t = Thread.currentThread();
        t.getUncaughtExceptionHandler().uncaughtException(t, ex);
    }
}
