/*
 * Price list screen built on ProductsActivity. It swaps in a PriceListProductPresenter and lets
 * the user pick which price type to show, filter products by group and toggle product images. It
 * can also open an image slider for a product and send the price list to customers chosen in
 * another activity. Setup runs in two phases. setUp wires the presenter and asks it to load the
 * images path and catalog. The presenter then calls back enableImageWith and setUpParent, and only
 * then does the base screen setup run.
 */
package com.zalralix.soft.sf.product;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.customer.PriceListCustomerSelectActivity;
import com.zalralix.soft.sf.customer.SelectableCustomersActivity;
import com.zalralix.soft.sf.util.DialogBuilder;
import com.zalralix.soft.sf.util.ObjectUtils;
import com.zalralix.soft.sf.util.ToastBuilder;
import com.squareup.picasso.Picasso;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PriceListActivity extends ProductsActivity
    implements PriceListView {

  private static final Logger log =
      LoggerFactory.getLogger(PriceListActivity.class);

  public static void show(Context context) {
    context
        .startActivity(new Intent(context, PriceListActivity.class));
  }

  @BindView(R.id.btn_pricelist)
  FloatingActionButton priceListBtn;

  @BindView(R.id.btn_images)
  FloatingActionButton showImagesBtn;

  @Inject
  Picasso picasso;

  @Inject
  PriceListProductPresenter presenter;

  /**
   * Current price type, returned by pricesToShow and passed to the price dialog as the current
   * choice.
   */
  private int priceToShow = ProductPriceTypeDialog.PRICE_TYPE1;

  private String imagesPath;

  /**
   * Groups accepted in the last group dialog, used to pre-check them the next time it opens.
   */
  private Set<String> chosenGroups = new HashSet<>();

  private ProductPriceTypeDialog productPriceTypeDialog;

  private ItemSlideImagesOptionFragment fragment;

  /**
   * Flipped by the images button and combined with imagesPath in showImages.
   */
  private AtomicBoolean showImage = new AtomicBoolean(true);

  @Override
  public void setUp() {
    // The base class keeps its own presenter, which is replaced so the base logic runs on the
    // price list presenter. setView must come before setImagePath, which reports back through the
    // view.
    super.presenter = presenter;
    productPriceTypeDialog =
        ProductPriceTypeDialog.of(getSupportFragmentManager(), this);
    presenter.setView(this);
    presenter.setImagePath();
    fragment = ItemSlideImagesOptionFragment.of(this, picasso);
  }

  /**
   * Called by the presenter after the images path and catalog arrive, so the base setup and the
   * first list build already see the catalog.
   */
  @Override
  public void setUpParent() {
    super.setUp();
    super.resetUi();
  }

  @Override
  public ProductViewHolder newViewHolder(View view) {
    return PriceListProductViewHolder.of(
        view, this, picasso, (position) -> {
          PriceListProductViewModel viewModel =
              (PriceListProductViewModel) adapter.get(position);
          // Only product rows with more than one image open the slider; headers and single-image
          // products ignore the tap.
          if (!viewModel.isGroupHeader() && viewModel.hasImages()
              && viewModel.getImages().size() > 1) {
            fragment.show(
                getSupportFragmentManager(), filterImages(viewModel.getImages()));
          }
        });
  }

  /**
   * Keeps, in order, only names containing "$": [a$1, a, a$2] gives [a$1, a$2]. The result can be
   * empty even though the row had several images.
   */
  private ArrayList<String> filterImages(List<String> images) {
    ArrayList<String> result = new ArrayList<>();
    for (String img : images) {
      if (img.contains("$")) {
        result.add(img);
      }
    }
    return result;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_pricelist, menu);
    SearchView searchView = (SearchView) menu
        .findItem(R.id.action_search).getActionView();
    searchView.setOnQueryTextListener(this);
    SearchManager searchManager =
        (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    searchView
        .setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful customer selection triggers sending; the chosen customers arrive as a
    // single string.
    if (PriceListCustomerSelectActivity
        .wasRequestedAndResultOk(requestCode, resultCode)) {
      String customers =
          SelectableCustomersActivity.getResult(data);
      presenter.sendPriceList(customers);
    }
  }

  @Override
  public boolean onOptionsItemSelected(
      MenuItem item) {
    if (item.getItemId() == R.id.action_groups) {
      presenter.fetchAvailableGroups();
    } else if (item.getItemId() == R.id.action_price_list) {
      showPriceFilterDialog();
    }
    // Both handled items still fall through to the base handler, whose result is returned.
    return super.onOptionsItemSelected(item);
  }

  @OnClick(R.id.btn_pricelist)
  public void onPriceListButtonClick(View button) {
    PriceListCustomerSelectActivity.showForResult(this);
  }

  @OnClick(R.id.btn_images)
  public void onShowImagesButtonClick(View button) {
    // Flips the flag and redraws every row, so each row re-reads showImages.
    showImage.set(!showImage.get());
    adapter.notifyDataSetChanged();
  }

  private void showPriceFilterDialog() {
    // The dialog opens on the current type. A pick stores it and redraws the rows; errors are
    // dropped by the empty consumer.
    addPauseable(
        productPriceTypeDialog.show(priceToShow)
            .subscribe(price -> {
                  priceToShow = price;
                  adapter.notifyDataSetChanged();
                },
                Functions.emptyConsumer()));
  }

  @Override
  public void showGroupFilterDialog(List<String> groups) {
    // Previously chosen groups start checked. The accepted selection replaces chosenGroups, goes
    // to the presenter as the filter, and the UI is reset.
    addPauseable(
        DialogBuilder.of(this)
            .titleId(R.string.choose_group)
            .positiveId(R.string.accept)
            .cancelId(R.string.cancel)
            .items(groups)
            .multiselect(markedGroups(groups))
            .subscribe(chosenGroups -> {
              this.chosenGroups = chosenGroups;
              presenter.filterByGroups(chosenGroups);
              resetUi();
            }));
  }

  private boolean[] markedGroups(List<String> groups) {
    // Parallel to groups: with groups [A, B, C] and chosen {B}, the result is [false, true,
    // false].
    boolean[] result = new boolean[groups.size()];
    for (int i = 0; i < groups.size(); i++) {
      result[i] = chosenGroups.contains(groups.get(i));
    }
    return result;
  }

  @Override
  public void enableImageWith(String imagesPath) {
    this.imagesPath = imagesPath;
  }

  @Override
  public String getImagesPath() {
    return imagesPath;
  }

  @Override
  public boolean showImages() {
    // Images show only when an images path was set and the toggle is on; a null path keeps them
    // off whatever the toggle says.
    return ObjectUtils.nonNull(imagesPath) && showImage.get();
  }

  @Override
  public void showSendingPriceListMessage() {
    addDestroyable(ToastBuilder.of(this)
        .message(R.string.send_price_list)
        .longDuration(true)
        .showIt());
  }

  @Override
  public int pricesToShow() {
    return priceToShow;
  }

}
