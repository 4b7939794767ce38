/*
 * Drives PriceListActivity against the data downloaded from the test server for a signed-in user,
 * acting as a user would. Every test calls openPriceList first because it sets screen, activity
 * and list, which the helpers all read. The helpers open the price-type and group dialogs from the
 * menu, find the slider fragment by tag, and read a row's visible prices or its image. Taps go
 * through click, so each one is settled before the test checks the screen.
 */
package com.zalralix.soft.sf.product;

import static com.zalralix.soft.sf.product.ProductsActivityTest.rows;
import static com.zalralix.soft.sf.product.ProductsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalralix.soft.sf.AppTestBase;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.customer.PriceListCustomerSelectActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J26 to J30: the price list of the downloaded products, its price columns, group filter, thumbnails from the
 * catalog, image slider and sending it to a customer.
 */
public class PriceListActivityTest extends AppTestBase {

    /**
     * Null until openPriceList runs; recreate replaces the activity held by this controller, but
     * activity keeps the first one.
     */
    private ActivityController<PriceListActivity> screen;
    private PriceListActivity activity;
    private RecyclerView list;

    private void openPriceList() {
        signIn("ana", "ana.2024");
        download();
        screen = Robolectric.buildActivity(PriceListActivity.class).setup();
        activity = screen.get();
        list = activity.findViewById(R.id.rv_products);
        // More than one child is needed because child 0 is the group header and the first product
        // is child 1.
        waitUntil(() -> list.getChildCount() > 1);
    }

    @Test
    public void showsUpToThreePriceColumnsChosenInTheDialog() {
        openPriceList();
        // P003 Aceite vegetal 1L, first product of the list: prices 3.2, 3.46 and 3.68 in the company's format.
        assertEquals(List.of("3,2 Bs"), prices(1));

        // Turns on price column 2 next to the default column 1.
        choosePrice(R.id.bt_filter_price_2);
        waitUntil(() -> prices(1).size() == 2);
        assertEquals(List.of("3,2 Bs", "3,46 Bs"), prices(1));

        // The same dialog stays open through the next three taps, so it is fetched once here.
        DialogFragment dialog = openPriceDialog();
        click(dialog.getDialog().findViewById(R.id.bt_filter_price_3));
        // With columns 1 and 2 already on, a tap on 3 is refused with this toast.
        assertEquals(activity.getString(R.string.max_pricetype_selectable), ShadowToast.getTextOfLatestToast());
        // Price 1 off, price 3 on: the dialog closes with columns 2 and 3.
        click(dialog.getDialog().findViewById(R.id.bt_filter_price_1));
        click(dialog.getDialog().findViewById(R.id.bt_filter_price_3));
        waitUntil(() -> prices(1).contains("3,68 Bs"));
        assertEquals(List.of("3,46 Bs", "3,68 Bs"), prices(1));

        // Price 2 off, then back: the dialog leaves with column 3 alone.
        dialog = openPriceDialog();
        click(dialog.getDialog().findViewById(R.id.bt_filter_price_2));
        // Cancelling, not a button, is enough for the new choice to reach the list.
        dialog.getDialog().cancel();
        waitUntil(() -> prices(1).size() == 1);
        assertEquals(List.of("3,68 Bs"), prices(1));
    }

    @Test
    public void filtersByTheChosenGroupsAndAnEmptyChoiceListsAll() {
        openPriceList();
        AlertDialog dialog = openGroupsDialog();
        List<String> groups = new ArrayList<>();
        // Reads the group names as the dialog lists them, in the order shown.
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            groups.add(dialog.getListView().getItemAtPosition(i).toString());
        }
        assertEquals(List.of("Alimentos", "Bebidas", "Charcutería", "Higiene", "Limpieza"), groups);
        // Positions 1 and 3 of that list are Bebidas and Higiene.
        shadowOf(dialog).clickOnItem(1);
        shadowOf(dialog).clickOnItem(3);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Five rows: two headers plus the three products of those groups.
        waitUntil(() -> rows(list).size() == 5);
        assertEquals(List.of("# Bebidas", "P005 Café molido 500g UND 30", "P006 Jugo de naranja 1L UND 24",
                "# Higiene", "P009 Papel higiénico 4u PAQ 70"), rows(list));

