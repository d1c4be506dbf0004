/*
 * Shows an HTML message from the intent extra "MSG" in a WebView, styled after the current theme.
 * onCreate reads the message, then initStyles builds the document head with CSS in css, then
 * loadContent appends the body and loads it. initStyles must run before loadContent because
 * loadContent extends css in place. The same markup, turned into text, becomes the WebView's
 * content description. onDestroy releases the WebView.
 */
package app.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import app.resources3.IdRes;
import app.resources3.LayoutIds;

import app.util2.AppUtils;
import app.util2.ColorUtils;

import main.BaseActivity;

public abstract class HtmlMessageActivity extends BaseActivity {
    /**
     * It starts empty, so a missing intent or extra still yields an empty body.
     */
    private String message = "";
    protected String css;
    protected int baseFontSize;

    protected String headerColor;
    protected String textColor;
    protected String titleColor;
    protected String linkColor;
    protected String backgroundColor;

    protected String fontFamilyCss;
    private WebView webView;

    private void initStyles() {
        fontFamilyCss = "font-family: Arial;";
        // The background, header, title and text colours come from the current theme and are
        // turned into hex strings for the CSS.
        backgroundColor = ColorUtils.toHex(ColorUtils.getBackgroundColor(this));
        headerColor = ColorUtils.toHex(ColorUtils.getPrimaryTextColor(this));
        titleColor = ColorUtils.toHex(ColorUtils.getPrimaryTextColor(this));
        textColor = ColorUtils.toHex(ColorUtils.getPrimaryTextColor(this));
        linkColor = "#019be3";
        // All sizes derive from this base: .header is 20px, .header1 and links are 18px, and
        // paragraphs are 16px.
        baseFontSize = 16;
        css = "<!DOCTYPE HTML><html lang='ru-ru'><head>" +
                "<meta http-equiv='Content-Type' content='text/html; charset=utf-8'>" +
                "<style type='text/css'>" +
                "body{"+fontFamilyCss+" margin-left:15px;margin-right:15px; background-color:"+
                backgroundColor+";}" +
                ".header,.header1{text-indent:0em; color:"+headerColor+";text-transform:none;" +
                "font-weight:bold;text-align:center;}" +
                ".header{font-size:"+(baseFontSize+4)+"px;}" +
                ".header1{font-size:"+(baseFontSize+2)+"px;}" +
                "p{text-indent:2em; margin-top:5px; margin-bottom:5px;color:"+textColor+";" +
                "font-size:"+baseFontSize+"px;text-transform: none;font-weight: normal;" +
                "text-align:justify;}" +
                "a{text-indent:0em; color:" + linkColor + "; text-decoration:none; " +
                "font-size:"+(baseFontSize + 2)+"px;}" +
                "</style></head>";
    }

    protected void loadContent() {
        // After this append, css holds the whole document rather than just the head.
        css += "<body>" + message + "</body></html>";
        webView.loadDataWithBaseURL(null, css, "text/html", "en_US", null);
        // The text form of the HTML from AppUtils.toSpanned is set as the WebView's content
        // description.
        String content = AppUtils.toSpanned(css).toString();
        webView.setContentDescription(content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.htmlMessage);
        findViewById(IdRes.root).setBackgroundColor(ColorUtils.getBackgroundColor(this));
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras != null) {
            message = extras.getString("MSG");
            // A null value under "MSG" falls back to the empty string.
            message = message == null ? "" : message;
        }
        webView = findViewById(IdRes.webView);

        initStyles();
        loadContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView stays null if onCreate never reached findViewById, hence the check.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home/up button closes the screen through closeActivity and consumes the
        // event.
        if (item.getItemId() == android.R.id.home) {
            closeActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
