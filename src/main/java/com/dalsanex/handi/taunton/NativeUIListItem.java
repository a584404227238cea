/*
 * A list entry holding value, icon and label strings, set by calling one of the
 * m_NativeUIListItem_new methods on a new instance; each returns this so calls can chain. The
 * accessors override the base class defaults, so its icon path logic reads these fields.
 */
package com.dalsanex.handi.taunton;

class NativeUIListItem extends NativeUIListItemNative {

	String m__value = "";
	String m__icon = "";
	String m__label = "";
	
	// Constructor
	public final NativeUIListItem m_NativeUIListItem_new(String value) {
		m__value = value;
		m__icon = "";
		// The label defaults to the value.
		m__label = value;
		return this;
	}

	// Constructor
	public final NativeUIListItem m_NativeUIListItem_new2(String value, String icon) {
		m__value = value;
		m__icon = icon;
		m__label = value;
		return this;
	}

	// Constructor
	public final NativeUIListItem m_NativeUIListItem_new3(String value, String icon, String label) {
		m__value = value;
		m__icon = icon;
		m__label = label;
		return this;
	}

	public static NativeUIListItem[] m_FromStrings(String[] strings, String optionalIcon) {
		// Create the new item list
		NativeUIListItem[] newItems = new NativeUIListItem[bb_std_lang.length(strings)];
		
		// Create all new items
		for (int i = 0; i < bb_std_lang.length(strings); i++) {
			// Each string becomes both value and label, and all items share optionalIcon; for
			// example {"a","b"} gives two items labelled "a" and "b".
			newItems[i] = new NativeUIListItem().m_NativeUIListItem_new3(strings[i], optionalIcon, strings[i]);
		}
		
		// Return the new items
		return newItems;
	}

	public final String value() {
		return m__value;
	}

	public final String label() {
		return m__label;
	}

	public final String icon() {
		return m__icon;
	}
	
	public final NativeUIListItem m_NativeUIListItem_new4() {
		return this;
	}
	
}
