/*
 * A ListView whose header row appears only while refreshing and whose footer row offers more
 * items. Gestures, footer clicks and scroll stops at the last row all go through startRefresh or
 * startLoadMore. Each of these sets its busy flag, updates the text and notifies the listener
 * once. The caller ends each phase with stopRefresh or stopLoadMore, and the busy flags block
 * repeated triggers until then.
 */
package com.example.gongju.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 带下拉刷新和上拉加载的 ListView。第 0 行是头部(下拉刷新),最后一行是底部(加载更多),
 * 所以数据行的位置要减 1。
 * 拉动的判断(dispatchTouchEvent):按下到抬起竖直移动超过 50dp 算一次拉动——
 * 列表在顶部时往下拉触发 onRefresh,最后一行已显示时往上拉触发 onLoadMore。
 * 另外点底部文字,或滚动停在最后一行时,也触发 onLoadMore(需 setPullLoadEnable(true))。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener mListViewListener;
	private TextView mHeaderView;
	private TextView mFooterView;
	private boolean mEnablePullRefresh = true;
	private boolean mEnablePullLoad = true;
	private boolean mPullRefreshing = false;
	private boolean mPullLoading = false;
	private String mRefreshTime = "";
	private float mDownY;
	/**
	 * Pull distance in pixels: 50 dp converted with the screen density, e.g. 100 px at density 2.
	 */
	private int mPullThreshold;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPullThreshold = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
		mHeaderView = newTextView(context);
		mFooterView = newTextView(context);
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// 头部和底部不算数据行,不触发 OnItemClickListener;
		// 文字包在 LinearLayout 里,隐藏时不占高度
		addHeaderView(wrap(context, mHeaderView), null, false);
		addFooterView(wrap(context, mFooterView), null, false);
		// Registered on super directly, so this class receives scroll-state changes for its own
		// load-more check.
		super.setOnScrollListener(this);
		// Called after both views exist, so the initial visibility and text match the default
		// flags: header hidden, footer visible.
		updateHeader();
		updateFooter();
	}

	private TextView newTextView(Context context) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				getResources().getDisplayMetrics());
		tv.setPadding(0, pad, 0, pad);
		return tv;
	}

	private View wrap(Context context, TextView tv) {
		LinearLayout layout = new LinearLayout(context);
		layout.addView(tv, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return layout;
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		updateHeader();
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		updateFooter();
	}

	public void stopRefresh() {
		mPullRefreshing = false;
		updateHeader();
	}

	public void stopLoadMore() {
		mPullLoading = false;
		updateFooter();
	}

	public void setRefreshTime(String time) {
		mRefreshTime = time;
		updateHeader();
	}

	// 头部只在刷新时显示
	private void updateHeader() {
		mHeaderView.setVisibility(mEnablePullRefresh && mPullRefreshing ? VISIBLE : GONE);
		mHeaderView.setText(mPullRefreshing ? "正在刷新..." : "下拉刷新");
		if (mRefreshTime.length() > 0) {
			mHeaderView.append("\n最近更新: " + mRefreshTime);
		}
	}

	private void updateFooter() {
		mFooterView.setVisibility(mEnablePullLoad ? VISIBLE : GONE);
		mFooterView.setText(mPullLoading ? "正在加载..." : "加载更多");
	}

	private void startRefresh() {
		if (!mEnablePullRefresh || mPullRefreshing) {
			return;
		}
		mPullRefreshing = true;
		updateHeader();
		if (mListViewListener != null) {
			mListViewListener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Load more is refused while a refresh is running or a load is already pending.
		if (!mEnablePullLoad || mPullLoading || mPullRefreshing) {
			return;
		}
		mPullLoading = true;
		updateFooter();
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	private boolean atTop() {
		// At top means the header row is the first visible row and its top is not above the
		// padding, so a partly scrolled first row does not count.
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	private boolean atEnd() {
		// True once the last row, which is the footer, is at least partly visible.
		return getLastVisiblePosition() >= getCount() - 1;
	}

	// 放在 ScrollView 里(高度不限)时把所有行都量出来,由 ScrollView 滚动
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			// Keeps the size bits free of the mode bits and lets the list report its full content
			// height.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// A positive delta is a downward finger move. Only the net move from down to up
			// counts, not the path; e.g. 120 px down then 20 px back up is 100 px.
			float deltaY = ev.getY() - mDownY;
			if (deltaY > mPullThreshold && atTop()) {
				startRefresh();
			} else if (-deltaY > mPullThreshold && atEnd()) {
				startLoadMore();
			}
			break;
		}
		// Reporting the down event as handled keeps the following move and up events coming here,
		// even if no child consumed it.
		return super.dispatchTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && atEnd() && getChildCount() > 0) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
