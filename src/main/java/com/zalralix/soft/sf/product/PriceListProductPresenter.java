/*
 * Presenter for the price list screen, extending ProductPresenter with image catalog loading,
 * price list view models, group filtering and sending the price list. setImagePath must run after
 * setView. Its result stores the catalog, passes the images path to the view, and then triggers
 * the view's base setup, so buildViewModel sees the catalog when the list is first built. Group
 * lists come from one shared stream created on first use.
 */
package com.zalralix.soft.sf.product;

import android.util.Pair;

import com.zalralix.soft.sf.persistence.entities.CompanySettings;
import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.persistence.entities.ProductEntity;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository.SharedKeys;
import com.zalralix.soft.sf.repositories.models.ItemCatalog;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.util.ObjectUtils;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PriceListProductPresenter extends ProductPresenter {

  private static final Logger log =
      LoggerFactory.getLogger(PriceListProductPresenter.class);

  private PriceListView view;

  /**
   * Maps product code to image names from the stored catalog preference; null until setImagePath
   * delivers.
   */
  private Map<String, List<String>> catalog;

  /**
   * Created by the first fetchAvailableGroups call and reused on later calls.
   */
  private Observable<List<String>> groups;

  private final SharedPreferenceRepository sharePreferenceRepository;

  public PriceListProductPresenter(ProductService productService,
      CompanyService companyService,
      CustomerService customerService,
      SharedPreferenceRepository sharePreferenceRepository) {
    super(productService, companyService, customerService);
    this.sharePreferenceRepository = sharePreferenceRepository;
  }

  @Override
  public void setView(ProductsView view) {
    super.setView(view);
    // The cast requires the view to implement PriceListView; any other ProductsView throws
    // ClassCastException.
    this.view = (PriceListView) view;
  }

  public void setImagePath() {
    // The zip waits for three sources: company settings (empty config by default), the default
    // company, and the catalog preference (empty catalog by default). Only the company and catalog
    // go into the pair. An error from any source is only logged, and setUpParent is then not
    // called.
    view.addDestroyable(
        Maybe.zip(
            companyService.getSettings()
                .map(CompanySettings::getConfig)
                .defaultIfEmpty(new CompanySettings.Config()),
            companyService.getDefault().toMaybe(),
            sharePreferenceRepository.get(SharedKeys.Catalog, ItemCatalog.class)
                .switchIfEmpty(Maybe.just(new ItemCatalog())),
            (config, company, catalog) ->
                Pair.create(company, catalog.getCatalog()))
            .observeOn(mainScheduler)
            .subscribe(pair -> {
                  // The catalog is stored before setUpParent so the base setup builds rows that
                  // already have their images.
                  catalog = pair.second;
                  view.enableImageWith(pair.first.getImagesPath());
                  view.setUpParent();
                }, error -> log.error("@setImagePath", error)));
  }

  @Override
  protected ProductViewModel buildViewModel(ProductEntity product,
      DecimalFormat decimalFormat,
      CustomerEntity customer) {
    // Prices are read under keys "1", "2" and "3" and formatted with the caller's format. letter
    // is the name's first character, so an empty name throws StringIndexOutOfBoundsException.
    PriceListProductViewModel.Builder builder = PriceListProductViewModel
        .construct()
        .prices(new String[] {
            decimalFormat.format(product.getPrice().get("1")),
            decimalFormat.format(product.getPrice().get("2")),
            decimalFormat.format(product.getPrice().get("3"))
        })
        .code(product.getCode())
        .description(product.getName())
        .quantity(String.valueOf(product.getStock()))
        .letter(product.getName().substring(0, 1))
        .color(product.getColor())
        .group(product.getGroup())
        .unit(product.getUnit());
    if (ObjectUtils.nonNull(catalog) && catalog.containsKey(product.getCode())) {
      List<String> images = catalog.get(product.getCode());
      // Sorts the catalog's own list in place, descending: [a1, a3, a2] becomes [a3, a2, a1].
      Collections.sort(images, (a, b) -> b.compareTo(a));
      builder.images(images);
    }
    return builder.done();
  }

  /**
   * Header rows carry only the group name and the header flag.
   */
  @Override
  protected PriceListProductViewModel buildHeader(ProductViewModel viewModel) {
    return PriceListProductViewModel
        .construct()
        .groupHeader(true)
        .group(viewModel.getGroup())
        .done();
  }

  public void sendPriceList(String customers) {
    // The confirmation is shown on the main scheduler; failures are only logged.
    view.addDestroyable(
        productService.sendPriceList(customers)
            .observeOn(mainScheduler)
            .subscribe(
                view::showSendingPriceListMessage,
                e -> log.error("@sendPriceList", e)));
  }

  public void fetchAvailableGroups() {
    if (ObjectUtils.isNull(groups)) {
      // Empty group lists are filtered out, so no dialog opens for them. share lets concurrent
      // subscribers use one upstream call.
      groups = productService.getProductGroups()
          .observeOn(mainScheduler)
          .filter(groups -> !groups.isEmpty())
          .share();
    }
    view.addDestroyable(
        groups.subscribe(
            groups -> {
              // Sorts the emitted list alphabetically in place before showing the dialog.
              Collections.sort(groups);
              view.showGroupFilterDialog(groups);
            },
            e -> log.error("@fetchAvailableGroups", e)));
  }
}
