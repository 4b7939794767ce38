/*
 * Replaces the locally stored customers with the remote list of the default company and answers
 * specification queries against them. fetch deletes every stored customer first and then requires
 * a default company, failing with invalidState when none exists, so that failure leaves the
 * customer table empty. Each remote customer gets the company id and a color before it is saved in
 * batches.
 */
package com.zalralix.soft.sf.service.impl;

import com.zalralix.soft.sf.domain.ProgressEvent;
import com.zalralix.soft.sf.errors.ErrorCategory;
import com.zalralix.soft.sf.errors.ErrorsCatalog;
import com.zalralix.soft.sf.errors.OsmException;
import com.zalralix.soft.sf.persistence.CompanyDao;
import com.zalralix.soft.sf.persistence.CustomerDao;
import com.zalralix.soft.sf.persistence.entities.CustomerEntity;
import com.zalralix.soft.sf.repositories.CustomerRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.models.CustomerModel;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.specifications.CompanySpecifications;
import com.zalralix.soft.sf.specifications.Specification;
import com.zalralix.soft.sf.util.Functions;
import com.zalralix.soft.sf.util.Mapper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomerServiceImpl implements CustomerService {

    private static final Logger log = LoggerFactory.getLogger(CustomerServiceImpl.class);

    private CompanyDao companyDao;
    private CustomerDao customerDao;
    private CustomerRepository customerRepository;
    private Mapper<CustomerModel, CustomerEntity> mapper;
    private SharedPreferenceRepository sharePreferences;

    /**
     * Every collaborator is required; a null one throws NullPointerException named after the
     * parameter.
     */
    public CustomerServiceImpl(CompanyDao companyDao,
                               CustomerDao customerDao,
                               CustomerRepository customerRepository,
                               Mapper<CustomerModel, CustomerEntity> mapper,
                               SharedPreferenceRepository sharePreferences) {

        Objects.requireNonNull(companyDao, "companyDao");
        Objects.requireNonNull(customerDao, "customerDao");
        Objects.requireNonNull(customerRepository, "customerRepository");
        Objects.requireNonNull(mapper, "mapper");
        Objects.requireNonNull(sharePreferences, "sharePreferences");

        this.companyDao = companyDao;
        this.customerDao = customerDao;
        this.customerRepository = customerRepository;
        this.mapper = mapper;
        this.sharePreferences = sharePreferences;
    }

    @Override
    public Observable<ProgressEvent> fetch() {
        // counter starts at 1 and advances once per mapped customer, so the color index cycles 1
        // through 18 and then 0. For example, customers 18, 19 and 20 get indices 18, 0 and 1.
        // Each call to fetch creates a fresh counter.
        AtomicInteger counter = new AtomicInteger(1);

        // firstElement keeps only the first default company, so its provider and id are used for
        // every customer. Customers are written in lists of 50, so 120 customers are saved as 50,
        // 50 and 20. Progress events come only after the last list is saved.
        return Completable.fromAction(customerDao::removeAll)
                .andThen(companyDao.findBy(CompanySpecifications.isDefault())).firstElement()
                .switchIfEmpty(OsmException.build()
                        .code(ErrorsCatalog.invalidState())
                        .category(ErrorCategory.UNEXPECTED)
                        .done().asMaybe())
                .flatMapObservable(entity -> customerRepository.getAll(entity.getProvider())
                        .flatMapObservable(models -> Observable.fromIterable(models)
                                .map(model -> mapper.map(model)
                                        .toBuilder()
                                        .companyId(entity.getId())
                                        .color(Functions.Colors.resolveBy(counter.getAndIncrement() % 19))
                                        .done())
                                .buffer(50)
                                .flatMapCompletable(customers -> Completable.fromAction(() -> customerDao.save(customers)))
                                .andThen(Observable.range(counter.get(), models.size()))
                                .map(position -> ProgressEvent.of(models.size(), position))
                        )).subscribeOn(Schedulers.io());
    }

    /**
     * Runs the DAO query on the io scheduler and emits each matching customer.
     */
    @Override
    public Observable<CustomerEntity> getBy(Specification<CustomerEntity> specification) {
        return customerDao.findBy(specification).toObservable().subscribeOn(Schedulers.io());
    }

    /**
     * Runs the count on the io scheduler.
     */
    @Override
    public Single<Integer> countBy(Specification<CustomerEntity> specification) {
        return customerDao.countBy(specification).subscribeOn(Schedulers.io());
    }
}
