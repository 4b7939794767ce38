/*
 * Generic RecyclerView adapter over a synchronized list of models. The owning view inflates item
 * views through the supplied function and creates holders via newViewHolder, and each holder is
 * filled by bindTo with the model at its position. Single-item changes (add, insert, replace,
 * remove) notify the RecyclerView of the exact position. addAll and clear return the adapter for
 * chaining and send no notification.
 */
package com.zalralix.soft.sf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.soft.sf.util.BiFunction;
import com.zalralix.soft.sf.util.ObjectUtils;
import com.zalralix.soft.sf.util.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unchecked","unused", "WeakerAccess"}) public class DefaultAdapter<L extends ListableView<H>,H extends AbstractViewHolder<M>, M> extends RecyclerView.Adapter<H> {

  private static final Logger log = LoggerFactory.getLogger(DefaultAdapter.class);
  private L view;
  // Wrapped with Collections.synchronizedList so individual list calls are synchronized.
  private List<M> elements = Collections.synchronizedList(new ArrayList<>());
  private BiFunction<ViewGroup, Integer, View> inflater;


  public DefaultAdapter(L view, BiFunction<ViewGroup, Integer, View> inflater) {
    Objects.requireNonNull(view, "view");
    Objects.requireNonNull(inflater, "inflater");
    this.view = view;
    this.inflater = inflater;
  }

  @Override
  public H onCreateViewHolder(ViewGroup parent, int viewType) {
    View viewItem = inflater.apply(parent, viewType);
    return view.newViewHolder(viewItem);
  }

  @Override
  public void onBindViewHolder(H holder, int position) {
    M model = get(position);
    // get returns null for an out-of-range position, and a null model leaves the holder unbound
    // with whatever it showed before.
    if (ObjectUtils.nonNull(model)) {
      holder.bindTo(model);
    }
  }

  @Override
  public int getItemCount() {
    return elements.size();
  }

  public boolean isEmpty() {
    return elements.isEmpty();
  }

  public void add(M element) {
    // The size is read before adding, so it is the new element's index: with 3 items the new one
    // is reported at position 3.
    int position = elements.size();
    elements.add(element);
    notifyItemInserted(position);
  }

  public DefaultAdapter<L,H, M> addAll(List<M> elements) {
    this.elements.addAll(elements);
    return this;
  }

  public DefaultAdapter<L,H, M> clear() {
    elements.clear();
    return this;
  }

  public M get(int position) {
    if (!isValidIndex(position)) {
      return null;
    }
    return elements.get(position);
  }

  public void insert(int index, M model) {
    // The index must lie in 0..size here and in 0..size-1 for replace, or the list throws
    // IndexOutOfBoundsException.
    this.elements.add(index, model);
    notifyItemInserted(index);
  }

  public void replace(int index, M model) {
    this.elements.set(index, model);
    notifyItemChanged(index);
  }

  public void replaceOrAdd(M model, Predicate<M> predicate) {

    int index = indexBy(predicate);
    // Only the first match is replaced; -1 means no element passed the predicate, so the model is
    // appended.
    if (index == -1) { // not found
      add(model);
    } else {
      replace(index, model);
    }
  }

  public int indexBy(Predicate<M> predicate) {
    for (int i = 0; i < elements.size(); i++) {
      if (predicate.test(elements.get(i))) {
        return i;
      }
    }

    return -1;
  }

  public M getBy(Predicate<M> predicate) {
    for (M model : elements) {
      if (predicate.test(model)) {
        return model;
      }
    }
    return null;
  }

  private boolean isValidIndex(int index) {
    return index >= 0 && index < getItemCount();
  }

  public void remove(int index) {
    // An out-of-range index is ignored instead of throwing.
    if (isValidIndex(index)) {
      this.elements.remove(index);
      notifyItemRemoved(index);
    }
  }
}
