/*
 * Mutable holder pairing a content string with a title string, both set at construction.
 */
package app.markdown;

import okhttp3.O0O00_2;

public class MarkdownPayload {
    public String content;
    public String title;

    public MarkdownPayload(String content, String title) {
        new O0O00_2();
        this.content = content;
        this.title = title;
    }
}