        dialog = openGroupsDialog();
        // A reopened dialog shows the previous choice still checked.
        assertTrue(dialog.getListView().isItemChecked(1));
        // Unchecking both leaves no group chosen, which must list every group again, starting with
        // Alimentos.
        shadowOf(dialog).clickOnItem(1);
        shadowOf(dialog).clickOnItem(3);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> rows(list).size() > 5);
        assertEquals(List.of("# Alimentos", "P003 Aceite vegetal 1L UND 45"), rows(list).subList(0, 2));
    }

    @Test
    public void imagesButtonShowsAndHidesCatalogThumbnails() {
        openPriceList();
        // Rows 1 to 5: P003 (in the catalog), P002 (in the catalog), P004 (not), P001 (in the catalog), P010 (not).
        waitUntil(() -> isThumbnail(1) && isThumbnail(2));
        assertFalse(isThumbnail(3));
        assertTrue(isPlaceholder(3));
        // The thumbnail for P003 must have been fetched from the test server.
        assertTrue(server.requests().contains("GET /storage/product-images.example/images/acme/catalog/P003.png"));

        // The first tap swaps thumbnails for the placeholder; the second tap brings them back.
        click(activity.findViewById(R.id.btn_images));
        waitUntil(() -> isPlaceholder(1));
        assertTrue(isPlaceholder(2));

        click(activity.findViewById(R.id.btn_images));
        waitUntil(() -> isThumbnail(1) && isThumbnail(2));
    }

    @Test
    public void productWithSeveralImagesOpensTheSlider() {
        openPriceList();
        // P002 has one image: no slider.
        click(row(2));
        assertNull(slider());

        // P001 has P001.png (thumbnail), P001$2.png and P001$1.png (slider).
        click(row(4));
        // The fragment is added first and gets its view later, so both must exist before reading
        // the pager.
        waitUntil(() -> slider() != null && slider().getView() != null);
        View sheet = slider().getView();
        ViewPager pager = sheet.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        click(sheet.findViewById(R.id.bt_right));
        assertEquals(1, pager.getCurrentItem());
        // At the last page a tap on bt_right leaves the pager on page 1.
        click(sheet.findViewById(R.id.bt_right));
        assertEquals(1, pager.getCurrentItem());
        click(sheet.findViewById(R.id.btn_left));
        assertEquals(0, pager.getCurrentItem());
        // The second slider image is fetched from the catalog bucket, not from the thumbnail host.
        waitUntil(() -> server.requests().contains("GET /storage/catalog-bucket.example/images/acme/catalog/P001$2.png"));

        // A turn of the device while the slider shows: the screen is made again, without it.
        screen.recreate();
        assertTrue(screen.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void sendsThePriceListToTheConfirmedCustomer() {
        openPriceList();
        // The tap only records an intent; the picker is built here from that same intent because
        // Robolectric does not start it.
        click(activity.findViewById(R.id.btn_pricelist));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PriceListCustomerSelectActivity.class.getName(), picker.getComponent().getClassName());
        PriceListCustomerSelectActivity select = Robolectric.buildActivity(PriceListCustomerSelectActivity.class, picker)
                .setup().get();
        RecyclerView customers = select.findViewById(R.id.rv_customers);
        waitUntil(() -> customers.getChildCount() > 0);
        // Tapping the first customer brings up a confirmation that names it.
        click(customers.getChildAt(0));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.price_list_confirm_send, "Bodega Central"),
                shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming makes the picker set its result and finish.
        waitUntil(select::isFinishing);

        // The picker's result is handed back to the price list by hand, as the platform would
        // deliver it.
        shadowOf(activity).receiveResult(picker, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitUntil(() -> !server.priceListSends().isEmpty());
        // The server records the send for customer C001 from provider p1.
        assertEquals("C001", server.priceListSends().get(0).customer());
        assertEquals("p1", server.priceListSends().get(0).provider());
        waitUntil(() -> activity.getString(R.string.send_price_list).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the price dialog and taps one button, without waiting for the list to change.
     */
    private void choosePrice(int button) {
        click(openPriceDialog().getDialog().findViewById(button));
    }

    /** A tap, then the frame after it (the screens' click listeners take one tap per frame). */
    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DialogFragment openPriceDialog() {
        shadowOf(activity).clickMenuItem(R.id.action_price_list);
        // The fragment, its dialog and its showing state appear at different times, so all three
        // are awaited.
        waitUntil(() -> priceDialog() != null && priceDialog().getDialog() != null && priceDialog().getDialog().isShowing());
        return priceDialog();
    }

    private DialogFragment priceDialog() {
        // The tag must match the one the activity uses when it shows the price-type dialog.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ProductPriceTypeDialog");
    }

    private AlertDialog openGroupsDialog() {
        // ShadowAlertDialog still holds the dialog from an earlier opening, so the wait ends only
        // when a different one is latest.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(activity).clickMenuItem(R.id.action_groups);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private DialogFragment slider() {
        // The slider is looked up under its class's canonical name as tag.
        return (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ItemSlideImagesOptionFragment.class.getCanonicalName());
    }

    /** The row at this adapter position, scrolled into view. */
    private View row(int position) {
        // scrollToPosition lays out on a later frame, so the holder is awaited before use.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The price columns the row at this position shows. */
    private List<String> prices(int position) {
        // getChildAt takes a child index, which equals the adapter position only while the list is
        // scrolled to its top.
        View row = list.getChildAt(position);
        List<String> shown = new ArrayList<>();
        for (int id : new int[] {R.id.tv_price, R.id.tv_price2, R.id.tv_price3}) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(text(row, id));
            }
        }
        return shown;
    }

    private Bitmap image(int position) {
        Drawable drawable = ((ImageView) list.getChildAt(position).findViewById(R.id.img_item)).getDrawable();
        // Null when the image view holds no drawable or one that is not a bitmap.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    private boolean isPlaceholder(int position) {
        // The placeholder is told apart by comparing pixels with sameAs against the ic_photo_24px
        // bitmap.
        Bitmap placeholder = ((BitmapDrawable) activity.getDrawable(R.drawable.ic_photo_24px)).getBitmap();
        return image(position) != null && image(position).sameAs(placeholder);
    }

    private boolean isThumbnail(int position) {
        // A thumbnail is any bitmap other than the placeholder; a missing image counts as neither.
        return image(position) != null && !isPlaceholder(position);
    }
}

