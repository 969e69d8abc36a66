// Stand-in for MarkdownView (es.dmoral.markdownview, not served): shows the view and reports the render result.
package es.dmoral.markdownview;

import android.view.View;

import app.markdown.DelayedContentCallback;

public class RenderResult implements Runnable {
    private final DelayedContentCallback callback;
    private final String value;

    public RenderResult(DelayedContentCallback callback, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        MarkdownView view = callback.view;
        view.setVisibility(View.VISIBLE);
        if (view.listener == null) {
            return;
        }
        if (value != null) {
            view.listener.onMarkdownFinishedRendering();
        } else {
            view.listener.onMarkdownRenderError();
        }
    }
}
