/*
 * Extends ProductPresenter for a screen where the user picks a product. It keeps the view as a
 * SelectableProductsView. It applies the company's allow-exceed-stock setting, and on selection it
 * gathers the product, a price formatter and the price-reference limit to open the attributes
 * dialog. setView must run before setSettings or onSelectItem, because both use the stored view.
 */
package com.zalralix.soft.sf.product;

import com.zalralix.soft.sf.persistence.entities.CompanySettings;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.specifications.ProductSpecifications;
import com.zalralix.soft.sf.util.RxHelper;

import io.reactivex.Single;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelectableProductPresenter extends ProductPresenter {

    private static final Logger log = LoggerFactory.getLogger(SelectableProductPresenter.class);

    private SelectableProductsView view;

    public SelectableProductPresenter(ProductService productService, CompanyService companyService, CustomerService customerService) {
        super(productService, companyService, customerService);
    }

    @Override
    public void setView(ProductsView view) {
        super.setView(view);
        // The cast throws ClassCastException for any ProductsView that is not a
        // SelectableProductsView.
        this.view = (SelectableProductsView) view;
    }

    public void setSettings() {
        // The subscription is registered with addDestroyable. Settings without a config change nothing.
        view.addDestroyable(companyService.getSettings()
            .flatMap(RxHelper.nullableMap(CompanySettings::getConfig))
            .subscribe(config -> {
                log.debug("@Config: {}", config);
                view.setAllowExceedStock(config.isAllowExceedStock());
            }, error -> log.error("@setSettings", error)));
    }

    public void onSelectItem(String code) {
        // zip waits for all three sources. It errors if no product matches the code or the
        // formatter source emits nothing. The limit falls back to
        // ProductAttrsDialog.DEFAULT_MAX_PRICE_REF whenever the settings chain completes empty.
        // The combiner returns a Runnable instead of calling the view directly, so the dialog
        // opens only after observeOn switches to mainScheduler. Errors are logged only, and the
        // user sees nothing.
        view.addPauseable(Single.zip(productService.getBy(ProductSpecifications.withCode(code)).firstOrError(),
                formatterSupplier.get().firstOrError(),
                companyService.getSettings().flatMap(RxHelper.nullableMap(CompanySettings::getConfig))
                    .flatMap(RxHelper.nullableMap(CompanySettings.Config::getMaxPriceRefs))
                    .defaultIfEmpty(ProductAttrsDialog.DEFAULT_MAX_PRICE_REF).toSingle(),
                    (product, formatter, maxPriceRefs) -> (Runnable) () -> view.showProductAttrsDialog(formatter,
                            ProductViewModel.newPriceRefsAndLabels(product.getPrice(), formatter, maxPriceRefs), product.getTax()))
                .observeOn(mainScheduler)
                .subscribe(Runnable::run,
                        e -> log.error("@onSelectItem", e)));
    }
}
