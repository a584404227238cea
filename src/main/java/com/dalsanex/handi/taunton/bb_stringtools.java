/*
 * Static helpers for text: trimming and character-class tests, path and extension splitting, UTF-8
 * and ASCII byte encoding, hex conversion, wildcard matching, tag and block stripping, quote-aware
 * splitting and searching, command-line and style parsing, and expansion of inline "$name{...}"
 * modifiers. Every method is static, and many work on character codes written as plain numbers.
 * g_FindPattern records the spans its stars cover in a c_IntStack as start and length pairs, which
 * g_ExtractPatternMatches turns back into substrings. The hex buffers and g_hextable are read here
 * but never assigned, so they must hold arrays before g_IntToHex2 or g_HexToInt runs.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class bb_stringtools {
    /**
     * Scratch digit buffers for g_IntToHex2, one per size (4, 8, 16 or 32 bits, so 1, 2, 4 or 8
     * digits). Each call overwrites the buffer for its size and turns the whole array into the
     * returned string, so each buffer must be exactly size/4 long.
     */
    static int[] g_intToHexBuffer4Bit;
    static int[] g_intToHexBuffer8Bit;
    static int[] g_intToHexBuffer16Bit;
    static int[] g_intToHexBuffer32Bit;
    /**
     * Indexed directly by a character code in g_HexToInt, so it must reach past every code that
     * can appear in parsed text. A negative entry ends parsing at that character.
     */
    static int[] g_hextable;
    static String[] g_emptyStringArray;

    /**
     * Strips from the chosen ends every character that appears anywhere in chars, and returns the
     * same instance when nothing is removed. Example: ("xxabx", "x", true, true) moves start to 2
     * and end to 4, giving "ab".
     */
    public static String g_TrimString(String text, String chars, boolean left, boolean right) {
        if (text.length() == 0 || chars.length() == 0 || (!left && !right)) {
            return text;
        }
        int start = 0;
        int end = text.length();
        if (left) {
            int i2 = 0;
            while (i2 < text.length()) {
                int ch = text.charAt(i2);
                boolean match = false;
                for (int i3 = 0; i3 < chars.length(); i3++) {
                    if (ch == chars.charAt(i3)) {
                        match = true;
                    }
                }
                if (!match) {
                    break;
                }
                start++;
                i2++;
            }
        }
        if (right) {
            // The right scan stops at start, so it never rereads characters the left scan removed.
            // An all-matching text leaves start == end and returns the empty string.
            for (int i4 = end - 1; i4 >= start; i4--) {
                int ch2 = text.charAt(i4);
                boolean match2 = false;
                for (int i5 = 0; i5 < chars.length(); i5++) {
                    if (ch2 == chars.charAt(i5)) {
                        match2 = true;
                    }
                }
                if (!match2) {
                    break;
                }
                end--;
            }
        }
        if (start == end) {
            return "";
        }
        return (start == 0 && end == text.length()) ? text : bb_std_lang.slice(text, start, end);
    }

    /**
     * Trims every element in place and returns the same array object, so the caller's array is
     * changed.
     */
    public static String[] g_TrimString2(String[] text, String chars, boolean left, boolean right) {
        for (int i = 0; i < bb_std_lang.length(text); i++) {
            text[i] = g_TrimString(text[i], chars, left, right);
        }
        return text;
    }

    /**
     * Whitespace here is tab, space, newline and carriage return only.
     */
    public static String g_TrimWhitespace(String text, boolean left, boolean right) {
        return g_TrimString(text, "\t \n\r", left, right);
    }

    public static String[] g_TrimWhitespace2(String[] text, boolean left, boolean right) {
        return g_TrimString2(text, "\t \n\r", left, right);
    }

    /**
     * Accepts digits with at most one '.', and no sign or exponent: "3.5" passes, while "-1" and
     * "1.2.3" fail. A lone "." passes because it holds one dot and nothing else.
     */
    public static boolean g_IsNumeric(String text) {
        int numDecimal = 0;
        if (text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            int ch = text.charAt(i);
            if (ch == 46) {
                numDecimal++;
                if (numDecimal > 1) {
                    return false;
                }
            } else if (ch < 48 || ch > 57) {
                return false;
            }
        }
        return true;
    }

    /**
     * By text, only the exact lower-case "true" is true, so "TRUE" is false. With parseNumbers, a
     * numeric string counts when it parses to nonzero: "2" and "0.5" are true and "0.0" is false.
     */
    public static boolean g_StringToBool(String text, boolean parseNumbers) {
        return text.compareTo("true") == 0 || (parseNumbers && g_IsNumeric(text) && LangUtil.parseFloat(text.trim()) != 0.0f);
    }

    /**
     * Reads the first UTF-16 unit; an empty string makes charAt throw.
     */
    public static int g_iAsc(String letter) {
        return letter.charAt(0);
    }

    public static String g_iChr(int ascCode) {
        return String.valueOf((char) ascCode);
    }

    /**
     * Digits only, with no sign. The empty string returns true because the loop never runs.
     */
    public static boolean g_iIsStringAnInt(String S) {
        int i = 0;
        while (i < S.length()) {
            int Mid = S.charAt(i);
            i++;
            if (Mid < 48 || Mid > 57) {
                return false;
            }
        }
        return true;
    }

    /**
     * Splits on commas and returns the first piece that is not all digits, so "1,2,ab" gives "ab".
     * An empty piece counts as all digits and is skipped, and "" comes back when every piece is
     * digits.
     */
    public static String g_iFirstNonInt(String S) {
        String[] Parts = bb_std_lang.split(S, ",");
        if (Parts.length != 0) {
            for (int i = 0; i < bb_std_lang.length(Parts); i++) {
                if (!g_iIsStringAnInt(Parts[i])) {
                    return Parts[i];
                }
            }
        }
        return "";
    }

    /**
     * start is 1-based and leng -1 means to the end. Example: ("hello", 2, 3) sets start2 to 1 and
     * endPos to 4, giving "ell". Nothing clamps the span, so one past the end makes charAt throw.
     */
    public static String g_iMid(String text, int start, int leng) {
        String ret = "";
        int start2 = start - 1;
        int endPos = leng != -1 ? start2 + leng : text.length();
        for (int i = start2; i < endPos; i++) {
            ret = ret + String.valueOf(text.charAt(i));
        }
        return ret;
    }

    /**
     * Returns a 1-based position, with 0 for not found, while offset stays 0-based as in indexOf.
     */
    public static int g_iInstr(String text, String substr, int offset) {
        return text.indexOf(substr, offset) + 1;
    }

    /**
     * leng is clamped to the text length, so asking for more than is there returns the whole
     * string.
     */
    public static String g_iLeft(String s, int leng) {
        return bb_std_lang.slice(s, 0, leng > s.length() ? s.length() : leng);
    }

    public static int g_iLen(String s) {
        return s.length();
    }

    /**
     * Returns the last leng characters, clamped like g_iLeft. Example: ("hello", 2) slices from 3,
     * giving "lo".
     */
    public static String g_iRight(String s, int leng) {
        int offset = leng > s.length() ? s.length() : leng;
        return bb_std_lang.slice(s, s.length() - offset);
    }

    /**
     * Each element is trimmed before LangUtil.parseFloat, giving one entry per input element in
     * the same order.
     */
    public static float[] g_iStringArrayToFloat(String[] strArray) {
        float[] ret = new float[bb_std_lang.length(strArray)];
        for (int i = 0; i < bb_std_lang.length(strArray); i++) {
            ret[i] = LangUtil.parseFloat(strArray[i].trim());
        }
        return ret;
    }

    public static int[] g_iStringArrayToInt(String[] strArray) {
        int[] ret = new int[bb_std_lang.length(strArray)];
        for (int i = 0; i < bb_std_lang.length(strArray); i++) {
            ret[i] = LangUtil.parseInt(strArray[i].trim());
        }
        return ret;
    }

    /**
     * Each part is trimmed, parsed with LangUtil.parseInt and turned back into text, so the result
     * holds the integers' own string form rather than the raw parts.
     */
    public static String[] g_iStringToArray(String str, String seperator) {
        String[] strArray = bb_std_lang.split(str, seperator);
        String[] ret = bb_std_lang.stringArray(bb_std_lang.length(strArray));
        for (int i = 0; i < bb_std_lang.length(ret); i++) {
            ret[i] = String.valueOf(LangUtil.parseInt(strArray[i].trim()));
        }
        return ret;
    }

    public static int[] g_iStringToIntArray(String str, String seperator) {
        return g_iStringArrayToInt(bb_std_lang.split(str, seperator));
    }

    public static float[] g_iStringToFloatArray(String str, String seperator) {
        return g_iStringArrayToFloat(bb_std_lang.split(str, seperator));
    }

    /**
     * A '.' counts as the start of the extension only if no '/' or '\' follows it. So
     * "dir/file.txt" gives "dir/file", while "a.b/c" comes back unchanged.
     */
    public static String g_iStripExt(String Path) {
        int extPos = Path.lastIndexOf(".");
        return (extPos == -1 || Path.indexOf("/", extPos + 1) != -1 || Path.indexOf("\\", extPos + 1) != -1) ? Path : bb_std_lang.slice(Path, 0, extPos);
    }

    /**
     * The last '/' is preferred, and '\' is only looked for when the path has no '/' at all. So
     * "a\b/c" gives "c", but "a/b\c" gives "b\c".
     */
    public static String g_iStripDir(String Path) {
        int dirPos = Path.lastIndexOf("/");
        if (dirPos == -1) {
            dirPos = Path.lastIndexOf("\\");
        }
        return dirPos != -1 ? bb_std_lang.slice(Path, dirPos + 1) : Path;
    }

    /**
     * The extension is stripped first, while the directory part is still present to rule out a dot
     * that sits inside it; then the directory is removed.
     */
    public static String g_iStripAll(String Path) {
        return g_iStripDir(g_iStripExt(Path));
    }

    /**
     * Uses the same dot test as g_iStripExt and returns only what follows the last dot, without
     * the dot itself: "x.tar.gz" gives "gz".
     */
    public static String g_iExtractExt(String Path) {
        int extPos = Path.lastIndexOf(".");
        return (extPos == -1 || Path.indexOf("/", extPos + 1) != -1 || Path.indexOf("\\", extPos + 1) != -1) ? "" : bb_std_lang.slice(Path, extPos + 1);
    }

    /**
     * Exts is a comma-separated list, compared case-insensitively. Example: for path "a.PNG" with
     * "jpg, *.png", the second entry becomes ".*.png", which ends with ".png", so the result is
     * true.
     */
    public static boolean g_iTestForExt(String Path, String Exts) {
        String[] p = bb_std_lang.split(Exts, ",");
        int i = 0;
        while (i < bb_std_lang.length(p)) {
            String Ext = p[i];
            i++;
            // A "*.*" entry accepts every path; otherwise an entry such as "png" or "*.png" must end
            // with the path's whole, non-empty extension.
            if (Ext.toLowerCase().indexOf("*.*") != -1 || (g_iExtractExt(Path).length() != 0 && ("." + Ext.trim().toLowerCase()).endsWith("." + g_iExtractExt(Path.toLowerCase())))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the directory without its trailing separator, or "" when the path has none. It picks
     * the separator the same way as g_iStripDir.
     */
    public static String g_iExtractDir(String Path) {
        int dirPos = Path.lastIndexOf("/");
        if (dirPos == -1) {
            dirPos = Path.lastIndexOf("\\");
        }
        return dirPos != -1 ? bb_std_lang.slice(Path, 0, dirPos) : "";
    }

    /**
     * Writes the bytes for one character code into buffer and returns how many it wrote. It
     * returns 0 when the buffer is too short or the encoding is neither "utf8" nor "ascii". Codes
     * below 128 take one byte and codes below 2048 take two. Codes 55296 to 57343 take the
     * four-byte form, and every other code the three-byte form. Example: 233 gives 195 ((233 >> 6)
     * | 192) and 169 ((233 & 63) | 128), returning 2.
     */
    public static int g_CharToBytes(int char8, int[] buffer, String encoding) {
        if (encoding.compareTo("utf8") == 0) {
            if (char8 < 128) {
                if (bb_std_lang.length(buffer) >= 1) {
                    buffer[0] = char8;
                    return 1;
                }
            } else if (char8 < 2048) {
                if (bb_std_lang.length(buffer) >= 2) {
                    buffer[0] = (char8 >> 6) | 192;
                    buffer[1] = (char8 & 63) | 128;
                    return 2;
                }
            } else if (char8 < 55296 || char8 >= 57344) {
                if (bb_std_lang.length(buffer) >= 3) {
                    buffer[0] = (char8 >> 12) | 224;
                    buffer[1] = ((char8 >> 6) & 63) | 128;
                    buffer[2] = (char8 & 63) | 128;
                    return 3;
                }
            } else if (bb_std_lang.length(buffer) >= 4) {
                buffer[0] = (char8 >> 18) | 240;
                buffer[1] = ((char8 >> 12) & 63) | 128;
                buffer[2] = ((char8 >> 6) & 63) | 128;
                buffer[3] = (char8 & 63) | 128;
                return 4;
            }
        } else if (encoding.compareTo("ascii") == 0 && bb_std_lang.length(buffer) >= 1) {
            buffer[0] = char8;
            return 1;
        }
        return 0;
    }

    /**
     * Returns an array sized exactly to the bytes written. Any encoding other than "utf8" or
     * "ascii" gets the shared empty array.
     */
    public static int[] g_CharToBytes2(int char8, String encoding) {
        if (encoding.compareTo("utf8") == 0) {
            int[] out = new int[4];
            int i = g_CharToBytes(char8, out, "utf8");
            if (i < bb_std_lang.length(out)) {
                out = (int[]) bb_std_lang.resize(out, i, int.class);
            }
            return out;
        }
        if (encoding.compareTo("ascii") == 0) {
            return new int[]{char8};
        }
        return bb_std_lang.emptyIntArray;
    }

    public static int[] g_CharToBytes3(int[] char8Array, String encoding) {
        // Four bytes per character is the most g_CharToBytes writes, so out cannot overflow. The
        // one 4-slot buffer is reused for every character, and the array is shrunk to cursor at
        // the end. An unknown encoding writes nothing and yields an empty result.
        int[] out = new int[bb_std_lang.length(char8Array) * 4];
        int cursor = 0;
        int[] buffer = new int[4];
        for (int i = 0; i < bb_std_lang.length(char8Array); i++) {
            int count = g_CharToBytes(char8Array[i], buffer, encoding);
            for (int j = 0; j < count; j++) {
                out[cursor] = buffer[j];
                cursor++;
            }
        }
        if (cursor < bb_std_lang.length(out)) {
            out = (int[]) bb_std_lang.resize(out, cursor, int.class);
        }
        return out;
    }

    public static int[] g_StringToBytes(String text, String encoding) {
        return g_CharToBytes3(bb_std_lang.toChars(text), encoding);
    }

    /**
     * Returns startPos when the text from startPos matches the wildcard pattern, else -1. When
     * matches is given, it is cleared first and then receives start and length pairs for the spans
     * the stars cover. Every failure leaves it empty.
     */
    public static int g_FindPattern(String text, String pattern, int startPos, c_IntStack matches) {
        if (matches != null) {
            matches.p_Clear();
        }
        if (startPos < 0) {
            return -1;
        }
        // A bare "*" matches anything and pushes startPos and text.length() as its pair.
        if (pattern.compareTo("*") == 0) {
            if (matches != null) {
                matches.p_Push3(startPos);
                matches.p_Push3(text.length());
            }
            return startPos;
        }
        // An exact match of the remaining text returns at once and pushes no spans.
        if ((startPos == 0 && text.compareTo(pattern) == 0) || (startPos > 0 && text.length() - startPos == pattern.length() && text.indexOf(pattern, startPos) == startPos)) {
            return startPos;
        }
        if (pattern.indexOf("*", 0) == -1) {
            return -1;
        }
        String test = text;
        int matchStart = startPos;
        int matchEnd = 0;
        String[] tokens = bb_std_lang.split(pattern, "*");
        String[] tokens2 = bb_misctools.g_RemoveEmpty4(tokens);
        // A pattern made only of stars leaves no literal pieces after bb_misctools.g_RemoveEmpty4,
        // so it is handled like "*".
        if (bb_std_lang.length(tokens2) == 0) {
            if (matches != null) {
                matches.p_Push3(startPos);
                matches.p_Push3(text.length());
            }
            return startPos;
        }
        // a single '*' must cover at least one character, a double '**' may cover none
        boolean startsWithSkip = pattern.startsWith("*");
        boolean startsWithDoubleSkip = startsWithSkip && pattern.startsWith("**");
        boolean endsWithSkip = pattern.endsWith("*");
        boolean endsWithDoubleSkip = endsWithSkip && pattern.endsWith("**");
        // With a leading star, the first literal may start later, and the skipped span is pushed
        // only when it is non-empty. Without one, the first literal must sit exactly at startPos.
        if (startsWithSkip) {
            int tokenPos = test.indexOf(tokens2[0], startPos);
            if (tokenPos < startPos) {
                matchStart = -1;
            } else if (startsWithDoubleSkip || tokenPos != startPos) {
                matchStart = tokenPos;
                if (tokenPos > startPos && matches != null) {
                    matches.p_Push3(startPos);
                    matches.p_Push3(tokenPos - startPos);
                }
            } else {
                matchStart = -1;
            }
        } else if (test.indexOf(tokens2[0], startPos) != startPos) {
            matchStart = -1;
        }
        if (matchStart == -1) {
            if (matches != null) {
                matches.p_Clear();
            }
            return -1;
        }
        int position = matchStart + tokens2[0].length();
        int lastIndex = bb_std_lang.length(tokens2) - 1;
        // Each further token is taken at its first occurrence after the previous one, so the spans
        // between tokens are as short as possible. A missing token fails the match.
        for (int j = 1; j <= lastIndex; j++) {
            String token = tokens2[j];
            int tokenPos2 = test.indexOf(token, position);
            if (tokenPos2 == -1) {
                if (matches != null) {
                    matches.p_Clear();
                }
                return -1;
            }
            if (matches != null) {
                matches.p_Push3(position);
                matches.p_Push3(tokenPos2 - position);
            }
            position = tokenPos2 + token.length();
        }
        // Without a trailing star, the last literal must end the text. A single trailing star
        // needs at least one character left, and a double one accepts any remainder. The text a
        // trailing star covers is not pushed. Example: ("abcXYZdef", "abc*def", 0) finds "def" at
        // 6, pushes 3 and 3, ends at 9 == length and returns 0.
        if (!endsWithSkip ? position == test.length() : (endsWithDoubleSkip || position < test.length())) {
            matchEnd = position;
        }
        if (matchEnd != 0) {
            return matchStart;
        }
        if (matches != null) {
            matches.p_Clear();
        }
        return -1;
    }

    public static boolean g_MatchPattern(String text, String pattern, int startPos, c_IntStack matches) {
        return g_FindPattern(text, pattern, startPos, matches) != -1;
    }

    /**
     * Tries each pattern in order and stops at the first match. Since g_FindPattern clears matches
     * on entry, matches ends up holding only the spans of that pattern.
     */
    public static boolean g_MatchPattern2(String text, String[] pattern, int startPos, c_IntStack matches) {
        int i = 0;
        while (i < bb_std_lang.length(pattern)) {
            String pat = pattern[i];
            i++;
            if (g_MatchPattern(text, pat, startPos, matches)) {
                return true;
            }
        }
        return false;
    }

    /**
     * matches must hold start and length pairs as g_FindPattern pushes them, and each pair becomes
     * one substring. So the spans of "abc*def" on "abcXYZdef" give ["XYZ"].
     */
    public static String[] g_ExtractPatternMatches(String text, c_IntStack matches) {
        if (text.length() == 0 || matches == null || matches.p_IsEmpty()) {
            return bb_std_lang.emptyStringArray;
        }
        String[] matchStrings = bb_std_lang.stringArray(matches.p_Length() / 2);
        int next = 0;
        for (int i = 0; i < matches.p_Length(); i += 2) {
            matchStrings[next] = bb_std_lang.slice(text, matches.p_Get(i), matches.p_Get(i) + matches.p_Get(i + 1));
            next++;
        }
        return matchStrings;
    }

    public static String[] g_ExtractPatternMatches2(String text, String pattern, int startPos) {
        // A fresh stack is used per call, so nothing from earlier matches leaks in. No match gives
        // the empty array.
        c_IntStack matches = new c_IntStack().m_IntStack_new3();
        if (!g_MatchPattern(text, pattern, startPos, matches)) {
            return bb_std_lang.emptyStringArray;
        }
        return g_ExtractPatternMatches(text, matches);
    }

    /**
     * The separator goes in only when both sides are non-empty. Otherwise the non-empty one comes
     * back, or arg2 when both are empty.
     */
    public static String g_JoinStringsWith(String arg1, String arg2, String separator) {
        if (arg1.length() != 0 && arg2.length() != 0) {
            return arg1 + separator + arg2;
        }
        if (arg1.length() != 0) {
            return arg1;
        }
        return arg2;
    }

    public static String g_WrapNonEmptyString(String text, String wrapper) {
        return (text.length() == 0 || wrapper.length() == 0) ? text : wrapper + text + wrapper;
    }

    /**
     * Moves Pos back over whole copies of Symbol that end right at Pos. Example: ("ab--", 4, "-")
     * checks positions 3 and 2, both "-", then stops at 'b' and returns 2.
     */
    public static int g_TrimStringPos(String Text, int Pos, String Symbol) {
        if (Symbol.length() != 0 && Text.length() >= Symbol.length() && Pos >= Symbol.length()) {
            int CheckPos = Pos - Symbol.length();
            while (CheckPos >= 0 && bb_std_lang.slice(Text, CheckPos, Symbol.length() + CheckPos).compareTo(Symbol) == 0) {
                Pos -= Symbol.length();
                CheckPos -= Symbol.length();
            }
        }
        return Pos;
    }

    /**
     * Removes any number of '"' characters from the chosen ends, not just one pair; g_StripQuotes
     * removes a single pair.
     */
    public static String g_TrimQuotes(String text, boolean left, boolean right) {
        return g_TrimString(text, "\"", left, right);
    }

    public static String[] g_TrimQuotes2(String[] text, boolean left, boolean right) {
        return g_TrimString2(text, "\"", left, right);
    }

    /**
     * Text made only of zeros becomes "", because g_TrimString returns the empty string once start
     * reaches end. So "007" gives "7" and "000" gives "".
     */
    public static String g_TrimLeadingZeros(String text) {
        return g_TrimString(text, "0", true, false);
    }

    /**
     * Linear search from offset. An offset at or past the end returns -1, while a negative one
     * makes charAt throw.
     */
    public static int g_FindChar(int char8, String text, int offset) {
        while (offset < text.length()) {
            if (text.charAt(offset) != char8) {
                offset++;
            } else {
                return offset;
            }
        }
        return -1;
    }

    /**
     * Keeps ASCII letters, digits and any character listed in nonAlphaCharsToKeep. The same
     * instance comes back when every character was kept.
     */
    public static String g_StringToId(String str, String nonAlphaCharsToKeep) {
        int[] chars = new int[str.length()];
        int pos = 0;
        for (int cursor = 0; cursor < str.length(); cursor++) {
            int ch = str.charAt(cursor);
            if ((ch >= 48 && ch <= 57) || ((ch >= 65 && ch <= 90) || ((ch >= 97 && ch <= 122) || g_FindChar(ch, nonAlphaCharsToKeep, 0) != -1))) {
                chars[pos] = ch;
                pos++;
            }
        }
        return pos != str.length() ? bb_std_lang.fromChars((int[]) bb_std_lang.sliceArray(chars, 0, pos)) : str;
    }

    public static boolean g_ValidateEmail(String str) {
        boolean hasDot = false;
        boolean hasDomain = false;
        boolean lastCharNotDot = false;
        for (int i = 0; i < str.length(); i++) {
            int ch = str.charAt(i);
            if (ch == 32) {
                return false;
            }
            if (!hasDot) {
                if (ch == 46) {
                    if (i == 0 || !lastCharNotDot) {
                        return false;
                    }
                    lastCharNotDot = false;
                } else if (ch == 64) {
                    if (i == 0 || i == str.length() - 1 || !lastCharNotDot) {
                        return false;
                    }
                    hasDot = true;
                    lastCharNotDot = false;
                } else {
                    lastCharNotDot = true;
                }
            } else if (ch == 46) {
                if (i == str.length() - 1 || !lastCharNotDot) {
                    return false;
                }
                hasDomain = true;
                lastCharNotDot = false;
            } else if (ch != 64) {
                lastCharNotDot = true;
            } else {
                return false;
            }
        }
        if (hasDot && hasDomain) {
            return true;
        }
        return false;
    }

    /**
     * Only space and tab count here, unlike g_FindNonWhitespace; the empty string is false.
     */
    public static boolean g_IsWhitespace(String Text) {
        if (Text.length() == 0) {
            return false;
        }
        for (int i = 0; i < Text.length(); i++) {
            int Char = Text.charAt(i);
            if (Char != 32 && Char != 9) {
                return false;
            }
        }
        return true;
    }

    /**
     * Case-insensitive, so "TRUE" passes; "1" and "0" pass only when includeNumbers is set.
     */
    public static boolean g_IsBool(String text, boolean includeNumbers) {
        String lower = text.toLowerCase();
        return lower.compareTo("true") == 0 || lower.compareTo("false") == 0 || (includeNumbers && (lower.compareTo("1") == 0 || lower.compareTo("0") == 0));
    }

    /**
     * No sign is allowed, and the empty string returns true.
     */
    public static boolean g_IsInt(String text) {
        for (int i = 0; i < text.length(); i++) {
            int Char = text.charAt(i);
            if (Char < 48 || Char > 57) {
                return false;
            }
        }
        return true;
    }

    /**
     * Exactly one '.' is needed, so "5" is false and "5.0" is true; a lone "." also returns true.
     */
    public static boolean g_IsFloat(String text) {
        int dotCount = 0;
        for (int i = 0; i < text.length(); i++) {
            int Char = text.charAt(i);
            if (Char == 46) {
                dotCount++;
                if (dotCount > 1) {
                    return false;
                }
            } else if (Char < 48 || Char > 57) {
                return false;
            }
        }
        if (dotCount == 1) {
            return true;
        }
        return false;
    }

    /**
     * These whole-string tests use ASCII ranges only and return true for the empty string.
     */
    public static boolean g_IsAlpha(String text) {
        for (int i = 0; i < text.length(); i++) {
            int Char = text.charAt(i);
            if ((Char < 65 || Char > 90) && (Char < 97 || Char > 122)) {
                return false;
            }
        }
        return true;
    }

    public static boolean g_IsAlphanumeric(String text) {
        for (int i = 0; i < text.length(); i++) {
            int Char = text.charAt(i);
            if ((Char < 65 || Char > 90) && (Char < 97 || Char > 122)) {
                if (Char < 48 || Char > 57) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A leading digit fails at once; after it, letters, digits and '_' pass. The empty string
     * returns true.
     */
    public static boolean g_IsIdent(String text) {
        if (text.length() > 0 && text.charAt(0) >= '0' && text.charAt(0) <= '9') {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            int Char = text.charAt(i);
            if ((Char < 65 || Char > 90) && (Char < 97 || Char > 122)) {
                if ((Char < 48 || Char > 57) && Char != 95) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Counts the run of symbol that ends at start, start included. It returns 0 when start is out
     * of range or does not hold symbol. Example: ("axx", 'x', 2) gives 2.
     */
    public static int g_CountCharsBackwards(String text, int symbol, int start) {
        int count = 0;
        if (start >= 0 && start < text.length() && text.charAt(start) == symbol) {
            count = 1;
            for (int i = start - 1; i >= 0; i--) {
                if (text.charAt(i) != symbol) {
                    break;
                }
                count++;
            }
        }
        return count;
    }

    /**
     * Pos is the character before the one being tested, which counts as escaped when an odd number
     * of escape characters run back from Pos. Two escape characters before a quote escape each
     * other, so the quote is not escaped; three leave it escaped.
     */
    public static boolean g_IsEscape(String Text, int Pos, int escapeChar) {
        return bb_misctools.g_IsOdd(g_CountCharsBackwards(Text, escapeChar, Pos));
    }

    /**
     * Builds parallel source and replacement lists, one entry per code. Tab, newline and carriage
     * return become escapeChar plus "t", "n" or "r", and any other code becomes escapeChar plus
     * itself. bb_std_lang.replaceEach then applies the lists to str.
     */
    public static String g_EscapeChars(String str, int[] toEscape, String escapeChar) {
        String[] Source = bb_std_lang.stringArray(bb_std_lang.length(toEscape));
        String[] replacements = bb_std_lang.stringArray(bb_std_lang.length(toEscape));
        for (int i = 0; i < bb_std_lang.length(toEscape); i++) {
            Source[i] = String.valueOf((char) toEscape[i]);
            int cur = toEscape[i];
            if (cur == 9) {
                replacements[i] = escapeChar + "t";
            } else if (cur == 10) {
                replacements[i] = escapeChar + "n";
            } else if (cur == 13) {
                replacements[i] = escapeChar + "r";
            } else {
                replacements[i] = escapeChar + Source[i];
            }
        }
        return bb_std_lang.replaceEach(str, Source, replacements);
    }

    /**
     * Each character must be '.', '_', an ASCII letter or digit, or appear in allowByteList. An
     * empty text returns true.
     */
    public static boolean g_IsMachineId(String text, int[] allowByteList) {
        for (int i = 0; i < text.length(); i++) {
            int Char = text.charAt(i);
            if (Char != 46 && Char != 95 && (Char < 48 || Char > 57)) {
                if (Char < 65 || Char > 90) {
                    if (Char < 97 || Char > 122) {
                        if (bb_std_lang.length(allowByteList) <= 0 || !bb_misctools.g_InArray2(Char, allowByteList, true)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public static boolean g_IsMachineId2(int c, int[] allowByteList) {
        return c == 46 || c == 95 || (c >= 48 && c <= 57) || ((c >= 65 && c <= 90) || ((c >= 97 && c <= 122) || (bb_std_lang.length(allowByteList) > 0 && bb_misctools.g_InArray2(c, allowByteList, true))));
    }

    /**
     * Checks from start to the end, so a start at or past the end returns true.
     */
    public static boolean g_IsLower2(String text, int start) {
        for (int i = start; i < text.length(); i++) {
            if (!g_IsLower(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean g_IsUpper2(String text, int start) {
        for (int i = start; i < text.length(); i++) {
            if (!g_IsUpper(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String g_StripBlock(String text, String blockStart, String blockEnd, c_StringStack blockStripped) {
        int next = 0;
        c_StringBuilder sb = new c_StringBuilder();
        c_StringBuilder buffer = sb.m_StringBuilder_new(0);
        while (next < text.length()) {
            int blockStartPos = text.indexOf(blockStart, next);
            int ignoreDelimiterPos = text.indexOf("\"", next);
            if (blockStartPos == -1) {
                break;
            }
            if (ignoreDelimiterPos != -1 && blockStartPos != -1 && ignoreDelimiterPos < blockStartPos) {
                int next2 = ignoreDelimiterPos + 1;
                int ignoreDelimiterPos2 = text.indexOf("\"", next2);
                if (ignoreDelimiterPos2 == -1) {
                    ignoreDelimiterPos2 = text.length();
                } else {
                    ignoreDelimiterPos2++;
                }
                buffer.p_Add(bb_std_lang.slice(text, next, ignoreDelimiterPos2));
                next = ignoreDelimiterPos2;
            } else {
                int contentStart = blockStartPos + blockStart.length();
                int blockEndPos = text.indexOf(blockEnd, contentStart);
                // An unclosed block stops the scan; the text from next, including that block
                // start, is then copied unchanged below.
                if (blockEndPos == -1) {
                    break;
                }
                if (blockStripped != null) {
                    blockStripped.p_Push9(bb_std_lang.slice(text, contentStart, blockEndPos));
                }
                if (next < blockStartPos) {
                    buffer.p_Add(bb_std_lang.slice(text, next, blockStartPos));
                }
                next = blockEndPos + blockEnd.length();
            }
        }
        if (next < text.length()) {
            buffer.p_Add(bb_std_lang.slice(text, next));
        }
        return buffer.p_ToString();
    }

    /**
     * Only strings at least two characters long that both start and end with '"' are sliced;
     * anything else comes back as given.
     */
    public static String g_StripQuotes(String str) {
        if (str.length() >= 2 && str.startsWith("\"") && str.endsWith("\"")) {
            return bb_std_lang.slice(str, 1, -1);
        }
        return str;
    }

    /**
     * Keeps ASCII letters and digits plus any character in allowedChars. When no character is
     * kept, pos stays 0 and the original string is returned unchanged rather than an empty one.
     */
    public static String g_StripNonAlphanumeric(String str, String allowedChars) {
        int[] chars = new int[str.length()];
        int pos = 0;
        for (int cursor = 0; cursor < str.length(); cursor++) {
            int ch = str.charAt(cursor);
            if (g_IsAlphanumeric2(ch) || (allowedChars.length() != 0 && g_FindChar(ch, allowedChars, 0) != -1)) {
                chars[pos] = ch;
                pos++;
            }
        }
        if (pos == 0) {
            return str;
        }
        return bb_std_lang.fromChars(pos < bb_std_lang.length(chars) ? (int[]) bb_std_lang.resize(chars, pos, int.class) : chars);
    }

    /**
     * Same as g_StripNonAlphanumeric but also keeps '_'. Likewise, str comes back unchanged when
     * nothing is kept.
     */
    public static String g_StripNonIdent(String str, String allowedChars) {
        int[] chars = new int[str.length()];
        int pos = 0;
        for (int cursor = 0; cursor < str.length(); cursor++) {
            int ch = str.charAt(cursor);
            if (g_IsIdent2(ch, false) || (allowedChars.length() != 0 && g_FindChar(ch, allowedChars, 0) != -1)) {
                chars[pos] = ch;
                pos++;
            }
        }
        if (pos == 0) {
            return str;
        }
        return bb_std_lang.fromChars(pos < bb_std_lang.length(chars) ? (int[]) bb_std_lang.resize(chars, pos, int.class) : chars);
    }

    /**
     * Removes <...> tags and copies the text between them into cleaned. Quotes (", ' or `) inside
     * a tag are skipped to their partner, so a '>' in an attribute does not end the tag. The tag
     * name is the first alphanumeric run after '<', so "</b>" yields "b". With keepMode set, tags
     * named in keepTags stay; with it clear, only tags named in keepTags are removed. An empty
     * keepTags, or a tag with no name, means removal. Example: "a<b>c</b>d" gives "acd".
     */
    public static String g_StripTags(String text, String[] keepTags, boolean keepMode, c_StringSet tagNames) {
        if (text.length() == 0) {
            return text;
        }
        int copyStart = 0;
        int firstTag = text.indexOf("<", 0);
        if (firstTag == -1) {
            return text;
        }
        if (text.indexOf(">", firstTag) == -1) {
            return text;
        }
        int[] cleaned = bb_std_lang.emptyIntArray;
        boolean filterTags = bb_std_lang.length(keepTags) > 0;
        // Tag names are read only when needed, either for the keep list or for tagNames.
        boolean readingTagName = filterTags || tagNames != null;
        int strippedCount = 0;
        boolean insideTag = false;
        boolean insideSpecial = false;
        int cleanedCount = 0;
        char specialChar = 0;
        boolean tagNameEnded = false;
        boolean tagNameFound = false;
        int tagNameStart = 0;
        int tagNameEnd = 0;
        boolean unsetFirst = true;
        boolean writeToClean = false;
        boolean tagNameComplete = false;
        int copyEnd = 0;
        int tagStart = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            scan: {
                if (!insideTag) {
                    // jump to the next tag, flushing the text before it
                    i = text.indexOf("<", i);
                    if (i == -1) {
                        i = text.length() - 1;
                    } else if (i > copyStart) {
                        // The text from copyStart up to just before '<' is flushed into cleaned at
                        // the end of this pass.
                        copyEnd = i - 1;
                        tagStart = i;
                        insideTag = true;
                        tagNameEnded = false;
                        tagNameFound = false;
                        writeToClean = true;
                    } else {
                        tagStart = i;
                        insideTag = true;
                        tagNameEnded = false;
                        tagNameFound = false;
                    }
                } else if (!insideSpecial) {
                    if (ch != '"' && ch != '\'' && ch != '`') {
                        if (ch == '>') {
                            if (tagNameFound) {
                                tagNameComplete = true;
                            }
                            if (tagNameFound && filterTags) {
                                // tags that are kept stay in the output
                                if (keepMode && bb_misctools.g_ArrayFind6(text, tagNameStart, tagNameEnd - tagNameStart + 1, keepTags) != -1) {
                                    tagNameEnded = true;
                                    insideTag = false;
                                    break scan;
                                }
                                if (!keepMode) {
                                    tagNameEnded = true;
                                    if (bb_misctools.g_ArrayFind6(text, tagNameStart, tagNameEnd - tagNameStart + 1, keepTags) == -1) {
                                        insideTag = false;
                                        break scan;
                                    }
                                }
                            }
                            // A removed tag adds its full length to strippedCount and moves
                            // copyStart past '>', so its characters are never copied. A kept tag
                            // leaves copyStart alone and is copied with the following text.
                            strippedCount += i - tagStart + 1;
                            copyStart = i + 1;
                            insideTag = false;
                            tagNameEnded = true;
                        } else if (!tagNameEnded && readingTagName && ((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z'))) {
                            if (!tagNameFound) {
                                tagNameStart = i;
                                tagNameFound = true;
                            }
                            tagNameEnd = i;
                        } else if (tagNameFound) {
                            tagNameEnded = true;
                        }
                    } else {
                        specialChar = ch;
                        insideSpecial = true;
                        tagNameEnded = true;
                    }
                } else {
                    i = text.indexOf(String.valueOf(specialChar), i);
                    if (i == -1) {
                        i = text.length() - 1;
                    } else {
                        insideSpecial = false;
                    }
                }
            }
            // Names are recorded for every tag that reached '>' with a name, kept tags included.
            if (tagNameComplete && tagNames != null) {
                tagNames.p_Insert5(bb_std_lang.slice(text, tagNameStart, tagNameEnd + 1));
                tagNameComplete = false;
            }
            // Flushes the text after the last tag, but only once something was stripped, because
            // otherwise the original text is returned as it is.
            if (!writeToClean && i == text.length() - 1 && i >= copyStart && strippedCount > 0) {
                copyEnd = i;
                writeToClean = true;
            }
            if (writeToClean) {
                // cleaned is allocated on the first flush at the full text length, which the
                // output can never exceed.
                if (unsetFirst) {
                    cleaned = new int[text.length()];
                    unsetFirst = false;
                }
                while (copyStart <= copyEnd) {
                    cleaned[cleanedCount] = text.charAt(copyStart);
                    cleanedCount++;
                    copyStart++;
                }
                copyStart = copyEnd + 1;
                writeToClean = false;
            }
        }
        if (strippedCount == text.length()) {
            return "";
        }
        return strippedCount > 0 ? bb_std_lang.fromChars2(cleaned, 0, cleanedCount) : text;
    }

    /**
     * Drops the UTF-8 byte order mark when its three bytes were read in as three separate
     * characters.
     */
    public static String g_StripBOM(String str) {
        if (str.length() >= 3 && str.charAt(0) == 239 && str.charAt(1) == 187 && str.charAt(2) == 191) {
            return bb_std_lang.slice(str, 3);
        }
        return str;
    }

    public static String g_UpperFirst(String str) {
        return bb_std_lang.slice(str, 0, 1).toUpperCase() + bb_std_lang.slice(str, 1);
    }

    /**
     * Counts UTF-8 bytes per 16-bit unit: 1 below 128, 2 below 2048, else 3, with no four-byte
     * case. Example: codes 97, 233 and 8364 give 1 + 2 + 3 = 6. Any encoding other than "utf8" or
     * "ascii" throws c_GeneralException.
     */
    public static int g_StringSizeInBytes(int[] codes, String encoding) {
        if (encoding.compareTo("utf8") == 0) {
            int Size = 0;
            for (int i = 0; i < bb_std_lang.length(codes); i++) {
                int CC = codes[i] & 0xffff;
                if (CC < 128) {
                    Size++;
                } else if (CC < 2048) {
                    Size += 2;
                } else {
                    Size += 3;
                }
            }
            return Size;
        } else if (encoding.compareTo("ascii") == 0) {
            return bb_std_lang.length(codes);
        } else {
            throw new c_GeneralException().m_GeneralException_new("Invalid string encoding:" + encoding);
        }
    }

    /**
     * The ASCII case needs only the length, so it skips converting the text to a code array.
     */
    public static int g_StringSizeInBytes2(String text, String encoding) {
        if (encoding.compareTo("ascii") == 0) {
            return text.length();
        }
        return g_StringSizeInBytes(bb_std_lang.toChars(text), encoding);
    }

    /**
     * Splits at any single character found in delimiters. The last character always closes the
     * final token with end set to the length, so a delimiter there stays in it: "a,b," gives "a"
     * and "b,". When excludeEmptyResults is set, zero-length pieces are dropped before trimming,
     * so a piece trimmed to nothing is still kept.
     */
    public static String[] g_Tokenize(String text, String delimiters, boolean excludeEmptyResults, String trimCharacters) {
        String[] results = bb_std_lang.stringArray(16);
        int index = 0;
        int end = 0;
        boolean process = false;
        int start = 0;
        int i = 0;
        while (i < text.length()) {
            int delimitedPos = text.charAt(i);
            if (i == text.length() - 1) {
                end = text.length();
                process = true;
            } else if (g_FindChar(delimitedPos, delimiters, 0) != -1) {
                end = i;
                process = true;
            }
            if (process) {
                if (!excludeEmptyResults || end > start) {
                    // results grows in steps of 16 and is cut to index at the end; empty text
                    // gives an empty array.
                    if (index == bb_std_lang.length(results)) {
                        results = bb_std_lang.resize(results, bb_std_lang.length(results) + 16);
                    }
                    results[index] = bb_std_lang.slice(text, start, end);
                    if (trimCharacters.length() != 0) {
                        results[index] = g_TrimString(results[index], trimCharacters, true, true);
                    }
                    index++;
                }
                start = end + 1;
                process = false;
            }
            i++;
        }
        if (index < bb_std_lang.length(results)) {
            return bb_std_lang.resize(results, index);
        }
        return results;
    }

    /**
     * Splits on ';' and then on ':', keeping only parts with exactly one ':', so a value holding a
     * ':' is dropped. Names and values are stored untrimmed, so "color: red" stores " red" under
     * "color". A null properties gets a new node named "".
     */
    public static c_PropertiesNode g_ParseStyles(String text, c_PropertiesNode properties) {
        if (properties == null) {
            properties = new c_PropertiesNode().m_PropertiesNode_new("");
        }
        if (text.length() > 0) {
            String[] cssRuleParts = bb_std_lang.split(text, ";");
            int i = 0;
            while (i < bb_std_lang.length(cssRuleParts)) {
                String part = cssRuleParts[i];
                i++;
                String[] ss = bb_std_lang.split(part, ":");
                if (bb_std_lang.length(ss) == 2) {
                    properties.SetString(ss[0], ss[1]);
                }
            }
        }
        return properties;
    }

    /**
     * Joins the args with spaces and reads name=value pairs with a state machine. State 0 skips
     * blanks and '=', 1 reads a name, and 2 waits after a name for '=' or the next name. State 3
     * reads a value, either bare up to a blank or wrapped in " or ' with the quotes removed. The
     * result is flat: name, value, name, value. Example: -a=1 -b x="y z" gives "-a", "1", "-b",
     * "", "x", "y z".
     */
    public static String[] g_ParseAppArgs(String[] args) {
        String thisPair = bb_misctools.g_JoinArray4(args, " ", 0, -1);
        String[] ret = bb_std_lang.emptyStringArray;
        String currentTag = "";
        String currentValue = "";
        int numargs = 0;
        int state = 0;
        int tokenStart = -1;
        boolean hasDelimiter = false;
        int delimiter = 0;
        boolean foundTag = false;
        for (int i = 0; i < thisPair.length(); i++) {
            int ch = thisPair.charAt(i);
            if (state == 0) {
                if (ch != 32 && ch != 9 && ch != 61) {
                    tokenStart = i;
                    state = 1;
                }
            } else if (state == 1) {
                if (ch == 32 || ch == 9 || ch == 61) {
                    currentTag = bb_std_lang.slice(thisPair, tokenStart, i);
                    if (ch == 61) {
                        state = 3;
                    } else {
                        state = 2;
                    }
                    tokenStart = -1;
                }
            } else if (state == 2) {
                if (ch != 32 && ch != 9) {
                    if (ch == 61) {
                        state = 3;
                    } else {
                        // A new name starts here, so the pending name is emitted with an empty
                        // value. The i-- makes the loop read this character again in state 0.
                        state = 0;
                        foundTag = true;
                        i--;
                    }
                }
            } else if (state == 3) {
                if (tokenStart == -1) {
                    if (ch == 34 || ch == 39) {
                        tokenStart = i;
                        hasDelimiter = true;
                        delimiter = ch;
                    } else if (!(ch == 32 || ch == 9)) {
                        tokenStart = i;
                    }
                } else if (hasDelimiter) {
                    if (ch == delimiter) {
                        currentValue = bb_std_lang.slice(thisPair, tokenStart + 1, i);
                        state = 0;
                        hasDelimiter = false;
                        foundTag = true;
                    }
                } else if (ch == 32 || ch == 9) {
                    currentValue = bb_std_lang.slice(thisPair, tokenStart, i);
                    state = 0;
                    foundTag = true;
                }
            }
            // At the last character, an unfinished name or value is taken to the end; a quoted
            // value still open keeps its opening quote.
            if (!foundTag && i == thisPair.length() - 1) {
                if (state == 1) {
                    currentTag = bb_std_lang.slice(thisPair, tokenStart);
                    foundTag = true;
                } else if (state != 2) {
                    if (state == 3) {
                        if (tokenStart != -1) {
                            currentValue = bb_std_lang.slice(thisPair, tokenStart);
                        }
                        foundTag = true;
                    }
                } else {
                    foundTag = true;
                }
            }
            if (foundTag) {
                // Pairs are written two at a time and the array grows by 16, an even step, so
                // ret[numargs + 1] always fits.
                if (numargs == bb_std_lang.length(ret)) {
                    ret = bb_std_lang.resize(ret, bb_std_lang.length(ret) + 16);
                }
                ret[numargs] = currentTag;
                ret[numargs + 1] = currentValue;
                numargs += 2;
                currentTag = "";
                currentValue = "";
                tokenStart = -1;
                foundTag = false;
            }
        }
        if (numargs < bb_std_lang.length(ret)) {
            return bb_std_lang.resize(ret, numargs);
        }
        return ret;
    }

    /**
     * textLength -1 means the full length. Skips to the first ASCII letter or digit and returns
     * the run from there, but only if a non-alphanumeric character ends it before textLength. So "
     * ab1 " gives "ab1", while "ab1" gives "" because the run reaches the end.
     */
    public static String g_ParseAlphanumeric(String text, int textPos, int textLength) {
        if (textLength == -1) {
            textLength = text.length();
        }
        int start = -1;
        while (true) {
            if (textPos >= textLength) {
                // no terminating character found
                textPos = -1;
                break;
            }
            int ch = text.charAt(textPos);
            if (start == -1) {
                if (g_IsAlphanumeric2(ch)) {
                    start = textPos;
                }
            } else if (!g_IsAlphanumeric2(ch)) {
                break;
            }
            textPos++;
        }
        if (start != -1 && textPos != -1) {
            return bb_std_lang.slice(text, start, textPos);
        }
        return "";
    }

    /**
     * Works like g_ParseAlphanumeric, but the run must start with a letter or '_' and may hold
     * digits after that: "9abc x" skips '9' and gives "abc".
     */
    public static String g_ParseIdent(String text, int textPos, int textLength) {
        if (textLength == -1) {
            textLength = text.length();
        }
        int start = -1;
        while (true) {
            if (textPos >= textLength) {
                // no terminating character found
                textPos = -1;
                break;
            }
            int ch = text.charAt(textPos);
            if (start == -1) {
                if (g_IsIdent2(ch, true)) {
                    start = textPos;
                }
            } else if (!g_IsIdent2(ch, false)) {
                break;
            }
            textPos++;
        }
        if (start != -1 && textPos != -1) {
            return bb_std_lang.slice(text, start, textPos);
        }
        return "";
    }

    /**
     * Splits at separator except inside exclusion spans, where excludeEnd[k] closes
     * excludeStart[k]. maxSplit 1 returns the whole text, 0 or less splits without limit, and n
     * gives at most n pieces with the remainder in the last. An unclosed exclusion stops splitting
     * and leaves the rest as one piece; an empty trailing piece is dropped. Example: ("a,'b,c',d",
     * ",", ["'"], ["'"], 0) gives "a", "'b,c'" and "d".
     */
    public static String[] g_SplitWithExclusion(String text, String separator, String[] excludeStart, String[] excludeEnd, int maxSplit) {
        if (maxSplit == 1) {
            return new String[]{text};
        }
        int currentCheck = 1;
        c_StringList stringList = new c_StringList().m_StringList_new2();
        int pos = 0;
        // pos is where the search goes on; start is where the current piece begins.
        int start = 0;
        while (true) {
            int i = text.indexOf(separator, pos);
            if (i == -1) {
                break;
            }
            int minLocation = -1;
            int minCheck = -1;
            // The earliest exclusion start before the next separator wins; one that starts after
            // the separator does not affect this split.
            for (int i2 = 0; i2 < bb_std_lang.length(excludeStart); i2++) {
                int exclude = text.indexOf(excludeStart[i2], pos);
                if (exclude != -1 && exclude < i && (minCheck == -1 || exclude < minLocation)) {
                    minLocation = exclude;
                    minCheck = i2;
                }
            }
            if (minCheck != -1) {
                pos = minLocation + excludeStart[minCheck].length();
                int end = text.indexOf(excludeEnd[minCheck], pos);
                if (end == -1) {
                    break;
                }
                pos = end + excludeEnd[minCheck].length();
            } else if (maxSplit <= 0 || currentCheck < maxSplit) {
                currentCheck++;
                stringList.p_AddLast3(bb_std_lang.slice(text, start, i));
                pos = i + separator.length();
                start = pos;
            } else {
                break;
            }
        }
        if (start < text.length()) {
            stringList.p_AddLast3(bb_std_lang.slice(text, start));
        }
        return stringList.p_ToArray();
    }

    public static String[] g_SplitWithExclusion2(String text, String separator, String excludeStart, String excludeEnd, int maxSplit) {
        return g_SplitWithExclusion(text, separator, new String[]{excludeStart}, new String[]{excludeEnd}, maxSplit);
    }

    /**
     * Splits at TextSplitter, with each single character of Delimiters acting as a quote closed by
     * the same character; the quotes stay in the pieces. Example: splitting a "b c" d on spaces,
     * with Delimiters set to the double quote, gives a, "b c" and d. An unclosed quote makes the
     * rest one piece.
     */
    public static String[] g_SplitQuoted(String Text, String TextSplitter, String Delimiters) {
        int i = Text.indexOf(TextSplitter, 0);
        if (i == -1) {
            return new String[]{Text};
        }
        c_StringList stringList = new c_StringList().m_StringList_new2();
        String[] delimiterList = bb_std_lang.stringArray(Delimiters.length());
        for (int i2 = 0; i2 < Delimiters.length(); i2++) {
            delimiterList[i2] = bb_std_lang.slice(Delimiters, i2, i2 + 1);
        }
        int SearchPos = 0;
        int TokenStart = 0;
        while (i != -1) {
            int CurrentDelimiter = -1;
            int LowestMatch = -1;
            for (int i3 = 0; i3 < bb_std_lang.length(delimiterList); i3++) {
                int Pos = Text.indexOf(delimiterList[i3], SearchPos);
                if (Pos != -1 && (LowestMatch == -1 || Pos < LowestMatch)) {
                    CurrentDelimiter = i3;
                    LowestMatch = Pos;
                }
            }
            if (CurrentDelimiter != -1 && LowestMatch < i) {
                // skip over the quoted section
                SearchPos = Text.indexOf(delimiterList[CurrentDelimiter], LowestMatch + 1);
                if (SearchPos == -1) {
                    stringList.p_AddLast3(bb_std_lang.slice(Text, TokenStart));
                    TokenStart = Text.length();
                    break;
                }
                // SearchPos moves past the closing quote, so the next splitter search starts after
                // the quoted section.
                SearchPos++;
            } else {
                stringList.p_AddLast3(bb_std_lang.slice(Text, TokenStart, i));
                TokenStart = i + TextSplitter.length();
                SearchPos = TokenStart;
            }
            i = Text.indexOf(TextSplitter, SearchPos);
        }
        if (TokenStart < Text.length()) {
            stringList.p_AddLast3(bb_std_lang.slice(Text, TokenStart));
        }
        return stringList.p_ToArray();
    }

    /**
     * Returns the first pattern position outside every exclusion span. It returns -1 when there is
     * none, or when an exclusion before it never closes. Example: ("'x'x", "x", ["'"], ["'"], 0)
     * skips the quoted x and returns 3.
     */
    public static int g_FindWithExclusions(String text, String pattern, String[] excludeStart, String[] excludeEnd, int startPos) {
        int currentPos = startPos;
        while (true) {
            int i = text.indexOf(pattern, currentPos);
            if (i == -1) {
                return -1;
            }
            int minLocation = -1;
            int minCheck = -1;
            for (int i2 = 0; i2 < bb_std_lang.length(excludeStart); i2++) {
                int exclude = text.indexOf(excludeStart[i2], currentPos);
                if (exclude != -1 && exclude < i && (minCheck == -1 || exclude < minLocation)) {
                    minLocation = exclude;
                    minCheck = i2;
                }
            }
            if (minCheck == -1) {
                return i;
            }
            currentPos = text.indexOf(excludeEnd[minCheck], minLocation + excludeStart[minCheck].length());
            if (currentPos == -1) {
                return -1;
            }
            currentPos += excludeEnd[minCheck].length();
        }
    }

    public static int g_FindWithExclusions2(String text, String pattern, String excludeStart, String excludeEnd, int startPos) {
        return g_FindWithExclusions(text, pattern, new String[]{excludeStart}, new String[]{excludeEnd}, startPos);
    }

    /**
     * A limit of 0 or less, or one not below the text length, searches without limit. Otherwise
     * the positions from startPosition to startPosition + maxCharactersToCheck are checked, both
     * ends included: start 2 with limit 3 checks positions 2 through 5, clamped to the text.
     */
    public static int g_FindCharWithinRange(int char8, String text, int startPosition, int maxCharactersToCheck) {
        if (maxCharactersToCheck <= 0 || maxCharactersToCheck >= text.length()) {
            return g_FindChar(char8, text, startPosition);
        }
        int c = bb_math.g_Min(maxCharactersToCheck + startPosition + 1, text.length());
        while (startPosition < c) {
            if (text.charAt(startPosition) == char8) {
                return startPosition;
            }
            startPosition++;
        }
        return -1;
    }

    /**
     * Both searches use ASCII letter ranges only and return -1 when nothing is found.
     */
    public static int g_FindLower(String text, int startPos) {
        while (startPos < text.length()) {
            if (g_IsLower(text.charAt(startPos))) {
                return startPos;
            }
            startPos++;
        }
        return -1;
    }

    public static int g_FindUpper(String text, int startPos) {
        while (startPos < text.length()) {
            if (g_IsUpper(text.charAt(startPos))) {
                return startPos;
            }
            startPos++;
        }
        return -1;
    }

    /**
     * Returns the first position in source, from startPos, where text does not occur. It also
     * returns a position where less than text's length remains. Example: ("a", "aab", 0) gives 2.
     */
    public static int g_FindNot(String text, String source, int startPos) {
        if (text.length() == 0) {
            return startPos;
        }
        // With text non-empty, an empty source has no position to return.
        if (source.length() == 0) {
            return -1;
        }
        while (startPos < source.length()) {
            if (text.length() + startPos > source.length()) {
                return startPos;
            }
            boolean foundMatch = false;
            int j = 0;
            while (true) {
                if (j >= text.length()) {
                    foundMatch = true;
                    break;
                } else if (text.charAt(j) != source.charAt(startPos + j)) {
                    break;
                } else {
                    j++;
                }
            }
            if (!foundMatch) {
                return startPos;
            }
            startPos++;
        }
        return -1;
    }

    /**
     * Skips tab, newline, vertical tab, form feed, carriage return and space; returns -1 when only
     * those remain.
     */
    public static int g_FindNonWhitespace(String text, int startPos) {
        while (startPos < text.length()) {
            int ch = text.charAt(startPos);
            if (ch != 9 && ch != 10 && ch != 11 && ch != 12 && ch != 13 && ch != 32) {
                return startPos;
            }
            startPos++;
        }
        return -1;
    }

    /**
     * True if any element occurs in testStringContains. An empty element always matches, since
     * indexOf finds "" at 0.
     */
    public static boolean g_ContainsAny(String[] strings, String testStringContains) {
        for (int i = 0; i < bb_std_lang.length(strings); i++) {
            if (testStringContains.indexOf(strings[i], 0) != -1) {
                return true;
            }
        }
        return false;
    }

    public static String g_RoundFloatToString(float number, int decimalPlaces) {
        return String.valueOf(bb_misctools.g_RoundTo(number, decimalPlaces));
    }

    /**
     * A count of 0 gives "" and 1 gives the same instance. A negative count runs no loop, so the
     * builder's text comes back with nothing added.
     */
    public static String g_RepeatString(String text, int numberOfTimes) {
        if (numberOfTimes == 0) {
            return "";
        }
        if (numberOfTimes == 1) {
            return text;
        }
        c_StringBuilder sb = new c_StringBuilder().m_StringBuilder_new(0);
        for (int i = 0; i < numberOfTimes; i++) {
            sb.p_Add(text);
        }
        return sb.p_ToString();
    }

    /**
     * Cuts from start to the earliest delimiter found from start. When no delimiter occurs, the
     * whole text is returned, including anything before start.
     */
    public static String g_SliceUntil(String text, String[] delimiters, int start) {
        int Pos = -1;
        for (int i = 0; i < bb_std_lang.length(delimiters); i++) {
            int thisPos = text.indexOf(delimiters[i], start);
            if (thisPos != -1 && (Pos == -1 || thisPos < Pos)) {
                Pos = thisPos;
            }
        }
        if (Pos != -1) {
            return bb_std_lang.slice(text, start, Pos);
        }
        return text;
    }

    public static String g_SliceUntil2(String text, String delimiter, int start) {
        return g_SliceUntil(text, new String[]{delimiter}, start);
    }

    /**
     * Writes size/4 upper-case hex digits into buffer, most significant first, and returns that
     * count; any size other than 4, 8, 16 or 32 is treated as 32. A digit above 9 gets 7 more,
     * moving 58 to 65, 'A'. Example: (0x2F, buf, 8) writes 'F' then '2', giving "2F". Bits beyond
     * the width are dropped.
     */
    public static int g_IntToHex(int value, int[] buffer, int size) {
        if (size != 32 && size != 16 && size != 8 && size != 4) {
            size = 32;
        }
        int leng = size / 4;
        int i = leng - 1;
        while (i >= 0) {
            int digit = (value & 15) + 48;
            if (digit > 57) {
                digit += 7;
            }
            buffer[i] = digit;
            value >>= 4;
            i--;
        }
        return leng;
    }

    /**
     * Picks the shared buffer matching size, with any other size using the 32-bit one. Every call
     * overwrites that buffer before turning it into a string.
     */
    public static String g_IntToHex2(int value, int size) {
        if (size == 4) {
            g_IntToHex(value, g_intToHexBuffer4Bit, size);
            return bb_std_lang.fromChars(g_intToHexBuffer4Bit);
        } else if (size == 8) {
            g_IntToHex(value, g_intToHexBuffer8Bit, size);
            return bb_std_lang.fromChars(g_intToHexBuffer8Bit);
        } else if (size == 16) {
            g_IntToHex(value, g_intToHexBuffer16Bit, size);
            return bb_std_lang.fromChars(g_intToHexBuffer16Bit);
        } else {
            g_IntToHex(value, g_intToHexBuffer32Bit, size);
            return bb_std_lang.fromChars(g_intToHexBuffer32Bit);
        }
    }

    /**
     * Parses hex from start over leng characters, or to the end for -1, clamped to the text. Empty
     * text gives 0, and a start outside the text or an empty span gives -1. Each digit is looked
     * up in g_hextable. The loop stops once val turns negative, which a negative table entry
     * causes.
     */
    public static int g_HexToInt(String text, int start, int leng) {
        if (text.length() == 0) {
            return 0;
        }
        int endPos = leng == -1 ? text.length() : bb_math.g_Min(text.length(), start + leng);
        if (start < 0 || start >= text.length() || start == endPos) {
            return -1;
        }
        int val = 0;
        for (int i = start; i < endPos && val >= 0; i++) {
            val = (val << 4) | g_hextable[text.charAt(i)];
        }
        return val;
    }

    /**
     * Fills up to four channels from two-digit pairs starting at start, writing no further than
     * the end of rgba. A pair that runs past the text or past leng becomes 0, so a six-digit color
     * leaves the fourth channel at 0. The same array is returned.
     */
    public static int[] g_HexToRGBA(String text, int start, int leng, int[] rgba, int rgbaOffset) {
        if (leng == -1) {
            leng = text.length() - start;
        }
        int writeMax = bb_math.g_Min(4, bb_std_lang.length(rgba) - rgbaOffset);
        for (int i = 0; i < writeMax; i++) {
            if (start + (i * 2) + 2 > text.length() || leng <= i * 2) {
                rgba[rgbaOffset + i] = 0;
            } else {
                rgba[rgbaOffset + i] = g_HexToInt(text, start + (i * 2), 2);
            }
        }
        return rgba;
    }

    public static String g_CharToUnicodeEscape(int c) {
        return "\\u" + g_IntToHex2(c, 16);
    }

    /**
     * Builds a new string character by character. With removeSpecificCharacterRange clear, a
     * character listed in characterToReplace (when replace is set) becomes the replaceWith entry
     * at the same index. Any other character is kept, unless alwaysRemoveCharactersOutsideRange is
     * set and it falls outside minimumValidRange..maximumValidRange, in which case it is dropped.
     */
    public static String g_ModifyInvalidCharacters(String text, boolean alwaysRemoveCharactersOutsideRange, int minimumValidRange, int maximumValidRange, boolean removeSpecificCharacterRange, int minimumCharacterRange, int maximumCharacterRange, int[] removeSpecificCharacters, boolean replace, int[] characterToReplace, String[] replaceWith) {
        c_StringBuffer buffer = new c_StringBuffer().m_StringBuffer_new(text.length(), 1024);
        for (int i = 0; i < text.length(); i++) {
            int Char = text.charAt(i);
            if (!removeSpecificCharacterRange) {
                int idx = -1;
                if (replace) {
                    idx = bb_misctools.g_IndexOf2(Char, characterToReplace, true);
                }
                if (idx == -1) {
                    if (!alwaysRemoveCharactersOutsideRange || (Char >= minimumValidRange && Char <= maximumValidRange)) {
                        buffer.p_PushChar(Char);
                    }
                } else {
                    buffer.p_Push9(replaceWith[idx]);
                }
            } else if ((minimumCharacterRange < 0 || Char < minimumCharacterRange || (maximumCharacterRange != -1 && Char > maximumCharacterRange)) && !bb_misctools.g_InArray2(Char, removeSpecificCharacters, true)) {
                // With removeSpecificCharacterRange set, this branch takes characters outside
                // minimumCharacterRange..maximumCharacterRange that are also not in
                // removeSpecificCharacters. A negative minimum disables the range, and a maximum
                // of -1 means no upper bound. These characters follow the same replace-or-keep
                // rules as above.
                int idx2 = -1;
                if (replace) {
                    idx2 = bb_misctools.g_IndexOf2(Char, characterToReplace, true);
                }
                if (idx2 == -1) {
                    if (!alwaysRemoveCharactersOutsideRange || (Char >= minimumValidRange && Char <= maximumValidRange)) {
                        buffer.p_PushChar(Char);
                    }
                } else {
                    buffer.p_Push9(replaceWith[idx2]);
                }
            } else {
                buffer.p_Push9(g_CharToUnicodeEscape(Char));
            }
        }
        return buffer.p_ToString();
    }

    /**
     * Counts back-to-back copies of pieceToCheck from startPos, stopping at the first mismatch or
     * when too few characters remain. Example: ("ab", "ababx", 0) matches at 0 and 2, then stops
     * at 4 and returns 2.
     */
    public static int g_CountConsecutive(String pieceToCheck, String text, int startPos) {
        int num = 0;
        int i = 0;
        if (pieceToCheck.length() <= 0 || text.length() <= 0) {
            return 0;
        }
        while (startPos < text.length() && pieceToCheck.length() + startPos <= text.length()) {
            int j = 0;
            while (true) {
                if (j >= pieceToCheck.length()) {
                    i = 1;
                    break;
                } else if (pieceToCheck.charAt(j) != text.charAt(startPos + j)) {
                    i = 0;
                    break;
                } else {
                    j++;
                }
            }
            if (i != 0) {
                num++;
                startPos += pieceToCheck.length();
            } else {
                return num;
            }
        }
        return num;
    }

    /**
     * Removes one leading copy only; an empty stringToRemove changes nothing.
     */
    public static String g_RemoveStart(String text, String stringToRemove) {
        return (stringToRemove.length() > 0 && text.startsWith(stringToRemove)) ? bb_std_lang.slice(text, stringToRemove.length()) : text;
    }

    /**
     * Writes into a new array and leaves the input array unchanged.
     */
    public static String[] g_RemoveStart2(String[] text, String stringToRemove) {
        String[] result = bb_std_lang.stringArray(bb_std_lang.length(text));
        for (int i = 0; i < bb_std_lang.length(text); i++) {
            if (stringToRemove.length() <= 0 || !text[i].startsWith(stringToRemove)) {
                result[i] = text[i];
            } else {
                result[i] = bb_std_lang.slice(text[i], stringToRemove.length());
            }
        }
        return result;
    }

    /**
     * Cuts the text before each ASCII upper-case letter and adds the pieces to the buffer, each
     * after a p_PushAfter(splitter) call: "fooBarBaz" gives the pieces "foo", "Bar" and "Baz". A
     * text starting with an upper-case letter gets an empty first piece. With no upper-case
     * letter, or an empty splitter, no buffer is made and the text comes back, lower-cased if
     * asked.
     */
    public static String g_SplitCamelCase(String text, String splitter, boolean lower) {
        c_StringBuffer buffer = null;
        if (splitter.length() > 0) {
            int tokenStart = 0;
            int tokenEnd = g_FindUpper(text, 0);
            while (tokenEnd != -1) {
                if (buffer == null) {
                    buffer = new c_StringBuffer().m_StringBuffer_new(bb_math.g_Min(10000, text.length() * (splitter.length() + 1)), 1024);
                }
                buffer.p_PushAfter(splitter);
                buffer.p_Push15(text, tokenStart, tokenEnd - tokenStart);
                int nextUpper = g_FindUpper(text, tokenEnd + 1);
                tokenStart = tokenEnd;
                tokenEnd = nextUpper;
            }
            if (buffer != null && tokenStart < text.length()) {
                buffer.p_PushAfter(splitter);
                buffer.p_Push15(text, tokenStart, -1);
            }
        }
        if (buffer != null) {
            if (lower) {
                buffer.p_ToLower();
            }
            return buffer.p_ToString();
        } else if (lower) {
            return text.toLowerCase();
        } else {
            return text;
        }
    }

    /**
     * Each length is first clamped to what its string holds from its start, and the two clamped
     * lengths must be equal. Example: ("hello", 1, 3, "ell", 0, 3) compares 3 characters and is
     * true. A length of 10 for the first string would clamp to 4 and fail against 3.
     */
    public static boolean g_CompareSubstrings(String str1, int str1Start, int str1Length, String str2, int str2Start, int str2Length) {
        int length = bb_math.g_Min(str1.length() - str1Start, str1Length);
        if (length != bb_math.g_Min(str2.length() - str2Start, str2Length)) {
            return false;
        }
        if (length == 0) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(str1Start + i) != str2.charAt(str2Start + i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when str1 occurs in str2 exactly at offset. ("ll", "hello", 2) is true, while ("lox",
     * "hello", 3) is false because only 2 characters remain.
     */
    public static boolean g_StringAtOffset(String str1, String str2, int offset) {
        return g_CompareSubstrings(str2, offset, str1.length(), str1, 0, str1.length());
    }

    // Replaces every "$name{code}" whose name the callback allows with the callback's result;
    // the code part is evaluated recursively first.
    public static String g_EvalInlineModifiers(String text, c_InlineModifierDelegate callback) {
        if (text.length() == 0 || callback == null) {
            return text;
        }
        String output = text;
        int pos = 0;
        while (true) {
            int inlineModifierStart = output.indexOf("$", pos);
            if (inlineModifierStart == -1) {
                return output;
            }
            int identStart = inlineModifierStart + 1;
            // pos only moves by one here. The branches below set it past the modifier when they
            // can; a name that runs to the end of the text relies on this step to move on.
            pos++;
            int identEnd = -1;
            int codeStart = -1;
            int codeEnd = -1;
            int closingBrace = -1;
            String inlineModifier = "";
            int i = identStart;
            // The name follows identifier rules, with no digit first; a name not followed by '{'
            // is skipped.
            while (i < output.length() && g_IsIdent2(output.charAt(i), i == identStart)) {
                i++;
            }
            if (i < output.length()) {
                if (output.charAt(i) == '{') {
                    identEnd = i - 1;
                    inlineModifier = bb_std_lang.slice(output, identStart, identEnd + 1).toLowerCase();
                    // Names are lower-cased before the callback sees them.
                    if (callback.p_OnInlineModifierAllowed(inlineModifier)) {
                        codeStart = i + 1;
                        boolean insideQuotes = false;
                        int braceDepth = 0;
                        // Braces inside double quotes are ignored, and so is a brace or quote
                        // escaped by the backslash before it. The first '}' at depth 0 ends the
                        // code, so nested "{...}" pairs stay inside it.
                        for (int j = codeStart; j < output.length(); j++) {
                            int ch = output.charAt(j);
                            if (!insideQuotes) {
                                if (ch == '"') {
                                    insideQuotes = true;
                                } else if (ch == '{') {
                                    if (!g_IsEscape(output, j - 1, 92)) {
                                        braceDepth++;
                                    }
                                } else if (ch == '}' && !g_IsEscape(output, j - 1, 92)) {
                                    if (braceDepth <= 0) {
                                        codeEnd = j - 1;
                                        closingBrace = j;
                                        break;
                                    }
                                    braceDepth--;
                                }
                            } else if (ch == '"' && !g_IsEscape(output, j - 1, 92)) {
                                insideQuotes = false;
                            }
                        }
                        // With no closing brace, the search resumes just inside the code.
                        if (codeEnd == -1) {
                            pos = codeStart + 1;
                        }
                    } else {
                        pos = identEnd + 1;
                    }
                } else {
                    pos = i;
                }
            }
            if (identEnd != -1 && codeStart != -1 && codeEnd != -1) {
                String code = bb_std_lang.slice(output, codeStart, codeEnd + 1);
                // The code is expanded first and the callback gets the expanded text, but the
                // result is compared with the unexpanded code. Example: with a callback that
                // upper-cases, "x$up{ab}y" becomes "xABy" and pos moves to 3, past the inserted
                // result, so the result is not rescanned.
                String result = callback.p_OnInlineModifier(inlineModifier, g_EvalInlineModifiers(code, callback));
                if (result.compareTo(code) != 0) {
                    output = bb_std_lang.slice(output, 0, inlineModifierStart) + result + bb_std_lang.slice(output, closingBrace + 1);
                    pos = inlineModifierStart + result.length();
                }
            }
        }
    }

    /**
     * All-digit text gets "px" appended, so "12" gives "12px" and "12em" comes back as it is.
     * Empty text gives "0" or "", depending on returnValueAsZero.
     */
    public static String g_CSSUnit(String text, boolean returnValueAsZero) {
        if (text.length() == 0) {
            return returnValueAsZero ? "0" : "";
        }
        return g_iIsStringAnInt(text) ? String.valueOf(LangUtil.parseInt(text.trim())) + "px" : text;
    }

    /**
     * Each character code is the int truncation of bb_random.g_Rnd2(65.0f, 90.0f); zero or a
     * negative length gives "".
     */
    public static String g_RandomString(int leng) {
        if (leng <= 0) {
            return "";
        }
        int[] bytes = new int[leng];
        for (int i = 0; i < leng; i++) {
            bytes[i] = (int) bb_random.g_Rnd2(65.0f, 90.0f);
        }
        return bb_std_lang.fromChars(bytes);
    }

    /**
     * Always 8 lower-case digits, most significant first, so negative values show their two's
     * complement. Example: 255 gives "000000ff".
     */
    public static String g_DecToHex(int source) {
        String value = "";
        for (int i = 0; i < 8; i++) {
            value = value + String.valueOf("0123456789abcdef".charAt((source >> (28 - (i * 4))) & 15));
        }
        return value;
    }

    /**
     * Reverses the byte order of the g_DecToHex output: 0x12345678 gives "78563412", and 255 gives
     * "ff000000".
     */
    public static String g_WordToHex(int source) {
        String sin = g_DecToHex(source);
        return bb_std_lang.slice(sin, 6, 8) + bb_std_lang.slice(sin, 4, 6) + bb_std_lang.slice(sin, 2, 4) + bb_std_lang.slice(sin, 0, 2);
    }

    public static String g_BoolToString(boolean boolValue) {
        if (boolValue) {
            return "true";
        }
        return "false";
    }

    public static boolean g_IsAlpha2(int c) {
        return (c >= 65 && c <= 90) || (c >= 97 && c <= 122);
    }

    public static boolean g_IsAlphanumeric2(int c) {
        return (c >= 65 && c <= 90) || (c >= 97 && c <= 122) || (c >= 48 && c <= 57);
    }

    public static boolean g_IsDigit(int c) {
        return c >= 48 && c <= 57;
    }

    /**
     * '_' passes anywhere, and digits pass only when first is false.
     */
    public static boolean g_IsIdent2(int c, boolean first) {
        return (c >= 65 && c <= 90) || ((c >= 97 && c <= 122) || (((c >= 48 && c <= 57) && !first) || c == 95));
    }

    public static boolean g_IsLower(int c) {
        return c >= 97 && c <= 122;
    }

    public static boolean g_IsUpper(int c) {
        return c >= 65 && c <= 90;
    }

    /**
     * Only space and tab count, matching g_IsWhitespace.
     */
    public static boolean g_IsWhitespace2(int c) {
        return c == 32 || c == 9;
    }
}
