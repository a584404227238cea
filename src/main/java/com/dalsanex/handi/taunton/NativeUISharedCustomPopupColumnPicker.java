/*
 * Builds a popup of side-by-side scroll wheels, one per column, and reports the chosen rows once
 * the popup is finished. init lays out the views, creates one NumberPicker for each column and
 * selects each picker's starting row by matching the separator-joined values string against the
 * row values. The columns array and the pickers array are shared state: the helper methods read
 * rows from columns and read selections from pickers. init must run before onFinished, because
 * onCreateResult reads total, separator, columns and pickers.
 */
package com.dalsanex.handi.taunton;

import android.app.Activity;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.regex.Pattern;

class NativeUISharedCustomPopupColumnPicker extends NativeUISharedCustomPopup {

	/**
	 * Number of columns, taken from the labels array; columns must have at least this many
	 * entries.
	 */
	protected int total;
	protected String separator;
	/**
	 * Indexed as columns[column][row]; each row array holds the display label at index 0 and the
	 * returned value at index 1.
	 */
	protected String[][][] columns;
	protected NumberPicker[] pickers;

	public NativeUISharedCustomPopup init(String title, String labels[], String columns[][][], String values, String separator, boolean lock, boolean wrap) {
		
		super.init(NativeUICustomPopupHeaderStyle.Title, NativeUICustomPopupFooterStyle.CancelOk);

		total = labels.length;
		this.columns = columns;
		this.separator = separator;
		
		final Activity activity = BBAndroidGame.AndroidGame().GetActivity();

		// If any label is non-empty, every column gets a label view, including the empty ones, so
		// the pickers stay level with each other.
		boolean hasLabels = false;
		for (int i = 0; i < total; ++i) {
			if (labels[i].length() > 0) {
				hasLabels = true;
				break;
			}
		}
		pickers = new NumberPicker[total];
		// Pattern.quote makes separators such as "|" or "." match literally. split drops trailing
		// empty parts, and columns with no matching entry get "" below.
		String[] selected = values.split(Pattern.quote(separator));

		setTitle(title);

		LinearLayout.LayoutParams lpRow;
		LinearLayout.LayoutParams lpRowViews;
		LinearLayout.LayoutParams lpRowItem;
		LinearLayout layoutRow;
		LinearLayout layoutRowItem;

		lpRow = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT );
		layoutRow = new LinearLayout(activity);
		layoutRow.setOrientation(LinearLayout.VERTICAL);
		mainLayout.addView(layoutRow, lpRow);

		lpRowViews = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
		lpRowViews.setMargins(20, 20, 20, 20);
		lpRowViews.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		LinearLayout layoutRowViews = new LinearLayout(activity);
		layoutRowViews.setOrientation(LinearLayout.HORIZONTAL);
		layoutRow.addView(layoutRowViews, lpRowViews);

		String columnValue;
		TextView textView;
		for (int i = 0; i < total; ++i) {
			columnValue = i < selected.length ? selected[i] : "";

			lpRowItem = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
			layoutRowItem = new LinearLayout(activity);
			layoutRowItem.setOrientation(LinearLayout.VERTICAL);
			layoutRowItem.setLayoutParams(lpRowItem);
			layoutRowViews.addView(layoutRowItem);
			
			if (hasLabels) {
				textView = new TextView(activity);
				textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
				textView.setText(labels[i]);
				layoutRowItem.addView(textView);
			}

			ContextThemeWrapper ctw = new ContextThemeWrapper(activity,
					android.R.style.Theme_Holo);

			NumberPicker column = new NumberPicker(ctw);
			pickers[i] = column;
			column.setMinValue(0);
			// The range 0..count-1 matches the length of the label array passed to
			// setDisplayedValues.
			column.setMaxValue(getColumnRowCount(i) - 1);
			column.setDisplayedValues(getColumnRowLabels(i));
			column.setWrapSelectorWheel(wrap);

			// Numeric columns get a numeric keyboard on the picker's internal input field
			if (isColumnNumeric(i)) {
				// mInputText is a private NumberPicker field reached by reflection. Any failure is
				// ignored, and the picker keeps its default keyboard.
				try {
					java.lang.reflect.Field f = NumberPicker.class.getDeclaredField("mInputText");
					f.setAccessible(true);
					EditText inputText = (EditText)f.get(column);
					inputText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
				} catch (Exception e) {
				}
			}

			// Example: the value "30" selects the row whose value is "30". A value that no row
			// holds, such as "", selects row 0.
			column.setValue(findColumnRowIndexOrDefault(i, columnValue, 0));

			// When lock is false, descendants cannot take focus, so the wheel changes only by
			// scrolling, not by typing.
			if (!lock) {
				column.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
			}

			layoutRowItem.addView(column);
		}

