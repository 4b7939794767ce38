package com.zalralix.soft.sf.customer.balance;

import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerBalanceService;

import dagger.Provides;

/**
 * Módulo de Dagger que provee:
 * <p><b>CustomerBalancePresenter</b> para la lista de saldos de los clientes, y
 * <p><b>CustomerBalanceDetailPresenter</b> para el detalle del saldo de un cliente.
 */
@dagger.Module
public class CustomerBalanceModule {

    /**
     * Not scoped, so every injection creates a new presenter.
     */
    @Provides
    public CustomerBalancePresenter customerBalancePresenter(CustomerBalanceService customerBalanceService, CompanyService companyService) {

        return new CustomerBalancePresenter(customerBalanceService, companyService);
    }

    /**
     * Both presenters are built from the same two services but share no state.
     */
    @Provides
    public CustomerBalanceDetailPresenter customerBalanceDetailPresenter(CustomerBalanceService customerBalanceService, CompanyService companyService) {

        return new CustomerBalanceDetailPresenter(customerBalanceService, companyService);
    }
}
