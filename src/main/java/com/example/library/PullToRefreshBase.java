/*
 * Subclasses supply the inner view and report whether it sits at its top or bottom. This class
 * lays the view out between the two hint rows and turns a long vertical drag into one listener
 * callback. A single mRefreshing flag covers both directions; onRefreshComplete clears it and
 * hides both hints.
 */
package com.example.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新/上拉加载的外壳:竖直的 LinearLayout,中间是可刷新的控件 T,
 * 上下各一行提示文字,只在刷新时显示。
 * 拉动的判断(dispatchTouchEvent):按下到抬起竖直移动超过 50dp 算一次拉动——
 * T 已在顶部时往下拉调 onPullDownToRefresh,T 已到底部时往上拉调 onPullUpToRefresh,
 * 再由 onRefreshComplete() 结束;结束前不接受新的拉动。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		/** 只能下拉 */
		PULL_FROM_START,
		/** 只能上拉 */
		PULL_FROM_END,
		/** 上下都能拉 */
		BOTH;

		boolean showHeader() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean showFooter() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private T mRefreshableView;
	private TextView mHeader;
	private TextView mFooter;
	/**
	 * Defaults to downward pulls only, so setMode(Mode.BOTH) or PULL_FROM_END is needed before
	 * upward pulls do anything.
	 */
	private Mode mMode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> mOnRefreshListener2;
	private boolean mRefreshing = false;
	private float mDownY;
	private int mPullThreshold;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mPullThreshold = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
		mHeader = newTextView(context, "正在刷新...");
		mFooter = newTextView(context, "正在加载...");
		// Called from the constructor, before subclass field initializers run, so implementations
		// should rely only on the arguments.
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		// Zero height with weight 1 makes the inner view take all the space the hint rows leave.
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
	}

	private TextView newTextView(Context context, String text) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setGravity(Gravity.CENTER);
		tv.setVisibility(GONE);
		return tv;
	}

	/** 创建中间的可刷新控件 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** 可刷新控件是否已在顶部(可以下拉) */
	protected abstract boolean isReadyForPullStart();

	/** 可刷新控件是否已到底部(可以上拉) */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final void setMode(Mode mode) {
		mMode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
	}

	/** 刷新结束,收起提示 */
	public final void onRefreshComplete() {
		// Clears the busy flag shared by both directions and hides both hints, whichever one was
		// shown.
		mRefreshing = false;
		mHeader.setVisibility(GONE);
		mFooter.setVisibility(GONE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			float deltaY = ev.getY() - mDownY;
			// Without a listener no pull starts, so the hints never appear.
			if (!mRefreshing && mOnRefreshListener2 != null) {
				// E.g. with a 150 px threshold, a 200 px downward drag on an inner view already at
				// its top starts a refresh; the same drag in the middle of the list does nothing.
				if (deltaY > mPullThreshold && mMode.showHeader() && isReadyForPullStart()) {
					mRefreshing = true;
					mHeader.setVisibility(VISIBLE);
					mOnRefreshListener2.onPullDownToRefresh(this);
				} else if (-deltaY > mPullThreshold && mMode.showFooter()
						&& isReadyForPullEnd()) {
					mRefreshing = true;
					mFooter.setVisibility(VISIBLE);
					mOnRefreshListener2.onPullUpToRefresh(this);
				}
			}
			break;
		}
		// 按下总是接住,后面的移动和抬起才会送到这里
		return super.dispatchTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
	}
}
