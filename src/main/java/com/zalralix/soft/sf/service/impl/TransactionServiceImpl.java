package com.zalralix.soft.sf.service.impl;

import com.zalralix.soft.sf.domain.ProgressEvent;
import com.zalralix.soft.sf.persistence.CompanyDao;
import com.zalralix.soft.sf.persistence.CustomerDao;
import com.zalralix.soft.sf.persistence.ProductTransactionDao;
import com.zalralix.soft.sf.persistence.TransactionDao;
import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.persistence.entities.ProductTransactionEntity;
import com.zalralix.soft.sf.persistence.entities.TransactionEntity;
import com.zalralix.soft.sf.repositories.BudgetRepository;
import com.zalralix.soft.sf.repositories.OrderRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.models.BudgetRegisterLineRequest;
import com.zalralix.soft.sf.repositories.models.BudgetRegisterRequest;
import com.zalralix.soft.sf.repositories.models.OrderRegisterLineRequest;
import com.zalralix.soft.sf.repositories.models.OrderRegisterRequest;
import com.zalralix.soft.sf.service.TransactionService;
import com.zalralix.soft.sf.specifications.CustomerSpecifications;
import com.zalralix.soft.sf.specifications.Specification;
import com.zalralix.soft.sf.util.Mapper;
import com.zalralix.soft.sf.util.RxHelper;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.zalralix.soft.sf.specifications.CompanySpecifications.hasCodeNotNull;
import static com.zalralix.soft.sf.specifications.CompanySpecifications.isDefault;
import static com.zalralix.soft.sf.specifications.ProductTransactionSpecifications.withTransactionId;
import static com.zalralix.soft.sf.specifications.TransactionSpecifications.withId;
import static com.zalralix.soft.sf.specifications.TransactionSpecifications.withSync;
import static com.zalralix.soft.sf.specifications.TransactionSpecifications.withType;
import static io.reactivex.internal.functions.Functions.identity;
import static io.reactivex.schedulers.Schedulers.io;

/**
 * Defines the default transaction service implementation
 */
