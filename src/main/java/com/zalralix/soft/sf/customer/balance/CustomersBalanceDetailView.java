/*
 * Declares the view callbacks for a customer's balance detail: set the summary, publish a paged
 * invoice list, and hide the no-data view.
 */
package com.zalralix.soft.sf.customer.balance;

import androidx.paging.PagedList;

import com.zalralix.soft.sf.DefaultView;

public interface CustomersBalanceDetailView extends DefaultView{
    void setSummary(CustomerBalanceViewModel viewModel);

    void publish(PagedList<InvoiceViewModel> viewModelPagedList);

    void hideNoDataAvailable();
}
