package com.zalralix.soft.sf.service.impl;

import com.zalralix.soft.sf.domain.ProgressEvent;
import com.zalralix.soft.sf.persistence.CompanyDao;
import com.zalralix.soft.sf.persistence.ProductDao;
import com.zalralix.soft.sf.persistence.entities.ProductEntity;
import com.zalralix.soft.sf.repositories.FunctionsRepository;
import com.zalralix.soft.sf.repositories.ProductRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository.SharedKeys;
import com.zalralix.soft.sf.repositories.models.ProductModel;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.specifications.Specification;
import com.zalralix.soft.sf.util.Functions;
import com.zalralix.soft.sf.util.Mapper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.zalralix.soft.sf.errors.ErrorCategory.UNEXPECTED;
import static com.zalralix.soft.sf.errors.ErrorsCatalog.invalidState;
import static com.zalralix.soft.sf.errors.OsmException.build;
import static com.zalralix.soft.sf.specifications.CompanySpecifications.isDefault;
import static io.reactivex.Observable.fromIterable;
import static io.reactivex.Observable.range;
import static io.reactivex.schedulers.Schedulers.io;

/**
 * Defines the default product service implementation
 */
public class ProductServiceImpl implements ProductService {

    private static final Logger log = LoggerFactory.getLogger(ProductServiceImpl.class);

    private CompanyDao companyDao;
    private ProductDao productDao;
    private ProductRepository productRepository;
    private FunctionsRepository functionsRepository;
    private Mapper<ProductModel, ProductEntity> mapper;
    private SharedPreferenceRepository sharePreferences;

    /**
     * Class constructor
     *
     * @param companyDao           the company data access object
     * @param productDao           the product data access object
     * @param productRepository    the product repository
     * @param functionsRepository  the functions repository
     * @param mapper               the product entity model mapper
     * @param sharePreferenceRepository  the share preference repository
     */
    public ProductServiceImpl(CompanyDao companyDao,
                              ProductDao productDao,
                              ProductRepository productRepository,
                              FunctionsRepository functionsRepository,
                              Mapper<ProductModel, ProductEntity> mapper,
                              SharedPreferenceRepository sharePreferenceRepository) {

        // A null collaborator fails here, at construction, rather than later inside a
        // subscription.
        Objects.requireNonNull(companyDao, "companyDao");
        Objects.requireNonNull(productDao, "productDao");
        Objects.requireNonNull(productRepository, "productRepository");
        Objects.requireNonNull(functionsRepository, "functionsRepository");
        Objects.requireNonNull(mapper, "mapper");
        Objects.requireNonNull(sharePreferenceRepository, "sharePreferences");

        this.companyDao = companyDao;
        this.productDao = productDao;
        this.productRepository = productRepository;
        this.functionsRepository = functionsRepository;
        this.mapper = mapper;
        this.sharePreferences = sharePreferenceRepository;
    }

    /**
     * Replaces the stored products with the ones fetched from the default company's provider
     *
     * @return the progress observable event
     */
    @Override
    public Observable<ProgressEvent> fetch() {
        // Shared by every product of the fetch and never reset, so colours keep cycling across
        // batches. The modulo gives slots 0 to 18: counter 1 gives 1, 19 gives 0 and 20 gives 1
        // again.
        final AtomicInteger counter = new AtomicInteger(1);
        // Stored products are removed before the default company is looked up, so a missing
        // company or a failed download leaves the store empty. With no default company the stream
        // fails with an UNEXPECTED invalid state error. A failure while listing or storing the
        // images catalog under "catalog" is swallowed and the fetch goes on. Mapped entities get
        // the company id and are saved in batches of 50: 120 products give saves of 50, 50 and 20.
        // Progress events start only after all batches of a list are saved.
        return Completable.fromAction(productDao::removeAll)
            .andThen(companyDao.findBy(isDefault()).firstElement()
                .switchIfEmpty(
                    build()
                        .code(invalidState())
                        .category(UNEXPECTED)
                        .done().asMaybe())
                .flatMapSingle(company ->  functionsRepository.listCatalog(company.getImagesPath())
                        .flatMapCompletable(imagesCatalog -> sharePreferences.put(SharedKeys.Catalog, imagesCatalog))
                        .andThen(Single.just(company)).onErrorReturnItem(company))
                .flatMapObservable(company ->
                    this.productRepository
                        .getAll(company.getProvider())
                        .flatMap(products -> fromIterable(products)
                            .map(productModel ->
                                mapper.map(productModel)
                                    .toBuilder()
                                    .companyId(company.getId())
                                    .color(Functions.Colors.resolveBy((counter.getAndIncrement() % 19)))
                                    .done())
                            .buffer(50)
                            .flatMapCompletable(productEntities ->
                                Completable.fromAction(() -> productDao.save(productEntities)))
                            .andThen(range(counter.get(), products.size()))
                            .map(index -> ProgressEvent.of(products.size(), index))))
            ).subscribeOn(io());
    }

    /**
     * Sends the price list to the explicit customer
     *
     * @param customerCode the mail price list receiver
     * @return a Completable to notify the status
     */
    @Override
    public Completable sendPriceList(String customerCode) {
        // Only the first default company is used. With none, the returned Completable completes
        // without sending anything.
        return companyDao.findBy(isDefault())
            .firstElement().flatMapCompletable(company ->
                productRepository.sendPriceList(company.getProvider(), customerCode)).subscribeOn(io());
    }

    /**
     * Looks for the current providers products catalog filtered according to the specification
     *
     * @param specification the search filter
     * @return an Observable with the search result
     */
    @Override
    public Observable<ProductEntity> getBy(Specification<ProductEntity> specification) {
        // Reads the local store only; nothing is fetched from the provider here.
        return productDao
            .findBy(specification)
            .toObservable()
            .subscribeOn(io());
    }

    /**
     * Performs a count of products from a given specification
     *
     * @param specification the filter specification
     * @return the number of products found
     */
    @Override
    public Single<Integer> count(Specification<ProductEntity> specification) {
        return productDao
            .countBy(specification)
            .subscribeOn(io());
    }

    /**
     * Emits the product group names held in the local store, queried on the io scheduler.
     */
    @Override
    public Observable<List<String>> getProductGroups() {
        return productDao
            .findGroups()
            .subscribeOn(io())
            .toObservable();
    }
}
