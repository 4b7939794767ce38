/*
 * Downloads customer balances for the default company and stores each batch in three places:
 * pending invoices through InvoiceDao, balance rows through CustomerBalanceDao, and running totals
 * in a shared-preference summary. fetch drives the three private save steps for each window of
 * balances. Only the balance rows produce progress, because the invoice and summary steps are
 * Completables that emit no items. getCustomerBalances and getPendingInvoice read the stored rows
 * back.
 */
package com.zalralix.soft.sf.service.impl;

import com.zalralix.soft.sf.domain.ProgressEvent;
import com.zalralix.soft.sf.persistence.CompanyDao;
import com.zalralix.soft.sf.persistence.CustomerBalanceDao;
import com.zalralix.soft.sf.persistence.InvoiceDao;
import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.persistence.entities.CustomerBalanceEntity;
import com.zalralix.soft.sf.persistence.entities.CustomerBalanceSummary;
import com.zalralix.soft.sf.persistence.entities.InvoiceEntity;
import com.zalralix.soft.sf.repositories.CustomerBalanceRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository.SharedKeys;
import com.zalralix.soft.sf.repositories.models.CustomerBalanceModel;
import com.zalralix.soft.sf.repositories.models.InvoiceModel;
import com.zalralix.soft.sf.service.CustomerBalanceService;
import com.zalralix.soft.sf.specifications.CompanySpecifications;
import com.zalralix.soft.sf.specifications.InvoiceSpecifications;
import com.zalralix.soft.sf.specifications.Specification;
import com.zalralix.soft.sf.util.Mapper;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomerBalanceServiceImpl implements CustomerBalanceService {

    private static final Logger log = LoggerFactory.getLogger(CustomerBalanceServiceImpl.class);

    private final CompanyDao companyDao;
    private final CustomerBalanceRepository repository;
    private final CustomerBalanceDao customerBalanceDao;
    private final InvoiceDao invoiceDao;
    private final Mapper<CustomerBalanceModel, CustomerBalanceEntity> balanceMapper;
    private final Mapper<InvoiceModel, InvoiceEntity> invoiceMapper;
    private final SharedPreferenceRepository sharePreferenceRepository;

    public CustomerBalanceServiceImpl(CompanyDao companyDao,
                                      CustomerBalanceRepository repository,
                                      CustomerBalanceDao customerBalanceDao,
                                      InvoiceDao invoiceDao,
                                      Mapper<CustomerBalanceModel, CustomerBalanceEntity> balanceMapper,
                                      Mapper<InvoiceModel, InvoiceEntity> invoiceMapper,
                                      SharedPreferenceRepository sharePreferenceRepository) {

        this.companyDao = companyDao;
        this.repository = repository;
        this.customerBalanceDao = customerBalanceDao;
        this.invoiceDao = invoiceDao;
        this.balanceMapper = balanceMapper;
        this.invoiceMapper = invoiceMapper;
        this.sharePreferenceRepository = sharePreferenceRepository;
    }

    /**
     * Any failing step ends the stream. The summary removed at the start then holds only the
     * totals of the windows already saved, and those windows' invoices and balance rows stay
     * stored.
     */
    @Override
    public Observable<ProgressEvent> fetch() {
        // Runs once per default company found. The stored summary is cleared first, and balances
        // are saved in windows of 50, one window after the other so each adds to the summary the
        // previous one stored. Each window is cached because a window() window accepts only one
        // subscriber while three save steps read it. Each saved balance is paired with the next
        // number of 1..size. Example:
        // 120 balances give windows of 50, 50 and 20 and events (120, 1) through (120, 120). No
        // balances means no events.
        return companyDao.findBy(CompanySpecifications.isDefault())
                .subscribeOn(Schedulers.io())
                .flatMap(company -> sharePreferenceRepository.remove(SharedKeys.CustomerBalanceSummary)
                        .andThen(repository.getCustomersBalance(company.getProvider()))
                        .subscribeOn(Schedulers.io())
                        .flatMapPublisher(balances -> Flowable.zip(Flowable.fromIterable(balances).window(50)
                                        .map(Flowable::cache)
                                        .concatMap(window -> saveInvoices(window)
                                                .andThen(saveSummary(window))
                                                .andThen(saveCustomerBalance(company, window))
                                                .subscribeOn(Schedulers.io())),
                                Flowable.range(1, balances.size()),
                                (saved, position) -> ProgressEvent.of(balances.size(), position)
                        )))
                .toObservable();
    }

    /**
     * Flattens the pending invoices of every model in the window, maps each one and stamps it with
     * that model's customer code before saving it. Save results are dropped, so only completion or
     * error remains. A model with an empty invoice list adds nothing.
     */
    private Completable saveInvoices(Flowable<CustomerBalanceModel> window) {
        return window.flatMap(model -> Flowable.fromIterable(model.getPendingInvoices())
                        .map(invoiceMapper::map)
                        .map(invoiceEntity -> invoiceEntity.toBuilder().customer(model.getCustomerCode()).done()))
                .map(invoiceDao::save).ignoreElements();
    }


    /**
     * Works as read, fold, write. The summary stored so far becomes a builder; a new
     * CustomerBalanceSummary is used when the key is absent, as it is for the first window after
     * fetch removes it. The builder receives each model's balance, payments and withholding in
     * order. The built summary is then put back under the same key.
     */
    private Completable saveSummary(Flowable<CustomerBalanceModel> window) {
        return sharePreferenceRepository.get(SharedKeys.CustomerBalanceSummary, CustomerBalanceSummary.class)
                .defaultIfEmpty(new CustomerBalanceSummary())
                .flatMapCompletable(sum -> window.reduce(sum.toBuilder(), (builder, model) -> builder
                                .addToBalance(model.getBalance())
                                .addToPayments(model.getPayments())
                                .addToWithholding(model.getWithholding()))
                        .map(CustomerBalanceSummary.Builder::done)
                        .flatMapCompletable(summary -> sharePreferenceRepository.put(SharedKeys.CustomerBalanceSummary, summary)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Maps each model to an entity tied to the company's id, with invoices set to the model's
     * pending invoice count (0 for an empty list), and saves it. The Flowable emits one DAO result
     * per balance, and fetch pairs each result with a position.
     */
    private Flowable<?> saveCustomerBalance(CompanyEntity company, Flowable<CustomerBalanceModel> window) {
        return window
                .map(model -> balanceMapper.map(model)
                        .toBuilder()
                        .companyId(company.getId())
                        .invoices(model.getPendingInvoices().size()).done()
                )
                .map(customerBalanceDao::save);
    }

    /**
     * The specification query runs once for each default company found and does not use the
     * company. With no default company the result is empty, even if balance rows are stored.
     */
    @Override
    public Observable<CustomerBalanceEntity> getCustomerBalances(Specification<CustomerBalanceEntity> specification) {
        return companyDao.findBy(CompanySpecifications.isDefault())
                .flatMap(company -> customerBalanceDao.findBy(specification)).subscribeOn(Schedulers.io()).toObservable();
    }

    /**
     * Queries stored invoices by customer code, passes limit and offset to roundBounds, and runs
     * on the io scheduler.
     */
    @Override
    public Observable<InvoiceEntity> getPendingInvoice(String customerCode, int limit, int offset) {
        return invoiceDao.findBy(InvoiceSpecifications.withCode(customerCode).roundBounds(limit, offset)).toObservable().subscribeOn(Schedulers.io());
    }
}
