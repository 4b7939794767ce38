/*
 * Shows a paged list of customers in a RecyclerView that the user can narrow by a search query and
 * by a sync filter picked in DialogFilter. setUp wires the presenter, the adapter and an
 * endless-scroll listener, then calls presenter.provide(); rows come back one by one through
 * append. The first onResume and each scroll to the list end ask the presenter for more rows with
 * pullOut. A query change or filter choice first updates the presenter's criteria, then clears the
 * list, resets the scroll listener and pulls again from the start.
 */
package com.zalralix.soft.sf.customer;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.DefaultAdapter;
import com.zalralix.soft.sf.EndlessRecyclerOnScrollListener;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.customer.options.ListenerDialogFilter;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Activity class for showing list of customers.
 */

public abstract class CustomersActivity extends DefaultActivity
        implements ListenerDialogFilter, SearchView.OnQueryTextListener, CustomersView {

    private static final Logger log = LoggerFactory.getLogger(CustomersActivity.class);

    @BindView(R.id.rv_customers)
    RecyclerView customersRecyclerView;

    @BindView(R.id.tv_no_data)
    ConstraintLayout noDataTextView;

    @Inject
    CustomerPresenter presenter;

    private EndlessRecyclerOnScrollListener scrollListener;

    protected DefaultAdapter<CustomersView, CustomerViewHolder, CustomerViewModel> adapter;
    /**
     * Lets onResume trigger pullOut only on its first run for this instance, so later resumes keep
     * the rows already loaded.
     */
    private AtomicBoolean autoLoad = new AtomicBoolean(true);

    /** The filter that DialogFilter marks: 0 all, 1 sync, 2 no sync. */
    private int selectedFilter = 0;

    /**
     * Opens CustomersWithDetailsActivity rather than this class, which is abstract and so cannot
     * be started on its own.
     */
    public static void show(DefaultActivity activity) {
        Intent intent = new Intent(activity, CustomersWithDetailsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public CustomerViewHolder newViewHolder(View view) {
        return new CustomerViewHolder(view);
    }

    @Override
    public void append(CustomerViewModel item) {
        adapter.add(item);
    }

    @Override
    public void hideNoDataAvailable() {
        // INVISIBLE hides the placeholder but keeps its layout space, unlike GONE.
        noDataTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customers);
        forceOverflowMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customer, menu);
        // The search field reports every keystroke and every submit back to this activity.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(this);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Uses the searchable configuration registered for this activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_filter) {
            // The dialog gets the current filter so it can mark the active button, and calls back
            // filterSync, filterNoSync or filterAll on this activity.
            new DialogFilter(this, selectedFilter).show(getSupportFragmentManager(), DialogFilter.class.getSimpleName());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (autoLoad.compareAndSet(true, false)) {
            presenter.pullOut();
        }
    }

    private void resetUi() {
        // Old rows are cleared first so results for the new criteria are not appended after stale
        // ones, and the scroll listener is reset along with the list before the first page is
        // pulled.
        adapter.clear().notifyDataSetChanged();
        scrollListener.reset();
        presenter.pullOut();
    }

    @Override
    public void setUp() {
        presenter.setView(this);
        setDisplayHomeAsUpEnabled(true);

        // The adapter takes this activity as its view, so newViewHolder wraps each inflated
        // item_customer row.
        adapter = new DefaultAdapter<>(this,
                (parent, viewType) ->
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_customer, parent, false));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        customersRecyclerView.setLayoutManager(layoutManager);
        customersRecyclerView.setAdapter(adapter);

        // Each time the listener reports that the list end is reached, another page is pulled with
        // the current criteria.
        scrollListener = EndlessRecyclerOnScrollListener.of(() -> presenter.pullOut());
        customersRecyclerView.addOnScrollListener(scrollListener);

        presenter.provide();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        filterCustomer(query);
        // Returning false leaves SearchView its default submit handling; the list was already
        // reloaded by filterCustomer.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every keystroke reloads from the first page, so typing "abc" runs three full resets.
        filterCustomer(newText);
        return false;
    }


    private void filterCustomer(String query) {
        presenter.changeQuery(query);
        resetUi();
    }

    /**
     * Method to filter Customers with sync
     */
    @Override
    public void filterSync() {
        presenter.allowSync(true);
        selectedFilter = 1;

        resetUi();
    }

    /**
     * Filter Customers with no sync
     */
    @Override
    public void filterNoSync() {
        presenter.allowSync(false);
        selectedFilter = 2;

        resetUi();
    }

    /**
     * Filtering all the Customers
     */
    @Override
    public void filterAll() {
        // Drops the sync criterion entirely instead of setting it to a value.
        presenter.removeSyncFilter();
        selectedFilter = 0;

        resetUi();
    }
}
