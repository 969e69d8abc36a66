/*
 * Hides the MarkdownView, then loads the bundled assets/html/container.html page into it, as a
 * Runnable that can be posted for later.
 */
package app.markdown;

import android.view.View;

import es.dmoral.markdownview.MarkdownView;

public class ContainerLoader implements Runnable {
    public final MarkdownView view;

    public ContainerLoader(MarkdownView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int ignored = MarkdownView.GONE;
        view.setVisibility(View.GONE);
        view.loadUrl("file:///android_asset/html/container.html");
    }
}
