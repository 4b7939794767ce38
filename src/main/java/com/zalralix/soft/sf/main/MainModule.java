/*
 * Dagger module for the main screen. It builds MainPresenter from the services and from the
 * activity acting as MainView, and sets the presenter's scheduler to the Android main thread so
 * its results can touch widgets.
 */
package com.zalralix.soft.sf.main;

import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.SessionService;
import com.zalralix.soft.sf.service.TransactionService;

import dagger.Module;
import dagger.Provides;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Module
public class MainModule {

    @Provides
    MainPresenter providePresenter(MainView mainView, SessionService sessionService, CompanyService companyService,
            TransactionService transactionService, CustomerService customerService, SharedPreferenceRepository sharePreferenceRepository) {
        return MainPresenter.of(mainView, sessionService, companyService, transactionService, customerService, sharePreferenceRepository)
                .mainScheduler(AndroidSchedulers.mainThread());
    }

    @Provides
    MainView provideView(MainActivity activity) {
        return activity;
    }
}
