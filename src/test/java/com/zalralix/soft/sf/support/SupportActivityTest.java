package com.zalralix.soft.sf.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zalralix.soft.sf.AppTestBase;
import com.zalralix.soft.sf.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * J41: the support chat page loads in the WebView with JavaScript on; the progress bar hides once it has loaded, and
 * its links open in the browser.
 */
public class SupportActivityTest extends AppTestBase {

    @Test
    public void chatLoadsWithJavaScriptAndTheProgressBarHidesWhenLoaded() {
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        WebView chat = support.findViewById(R.id.webv_chat);
        ProgressBar progress = support.findViewById(R.id.progress_bar);

        assertTrue(chat.getSettings().getJavaScriptEnabled());
        assertTrue(chat.getSettings().getDomStorageEnabled());
        assertTrue(shadowOf(chat).getLastLoadedUrl().contains("lang=es"));

        // The WebView reports its loading progress to the chrome client, up to 100 when the page has loaded.
        WebChromeClient client = shadowOf(chat).getWebChromeClient();
        client.onProgressChanged(chat, 30);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onProgressChanged(chat, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // A link of the chat page opens in the browser instead of the WebView.
        assertTrue(shadowOf(chat).getWebViewClient().shouldOverrideUrlLoading(chat, "https://www.example.com/ayuda"));
        Intent link = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/ayuda", link.getDataString());
    }
}
