package com.zalralix.soft.sf.customer.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalralix.soft.sf.DefaultFragment;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.adapters.PageAdapter;
import com.zalralix.soft.sf.util.ObjectUtils;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lista paginada de saldos de los clientes.
 * <p>Los datos los carga <b>CustomerBalancePresenter</b>; al seleccionar un cliente se muestran sus detalles.
 */
public class CustomerBalanceFragmentListView extends DefaultFragment implements CustomersBalanceListView {

    private static final Logger log = LoggerFactory.getLogger(CustomerBalanceFragmentListView.class);

    @Inject CustomerBalancePresenter presenter;

    private PageAdapter<CustomerBalanceViewModel, CustomerBalanceViewHolder> adapter;

    @BindView(R.id.tv_no_data) ConstraintLayout noDataTextView;
    @BindView(R.id.rv_simple) RecyclerView customersRecyclerView;
    @BindView(R.id.swipe_container) SwipeRefreshLayout swipeRefreshLayout;

    /** Parámetros de configuración de paginación. */
    private PagedList.Config pageConfig = new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(4)
            .setPageSize(8)
            .setPrefetchDistance(4)
            .build();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflate(inflater, R.layout.view_simplelist, container);
    }

    /** Asigna la vista al presenter y prepara el adapter y la lista. */
    @Override
    protected void setUp() {

        presenter.setView(this);

        // Items are the same when their customer codes match ignoring case. Codes that differ only
        // in letter case count as one row for diffing.
        adapter = new PageAdapter<>(
                (oldItem, newItem) -> oldItem.getCode().equalsIgnoreCase(newItem.getCode()),                                                /* Dos elementos son el mismo si su código de cliente coincide */
                (parent, viewType) -> new CustomerBalanceViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.item_customer_balance, parent, false), (position) -> notifySelection(position))                    /* Al pulsar un elemento se notifica su posición */
        );

        // Rows stack vertically. Paging loads the first 4 items, then pages of 8, fetching the
        // next when 4 items from the end.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        customersRecyclerView.setLayoutManager(layoutManager);
        customersRecyclerView.setAdapter(adapter);

        // The layout includes the refresh container, but pull-to-refresh is disabled; data reloads
        // on each resume instead.
        swipeRefreshLayout.setEnabled(false);                                                                                               /* Sin deslizar para refrescar */
    }

    /** Pide los saldos al presenter y muestra el aviso de "sin datos" hasta que llegue una página con elementos. */
    @Override
    public void onResume() {

        super.onResume();

        // Runs on every resume, so each return to the screen builds a fresh paged list and adds
        // another subscription.
        presenter.showCustomerBalance(pageConfig);

        // The notice stays visible unless publish later receives a non-empty page.
        noDataTextView.setVisibility(View.VISIBLE);
    }

    /** Recibe una página de saldos; si no está vacía, la entrega al adapter y oculta el aviso de "sin datos". */
    @Override
    public void publish(PagedList<CustomerBalanceViewModel> pagedList) {

        log.debug("@loading page> {}", pagedList);

        // Every page is submitted, so an empty one also clears the rows shown before.
        adapter.submitList(pagedList);
        if (!pagedList.isEmpty()) {

            hideNoDataAvailable();
        }
    }

    @Override
    public void hideNoDataAvailable() { noDataTextView.setVisibility(View.GONE); }

    /** Muestra los detalles del cliente en la posición seleccionada, a través de la actividad (<b>CustomerBalanceView</b>). */
    private void notifySelection(int position) {

        // getItem may give null for an unloaded position, so nothing happens then.
        CustomerBalanceViewModel viewModel = adapter.getItem(position);

        // The hosting activity must implement CustomerBalanceView, or the cast fails on tap.
        if (ObjectUtils.nonNull(viewModel)) {

            ((CustomerBalanceView) defaultActivity()).showDetails(viewModel.getCode());
        }
    }
}
