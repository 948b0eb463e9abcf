/*
 * Draws a URL link in a fixed colour. On click it hands the URL to TlvUtils.openUrl, with PDF or
 * WEB_PAGE chosen from how the URL ends.
 */
package app.ui.links;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import app.http.conn.TlvUtils;

/** A link in the given colour that opens its document (a PDF viewer for ".pdf", else the browser). */
public class ColoredLinkSpan extends URLSpan {

    public final int color;

    public ColoredLinkSpan(String url, int color) {
        super(url);
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // The base call styles the text as a link first, and the colour set after it replaces the
        // link colour.
        super.updateDrawState(paint);
        paint.setColor(color);
    }

    @Override
    public void onClick(View widget) {
        String url = getURL();
        // The test ignores case and looks at the whole string: "Terms.PDF" opens as PDF, but
        // "doc.pdf?x=1" opens as a web page.
        boolean pdf = url != null && url.toLowerCase().endsWith(".pdf");
        TlvUtils.openUrl(widget.getContext(), url, pdf ? DocumentType.PDF : DocumentType.WEB_PAGE);
    }
}
