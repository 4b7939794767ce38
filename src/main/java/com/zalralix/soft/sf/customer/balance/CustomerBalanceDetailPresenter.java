/*
 * Builds one customer's balance detail: a paged list of pending invoices and a header summary,
 * with amounts formatted by the default company's currency formatter. setView must be called
 * before showBalanceDetail, which hands both of its subscriptions to the view through
 * addDestroyable. Invoice pages are fetched on the io scheduler and delivered on the main thread.
 * The summary zips the first matching balance with the first formatter value. Expiration dates are
 * read in one pattern, written in another, and turned into a count of days overdue up to now.
 */
package com.zalralix.soft.sf.customer.balance;

import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;

import com.zalralix.soft.sf.paging.PagingDataSource;
import com.zalralix.soft.sf.persistence.entities.CustomerBalanceEntity;
import com.zalralix.soft.sf.persistence.entities.InvoiceEntity;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerBalanceService;
import com.zalralix.soft.sf.specifications.CustomerBalanceSpecifications;
import com.zalralix.soft.sf.util.Functions;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Presenta el detalle del saldo de un cliente: resumen del saldo y lista paginada de facturas pendientes.
 */
public class CustomerBalanceDetailPresenter {

    /**
     * A stored expiration date that does not match this year-month-day pattern makes parse throw,
     * and the exception leaves toInvoiceViewModel unchecked.
     */
    private SimpleDateFormat DATE_FORMAT_READ = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * This pattern puts the day first and is used only for display.
     */
    private SimpleDateFormat DATE_FORMAT_WRITE = new SimpleDateFormat("dd/MM/yyyy");

    private final CustomerBalanceService service;
    private final CompanyService companyService;

    /**
     * This is null until setView runs, and showBalanceDetail dereferences it right away.
     */
    private CustomersBalanceDetailView view;

    public CustomerBalanceDetailPresenter(CustomerBalanceService service, CompanyService companyService) {
        this.service = service;
        this.companyService = companyService;
    }

    public void setView(CustomersBalanceDetailView view) { this.view = view; }

    /**
     * Each call adds two new subscriptions to the view and does not replace ones added by an
     * earlier call.
     */
    public void showBalanceDetail(String customerCode, PagedList.Config config) {

        // Each formatter value starts its own paged observable. The paging source gives index then
        // count, and the service takes them in the order count, index.
        view.addDestroyable(
                companyService.currencyDefaultCompanyFormatter().get()                    /* Formateador de moneda de la compañía por defecto */
                .flatMap(format -> new RxPagedListBuilder<>(
                        /* Facturas pendientes del cliente, paginadas */
                        PagingDataSource.asFactory(
                                (index, count) -> service.getPendingInvoice(customerCode, count, index)
                        ).map(entity -> toInvoiceViewModel(entity, format)), config)
                        /* Las páginas se cargan en segundo plano */
                        .setFetchScheduler(Schedulers.io())
                        /* y se notifican en el hilo principal */
                        .setNotifyScheduler(AndroidSchedulers.mainThread())
                        .buildObservable()
        ).subscribe(view::publish));

        /* Resumen del saldo del cliente, mostrado en la cabecera */
        view.addDestroyable(
                Single.zip(
                        service.getCustomerBalances(CustomerBalanceSpecifications.withCustomerCode(customerCode))
                                .firstOrError(),
                        companyService.currencyDefaultCompanyFormatter().get().firstOrError(),
                        this::toBalanceViewModel)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setSummary)
        );
    }

    /** Convierte la factura en su modelo de vista; los días de atraso se cuentan desde la fecha de expiración hasta hoy. */
    private InvoiceViewModel toInvoiceViewModel(InvoiceEntity entity, DecimalFormat format) {

        // The whole mapping sits in the try because parse declares the checked ParseException,
        // which a paging map function cannot throw directly.
        try {
            // The parsed Date is used twice: once for the display text and once for the arrears
            // count.
            Date expirationDate = DATE_FORMAT_READ.parse(entity.getExpirationDate());

            // The arrears value is the day difference from the expiration date to the current
            // time, as returned by dateDifferenceInDays, and it is stored as text.
            return InvoiceViewModel.build()
                    .customer(entity.getCustomer())
                    .document(entity.getDocument())
                    .expirationDate(DATE_FORMAT_WRITE.format(expirationDate))      /* Expiración de la factura (fecha final) */
                    .arrears(String.valueOf(Functions.dateDifferenceInDays(expirationDate, new Date())))
                    .registerDate(entity.getRegisterDate())                     /* Fecha de registro */
                    .total(format.format(entity.getTotal()))
                    .payments(format.format(entity.getPayments()))
                    .withholding(format.format(entity.getWithholding()))         /* Retención */
                    .done();

        } catch (Throwable e) { throw sneakyThrow(e); }
    }

    /**
     * This builds the summary header with the same amounts as the list presenter does, but it does
     * not set the invoice count.
     */
    private CustomerBalanceViewModel toBalanceViewModel(CustomerBalanceEntity entity, DecimalFormat format) {

        return CustomerBalanceViewModel.build()
                .code(entity.getCustomerCode())
                .name(entity.getCustomerName())
                .balance(format.format(entity.getBalance()))
                .availableBalance(format.format(entity.getAvailableBalance()))
                .creditLineLimit(format.format(entity.getCreditLineLimit()))
                .done();
    }

    /**
     * The cast to the inferred type parameter lets a checked exception leave a method that
     * declares none. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e), because the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
