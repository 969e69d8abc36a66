/*
 * Bridges a Callback to a CallExecutor. A response sends the incoming request to the executor with
 * the stored attempt and handler, while a failure passes the stored request to the handler, if one
 * is set.
 */
package dispatch;

import callback.ResponseHandler;
import callback.Callback;

import request.HttpRequest;
import logging.Logger;

public class DispatchingCallback implements Callback {
    public final CallExecutor executor;
    public final ResponseHandler handler;
    public final HttpRequest request;
    public final int attempt;

    public DispatchingCallback(final CallExecutor executor, final int attempt, final ResponseHandler handler, final HttpRequest request) {
        this.executor = executor;
        this.attempt = attempt;
        this.handler = handler;
        this.request = request;
    }

    @Override
    public void onResponse(final HttpRequest request) {
        // Uses the request given here, which may differ from the request stored at construction.
        executor.execute(request, attempt, handler);
    }

    @Override
    public void onFailure(final Throwable cause) {
        if (handler != null) {
            handler.handleFailure(request);
        }
        // logger and message are read but not used
        Logger logger = CallExecutor.logger;
        cause.getMessage();
    }
}
