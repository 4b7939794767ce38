/*
 * Factory a list screen supplies so DefaultAdapter can create item holders.
 */
package com.zalralix.soft.sf;

import android.view.View;

public interface ListableView<H extends AbstractViewHolder> {

  H newViewHolder(View itemView);

}
