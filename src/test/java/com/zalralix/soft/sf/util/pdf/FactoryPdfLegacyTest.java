/*
 * Builds a company, a customer, an order and one line in memory, with no database, and has the
 * legacy PDF writer render them. Then it opens the expected file in the public Documents folder
 * with iText and pulls out the first page's text. It checks that company, customer, phone, line,
 * notes and totals appear with the company's comma separator and currency. It also checks that the
 * returned Uri carries the app's FileProvider authority.
 */
package com.zalralix.soft.sf.util.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.tomclaw.cache.DiskLruCache;
import com.zalralix.soft.sf.images.FileCacheStorage;
import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.persistence.entities.ProductEntity;
import com.zalralix.soft.sf.persistence.entities.ProductTransactionEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The writer FactoryPdf picks on Android 10 and older (Robolectric runs SDK 35 here, so it is built directly): the
 * same document, written as a file in the public Documents folder and handed out through the FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class FactoryPdfLegacyTest {

    @Test
    public void writesTheTransactionAsAFileInDocuments() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // As on a device, the public folders lie in the external storage the FileProvider's external-path names.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        CompanyEntity company = new CompanyEntity();
        company.setName("Distribuidora Acme C.A.");
        company.setCurrency("Bs");
        company.setTaxName("IVA");
        // The comma decimal separator is why 3.2 must appear as 3,2 Bs in the extracted text.
        company.setDecimalSeparator(',');
        company.setThousandSeparator('.');
        company.setImagesPath("acme");
        CustomerEntity customer = CustomerEntity.build().code("C001").name("Bodega Central")
                .address("Av. Bolívar 12").phones(List.of("+58 212 5551001")).done();
        // Totals are set on the entity already computed, so the writer only prints them: 9,6 base
        // plus 1,54 tax gives 11,14.
        TransactionEntity order = TransactionEntity.build().customer(customer).type(TransactionEntity.Type.ORDER)
                .registerDate(new Date()).sync(true).notes("Entregar el lunes").base(new BigDecimal("9.6"))
                .baseTax(new BigDecimal("1.54")).total(new BigDecimal("11.14")).done();
        // The remote document number becomes part of the file name checked below.
        order.setRemoteDocument("PED-000001");
        ProductEntity product = new ProductEntity();
        product.setCode("P003");
        product.setName("Aceite vegetal 1L");
        ProductTransactionEntity line = ProductTransactionEntity.build().product(product).quantity(new BigDecimal("3"))
                .price(new BigDecimal("3.2")).base(new BigDecimal("9.6")).tax(new BigDecimal("1.54"))
                .total(new BigDecimal("11.14")).done();

        // The image storage gets a disk cache in the app cache folder, capped at 1,000,000 bytes.
        Uri uri = new FactoryPdfLegacy(context, new FileCacheStorage(DiskLruCache.create(context.getCacheDir(), 1_000_000L)),
                order, company, List.of(line)).makePdfFile();

        // The name joins the transaction type, customer name and remote document with underscores,
        // so changing any of them moves the file.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "ORDER_Bodega Central_PED-000001.pdf");
        assertEquals("com.zalralix.soft.sf.fileprovider", uri.getAuthority());
        PdfReader reader = new PdfReader(file.getPath());
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        reader.close();
        // Contains instead of equals allows for the layout text around each item; a failure
        // message includes the whole page.
        for (String shown : new String[]{"Distribuidora Acme C.A.", "Bodega Central - C001", "+58 212 5551001",
                "P003 Aceite vegetal 1L 3 3,2 Bs 9,6 Bs", "Entregar el lunes", "IVA 1,54 Bs", "Total 11,14 Bs"}) {
            assertTrue(shown + " in\n" + text, text.contains(shown));
        }
    }
}
