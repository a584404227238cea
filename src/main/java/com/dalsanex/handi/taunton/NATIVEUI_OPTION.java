package com.dalsanex.handi.taunton;

/**
 * Picker option bits, combined with | and tested one by one.
 */
class NATIVEUI_OPTION {
	static final int SEARCH = 1;
	static final int MULTIPLE = 2;
	static final int NEW = 4;
	static final int IMPORT = 8;
	static final int EMPTY = 16;
	static final int ICONS = 32;
	static final int AUTO_RETURN = 64;
}
