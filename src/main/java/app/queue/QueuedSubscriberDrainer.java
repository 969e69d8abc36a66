/*
 * Parent-side callbacks for InnerQueuedSubscriber values, errors and completion, plus a drain
 * step.
 */
package app.queue;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

public interface QueuedSubscriberDrainer<T> {
    void innerNext(InnerQueuedSubscriber<T> inner, T value);
    void innerError(InnerQueuedSubscriber<T> inner, Throwable e);
    void innerComplete(InnerQueuedSubscriber<T> inner);

    void drain();
}
