/*
 * Shows one customer's balance summary above a paged list of that customer's invoices. newFragment
 * stores the customer code in the arguments. setUp reads the code, closes the host activity if it
 * is absent, registers this fragment as the presenter's view and attaches a PageAdapter to the
 * RecyclerView. The first onResume asks the presenter to load the detail with the page
 * configuration built in the constructor. setSummary fills the header, and publish fills the list.
 */
package com.zalralix.soft.sf.customer.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalralix.soft.sf.DefaultFragment;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.adapters.PageAdapter;
import com.zalralix.soft.sf.util.ObjectUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class CustomerInvoiceFragmentListView extends DefaultFragment implements CustomersBalanceDetailView {
    /**
     * Argument key written by newFragment and read back in setUp.
     */
    public static final String CUSTOMER_CODE = "customerCode";

    @BindView(R.id.rv_invoices)
    RecyclerView invoicesRecyclerView;
    /**
     * Hidden by hideNoDataAvailable once publish receives a non-empty invoice list.
     */
    @BindView(R.id.tv_no_data)
    ConstraintLayout noDataTextView;

    @BindView(R.id.tv_code)
    TextView customerCodeTextView;
    @BindView(R.id.tv_name)
    TextView customerNameTextView;
    @BindView(R.id.tv_limit)
    TextView creditLineLimitTextView;
    @BindView(R.id.tv_balance)
    TextView balanceTextView;
    @BindView(R.id.tv_available)
    TextView availableTextView;
    /**
     * Shows the first character of the customer name, set in setSummary.
     */
    @BindView(R.id.iv_color)
    TextView firstCharTextView;

    @Inject
    CustomerBalanceDetailPresenter presenter;

    private PageAdapter<InvoiceViewModel, InvoiceViewHolder> adapter;

    private String customerCode;
    // The balance detail is loaded only on the first resume.
    private AtomicBoolean autoLoad = new AtomicBoolean(true);
    private PagedList.Config pageConfig;

    public CustomerInvoiceFragmentListView() {
        // Placeholders are off, so the list holds only loaded items. The first load asks for about
        // 4 items and later pages for 8 each. The next page is requested when the user scrolls
        // within 4 items of the loaded end.
        pageConfig = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(4)
                .setPageSize(8)
                .setPrefetchDistance(4)
                .build();
    }

    /**
     * Use this factory rather than the bare constructor, because setUp depends on the customer
     * code argument it stores.
     */
    public static Fragment newFragment(String customerCode) {
        CustomerInvoiceFragmentListView fragment = new CustomerInvoiceFragmentListView();
        Bundle bundle = new Bundle();
        bundle.putString(CUSTOMER_CODE, customerCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflate(inflater, R.layout.customer_invoices_listview, container);
    }

    @Override
    protected void setUp() {
        Bundle arguments = getArguments();
        // Requires the fragment to have been created through newFragment; without it getArguments
        // has no bundle to read.
        customerCode = arguments.getString(CUSTOMER_CODE);

        // A missing code closes the screen and returns early, before the presenter and adapter are
        // set up.
        if (ObjectUtils.isNull(customerCode)) {
            defaultActivity().finish();
            return;
        }

        presenter.setView(this);

        // Two invoices count as the same item when their document strings match ignoring case, so
        // "F001" and "f001" are equal. The second lambda inflates an item_invoice row and wraps it
        // in an InvoiceViewHolder.
        this.adapter = new PageAdapter<InvoiceViewModel, InvoiceViewHolder>((oldItem, newItem) -> oldItem.getDocument().equalsIgnoreCase(newItem.getDocument()),
                (parent, viewType) -> {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice, parent, false);
                    return new InvoiceViewHolder(view);
                });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        invoicesRecyclerView.setLayoutManager(layoutManager);
        invoicesRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // compareAndSet turns true into false exactly once, so only the first resume loads the
        // detail; later resumes keep what is already shown.
        if (autoLoad.compareAndSet(true, false))
            presenter.showBalanceDetail(customerCode, pageConfig);
    }

    @Override
    public void setSummary(CustomerBalanceViewModel viewModel) {
        customerCodeTextView.setText(viewModel.getCode());
        customerNameTextView.setText(viewModel.getName());
        creditLineLimitTextView.setText(viewModel.getCreditLineLimit());
        balanceTextView.setText(viewModel.getBalance());
        availableTextView.setText(viewModel.getAvailableBalance());
        // Takes the name's first character for the badge; for example, "Acme" gives "A".
        firstCharTextView.setText(String.valueOf(viewModel.getName().charAt(0)));
    }

    @Override
    public void publish(PagedList<InvoiceViewModel> viewModelPagedList) {
        // An empty list is ignored entirely: the adapter keeps its previous list and the no-data
        // view is left as it was.
        if (!viewModelPagedList.isEmpty()) {
            adapter.submitList(viewModelPagedList);
            hideNoDataAvailable();
        }
    }

    @Override
    public void hideNoDataAvailable() {
        // INVISIBLE hides the view but keeps its layout space, unlike GONE.
        noDataTextView.setVisibility(View.INVISIBLE);
    }
}
