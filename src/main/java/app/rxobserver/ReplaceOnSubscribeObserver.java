/*
 * Forwards success and error results to a downstream ResultObserver while storing its own
 * subscription's Disposable in a shared AtomicReference.
 */
package app.rxobserver;

import app.reactive.ResultObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplaceOnSubscribeObserver implements ResultObserver {

    public final int mode;
    public final AtomicReference disposable;
    public final ResultObserver downstream;

    public ReplaceOnSubscribeObserver(AtomicReference disposable, ResultObserver downstream, int mode) {
        this.mode = mode;
        this.disposable = disposable;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace swaps in the new Disposable without disposing the old one. If the reference
        // already holds the disposed marker, the new one is disposed at once.
        DisposableHelper.replace(disposable, d);
    }

    @Override
    public void onSuccess(Object obj) {
        downstream.onSuccess(obj);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
