/*
 * Shows a paged list of transactions of one type, which a subclass chooses, and lets the user add,
 * delete with undo, and share them as PDF. setUp gives the presenter this view, builds the adapter
 * and adds a scroll listener that calls pullOut for more rows. onResume subscribes once to the
 * presenter's provider stream, which appends each loaded row, and requests the first batch when
 * autoLoad is set. refreshOnComeback clears the list and the subscription so the next onResume
 * reloads from scratch. Sharing keeps the transaction id in a field so a later permission or
 * activity result can still build its PDF.
 */
package com.zalralix.soft.sf.transactions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.DefaultAdapter;
import com.zalralix.soft.sf.EndlessRecyclerOnScrollListener;
import com.zalralix.soft.sf.ObserverHelper;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.customer.SelectableCustomersActivity;
import com.zalralix.soft.sf.transactions.details.TransactionDetailsActivity;
import com.zalralix.soft.sf.util.Animations;
import com.zalralix.soft.sf.util.ObjectUtils;
import com.zalralix.soft.sf.util.PermissionUtils;
import com.zalralix.soft.sf.util.RxHelper;
import com.zalralix.soft.sf.util.SnackbarBuilder;
import com.zalralix.soft.sf.util.Supplier;
import com.zalralix.soft.sf.util.ToastBuilder;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TransactionsActivity extends DefaultActivity implements SearchView.OnQueryTextListener, TransactionsView, ActivityResultCallback {

    private final static Logger log = LoggerFactory.getLogger(TransactionsActivity.class);

    @BindView(R.id.rv_transaction)
    RecyclerView transactionsRecyclerView;

    @BindView(R.id.tv_no_data)
    ConstraintLayout noDataTextView;

    @BindView(R.id.cl_transaction)
    CoordinatorLayout transactionsCoordinatorLayout;

    @BindView(R.id.fab_add)
    View addView;

    protected DefaultAdapter<TransactionsView, TransactionViewHolder, TransactionViewModel> adapter;

    @Inject
    TransactionsPresenter presenter;

    protected Supplier<DisposableCompletableObserver> disposableSupplier = () -> ObserverHelper.asCompletable(e -> log.error("@transactions", e));

    /**
     * Starts true so the first onResume loads rows; refreshOnComeback sets it back to true to
     * force one reload.
     */
    protected AtomicBoolean autoLoad = new AtomicBoolean(true);

    /**
     * Kept because the PDF may be built later, from a permission or activity result that no longer
     * carries the id.
     */
    private String idTransaction;
    private EndlessRecyclerOnScrollListener scrollListener;

    /**
     * The subscription to presenter.provider(); refreshOnComeback disposes it so
     * initializeProvider subscribes a fresh stream on the next resume.
     */
    private Disposable disposableProvider;

    private ActivityResultLauncher<String> requestPermissionLauncher;

    @Override
    public void onActivityResult(Object result) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        forceOverflowMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initializeProvider();
        // compareAndSet lets only one resume per true value pull: opening the screen pulls once,
        // and coming back from details unmodified pulls nothing because the flag is already false.
        if (autoLoad.compareAndSet(true, false)) {
            this.presenter.pullOut();
        }
    }

    @Override
    protected void setUp() {
        this.presenter.setView(this);
        resolveTitle();
        super.setDisplayHomeAsUpEnabled(true);
        adapter = new DefaultAdapter<>(this, (viewGroup, viewType) ->
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order, viewGroup, false));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        transactionsRecyclerView.setLayoutManager(layoutManager);
        transactionsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        transactionsRecyclerView.setAdapter(adapter);
        transactionsRecyclerView.setHasFixedSize(true);
        // Later batches come from this listener; each trigger calls pullOut, which asks the
        // presenter's puller for another batch.
        this.scrollListener = EndlessRecyclerOnScrollListener.of(() -> this.presenter.pullOut());
        transactionsRecyclerView.addOnScrollListener(this.scrollListener);
        // A left swipe on a row hands its adapter position to undoableDelete.
        Animations.swipeableItemAction(transactionsRecyclerView, ItemTouchHelper.LEFT, this::undoableDelete);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @OnClick(R.id.fab_add)
    public void onAddButtonClick(View view) {
        SelectableCustomersActivity.showForResult(this);
    }

    /**
     * Receives the customer id picked in SelectableCustomersActivity; what gets registered is left
     * to the subclass.
     */
    protected abstract void registerWith(String idCustomer);

    @Override
    public TransactionViewHolder newViewHolder(View view) {
        return new TransactionViewHolder(view, this::showTransactionDetails, this);
    }

    @Override
    public void append(TransactionViewModel model) {
        this.adapter.add(model);
    }

    @Override
    public void performDelete(int position) {
        // A null model at this position means nothing is deleted.
        TransactionViewModel model = adapter.get(position);
        if (ObjectUtils.nonNull(model)) {
            // The row is removed by identity, not by the original position, since rows may have
            // moved while the delete ran.
            this.presenter.performDelete(model, () -> adapter.remove(adapter.indexBy(listed -> listed == model)));
        }
    }

    public void undoableDelete(int position) {
        TransactionViewModel model = adapter.get(position);
        if (ObjectUtils.nonNull(model)) {
            // The delete runs only when the snackbar Completable completes; the subscription goes
            // through addPauseable.
            this.addPauseable(buildUndoMessage(position, model)
                    .subscribe(() -> this.presenter.performDelete(model, () -> {
                        adapter.remove(adapter.indexBy(listed -> listed == model));
                        // Removing the last row brings back the empty-state view.
                        if (adapter.isEmpty()) {
                            showNoDataAvailable();
                        }
                    })));
        }
    }

    private Completable buildUndoMessage(int position, TransactionViewModel model) {
        return SnackbarBuilder.of(findViewById(android.R.id.content))
                .duration(Snackbar.LENGTH_LONG)
                .message(R.string.order_deleted)
                .actionId(R.string.action_undo)
                .onAction(() -> {
                    // Undo puts the same model back at the index found by identity and shows the
                    // add button again.
                    adapter.replace(adapter.indexBy(listed -> listed == model), model);
                    showOrHideAddView(true);
                })
                .show()
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showOrHideAddView(false))
                .doOnComplete(() -> showOrHideAddView(true));
    }

    private void showOrHideAddView(boolean status) {
        this.addView.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void hideNoDataAvailable() {
        this.noDataTextView.setVisibility(View.INVISIBLE);
    }

    public void showNoDataAvailable() {
        this.noDataTextView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only the first matching branch runs: a picked customer registers, a modified details
        // result reloads the list, and a result with the storage request code builds the PDF for
        // the remembered id.
        if (SelectableCustomersActivity.wasRequestedAndResultOk(requestCode, resultCode)) {
            registerWith(SelectableCustomersActivity.getResult(result));
        } else if (TransactionDetailsActivity.wasRequestedAndResultOk(requestCode, resultCode) &&
                TransactionDetailsActivity.wasModified(result)) {
            this.refreshOnComeback();
        } else if (requestCode == PermissionUtils.STORAGE_REQUEST) {
            this.presenter.createPdfFromTransaction(this.idTransaction);
        }
    }

    protected void refreshOnComeback() {
        // The scroll listener is reset with the list, so paging starts again at the top; together
        // with autoLoad and the disposed subscription, the next onResume rebuilds the stream and
        // pulls the first batch.
        this.scrollListener.reset();
        this.adapter.clear().notifyDataSetChanged();
        this.autoLoad.set(true);
        RxHelper.disposeIfNotNull(this.disposableProvider);
    }

    private void initializeProvider() {
        if (RxHelper.isDisposed(this.disposableProvider)) {
            // addDestroyable ties the new subscription to the activity's destruction; each
            // provider() call builds a new stream.
            this.addDestroyable(this.disposableProvider = this.presenter.provider().subscribeWith(ObserverHelper.asCompletable(e -> log.error("@transactions", e))));
        }
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        filterCustomer(newText);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        filterCustomer(newText);
        return false;
    }

    private void filterCustomer(String filter) {

    }

    @Override
    public void shareTransaction(String transactionId) {
        // The id is stored first, because when permission is missing the PDF is built later, in
        // onRequestPermissionsResult.
        this.idTransaction = transactionId;
        if (!PermissionUtils.checkStorage(this)) {
            PermissionUtils.requestStorage(this);
        } else {
            this.presenter.createPdfFromTransaction(this.idTransaction);
        }
    }

    @Override
    public void openReportDocument(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // The read grant lets the viewing app open the content URI returned by the presenter.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // storage permission request code
        if (requestCode == PermissionUtils.STORAGE_REQUEST) {
            // If request is cancelled, the result arrays are empty.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // A denial only shows a long toast; no PDF is built and the stored id stays for a
                // later try.
                ToastBuilder.of(this.getContext()).message(R.string.storage_permission_denied).longDuration(true).show().subscribe();
            } else {
                this.presenter.createPdfFromTransaction(this.idTransaction);
            }
        }
    }

    @Override
    public DefaultActivity getContext() {
        // The presenter passes this activity as context to FactoryPdf when it writes the PDF.
        return this;
    }
}
