/*
 * Callbacks DownloadPresenter uses to show per-category progress and the end of a download.
 */
package com.zalralix.soft.sf.sync.download;

import com.zalralix.soft.sf.DefaultView;
import com.zalralix.soft.sf.ListableView;
import com.zalralix.soft.sf.sync.ProgressViewModel;
import com.zalralix.soft.sf.sync.SyncView;

public interface DownloadView extends ListableView<ProgressEventViewHolder>, DefaultView {

	void informProgressOf(ProgressViewModel progressEventViewModel);
	void onFinally();
	/**
	 * Supplied to SyncErrorResolution by DownloadPresenter.
	 */
	SyncView parentView();
	
}
