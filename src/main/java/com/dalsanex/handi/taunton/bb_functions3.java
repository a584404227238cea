/*
 * Splits a permission bitmask into single flags and tests whether one mask's flags all appear in
 * another. g_ContainsPermissions extracts the child mask's flags with g_ExtractPermissionFlags and
 * checks each one against the parent with bb_misctools.g_HasFlag.
 */
package com.dalsanex.handi.taunton;

class bb_functions3 {
	/**
	 * Returns the set bits among the ten lowest (1 through 512) as separate values in ascending
	 * order, trimmed to the number found; higher bits are ignored. Example: 13 gives [1, 4, 8],
	 * and 0 gives an empty array.
	 */
	public static int[] g_ExtractPermissionFlags(int t_perms) {
		int[] t_flags = new int[10];
		int t_count = 0;
		if ((t_perms & 1) == 1) {
			t_flags[0] = 1;
			t_count += 1;
		}
		if ((t_perms & 2) == 2) {
			t_flags[t_count] = 2;
			t_count += 1;
		}
		if ((t_perms & 4) == 4) {
			t_flags[t_count] = 4;
			t_count += 1;
		}
		if ((t_perms & 8) == 8) {
			t_flags[t_count] = 8;
			t_count += 1;
		}
		if ((t_perms & 16) == 16) {
			t_flags[t_count] = 16;
			t_count += 1;
		}
		if ((t_perms & 32) == 32) {
			t_flags[t_count] = 32;
			t_count += 1;
		}
		if ((t_perms & 64) == 64) {
			t_flags[t_count] = 64;
			t_count += 1;
		}
		if ((t_perms & 128) == 128) {
			t_flags[t_count] = 128;
			t_count += 1;
		}
		if ((t_perms & 256) == 256) {
			t_flags[t_count] = 256;
			t_count += 1;
		}
		if ((t_perms & 512) == 512) {
			t_flags[t_count] = 512;
			t_count += 1;
		}
		if (t_count < bb_std_lang.length(t_flags)) {
			t_flags = (int[])bb_std_lang.resize(t_flags, t_count, int.class);
		}
		return t_flags;
	}

	public static boolean g_ContainsPermissions(int t_child, int t_parent) {
		// Zero on either side is never contained, even 0 with 0, while equal masks always are.
		// Otherwise only child bits 1 through 512 are compared, so a child of 5 is contained in a
		// parent of 7 but not in 6.
		if (t_child == 0 || t_parent == 0) {
			return false;
		}
		if (t_child == t_parent) {
			return true;
		}
		int[] t_flags = g_ExtractPermissionFlags(t_child);
		for (int t_i = 0; t_i < bb_std_lang.length(t_flags); t_i = t_i + 1) {
			if (!bb_misctools.g_HasFlag(t_parent, t_flags[t_i])) {
				return false;
			}
		}
		return true;
	}
}
