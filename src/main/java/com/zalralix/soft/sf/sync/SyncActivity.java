/*
 * Hosts the sync screens in one fragment container. It opens on the sync options fragment,
 * replaces it with the download fragment on request, and starts a separate activity for uploads.
 * An unhandled error shows a long toast and closes the screen.
 */
package com.zalralix.soft.sf.sync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.RequireSessionActivity;
import com.zalralix.soft.sf.sync.download.DownloadFragmentView;
import com.zalralix.soft.sf.sync.options.SyncOptionsFragmentView;
import com.zalralix.soft.sf.sync.upload.UploadStreamingActivity;
import com.zalralix.soft.sf.util.ToastBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncActivity extends RequireSessionActivity implements SyncView {

  private static final Logger log = LoggerFactory.getLogger(SyncActivity.class);

  public static void show(Context context) {
    context.startActivity(new Intent(context, SyncActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fragment_container);
    forceOverflowMenu();
  }

  @Override
  public void setUp() {
    setDisplayHomeAsUpEnabled(true);
    // Adds the options fragment only when isFragmentsEmpty reports none, so running setup again
    // does not stack a second copy.
    if (isFragmentsEmpty()) {
      addFragment(R.id.fragment_container, new SyncOptionsFragmentView());
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home: {
        // No break follows, but the switch has no other case, so the item still reaches super
        // after going back.
        onBackPressed();
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void launchUploadView() {
    UploadStreamingActivity.show(this);
  }

  @Override
  public void launchDownloadView() {
    // Replaces rather than adds, so the options fragment leaves the container.
    replaceFragment(R.id.fragment_container, new DownloadFragmentView());
  }

  @Override
  public void showUnhandledError() {
    // The toast's Completable never completes, so the screen closes right away and the toast,
    // kept out of the pauseables, stays shown after it.
    ToastBuilder.of(this)
      .message(R.string.unhandled_error)
      .longDuration(true)
      .showIt();
    finish();
  }
}
