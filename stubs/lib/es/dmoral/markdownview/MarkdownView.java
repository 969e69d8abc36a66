// Stand-in for MarkdownView (es.dmoral.markdownview, not served): a WebView that renders its markdown text as HTML.
package es.dmoral.markdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.markdown.DelayedContentCallback;

/**
 * Real MarkdownView hooks not reproduced here: this page is built in Java and only posted to the
 * WebView.
 */
public class MarkdownView extends WebView {
    private static final Pattern HEADING = Pattern.compile("(#{1,6})\\s+(.*)");

    public String markdownText;
    OnMarkdownRenderingListener listener;

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setOnMarkdownRenderingListener(OnMarkdownRenderingListener listener) {
        this.listener = listener;
    }

    // The container page is built here from the markdown text instead of read from an asset.
    @Override
    public void loadUrl(String url) {
        if (!url.endsWith("/container.html")) {
            super.loadUrl(url);
            return;
        }
        DelayedContentCallback callback = new DelayedContentCallback(this);
        if (markdownText == null) {
            post(new RenderResult(callback, null));
            return;
        }
        String html = toHtml(markdownText);
        loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
        callback.onReceiveValue(html);
    }

    /**
     * Only headings, paragraphs, images, links, bold and italics are converted here, and the text
     * is not HTML-escaped, unlike the library, which renders full Markdown such as lists and code
     * blocks.
     */
    private static String toHtml(String markdown) {
        StringBuilder out = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>");
        StringBuilder paragraph = new StringBuilder();
        for (String line : (markdown + "\n").split("\r?\n")) {
            String text = line.trim();
            Matcher heading = HEADING.matcher(text);
            if (!text.isEmpty() && !heading.matches()) {
                paragraph.append(paragraph.length() == 0 ? "" : "\n").append(text);
                continue;
            }
            if (paragraph.length() > 0) {
                out.append("<p>").append(inline(paragraph.toString())).append("</p>");
                paragraph.setLength(0);
            }
            if (heading.matches()) {
                int level = heading.group(1).length();
                out.append("<h").append(level).append('>').append(inline(heading.group(2))).append("</h").append(level).append('>');
            }
        }
        return out.append("</body></html>").toString();
    }

    private static String inline(String text) {
        return text.replaceAll("!\\[([^\\]]*)\\]\\(([^)\\s]+)\\)", "<img src=\"$2\" alt=\"$1\" style=\"max-width:100%\">")
                .replaceAll("\\[([^\\]]+)\\]\\(([^)\\s]+)\\)", "<a href=\"$2\">$1</a>")
                .replaceAll("\\*\\*(.+?)\\*\\*", "<strong>$1</strong>")
                .replaceAll("\\*(.+?)\\*", "<em>$1</em>");
    }

    public interface OnMarkdownRenderingListener {
        void onMarkdownFinishedRendering();

        void onMarkdownRenderError();
    }
}
