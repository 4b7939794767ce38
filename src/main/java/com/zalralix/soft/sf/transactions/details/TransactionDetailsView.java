package com.zalralix.soft.sf.transactions.details;

import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.DefaultView;
import com.zalralix.soft.sf.ListableView;

/**
 * A view defined for transaction visualization operations.
 */
public interface TransactionDetailsView extends ListableView<ProductTransactionViewHolder>, DefaultView {

    /**
     * The activity's context, which the presenter passes to PDF generation.
     */
    DefaultActivity getContext();

    void renderTotals(TotalsViewModel totals);

    void appendItem(ProductTransactionViewModel item);

    /**
     * Registers the given transaction signature.
     */
    void registerSignature(int hashCode);

    void setTitle(CharSequence title);

    void setSubtitle(String subtitle);

    /**
     * Called with false for synced transactions.
     */
    void setEditable(boolean editable);

    /**
     * Dispatches an item delete operation.
     *
     * @param adapterPosition zero based adapter item's position
     */
    void performDeleteItem(int adapterPosition);

    /**
     * Dispatches change product transaction attributes (i.e quantity).
     *
     * @param adapterPosition zero based adapter item's position
     */
    void performChangeItemAttributes(int adapterPosition);

    /**
     * A format string whose single argument is the transaction id.
     */
    String getTransactionNumberFormat();

    void showConfirmLosingChangesMessage();

    /**
     * Notify stock exceeds.
     */
    void notifyExceedStock();

    /**
     * Clear the list items.
     */
    void clearItems();

    /**
     * Close the view.
     */
    void close();
}
