/*
 * Contract of the customer list screen: add one customer row and hide the no-data placeholder,
 * besides the list and default view methods.
 */
package com.zalralix.soft.sf.customer;

import com.zalralix.soft.sf.DefaultView;
import com.zalralix.soft.sf.ListableView;

/**
 * View class for customers
 */

public interface CustomersView extends ListableView<CustomerViewHolder>, DefaultView {
    void append(CustomerViewModel customer);
    void hideNoDataAvailable();
}
