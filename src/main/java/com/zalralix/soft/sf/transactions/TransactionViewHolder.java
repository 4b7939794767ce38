/*
 * Holder for one row of the transaction list. bindTo copies the view model's preformatted strings
 * into the row and shows the sync icon only for rows whose isSyncShowed is true. The option icon
 * opens a popup menu. Delete passes the row's adapter position to TransactionsView.performDelete,
 * and share passes the transaction id to TransactionsView.shareTransaction only for synced rows.
 * The last bound model is kept, so the menu reads that row's sync state when it opens.
 */
package com.zalralix.soft.sf.transactions;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;

import com.zalralix.soft.sf.AbstractViewHolder;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.util.Consumer;
import com.zalralix.soft.sf.util.Functions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class TransactionViewHolder extends AbstractViewHolder<TransactionViewModel> {
    @BindView(R.id.tv_number)
    TextView numberTextView;

    @BindView(R.id.tv_date)
    TextView dateTextView;

    @BindView(R.id.tv_name)
    TextView nameTextView;

    @BindView(R.id.tv_total)
    TextView totalTextView;

    @BindView(R.id.tv_code)
    TextView codeTextView;

    @BindView(R.id.iv_option)
    ImageView optionImageView;

    @BindView(R.id.iv_sync)
    ImageView syncImageView;

    @BindView(R.id.tv_remote_document)
    TextView remoteDocumentView;

    /**
     * Maps the sync flag to a View visibility constant. The constructor fills both keys, so get
     * never returns null and the unboxing in bindTo cannot fail.
     */
    private Map<Boolean, Integer> syncVisibility = new HashMap<>();

    private Disposable disposableProvider;

    PopupMenu popupMenu;

    private TransactionsView view;

    private CompositeDisposable pausables;

    private CompositeDisposable destroyables;

    private TransactionViewModel model;

    public TransactionViewHolder(View itemView,
                                 Consumer<Integer> itemClickListener, TransactionsView view) {
        super(itemView, itemClickListener);
        this.view = view;
        syncVisibility.put(false, View.GONE);
        syncVisibility.put(true, View.VISIBLE);

        // Calls hideKeyboard on the view's context, then builds a new PopupMenu on every click
        // instead of reusing the previous one.
        optionImageView.setOnClickListener(theView -> {
            view.getContext().hideKeyboard();
            newOverflowMenu(theView);
        });

    }

    @Override
    public void bindTo(final TransactionViewModel transaction) {
        // Kept so that later menu actions use the id and sync state of the row as last bound.
        model = transaction;
        numberTextView.setText(transaction.getId());
        dateTextView.setText(transaction.getRegisterDate());
        totalTextView.setText(transaction.getTotals());
        syncImageView.setVisibility(syncVisibility.get(transaction.isSyncShowed()));

        codeTextView.setText(transaction.getCustomerCode());
        nameTextView.setText(transaction.getCustomerName());
        remoteDocumentView.setText(transaction.getRemoteDocument());


        codeTextView.setVisibility(View.VISIBLE);
        nameTextView.setVisibility(View.VISIBLE);

    }

    private boolean onDeleteOptionClick(MenuItem item) {
        // The position is read when the menu item is clicked, not when the holder was bound.
        view.performDelete(getAdapterPosition());
        return true;
    }


    private void newOverflowMenu(View clickedView) {
        popupMenu = new PopupMenu(clickedView.getContext(), clickedView);
        popupMenu.setOnMenuItemClickListener(item -> {
            if (R.id.action_delete == item.getItemId()) {
                onDeleteOptionClick(item);
            }

            // Share acts only for synced rows. For unsynced rows enableShareActionIfIsSync also
            // disables the item when the menu opens.
            if (R.id.action_share == item.getItemId() && model.isSyncShowed()) {
                shareTransaction();
            }

            // Returns true for every click, so items that match neither branch still count as
            // handled.
            return true;
        });


        popupMenu.inflate(R.menu.menu_transactions);

        // Passes the first item of menu_transactions, which enableShareActionIfIsSync treats as
        // the share entry. Reordering that menu resource changes which item gets tinted or
        // disabled.
        enableShareActionIfIsSync(popupMenu.getMenu().getItem(0));

        Functions.Widgets.forceShowMenuItemIcon(popupMenu);
        popupMenu.show();

    }

    private void enableShareActionIfIsSync(MenuItem menuItem) {
        Drawable drawable = menuItem.getIcon();

        if (model.isSyncShowed()) {
            // mutate gives this item's icon its own drawable state, so the color filter does not
            // tint other users of the same drawable.
            drawable.mutate();
            drawable.setColorFilter(view.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        } else {
            drawable.mutate();
            drawable.setColorFilter(view.getContext().getResources().getColor(R.color.gray_transparent), PorterDuff.Mode.SRC_ATOP);

            // For unsynced rows, the title gets a gray span over its full length to match the
            // icon, and the item is disabled so it cannot be chosen.
            SpannableString spanString = new SpannableString(menuItem.getTitle().toString());
            spanString.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.gray_transparent)), 0, spanString.length(), 0);
            menuItem.setTitle(spanString);
            menuItem.setEnabled(false);
        }
    }

    private void shareTransaction() {
        view.shareTransaction(model.getId());
    }


}
