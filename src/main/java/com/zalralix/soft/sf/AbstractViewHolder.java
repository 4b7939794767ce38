/*
 * Base RecyclerView holder that binds annotated views with ButterKnife; with a callback, clicks on
 * the item report its adapter position, and subclasses fill the item via bindTo.
 */
package com.zalralix.soft.sf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalralix.soft.sf.util.Consumer;
import com.zalralix.soft.sf.util.ObjectUtils;

public abstract class AbstractViewHolder<M> extends RecyclerView.ViewHolder
    implements View.OnClickListener {

  private Consumer<Integer> onAction;

  public AbstractViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public AbstractViewHolder(View view, Consumer<Integer> onAction) {
    this(view);
    this.onAction = onAction;
    view.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    if (ObjectUtils.nonNull(onAction)) {
      // May be RecyclerView.NO_POSITION (-1) while the item is being removed or the layout is
      // pending.
      int position = this.getAdapterPosition();
      onAction.accept(position);
    }
  }

  public abstract void bindTo(M model);

}
