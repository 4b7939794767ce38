/*
 * Row that renders one ProgressViewModel: a label, counter text, a percentage bar and a tinted
 * category icon. Tinted icons are kept in a per-holder map, so each holder loads and tints a given
 * icon only once.
 */
package com.zalralix.soft.sf.sync.download;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zalralix.soft.sf.AbstractViewHolder;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.sync.ProgressViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ProgressEventViewHolder extends AbstractViewHolder<ProgressViewModel>{

    @BindView(R.id.tv_progress_name) TextView progressNameTextView;
    @BindView(R.id.tv_pgr_counter) TextView progressCounterTextView;
    @BindView(R.id.pgb_event) ProgressBar progressBar;
    @BindView(R.id.img_progress) ImageView progressImageView;
    
	/**
	 * Supplies the resources for loading icons and for the accent colour.
	 */
	private final Context context;
    private Map<Integer, Drawable> drawables;
    
	public ProgressEventViewHolder(View itemView, Context context) {
		super(itemView);
		this.context = context;
		drawables = Collections.synchronizedMap(new HashMap<>());
	}

	@Override
	public void bindTo(ProgressViewModel viewModel) {
		progressNameTextView.setText(viewModel.getText());
		progressCounterTextView.setText(viewModel.getProgressText());
		// The percentage uses integer division and rounds down: progress 3 of total 8 gives 300 /
		// 8 = 37.
		progressBar.setProgress(viewModel.getProgress() * 100 / viewModel.getTotal());
		// tinted icons are cached per drawable resource id
		if (!drawables.containsKey(viewModel.getIcon())) {
			Drawable icon = context.getResources().getDrawable(viewModel.getIcon());
			icon.setTint(context.getResources().getColor(R.color.colorAccent));
			drawables.put(viewModel.getIcon(), icon);
		}
		// Reads from the cache even on the first bind, since the icon was just stored there.
		progressImageView.setImageDrawable(drawables.get(viewModel.getIcon()));
	}

}
