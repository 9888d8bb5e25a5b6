/*
 * Builds a horizontally scrolling row of text tabs from a ViewPager adapter's page titles and
 * keeps it in step with the pager. setViewPager registers a page-change listener and then calls
 * notifyDataSetChanged, which rebuilds the tabs. Scroll callbacks update currentPosition and
 * currentPositionOffset, which onDraw uses to slide the indicator. Page selection updates
 * selectedPosition, which updateTabStyles uses for the text color. Setters restyle the tabs when
 * the value lives on the tab views, or just redraw when it is only painted.
 */
package com.example.gongju;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 上面的标签栏:每页一个标签,点标签切到那一页,
 * 当前标签下面的指示线跟着翻页移动,选中标签的文字用选中色。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
	private LinearLayout tabsContainer;
	private ViewPager pager;
	/**
	 * Number of tab views built by the last notifyDataSetChanged; the loops and the zero checks in
	 * drawing and scrolling rely on it.
	 */
	private int tabCount;
	// 当前页和翻页的偏移(0~1)
	private int currentPosition = 0;
	private float currentPositionOffset = 0f;
	/**
	 * Page whose tab gets selectedTextColor. It can differ from currentPosition, which follows the
	 * scroll.
	 */
	private int selectedPosition = 0;

	private Paint rectPaint = new Paint();
	private Paint dividerPaint = new Paint();

	private boolean shouldExpand = false;
	private int indicatorColor = 0xFF666666;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;
	private int indicatorHeight;
	private int underlineHeight;
	private int dividerPadding;
	private int tabPadding;
	private int textSize;
	private int textColor = 0xFF666666;
	private int selectedTextColor = 0xFF666666;
	private int tabBackgroundResId = 0;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		// Needed so onDraw runs for this container and the indicator, underline and dividers
		// appear.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		indicatorHeight = dp(8);
		underlineHeight = dp(2);
		dividerPadding = dp(12);
		tabPadding = dp(12);
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
				12, getResources().getDisplayMetrics());
		rectPaint.setAntiAlias(true);
		rectPaint.setStyle(Paint.Style.FILL);
		dividerPaint.setStrokeWidth(dp(1));
	}

	private int dp(int v) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
				getResources().getDisplayMetrics());
	}

	/**
	 * 绑定 ViewPager,按页标题建标签
	 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// An adapter must already be set, since notifyDataSetChanged reads the count and titles
		// from it.
		if (pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				currentPosition = position;
				currentPositionOffset = positionOffset;
				// Scrolls the strip by the same fraction of the current tab's width as the page
				// offset; e.g. offset 0.5 on a 200 px tab adds 100 px.
				scrollToChild(position, (int) (positionOffset * tabsContainer
						.getChildAt(position).getWidth()));
				invalidate();
			}

			@Override
			public void onPageSelected(int position) {
				selectedPosition = position;
				scrollToChild(position, 0);
				updateTabStyles();
			}
		});
		notifyDataSetChanged();
	}

	public void notifyDataSetChanged() {
		// Because the tabs are rebuilt from scratch, calling this again after the adapter's count
		// or titles change replaces every tab.
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		tabCount = adapter.getCount();
		for (int i = 0; i < tabCount; i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setFocusable(true);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			tabsContainer.addView(tab);
		}
		// Starts both positions at the pager's current page, so the indicator and the selected
		// color match it before any scroll.
		currentPosition = selectedPosition = pager.getCurrentItem();
		updateTabStyles();
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabCount; i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			// 铺满时各标签平分剩下的宽度,标签太多时照常横向滚动
			tab.setLayoutParams(shouldExpand ? new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.MATCH_PARENT));
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setBackgroundResource(tabBackgroundResId);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
		}
		invalidate();
	}

	private void scrollToChild(int position, int offset) {
		if (tabCount == 0) {
			return;
		}
		View tab = tabsContainer.getChildAt(position);
		int newScrollX = tab.getLeft() + offset;
		// Except at the first tab with no offset, the target tab is centered: the strip scrolls
		// left by half its own width minus half the tab's width. E.g. tab left 300, tab width 100
		// and strip width 400 give 300 - (200 - 50) = 150.
		if (position > 0 || offset > 0) {
			newScrollX -= getWidth() / 2 - tab.getWidth() / 2;
		}
		// HorizontalScrollView clamps values outside its scroll range, so tabs near either end
		// stay at the edge.
		scrollTo(newScrollX, 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isInEditMode() || tabCount == 0) {
			return;
		}
		int height = getHeight();
		// 指示线:当前标签到下一个标签之间按偏移插值
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// While swiping toward the next page, the line's edges move linearly toward that tab's
		// edges. E.g. offset 0.25 from a tab spanning 0–100 to one spanning 100–250 gives
		// 25–137.5. On the last tab there is no next one, so the line stays put.
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			lineLeft += currentPositionOffset * (nextTab.getLeft() - lineLeft);
			lineRight += currentPositionOffset * (nextTab.getRight() - lineRight);
		}
		rectPaint.setColor(indicatorColor);
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
		// 底线
		rectPaint.setColor(underlineColor);
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(),
				height, rectPaint);
		// 分割线
		dividerPaint.setColor(dividerColor);
		// Draws one divider at the right edge of each tab except the last, inset by dividerPadding
		// at top and bottom.
		for (int i = 0; i < tabCount - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(),
					height - dividerPadding, dividerPaint);
		}
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		updateTabStyles();
	}

	public void setDividerColor(int dividerColor) {
		this.dividerColor = dividerColor;
		invalidate();
	}

	public void setUnderlineHeight(int underlineHeightPx) {
		this.underlineHeight = underlineHeightPx;
		invalidate();
	}

	public void setIndicatorHeight(int indicatorLineHeightPx) {
		this.indicatorHeight = indicatorLineHeightPx;
		invalidate();
	}

	public void setTextSize(int textSizePx) {
		this.textSize = textSizePx;
		updateTabStyles();
	}

	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
		invalidate();
	}

	public void setSelectedTextColor(int textColor) {
		this.selectedTextColor = textColor;
		updateTabStyles();
	}

	public void setTabBackground(int resId) {
		this.tabBackgroundResId = resId;
		updateTabStyles();
	}
}
