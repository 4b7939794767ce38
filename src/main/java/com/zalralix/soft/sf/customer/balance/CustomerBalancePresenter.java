package com.zalralix.soft.sf.customer.balance;

import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;

import com.zalralix.soft.sf.paging.PagingDataSource;
import com.zalralix.soft.sf.persistence.entities.CustomerBalanceEntity;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerBalanceService;
import com.zalralix.soft.sf.specifications.CustomerBalanceSpecifications;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presenta la lista paginada de saldos de los clientes.
 * <p>La información se obtiene de <b>CustomerBalanceService</b> y los importes se formatean
 * con la moneda de la compañía por defecto.
 */
public class CustomerBalancePresenter {

    private static final Logger log = LoggerFactory.getLogger(CustomerBalancePresenter.class);

    private final CustomerBalanceService service;
    private final CompanyService companyService;

    private CustomersBalanceListView view;

    public CustomerBalancePresenter(CustomerBalanceService service, CompanyService companyService) {

        this.service = service;
        this.companyService = companyService;
    }

    /** Construye la lista paginada de saldos de todos los clientes y la publica en la vista. */
    public void showCustomerBalance(PagedList.Config pageConfig) {

        // setView must be called first. Each call adds a new subscription, and every formatter
        // emission rebuilds the whole paged list.
        view.addDestroyable(
                companyService.currencyDefaultCompanyFormatter().get()                                                                  /* Formateador de moneda de la compañía por defecto */
                .flatMap(decimalFormat -> new RxPagedListBuilder<>(
                        PagingDataSource.asFactory(
                                (index, count) ->
                                        /* Saldos de todos los clientes, limitados a la página pedida */
                                        service.getCustomerBalances(CustomerBalanceSpecifications.all()
                                        .roundBounds(count, index))
                        ).map(entity -> toBalanceViewModel(entity, decimalFormat))
                        ,   pageConfig)
                        /* Las páginas se cargan en segundo plano */
                            .setFetchScheduler(Schedulers.io())
                        /* y se notifican en el hilo principal */
                            .setNotifyScheduler(AndroidSchedulers.mainThread())
                            .buildObservable())

                .subscribe(pagedList -> view.publish(pagedList)));
    }

    /** Convierte el saldo del cliente en su modelo de vista, con los importes formateados. */
    private CustomerBalanceViewModel toBalanceViewModel(CustomerBalanceEntity balanceEntity, DecimalFormat decimalFormat) {

        // The count is turned into text here because the holder passes it straight to setText.
        return CustomerBalanceViewModel.build()
                .code(balanceEntity.getCustomerCode())
                .name(balanceEntity.getCustomerName())
                .balance(decimalFormat.format(balanceEntity.getBalance()))
                .availableBalance(decimalFormat.format(balanceEntity.getAvailableBalance()))
                .creditLineLimit(decimalFormat.format(balanceEntity.getCreditLineLimit()))
                .invoices(String.valueOf(balanceEntity.getInvoices()))                                                                 /* Cantidad de facturas del cliente */
                .done();
    }

    /**
     * Must be called before showCustomerBalance, which uses the view without a check.
     */
    public void setView(CustomersBalanceListView view) { this.view = view; }
}
