/*
 * Fragment that lists download progress, one row per data category, and lets the user pull to
 * restart the download. setUp wires the presenter and the list, builds the tag-to-label and
 * tag-to-icon maps, then starts a download. The presenter calls back informProgressOf for each
 * progress event and onFinally when the stream ends. performDownload serves both the first load
 * and every swipe refresh.
 */
package com.zalralix.soft.sf.sync.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.common.collect.ImmutableMap;
import com.zalralix.soft.sf.DefaultAdapter;
import com.zalralix.soft.sf.DefaultFragment;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.sync.ProgressViewModel;
import com.zalralix.soft.sf.sync.SyncView;

import java.util.Map;

import javax.inject.Inject;

public class DownloadFragmentView extends DefaultFragment implements DownloadView {

	/**
	 * Counter shown on each row: progress, then total, so 3 of 10 becomes "3/10".
	 */
	protected String progressFormat = "%s/%s";
	
	/**
	 * Both maps are keyed by the presenter's tags; they are filled in setUp and read in
	 * informProgressOf.
	 */
	private Map<String, Integer> mapIcon;
	private Map<String, String> mapText;
	
	@BindView(R.id.rv_simple) RecyclerView simpleRecyclerView;
	@BindView(R.id.tv_no_data) ConstraintLayout noDataTextView;
	@BindView(R.id.swipe_container) SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.overall_progress) View overallProgressView;
	
	@Inject DownloadPresenter presenter;
	protected DefaultAdapter<DownloadView, ProgressEventViewHolder, ProgressViewModel> adapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflate(inflater, R.layout.view_simplelist, container);
	}

	@Override
	protected void setUp() {
		// The presenter must know its view before performDownload, because the download pipeline
		// calls back into the view.
		presenter.setView(this);
		adapter = new DefaultAdapter<>(this, (parent, viewType) -> 
			LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_progress_event, parent, false));
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		simpleRecyclerView.setLayoutManager(layoutManager);
		simpleRecyclerView.setAdapter(adapter);
		swipeRefreshLayout.setOnRefreshListener(() -> performDownload());
		mapText = ImmutableMap.<String, String>builder()
				.put(DownloadPresenter.PRODUCT_TAG, getString(R.string.products))
				.put(DownloadPresenter.CUSTOMER_TAG, getString(R.string.customers))
				.put(DownloadPresenter.ACCOUNT_RECEIVABLE_TAG, getString(R.string.account_receivables)).build();
		mapIcon = ImmutableMap.<String, Integer>builder()
				.put(DownloadPresenter.PRODUCT_TAG, R.drawable.ic_inventory)
				.put(DownloadPresenter.CUSTOMER_TAG, R.drawable.ic_customers)
				.put(DownloadPresenter.ACCOUNT_RECEIVABLE_TAG, R.drawable.ic_pos).build();
		// Runs last so that the label and icon maps are ready when the first progress event
		// arrives.
		performDownload();
	}

	private void performDownload() {
		swipeRefreshLayout.setRefreshing(true);
		// Old rows are dropped so a refresh starts from an empty list instead of mixing two runs.
		adapter.clear();
		adapter.notifyDataSetChanged();
		presenter.performDownload();
		defaultActivity().setTitle(R.string.download_sync_title);
	}

	@Override
	public void informProgressOf(ProgressViewModel progressEventViewModel) {
		// Rebuilds the model with the icon and label for its tag; an unknown tag gets null from
		// both maps.
		ProgressViewModel labelled = new ProgressViewModel(progressEventViewModel.getTag(), progressEventViewModel.getTotal(),
						progressEventViewModel.getProgress(), mapIcon.get(progressEventViewModel.getTag()), 
						mapText.get(progressEventViewModel.getTag()),
						String.format(progressFormat, progressEventViewModel.getProgress(), progressEventViewModel.getTotal()));
		// The predicate compares tags ignoring case, so "Product" and "product" count as the same
		// row.
		adapter.replaceOrAdd(labelled, viewModel -> viewModel.getTag().equalsIgnoreCase(labelled.getTag()));
		// The spinner stops once the first progress event arrives, and the overall progress view
		// is shown instead.
		swipeRefreshLayout.setRefreshing(false);
		overallProgressView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onFinally() {
		swipeRefreshLayout.setRefreshing(false);
		overallProgressView.setVisibility(View.INVISIBLE);
	}

	
	@Override
	public SyncView parentView() {
		// The host activity must implement SyncView, or this cast throws ClassCastException.
		return (SyncView) defaultActivity();
	}

	@Override
	public ProgressEventViewHolder newViewHolder(View view) {
		return new ProgressEventViewHolder(view, defaultActivity());
	}

}
