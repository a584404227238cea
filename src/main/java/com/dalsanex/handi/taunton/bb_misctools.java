/*
 * Static helpers for arrays, numbers, bit flags and rectangles, most of them in five overloads for
 * boolean, int, float, String and Object arrays. Most filtering methods allocate a buffer as long
 * as the input, copy the kept elements in order, and then cut the buffer to the kept count with
 * bb_std_lang.resize. Only g_RemoveEmptyWhitespace writes back into its input array. Lookups
 * compare primitives with ==, strings with compareTo and objects by reference. The membership
 * wrappers g_InArray and g_ArrayContains feed the filter and comparison methods. Rectangles are
 * passed as float arrays in x, y, width, height order, and the class has no fields, so calls share
 * no state and need no particular order.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class bb_misctools {
    /**
     * Joins count elements starting at index, putting delim only between items, never before the
     * first or after the last. A count of exactly 0 returns "" before any clamping, while a
     * negative count means "to the end". Example: length 5, index 3, count 10 clamps count to 2
     * and joins elements 3 and 4.
     */
    public static String g_JoinArray(boolean[] bArray, String delim, int index, int count) {
        if (bb_std_lang.length(bArray) == 0 || count == 0) {
            return "";
        }
        if (index < 0) {
            index = 0;
        }
        // This runs after index has been raised to 0, so the remainder is measured from the
        // corrected start. An index past the end can leave count negative here, which is why the
        // next check is needed.
        if (count < 0 || (index + count) > bb_std_lang.length(bArray)) {
            count = bb_std_lang.length(bArray) - index;
        }
        // An index at or beyond the length has nothing to join. Returning here also keeps the
        // negative count from the step above out of the loop.
        if (index >= bb_std_lang.length(bArray)) {
            return "";
        }
        c_StringBuilder sb = new c_StringBuilder().m_StringBuilder_new(0);
        for (int i = 0; i < count; i = i + 1) {
            if (i > 0) {
                sb.p_Add(delim);
            }
            // How a boolean is rendered as text is decided by c_StringBuilder.p_Add7, not here.
            sb.p_Add7(bArray[index + i]);
        }
        return sb.p_ToString();
    }

    /**
     * Same clamping and delimiter rules as g_JoinArray; each int is appended through p_Add6.
     */
    public static String g_JoinArray2(int[] iArray, String delim, int index, int count) {
        if (bb_std_lang.length(iArray) == 0 || count == 0) {
            return "";
        }
        if (index < 0) {
            index = 0;
        }
        if (count < 0 || (index + count) > bb_std_lang.length(iArray)) {
            count = bb_std_lang.length(iArray) - index;
        }
        if (index >= bb_std_lang.length(iArray)) {
            return "";
        }
        c_StringBuilder sb = new c_StringBuilder().m_StringBuilder_new(0);
        for (int i = 0; i < count; i = i + 1) {
            if (i > 0) {
                sb.p_Add(delim);
            }
            sb.p_Add6(iArray[index + i]);
        }
        return sb.p_ToString();
    }

    /**
     * Same clamping and delimiter rules as g_JoinArray; each float is appended through p_Add5, so
     * its text form comes from c_StringBuilder.
     */
    public static String g_JoinArray3(float[] fArray, String delim, int index, int count) {
        if (bb_std_lang.length(fArray) == 0 || count == 0) {
            return "";
        }
        if (index < 0) {
            index = 0;
        }
        if (count < 0 || (index + count) > bb_std_lang.length(fArray)) {
            count = bb_std_lang.length(fArray) - index;
        }
        if (index >= bb_std_lang.length(fArray)) {
            return "";
        }
        c_StringBuilder sb = new c_StringBuilder().m_StringBuilder_new(0);
        for (int i = 0; i < count; i = i + 1) {
            if (i > 0) {
                sb.p_Add(delim);
            }
            sb.p_Add5(fArray[index + i]);
        }
        return sb.p_ToString();
    }

    /**
     * Same clamping and delimiter rules as g_JoinArray, with strings appended unchanged.
     */
    public static String g_JoinArray4(String[] sArray, String delim, int index, int count) {
        if (bb_std_lang.length(sArray) == 0 || count == 0) {
            return "";
        }
        if (index < 0) {
            index = 0;
        }
        if (count < 0 || (index + count) > bb_std_lang.length(sArray)) {
            count = bb_std_lang.length(sArray) - index;
        }
        if (index >= bb_std_lang.length(sArray)) {
            return "";
        }
        c_StringBuilder sb = new c_StringBuilder().m_StringBuilder_new(0);
        for (int i = 0; i < count; i = i + 1) {
            if (i > 0) {
                sb.p_Add(delim);
            }
            sb.p_Add(sArray[index + i]);
        }
        return sb.p_ToString();
    }

    /**
     * Uses the same slice rules, but each element, null or not, becomes the literal "<object>".
     * Only the number of entries shows in the output: three elements with delim "," give
     * "<object>,<object>,<object>".
     */
    public static String g_JoinArray5(Object[] oArray, String delim, int index, int count) {
        if (bb_std_lang.length(oArray) == 0 || count == 0) {
            return "";
        }
        if (index < 0) {
            index = 0;
        }
        if (count < 0 || (index + count) > bb_std_lang.length(oArray)) {
            count = bb_std_lang.length(oArray) - index;
        }
        if (index >= bb_std_lang.length(oArray)) {
            return "";
        }
        c_StringBuilder sb = new c_StringBuilder().m_StringBuilder_new(0);
        for (int i = 0; i < count; i = i + 1) {
            if (i > 0) {
                sb.p_Add(delim);
            }
            sb.p_Add("<object>");
        }
        return sb.p_ToString();
    }

    /**
     * end is an absolute end position, not a length, because it goes straight to g_InRange as
     * the upper bound. Example: position 10, end 20: x 15, y 25 gives true; x 25 gives false;
     * any y at or below 10 gives false.
     */
    public static boolean g_RangesOverlap(int position, int end, int x, int y) {
        // This is true only when x lies beyond end. An x at or before position never sets it, so a
        // second range that starts earlier still overlaps if it reaches past position.
        boolean startsPastEnd = x > position && !g_InRange(position, end, x);
        // Touching at the low side does not count: y equal to position returns false. An x equal
        // to end does count: position 10, end 20, x 20, y 30 gives true.
        if (startsPastEnd || y <= position) {
            return false;
        }
        return true;
    }

    /**
     * Float version of g_RangesOverlap with the same rules, using g_InRange2 for the inclusive end
     * check.
     */
    public static boolean g_RangesOverlap2(float position, float end, float x, float y) {
        boolean startsPastEnd = x > position && !g_InRange2(position, end, x);
        if (startsPastEnd || y <= position) {
            return false;
        }
        return true;
    }

    /**
     * caseSensitive has no effect on booleans. The scan returns the first matching index, or -1
     * when there is no match or the array is empty.
     */
    public static int g_IndexOf(boolean b, boolean[] bArray, boolean caseSensitive) {
        for (int i = 0; i < bb_std_lang.length(bArray); i = i + 1) {
            if (bArray[i] == b) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Linear scan for the first element equal to n; caseSensitive is ignored, and -1 means not
     * found.
     */
    public static int g_IndexOf2(int n, int[] iArray, boolean caseSensitive) {
        for (int i = 0; i < bb_std_lang.length(iArray); i = i + 1) {
            if (iArray[i] == n) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Uses float ==, so a NaN n is never found, and 0.0f and -0.0f match each other. caseSensitive
     * is ignored.
     */
    public static int g_IndexOf3(float n, float[] fArray, boolean caseSensitive) {
        for (int i = 0; i < bb_std_lang.length(fArray); i = i + 1) {
            if (fArray[i] == n) {
                return i;
            }
        }
        return -1;
    }

    /**
     * caseSensitive true compares exactly; false lower-cases both sides before comparing. A null element, or
     * a null n, throws.
     */
    public static int g_IndexOf4(String n, String[] sArray, boolean caseSensitive) {
        if (caseSensitive) {
            for (int i = 0; i < bb_std_lang.length(sArray); i = i + 1) {
                // A compareTo result of 0 means the two strings have exactly the same characters,
                // so case matters on this path.
                if (sArray[i].compareTo(n) == 0) {
                    return i;
                }
            }
        } else {
            for (int i2 = 0; i2 < bb_std_lang.length(sArray); i2 = i2 + 1) {
                // Both sides go through toLowerCase(), which uses the default locale. n is lowered
                // again on every iteration.
                if (sArray[i2].toLowerCase().compareTo(n.toLowerCase()) == 0) {
                    return i2;
                }
            }
        }
        return -1;
    }

    /**
     * Matches by reference identity (==), not equals(), so an equal but distinct object is not
     * found. A null n matches the first null element.
     */
    public static int g_IndexOf5(Object n, Object[] oArray, boolean caseSensitive) {
        for (int i = 0; i < bb_std_lang.length(oArray); i = i + 1) {
            if (oArray[i] == n) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True when g_IndexOf finds b. Like the other g_InArray overloads, it passes caseSensitive
     * through, and only the String version uses it.
     */
    public static boolean g_InArray(boolean b, boolean[] bArray, boolean caseSensitive) {
        return g_IndexOf(b, bArray, caseSensitive) != -1;
    }

    public static boolean g_InArray2(int n, int[] iArray, boolean caseSensitive) {
        return g_IndexOf2(n, iArray, caseSensitive) != -1;
    }

    public static boolean g_InArray3(float n, float[] fArray, boolean caseSensitive) {
        return g_IndexOf3(n, fArray, caseSensitive) != -1;
    }

    /**
     * Case handling follows g_IndexOf4. The filter, remove and compare methods below always pass
     * true here, so their string checks are exact.
     */
    public static boolean g_InArray4(String n, String[] sArray, boolean caseSensitive) {
        return g_IndexOf4(n, sArray, caseSensitive) != -1;
    }

    public static boolean g_InArray5(Object n, Object[] oArray, boolean caseSensitive) {
        return g_IndexOf5(n, oArray, caseSensitive) != -1;
    }

    /**
     * Copies every element not equal to bRemove into a fresh buffer, then shrinks the buffer to
     * the kept count when anything was dropped. Example: [true, false, true] with bRemove true
     * gives [false].
     */
    public static boolean[] g_RemoveValue(boolean bRemove, boolean[] bArray) {
        boolean[] bNew = new boolean[bb_std_lang.length(bArray)];
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(bArray); i = i + 1) {
            if (bArray[i] != bRemove) {
                bNew[idx] = bArray[i];
                idx++;
            }
        }
        // When nothing was removed, idx equals the length and the full buffer is returned without
        // a resize call.
        if (idx < bb_std_lang.length(bNew)) {
            return (boolean[]) bb_std_lang.resize(bNew, idx, boolean.class);
        }
        return bNew;
    }

    /**
     * Keeps only the elements that appear in keepBooleans, in their original order and with
     * repeats kept. An empty keepBooleans list gives an empty result.
     */
    public static boolean[] g_FilterValues(boolean[] keepBooleans, boolean[] bArray) {
        boolean[] bNew = new boolean[bb_std_lang.length(bArray)];
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(bArray); i = i + 1) {
            if (g_InArray(bArray[i], keepBooleans, true)) {
                bNew[idx] = bArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(bNew)) {
            return (boolean[]) bb_std_lang.resize(bNew, idx, boolean.class);
        }
        return bNew;
    }

    /**
     * Each element scans keepIntegers, so cost grows with both lengths. Example: keep [2, 3] on
     * [1, 2, 2, 3, 4] gives [2, 2, 3].
     */
    public static int[] g_FilterValues2(int[] keepIntegers, int[] iArray) {
        int[] nNew = new int[bb_std_lang.length(iArray)];
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(iArray); i = i + 1) {
            if (g_InArray2(iArray[i], keepIntegers, true)) {
                nNew[idx] = iArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(nNew)) {
            return (int[]) bb_std_lang.resize(nNew, idx, int.class);
        }
        return nNew;
    }

    /**
     * Membership uses float ==, so NaN elements are never kept, even when keepFloat holds NaN.
     */
    public static float[] g_FilterValues3(float[] keepFloat, float[] fArray) {
        float[] nNew = new float[bb_std_lang.length(fArray)];
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(fArray); i = i + 1) {
            if (g_InArray3(fArray[i], keepFloat, true)) {
                nNew[idx] = fArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(nNew)) {
            return (float[]) bb_std_lang.resize(nNew, idx, float.class);
        }
        return nNew;
    }

    /**
     * Matching is exact and case-sensitive because g_InArray4 is called with true. A null element
     * in either array throws from compareTo.
     */
    public static String[] g_FilterValues4(String[] keepStrings, String[] sArray) {
        String[] sNew = bb_std_lang.stringArray(bb_std_lang.length(sArray));
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(sArray); i = i + 1) {
            if (g_InArray4(sArray[i], keepStrings, true)) {
                sNew[idx] = sArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(sNew)) {
            return bb_std_lang.resize(sNew, idx);
        }
        return sNew;
    }

    /**
     * Kept elements are those whose reference also appears in keepValues; equal but distinct
     * objects are dropped.
     */
    public static Object[] g_FilterValues5(Object[] keepValues, Object[] oArray) {
        Object[] oNew = new Object[bb_std_lang.length(oArray)];
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(oArray); i = i + 1) {
            if (g_InArray5(oArray[i], keepValues, true)) {
                oNew[idx] = oArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(oNew)) {
            return (Object[]) bb_std_lang.resize(oNew, idx, Object.class);
        }
        return oNew;
    }

    /**
     * Drops every element equal to nRemove. Example: nRemove 0 on [0, 5, 0, 7] gives [5, 7].
     */
    public static int[] g_RemoveValue2(int nRemove, int[] iArray) {
        int[] nNew = new int[bb_std_lang.length(iArray)];
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(iArray); i = i + 1) {
            if (iArray[i] != nRemove) {
                nNew[idx] = iArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(nNew)) {
            return (int[]) bb_std_lang.resize(nNew, idx, int.class);
        }
        return nNew;
    }

    /**
     * Because NaN != NaN is true, a NaN element is always kept, even when nRemove is NaN.
     */
    public static float[] g_RemoveValue3(float nRemove, float[] fArray) {
        float[] nNew = new float[bb_std_lang.length(fArray)];
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(fArray); i = i + 1) {
            if (fArray[i] != nRemove) {
                nNew[idx] = fArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(nNew)) {
            return (float[]) bb_std_lang.resize(nNew, idx, float.class);
        }
        return nNew;
    }

    /**
     * compareTo throws on a null element, and on a null sRemove once there is at least one
     * element. The match is case-sensitive.
     */
    public static String[] g_RemoveValue4(String sRemove, String[] sArray) {
        String[] sNew = bb_std_lang.stringArray(bb_std_lang.length(sArray));
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(sArray); i = i + 1) {
            if (sArray[i].compareTo(sRemove) != 0) {
                sNew[idx] = sArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(sNew)) {
            return bb_std_lang.resize(sNew, idx);
        }
        return sNew;
    }

    /**
     * Removes only the elements that are the very same reference as oRemove. A null oRemove strips
     * all null entries.
     */
    public static Object[] g_RemoveValue5(Object oRemove, Object[] oArray) {
        Object[] oNew = new Object[bb_std_lang.length(oArray)];
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(oArray); i = i + 1) {
            if (oArray[i] != oRemove) {
                oNew[idx] = oArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(oNew)) {
            return (Object[]) bb_std_lang.resize(oNew, idx, Object.class);
        }
        return oNew;
    }

    /**
     * Drops every element that appears anywhere in bRemove. Example: bRemove [false] on [true,
     * false, true] gives [true, true].
     */
    public static boolean[] g_RemoveValues(boolean[] bRemove, boolean[] bArray) {
        boolean[] bNew = new boolean[bb_std_lang.length(bArray)];
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(bArray); i = i + 1) {
            if (!g_InArray(bArray[i], bRemove, true)) {
                bNew[idx] = bArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(bNew)) {
            return (boolean[]) bb_std_lang.resize(bNew, idx, boolean.class);
        }
        return bNew;
    }

    /**
     * Each element is looked up in nRemove, so cost grows with both lengths. Example: remove [1,
     * 3] from [1, 2, 3, 1] gives [2].
     */
    public static int[] g_RemoveValues2(int[] nRemove, int[] iArray) {
        int[] nNew = new int[bb_std_lang.length(iArray)];
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(iArray); i = i + 1) {
            if (!g_InArray2(iArray[i], nRemove, true)) {
                nNew[idx] = iArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(nNew)) {
            return (int[]) bb_std_lang.resize(nNew, idx, int.class);
        }
        return nNew;
    }

    /**
     * Float == means a NaN in fArray can't be matched, so it stays in the result.
     */
    public static float[] g_RemoveValues3(float[] nRemove, float[] fArray) {
        float[] nNew = new float[bb_std_lang.length(fArray)];
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(fArray); i = i + 1) {
            if (!g_InArray3(fArray[i], nRemove, true)) {
                nNew[idx] = fArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(nNew)) {
            return (float[]) bb_std_lang.resize(nNew, idx, float.class);
        }
        return nNew;
    }

    /**
     * Exact, case-sensitive removal through g_InArray4 with true. Null entries in sArray or
     * sRemove throw from compareTo.
     */
    public static String[] g_RemoveValues4(String[] sRemove, String[] sArray) {
        String[] sNew = bb_std_lang.stringArray(bb_std_lang.length(sArray));
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(sArray); i = i + 1) {
            if (!g_InArray4(sArray[i], sRemove, true)) {
                sNew[idx] = sArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(sNew)) {
            return bb_std_lang.resize(sNew, idx);
        }
        return sNew;
    }

    /**
     * Removal is by reference: an element is dropped only if the same object appears in oRemove.
     */
    public static Object[] g_RemoveValues5(Object[] oRemove, Object[] oArray) {
        Object[] oNew = new Object[bb_std_lang.length(oArray)];
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(oArray); i = i + 1) {
            if (!g_InArray5(oArray[i], oRemove, true)) {
                oNew[idx] = oArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(oNew)) {
            return (Object[]) bb_std_lang.resize(oNew, idx, Object.class);
        }
        return oNew;
    }

    /**
     * Uses two passes. The first counts the true entries so that the result is allocated at exact
     * size and needs no resize. For booleans "empty" means false, so the result holds only true
     * values, one per true in the input.
     */
    public static boolean[] g_RemoveEmpty(boolean[] bArray) {
        int n = 0;
        for (int i = 0; i < bb_std_lang.length(bArray); i = i + 1) {
            if (bArray[i]) {
                n++;
            }
        }
        boolean[] bNew = new boolean[n];
        int idx = 0;
        // When nothing is kept, the second pass is skipped and the zero-length array is returned.
        if (n > 0) {
            for (int i2 = 0; i2 < bb_std_lang.length(bArray); i2 = i2 + 1) {
                if (bArray[i2]) {
                    bNew[idx] = bArray[i2];
                    idx++;
                }
            }
        }
        return bNew;
    }

    /**
     * Drops zeros with the same count-then-copy method. Example: [0, 4, 0, 9] counts 2 and returns
     * [4, 9].
     */
    public static int[] g_RemoveEmpty2(int[] iArray) {
        int n = 0;
        for (int i = 0; i < bb_std_lang.length(iArray); i = i + 1) {
            if (iArray[i] != 0) {
                n++;
            }
        }
        int[] nNew = new int[n];
        int idx = 0;
        if (n > 0) {
            for (int i2 = 0; i2 < bb_std_lang.length(iArray); i2 = i2 + 1) {
                if (iArray[i2] != 0) {
                    nNew[idx] = iArray[i2];
                    idx++;
                }
            }
        }
        return nNew;
    }

    /**
     * Each value is widened to double and tested against 0.0. Both 0.0f and -0.0f count as empty
     * and are dropped, while NaN is kept.
     */
    public static float[] g_RemoveEmpty3(float[] fArray) {
        int n = 0;
        for (int i = 0; i < bb_std_lang.length(fArray); i = i + 1) {
            if (((double) fArray[i]) != 0.0d) {
                n++;
            }
        }
        float[] nNew = new float[n];
        int idx = 0;
        if (n > 0) {
            for (int i2 = 0; i2 < bb_std_lang.length(fArray); i2 = i2 + 1) {
                if (((double) fArray[i2]) != 0.0d) {
                    nNew[idx] = fArray[i2];
                    idx++;
                }
            }
        }
        return nNew;
    }

    /**
     * Only strings of length 0 are dropped; whitespace-only strings stay. A null element throws on
     * length().
     */
    public static String[] g_RemoveEmpty4(String[] sArray) {
        int n = 0;
        for (int i = 0; i < bb_std_lang.length(sArray); i = i + 1) {
            if (sArray[i].length() > 0) {
                n++;
            }
        }
        String[] sNew = bb_std_lang.stringArray(n);
        int idx = 0;
        if (n > 0) {
            for (int i2 = 0; i2 < bb_std_lang.length(sArray); i2 = i2 + 1) {
                if (sArray[i2].length() > 0) {
                    sNew[idx] = sArray[i2];
                    idx++;
                }
            }
        }
        return sNew;
    }

    /**
     * Each entry is replaced in the caller's array by the bb_stringtools.g_TrimWhitespace result,
     * even when it is later dropped. The returned array holds only the non-empty trimmed entries.
     */
    public static String[] g_RemoveEmptyWhitespace(String[] sArray) {
        String[] sNew = bb_std_lang.stringArray(bb_std_lang.length(sArray));
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(sArray); i = i + 1) {
            sArray[i] = bb_stringtools.g_TrimWhitespace(sArray[i], true, true);
            if (sArray[i].length() > 0) {
                sNew[idx] = sArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(sNew)) {
            return bb_std_lang.resize(sNew, idx);
        }
        return sNew;
    }

    /**
     * With only two possible values, the result is decided by which values are present, not by
     * input order. Example: [true, true, false] gives [false, true]. An empty input returns
     * bb_std_lang.emptyBoolArray.
     */
    public static boolean[] g_RemoveDuplicates(boolean[] bArray) {
        if (bb_std_lang.length(bArray) == 0) {
            return bb_std_lang.emptyBoolArray;
        }
        boolean blnHasTrue = g_InArray(true, bArray, true);
        boolean blnHasFalse = g_InArray(false, bArray, true);
        // When both values occur, the output order is always false then true.
        if (blnHasTrue && blnHasFalse) {
            return new boolean[]{false, true};
        }
        if (blnHasTrue) {
            return new boolean[]{true};
        }
        return new boolean[]{false};
    }

    /**
     * Keeps the first occurrence of each value in input order. Each element is checked against the
     * values kept so far, so cost grows with the square of the length. Example: [3, 1, 3, 0, 1]
     * gives [3, 1, 0].
     */
    public static int[] g_RemoveDuplicates2(int[] iArray) {
        int idx = 0;
        int[] nNew = new int[bb_std_lang.length(iArray)];
        for (int i = 0; i < bb_std_lang.length(iArray); i = i + 1) {
            boolean blnExists = false;
            int j = 0;
            while (true) {
                // Only the filled slots below idx are searched. The unfilled tail of nNew holds
                // zeros, so searching past idx would wrongly treat a first 0 as a duplicate.
                if (j >= idx) {
                    break;
                } else if (iArray[i] == nNew[j]) {
                    blnExists = true;
                    break;
                } else {
                    j++;
                }
            }
            if (!blnExists) {
                nNew[idx] = iArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(nNew)) {
            return (int[]) bb_std_lang.resize(nNew, idx, int.class);
        }
        return nNew;
    }

    /**
     * Float == means every NaN is kept as a new value. 0.0f and -0.0f count as the same value, and
     * the first one seen is kept.
     */
    public static float[] g_RemoveDuplicates3(float[] fArray) {
        int idx = 0;
        float[] nNew = new float[bb_std_lang.length(fArray)];
        for (int i = 0; i < bb_std_lang.length(fArray); i = i + 1) {
            boolean blnExists = false;
            int j = 0;
            while (true) {
                if (j >= idx) {
                    break;
                } else if (fArray[i] == nNew[j]) {
                    blnExists = true;
                    break;
                } else {
                    j++;
                }
            }
            if (!blnExists) {
                nNew[idx] = fArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(nNew)) {
            return (float[]) bb_std_lang.resize(nNew, idx, float.class);
        }
        return nNew;
    }

    public static String[] g_RemoveDuplicates4(String[] sArray) {
        int idx = 0;
        String[] sNew = bb_std_lang.stringArray(bb_std_lang.length(sArray));
        for (int i = 0; i < bb_std_lang.length(sArray); i = i + 1) {
            boolean blnExists = false;
            int j = 0;
            while (true) {
                // Stopping at idx limits compareTo to slots already filled from sArray.
                if (j >= idx) {
                    break;
                } else if (sArray[i].compareTo(sNew[j]) == 0) {
                    blnExists = true;
                    break;
                } else {
                    j++;
                }
            }
            if (!blnExists) {
                sNew[idx] = sArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(sNew)) {
            return bb_std_lang.resize(sNew, idx);
        }
        return sNew;
    }

    /**
     * Duplicates are found by reference identity, so equal but distinct objects all survive.
     * Repeated nulls collapse to one.
     */
    public static Object[] g_RemoveDuplicates5(Object[] oArray) {
        int idx = 0;
        Object[] oNew = new Object[bb_std_lang.length(oArray)];
        for (int i = 0; i < bb_std_lang.length(oArray); i = i + 1) {
            boolean blnExists = false;
            int j = 0;
            while (true) {
                if (j >= idx) {
                    break;
                } else if (oArray[i] == oNew[j]) {
                    blnExists = true;
                    break;
                } else {
                    j++;
                }
            }
            if (!blnExists) {
                oNew[idx] = oArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(oNew)) {
            return (Object[]) bb_std_lang.resize(oNew, idx, Object.class);
        }
        return oNew;
    }

    /**
     * The result has room for both inputs, and bConcat is copied after the original entries.
     * Example: [a, b] plus [c] gives length 3 with c at index 2.
     */
    public static boolean[] g_Concat(boolean[] bArray, boolean[] bConcat) {
        boolean[] bMerged = (boolean[]) bb_std_lang.resize(bArray, bb_std_lang.length(bArray) + bb_std_lang.length(bConcat), boolean.class);
        for (int i = 0; i < bb_std_lang.length(bConcat); i = i + 1) {
            // The offset uses the length of the input bArray, not of bMerged, so it stays at the
            // original length for every element.
            bMerged[bb_std_lang.length(bArray) + i] = bConcat[i];
        }
        return bMerged;
    }

    /**
     * Int version of g_Concat: iConcat's values are placed after iArray's entries in an array
     * sized for both.
     */
    public static int[] g_Concat2(int[] iArray, int[] iConcat) {
        int[] iMerged = (int[]) bb_std_lang.resize(iArray, bb_std_lang.length(iArray) + bb_std_lang.length(iConcat), int.class);
        for (int i = 0; i < bb_std_lang.length(iConcat); i = i + 1) {
            iMerged[bb_std_lang.length(iArray) + i] = iConcat[i];
        }
        return iMerged;
    }

    public static float[] g_Concat3(float[] fArray, float[] fConcat) {
        float[] fMerged = (float[]) bb_std_lang.resize(fArray, bb_std_lang.length(fArray) + bb_std_lang.length(fConcat), float.class);
        for (int i = 0; i < bb_std_lang.length(fConcat); i = i + 1) {
            fMerged[bb_std_lang.length(fArray) + i] = fConcat[i];
        }
        return fMerged;
    }

    /**
     * String version of g_Concat; the string references are placed in the grown array without
     * change.
     */
    public static String[] g_Concat4(String[] sArray, String[] sConcat) {
        String[] sMerged = bb_std_lang.resize(sArray, bb_std_lang.length(sArray) + bb_std_lang.length(sConcat));
        for (int i = 0; i < bb_std_lang.length(sConcat); i = i + 1) {
            sMerged[bb_std_lang.length(sArray) + i] = sConcat[i];
        }
        return sMerged;
    }

    /**
     * Appends five values. Slots are addressed from the end of the grown array, so length - 5 is
     * the first new slot. Example: an input of length 2 grows to 7, with b1 at index 2 and b5 at
     * index 6.
     */
    public static boolean[] g_Concat5(boolean[] bArray, boolean b1, boolean b2, boolean b3, boolean b4, boolean b5) {
        boolean[] bRet = (boolean[]) bb_std_lang.resize(bArray, bb_std_lang.length(bArray) + 5, boolean.class);
        bRet[bb_std_lang.length(bRet) - 5] = b1;
        bRet[bb_std_lang.length(bRet) - 4] = b2;
        bRet[bb_std_lang.length(bRet) - 3] = b3;
        bRet[bb_std_lang.length(bRet) - 2] = b4;
        bRet[bb_std_lang.length(bRet) - 1] = b5;
        return bRet;
    }

    public static boolean[] g_Concat6(boolean[] bArray, boolean b1, boolean b2, boolean b3, boolean b4) {
        boolean[] bRet = (boolean[]) bb_std_lang.resize(bArray, bb_std_lang.length(bArray) + 4, boolean.class);
        bRet[bb_std_lang.length(bRet) - 4] = b1;
        bRet[bb_std_lang.length(bRet) - 3] = b2;
        bRet[bb_std_lang.length(bRet) - 2] = b3;
        bRet[bb_std_lang.length(bRet) - 1] = b4;
        return bRet;
    }

    public static boolean[] g_Concat7(boolean[] bArray, boolean b1, boolean b2, boolean b3) {
        boolean[] bRet = (boolean[]) bb_std_lang.resize(bArray, bb_std_lang.length(bArray) + 3, boolean.class);
        bRet[bb_std_lang.length(bRet) - 3] = b1;
        bRet[bb_std_lang.length(bRet) - 2] = b2;
        bRet[bb_std_lang.length(bRet) - 1] = b3;
        return bRet;
    }

    public static boolean[] g_Concat8(boolean[] bArray, boolean b1, boolean b2) {
        boolean[] bRet = (boolean[]) bb_std_lang.resize(bArray, bb_std_lang.length(bArray) + 2, boolean.class);
        bRet[bb_std_lang.length(bRet) - 2] = b1;
        bRet[bb_std_lang.length(bRet) - 1] = b2;
        return bRet;
    }

    /**
     * Appends one value at the last index of an array one longer than bArray.
     */
    public static boolean[] g_Concat9(boolean[] bArray, boolean b) {
        boolean[] bRet = (boolean[]) bb_std_lang.resize(bArray, bb_std_lang.length(bArray) + 1, boolean.class);
        bRet[bb_std_lang.length(bRet) - 1] = b;
        return bRet;
    }

    /**
     * Int version of the five-value append: i1 lands at the old length and i5 at the new last
     * index.
     */
    public static int[] g_Concat10(int[] iArray, int i1, int i2, int i3, int i4, int i5) {
        int[] iRet = (int[]) bb_std_lang.resize(iArray, bb_std_lang.length(iArray) + 5, int.class);
        iRet[bb_std_lang.length(iRet) - 5] = i1;
        iRet[bb_std_lang.length(iRet) - 4] = i2;
        iRet[bb_std_lang.length(iRet) - 3] = i3;
        iRet[bb_std_lang.length(iRet) - 2] = i4;
        iRet[bb_std_lang.length(iRet) - 1] = i5;
        return iRet;
    }

    public static int[] g_Concat11(int[] iArray, int i1, int i2, int i3, int i4) {
        int[] iRet = (int[]) bb_std_lang.resize(iArray, bb_std_lang.length(iArray) + 4, int.class);
        iRet[bb_std_lang.length(iRet) - 4] = i1;
        iRet[bb_std_lang.length(iRet) - 3] = i2;
        iRet[bb_std_lang.length(iRet) - 2] = i3;
        iRet[bb_std_lang.length(iRet) - 1] = i4;
        return iRet;
    }

    public static int[] g_Concat12(int[] iArray, int i1, int i2, int i3) {
        int[] iRet = (int[]) bb_std_lang.resize(iArray, bb_std_lang.length(iArray) + 3, int.class);
        iRet[bb_std_lang.length(iRet) - 3] = i1;
        iRet[bb_std_lang.length(iRet) - 2] = i2;
        iRet[bb_std_lang.length(iRet) - 1] = i3;
        return iRet;
    }

    public static int[] g_Concat13(int[] iArray, int i1, int i2) {
        int[] iRet = (int[]) bb_std_lang.resize(iArray, bb_std_lang.length(iArray) + 2, int.class);
        iRet[bb_std_lang.length(iRet) - 2] = i1;
        iRet[bb_std_lang.length(iRet) - 1] = i2;
        return iRet;
    }

    /**
     * Appends one int; an empty iArray gives a one-element array holding i.
     */
    public static int[] g_Concat14(int[] iArray, int i) {
        int[] iRet = (int[]) bb_std_lang.resize(iArray, bb_std_lang.length(iArray) + 1, int.class);
        iRet[bb_std_lang.length(iRet) - 1] = i;
        return iRet;
    }

    /**
     * Float version of the five-value append, with slots counted back from the new length.
     */
    public static float[] g_Concat15(float[] fArray, float f1, float f2, float f3, float f4, float f5) {
        float[] fRet = (float[]) bb_std_lang.resize(fArray, bb_std_lang.length(fArray) + 5, float.class);
        fRet[bb_std_lang.length(fRet) - 5] = f1;
        fRet[bb_std_lang.length(fRet) - 4] = f2;
        fRet[bb_std_lang.length(fRet) - 3] = f3;
        fRet[bb_std_lang.length(fRet) - 2] = f4;
        fRet[bb_std_lang.length(fRet) - 1] = f5;
        return fRet;
    }

    public static float[] g_Concat16(float[] fArray, float f1, float f2, float f3, float f4) {
        float[] fRet = (float[]) bb_std_lang.resize(fArray, bb_std_lang.length(fArray) + 4, float.class);
        fRet[bb_std_lang.length(fRet) - 4] = f1;
        fRet[bb_std_lang.length(fRet) - 3] = f2;
        fRet[bb_std_lang.length(fRet) - 2] = f3;
        fRet[bb_std_lang.length(fRet) - 1] = f4;
        return fRet;
    }

    public static float[] g_Concat17(float[] fArray, float f1, float f2, float f3) {
        float[] fRet = (float[]) bb_std_lang.resize(fArray, bb_std_lang.length(fArray) + 3, float.class);
        fRet[bb_std_lang.length(fRet) - 3] = f1;
        fRet[bb_std_lang.length(fRet) - 2] = f2;
        fRet[bb_std_lang.length(fRet) - 1] = f3;
        return fRet;
    }

    public static float[] g_Concat18(float[] fArray, float f1, float f2) {
        float[] fRet = (float[]) bb_std_lang.resize(fArray, bb_std_lang.length(fArray) + 2, float.class);
        fRet[bb_std_lang.length(fRet) - 2] = f1;
        fRet[bb_std_lang.length(fRet) - 1] = f2;
        return fRet;
    }

    public static float[] g_Concat19(float[] fArray, float f) {
        float[] fRet = (float[]) bb_std_lang.resize(fArray, bb_std_lang.length(fArray) + 1, float.class);
        fRet[bb_std_lang.length(fRet) - 1] = f;
        return fRet;
    }

    /**
     * String version of the five-value append; null strings are stored as given.
     */
    public static String[] g_Concat20(String[] sArray, String s1, String s2, String s3, String s4, String s5) {
        String[] sRet = bb_std_lang.resize(sArray, bb_std_lang.length(sArray) + 5);
        sRet[bb_std_lang.length(sRet) - 5] = s1;
        sRet[bb_std_lang.length(sRet) - 4] = s2;
        sRet[bb_std_lang.length(sRet) - 3] = s3;
        sRet[bb_std_lang.length(sRet) - 2] = s4;
        sRet[bb_std_lang.length(sRet) - 1] = s5;
        return sRet;
    }

    public static String[] g_Concat21(String[] sArray, String s1, String s2, String s3, String s4) {
        String[] sRet = bb_std_lang.resize(sArray, bb_std_lang.length(sArray) + 4);
        sRet[bb_std_lang.length(sRet) - 4] = s1;
        sRet[bb_std_lang.length(sRet) - 3] = s2;
        sRet[bb_std_lang.length(sRet) - 2] = s3;
        sRet[bb_std_lang.length(sRet) - 1] = s4;
        return sRet;
    }

    public static String[] g_Concat22(String[] sArray, String s1, String s2, String s3) {
        String[] sRet = bb_std_lang.resize(sArray, bb_std_lang.length(sArray) + 3);
        sRet[bb_std_lang.length(sRet) - 3] = s1;
        sRet[bb_std_lang.length(sRet) - 2] = s2;
        sRet[bb_std_lang.length(sRet) - 1] = s3;
        return sRet;
    }

    public static String[] g_Concat23(String[] sArray, String s1, String s2) {
        String[] sRet = bb_std_lang.resize(sArray, bb_std_lang.length(sArray) + 2);
        sRet[bb_std_lang.length(sRet) - 2] = s1;
        sRet[bb_std_lang.length(sRet) - 1] = s2;
        return sRet;
    }

    public static String[] g_Concat24(String[] sArray, String s) {
        String[] sRet = bb_std_lang.resize(sArray, bb_std_lang.length(sArray) + 1);
        sRet[bb_std_lang.length(sRet) - 1] = s;
        return sRet;
    }

    /**
     * Different lengths are never equal. With bolOrder true, elements must match position by
     * position. With bolOrder false, each element of bArray1 only needs to appear somewhere in
     * bArray2, so counts are not checked: [true, true] and [true, false] compare equal.
     */
    public static boolean g_CompareArray(boolean[] bArray1, boolean[] bArray2, boolean bolOrder) {
        if (bb_std_lang.length(bArray1) != bb_std_lang.length(bArray2)) {
            return false;
        }
        if (bolOrder) {
            for (int i = 0; i < bb_std_lang.length(bArray1); i = i + 1) {
                if (bArray1[i] != bArray2[i]) {
                    return false;
                }
            }
        } else {
            // Membership is checked one way only, from the first array into the second. This is
            // enough for equal lengths only when neither array has repeats.
            for (int i2 = 0; i2 < bb_std_lang.length(bArray1); i2 = i2 + 1) {
                if (!g_InArray(bArray1[i2], bArray2, true)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Unordered mode ignores counts: [1, 1, 2] and [1, 2, 2] compare equal because each value of
     * the first appears in the second.
     */
    public static boolean g_CompareArray2(int[] nArray1, int[] nArray2, boolean bolOrder) {
        if (bb_std_lang.length(nArray1) != bb_std_lang.length(nArray2)) {
            return false;
        }
        if (bolOrder) {
            for (int i = 0; i < bb_std_lang.length(nArray1); i = i + 1) {
                if (nArray1[i] != nArray2[i]) {
                    return false;
                }
            }
        } else {
            for (int i2 = 0; i2 < bb_std_lang.length(nArray1); i2 = i2 + 1) {
                if (!g_InArray2(nArray1[i2], nArray2, true)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean g_CompareArray3(float[] nArray1, float[] nArray2, boolean bolOrder) {
        if (bb_std_lang.length(nArray1) != bb_std_lang.length(nArray2)) {
            return false;
        }
        if (bolOrder) {
            for (int i = 0; i < bb_std_lang.length(nArray1); i = i + 1) {
                // Widening both sides to double does not change the comparison, so a NaN in either
                // array makes the ordered check fail.
                if (((double) nArray1[i]) != ((double) nArray2[i])) {
                    return false;
                }
            }
        } else {
            for (int i2 = 0; i2 < bb_std_lang.length(nArray1); i2 = i2 + 1) {
                if (!g_InArray3(nArray1[i2], nArray2, true)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Both modes are case-sensitive: ordered mode uses compareTo, and unordered mode calls
     * g_InArray4 with true. Null elements throw.
     */
    public static boolean g_CompareArray4(String[] sArray1, String[] sArray2, boolean bolOrder) {
        if (bb_std_lang.length(sArray1) != bb_std_lang.length(sArray2)) {
            return false;
        }
        if (bolOrder) {
            for (int i = 0; i < bb_std_lang.length(sArray1); i = i + 1) {
                if (sArray1[i].compareTo(sArray2[i]) != 0) {
                    return false;
                }
            }
        } else {
            for (int i2 = 0; i2 < bb_std_lang.length(sArray1); i2 = i2 + 1) {
                if (!g_InArray4(sArray1[i2], sArray2, true)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Elements are compared by reference in both modes, never with equals().
     */
    public static boolean g_CompareArray5(Object[] oArray1, Object[] oArray2, boolean bolOrder) {
        if (bb_std_lang.length(oArray1) != bb_std_lang.length(oArray2)) {
            return false;
        }
        if (bolOrder) {
            for (int i = 0; i < bb_std_lang.length(oArray1); i = i + 1) {
                if (oArray1[i] != oArray2[i]) {
                    return false;
                }
            }
        } else {
            for (int i2 = 0; i2 < bb_std_lang.length(oArray1); i2 = i2 + 1) {
                if (!g_InArray5(oArray1[i2], oArray2, true)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Converts the c_Stack5 with p_ToArray and hands off to g_CompareArray5. The argument order is
     * kept, which matters for the one-way unordered check.
     */
    public static boolean g_CompareArray6(Object[] varArray1, c_Stack5 varArray2, boolean bolOrder) {
        return g_CompareArray5(varArray1, varArray2.p_ToArray(), bolOrder);
    }

    /**
     * Same as g_CompareArray6 with the stack as the first argument, so in unordered mode the
     * stack's elements are looked up in the array.
     */
    public static boolean g_CompareArray7(c_Stack5 varArray1, Object[] varArray2, boolean bolOrder) {
        return g_CompareArray5(varArray1.p_ToArray(), varArray2, bolOrder);
    }

    /**
     * Converts the c_StringStack to an array and compares through g_CompareArray4, with the same
     * case-sensitive rules.
     */
    public static boolean g_CompareArray8(String[] varArray1, c_StringStack varArray2, boolean bolOrder) {
        return g_CompareArray4(varArray1, varArray2.p_ToArray(), bolOrder);
    }

    public static boolean g_CompareArray9(c_StringStack varArray1, String[] varArray2, boolean bolOrder) {
        return g_CompareArray4(varArray1.p_ToArray(), varArray2, bolOrder);
    }

    /**
     * Converts the c_FloatStack to an array and compares through g_CompareArray3.
     */
    public static boolean g_CompareArray10(float[] varArray1, c_FloatStack varArray2, boolean bolOrder) {
        return g_CompareArray3(varArray1, varArray2.p_ToArray(), bolOrder);
    }

    public static boolean g_CompareArray11(c_FloatStack varArray1, float[] varArray2, boolean bolOrder) {
        return g_CompareArray3(varArray1.p_ToArray(), varArray2, bolOrder);
    }

    /**
     * Converts the c_IntStack to an array and compares through g_CompareArray2.
     */
    public static boolean g_CompareArray12(int[] varArray1, c_IntStack varArray2, boolean bolOrder) {
        return g_CompareArray2(varArray1, varArray2.p_ToArray(), bolOrder);
    }

    public static boolean g_CompareArray13(c_IntStack varArray1, int[] varArray2, boolean bolOrder) {
        return g_CompareArray2(varArray1.p_ToArray(), varArray2, bolOrder);
    }

    /**
     * Converts the c_BoolStack to an array and compares through g_CompareArray.
     */
    public static boolean g_CompareArray14(boolean[] varArray1, c_BoolStack varArray2, boolean bolOrder) {
        return g_CompareArray(varArray1, varArray2.p_ToArray(), bolOrder);
    }

    public static boolean g_CompareArray15(c_BoolStack varArray1, boolean[] varArray2, boolean bolOrder) {
        return g_CompareArray(varArray1.p_ToArray(), varArray2, bolOrder);
    }

    /**
     * First index holding value, or -1. This matches g_IndexOf without the unused flag.
     */
    public static int g_ArrayFind(boolean value, boolean[] lNumbers) {
        for (int i = 0; i < bb_std_lang.length(lNumbers); i = i + 1) {
            if (lNumbers[i] == value) {
                return i;
            }
        }
        return -1;
    }

    public static int g_ArrayFind2(int value, int[] lNumbers) {
        for (int i = 0; i < bb_std_lang.length(lNumbers); i = i + 1) {
            if (lNumbers[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Comparing as double gives the same result as float ==, so NaN is never found.
     */
    public static int g_ArrayFind3(float value, float[] lNumbers) {
        for (int i = 0; i < bb_std_lang.length(lNumbers); i = i + 1) {
            if (((double) lNumbers[i]) == ((double) value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Exact, case-sensitive match by compareTo. A null element or null value throws once the loop
     * reaches it.
     */
    public static int g_ArrayFind4(String value, String[] sWords) {
        for (int i = 0; i < bb_std_lang.length(sWords); i = i + 1) {
            if (sWords[i].compareTo(value) == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the first element that is the same reference as value.
     */
    public static int g_ArrayFind5(Object value, Object[] oValues) {
        for (int i = 0; i < bb_std_lang.length(oValues); i = i + 1) {
            if (oValues[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the first word equal to the slice of strText that starts at nIndex and is nCount
     * characters long. Example: "hello world" with nIndex 6 and nCount -1 first sets nCount to 11,
     * which is then clamped to 5, so the method looks for "world".
     */
    public static int g_ArrayFind6(String strText, int nIndex, int nCount, String[] sWords) {
        if (bb_std_lang.length(sWords) == 0) {
            return -1;
        }
        // A negative index counts back from the end: length 10 with nIndex -3 becomes 7. Anything
        // still below zero is clamped to 0.
        if (nIndex < 0) {
            nIndex += strText.length();
            if (nIndex < 0) {
                nIndex = 0;
            }
        }
        if (nCount < 0) {
            nCount = strText.length();
        }
        if (nIndex + nCount > strText.length()) {
            nCount = strText.length() - nIndex;
        }
        // When the slice covers the whole string, the method defers to the plain whole-string
        // search.
        if (nIndex == 0 && nCount == strText.length()) {
            return g_ArrayFind4(strText, sWords);
        }
        for (int i = 0; i < bb_std_lang.length(sWords); i = i + 1) {
            boolean blnMatch = true;
            for (int j = 0; j < nCount; j = j + 1) {
                // A word matches only if its length equals nCount and each character equals the
                // one at the same offset in the slice. The comparison is exact and case-sensitive.
                if (sWords[i].length() != nCount || ((int) strText.charAt(nIndex + j)) != ((int) sWords[i].charAt(j))) {
                    blnMatch = false;
                    break;
                } else {
                    blnMatch = true;
                }
            }
            if (blnMatch) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True when g_ArrayFind locates value; the other g_ArrayContains overloads follow the same
     * pattern.
     */
    public static boolean g_ArrayContains(boolean value, boolean[] iArray) {
        return g_ArrayFind(value, iArray) != -1;
    }

    public static boolean g_ArrayContains2(int value, int[] iArray) {
        return g_ArrayFind2(value, iArray) != -1;
    }

    public static boolean g_ArrayContains3(float value, float[] fArray) {
        return g_ArrayFind3(value, fArray) != -1;
    }

    public static boolean g_ArrayContains4(String value, String[] sArray) {
        return g_ArrayFind4(value, sArray) != -1;
    }

    public static boolean g_ArrayContains5(Object value, Object[] oArray) {
        return g_ArrayFind5(value, oArray) != -1;
    }

    /**
     * Returns a new array holding the same values, so later writes to either array do not affect
     * the other.
     */
    public static boolean[] g_BoolArrayFrom(boolean[] bArray) {
        boolean[] bNew = new boolean[bb_std_lang.length(bArray)];
        for (int i = 0; i < bb_std_lang.length(bArray); i = i + 1) {
            bNew[i] = bArray[i];
        }
        return bNew;
    }

    /**
     * Any nonzero int becomes true: [0, 2, -1] gives [false, true, true].
     */
    public static boolean[] g_BoolArrayFrom2(int[] iArray) {
        boolean[] bNew = new boolean[bb_std_lang.length(iArray)];
        for (int i = 0; i < bb_std_lang.length(iArray); i = i + 1) {
            bNew[i] = iArray[i] != 0;
        }
        return bNew;
    }

    /**
     * Nonzero means true, and NaN also becomes true because NaN != 0.0 holds.
     */
    public static boolean[] g_BoolArrayFrom3(float[] fArray) {
        boolean[] bNew = new boolean[bb_std_lang.length(fArray)];
        for (int i = 0; i < bb_std_lang.length(fArray); i = i + 1) {
            bNew[i] = ((double) fArray[i]) != 0.0d;
        }
        return bNew;
    }

    /**
     * Each string's value comes from bb_stringtools.g_StringToBool with false as the second
     * argument.
     */
    public static boolean[] g_BoolArrayFrom4(String[] sArray) {
        boolean[] bNew = new boolean[bb_std_lang.length(sArray)];
        for (int i = 0; i < bb_std_lang.length(sArray); i = i + 1) {
            bNew[i] = bb_stringtools.g_StringToBool(sArray[i], false);
        }
        return bNew;
    }

    /**
     * Non-null entries become true and null entries false.
     */
    public static boolean[] g_BoolArrayFrom5(Object[] oArray) {
        boolean[] bNew = new boolean[bb_std_lang.length(oArray)];
        for (int i = 0; i < bb_std_lang.length(oArray); i = i + 1) {
            bNew[i] = oArray[i] != null;
        }
        return bNew;
    }

    /**
     * true maps to 1 and false to 0.
     */
    public static int[] g_IntArrayFrom(boolean[] bArray) {
        int[] iNew = new int[bb_std_lang.length(bArray)];
        for (int i = 0; i < bb_std_lang.length(bArray); i = i + 1) {
            iNew[i] = g_IIF2(bArray[i], 1, 0);
        }
        return iNew;
    }

    public static int[] g_IntArrayFrom2(int[] iArray) {
        int[] iNew = new int[bb_std_lang.length(iArray)];
        for (int i = 0; i < bb_std_lang.length(iArray); i = i + 1) {
            iNew[i] = iArray[i];
        }
        return iNew;
    }

    /**
     * The (int) cast truncates toward zero: 2.7 becomes 2 and -2.7 becomes -2. NaN becomes 0, and
     * values outside the int range become Integer.MIN_VALUE or Integer.MAX_VALUE.
     */
    public static int[] g_IntArrayFrom3(float[] fArray) {
        int[] iNew = new int[bb_std_lang.length(fArray)];
        for (int i = 0; i < bb_std_lang.length(fArray); i = i + 1) {
            iNew[i] = (int) fArray[i];
        }
        return iNew;
    }

    public static int[] g_IntArrayFrom4(String[] sArray) {
        int[] iNew = new int[bb_std_lang.length(sArray)];
        for (int i = 0; i < bb_std_lang.length(sArray); i = i + 1) {
            // Java evaluates all arguments before g_IIF2 runs, so trim and LangUtil.parseInt run
            // on every entry. g_IsNumeric only decides whether the parsed value or 0 is stored. A
            // null entry throws on trim.
            iNew[i] = g_IIF2(bb_stringtools.g_IsNumeric(sArray[i]), LangUtil.parseInt(sArray[i].trim()), 0);
        }
        return iNew;
    }

    /**
     * Non-null entries become 1 and null entries 0.
     */
    public static int[] g_IntArrayFrom5(Object[] oArray) {
        int[] iNew = new int[bb_std_lang.length(oArray)];
        for (int i = 0; i < bb_std_lang.length(oArray); i = i + 1) {
            iNew[i] = g_IIF2(oArray[i] != null, 1, 0);
        }
        return iNew;
    }

    /**
     * true maps to 1.0f and false to 0.0f.
     */
    public static float[] g_FloatArrayFrom(boolean[] bArray) {
        float[] fNew = new float[bb_std_lang.length(bArray)];
        for (int i = 0; i < bb_std_lang.length(bArray); i = i + 1) {
            fNew[i] = g_IIF3(bArray[i], 1.0f, 0.0f);
        }
        return fNew;
    }

    /**
     * The widening to float can lose precision for ints above 2^24 in magnitude, for example
     * 16777217 becomes 16777216.0f.
     */
    public static float[] g_FloatArrayFrom2(int[] iArray) {
        float[] fNew = new float[bb_std_lang.length(iArray)];
        for (int i = 0; i < bb_std_lang.length(iArray); i = i + 1) {
            fNew[i] = (float) iArray[i];
        }
        return fNew;
    }

    public static float[] g_FloatArrayFrom3(float[] fArray) {
        float[] fNew = new float[bb_std_lang.length(fArray)];
        for (int i = 0; i < bb_std_lang.length(fArray); i = i + 1) {
            fNew[i] = fArray[i];
        }
        return fNew;
    }

    public static float[] g_FloatArrayFrom4(String[] sArray) {
        float[] fNew = new float[bb_std_lang.length(sArray)];
        for (int i = 0; i < bb_std_lang.length(sArray); i = i + 1) {
            // As in g_IntArrayFrom4, LangUtil.parseFloat runs before g_IIF3 chooses between its
            // result and 0.0f.
            fNew[i] = g_IIF3(bb_stringtools.g_IsNumeric(sArray[i]), LangUtil.parseFloat(sArray[i].trim()), 0.0f);
        }
        return fNew;
    }

    public static float[] g_FloatArrayFrom5(Object[] oArray) {
        float[] fNew = new float[bb_std_lang.length(oArray)];
        for (int i = 0; i < bb_std_lang.length(oArray); i = i + 1) {
            fNew[i] = g_IIF3(oArray[i] != null, 1.0f, 0.0f);
        }
        return fNew;
    }

    public static String[] g_StringArrayFrom(boolean[] bArray) {
        String[] sNew = bb_std_lang.stringArray(bb_std_lang.length(bArray));
        for (int i = 0; i < bb_std_lang.length(bArray); i = i + 1) {
            sNew[i] = bb_stringtools.g_BoolToString(bArray[i]);
        }
        return sNew;
    }

    /**
     * String.valueOf writes ints in decimal, so 42 becomes "42" and -7 becomes "-7".
     */
    public static String[] g_StringArrayFrom2(int[] iArray) {
        String[] sNew = bb_std_lang.stringArray(bb_std_lang.length(iArray));
        for (int i = 0; i < bb_std_lang.length(iArray); i = i + 1) {
            sNew[i] = String.valueOf(iArray[i]);
        }
        return sNew;
    }

    /**
     * String.valueOf on a float always shows a fractional part: 1.0f becomes "1.0" and 0.5f
     * becomes "0.5".
     */
    public static String[] g_StringArrayFrom3(float[] fArray) {
        String[] sNew = bb_std_lang.stringArray(bb_std_lang.length(fArray));
        for (int i = 0; i < bb_std_lang.length(fArray); i = i + 1) {
            sNew[i] = String.valueOf(fArray[i]);
        }
        return sNew;
    }

    public static String[] g_StringArrayFrom4(String[] sArray) {
        String[] sNew = bb_std_lang.stringArray(bb_std_lang.length(sArray));
        for (int i = 0; i < bb_std_lang.length(sArray); i = i + 1) {
            sNew[i] = sArray[i];
        }
        return sNew;
    }

    /**
     * Every entry becomes the literal "<object>", whatever the element is, null included.
     */
    public static String[] g_StringArrayFrom5(Object[] oArray) {
        String[] sNew = bb_std_lang.stringArray(bb_std_lang.length(oArray));
        for (int i = 0; i < bb_std_lang.length(oArray); i = i + 1) {
            sNew[i] = "<object>";
        }
        return sNew;
    }

    /**
     * Wraps each boolean in a new c_BoolObject built by m_BoolObject_new.
     */
    public static Object[] g_ObjectArrayFrom(boolean[] bArray) {
        Object[] oNew = new Object[bb_std_lang.length(bArray)];
        for (int i = 0; i < bb_std_lang.length(bArray); i = i + 1) {
            oNew[i] = new c_BoolObject().m_BoolObject_new(bArray[i]);
        }
        return oNew;
    }

    /**
     * Wraps each int in a new c_IntObject built by m_IntObject_new.
     */
    public static Object[] g_ObjectArrayFrom2(int[] iArray) {
        Object[] oNew = new Object[bb_std_lang.length(iArray)];
        for (int i = 0; i < bb_std_lang.length(iArray); i = i + 1) {
            oNew[i] = new c_IntObject().m_IntObject_new(iArray[i]);
        }
        return oNew;
    }

    /**
     * Wraps each float in a new c_FloatObject built by m_FloatObject_new2.
     */
    public static Object[] g_ObjectArrayFrom3(float[] fArray) {
        Object[] oNew = new Object[bb_std_lang.length(fArray)];
        for (int i = 0; i < bb_std_lang.length(fArray); i = i + 1) {
            oNew[i] = new c_FloatObject().m_FloatObject_new2(fArray[i]);
        }
        return oNew;
    }

    /**
     * Wraps each string in a new c_StringObject built by m_StringObject_new3.
     */
    public static Object[] g_ObjectArrayFrom4(String[] sArray) {
        Object[] oNew = new Object[bb_std_lang.length(sArray)];
        for (int i = 0; i < bb_std_lang.length(sArray); i = i + 1) {
            oNew[i] = new c_StringObject().m_StringObject_new3(sArray[i]);
        }
        return oNew;
    }

    /**
     * Shallow copy: the new array holds the same object references as oArray.
     */
    public static Object[] g_ObjectArrayFrom5(Object[] oArray) {
        Object[] oNew = new Object[bb_std_lang.length(oArray)];
        for (int i = 0; i < bb_std_lang.length(oArray); i = i + 1) {
            oNew[i] = oArray[i];
        }
        return oNew;
    }

    /**
     * Returns true as soon as any element is true, and false when none is or the array is empty.
     */
    public static boolean g_FirstNonEmpty(boolean[] bArray) {
        for (int i = 0; i < bb_std_lang.length(bArray); i = i + 1) {
            if (bArray[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first nonzero value. The 0 returned for an empty or all-zero array can't be told
     * apart from a real value.
     */
    public static int g_FirstNonEmpty2(int[] iArray) {
        for (int i = 0; i < bb_std_lang.length(iArray); i = i + 1) {
            if (iArray[i] != 0) {
                return iArray[i];
            }
        }
        return 0;
    }

    /**
     * The first value not equal to 0.0 is returned, which can be a NaN. -0.0f counts as empty.
     */
    public static float g_FirstNonEmpty3(float[] fArray) {
        for (int i = 0; i < bb_std_lang.length(fArray); i = i + 1) {
            if (((double) fArray[i]) != 0.0d) {
                return fArray[i];
            }
        }
        return 0.0f;
    }

    /**
     * Returns the first string with at least one character. A null reached before any non-empty
     * string throws on length().
     */
    public static String g_FirstNonEmpty4(String[] sArray) {
        for (int i = 0; i < bb_std_lang.length(sArray); i = i + 1) {
            if (sArray[i].length() > 0) {
                return sArray[i];
            }
        }
        return "";
    }

    /**
     * Returns the first non-null element, or null when there is none.
     */
    public static Object g_FirstNonEmpty5(Object[] oArray) {
        for (int i = 0; i < bb_std_lang.length(oArray); i = i + 1) {
            if (oArray[i] != null) {
                return oArray[i];
            }
        }
        return null;
    }

    /**
     * Rounds half up: a fractional part of 0.5 or more goes to the ceiling. For negative values,
     * -2.5 has floor -3 and fraction 0.5, so it gives -2, while -2.6 has fraction 0.4 and gives
     * -3. A whole number gives itself.
     */
    public static int g_Round(float f) {
        // f - floor(f) is the fractional part. It is in [0, 1) for negative inputs too, which is
        // why floor and not truncation is used.
        if (f - ((float) Math.floor((double) f)) >= 0.5f) {
            return (int) ((float) Math.ceil((double) f));
        }
        return (int) ((float) Math.floor((double) f));
    }

    public static float g_RoundTo(float f, int n) {
        // Zero or negative precision rounds to a whole number and does not scale.
        if (n <= 0) {
            return (float) g_Round(f);
        }
        // The scale is 10 to the power n. Example: f 3.14159 with n 2 scales to 314.159, rounds to
        // 314 and divides back to 3.14, stored as the nearest float.
        float roundto = (float) Math.pow(10.0d, (float) n);
        return ((float) g_Round(roundto * f)) / roundto;
    }

    /**
     * Rounds each value with g_RoundTo into a new array. An empty input returns
     * bb_std_lang.emptyFloatArray.
     */
    public static float[] g_RoundTo2(float[] fArray, int n) {
        if (bb_std_lang.length(fArray) == 0) {
            return bb_std_lang.emptyFloatArray;
        }
        float[] fNew = new float[bb_std_lang.length(fArray)];
        for (int i = 0; i < bb_std_lang.length(fArray); i = i + 1) {
            fNew[i] = g_RoundTo(fArray[i], n);
        }
        return fNew;
    }

    /**
     * An empty array returns false before indexing. Otherwise g_Rnd2's result, truncated by the
     * cast, picks the index, so every index from 0 to length - 1 can come up.
     */
    public static boolean g_RndArray(boolean[] bArray) {
        if (bb_std_lang.length(bArray) == 0) {
            return false;
        }
        return bArray[(int) bb_random.g_Rnd2(0.0f, (float) bb_std_lang.length(bArray))];
    }

    /**
     * Same pick as g_RndArray, returning 0 for an empty array.
     */
    public static int g_RndArray2(int[] nArray) {
        if (bb_std_lang.length(nArray) == 0) {
            return 0;
        }
        return nArray[(int) bb_random.g_Rnd2(0.0f, (float) bb_std_lang.length(nArray))];
    }

    public static float g_RndArray3(float[] nArray) {
        if (bb_std_lang.length(nArray) == 0) {
            return 0.0f;
        }
        return nArray[(int) bb_random.g_Rnd2(0.0f, (float) bb_std_lang.length(nArray))];
    }

    /**
     * Same pick as g_RndArray, returning "" for an empty array.
     */
    public static String g_RndArray4(String[] sArray) {
        if (bb_std_lang.length(sArray) == 0) {
            return "";
        }
        return sArray[(int) bb_random.g_Rnd2(0.0f, (float) bb_std_lang.length(sArray))];
    }

    /**
     * Same pick as g_RndArray, returning null for an empty array. A null result can also be a
     * picked null element.
     */
    public static Object g_RndArray5(Object[] oArray) {
        if (bb_std_lang.length(oArray) == 0) {
            return null;
        }
        return oArray[(int) bb_random.g_Rnd2(0.0f, (float) bb_std_lang.length(oArray))];
    }

    /**
     * Picks the same way as g_RndArray, with the length test written the other way round. An empty
     * array yields false.
     */
    public static boolean g_RandomValue(boolean[] bArray) {
        if (bb_std_lang.length(bArray) > 0) {
            return bArray[(int) bb_random.g_Rnd2(0.0f, (float) bb_std_lang.length(bArray))];
        }
        return false;
    }

    /**
     * Random pick from iArray using the g_RndArray index formula; 0 when empty.
     */
    public static int g_RandomValue2(int[] iArray) {
        if (bb_std_lang.length(iArray) > 0) {
            return iArray[(int) bb_random.g_Rnd2(0.0f, (float) bb_std_lang.length(iArray))];
        }
        return 0;
    }

    public static float g_RandomValue3(float[] fArray) {
        if (bb_std_lang.length(fArray) > 0) {
            return fArray[(int) bb_random.g_Rnd2(0.0f, (float) bb_std_lang.length(fArray))];
        }
        return 0.0f;
    }

    /**
     * Random pick from sArray using the g_RndArray index formula; "" when empty.
     */
    public static String g_RandomValue4(String[] sArray) {
        if (bb_std_lang.length(sArray) > 0) {
            return sArray[(int) bb_random.g_Rnd2(0.0f, (float) bb_std_lang.length(sArray))];
        }
        return "";
    }

    public static Object g_RandomValue5(Object[] oArray) {
        if (bb_std_lang.length(oArray) > 0) {
            return oArray[(int) bb_random.g_Rnd2(0.0f, (float) bb_std_lang.length(oArray))];
        }
        return null;
    }

    /**
     * Scales rectToFitIn by fltFit, which bb_math.g_Min2 takes from the width ratio and the height
     * ratio, then centres it in rectToPutInSide. The return is x, y, w, h plus the scale as a
     * fifth entry. Example: with fltFit 0.5, a 200 by 100 rect in [0, 0, 100, 100] becomes w 100,
     * h 50, x 0, y 25.
     */
    public static float[] g_FitRectInRect(float[] rectToFitIn, float[] rectToPutInSide) {
        // A zero width or height in rectToFitIn divides by zero in float, which gives Infinity or
        // NaN instead of an exception.
        float fltFit = bb_math.g_Min2(rectToPutInSide[2] / rectToFitIn[2], rectToPutInSide[3] / rectToFitIn[3]);
        float w = rectToFitIn[2] * fltFit;
        float h = rectToFitIn[3] * fltFit;
        // The container centre minus half the fitted size: 0 + 100 / 2 - 100 / 2 = 0 in the
        // example above.
        float fitX = rectToPutInSide[0] + rectToPutInSide[2] / 2.0f - w / 2.0f;
        float fitY = rectToPutInSide[1] + rectToPutInSide[3] / 2.0f - h / 2.0f;
        return new float[]{fitX, fitY, w, h, fltFit};
    }

    /**
     * Single-pass version of g_RemoveEmpty: keeps the true entries, then shrinks the buffer when
     * anything was dropped.
     */
    public static boolean[] g_Truncate(boolean[] bArray) {
        boolean[] bNew = new boolean[bb_std_lang.length(bArray)];
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(bArray); i = i + 1) {
            if (bArray[i]) {
                bNew[idx] = bArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(bNew)) {
            return (boolean[]) bb_std_lang.resize(bNew, idx, boolean.class);
        }
        return bNew;
    }

    /**
     * Drops zeros in one pass and shrinks afterwards. [5, 0, 6] gives [5, 6].
     */
    public static int[] g_Truncate2(int[] iArray) {
        int[] nNew = new int[bb_std_lang.length(iArray)];
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(iArray); i = i + 1) {
            if (iArray[i] != 0) {
                nNew[idx] = iArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(nNew)) {
            return (int[]) bb_std_lang.resize(nNew, idx, int.class);
        }
        return nNew;
    }

    /**
     * Drops 0.0f and -0.0f but keeps NaN, since the test is != 0.0.
     */
    public static float[] g_Truncate3(float[] fArray) {
        float[] nNew = new float[bb_std_lang.length(fArray)];
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(fArray); i = i + 1) {
            if (((double) fArray[i]) != 0.0d) {
                nNew[idx] = fArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(nNew)) {
            return (float[]) bb_std_lang.resize(nNew, idx, float.class);
        }
        return nNew;
    }

    /**
     * Drops zero-length strings. A null element throws on length().
     */
    public static String[] g_Truncate4(String[] sArray) {
        String[] sNew = bb_std_lang.stringArray(bb_std_lang.length(sArray));
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(sArray); i = i + 1) {
            if (sArray[i].length() > 0) {
                sNew[idx] = sArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(sNew)) {
            return bb_std_lang.resize(sNew, idx);
        }
        return sNew;
    }

    /**
     * Drops null entries and keeps the order of the rest.
     */
    public static Object[] g_Truncate5(Object[] oArray) {
        Object[] nNew = new Object[bb_std_lang.length(oArray)];
        int idx = 0;
        for (int i = 0; i < bb_std_lang.length(oArray); i = i + 1) {
            if (oArray[i] != null) {
                nNew[idx] = oArray[i];
                idx++;
            }
        }
        if (idx < bb_std_lang.length(nNew)) {
            return (Object[]) bb_std_lang.resize(nNew, idx, Object.class);
        }
        return nNew;
    }

    /**
     * Returns the part of rect1 that lies inside rect2 as x, y, w, h. A four-zero rect comes back
     * when either array is shorter than 4, rect2 has no positive size, rect1 has a zero side, or
     * the rects are apart. Example: [0, 0, 10, 10] clipped by [5, 5, 10, 10] gives [5, 5, 5, 5].
     */
    public static float[] g_ClipRect(float[] rect1, float[] rect2) {
        if (bb_std_lang.length(rect1) < 4) {
            return new float[]{0.0f, 0.0f, 0.0f, 0.0f};
        } else if (bb_std_lang.length(rect2) < 4 || rect2[2] <= 0.0f || rect2[3] <= 0.0f || rect1[2] == 0.0f || rect1[3] == 0.0f) {
            return new float[]{0.0f, 0.0f, 0.0f, 0.0f};
        } else if (rect2[0] > rect1[0] + rect1[2] || rect2[1] > rect1[1] + rect1[3] || rect2[0] + rect2[2] < rect1[0] || rect2[1] + rect2[3] < rect1[1]) {
            return new float[]{0.0f, 0.0f, 0.0f, 0.0f};
        } else {
            // Despite the names, fltX0 and fltX1 hold the top and bottom edges from indexes 1 and
            // 3, and fltY0 and fltY1 hold the left and right edges. The return puts them back in
            // x, y, w, h order.
            float fltX0 = rect2[1] >= rect1[1] ? rect2[1] : rect1[1];
            float fltX1 = rect2[1] + rect2[3] <= rect1[1] + rect1[3] ? rect2[1] + rect2[3] : rect1[1] + rect1[3];
            float fltY0 = rect2[0] >= rect1[0] ? rect2[0] : rect1[0];
            float fltY1 = rect2[0] + rect2[2] <= rect1[0] + rect1[2] ? rect2[0] + rect2[2] : rect1[0] + rect1[2];
            float fltW = fltY1 - fltY0;
            float fltH = fltX1 - fltX0;
            return new float[]{fltY0, fltX0, fltW, fltH};
        }
    }

    /**
     * Builds the first rectangle from the scalars and clips it against clipRect.
     */
    public static float[] g_ClipRect2(float x, float y, float width, float height, float[] clipRect) {
        return g_ClipRect(new float[]{x, y, width, height}, clipRect);
    }

    /**
     * Builds both rectangles from scalars and clips the first by the second.
     */
    public static float[] g_ClipRect3(float x1, float y1, float width1, float height1, float x2, float y2, float width2, float height2) {
        return g_ClipRect(new float[]{x1, y1, width1, height1}, new float[]{x2, y2, width2, height2});
    }

    /**
     * Clips originalRect by a rectangle built from the scalars.
     */
    public static float[] g_ClipRect4(float[] originalRect, float x, float y, float width, float height) {
        return g_ClipRect(originalRect, new float[]{x, y, width, height});
    }

    /**
     * Gives n's position between min and max as a fraction: min 10, max 20, n 15 gives 0.5.
     * Without bolLimit, n 25 gives 1.5. With it, the value goes through bb_math.g_Clamp2 with
     * bounds 0 and 1. If max equals min, float division gives Infinity or NaN.
     */
    public static float g_Normalize(float n, float min, float max, boolean bolLimit) {
        if (bolLimit) {
            return bb_math.g_Clamp2((n - min) / (max - min), 0.0f, 1.0f);
        }
        return (n - min) / (max - min);
    }

    /**
     * Moves amt up to the next multiple of grid. Example: amt 7, grid 5 gives floor 1, so 5, which
     * is below 7, so 10. An amt of 10 stays 10. Both paths pass through int, so the result is
     * whole: amt 3, grid 2.5 gives 4.
     */
    public static float g_AlignToGrid(float amt, float grid) {
        int gridAmt = (int) (((float) Math.floor((double) (amt / grid))) * grid);
        // The step down to the floor multiple only needs undoing when amt was above it. For
        // negatives, amt -7 with grid 5 floors to -10 and then moves up to -5.
        if ((float) gridAmt < amt) {
            return (float) (int) (gridAmt + grid);
        }
        return (float) gridAmt;
    }

    /**
     * Lowers each entry in place with the default locale and returns the same array object. A null
     * entry throws.
     */
    public static String[] g_LowerArray(String[] sArray) {
        for (int i = 0; i < bb_std_lang.length(sArray); i = i + 1) {
            sArray[i] = sArray[i].toLowerCase();
        }
        return sArray;
    }

    /**
     * Upper-cases each entry in place with the default locale and returns the caller's own array.
     */
    public static String[] g_UpperArray(String[] sArray) {
        for (int i = 0; i < bb_std_lang.length(sArray); i = i + 1) {
            sArray[i] = sArray[i].toUpperCase();
        }
        return sArray;
    }

    /**
     * Sets the addThis bits with OR, so adding a bit that is already set changes nothing.
     */
    public static int g_AddFlag(int flags, int addThis) {
        return flags | addThis;
    }

    /**
     * Returns the part of range 2 that lies within range 1 as [start, end]. Example: (0, 10, 5,
     * 15) gives [5, 10], and (0, 10, -5, 3) gives [0, 3].
     */
    public static float[] g_ClipRange(float start1, float end1, float start2, float end2) {
        // A reversed range has its start moved down to its end, so it shrinks to a single point.
        if (end1 < start1) {
            start1 = end1;
        }
        if (end2 < start2) {
            start2 = end2;
        }
        if (!(start2 >= start1)) {
            start2 = start1;
        }
        // The end is the smaller of the two ends. When the ranges don't meet, as in (0, 10, 20,
        // 30), this gives [20, 10], with start above end.
        if (end2 <= end1) {
            return new float[]{start2, end2};
        }
        return new float[]{start2, end1};
    }

    /**
     * Edges that touch count as overlapping: start1 0, width 10 and x2 10 give true.
     */
    public static boolean g_ColumnsOverlap(float start1, float width, float x2, float width2) {
        if (start1 > x2 + width2 || start1 + width < x2) {
            return false;
        }
        return true;
    }

    /**
     * 0.017453292 is pi divided by 180, so 180 degrees gives about 3.14159.
     */
    public static float g_Deg2Rad(float degrees) {
        return 0.017453292f * degrees;
    }

    /**
     * r is the fractional change in window width. The multiply and divide by 100 cancel out, and
     * float maths avoids integer division. Example: prev 800, base 50, new 1000 gives r 0.25 and a
     * result of 62.5. A prevWindowWidth of 0 gives Infinity or NaN.
     */
    public static float g_GetScaledHeight(int prevWindowWidth, int baseValue, int windowWidth) {
        float r = (windowWidth - prevWindowWidth) * 100.0f / prevWindowWidth / 100.0f;
        return ((float) baseValue) + (((float) baseValue) * r);
    }

    /**
     * True only when every bit of mask is set: flags 6 with mask 3 gives false. A mask of 0 always
     * gives true.
     */
    public static boolean g_HasFlag(int flags, int mask) {
        return (flags & mask) == mask;
    }

    /**
     * Selects one of two values. Both were evaluated by the caller before the call, unlike the ?:
     * operator. The typed overloads below follow the same rule.
     */
    public static boolean g_IIF(boolean comparison, boolean trueValue, boolean falseValue) {
        if (comparison) {
            return trueValue;
        }
        return falseValue;
    }

    public static Object[] g_IIF10(boolean comparison, Object[] trueValue, Object[] falseValue) {
        if (comparison) {
            return trueValue;
        }
        return falseValue;
    }

    public static int g_IIF2(boolean comparison, int trueValue, int falseValue) {
        if (comparison) {
            return trueValue;
        }
        return falseValue;
    }

    public static float g_IIF3(boolean comparison, float trueValue, float falseValue) {
        if (comparison) {
            return trueValue;
        }
        return falseValue;
    }

    public static String g_IIF4(boolean comparison, String trueValue, String falseValue) {
        if (comparison) {
            return trueValue;
        }
        return falseValue;
    }

    public static Object g_IIF5(boolean comparison, Object trueValue, Object falseValue) {
        if (comparison) {
            return trueValue;
        }
        return falseValue;
    }

    public static boolean[] g_IIF6(boolean comparison, boolean[] trueValue, boolean[] falseValue) {
        if (comparison) {
            return trueValue;
        }
        return falseValue;
    }

    public static int[] g_IIF7(boolean comparison, int[] trueValue, int[] falseValue) {
        if (comparison) {
            return trueValue;
        }
        return falseValue;
    }

    public static float[] g_IIF8(boolean comparison, float[] trueValue, float[] falseValue) {
        if (comparison) {
            return trueValue;
        }
        return falseValue;
    }

    public static String[] g_IIF9(boolean comparison, String[] trueValue, String[] falseValue) {
        if (comparison) {
            return trueValue;
        }
        return falseValue;
    }

    /**
     * end is an inclusive upper bound, not a count. Both ends are included: start 5, end 10
     * accepts x = 5 and x = 10.
     */
    public static boolean g_InRange(int start, int end, int x) {
        if (x >= start && x <= end) {
            return true;
        }
        return false;
    }

    /**
     * Float version with both ends inclusive. A NaN x is never in range.
     */
    public static boolean g_InRange2(float start, float end, float x) {
        if (x >= start && x <= end) {
            return true;
        }
        return false;
    }

    /**
     * Tests the low bit, which works for negatives in two's complement: -4 is even and -3 is odd.
     */
    public static boolean g_IsEven(int n) {
        return (n & 1) != 1;
    }

    public static boolean g_IsOdd(int n) {
        return (n & 1) == 1;
    }

    /**
     * t 0 gives a and t 1 gives b. t is not clamped: a 10, b 20 with t 0.25 gives 12.5, and with t
     * 2 gives 30.
     */
    public static float g_Lerp(float a, float b, float t) {
        return a + ((b - a) * t);
    }

    /**
     * Half-open test: the left and top edges belong to the rect, the right and bottom do not. With
     * x 0 and w 10, pX 10 is outside.
     */
    public static boolean g_PointInRect(float pX, float pY, float x, float y, float w, float h) {
        if (pX >= x && pX < x + w && pY >= y && pY < y + h) {
            return true;
        }
        return false;
    }

    /**
     * The inner rect's origin must lie in the container's half-open area, and its far edges must
     * not pass the container's far edges. A rect equal to its container counts as inside.
     */
    public static boolean g_RectInsideRect(float innerRectX, float innerRectY, float innerRectW, float innerRectH, float rectX, float rectY, float rectW, float rectH) {
        if (innerRectX >= rectX && innerRectY >= rectY && innerRectX < rectX + rectW && innerRectY < rectY + rectH && innerRectX + innerRectW <= rectX + rectW && innerRectY + innerRectH <= rectY + rectH) {
            return true;
        }
        return false;
    }

    /**
     * Closed-edge overlap: rects that only share an edge count as overlapping, unlike
     * g_PointInRect's half-open edges.
     */
    public static boolean g_RectsOverlap(float x, float y, float w, float h, float x2, float y2, float w2, float h2) {
        if (x > x2 + w2 || x + w < x2 || y > y2 + h2 || y + h < y2) {
            return false;
        }
        return true;
    }

    /**
     * Clears the removeFlag bits with AND NOT and leaves all others as they were.
     */
    public static int g_RemoveFlag(int flags, int removeFlag) {
        return flags & (~removeFlag);
    }

    /**
     * Returns the squared distance with no square root, for comparing against a squared radius:
     * (0, 0) to (3, 4) gives 25.
     */
    public static float g_SquareDistanceBetweenPoints(float x1, float y1, float x2, float y2) {
        float xDelta = x2 - x1;
        float yDelta = y2 - y1;
        return (xDelta * xDelta) + (yDelta * yDelta);
    }

}
