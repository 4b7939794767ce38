package com.zalralix.soft.sf.service;

import com.zalralix.soft.sf.persistence.entities.CompanyEntity;
import com.zalralix.soft.sf.persistence.entities.CompanySettings;
import com.zalralix.soft.sf.util.Supplier;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.text.DecimalFormat;

/**
 * getDefault fails when no company is flagged default, and getSettings and the formatter go
 * through it, so retrieveAndStore must have stored companies first. The formatter comes as a
 * supplier, and each call yields a new observable.
 */
public interface CompanyService {

    /**
     * Retrieves from remote server and stores the company data
     *
     * @return Return the result of operation
     */
    Completable retrieveAndStore();

    /**
     * Retrieves the default company
     *
     * @return Return observable which emits the company
     */
    Single<CompanyEntity> getDefault();

    /**
     * Retrieve the default company settings
     *
     * @return Return an observable which emits the settings
     */
    Maybe<CompanySettings> getSettings();

    /**
     * Gets a composition function which formats numbers using default company settings
     *
     * @return Return the formatter function
     */
    Supplier<Observable<DecimalFormat>> currencyDefaultCompanyFormatter();
}
