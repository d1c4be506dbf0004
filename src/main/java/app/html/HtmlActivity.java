/*
 * Base screen that shows generated HTML content in a WebView. onCreate reads action-bar options
 * and an item id from the launching intent, then gets the content parts from the subclass's
 * loadParts. buildHtml writes the document head, with styles taken from app settings, into
 * htmlBuilder. Control then passes to the subclass's loadWebView, which starts from that head. The
 * subclass also supplies shareContent for the share menu item. onDestroy releases the banner ad
 * and destroys the WebView.
 */
package app.html;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import app.ads.admob.BannerAd;
import app.notifications.NotificationLauncher;
import app.prefs.AppSettings;
import app.util2.AppUtils;
import app.util2.ColorUtils;
import main.BaseActivity;
import ru.ixmevia.birthdays.R;

public abstract class HtmlActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created as the last step of onCreate and released in onDestroy. It stays null if onCreate
     * returned early.
     */
    private BannerAd disposable;
    protected AppSettings settings;
    protected int baseFontSize;
    protected WebView webView;
    protected StringBuilder htmlBuilder;
    protected String[] contentParts;
    protected int itemId;
    protected String textColor;
    protected String linkColor;
    protected String fontFace;
    protected String fontFamily;
    protected String quoteColor;
    protected String selectColor;
    protected String headerColor;
    protected String backgroundColor;

    @Override
    public void onClick(View v) {
        // Any view that uses this activity as its click listener closes the screen.
        closeActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intentThis = getIntent();
        // With no intent, the screen closes before the layout is set, leaving webView, settings
        // and htmlBuilder null. onDestroy null-checks webView and disposable for this case.
        if (intentThis == null) {
            closeActivity();
            return;
        }
        setContentView(R.layout.activity_html);
        htmlBuilder = new StringBuilder();
        // Missing extras fall back to white for the bar colour and 0 for the icon and title
        // resources.
        int colorActionBar = intentThis.getIntExtra("color_action_bar", Color.WHITE);
        int iconActionBar = intentThis.getIntExtra("icon_action_bar", 0);
        int titleActionBar = intentThis.getIntExtra("title_action_bar", 0);
        NotificationLauncher.launchWithOptions(this, titleActionBar, true, iconActionBar, colorActionBar);
        settings = AppSettings.getInstance();
        // itemId is 0 when the intent has no "id" extra.
        itemId = intentThis.getIntExtra("id", 0);
        webView = findViewById(R.id.webView);
        // loadParts must run before buildHtml, which reads contentParts[0] for the meta
        // description, so the array needs at least one element.
        contentParts = loadParts();
        buildHtml();
        // At this point htmlBuilder holds only the head, ending at </head>.
        loadWebView();
        disposable = new BannerAd(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_html, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.release();
        }
        disposable = null;
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        settings = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuShare) {
            shareContent();
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract void loadWebView();

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menuShare);
        // The item is made visible just before the check, so the check always passes and the share
        // action is always pinned to the action bar.
        item.setVisible(true);
        if (item.isVisible()) {
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    protected abstract String[] loadParts();

    /**
     * A page without a description shows "(none)" in its place.
     */
    protected void onEmptyDescription() {
        // This writes index 1, so it needs contentParts to have at least two entries.
        contentParts[1] = getString(R.string.emptyValueDialogSimple);
    }

    private void buildHtml() {
        fontFace = "";
        fontFamily = "font-family: Arial;";
        // With a custom font, an @font-face rule loads the TTF file from the settings path, and
        // MyFont is listed first with Arial as the fallback. Otherwise only Arial is used.
        if (settings.isCustomFontEnabled()) {
            fontFace = String.format("@font-face{font-family: MyFont; src: url('file://%s') format('truetype')}",
                    settings.getCustomFontPath());
            fontFamily = "font-family: MyFont, Arial;";
        }
        int textColorInt = settings.getTextColor(this);
        String text = ColorUtils.toHex(textColorInt);
        int backgroundColorInt = settings.getBackgroundColor(this);
        String background = ColorUtils.toHex(backgroundColorInt);
        // The header and select colours are fixed literal tokens written into the CSS. Quote and
        // link reuse the select token, while text and background come from settings as hex
        // strings.
        headerColor = "~CHEADER~";
        selectColor = "~CSEL~";
        quoteColor = selectColor;
        textColor = text;
        backgroundColor = background;
        linkColor = selectColor;
        // Other sizes are offsets from this base. For example, a base of 16 gives .header 20px,
        // .header1 18px, paragraphs, .sel and .citata 16px, and links 14px.
        baseFontSize = settings.getFontSize();
        // The meta description is the app name, a space, and contentParts[0] passed through
        // AppUtils.toSpanned.
        htmlBuilder.append("<!DOCTYPE HTML>")
                .append("<html lang='ru-ru'><head>")
                .append("<meta http-equiv='Content-Type' content='text/html; charset=utf-8'>")
                .append("<meta name='description' content='").append(getResources().getString(R.string.app_name))
                .append(" ").append(AppUtils.toSpanned(contentParts[0])).append("' />")
                .append("<style type='text/css'>")
                .append(fontFace)
                .append("body{").append(fontFamily).append(" margin-left:15px;margin-right:15px; background-color:").append(backgroundColor).append(";}")
                .append(".header,.header1{text-indent:0em; color:").append(headerColor)
                .append(";text-transform:none;font-weight:bold;text-align:center;}")
                .append(".header{font-size:").append(baseFontSize + 4)
                .append("px;}")
                .append(".header1{font-size:").append(baseFontSize + 2)
                .append("px;}")
                .append(".sel{text-indent:0em; color:").append(selectColor)
                .append(";text-transform:none;font-weight:none; font-size:").append(baseFontSize).append("px; text-align:center;}")
                .append(".citata{color:").append(quoteColor)
                .append(";text-transform:none;font-weight:none; font-size:").append(baseFontSize).append("px; font-style:italic;}")
                .append(".link{text-indent:0em;text-align:right;}")
                .append("p{text-indent:2em; margin-top:5px; margin-bottom:5px;")
                .append("color:").append(textColor).append(";font-size:").append(baseFontSize).append("px;")
                .append("text-transform: none;font-weight: normal;text-align:justify;}")
                .append("a{text-indent:0em; color:").append(linkColor)
                .append("; text-decoration:none; font-size:").append(baseFontSize - 2).append("px;}")
                .append("</style>")
                .append("</head>");
    }

    protected abstract void shareContent();
}
