/*
 * Callbacks the presenter uses to show a wait dialog and the result of sending the price list.
 */
package com.zalralix.soft.sf.customer.options;

public interface CustomerOptionsView {

    void showPriceListSentSuccessMessage();

    void showPriceListSentErrorMessage();

    void showWaitMessage();

    void hideWaitMessage();

}
