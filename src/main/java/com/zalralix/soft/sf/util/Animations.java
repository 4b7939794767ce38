package com.zalralix.soft.sf.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Static helpers for animation and list touch callbacks.
 */
public interface Animations {

    /**
     * Only the end event is forwarded; the adapter's other callbacks stay empty.
     */
    static AnimatorListenerAdapter onAnimationEnd(Consumer<Animator> command) {

        return new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                command.accept(animation);
            }
        };
    }

    /**
     * Swiping an item in one of `directionFlags` hands its adapter position to `onSwipe`. That
     * position can be `RecyclerView.NO_POSITION` while the adapter has pending changes.
     */
    static void swipeableItemAction(RecyclerView view, int directionFlags, Consumer<Integer> onSwipe) {

        // Callback for the TouchHelper
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag up/down, swipe in the given directions
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, directionFlags);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                onSwipe.accept(viewHolder.getAdapterPosition());
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Dragging does not start on long press, so the up/down flags only matter for
                // drags started explicitly.
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Accepts every move without reordering the adapter.
                return true;
            }
        };

        // Bind items to touch helper
        new ItemTouchHelper(callback).attachToRecyclerView(view);
    }
}
