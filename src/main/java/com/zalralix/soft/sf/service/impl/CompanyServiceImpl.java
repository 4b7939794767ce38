/*
 * Copies the logged-in user's companies from the remote repository into local storage and reads
 * the default one back. retrieveAndStore saves each company with a fixed number scale and flags
 * one as default. getDefault looks up that flag, and getSettings and the formatter supplier both
 * build on getDefault. Until a company flagged default is stored, getDefault fails with
 * NoSuchElementException, and both dependants fail with it.
 */
package com.zalralix.soft.sf.service.impl;

import com.zalralix.soft.sf.errors.ErrorCategory;
import com.zalralix.soft.sf.errors.ErrorsCatalog;
import com.zalralix.soft.sf.errors.OsmException;
import com.zalralix.soft.sf.persistence.CompanyDao;
import com.zalralix.soft.sf.persistence.CompanySettingsDao;
import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.persistence.entities.CompanySettings;
import com.zalralix.soft.sf.repositories.CompanyRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository.SharedKeys;
import com.zalralix.soft.sf.repositories.models.CompanyModel;
import com.zalralix.soft.sf.repositories.models.SessionResponse;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.specifications.CompanySpecifications;
import com.zalralix.soft.sf.util.Mapper;
import com.zalralix.soft.sf.util.Supplier;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class CompanyServiceImpl implements CompanyService {

    /**
     * Every stored company gets this scale, which replaces whatever scale the mapper produced.
     */
    private static final int DEFAULT_SCALE = 2;

    private CompanyRepository companyRepository;
    private CompanyDao companyDao;
    private CompanySettingsDao settingsDao;
    private Mapper<CompanyModel, CompanyEntity> mapper;
    private SharedPreferenceRepository sharePreferenceRepository;

    /**
     * All five collaborators are required; a null one throws NullPointerException carrying its
     * parameter name.
     */
    public CompanyServiceImpl(
            CompanyRepository companyRepository,
            CompanyDao companyDao,
            CompanySettingsDao settingsDao,
            Mapper<CompanyModel, CompanyEntity> mapper,
            SharedPreferenceRepository sharePreferenceRepository) {

        Objects.requireNonNull(companyRepository, "companyRepository");
        Objects.requireNonNull(companyDao, "companyDao");
        Objects.requireNonNull(settingsDao, "settingsDao");
        Objects.requireNonNull(mapper, "mapper");
        Objects.requireNonNull(sharePreferenceRepository, "sharePreferenceRepository");

        this.companyRepository = companyRepository;
        this.companyDao = companyDao;
        this.settingsDao = settingsDao;
        this.mapper = mapper;
        this.sharePreferenceRepository = sharePreferenceRepository;
    }

    /**
     * defaultSet is created when this method is called, not per subscription, so resubscribing the
     * same returned Completable flags no company as default.
     */
    @Override
    public Completable retrieveAndStore() {
        // Only the first stored company is flagged as default
        AtomicBoolean defaultSet = new AtomicBoolean(false);

        // Without a stored "session" entry the source is empty, and the completable finishes
        // without storing anything. A user with no companies raises licenseExpired. After each
        // company is saved, settingsDao.findById is called for its id (remotely only for the
        // default company), and completion waits for that result.
        return sharePreferenceRepository.get(SharedKeys.Session, SessionResponse.class)
                .flatMapObservable(response -> companyRepository.getByUser(response.getUserId())
                        .flatMapIterable(Functions.identity())
                        .switchIfEmpty(OsmException.build()
                                .code(ErrorsCatalog.licenseExpired())
                                .category(ErrorCategory.MANAGED)
                                .done().asObservable())
                        .subscribeOn(Schedulers.io())
                        .map(model -> mapper.map(model)
                                .toBuilder()
                                .numberScale(DEFAULT_SCALE)
                                .isDefault(defaultSet.compareAndSet(false, true))
                                .done())
                )
                .flatMapCompletable(entity -> Completable.fromAction(() -> companyDao.save(entity))
                        .andThen(settingsDao.findById(entity.getId(), entity.isDefault()))
                        .ignoreElement()
                );
    }

    /**
     * Takes the first stored company matching the default specification. An empty result fails
     * with NoSuchElementException, and any further matches are ignored.
     */
    @Override
    public Single<CompanyEntity> getDefault() {
        return companyDao.findBy(CompanySpecifications.isDefault())
                .firstOrError()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reads the settings of the default company, passing false where retrieveAndStore passes the
     * company's default flag. A failure from getDefault fails this Maybe too.
     */
    @Override
    public Maybe<CompanySettings> getSettings() {
        return getDefault()
                .flatMapMaybe(entity -> settingsDao.findById(entity.getId(), false))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Each get() builds a new cached Observable. The default company is read on its first
     * subscription, and later subscribers reuse that same DecimalFormat, while another get() reads
     * the company again.
     */
    @Override
    public Supplier<Observable<DecimalFormat>> currencyDefaultCompanyFormatter() {
        return () -> getDefault().toObservable()
                .map(entity -> com.zalralix.soft.sf.util.Functions.Patterns.getAmountFormat(entity.getDecimalSeparator(),
                        entity.getThousandSeparator(), entity.getCurrency()))
                .cache();
    }
}
