/*
 * Plugs a RecyclerView into the pull-to-refresh container. It judges readiness by whether the list
 * can still scroll up or down, and forwards layout manager and adapter setup to the inner view.
 */
package com.example.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 可以下拉刷新、上拉加载的 RecyclerView
 */
public class PtrRecyclerView extends PullToRefreshBase<RecyclerView> {

	public PtrRecyclerView(Context context) {
		super(context);
	}

	public PtrRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
		// The attribute set is not passed on, so XML attributes configure only the outer
		// container.
		return new RecyclerView(context);
	}

	@Override
	protected boolean isReadyForPullStart() {
		return !getRefreshableView().canScrollVertically(-1);
	}

	@Override
	protected boolean isReadyForPullEnd() {
		return !getRefreshableView().canScrollVertically(1);
	}

	public void setLayoutManager(RecyclerView.LayoutManager layout) {
		getRefreshableView().setLayoutManager(layout);
	}

	public void setAdapter(RecyclerView.Adapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}
}
