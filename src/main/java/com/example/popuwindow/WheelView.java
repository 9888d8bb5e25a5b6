/*
 * Builds one TextView row per item inside a vertical LinearLayout, with offset blank rows above
 * and below, so a child's index equals its item index plus offset. setItems rebuilds the rows;
 * setSeletion stores the index, recolors the rows and scrolls that row to the middle; onMeasure
 * fixes the height. setOffset must be called before setItems, because padding, coloring and height
 * all read offset.
 */
package com.example.popuwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直的滚轮选择器:一列文字,选中项在中间并用选中色显示,上下各留 offset 行。
 * 点某一项就选中它并回调 onSelected。
 */
public class WheelView extends ScrollView {

	public interface OnWheelViewListener {
		void onSelected(int selectedIndex, String item);
	}

	private LinearLayout views;
	private List<String> items = new ArrayList<String>();
	// 上下各留几行(显示 offset * 2 + 1 行)
	private int offset = 1;
	/**
	 * setItems does not reset this, so an index past the new item count leaves no row highlighted.
	 */
	private int selectedIndex = 0;
	/**
	 * Row height in pixels, converted from 40dp at the display's density.
	 */
	private int itemHeight;
	private OnWheelViewListener onWheelViewListener;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(false);
		itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				40, getResources().getDisplayMetrics());
		views = new LinearLayout(context);
		views.setOrientation(LinearLayout.VERTICAL);
		addView(views);
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setItems(List<String> list) {
		items.clear();
		items.addAll(list);
		views.removeAllViews();
		// 前后补空行,让第一项和最后一项也能到中间
		for (int i = 0; i < offset; i++) {
			views.addView(createView(""));
		}
		for (int i = 0; i < items.size(); i++) {
			final int index = i;
			TextView tv = createView(items.get(i));
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setSeletion(index);
					// Only taps reach the listener; calling setSeletion directly does not notify
					// it.
					if (onWheelViewListener != null) {
						onWheelViewListener.onSelected(index, items.get(index));
					}
				}
			});
			views.addView(tv);
		}
		for (int i = 0; i < offset; i++) {
			views.addView(createView(""));
		}
		refreshItemView();
		requestLayout();
	}

	private TextView createView(String item) {
		TextView tv = new TextView(getContext());
		tv.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
		tv.setSingleLine(true);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		tv.setText(item);
		tv.setGravity(Gravity.CENTER);
		return tv;
	}

	/**
	 * 选中第 position 项并把它滚到中间
	 */
	public void setSeletion(int position) {
		selectedIndex = position;
		refreshItemView();
		post(new Runnable() {
			@Override
			public void run() {
				// Scrolling by selectedIndex rows centers the item: with offset 1 and 40dp rows
				// the view is 120dp tall, and index 2 sits at 120dp, so a scroll of 80dp puts it
				// in the middle row. Posting delays the scroll until after the current call,
				// giving a layout requested by setItems a chance to run first.
				smoothScrollTo(0, selectedIndex * itemHeight);
			}
		});
	}

	private void refreshItemView() {
		for (int i = 0; i < views.getChildCount(); i++) {
			TextView tv = (TextView) views.getChildAt(i);
			// Child i shows item i - offset; the padding rows get negative or too-large indices
			// and never match.
			tv.setTextColor(i - offset == selectedIndex ? 0xFF0288CE : 0xFFBBBBBB);
		}
	}

	public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
		this.onWheelViewListener = onWheelViewListener;
	}

	// 高度固定为 offset * 2 + 1 行
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With offset 2 and 40dp rows the height becomes 5 * 40dp = 200dp, whatever the parent
		// offered; the width spec passes through unchanged.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
				itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
	}
}
