/*
 * Sync host screen contract: opens the upload or the download view.
 */
package com.zalralix.soft.sf.sync;

public interface SyncView extends StreamingSyncView{

	void launchUploadView();
	void launchDownloadView();
	
}
