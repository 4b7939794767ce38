/*
 * Shows a scrollable, searchable list of products that an injected ProductPresenter fills in
 * batches. setUp connects the presenter, the adapter and an endless-scroll listener, then passes
 * the presenter the code of the customer carried in the launch intent, or null. The first onResume
 * asks for the first batch. Each change to the search text sets a new query on the presenter,
 * empties the list and pulls again. The presenter sends results back through append and
 * hideNoAvailableData.
 */
package com.zalralix.soft.sf.product;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalralix.soft.sf.DefaultActivity;
import com.zalralix.soft.sf.DefaultAdapter;
import com.zalralix.soft.sf.EndlessRecyclerOnScrollListener;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.customer.CustomerViewModel;
import com.zalralix.soft.sf.util.ObjectUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductsActivity extends DefaultActivity implements SearchView.OnQueryTextListener, ProductsView {

    private static final Logger log = LoggerFactory.getLogger(ProductsActivity.class);

    protected static final String DATA_INTENT_CUSTOMER = "com.zalralix.soft.sf.DATA_INTENT_CUSTOMER";

    @BindView(R.id.tv_no_data) ConstraintLayout noDataTextView;
    @BindView(R.id.rv_products) RecyclerView recyclerViewProduct;

    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Starts true so that only the first onResume pulls data. compareAndSet turns it false, and
     * later resumes keep the list that is already loaded.
     */
    private AtomicBoolean autoLoad = new AtomicBoolean(true);

    protected DefaultAdapter<ProductsView, ProductViewHolder, ProductViewModel> adapter;
    @Inject ProductPresenter presenter;

    public static void show(Context context) {
        context.startActivity(new Intent(context, ProductsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_products);
        forceOverflowMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (autoLoad.compareAndSet(true, false)) {
            presenter.pullOut();
        }
    }

    @Override
    public void setUp() {
        presenter.setView(this);

        // The value is null when the intent carries no customer extra. In that case provide
        // receives null instead of a customer code.
        CustomerViewModel customer = (CustomerViewModel) getIntent().getSerializableExtra(DATA_INTENT_CUSTOMER);

        recyclerViewProduct.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewProduct.setItemAnimator(new DefaultItemAnimator());
        setDisplayHomeAsUpEnabled(true);

        // Rows are inflated with attachToRoot false, because the RecyclerView attaches them
        // itself.
        adapter = new DefaultAdapter<>(this, (viewGroup, viewType) -> LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_product, viewGroup, false));
        recyclerViewProduct.setAdapter(adapter);
        recyclerViewProduct.setHasFixedSize(true);

        // Whenever the listener fires, it asks the presenter for another batch, so long lists load
        // as the user scrolls.
        scrollListener = EndlessRecyclerOnScrollListener.of(() -> presenter.pullOut());
        recyclerViewProduct.addOnScrollListener(scrollListener);

        presenter.provide(ObjectUtils.nonNull(customer)
                ? customer.getCode()
                : null);
    }

    /**
     * Empties the adapter and resets the scroll listener before pulling, so the new results fill
     * an empty list from the top.
     */
    protected void resetUi() {
        // clear returns the adapter itself, which is why the change notification can be chained
        // onto it.
        adapter.clear().notifyDataSetChanged();
        scrollListener.reset();
        presenter.pullOut();
    }

    @Override
    public void append(ProductViewModel product) {
        adapter.add(product);
    }

    @Override
    public void hideNoAvailableData() {
        noDataTextView.setVisibility(View.GONE);
    }

    @Override
    public ProductViewHolder newViewHolder(View itemView) {
        return ProductViewHolder.of(itemView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_product, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchableInfo info = searchManager.getSearchableInfo(getComponentName());
        searchView.setSearchableInfo(info);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up arrow closes this screen. The item is still passed to the superclass.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        filterProduct(query);
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Every keystroke triggers a full reset and reload, not only a submitted query.
        filterProduct(query);
        return false;
    }

    /**
     * The query is set before the reset, so the pull that resetUi makes already uses it.
     */
    protected void filterProduct(String query) {
        presenter.changeQuery(query);
        resetUi();
    }
}
