/*
 * Loads transactions of the view's type in pages through an RxPuller, turns each into a view model
 * with the default company's amount format, and hands it to the view on mainScheduler. setView and
 * mainScheduler must both be called first, because the puller reads view.type() and every stream
 * switches to mainScheduler. The view also holds the subscriptions that delete rows and build
 * PDFs, and company settings are fetched once and cached for later PDF requests.
 */
package com.zalralix.soft.sf.transactions;

import static com.zalralix.soft.sf.specifications.ProductTransactionSpecifications.withTransactionId;
import static com.zalralix.soft.sf.specifications.TransactionSpecifications.all;
import static com.zalralix.soft.sf.specifications.TransactionSpecifications.withType;
import static com.zalralix.soft.sf.util.ObjectUtils.isNull;
import static io.reactivex.Observable.zip;
import static java.util.Objects.requireNonNull;

import com.zalralix.soft.sf.images.FileCacheStorage;
import com.zalralix.soft.sf.persistence.entities.CompanySettings;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.product.ProductAttrsDialog;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.service.ProductTransactionService;
import com.zalralix.soft.sf.service.TransactionService;
import com.zalralix.soft.sf.specifications.Specification;
import com.zalralix.soft.sf.specifications.TransactionSpecifications;
import com.zalralix.soft.sf.util.Functions;
import com.zalralix.soft.sf.util.ObjectUtils;
import com.zalralix.soft.sf.util.RxHelper;
import com.zalralix.soft.sf.util.RxPuller;
import com.zalralix.soft.sf.util.pdf.FactoryPdf;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransactionsPresenter {

    private static final Logger log = LoggerFactory.getLogger(TransactionsPresenter.class);

    /**
     * Each pullOut passes this count to puller.request.
     */
    private static final int DEFAULT_REQUEST_SIZE = 3;
    private static final int DEFAULT_BUFFER_SIZE = 6;
    private static final int DEFAULT_LIMIT = 6;
    private Scheduler mainScheduler;

    protected ProductService productService;

    /**
     * A zero-length array used only as the monitor that guards the lazy creation of settings.
     */
    private final Object settingsLock = new Object[0];

    private PublishSubject<Integer> signaler;
    private TransactionsView view;
    private TransactionService transactionService;
    private CompanyService companyService;
    private ProductTransactionService productTransactionService;
    /**
     * The puller reads this spec on every fetch and adds the type filter to it.
     */
    private AtomicReference<Specification<TransactionEntity>> currentQuery;
    private SimpleDateFormat dateFormatter;
    private FileCacheStorage cacheStorage;

    private Maybe<CompanySettings.Config> settings;

    private RxPuller<TransactionEntity> puller;

    private TransactionsPresenter(TransactionService transactionService, CompanyService companyService,
                                  ProductTransactionService productTransactionService, ProductService productService,
                                  FileCacheStorage cacheStorage) {
        this.signaler = PublishSubject.create();
        this.currentQuery = new AtomicReference<>(all());
        this.transactionService = requireNonNull(transactionService, "transactionService");
        this.companyService = requireNonNull(companyService, "companyService");
        this.productTransactionService = requireNonNull(productTransactionService, "productTransactionService");
        this.productService = requireNonNull(productService, "productService");
        // A twelve-hour clock with an am/pm marker and an abbreviated month name, both in the
        // device's default locale.
        this.dateFormatter = new SimpleDateFormat("dd/MMM/yyyy hh:mm aaa", Locale.getDefault());
        // For each offset, the puller queries the current spec AND the view's type, bounded to
        // DEFAULT_LIMIT rows at that offset; Type.valueOf throws IllegalArgumentException if
        // view.type() names no constant.
        this.puller = RxPuller.of(offset -> this.transactionService.getBy(currentQuery.get()
                        .and(withType(TransactionEntity.Type.valueOf(this.view.type())))
                        .roundBounds(DEFAULT_LIMIT, offset)),
                DEFAULT_LIMIT);
        this.cacheStorage = requireNonNull(cacheStorage, "cacheStorage");
    }

    public static TransactionsPresenter of(TransactionService transactionService, CompanyService companyService,
                                           ProductTransactionService productTransactionService, ProductService productService,
                                           FileCacheStorage cacheStorage) {
        return new TransactionsPresenter(transactionService, companyService, productTransactionService, productService, cacheStorage);
    }

    public void setView(TransactionsView view) {
        this.view = view;
    }

    public TransactionsPresenter mainScheduler(Scheduler mainScheduler) {
        this.mainScheduler = mainScheduler;
        return this;
    }

    /**
     * Each transaction waits for the amount format from the default company, whose result is
     * cached, so no row is dropped while the format loads.
     */
    public Completable provider() {
        // map sits after cache, so the company is looked up once while a new DecimalFormat is
        // built for every entity; if there is no default company, the inner stream is empty and no
        // rows are emitted.
        Observable<DecimalFormat> format = this.companyService.getDefault().toObservable().cache()
                        .map(entity -> Functions.Patterns.getAmountFormat(entity.getDecimalSeparator(), entity.getThousandSeparator(), entity.getCurrency()));
        // concatMap keeps the puller's order; ignoreElements leaves the caller only completion or
        // error, since rows go straight to the view.
        return this.puller.supplier().concatMap(entity -> format.map(amountFormat -> buildViewModel(amountFormat, entity)))
                .observeOn(this.mainScheduler)
                .doOnNext(model -> {
                    this.view.hideNoDataAvailable();
                    this.view.append(model);
                })
                .ignoreElements();
    }

    /**
     * A null remote document becomes an empty string; the id is turned into text and parsed back
     * in performDelete.
     */
    private TransactionViewModel buildViewModel(DecimalFormat format, TransactionEntity entity) {
        return TransactionViewModel.newBuilder()
                .customerCode(entity.getCustomer().getCode())
                .customerName(entity.getCustomer().getName())
                .registerDate(this.dateFormatter.format(entity.getRegisterDate()))
                .id(String.valueOf(entity.getId()))
                .syncShowed(entity.isSync())
                .totals(format.format(entity.getTotal()))
                .remoteDocument(ObjectUtils.defaultIfNull(entity.getRemoteDocument(), ""))
                .build();
    }

    public void pullOut() {
        this.puller.request(DEFAULT_REQUEST_SIZE);
    }

    public void performDelete(TransactionViewModel model, Runnable onComplete) {
        // A non-numeric id makes Long.valueOf throw; onComplete runs on mainScheduler only after
        // the delete succeeds, and a failure is just logged, so the row stays in the list.
        this.view.addDestroyable(this.transactionService.delete(Long.valueOf(model.getId()))
                .observeOn(this.mainScheduler)
                .subscribe(onComplete::run, e -> log.error("@performDelete", e)));
    }

    public Single<Long> registerWith(String idCustomer, String type) {
        // Type.valueOf throws IllegalArgumentException for an unknown type name.
        return this.transactionService.registerFrom(idCustomer, TransactionEntity.Type.valueOf(type));
    }

    public void createPdfFromTransaction(String transaction) {
        // startWith(0) triggers one build as soon as the chain is subscribed on the io scheduler;
        // zip takes one transaction, its product lines as a list, the default company and the max
        // price refs, and emits nothing if any of them is empty.
        this.view.addDestroyable(this.signaler
                .startWith(0)
                .flatMap(n -> zip(this.transactionService.getBy(TransactionSpecifications.withId(Long.parseLong(transaction))),
                        this.productTransactionService.getBy(withTransactionId(Long.parseLong(transaction))).toList().toObservable(),
                        this.companyService.getDefault().toObservable(),
                        this.getSettings().flatMap(RxHelper.nullableMap(CompanySettings.Config::getMaxPriceRefs)).defaultIfEmpty(ProductAttrsDialog.DEFAULT_MAX_PRICE_REF).toObservable(),
                        (transactionEntity, productTransactionEntities, companyEntity, maxPriceRefs) -> (Callable<android.net.Uri>) () ->
                                FactoryPdf.getInstance(this.view.getContext(), this.cacheStorage,
                                        transactionEntity, companyEntity, productTransactionEntities).makePdfFile()))
                .map(Callable::call)
                .subscribeOn(Schedulers.io())
                .observeOn(this.mainScheduler)
                .subscribe(uri -> this.view.openReportDocument(uri), e -> log.error("@openReport", e)));
    }

    /**
     * The first call builds and caches the settings Maybe under the lock; later calls share it, so
     * settings are fetched at most once per presenter.
     */
    private Maybe<CompanySettings.Config> getSettings() {
        synchronized (this.settingsLock) {
            if (isNull(this.settings)) {
                this.settings = this.companyService.getSettings().map(CompanySettings::getConfig).cache();
            }
            return this.settings;
        }
    }
}
