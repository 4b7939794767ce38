/*
 * Callbacks, one per filter choice: filterNoSync, filterSync and filterAll.
 */
package com.zalralix.soft.sf.customer.options;

public interface ListenerDialogFilter {

    void filterNoSync();

    void filterSync();

    void filterAll();

}
