/*
 * Scroll listener for a LinearLayoutManager list that asks for the next page as the user nears the
 * end. After a request it waits until the item count grows past the last recorded total. It then
 * fires onLoadMore again once the first visible position plus a threshold of 3 reaches the number
 * of items not on screen.
 */
package com.zalralix.soft.sf;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("WeakerAccess") public final class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

  private static final Logger log = LoggerFactory.getLogger(EndlessRecyclerOnScrollListener.class);

  private int previousTotal = 0;
  private boolean isLoading = true;
  private int visibleThreshold = 3;
  private Runnable onLoadMore;

  private EndlessRecyclerOnScrollListener(Runnable onLoadMore) {
    Objects.requireNonNull(onLoadMore, "onLoadMore");
    this.onLoadMore = onLoadMore;
  }

  public static EndlessRecyclerOnScrollListener of(Runnable loadMore) {
    return new EndlessRecyclerOnScrollListener(loadMore);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    super.onScrolled(recyclerView, dx, dy);
    int visibleItemCount = recyclerView.getChildCount();
    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
    int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    if (isLoading) {
      if ((totalItemCount > this.previousTotal)) {
        isLoading = false;
        this.previousTotal = totalItemCount;
      }
    }
    // With 20 items and 5 children visible, it fires once the first visible position reaches 12,
    // since 20 - 5 <= 12 + 3.
    if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
      onLoadMore.run();
      isLoading = true;
    }
  }

  public void reset() {
    previousTotal = 0;
  }
}
