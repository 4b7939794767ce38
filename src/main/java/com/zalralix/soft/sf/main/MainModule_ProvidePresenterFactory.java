/*
 * Dagger factory that produces a MainPresenter on each get by pulling every dependency from its
 * provider and passing them to MainModule.providePresenter. Nothing is cached here, so every get
 * calls the module again and repeats all provider lookups. The static providePresenter variant
 * lets callers with ready instances skip the providers and still get the null check.
 */
package com.zalralix.soft.sf.main;

import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.SessionService;
import com.zalralix.soft.sf.service.TransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePresenterFactory implements Factory<MainPresenter> {
    /**
     * The module instance whose providePresenter method does the construction.
     */
    private final MainModule module;

    /**
     * Each provider is queried only inside get, never at construction.
     */
    private final Provider<MainView> viewProvider;

    private final Provider<SessionService> sessionServiceProvider;

    private final Provider<CompanyService> companyServiceProvider;

    private final Provider<TransactionService> transactionServiceProvider;

    private final Provider<CustomerService> customerServiceProvider;

    private final Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider;

    /**
     * Only stores references; no provider is called yet.
     */
    public MainModule_ProvidePresenterFactory(MainModule module, Provider<MainView> viewProvider,
                                              Provider<SessionService> sessionServiceProvider, Provider<CompanyService> companyServiceProvider,
                                              Provider<TransactionService> transactionServiceProvider,
                                              Provider<CustomerService> customerServiceProvider,
                                              Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.sessionServiceProvider = sessionServiceProvider;
        this.companyServiceProvider = companyServiceProvider;
        this.transactionServiceProvider = transactionServiceProvider;
        this.customerServiceProvider = customerServiceProvider;
        this.sharePreferenceRepositoryProvider = sharePreferenceRepositoryProvider;
    }

    @Override
    public MainPresenter get() {
        // Provider calls follow the parameter order: view, session, company, transaction,
        // customer, then preferences.
        return providePresenter(module, viewProvider.get(), sessionServiceProvider.get(), companyServiceProvider.get(),
                transactionServiceProvider.get(), customerServiceProvider.get(), sharePreferenceRepositoryProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static MainModule_ProvidePresenterFactory create(MainModule module, Provider<MainView> viewProvider,
                                                            Provider<SessionService> sessionServiceProvider, Provider<CompanyService> companyServiceProvider,
                                                            Provider<TransactionService> transactionServiceProvider,
                                                            Provider<CustomerService> customerServiceProvider,
                                                            Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider) {
        return new MainModule_ProvidePresenterFactory(module, viewProvider, sessionServiceProvider, companyServiceProvider,
                transactionServiceProvider, customerServiceProvider, sharePreferenceRepositoryProvider);
    }

    public static MainPresenter providePresenter(MainModule module, MainView mainView,
                                                 SessionService sessionService, CompanyService companyService,
                                                 TransactionService transactionService,
                                                 CustomerService customerService,
                                                 SharedPreferenceRepository sharePreferenceRepository) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, since
        // an @Provides method without @Nullable must not return null.
        return Preconditions.checkNotNullFromProvides(
                module.providePresenter(mainView, sessionService, companyService, transactionService, customerService,
                        sharePreferenceRepository));
    }
}
