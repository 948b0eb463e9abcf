/*
 * Hosts a full-size WebView with JavaScript on and reports every URL it navigates to through the
 * callback. setData must come first: it stores the callback, then reports and loads the start URL.
 * After that, each navigation goes through onPage, which lets https pages load and turns any other
 * scheme into a final null result.
 */
package pl.teldator.autopay.sdk.views.transaction;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import pl.teldator.autopay.sdk.callbacks.APTransactionCallback;
import pl.teldator.autopay.sdk.model.APEvent;

/**
 * Shows a transaction's redirect page (the gateway's or a bank's). Each page opened is reported as an
 * event; when a page sends the user back to the shop by a link that is not https (the shop's app link),
 * the result is reported as unknown (null), so the task asks for the status.
 */
public class APTransactionView extends FrameLayout {

    public final WebView webView;
    public APTransactionCallback callback;
    public String paymentHost;

    public APTransactionView(Context context) {
        this(context, null);
    }

    public APTransactionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return onPage(request.getUrl());
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(String redirectUrl, APTransactionCallback callback) {
        this.callback = callback;
        this.paymentHost = Uri.parse(redirectUrl).getHost();
        // The start URL is reported here directly, so the first page yields an event just as later
        // pages do.
        callback.onEvent(new APEvent(redirectUrl));
        webView.loadUrl(redirectUrl);
    }

    /** True when the page ends the payment (it is then not loaded). */
    private boolean onPage(Uri url) {
        // Until setData runs there is no callback, so navigation goes ahead unreported.
        if (callback == null) {
            return false;
        }
        callback.onEvent(new APEvent(url.toString()));
        // Any scheme other than exactly https ends the flow, for example an app link or plain
        // http. A URL without a scheme ends it as well, since getScheme then returns null.
        if (!"https".equals(url.getScheme())) {
            callback.onTransactionResult(null);
            return true;
        }
        return false;
    }
}
