package com.zalralix.soft.sf.service.impl;

import com.zalralix.soft.sf.persistence.CompanyDao;
import com.zalralix.soft.sf.persistence.ProductDao;
import com.zalralix.soft.sf.persistence.ProductTransactionDao;
import com.zalralix.soft.sf.persistence.TransactionDao;
import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.persistence.entities.ProductEntity;
import com.zalralix.soft.sf.persistence.entities.ProductTransactionEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.service.ProductTransactionService;
import com.zalralix.soft.sf.specifications.CompanySpecifications;
import com.zalralix.soft.sf.specifications.ProductSpecifications;
import com.zalralix.soft.sf.specifications.ProductTransactionSpecifications;
import com.zalralix.soft.sf.specifications.Specification;
import com.zalralix.soft.sf.specifications.TransactionSpecifications;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static io.reactivex.schedulers.Schedulers.io;

/**
 * Defines the default product transaction service implementation
 */
public class ProductTransactionServiceImpl
    implements ProductTransactionService {

    private static final Logger log = LoggerFactory.getLogger(ProductTransactionServiceImpl.class);

    private ProductDao productDao;
    private ProductTransactionDao productTransactionDao;
    private TransactionDao transactionDao;
    private CompanyDao companyDao;

    /**
     * Class constructor
     *
     * @param productDao       the product data access object
     * @param productTransactionDao     the product transaction data access object
     * @param transactionDao   the transaction data access object
     * @param companyDao       the company data access object
     */
    public ProductTransactionServiceImpl(ProductDao productDao,
                                         ProductTransactionDao productTransactionDao,
                                         TransactionDao transactionDao,
                                         CompanyDao companyDao) {

        // A null collaborator fails here, at construction, rather than later inside a
        // subscription.
        Objects.requireNonNull(productDao, "productDao");
        Objects.requireNonNull(productTransactionDao, "productTransactionDao");
        Objects.requireNonNull(transactionDao, "transactionDao");
        Objects.requireNonNull(companyDao, "companyDao");

        this.productDao = productDao;
        this.productTransactionDao = productTransactionDao;
        this.transactionDao = transactionDao;
        this.companyDao = companyDao;
    }


    /**
     * Gets all product transactions filtered by a specification
     *
     * @param specification the search filter
     * @return a products transaction as an observable list
     */
    @Override
    public Observable<ProductTransactionEntity> getBy(Specification<ProductTransactionEntity> specification) {
        return this.productTransactionDao
            .findBy(specification)
            .subscribeOn(io())
            .toObservable();
    }

    /**
     * Adds an item line to a selected transaction
     *
     * @param transactionId the target transaction identifier
     * @param productCode the product to be sold or buying
     * @param quantity the item quantity requested
     * @param priceType the price type to apply on product transaction
     * @return a Completable to notify the transaction status
     */
    @Override
    public Completable appendItemOn(long transactionId,
                                    String productCode,
                                    BigDecimal quantity,
                                    String priceType) {

        // Zip pairs the n-th result of each query, so lines are saved only as many times as the
        // shortest result has items. An unknown transaction id or product code saves nothing and
        // still completes without error. The tax scale comes from the default company.
        return Flowable.zip(
            transactionDao.findBy(TransactionSpecifications.withId(transactionId)),
            productDao.findBy(ProductSpecifications.withCode(productCode)),
            companyDao.findBy(CompanySpecifications.isDefault()),
            (transaction, product, company) ->
                this.calculateItemLine(
                    transaction,
                    product,
                    company,
                    quantity,
                    priceType))
            .subscribeOn(io())
            .flatMapCompletable(lineToSave ->
                Completable.fromRunnable(() -> productTransactionDao.save(lineToSave)));
    }

    /**
     * priceToApply is the key used to pick the unit price from the product's price lookup. Tax is
     * charged on the full line base, and total is base plus tax.
     */
    private ProductTransactionEntity calculateItemLine(TransactionEntity transaction,
                                                       ProductEntity product,
                                                       CompanyEntity company,
                                                       BigDecimal quantity,
                                                       String priceToApply) {

        final BigDecimal price = product.getPrice().get(priceToApply);
        final BigDecimal base = price.multiply(quantity);
        // The tax amount is rounded to the company number scale with HALF_DOWN. With scale 2, tax
        // 12 and 3 units at 10.50: base 31.50, tax 3.78, total 35.28. A tax of 12.5 gives 3.94.
        final BigDecimal tax = BigDecimal.valueOf(product.getTax())
            .multiply(base)
            .divide(BigDecimal.valueOf(100), company.getNumberScale(), RoundingMode.HALF_DOWN);

        return ProductTransactionEntity.build()
            .priceType(priceToApply)
            .product(product)
            .quantity(quantity)
            .price(price)
            .tax(tax)
            .base(base)
            .total(base.add(tax))
            .transactionId(transaction.getId())
            .done();
    }

    /**
     * Updates the quantity and price type of a specific transaction
     *
     * @param transactionId the transaction identifier
     * @param productTransactionId the product transaction identifier
     * @param quantity the new quantity value
     * @param priceType the new price type value
     * @return a no return Completable
     */
    @Override
    public Completable updateItemOn(long transactionId,
                                    long productTransactionId,
                                    BigDecimal quantity,
                                    String priceType) {

        // Unlike appendItemOn, the tax scale comes from the company of the transaction's customer.
        // The product is taken from the stored line, so only quantity and price type can change.
        // The recalculated line keeps the existing line id and is tied to the given transaction id
        // before update.
        return Flowable.zip(
            this.transactionDao.findBy(TransactionSpecifications.withId(transactionId))
                .flatMap(transaction ->
                    this.companyDao.findBy(CompanySpecifications.withId(transaction.getCustomer().getCompanyId()))
                        .map(company -> Pair.of(company, transaction))),
            productTransactionDao.findBy(ProductTransactionSpecifications.withId(productTransactionId)),
            (pair, productTransaction) ->
                this.calculateItemLine(
                    pair.getValue(),
                    productTransaction.getProduct(),
                    pair.getKey(),
                    quantity,
                    priceType)
                    .mutate()
                    .id(productTransaction.getId())
                    .transactionId(transactionId)
                    .done())
            .doOnNext(this.productTransactionDao::update)
            .ignoreElements()
            .subscribeOn(io());
    }

    /**
     * Removes a product transaction from an explicit transaction
     *
     * @param transactionId the transaction identifier
     * @param productTransactionId the product transaction identifier
     * @return a no return Completable
     */
    @Override
    public Completable removeItemOn(long transactionId, long productTransactionId) {
        // Both ids must match, so a line belonging to another transaction is never deleted. With
        // no match, firstOrError fails with NoSuchElementException.
        return productTransactionDao.findBy(ProductTransactionSpecifications.withId(productTransactionId)
                .and(ProductTransactionSpecifications.withTransactionId(transactionId)))
            .firstOrError()
            .flatMapCompletable(itemToDelete ->
                Completable.fromRunnable(() -> this.productTransactionDao.delete(itemToDelete)))
            .subscribeOn(io());
    }
}