		return this;
	}
	
	@Override
	public void onFinished() {
		finishWithResult(onCreateResult());
	}
	
	/**
	 * Builds four entries, each joined with the separator. For two columns with separator ":",
	 * selected rows 3 and 1, and 24 and 60 rows, index is "3:1", count is "24:60" and size is "2".
	 */
	protected HashMap<String, String> onCreateResult() {
		HashMap<String, String> result = new HashMap<String, String>();
		StringBuilder sbValue = new StringBuilder();
		StringBuilder sbIndex = new StringBuilder();
		StringBuilder sbCount = new StringBuilder();
		int idx;
		for (int i = 0; i < total; ++i) {
			// Clearing focus lets the picker apply any text still being typed before getValue
			// reads it.
			pickers[i].clearFocus();
			idx = getColumnSelectedRow(i);
			if (i > 0) {
				sbValue.append(separator);
				sbIndex.append(separator);
				sbCount.append(separator);
			}
			sbValue.append(getColumnRowValue(i, idx));
			sbIndex.append(idx);
			sbCount.append(getColumnRowCount(i));
		}
		result.put("index", sbIndex.toString());
		result.put("value", sbValue.toString());
		result.put("count", sbCount.toString());
		result.put("size", Integer.toString(total));
		return result;
	}

	/**
	 * A column counts as numeric only if every label matches an optional sign plus digits with an
	 * optional decimal part, such as "-1", "+2.5" or ".5" but not "1.". An empty column returns
	 * true.
	 */
	private boolean isColumnNumeric(int column) {
		String rowLabel;
		for (int i = 0; i < columns[column].length; ++i) {
			rowLabel = getColumnRowLabel(column, i);
			if (rowLabel == null
					|| !rowLabel.matches("[-+]?\\d*\\.?\\d+")) {
				return false;
			}
		}
		return true;
	}

	private int getColumnRowCount(int column) {
		return columns[column].length;
	}

	private int getColumnSelectedRow(int column) {
		return pickers[column].getValue();
	}

	private String getColumnSelectedValue(int column) {
		return getColumnRowValue(column, getColumnSelectedRow(column));
	}

	private String[] getColumnRowLabels(int column) {
		String[][] rows = this.columns[column];
		int len = rows.length;
		String[] items = new String[len];
		for (int i = 0; i < len; ++i) {
			items[i] = getColumnRowLabel(column, i);
		}
		return items;
	}

	/**
	 * An empty row array gives the label "".
	 */
	private String getColumnRowLabel(int column, int row) {
		String[] items = this.columns[column][row];
		int len = items.length;
		if (len == 0) {
			return "";
		}
		return items[0];
	}

	/**
	 * A row with a single entry uses its label as its value. An empty row array gives "".
	 */
	private String getColumnRowValue(int column, int row) {
		String[] items = this.columns[column][row];
		int len = items.length;
		if (len == 0) {
			return "";
		} else if (len == 1) {
			return items[0];
		} else {
			return items[1];
		}
	}

	private boolean compareColumnRowValue(int column, int row, String toCompare) {
		return getColumnRowValue(column, row).equals(toCompare);
	}

	/**
	 * Returns the first row whose value equals the given string exactly, or -1 if none does.
	 */
	private int findColumnRowIndex(int column, String value) {
		String[][] rows = this.columns[column];
		for (int i = 0; i < rows.length; ++i) {
			if (compareColumnRowValue(column, i, value)) {
				return i;
			}
		}
		return -1;
	}

	private int findColumnRowIndexOrDefault(int column, String value,
			int fallback) {
		int index = findColumnRowIndex(column, value);
		if (index == -1) {
			return fallback;
		}
		return index;
	}
}
