package com.dalsanex.handi.taunton;

/**
 * One row of the advanced list picker. index is kept equal to the row's position in the
 * picker's rows list.
 */
class NativeUIAdvancedListPickerRow {

	String value;
	String label;
	String icon;
	boolean selected;
	boolean hidden = false;
	boolean created;
	int index;

	/**
	 * A row from a list item, unselected, with the item's resolved icon URI.
	 */
	NativeUIAdvancedListPickerRow(NativeUIListItemNative item, int index, boolean created) {
		this(item.value(), item.label(), item.GetIconRealPath(), false, index, created);
	}

	NativeUIAdvancedListPickerRow(String value, String label, String icon, boolean selected, int index, boolean created) {
		this.value = value;
		this.label = label;
		this.icon = icon;
		this.selected = selected;
		this.index = index;
		this.created = created;
	}

	boolean hasIcon() {
		return this.icon != null && this.icon.length() > 0;
	}
}
