/*
 * Static helpers that act outside the app from a DefaultActivity: starting an intent once a
 * runtime permission is granted, composing an email through a chooser, and opening the system
 * settings. The email and settings helpers are lazy Completables that start the activity only when
 * subscribed.
 */
package com.zalralix.soft.sf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalralix.soft.sf.util.Supplier;
import com.zalralix.soft.sf.util.ToastBuilder;

import io.reactivex.Completable;

public interface ExternalServicePerformer {

  static void perform(DefaultActivity activity, String permission, Supplier<Intent> intentSupplier, int
      requestCode,
      @StringRes int rationaleId) {
    // Without the permission only a request is made, and the intent supplier is not called.
    if (!isAllowed(activity, permission)) {
      requestPermission(activity, permission, requestCode, rationaleId);
    } else {
      // The supplier is called only here, so the intent is built just when it will be started.
      activity.startActivity(intentSupplier.get());
    }
  }

  static boolean isAllowed(DefaultActivity activity, String permission) {
    return ContextCompat.checkSelfPermission(activity, permission)
        == PackageManager.PERMISSION_GRANTED;
  }

  static void requestPermission(DefaultActivity activity, String permission, int requestCode, int
      rationaleId) {
    // When a rationale is due, a long toast explains it and the permission is asked for again.
    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
      // Tied to the activity's resumed period through addPauseable.
      activity.addPauseable(ToastBuilder.of(activity).longDuration(true)
          .message(rationaleId)
          .show().subscribe());
      ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    } else {
      ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
  }

  static Completable launchEmail(DefaultActivity activity, String email) {
    return Completable.fromAction(() -> {
      // A mailto URI with ACTION_SENDTO limits the chooser to apps that handle email.
      Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
      intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.subject));
      intent.putExtra(Intent.EXTRA_TEXT, "...");
      activity.startActivity(Intent.createChooser(intent, activity.getString(R.string
          .send_email)));
    });
  }

  static Completable launchInternetSettings(DefaultActivity activity) {
    return Completable.fromAction(() -> {
      Intent intent = new Intent(Settings.ACTION_SETTINGS);
      // Started for a result with request code 0.
      activity.startActivityForResult(intent, 0);
    });
  }

}
