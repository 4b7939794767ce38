package com.zalralix.soft.sf.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * This code (10001) is used for both the folder picker and the permission request. Result
     * handlers must match it in either callback.
     */
    public static final int STORAGE_REQUEST = 0x00002711;

    public static boolean checkStorage(Context context) {
        //Android Q and above users don't need the storage permission check
        if (Build.VERSION.SDK_INT >= 29) return true;
        int readPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //PackageManager.PERMISSION_GRANTED / PERMISSION_DENIED (ZERO or Minus One)
        return readPermission == 0 && writePermission == 0;
    }

    public static void requestStorage(Activity $activity) {
        // On API 30 and above the user picks a folder, and the answer arrives in onActivityResult.
        // Below that, only the write permission is requested at runtime.
        if (Build.VERSION.SDK_INT >= 30) {
            $activity.startActivityForResult(
                    new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),
                    STORAGE_REQUEST);
        } else {
            ActivityCompat.requestPermissions($activity, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    STORAGE_REQUEST);
        }
    }

    public static void saveStoragePermissions(Context context, Uri uri, int flags) {
        ContentResolver resolver = context.getContentResolver();
        // Only the read and write grant bits are kept from flags, since those are the ones a
        // persistable grant accepts. Persisting the grant keeps folder access across restarts. The
        // URI is then stored under "pdfFolder".
        resolver.takePersistableUriPermission(uri, flags
                & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        SharedPreferences prefs = context.getSharedPreferences("osm", Context.MODE_PRIVATE);
        prefs.edit().putString("pdfFolder", uri.toString()).apply();
    }
}
