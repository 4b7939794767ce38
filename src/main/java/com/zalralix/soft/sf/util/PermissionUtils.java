/*
 * Checks and requests storage access by platform version. Below Q the read and write permissions
 * are checked; from R on, a folder picked by the user is used, and saveStoragePermissions persists
 * its grant and stores its URI in preferences. Both kinds of request report back under
 * STORAGE_REQUEST.
 */
package com.zalralix.soft.sf.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static final int STORAGE_REQUEST = 10001;

    public static boolean checkStorage(Context context) {
        //Android Q and above users don't need the storage permission check
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;
        int readPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both permissions must be granted; one alone gives false.
        return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStorage(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The picked folder returns in onActivityResult under STORAGE_REQUEST; its URI and
            // grant flags can then be passed to saveStoragePermissions.
            activity.startActivityForResult(
                    new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),
                    STORAGE_REQUEST);
        } else {
            // Below R only the write permission is requested, with the result coming to
            // onRequestPermissionsResult under the same code.
            ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    STORAGE_REQUEST);
        }
    }

    public static void saveStoragePermissions(Context context, Uri uri, int flags) {
        ContentResolver resolver = context.getContentResolver();
        // Only the read and write grant bits of flags are kept; a persistable permission keeps
        // folder access across restarts.
        resolver.takePersistableUriPermission(uri, flags
                & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        // The URI is stored as a string under "pdfFolder" in the private "osm" preferences; apply
        // writes it asynchronously.
        SharedPreferences prefs = context.getSharedPreferences("osm", Context.MODE_PRIVATE);
        prefs.edit().putString("pdfFolder", uri.toString()).apply();
    }
}
