/*
 * Builds an A4 PDF for one transaction: a header with logo, company name and document number, a
 * customer block, and an item table closed by notes and totals. getInstance picks a platform
 * subclass by SDK level, and the constructor fixes the output name from the transaction before any
 * rendering. makePdfFile asks the subclass whether that name already exists and renders only when
 * it does not. Rendering opens the subclass stream, adds sections in a fixed order, and always
 * ends in the subclass close(). The shared paragraph field is rebuilt by addClientInfo and
 * addNotes, and addChildP appends to whichever of them set it last.
 */
package com.zalralix.soft.sf.util.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.common.base.Optional;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.images.FileCacheStorage;
import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.persistence.entities.ProductTransactionEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.util.Functions;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.zip.CRC32;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class FactoryPdf {

	private static final Logger log = LoggerFactory.getLogger( FactoryPdf.class );

	public enum Type {
		BUDGET,
		ORDER,;
	}

	/**
	 * The title uses 20pt bold, body text 12pt, labels 12pt bold, and the document number uses red
	 * 15pt bold.
	 */
	Font fTitle = new Font( Font.FontFamily.HELVETICA, 20, Font.BOLD );

	Font fText = new Font( Font.FontFamily.HELVETICA, 12, Font.NORMAL );

	Font fBoldText = new Font( Font.FontFamily.HELVETICA, 12, Font.BOLD );

	Font fHighText = new Font( Font.FontFamily.HELVETICA, 15, Font.BOLD, BaseColor.RED );

	/**
	 * Spacing in points, placed before and after the customer block and the notes paragraph.
	 */
	private final int MARGIN = 30;

	/**
	 * The item table is padded with empty rows until its estimated text lines reach this count, so
	 * notes and totals start no earlier than 17 line slots down.
	 */
	private final int MAX_LINES_TABLE = 17;

	/**
	 * Characters assumed to fit on one line of the description column, used to estimate how many
	 * lines a product name wraps to.
	 */
	private final int MAX_CHARACTERS_LINE_TABLE = 28;

	protected Context ctx;

	protected File pdfFile;

	/**
	 * Working paragraph shared by addClientInfo, addNotes and addChildP; each of the first two
	 * replaces it before adding children.
	 */
	Paragraph paragraph;

	FileCacheStorage cacheStorage;

	TransactionEntity transaction;

	CompanyEntity company;

	List<ProductTransactionEntity> items;


	/**
	 * createFile runs here, so transaction and its customer must already be non-null; the file
	 * name is fixed for the life of the object.
	 */
	FactoryPdf( Context context, FileCacheStorage cacheStorage, TransactionEntity transaction, CompanyEntity company, List<ProductTransactionEntity> items ) {
		this.ctx = context;
		this.cacheStorage = cacheStorage;
		this.transaction = transaction;
		this.company = company;
		this.items = items;
		createFile();
	}

	/**
	 * SDK levels above Q (API 29) get the MediaStore-based subclass; Q itself and older get
	 * FactoryPdfLegacy.
	 */
	public static FactoryPdf getInstance( Context context, FileCacheStorage cacheStorage, TransactionEntity transaction, CompanyEntity company, List<ProductTransactionEntity> items ) {
		FactoryPdf factoryPdf;

		if( Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ) {
			factoryPdf = new FactoryPdfAndroid( context, cacheStorage, transaction, company, items );
		} else {
			factoryPdf = new FactoryPdfLegacy( context, cacheStorage, transaction, company, items );
		}

		return factoryPdf;
	}

	/**
	 * Opens the destination stream for pdfFile; renderDocument calls it once, before
	 * document.open().
	 */
	abstract FileOutputStream resolveFile() throws Exception;

	/**
	 * Runs in renderDocument's finally after every attempt, including when resolveFile or
	 * rendering threw.
	 */
	abstract void close();

	/**
	 * When a document with the same name exists, it is returned without re-rendering, so its
	 * contents reflect whatever was written when the name was first used.
	 */
	public Uri makePdfFile() {

		if( !checkIfDocumentExists() ) {
			renderDocument();
		}

		return uriPdf();
	}

	abstract Uri uriPdf();

	/**
	 * Exceptions are logged and not rethrown, so makePdfFile returns uriPdf() whether or not
	 * rendering finished.
	 */
	private void renderDocument() {
		try {
			Document document = new Document( PageSize.A4 );
			// The writer must be bound to the document before open(), or nothing reaches the
			// stream.
			PdfWriter pdfWriter = PdfWriter.getInstance( document, resolveFile() );
			document.open();
			addMetaData( document );
			addHeaderDocument( document );
			addClientInfo( document );
			addItems( document );
			document.close();
			pdfWriter.close();
		} catch( Exception e ) {
			log.error( "renderDocument", e );
		} finally {
			close();
		}
	}

	protected abstract boolean checkIfDocumentExists();

	/**
	 * The name is built from type, customer name and remote document, e.g. BUDGET, "Shop" and 15
	 * give "BUDGET_Shop_15.pdf"; only the bare name is set, with no directory.
	 */
	private void createFile() {
		pdfFile = new File( String.format( "%s_%s_%s.pdf",
				transaction.getType(),
				transaction.getCustomer().getName(),
				transaction.getRemoteDocument() ) );
	}

	private void addMetaData( Document document ) {
		// The remote document is appended directly to the title string, with no separator.
		document.addTitle( ctx.getResources().getString( R.string.pdf_title ) + transaction.getRemoteDocument() );
		document.addSubject( company.getName() );
		document.addAuthor( company.getName() );
	}

	/**
	 * Only the first phone is printed, and none when the customer has no phone.
	 */
	private void addClientInfo( Document document ) {
		try {
			paragraph = new Paragraph();
			paragraph.setSpacingBefore( MARGIN );
			addChildP( new Paragraph( ctx.getResources().getString( R.string.pdf_fullname_lbl ), fBoldText ) );
			addChildP( new Paragraph( transaction.getCustomer().getName()
					+ " - "
					+ transaction.getCustomer().getCode(), fText ) );
			addChildP(
					new Paragraph(
							ctx.getResources().getString( R.string.pdf_address_lbl ),
							fBoldText ) );
			addChildP( new Paragraph( transaction.getCustomer().getAddress(), fText ) );
			addChildP(
					new Paragraph(
							ctx.getResources().getString( R.string.pdf_phone_number_lbl ),
							fBoldText ) );
			addChildP( new Paragraph( transaction.getCustomer().getPhones().isEmpty() ? "" : transaction.getCustomer().getPhones().get( 0 ), fText ) );
			paragraph.setSpacingAfter( MARGIN );
			// The block is added only after every child is built, so an exception in any getter
			// drops the whole customer section.
			document.add( paragraph );
		} catch( Exception e ) {
			log.error( "addTitles", e );
		}
	}

	/**
	 * Appends to the field paragraph, so the caller must have set it first.
	 */
	private void addChildP( Paragraph childParagraph ) {
		childParagraph.setAlignment( Element.ALIGN_LEFT );
		paragraph.add( childParagraph );
	}

	/**
	 * Lays out a borderless three-column row: logo, company name, and document number with date
	 * and time; exceptions outside the image step propagate to renderDocument.
	 */
	private void addHeaderDocument( Document document ) throws Exception {
		// The bundled logo is the default. It is replaced when the cache holds a readable file for
		// the company's logo url, looked up by its CRC32 key.
		Bitmap bitmap = BitmapFactory.decodeResource( ctx.getResources(), R.drawable.img_logo );
		String url = "gs://storage.example/images/" + company.getImagesPath() + "/logo.png";
		String key = hashFromUri( url );
		Optional<String> resultFromCache = cacheStorage.get( key );
		// Guava transform maps a cached path to a decoded bitmap; decodeFile yields null for an
		// unreadable file, which the null check below rejects.
		Optional<Pair<Bitmap, Picasso.LoadedFrom>> result = resultFromCache.transform( path -> Pair.of( BitmapFactory.decodeFile( path ), Picasso.LoadedFrom.DISK ) );
		if( result.isPresent() && result.get().getKey() != null ) {
			bitmap = result.get().getKey();
		}

		PdfPTable header = new PdfPTable( 3 );
		header.setWidthPercentage( 100 );
		// Relative widths 1:2:1 give the columns 25%, 50% and 25% of the page width.
		header.setWidths( new int[] { 1, 2, 1 } );

		try( ByteArrayOutputStream stream = new ByteArrayOutputStream() ) {
			bitmap.compress( Bitmap.CompressFormat.PNG, 100, stream );
			Image img = Image.getInstance( stream.toByteArray() );
			// Fixed 100 by 100 points, so a logo that is not square is stretched.
			img.scaleAbsolute( 100f, 100f );
			header.addCell( createHeaderImageCell( img ) );
		}
		catch( IOException | DocumentException e ) {
			log.error( "Failed using image ", e );
			PdfPCell cell = new PdfPCell();
			cell.setBorder( Rectangle.NO_BORDER );
			header.addCell( cell );
		}
		finally {
			// The text cells are added in finally so the row still has three cells when the image
			// step fails.
			header.addCell( createHeaderTextCell() );
			header.addCell( createCodCell() );
			document.add( header );
		}
	}

	private PdfPCell createHeaderImageCell( Image image ) throws DocumentException, IOException {
		// With fit set to false, the image keeps its scaled size instead of being resized to the
		// cell.
		PdfPCell cell = new PdfPCell( image, false );
		cell.setBorder( Rectangle.NO_BORDER );
		return cell;
	}

	private PdfPCell createHeaderTextCell() throws DocumentException, IOException {
		PdfPCell cell = new PdfPCell();
		Paragraph paragraph = new Paragraph( company.getName(), fTitle );
		paragraph.setAlignment( Element.ALIGN_LEFT );
		cell.addElement( paragraph );
		cell.setVerticalAlignment( Element.ALIGN_LEFT );
		cell.setBorder( Rectangle.NO_BORDER );
		return cell;
	}

	/**
	 * BUDGET transactions get the budget label before the number, and every other type gets the
	 * pdf_title label; date and time use the default locale and time zone.
	 */
	private PdfPCell createCodCell() {
		Paragraph paragraph;
		Date date = transaction.getRegisterDate();
		DateFormat formatDate = new SimpleDateFormat( "dd/MM/yyyy" );
		DateFormat formatTime = new SimpleDateFormat( "HH:mm" );
		PdfPCell cell = new PdfPCell();
		if( transaction.getType() == TransactionEntity.Type.BUDGET ) {
			paragraph = new Paragraph( ctx.getResources().getString( R.string.pdf__budget_title ) + " " + transaction.getRemoteDocument(), fHighText );
			paragraph.setAlignment( Element.ALIGN_RIGHT );
		} else {
			paragraph = new Paragraph( ctx.getResources().getString( R.string.pdf_title ) + " " + transaction.getRemoteDocument(), fHighText );
			paragraph.setAlignment( Element.ALIGN_RIGHT );
		}
		cell.addElement( paragraph );

		paragraph = new Paragraph( ctx.getResources().getString( R.string.pdf_date_lbl ) + " " + formatDate.format( date ), fText );
		paragraph.setAlignment( Element.ALIGN_RIGHT );
		cell.addElement( paragraph );

		paragraph = new Paragraph( ctx.getResources().getString( R.string.pdf_hour_label ) + ": " + formatTime.format( date ), fText );
		paragraph.setAlignment( Element.ALIGN_RIGHT );
		cell.addElement( paragraph );
		cell.setVerticalAlignment( Element.ALIGN_RIGHT );
		cell.setBorder( Rectangle.NO_BORDER );
		return cell;
	}

	/**
	 * The table has five columns, with relative widths 1:2:1:1:1, so the description gets 2/6 of
	 * the width and the others 1/6 each. It holds a header row, one row per item, padding rows,
	 * then a footer of notes beside three label/amount pairs.
	 */
	private void addItems( Document document ) {

		try {
			// A single format built from the company's separators and currency is used for unit
			// prices, line bases and the three totals.
			DecimalFormat decimalFormat = Functions.Patterns.getAmountFormat( company.getDecimalSeparator(), company.getThousandSeparator(), company.getCurrency() );
			PdfPCell cell;
			PdfPTable tableItems = new PdfPTable( 5 );
			tableItems.setWidthPercentage( 100 );
			tableItems.setWidths( new float[] { 1, 2, 1, 1, 1 } );

			cell = createCellTableItemsHeader( ctx.getResources().getString( R.string.pdf_code_lbl ), Element.ALIGN_LEFT );
			tableItems.addCell( cell );

			cell = createCellTableItemsHeader( ctx.getResources().getString( R.string.pdf_description_lbl ), Element.ALIGN_LEFT );
			tableItems.addCell( cell );

			cell = createCellTableItemsHeader( ctx.getResources().getString( R.string.pdf_quantity_lbl ), Element.ALIGN_CENTER );
			tableItems.addCell( cell );

			cell = createCellTableItemsHeader( ctx.getResources().getString( R.string.pdf_unit_price_lbl ), Element.ALIGN_RIGHT );
			tableItems.addCell( cell );

			cell = createCellTableItemsHeader( ctx.getResources().getString( R.string.pdf_total_lbl ), Element.ALIGN_RIGHT );
			tableItems.addCell( cell );

			int countItemsCells = 0;
			for( ProductTransactionEntity item : items ) {
				tableItems.addCell( createCellTableItems( item.getProduct().getCode(), Element.ALIGN_LEFT ) );
				tableItems.addCell( createCellTableItems( item.getProduct().getName(), Element.ALIGN_LEFT ) );
				tableItems.addCell( createCellTableItems( String.valueOf( item.getQuantity() ), Element.ALIGN_CENTER ) );

				tableItems.addCell( createCellTableItems( decimalFormat.format( item.getPrice() ), Element.ALIGN_RIGHT ) );
				// The column headed total shows the item's base amount.
				tableItems.addCell( createCellTableItems( decimalFormat.format( item.getBase() ), Element.ALIGN_RIGHT ) );

				// Estimates the wrapped lines of the name: 60 characters gives ceil(60/28) = 3,
				// and an empty name gives 0, counted as 1 below.
				double countLines = Math.ceil( item.getProduct().getName().length() / (double)MAX_CHARACTERS_LINE_TABLE );
				if( countLines > 0 ) {
					countItemsCells += countLines;
				} else {
					countItemsCells += 1;
				}
			}
			// For example, four short items count 4 lines, so 13 padding rows of five cells are
			// added; at 17 or more lines, none are added.
			if( countItemsCells < MAX_LINES_TABLE ) {
				int countEmpty = MAX_LINES_TABLE - countItemsCells;
				for( int i = 0; i < countEmpty; i++ ) {
					for( int j = 0; j < 5; j++ ) {
						tableItems.addCell( emptyCell() );
					}
				}
			}
			// The notes cell spans 3 columns and 3 rows, so the six cells that follow fill columns
			// 4 and 5 as subtotal, tax and total rows.
			tableItems.addCell( addNotes() );

			tableItems.addCell( createCellTotalTextTable( ctx.getResources().getString( R.string.pdf_sub_total_lbl ) ) );

			tableItems.addCell( createCellTotalAmountTable( decimalFormat.format( transaction.getBase() ) ) );

			tableItems.addCell( createCellTotalTextTable( company.getTaxName() ) );

			tableItems.addCell( createCellTotalAmountTable( decimalFormat.format( transaction.getBaseTax() ) ) );

			tableItems.addCell( createCellTotalTextTable( ctx.getResources().getString( R.string.pdf_total_lbl ) ) );

			tableItems.addCell( createCellTotalAmountTable( decimalFormat.format( transaction.getTotal() ) ) );

			document.add( tableItems );

		} catch( Exception e ) {
			// document.add is the last step, so any failure leaves the whole item table out of the
			// PDF.
			Log.e( "addItems", e.toString() );
		}
	}

	private PdfPCell createCellTableItemsHeader( String textHeader, int alignment ) {
		Paragraph paragraph = new Paragraph( textHeader, fBoldText );
		PdfPCell cell = new PdfPCell();
		paragraph.setAlignment( alignment );
		cell.addElement( paragraph );
		cell.setBorder( Rectangle.BOTTOM );
		return cell;
	}

	/**
	 * Holds a single space so each padding row takes one line of text height without showing a
	 * border.
	 */
	private PdfPCell emptyCell() {
		PdfPCell cell = new PdfPCell();
		cell.addElement( new Paragraph( " " ) );
		cell.setBorder( Rectangle.NO_BORDER );
		return cell;
	}

	private PdfPCell createCellTableItems( String textRow, int alignment ) {
		Paragraph paragraph = new Paragraph( textRow, fText );
		PdfPCell cell = new PdfPCell();
		paragraph.setAlignment( alignment );
		cell.addElement( paragraph );
		cell.setBorder( Rectangle.NO_BORDER );
		return cell;
	}

	private PdfPCell createCellTotalTextTable( String textRow ) {
		Paragraph paragraph = new Paragraph( textRow, fBoldText );
		PdfPCell cell = new PdfPCell();
		paragraph.setAlignment( Element.ALIGN_RIGHT );
		cell.addElement( paragraph );
		cell.setBorder( Rectangle.NO_BORDER );
		return cell;
	}

	private PdfPCell createCellTotalAmountTable( String textRow ) {
		Paragraph paragraph = new Paragraph( textRow, fText );
		PdfPCell cell = new PdfPCell();
		paragraph.setAlignment( Element.ALIGN_RIGHT );
		cell.addElement( paragraph );
		cell.setBorder( Rectangle.NO_BORDER );
		return cell;
	}

	/**
	 * Replaces the shared paragraph; when notes are null or empty, the cell keeps only its
	 * spacing.
	 */
	private PdfPCell addNotes() {
		PdfPCell cell = new PdfPCell();
		paragraph = new Paragraph();
		paragraph.setSpacingBefore( MARGIN );
		if( StringUtils.isNotEmpty( transaction.getNotes() ) ) {
			addChildP( new Paragraph( ctx.getResources().getString( R.string.pdf_notes_lbl ), fBoldText ) );
			addChildP( new Paragraph( transaction.getNotes(), fText ) );
		}
		paragraph.setSpacingAfter( MARGIN );
		cell.addElement( paragraph );
		cell.setBorder( Rectangle.NO_BORDER );
		cell.setColspan( 3 );
		cell.setRowspan( 3 );
		return cell;
	}

	/**
	 * Builds a cache key from a CRC32 of the uri bytes in the platform charset, as lowercase hex
	 * without leading zeros; a value of 0x0000ABCD gives "abcd".
	 */
	private String hashFromUri( String uri ) {
		final CRC32 crc32 = new CRC32();
		crc32.update( uri.getBytes() );
		return Long.toHexString( crc32.getValue() );
	}
}
