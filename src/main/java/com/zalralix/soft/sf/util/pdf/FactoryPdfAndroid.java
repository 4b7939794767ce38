/*
 * Stores the generated PDF in the shared Documents collection through MediaStore.
 * checkIfDocumentExists looks for a row with the same display name and keeps its uri. Otherwise
 * resolveFile inserts a new row, opens it for writing and hands the parent a stream. close() then
 * releases that stream and its descriptor, and uriPdf holds whichever uri was set last.
 */
package com.zalralix.soft.sf.util.pdf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.zalralix.soft.sf.images.FileCacheStorage;
import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.persistence.entities.ProductTransactionEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;

import java.io.FileOutputStream;
import java.util.List;

import lombok.SneakyThrows;

class FactoryPdfAndroid extends FactoryPdf {

    protected Uri uriPdf;
    /**
     * The external Files collection serves both the insert and the lookup, so ids found by the
     * query are appended to the same base uri.
     */
    private final Uri pdfFolder = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
    private FileOutputStream outputStream;
    private ParcelFileDescriptor pdfDescriptor;

    public Uri getUriPdf() {
        return uriPdf;
    }

    FactoryPdfAndroid(Context context, FileCacheStorage cacheStorage, TransactionEntity transaction,
                      CompanyEntity company, List<ProductTransactionEntity> items) {
        super(context, cacheStorage, transaction, company, items);
    }

    @Override
    Uri uriPdf() {
        return uriPdf;
    }

    @Override
    FileOutputStream resolveFile() throws Exception {
        ContentValues contentValues = new ContentValues();

        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, pdfFile.getName());
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS);

        // Setting uriPdf here lets makePdfFile return the newly inserted entry after rendering.
        uriPdf = ctx.getContentResolver().insert(pdfFolder, contentValues);

        pdfDescriptor = ctx.getContentResolver().openFileDescriptor(uriPdf, "w");
        outputStream = new FileOutputStream(pdfDescriptor.getFileDescriptor());

        return outputStream;
    }

    @SneakyThrows
    @Override
    void close() {
        // The stream is closed before the descriptor it wraps.
        outputStream.close();
        pdfDescriptor.close();
    }

    /**
     * Looks up an existing document with the same display name and keeps its uri.
     */
    @Override
    protected boolean checkIfDocumentExists() {
        try (Cursor cursor = ctx.getContentResolver().query(
                pdfFolder, null,
                MediaStore.Files.FileColumns.DISPLAY_NAME + " = ?",
                new String[]{pdfFile.getName()},
                null)) {
            // Matches on display name across the whole Files collection, not only Documents; a
            // null cursor counts as not found.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // The loop returns on its first row, so only the first match is used.
                    uriPdf = ContentUris.withAppendedId(pdfFolder, cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)));
                    return true;
                }
            }
        }
        return false;
    }
}
