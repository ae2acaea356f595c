/*
 * WebView that loads asset HTML pages with an extra CSS asset inserted. When cssPath is empty,
 * loadUrl behaves as in WebView. Otherwise a background task reads the HTML and CSS assets and
 * puts a style block before </head>. It then posts the result back to the view, which loads it
 * with the asset path as base URL. Both assets are decoded with charset, and the same name is
 * passed as the encoding when the page is loaded.
 */
package com.talberel.mptcommonui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <p/>
 * 加载assets下的html页面
 */
@SuppressLint("ViewConstructor")
public class LocalWebView extends WebView {

    /**
     * Static single-thread executor shared by every instance, so asset loads from all
     * LocalWebViews run one at a time in submission order.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Used both to decode the asset bytes and as the encoding given to loadDataWithBaseURL; set it
     * before loadUrl, since the background task reads it later.
     */
    public String charset = "GBK";

    /**
     * An asset path relative to the assets root; null or empty turns off CSS insertion.
     */
    public String cssPath;

    public LocalWebView(Context context) {
        super(context);
    }

    public LocalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(cssPath)) {
            super.loadUrl(url);
        } else {
            // Removing the asset URL prefix leaves a path relative to assets, which
            // AssetManager.open needs; plain relative paths pass through unchanged.
            if (url.contains("file:///android_asset/")) {
                url = url.replaceAll("file:///android_asset/", "");
            }
            executor.execute(new HtmlAssetLoader(this, url));
        }
    }

    private class HtmlAssetLoader implements Runnable {
        private final LocalWebView webView;
        private final String path;

        public HtmlAssetLoader(LocalWebView webView, String path) {
            this.webView = webView;
            this.path = path;
        }

        @Override
        public void run() {
            // Runs on the executor thread, so the file reading stays off the UI thread.
            String html = webView.readHtmlAsset(path);
            String css = webView.readCssAsset();
            // Joins the CSS into one line inside a style element; readCssAsset already drops line
            // breaks when it joins lines.
            css = "<style>" + css.trim().replace("\n", "") + "</style>";
            html = webView.insertIntoHtml(html, css);
            // post moves the load back to the UI thread, where WebView calls must be made.
            webView.post(new HtmlPoster(this, html));
        }

        private class HtmlPoster implements Runnable {
            private final HtmlAssetLoader loader;
            private final String html;

            public HtmlPoster(HtmlAssetLoader loader, String html) {
                this.loader = loader;
                this.html = html;
            }

            @Override
            public void run() {
                // The asset path under the asset URL prefix becomes the base URL; a null mime type
                // lets WebView use its default.
                LocalWebView.super.loadDataWithBaseURL("file:///android_asset/" + path, html, null, webView.charset, null);
            }
        }
    }

    /**
     * On IOException, returns whatever was read before the failure, possibly an empty string, and
     * the page is built from that.
     */
    private String readHtmlAsset(String assetPath) {
        StringBuilder buf = new StringBuilder();
        InputStream stream = null;
        try {
            stream = getContext().getAssets().open(assetPath);
            BufferedReader in = new BufferedReader(new InputStreamReader(stream, charset));
            String str;
            // readLine drops line breaks, so each line is followed by a newline again.
            while ((str = in.readLine()) != null) {
                buf.append(str).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buf.toString();
    }

    /**
     * Lines are joined with no separator, so CSS that relies on line breaks between tokens may
     * have them run together; a read failure yields an empty string.
     */
    private String readCssAsset() {
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(getContext().getAssets().open(cssPath), charset));
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    private String insertIntoHtml(String html, String css) {
        String ret = html;
        // Example: for "<html><head></head>" the tag is at index 12, so the style is put just
        // before it. A result of -1 means no </head>, and an index of 0 is also treated as absent.
        int point = ret.indexOf("</head>");
        if (point > 0) {
            ret = ret.substring(0, point) + css + ret.substring(point);
        } else {
            // With no usable </head>, a new head holding only the style is put before the whole
            // document.
            ret = "<head>" + css + "</head>" + ret;
        }
        return ret;
    }
}
