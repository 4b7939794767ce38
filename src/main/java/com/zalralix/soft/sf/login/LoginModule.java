package com.zalralix.soft.sf.login;

import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.SessionService;

import dagger.Provides;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Módulo de arranque que genera el presentado la clase LoginActivity. Entre otras
 * funcionalidades, esta clase modela el inicio de la app, posee un formulario donde el
 * usuario entra con su cuenta.
 */
@dagger.Module
public class LoginModule {

    /**
     * Builds the presenter from the session, company and preference services. It receives the
     * Android main-thread scheduler for its main-thread work.
     */
    @Provides
    LoginPresenter providePresenter(final SessionService sessionService,
                                    final CompanyService companyService,
                                    final SharedPreferenceRepository sharePreferenceRepository) {
        return LoginPresenter.of(sessionService, companyService, sharePreferenceRepository)
                .mainScheduler(AndroidSchedulers.mainThread());
    }
}
