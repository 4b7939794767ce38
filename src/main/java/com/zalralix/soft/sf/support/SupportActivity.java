/*
 * Shows a support chat page in a WebView with a progress bar over it. Every http or https link the
 * page opens goes to another app through ACTION_VIEW rather than loading in place. The bar hides
 * once the page reports full progress and shows while it is still loading.
 */
package com.zalralix.soft.sf.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Class: SupportActivity
 */
public class SupportActivity extends DefaultActivity {

  @BindView(R.id.webv_chat)
  WebView webViewChat;

  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  /**
   * Used with lookingAt(), so any URL that starts with the scheme fits.
   */
  private Pattern pattern = Pattern.compile("^(https?:/\\/)");

  /**
   * Maps "loading finished" to a visibility: true hides the bar and false shows it.
   */
  private Map<Boolean, Integer> visibility = new HashMap<>();

  public SupportActivity() {
    visibility.put(true, View.GONE);
    visibility.put(false, View.VISIBLE);
  }

  public static void show(Context context) {
    context.startActivity(new Intent(context, SupportActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    super.setContentView(R.layout.activity_support);
  }

  @Override
  protected void setUp() {
    WebSettings settings = webViewChat.getSettings();
    settings.setAppCacheEnabled(true);
    settings.setJavaScriptEnabled(true);
    settings.setBuiltInZoomControls(false);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    // Links that target a new window open in this WebView, so they go through
    // shouldOverrideUrlLoading like any other link.
    settings.setSupportMultipleWindows(false);
    settings.setDomStorageEnabled(true);
    webViewChat.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A matching link returns true, so the WebView does not load it itself. A null URL or a
        // link with any other scheme returns false, and the WebView loads it as usual.
        if (!ObjectUtils.isNull(url) && pattern.matcher(url).lookingAt()) {
          view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
          return true;
        }
        return false;
      }
    });
    webViewChat.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        // Progress runs from 0 to 100 and only exactly 100 hides the bar, so 99 keeps it visible.
        progressBar.setVisibility(visibility.get(newProgress == 100));
      }
    });
    // loadUrl does not pass through shouldOverrideUrlLoading, so this first page stays inside the
    // WebView even though its URL starts with https.
    webViewChat.loadUrl("https://www.smartsuppchat.com/widget?key=YOUR_SMARTSUPP_KEY&vid=YOUR_VISITOR_ID&group=&lang=es&pageTitle=SampleVendor&pageUrl=http%3A%2F%2Fsample-vendor.example%2Ftestapp%2Fdist%2F%23%2FApps%2FSales%2FOrders&domain=sample-vendor.example&referer=");
  }
}
