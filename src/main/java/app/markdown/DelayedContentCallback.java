/*
 * Receives a string value and posts a RenderResult carrying it. The delay is a tenth of the view's
 * markdown length in milliseconds, so 2,500 characters wait 250 ms.
 */
package app.markdown;

import android.os.Handler;
import android.webkit.ValueCallback;

import es.dmoral.markdownview.MarkdownView;
import es.dmoral.markdownview.RenderResult;

public class DelayedContentCallback implements ValueCallback {
    public final MarkdownView view;

    public DelayedContentCallback(final MarkdownView view) {
        this.view = view;
    }

    @Override
    public void onReceiveValue(Object o) {
        final String value = (String) o;
        new Handler().postDelayed(new RenderResult(this, value), view.markdownText.length() / 10);
    }
}
