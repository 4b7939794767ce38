/*
 * Declares the view callbacks for a paged list of customer balances and for hiding its no-data
 * view.
 */
package com.zalralix.soft.sf.customer.balance;

import androidx.paging.PagedList;

import com.zalralix.soft.sf.DefaultView;

public interface CustomersBalanceListView extends DefaultView {
    void publish(PagedList<CustomerBalanceViewModel> viewModelPagedList);

    void hideNoDataAvailable();
}
