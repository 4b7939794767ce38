/*
 * Streams products into a ProductsView page by page. An RxPuller fetches batches using a query
 * rebuilt from the active filters, ordered by group then name. Each product is combined with the
 * company amount format and the selected customer to make a view model, and a header row is
 * inserted before the first product of each new group. setView and mainScheduler must be called
 * before provide. pullOut asks for more rows. changeQuery and filterByGroups replace one filter
 * entry, reset the puller and forget which group headers were shown.
 */
package com.zalralix.soft.sf.product;

import android.util.Pair;

import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.persistence.entities.ProductEntity;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.specifications.CustomerSpecifications;
import com.zalralix.soft.sf.specifications.ProductSpecifications;
import com.zalralix.soft.sf.specifications.Specification;
import com.zalralix.soft.sf.util.Functions;
import com.zalralix.soft.sf.util.RxPuller;
import com.zalralix.soft.sf.util.Supplier;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductPresenter {

    private static final Logger log = LoggerFactory.getLogger(ProductPresenter.class);
    /**
     * Passed with the page size to roundBounds when building each page query.
     */
    private static final int DEFAULT_LIMIT = 10;
    /**
     * Number of items each pullOut requests from the puller.
     */
    private static final int DEFAULT_REQUEST_SIZE = 5;
    /**
     * Buffer size given to RxPuller.of.
     */
    private static final int DEFAULT_BUFFER_SIZE = 10;
    /**
     * Key in queryBuilder for the code-or-name text filter; changeQuery replaces or removes it.
     */
    private static final String KEY_EXPRESSION = "expression";
    /**
     * Key in queryBuilder for the group filter; filterByGroups replaces or removes it.
     */
    private static final String KEY_GROUPS = "groups";

    protected ProductService productService;
    protected CompanyService companyService;
    private CustomerService customerService;
    protected Scheduler mainScheduler;
    protected ProductsView view;
    /**
     * Each get() builds a new cached chain, so the default company is read once per provide call
     * and shared among that call's products, not across calls.
     */
    protected Supplier<Observable<DecimalFormat>> formatterSupplier =
            () -> companyService
                    .getDefault()
                    .toObservable()
                    .map(companyEntity -> Functions.Patterns.getAmountFormat(companyEntity.getDecimalSeparator(), companyEntity.getThousandSeparator(), companyEntity.getCurrency())).cache();
    /**
     * Groups that already got a header row. Set.add returning false prevents a second header for
     * the same group.
     */
    private Set<String> headerGroups = new HashSet<>();
    /**
     * LinkedHashMap keeps insertion order, so rows sort by group first and then by name. Header
     * insertion relies on products of a group arriving together.
     */
    private Map<String, Specification.OrderBy> ordering;
    /**
     * One specification per filter key. Putting under an existing key replaces that filter rather
     * than adding a second one.
     */
    private Map<String, Specification<ProductEntity>> queryBuilder;
    private RxPuller<ProductEntity> puller;


    public ProductPresenter(ProductService productService, CompanyService companyService, CustomerService customerService) {
        ordering = new LinkedHashMap<>();
        ordering.put("group", Specification.OrderBy.ASC);
        ordering.put("name", Specification.OrderBy.ASC);

        queryBuilder = new LinkedHashMap<>();
        // The lambda calls computeQuery on each page fetch, so filter changes take effect on the
        // next fetch after reset.
        puller =
                RxPuller
                        .of(pageSize ->
                                        this
                                                .productService
                                                .getBy(computeQuery()
                                                        .roundBounds(DEFAULT_LIMIT, pageSize)
                                                        .orderBy(ordering)),
                                DEFAULT_BUFFER_SIZE);
        // The puller lambda reads this.productService only when it runs, so assigning the services
        // after creating the puller is fine.
        this.productService = Objects.requireNonNull(productService, "productService");
        this.companyService = Objects.requireNonNull(companyService, "companyService");
        this.customerService = Objects.requireNonNull(customerService, "customerService");
    }

    public void setView(ProductsView view) {
        this.view = view;
    }

    /**
     * Required before provide: observeOn rejects a null scheduler with NullPointerException.
     */
    public ProductPresenter mainScheduler(Scheduler mainScheduler) {
        this.mainScheduler = mainScheduler;
        return this;
    }

    /**
     * ANDs the filters in insertion order onto ProductSpecifications.all(). With no filters the
     * query is all(); with both keys it is all() and text and groups.
     */
    private Specification<ProductEntity> computeQuery() {
        Specification<ProductEntity> compositeExpression = ProductSpecifications.all();
        for (Specification<ProductEntity> expression : queryBuilder.values()) {
            compositeExpression = compositeExpression.and(expression);
        }
        return compositeExpression;
    }

    /**
     * Each product waits for the formatter and the customer, read once, so none is dropped while
     * they load. A missing customer is replaced with CustomerEntity.EMPTY so products still appear,
     * just without prices. Errors are only logged.
     */
    public void provide(String customerCode) {
        Observable<Pair<DecimalFormat, CustomerEntity>> context = Observable.combineLatest(
                formatterSupplier.get(),
                customerService
                        .getBy(CustomerSpecifications.likeCode(customerCode))
                        .defaultIfEmpty(CustomerEntity.EMPTY),
                Pair::create).cache();
        // concatMap keeps products in the order the puller emits them, even though each waits on
        // the shared context. The subscription is handed to the view so it can dispose it.
        view
                .addDestroyable(puller.supplier()
                        .concatMap(product -> context.map(pair -> buildViewModel(product, pair.first, pair.second)))
                        .serialize()
                        .observeOn(mainScheduler)
                        .subscribe(productViewModel -> {
                                    view.hideNoAvailableData();
                                    // Example: products in groups A, A, B give header A, product,
                                    // product, header B, product.
                                    if (headerGroups.add(productViewModel.getGroup())) {
                                        view.append(buildHeader(productViewModel));
                                    }
                                    view.append(productViewModel);
                                },
                                e -> log.error("@products", e))
                );

    }

    /**
     * Requires a non-empty product name, because the letter is its first character and
     * substring(0, 1) throws on an empty string.
     */
    protected ProductViewModel buildViewModel(ProductEntity productEntity, DecimalFormat formatter, CustomerEntity forCustomer) {
        ProductViewModel.Builder builder =
                ProductViewModel.build()
                        .code(productEntity.getCode())
                        .description(productEntity.getName())
                        .quantity(String.valueOf(productEntity.getStock()))
                        .letter(productEntity.getName().substring(0, 1))
                        .color(productEntity.getColor())
                        .group(productEntity.getGroup())
                        .stock(productEntity.getStock())
                        .unit(productEntity.getUnit())
                        .tax(productEntity.getTax())
                        .fractional(productEntity.isFractional());
        if (!forCustomer.isEmpty()) {
            // The price map is looked up by the customer's price type, and the value found is
            // formatted with the company amount pattern.
            builder.price(formatter.format(productEntity.getPrice().get(forCustomer.getPriceType())));
        }
        // Price visibility depends only on whether a real customer was found, not on whether a
        // price existed.
        return builder.isPriceVisible(!forCustomer.isEmpty()).done();
    }

    /**
     * A header row carries only the group and the header flag, which is enough for
     * ProductViewHolder to show the group title.
     */
    protected ProductViewModel buildHeader(ProductViewModel productViewModel) {
        return ProductViewModel
                .build()
                .groupHeader(true)
                .group(productViewModel.getGroup())
                .done();
    }

    /**
     * Each call asks for DEFAULT_REQUEST_SIZE, that is 5, more products.
     */
    public void pullOut() {
        puller.request(DEFAULT_REQUEST_SIZE);
    }

    /**
     * A null or empty text removes the filter. Otherwise products match if their code or name is
     * like the text.
     */
    public void changeQuery(String searchParam) {
        if (StringUtils.isEmpty(searchParam)) {
            queryBuilder.remove(KEY_EXPRESSION);
        } else {
            queryBuilder.put(KEY_EXPRESSION,
                    ProductSpecifications
                            .likeCode(searchParam)
                            .or(ProductSpecifications.likeName(searchParam)));
        }
        // Reset and clear together, so the new result set gets its headers again from the start.
        puller.reset();
        headerGroups.clear();
    }


    /**
     * An empty set removes the group filter. The set must not be null, since isEmpty is called on
     * it.
     */
    public void filterByGroups(Set<String> checkedGroups) {
        if (checkedGroups.isEmpty()) {
            queryBuilder.remove(KEY_GROUPS);
        } else {
            queryBuilder.put(KEY_GROUPS,
                    ProductSpecifications
                            .withGroups(Functions
                                    .Arrays
                                    .toArray(checkedGroups)));
        }
        puller.reset();
        headerGroups.clear();
    }

}
