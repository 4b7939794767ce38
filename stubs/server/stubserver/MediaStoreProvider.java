package stubserver;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android's MediaStore provider (authority "media"), which the system runs on a device and Robolectric
 * does not, written from the calls of util/pdf/FactoryPdfAndroid: insert() of a file row (display name, MIME type,
 * relative path), query() by display name, openFile() of an inserted row. The rows are kept in memory, their files
 * under the shared storage folder the relative path names (Environment.getExternalStoragePublicDirectory).
 * Tests install it with {@code Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY)}.
 */
public class MediaStoreProvider extends ContentProvider {

    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.RELATIVE_PATH};

    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.MediaColumns._ID, rows.size() + 1L);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    /** Answers the selection "display_name = ?" (or every row without a selection). */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (ContentValues row : rows) {
            if (selection == null || row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).equals(selectionArgs[0])) {
                cursor.addRow(new Object[]{row.get(COLUMNS[0]), row.get(COLUMNS[1]), row.get(COLUMNS[2]), row.get(COLUMNS[3])});
            }
        }
        return cursor;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = row(uri);
        File folder = Environment.getExternalStoragePublicDirectory(row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        folder.mkdirs();
        return ParcelFileDescriptor.open(new File(folder, row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)),
                ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized String getType(Uri uri) {
        return row(uri).getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    private ContentValues row(Uri uri) {
        long id = ContentUris.parseId(uri);
        if (id < 1 || id > rows.size()) {
            throw new IllegalArgumentException("no row " + uri);
        }
        return rows.get((int) id - 1);
    }
}
