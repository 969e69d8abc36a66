/*
 * Parent-side callbacks for InnerQueuedObserver values, errors and completion, plus a drain step.
 */
package app.rxobserver;

import io.reactivex.internal.observers.InnerQueuedObserver;

public interface QueuedObserverDrainer<T> {
    void innerNext(InnerQueuedObserver<T> inner, T value);
    void innerError(InnerQueuedObserver<T> inner, Throwable e);
    void innerComplete(InnerQueuedObserver<T> inner);

    void drain();
}
