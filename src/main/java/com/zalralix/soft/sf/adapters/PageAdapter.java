/*
 * Paged RecyclerView adapter built from two functions. A comparator drives DiffUtil, and an
 * inflater creates view holders. Each bound position passes its item to the holder's bindTo.
 * Positions with no loaded item are left unbound.
 */
package com.zalralix.soft.sf.adapters;

import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.zalralix.soft.sf.AbstractViewHolder;
import com.zalralix.soft.sf.util.BiFunction;
import com.zalralix.soft.sf.util.ObjectUtils;

import java.util.Objects;

public class PageAdapter<M, H extends AbstractViewHolder<M>> extends PagedListAdapter<M, H> {

    private BiFunction<ViewGroup, Integer, H> inflater;

    public PageAdapter(BiFunction<M, M, Boolean> comparator, BiFunction<ViewGroup, Integer, H> inflater) {
        // The one comparator answers both DiffUtil questions, so items it judges equal are neither
        // moved nor rebound.
        super(new PredicateViewModelDiffCallback<>(comparator));
        this.inflater = inflater;
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent and the view type are passed straight through, so the inflater alone decides
        // the holder class for each type.
        return inflater.apply(parent, viewType);
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        M item = getItem(position);
        // A PagedList can return null for positions that are not loaded yet when placeholders are
        // enabled. Such holders keep whatever they showed before.
        if(ObjectUtils.nonNull(item)) {
            holder.bindTo(item);
        }
    }

    /**
     * The override widens the inherited protected getItem to public, so code outside the adapter
     * can read items by position.
     */
    @Override
    public M getItem(int position){
        return super.getItem(position);
    }

    private static class PredicateViewModelDiffCallback<M> extends DiffUtil.ItemCallback<M> {

        private BiFunction<M, M, Boolean> comparator;

        public PredicateViewModelDiffCallback(BiFunction<M, M, Boolean> comparator) {
            this.comparator = Objects.requireNonNull(comparator, "comparator");
        }

        @Override
        public boolean areItemsTheSame(M oldItem, M newItem) {
            return comparator.apply(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(M oldItem, M newItem) {
            return comparator.apply(oldItem, newItem);
        }
    }
}