public class TransactionServiceImpl
    implements TransactionService {

    private static final Logger log = LoggerFactory.getLogger(TransactionServiceImpl.class);

    private TransactionDao transactionDao;
    private ProductTransactionDao productTransactionDao;
    private CustomerDao customerDao;
    private CompanyDao companyDao;
    private OrderRepository orderRepository;
    private BudgetRepository budgetRepository;
    private SharedPreferenceRepository sharePreferenceRepository;
    private Mapper<TransactionEntity, OrderRegisterRequest> orderMapper;
    private Mapper<ProductTransactionEntity, OrderRegisterLineRequest> orderLineMapper;
    private Mapper<TransactionEntity, BudgetRegisterRequest> budgetMapper;
    private Mapper<ProductTransactionEntity, BudgetRegisterLineRequest> budgetLineMapper;

    /**
     * Class constructor
     *
     * @param transactionDao  the transaction data access object
     * @param productTransactionDao  the product transaction data access object
     * @param companyDao  the company data access object
     * @param customerDao  the customer data access object
     * @param orderRepository  the order repository
     * @param budgetRepository  the budget repository
     * @param sharePreferenceRepository  the share preferences storage
     * @param orderMapper  the order register request mapper
     * @param orderLineMapper  the order register line request mapper
     * @param budgetMapper  the budget register request mapper
     * @param budgetLineMapper  the budget register line request mapper
     */
    public TransactionServiceImpl(TransactionDao transactionDao,
                                  ProductTransactionDao productTransactionDao,
                                  CustomerDao customerDao,
                                  CompanyDao companyDao,
                                  OrderRepository orderRepository,
                                  BudgetRepository budgetRepository,
                                  SharedPreferenceRepository sharePreferenceRepository,
                                  Mapper<TransactionEntity, OrderRegisterRequest> orderMapper,
                                  Mapper<ProductTransactionEntity, OrderRegisterLineRequest> orderLineMapper,
                                  Mapper<TransactionEntity, BudgetRegisterRequest> budgetMapper,
                                  Mapper<ProductTransactionEntity, BudgetRegisterLineRequest> budgetLineMapper) {

        // Every DAO, repository and mapper is required; a null fails construction.
        Objects.requireNonNull(transactionDao, "transactionDao");
        Objects.requireNonNull(productTransactionDao, "productTransactionDao");
        Objects.requireNonNull(customerDao, "customerDao");
        Objects.requireNonNull(companyDao, "companyDao");
        Objects.requireNonNull(orderRepository, "orderRepository");
        Objects.requireNonNull(budgetRepository, "budgetRepository");
        Objects.requireNonNull(sharePreferenceRepository, "sharePreferenceRepository");
        Objects.requireNonNull(orderMapper, "orderMapper");
        Objects.requireNonNull(orderLineMapper, "orderLineMapper");
        Objects.requireNonNull(budgetMapper, "budgetMapper");
        Objects.requireNonNull(budgetLineMapper, "budgetLineMapper");

        this.transactionDao = transactionDao;
        this.productTransactionDao = productTransactionDao;
        this.customerDao = customerDao;
        this.companyDao = companyDao;
        this.orderRepository = orderRepository;
        this.budgetRepository = budgetRepository;
        this.sharePreferenceRepository = sharePreferenceRepository;
        this.orderMapper = orderMapper;
        this.orderLineMapper = orderLineMapper;
        this.budgetMapper = budgetMapper;
        this.budgetLineMapper = budgetLineMapper;
    }

    /**
     * Checks if exists pending transactions to upload
     *
     * @return a single value
     */
    @Override
    public Single<Boolean> hasPending() {
        // Pending transactions are reported only when a default company with a code exists;
        // otherwise firstOrError fails with NoSuchElementException. The count covers unsynced
        // transactions of every type.
        return companyDao.findBy(isDefault().and(hasCodeNotNull()))
            .firstOrError()
            .flatMap(company -> transactionDao
                .countBy(withSync(false))
                .map(count -> count > 0))
            .subscribeOn(io());
    }

    /**
     * Registers a transaction in the storage database from explicit parameters
     *
     * @param customerCode the customer code
     * @param type the transaction type
     * @return the new transaction identifier
     */
    @Override
    public Single<Long> registerFrom(String customerCode, TransactionEntity.Type type) {
        // An unknown customer code fails with NoSuchElementException. New transactions start
        // unsynced with the current date, so upload picks them up. The emitted value is whatever
        // save returns.
        return customerDao
            .findBy(CustomerSpecifications.withCode(customerCode))
            .firstOrError()
            .flatMap(customer ->
                Single.fromCallable(() ->
                    this.transactionDao.save(TransactionEntity.build()
                        .customer(customer)
                        .type(type)
                        .registerDate(new Date())
                        .sync(false)
                        .done())))
            .subscribeOn(io());
    }

    /**
     * Calculates from existing transaction item line the corresponding values
     *
     * @param transactionId the transaction identifier
     * @return calculated  a budget or an order total values
     */
    @Override
    public Single<TransactionEntity> recalculate(long transactionId) {
        // Totals are rebuilt from zero on each call, so running it twice gives the same result.
        // Lines with base 10 and 20 and tax 1.2 and 2.4 give base 30, baseTax 3.6 and total 33.6.
        // A transaction without lines ends with all four totals at zero. An unknown id fails
        // through firstOrError; only a successful sum is written back.
        return transactionDao.findBy(withId(transactionId))
            .flatMapSingle(transaction ->
                productTransactionDao.findBy(withTransactionId(transactionId))
                    .reduce(
                        transaction.toBuilder()
                            .base(BigDecimal.ZERO)
                            .baseTax(BigDecimal.ZERO)
                            .discount(BigDecimal.ZERO)
                            .total(BigDecimal.ZERO)
                        .done(),
                (sum, line) -> {
                    // The seed object is mutated and returned as the accumulator. It is built once
                    // per transaction, so sums never carry over between calls.
                    sum.setBaseTax(sum.getBaseTax().add(line.getTax()));
                    sum.setBase(sum.getBase().add(line.getBase()));
                    sum.setTotal(sum.getTotal().add(line.getTotal()));
                    sum.setDiscount(sum.getDiscount().add(line.getDiscount())); 

                    return sum;
                }))
            .firstOrError()
            .doOnSuccess(transactionDao::update)
            .subscribeOn(io());
    }

    /**
     * Resets the transaction sequence; no work is performed, completes immediately
     *
     * @return a Completable value to notify the operation status
     */
    @Override
    public Completable resetTransactionSeq() {
        return Completable
            .complete()
            .subscribeOn(io());
    }

    /**
     * Deletes an explicit transaction order or budget from the storage
     *
     * @param transactionId the transaction identifier
     * @return a Completable value to notify the task status
     */
    @Override
    public Completable delete(long transactionId) {
        // An unknown id completes without deleting anything.
        return transactionDao.findBy(withId(transactionId))
            .flatMapCompletable(transaction ->
                Completable.fromRunnable(() -> transactionDao.delete(transaction)))
            .subscribeOn(io());
    }

    /**
     * Stores the notes for the selected transaction
     *
     * @param transactionId the transaction identifier
     * @param notes the information to be stored
     * @return a Completable to notify the task status
     */
    @Override
    public Completable updateNotes(long transactionId, String notes) {
        // An unknown id completes without storing anything. Only the notes field is changed before
        // the full entity is updated.
        return transactionDao.findBy(withId(transactionId))
            .flatMapCompletable(transaction ->
                Completable.fromRunnable(() -> {
                    transaction.setNotes(notes);
                    this.transactionDao.update(transaction);
                }))
            .subscribeOn(io());
    }

    /**
     * Gets orders or budgets from the storage based on search specification
     *
     * @param specification the search criteria
     * @return a transaction observable
     */
    @Override
    public Observable<TransactionEntity> getBy(Specification<TransactionEntity> specification) {
        return transactionDao
            .findBy(specification)
            .subscribeOn(io())
            .toObservable();
    }

    /**
     * Performs a count of transactions from a given specification
     *
     * @param specification the filter specification
     * @return the number of transactions found
     */
    @Override
    public Single<Integer> countBy(Specification<TransactionEntity> specification) {
        return transactionDao.countBy(specification).subscribeOn(io());
    }

    /**
     * Uploads all orders or budgets to the provider based on its type
     *
     * @param type the transaction type
     * @return a ProgressEvent to notify upload status
     * @see TransactionEntity.Type
     */
    @Override
    public Observable<ProgressEvent> upload(TransactionEntity.Type type) {
        // Only unsynced transactions of the requested type are uploaded; the same filter drives
        // the count and the list.
        Specification<TransactionEntity> specification = withSync(false).and(withType(type));

        // One upload runs per indexed transaction, and progress is reported as position out of the
        // initial count: with 3 pending, 1/3, 2/3 and 3/3. flatMapSingle subscribes to the uploads
        // concurrently, so events may arrive out of index order. A transaction without lines
        // uploads nothing and stays unsynced, but still emits its progress event.
        return Flowable
            .combineLatest(
                transactionDao.countBy(specification).toFlowable(),
                companyDao.findBy(isDefault()),
                transactionDao.findBy(specification).compose(RxHelper.Indexed.of()),
                (count, company, value) ->
                    this.performUpload(company, value.value())
                        .flatMapCompletable(document -> this.markAsSynchronized(value.value(), document))
                        .andThen(Single.just(ProgressEvent.of(count, value.index() + 1))))
            .subscribeOn(io())
            .flatMapSingle(identity())
            .toObservable();
    }

    /**
     * Transactions with no lines yield an empty Maybe and skip the remote call. Every type other
     * than ORDER is sent as a budget.
     */
    private Maybe<String> performUpload(CompanyEntity company, TransactionEntity transaction) {
        return productTransactionDao.findBy(withTransactionId(transaction.getId()))
            .toList()
            .filter(lines -> !lines.isEmpty())
            .flatMap(lines -> {
                if(transaction.getType() == TransactionEntity.Type.ORDER) {
                    return uploadOrders(company, transaction, lines);
                }
                return uploadBudget(company, transaction, lines);
            });
    }

    /**
     * retry(1) allows at most two attempts. The response body text becomes the remote document
     * stored on the transaction.
     */
    private Maybe<String> uploadOrders(CompanyEntity company, TransactionEntity transaction, List<ProductTransactionEntity> lines) {
        return Maybe.fromCallable(() -> {
            final OrderRegisterRequest request = orderMapper.map(transaction);
            request.setOrderLines(orderLineMapper.map(lines));
            return request;
        }).flatMap(orderRegisterRequest ->
            this.orderRepository.registerOrder(company.getProvider(), orderRegisterRequest)
                .retry(1)
                .map(ResponseBody::string));
    }

    /**
     * Same flow as uploadOrders, with the budget mappers and repository.
     */
    private Maybe<String> uploadBudget(CompanyEntity company, TransactionEntity transaction, List<ProductTransactionEntity> lines) {
        return Maybe.fromCallable(() -> {
            final BudgetRegisterRequest request = budgetMapper.map(transaction);
            request.setBudgetLines(budgetLineMapper.map(lines));
            return request;
        }).flatMap(budgetRegisterRequest ->
            this.budgetRepository.registerBudget(company.getProvider(), budgetRegisterRequest)
                .retry(1)
                .map(ResponseBody::string));
    }

    /**
     * Setting sync true removes the transaction from the withSync(false) queries used by
     * hasPending and upload, so it is not sent again. The upload date is the moment of marking,
     * not of the request.
     */
    private Completable markAsSynchronized(TransactionEntity transaction, String remoteDocument) {
        return Completable.fromAction(
            () -> {
                transaction.setSync(true);
                transaction.setUploadDate(new Date());
                transaction.setRemoteDocument(remoteDocument);
                transactionDao.update(transaction);
            })
            .subscribeOn(io());
    }
}
