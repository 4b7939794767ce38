package com.zalralix.soft.sf.util.pdf;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.zalralix.soft.sf.images.FileCacheStorage;
import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.persistence.entities.ProductTransactionEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import lombok.SneakyThrows;

/**
 * Writes the PDF as a file into the public Documents folder (Android 10 and older) and hands out a
 * content Uri for it through the app's FileProvider (authority "<package>.fileprovider").
 */
class FactoryPdfLegacy extends FactoryPdf {

    private final File documentFile;
    private FileOutputStream outputStream;

    FactoryPdfLegacy(Context context, FileCacheStorage cacheStorage, TransactionEntity transaction,
                     CompanyEntity company, List<ProductTransactionEntity> items) {
        super(context, cacheStorage, transaction, company, items);
        documentFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                pdfFile.getName());
    }

    @Override
    Uri uriPdf() {
        return FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", documentFile);
    }

    @Override
    FileOutputStream resolveFile() throws Exception {
        documentFile.getParentFile().mkdirs();
        outputStream = new FileOutputStream(documentFile);
        return outputStream;
    }

    /**
     * Nothing to close when resolveFile failed before opening the file.
     */
    @SneakyThrows
    @Override
    void close() {
        if (outputStream != null) {
            outputStream.close();
        }
    }

    /**
     * An existing file with the same name is reused as is.
     */
    @Override
    protected boolean checkIfDocumentExists() {
        return documentFile.exists();
    }
}
