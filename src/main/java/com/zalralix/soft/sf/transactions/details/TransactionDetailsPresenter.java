/*
 * Shows one transaction and keeps the screen in step with its stored data. renderFrom subscribes
 * to a signal stream that starts with one render. Each later signal, sent after an item is
 * appended, removed or updated, reloads the transaction, its item lines, the default company and
 * the price-ref limit, then applies them on the main scheduler. Each render stores the
 * transaction, company, items and amount format in fields, and the PDF, customer, notes, delete
 * and signature calls read those fields. setView and mainScheduler must be set before any call
 * that subscribes.
 */
package com.zalralix.soft.sf.transactions.details;

import android.net.Uri;

import com.zalralix.soft.sf.customer.CustomerViewModel;
import com.zalralix.soft.sf.images.FileCacheStorage;
import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.persistence.entities.CompanySettings;
import com.zalralix.soft.sf.persistence.entities.CompanySettings.Config;
import com.zalralix.soft.sf.persistence.entities.ProductTransactionEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.product.ProductAttrsDialog;
import com.zalralix.soft.sf.product.ProductViewModel;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.service.ProductTransactionService;
import com.zalralix.soft.sf.service.TransactionService;
import com.zalralix.soft.sf.specifications.ProductSpecifications;
import com.zalralix.soft.sf.specifications.ProductTransactionSpecifications;
import com.zalralix.soft.sf.specifications.TransactionSpecifications;
import com.zalralix.soft.sf.util.Functions;
import com.zalralix.soft.sf.util.ObjectUtils;
import com.zalralix.soft.sf.util.RxHelper;
import com.zalralix.soft.sf.util.pdf.FactoryPdf;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransactionDetailsPresenter {

    private static final Logger log = LoggerFactory.getLogger(TransactionDetailsPresenter.class);

    /**
     * The value pushed into signaler; the render pipeline ignores the value, and each emission
     * only triggers a full reload.
     */
    private static final int DO_RENDER = 0x0;

    /**
     * Monitor that guards the lazy creation of settings in getSettings.
     */
    private final Object settingsLock = new Object[0];

    private TransactionDetailsView view;
    private Scheduler mainScheduler;

    /**
     * A PublishSubject, so a signal sent before renderFrom subscribes is lost rather than
     * replayed.
     */
    private PublishSubject<Integer> signaler;

    protected ProductService productService;

    private TransactionService transactionService;
    private ProductTransactionService productTransactionService;
    private CompanyService companyService;

    /**
     * Null until getSettings first runs; after that, one cached Maybe shared by every caller.
     */
    private Maybe<CompanySettings.Config> settings;
    private CompanyEntity currentCompany;
    private FileCacheStorage cacheStorage;
    private List<ProductTransactionEntity> items;

    /**
     * Null until the first render's Action has run; every method that dereferences it, other than
     * appendItem, throws NullPointerException before then.
     */
    private TransactionEntity transactionCopy;
    /**
     * Starts as a default-locale DecimalFormat and is replaced by the company's amount format on
     * each render.
     */
    private DecimalFormat currentDecimalFormat;

    /**
     * Only checks and stores the services; the view and main scheduler are supplied later through
     * setView and mainScheduler.
     */
    private TransactionDetailsPresenter(TransactionService transactionService, ProductTransactionService productTransactionService, CompanyService companyService, ProductService productService, FileCacheStorage cacheStorage) {

        this.signaler = PublishSubject.create();
        this.currentDecimalFormat = new DecimalFormat();

        Objects.requireNonNull(transactionService, "transactionService");
        Objects.requireNonNull(productTransactionService, "productTransactionService");
        Objects.requireNonNull(companyService, "companyService");
        Objects.requireNonNull(productService, "productService");
        Objects.requireNonNull(cacheStorage, "cacheStorage");

        this.transactionService = transactionService;
        this.productTransactionService = productTransactionService;
        this.companyService = companyService;
        this.productService = productService;
        this.cacheStorage = cacheStorage;
    }

    public static TransactionDetailsPresenter of(TransactionService transactionService, ProductTransactionService productTransactionService, CompanyService companyService, ProductService productService, FileCacheStorage cacheStorage) {
        return new TransactionDetailsPresenter(transactionService, productTransactionService, companyService, productService, cacheStorage);
    }

    public void setView(TransactionDetailsView view) {
        this.view = view;
    }

    /**
     * Used by every observeOn here, so it must be set before those subscriptions; RxJava rejects a
     * null scheduler.
     */
    public TransactionDetailsPresenter mainScheduler(Scheduler scheduler) {
        this.mainScheduler = scheduler;
        return this;
    }

    public DecimalFormat currentDecimalFormat() {
        return this.currentDecimalFormat;
    }

    /**
     * Renders the transaction, its totals and its items, and renders them again on every signal.
     *
     * @param transactionId the transaction's identifier
     */
    public void renderFrom(long transactionId) {

        // startWith makes the first render happen at once. combineLatest emits only after all four
        // sources have emitted. Its result is an Action, so field writes and view calls run on the
        // main scheduler. An empty settings Maybe falls back to DEFAULT_MAX_PRICE_REF. Any error
        // is logged and ends the stream, so later signals no longer render.
        this.view.addDestroyable(
                this.signaler
                        .startWith(DO_RENDER)
                        .flatMap(signal -> Observable.combineLatest(
                                transactionService.getBy(TransactionSpecifications.withId(transactionId))
                                , productTransactionService
                                        .getBy(ProductTransactionSpecifications.withTransactionId(transactionId))
                                        .toList()
                                        .toObservable()
                                , companyService.getDefault().toObservable()
                                , getSettings().flatMap(RxHelper.nullableMap(Config::getMaxPriceRefs)).defaultIfEmpty(ProductAttrsDialog.DEFAULT_MAX_PRICE_REF).toObservable()
                                , (transaction, productTransactions, company, maxPriceRefs) -> (Action) () -> {
                                    // Assigned before the display calls, because displayTotals and
                                    // displayItems are passed the refreshed
                                    // this.currentDecimalFormat.
                                    currentCompany = company;
                                    items = productTransactions;
                                    currentDecimalFormat = Functions.Patterns.getAmountFormat(company.getDecimalSeparator(), company.getThousandSeparator(), company.getCurrency());

                                    displayTransaction(transaction);
                                    displayTotals(transaction, company.getTaxName(), this.currentDecimalFormat);
                                    // Appends to the view's list without clearing it; only
                                    // updateItemAttrs calls clearItems before it signals.
                                    displayItems(productTransactions, transaction, this.currentDecimalFormat, maxPriceRefs);
                                })
                        )
                        .observeOn(this.mainScheduler)
                        .subscribe(Action::run, throwable -> log.error("@details", throwable))
        );
    }

    /**
     * The title is the view's pattern filled with the transaction id. Items stay editable only
     * while the transaction is not synced. The hashCode registered here is what
     * getCurrentSignature later recomputes.
     */
    private void displayTransaction(TransactionEntity transaction) {
        this.transactionCopy = transaction;

        this.view.setTitle(String.format(view.getTransactionNumberFormat(), transaction.getId()));
        this.view.setSubtitle(transaction.getCustomer().getCode());
        this.view.setEditable(!transaction.isSync());
        this.view.registerSignature(transactionCopy.hashCode());
    }

    /**
     * Builds one view model per line. The id is narrowed to int, the letter is the first character
     * of the product name, and price refs are built from the product price, the format and
     * maxPriceRefs.
     */
    private void displayItems(List<ProductTransactionEntity> productTransactions, TransactionEntity transaction, DecimalFormat decimalFormat, String maxPriceRefs) {
        for (ProductTransactionEntity item : productTransactions) {

            view.appendItem(
                    ProductTransactionViewModel.build()
                            .id(item.getId().intValue())
                            .code(item.getProduct().getCode())
                            .description(item.getProduct().getName())
                            .total(decimalFormat.format(item.getBase()))
                            .quantity(String.valueOf(item.getQuantity()))
                            .letter(item.getProduct().getName().substring(0, 1))
                            .editable(!transaction.isSync())
                            .color(item.getProduct().getColor())
                            .priceType(item.getPriceType())
                            .fractional(item.getProduct().isFractional())
                            .tax(item.getProduct().getTax())
                            .priceRefs(ProductViewModel.newPriceRefsAndLabels(item.getProduct().getPrice(), decimalFormat, maxPriceRefs))
                            .done()
            );
        }
    }

    private void displayTotals(TransactionEntity transaction, String taxName, DecimalFormat decimalFormat) {

        view.renderTotals(TotalsViewModel.builder()
                .baseTotal(decimalFormat.format(transaction.getBase()))
                .baseTax(decimalFormat.format(transaction.getBaseTax()))
                .total(decimalFormat.format(transaction.getTotal()))
                .taxName(taxName)
                .build()
        );
    }

    /**
     * Builds the PDF from the fields of the last render.
     */
    public Uri getPdfDocument() {

        return FactoryPdf.getInstance(this.view.getContext(), this.cacheStorage, this.transactionCopy, this.currentCompany, this.items)
                .makePdfFile();
    }

    /**
     * For example, with a maximum of 20, itemsCount 19 gives 19 < 20 and runs onAllow, while 20
     * runs onDeny. A maximum rejected by isPositive, or no settings, means no limit.
     */
    public void checkMaxTransactionLines(int itemsCount, Runnable onAllow, Runnable onDeny) {

        this.view.addPauseable(
                getSettings()
                        .map(Config::getMaxTransactionLines)
                        .filter(ObjectUtils::isPositive)
                        .map(max -> itemsCount < max)
                        .defaultIfEmpty(true)
                        .observeOn(this.mainScheduler)
                        .subscribe(
                                allowed -> { if (allowed) onAllow.run(); else onDeny.run(); }
                                , throwable -> log.error("checking max lines", throwable))
        );
    }

    /**
     * Lazily creates the shared cached settings under `settingsLock`. Every caller receives the same
     * instance.
     */
    private Maybe<Config> getSettings() {

        // cache() makes the company settings load once on first subscription and replays the
        // result, including an error, to later subscribers. The lock keeps two threads from
        // creating separate caches.
        synchronized (settingsLock) {
            if (ObjectUtils.isNull(this.settings)) {

                this.settings =
                        this.companyService.getSettings()
                                .map(CompanySettings::getConfig)
                                .cache();
            }

            return settings;
        }
    }

    /**
     * @param transactionId the transaction's identifier
     */
    public void appendItem(long transactionId, String code, BigDecimal quantity, String priceType) {

        // fromCallable completes empty while transactionCopy is null, so switchIfEmpty then loads
        // the first matching transaction. If neither yields one, nothing is appended and no render
        // is signalled. The recalculated transaction is discarded, and the signal triggers the
        // reload.
        this.view.addDestroyable(
                Maybe.fromCallable(() -> transactionCopy)
                        .switchIfEmpty(transactionService.getBy(TransactionSpecifications.withId(transactionId)).firstElement())
                        .flatMapCompletable(transaction ->
                                productTransactionService.appendItemOn(transactionId, code, quantity, priceType)
                                        .andThen(transactionService.recalculate(transactionId).ignoreElement())
                        )
                        .subscribe(
                                () -> this.signaler.onNext(DO_RENDER)
                                , throwable -> log.error("@appendItem", throwable))
        );
    }

    /**
     * @param transactionId the transaction's identifier
     * @param itemId        the item tracking id
     */
    public void removeItemLine(long transactionId, long itemId) {

        // The item is removed before totals are recalculated, so the emitted transaction reflects
        // the removal; that emission triggers the re-render.
        this.view.addDestroyable(
                productTransactionService.removeItemOn(transactionId, itemId)
                        .andThen(transactionService.recalculate(transactionId))
                        .subscribe(
                                transaction -> this.signaler.onNext(DO_RENDER)
                                , throwable -> log.error("@removeItemLine", throwable)
                        )
        );
    }

    /**
     * @param transactionId the transaction's identifier
     * @param itemId        the item tracking id
     */
    public void updateItemAttrs(long transactionId, long itemId, String code, BigDecimal quantity, String priceType) {

        // An update is allowed when exceeding stock is permitted (true without settings) or when
        // quantity is strictly below stock. With stock 5 and exceeding off, 4 is allowed and 5 is
        // not. A refused update, or an unknown code (zip completes empty), reaches
        // notifyExceedStock instead.
        this.view.addPauseable(
                Maybe.zip(
                        getSettings().map(Config::isAllowExceedStock).defaultIfEmpty(true)
                        , productService.getBy(ProductSpecifications.withCode(code)).firstElement()
                        , (allowExceed, product) -> allowExceed || quantity.compareTo(BigDecimal.valueOf(product.getStock())) < 0
                )
                        .filter(allowed -> allowed)
                        .flatMap(allowed ->
                                productTransactionService.updateItemOn(transactionId, itemId, quantity, priceType)
                                        .andThen(transactionService.recalculate(transactionId))
                                        .toMaybe())
                        .switchIfEmpty(Maybe.fromRunnable(() -> view.notifyExceedStock()))
                        .observeOn(this.mainScheduler)
                        .subscribe(transaction -> {
                            // Clears the list first because a render appends items.
                            this.view.clearItems();
                            this.signaler.onNext(DO_RENDER); }
                                , throwable -> log.error("@updateItemAttrs", throwable))
        );
    }

    public CustomerViewModel getTransactionCustomer() {

        return CustomerViewModel.newBuilder()
                .code(this.transactionCopy.getCustomer().getCode())
                .name(this.transactionCopy.getCustomer().getName())
                .price(this.transactionCopy.getCustomer().getPriceType())
                .build();
    }

    /**
     * @return the object current signature
     */
    public int getCurrentSignature() {
        // Recomputed from the current transactionCopy, so it matches the registered value unless a
        // render or updateNotes has changed the fields hashCode covers.
        return this.transactionCopy.hashCode();
    }

    public String getTransactionNotes() {
        return this.transactionCopy.getNotes();
    }

    /**
     * With one or more lines the view closes; with none the user is asked to confirm losing
     * changes.
     */
    public void checkValidOnExit(long transactionId) {

        this.view.addPauseable(

                this.productTransactionService
                        .getBy(ProductTransactionSpecifications.withTransactionId(transactionId))
                        .count()
                        .map(count -> count == 0)
                        .observeOn(this.mainScheduler)
                        .subscribe(empty -> { if (!empty) { this.view.close(); } else { this.view.showConfirmLosingChangesMessage(); } }
                                , throwable -> log.error("@checkValidOnExit", throwable))
        );
    }

    /**
     * The transaction sequence is reset only after the delete completes, and onResult runs on the
     * main scheduler after both.
     */
    public void deleteTransaction(Action onResult) {

        this.view.addDestroyable(
                this.transactionService.delete(this.transactionCopy.getId())
                        .andThen(this.transactionService.resetTransactionSeq())
                        .observeOn(this.mainScheduler)
                        .subscribe(onResult, throwable -> log.error("@deleteTransaction", throwable))
        );
    }

    /**
     * Update the transaction notes.
     *
     * @param notes the notes
     */
    public void updateNotes(String notes) {

        // The local copy changes only after the store accepts the notes; there is no observeOn, so
        // the setter runs on the completing thread.
        this.view.addDestroyable(
                this.transactionService.updateNotes(this.transactionCopy.getId(), notes)
                        .subscribe(() -> this.transactionCopy.setNotes(notes)
                                , throwable -> log.error("Error updating notes", throwable))
        );
    }

}
