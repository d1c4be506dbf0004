/*
 * Makes links in a TextView clickable by rebuilding its text as spanned content. Each URLSpan is
 * then swapped for a UrlSpan that opens the address with an ACTION_VIEW intent.
 */
package app.util2;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Утилиты работы со ссылками
 */
public abstract class LinkUtils {

    /**
     * Преобразовть и заменить URL spens
     *
     * @param text Текст
     * @return spens
     */
    public static SpannableStringBuilder replaceUrlSpans(CharSequence text) {
        SpannableStringBuilder ssb;
        // The text must be Spannable, since it is cast without a check; enableLinks calls this
        // only after an instanceof test. Span bounds are read from the original text and reapplied
        // to the builder.
        URLSpan[] spans = ((Spannable) text).getSpans(0, text.length(), URLSpan.class);
        ssb = new SpannableStringBuilder(text);
        for (URLSpan span : spans) {
            ssb.removeSpan(span);
            ssb.setSpan(new UrlSpan(span.getURL()),((Spanned) text).getSpanStart(span),
                    ((Spanned) text).getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    public static void enableLinks(TextView textView) {
        textView.setLinksClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Converting through toString drops any spans already on the text before
        // AppUtils.toSpanned rebuilds it.
        textView.setText(AppUtils.toSpanned(textView.getText().toString()));
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            textView.setText(replaceUrlSpans(text));
        }
    }

    public static class UrlSpan extends ClickableSpan {

       String mUrl;

        public UrlSpan(String url) { mUrl = url; }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(mUrl));
            // The intent is started directly from the view's context without
            // FLAG_ACTIVITY_NEW_TASK, unlike BrowserUtils.openUrl.
            widget.getContext().startActivity(intent);
        }
    }

}
