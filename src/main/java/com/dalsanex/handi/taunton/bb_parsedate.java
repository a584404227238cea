/*
 * Parses a date string against a format string into a seven-field int array.
 * g_SplitFormatIntoPieces turns the format into literal pieces and token pieces using the two
 * parallel token tables. g_ParseDate then walks the pieces in order: it checks each literal or
 * digit run at the current position with a Validate helper and, if that passes, converts it with
 * the matching Extract helper, which clamps the value to a range. A failure either throws
 * c_ParseDateException or returns the array as filled so far, depending on throwOnError. The token
 * tables must be filled before any split, and the split stack is shared static state that is
 * emptied after each split.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class bb_parsedate {
    /**
     * Token texts tried at each format position in array order, where the first match wins. A
     * token whose text begins with another token's text must therefore come before it to be
     * matched whole.
     */
    static String[] g_formatTokenPattern;
    /**
     * Piece type for the entry of g_formatTokenPattern at the same index. g_ParseDate acts on
     * types 1 to 11, and type 0 is the type that literal pieces use.
     */
    static int[] g_formatTokenPieceTypes;
    static c_Stack13 g_piecePool;
    /**
     * Scratch stack that collects the pieces of one split; it is emptied before the split returns.
     */
    static c_Stack13 g_splitStack;

    // Splits a format string into literal pieces (type 0) and token pieces.
    public static c_FormatPiece[] g_SplitFormatIntoPieces(String format) {
        // start marks the first format character not yet emitted as a piece. Example: in a
        // seven-character format where position 3 begins a two-character token, positions 0 to 2
        // become a literal piece and the token piece follows. start then becomes 5, and positions
        // 5 and 6 end up in the trailing literal.
        int start = 0;
        for (int pos = 0; pos < format.length(); pos++) {
            int tokenIndex = 0;
            while (tokenIndex < bb_std_lang.length(g_formatTokenPattern)) {
                String token = g_formatTokenPattern[tokenIndex];
                int pieceType = g_formatTokenPieceTypes[tokenIndex];
                if (!bb_stringtools.g_StringAtOffset(token, format, pos)) {
                    tokenIndex++;
                    continue;
                }
                // Text between the previous token and this one becomes a literal, so adjacent
                // tokens emit no empty literal.
                if (pos > start) {
                    g_splitStack.p_Push37(c_FormatPiece.m_Create(0, bb_std_lang.slice(format, start, pos)));
                }
                g_splitStack.p_Push37(c_FormatPiece.m_Create(pieceType, ""));
                // The loop's pos++ then lands on the first character after the token.
                start = pos + token.length();
                pos = start - 1;
                break;
            }
        }
        if (start < format.length()) {
            g_splitStack.p_Push37(c_FormatPiece.m_Create(0, bb_std_lang.slice(format, start)));
        }
        // The pieces are copied out before the clear, so the next split starts from an empty
        // stack.
        c_FormatPiece[] pieces = g_splitStack.p_ToArray();
        g_splitStack.p_Clear();
        return pieces;
    }

    /**
     * Checks that length characters from offset are all digits. A run that would pass the end of
     * value fails before any character is read, and a length of 0 passes. On failure it returns
     * false, or throws when throwOnError is set.
     */
    public static boolean g_ValidateNumber(String value, int offset, int length, boolean throwOnError) {
        int end = offset + length;
        if (end > value.length()) {
            if (!throwOnError) {
                return false;
            }
            throw new c_ParseDateException().m_ParseDateException_new("EOL while parsing");
        }
        while (offset < end) {
            if (!bb_stringtools.g_IsDigit(value.charAt(offset))) {
                if (!throwOnError) {
                    return false;
                }
                throw new c_ParseDateException().m_ParseDateException_new("expected numerical character");
            }
            offset++;
        }
        return true;
    }

    // A bound of -1 means that side is not clamped.
    public static int g_ExtractNumber(String value, int offset, int length, int minValue, int maxValue) {
        // Reads length characters from offset without checking them, so callers validate the run
        // first. Example with bounds 1 and 12: a parsed 13 becomes 12, and 0 becomes 1.
        int number;
        String digits = bb_stringtools.g_TrimLeadingZeros(bb_std_lang.slice(value, offset, length + offset));
        // An empty result from g_TrimLeadingZeros gives 0, which the lower bound may then raise.
        if (digits.length() != 0) {
            number = LangUtil.parseInt(digits.trim());
        } else {
            number = 0;
        }
        if (minValue != -1) {
            number = bb_math.g_Max(minValue, number);
        }
        return maxValue != -1 ? bb_math.g_Min(maxValue, number) : number;
    }

    public static int g_ExtractYYYY(String value, int offset) {
        return g_ExtractNumber(value, offset, 4, 0, -1);
    }

    public static int g_ExtractYY(String value, int offset) {
        return bb_datetime.g_ConvertYYToYYYY(g_ExtractNumber(value, offset, 2, 0, -1));
    }

    public static int g_ExtractM(String value, int offset, int length) {
        return g_ExtractNumber(value, offset, length, 1, 12);
    }

    // Returns the longest digit run between minLength and maxLength, or 0 if none fits.
    public static int g_ValidateFlexibleNumber(String value, int offset, int minLength, int maxLength, boolean throwOnError) {
        // Lengths are tried from maxLength down, which also covers a run near the end of value.
        // With minLength 1, maxLength 2 and one character left, length 2 fails the end check in
        // g_ValidateNumber and length 1 is returned. Because 0 signals failure, minLength must be
        // at least 1.
        if (offset + minLength > value.length()) {
            if (!throwOnError) {
                return 0;
            }
            throw new c_ParseDateException().m_ParseDateException_new("EOL while parsing");
        }
        for (int length = maxLength; length >= minLength; length--) {
            if (g_ValidateNumber(value, offset, length, false)) {
                return length;
            }
        }
        if (!throwOnError) {
            return 0;
        }
        throw new c_ParseDateException().m_ParseDateException_new("expected number of specified length");
    }

    public static int g_ExtractD(String value, int offset, int length) {
        return g_ExtractNumber(value, offset, length, 1, 31);
    }

    public static int g_Extracthh(String value, int offset) {
        // The upper bound is 24 rather than 23, which lets g_ParseDate read hour 24 as the end of
        // the day.
        return g_ExtractNumber(value, offset, 2, 0, 24);
    }

    public static int g_Extractmm(String value, int offset) {
        return g_ExtractNumber(value, offset, 2, 0, 59);
    }

    public static int g_Extractss(String value, int offset) {
        return g_ExtractNumber(value, offset, 2, 0, 59);
    }

    public static int g_ExtractTTTT(String value, int offset, int length) {
        // Capping at 2359 keeps the hundreds part, which g_ParseDate reads as hours, at 23 or
        // less.
        return g_ExtractNumber(value, offset, length, 0, 2359);
    }

    public static boolean g_ValidateCharacter(String value, int offset, int expected, boolean throwOnError) {
        // expected is a character code compared with the char at offset. An offset past the end
        // fails as end of line, not as a mismatch.
        if (offset >= value.length()) {
            if (!throwOnError) {
                return false;
            }
            throw new c_ParseDateException().m_ParseDateException_new("EOL while parsing");
        } else if (value.charAt(offset) == expected) {
            return true;
        } else {
            if (!throwOnError) {
                return false;
            }
            throw new c_ParseDateException().m_ParseDateException_new("expected character");
        }
    }

    // 45 is '-'
    public static boolean g_ValidateDateDDMMYYYY(String value, int offset, boolean throwOnError) {
        // Checks the ten-character layout of two digits, dash, two digits, dash, four digits
        // starting at offset. The digit values are not range-checked here.
        if (!g_ValidateNumber(value, offset, 2, throwOnError)) {
            return false;
        }
        int firstSeparator = offset + 2;
        if (!g_ValidateCharacter(value, firstSeparator, 45, throwOnError)) {
            return false;
        }
        int monthOffset = firstSeparator + 1;
        if (!g_ValidateNumber(value, monthOffset, 2, throwOnError)) {
            return false;
        }
        int secondSeparator = monthOffset + 2;
        if (!g_ValidateCharacter(value, secondSeparator, 45, throwOnError)) {
            return false;
        }
        if (g_ValidateNumber(value, secondSeparator + 1, 4, throwOnError)) {
            return true;
        }
        return false;
    }

    // 45 is '-'
    public static boolean g_ValidateDateYYYYMMDD(String value, int offset, boolean throwOnError) {
        // Checks the same way for four digits, dash, two digits, dash, two digits.
        if (!g_ValidateNumber(value, offset, 4, throwOnError)) {
            return false;
        }
        int firstSeparator = offset + 4;
        if (!g_ValidateCharacter(value, firstSeparator, 45, throwOnError)) {
            return false;
        }
        int monthOffset = firstSeparator + 1;
        if (!g_ValidateNumber(value, monthOffset, 2, throwOnError)) {
            return false;
        }
        int secondSeparator = monthOffset + 2;
        if (!g_ValidateCharacter(value, secondSeparator, 45, throwOnError)) {
            return false;
        }
        if (g_ValidateNumber(value, secondSeparator + 1, 2, throwOnError)) {
            return true;
        }
        return false;
    }

    // date holds year, month, day, hour, minute, second, millisecond
    public static int[] g_ParseDate(String value, String format, int[] date, boolean throwOnError) {
        // date is filled in place and also returned, so the caller's array keeps every field set
        // before a failure. Fields that no piece touches keep their incoming values.
        int position;
        int index;
        // An empty format matches nothing, so it counts as a failure.
        if (format.length() == 0) {
            if (throwOnError) {
                throw new c_ParseDateException().m_ParseDateException_new("invalid format");
            }
            return date;
        }
        c_FormatPiece[] pieces = g_SplitFormatIntoPieces(format);
        int lastPosition = 0;
        for (index = 0; index < bb_std_lang.length(pieces); index++) {
            c_FormatPiece piece = pieces[index];
            if (index == 0) {
                // Only the first piece skips leading whitespace; a value that is empty or all
                // whitespace fails here.
                position = bb_stringtools.g_FindNonWhitespace(value, 0);
                if (position == -1) {
                    if (throwOnError) {
                        throw new c_ParseDateException().m_ParseDateException_new("EOL while parsing");
                    }
                    return date;
                } else if (piece.m_type == 0) {
                    // A first literal that occurs at or before the first non-whitespace character
                    // moves the start to that occurrence, so a literal beginning with whitespace
                    // still matches. Example: the value " T09" with a first literal " T" gives a
                    // non-whitespace position of 1 and a literal index of 0, so parsing starts at
                    // 0.
                    int literalIndex = value.indexOf(piece.m_text, 0);
                    if (literalIndex != -1 && position >= literalIndex) {
                        position = literalIndex;
                    }
                }
            } else {
                // Later pieces start exactly where the previous piece ended, and no whitespace is
                // skipped between them.
                position = lastPosition;
            }
            int type = piece.m_type;
            if (type == 0) {
                // A literal must match exactly at the current position, and each branch advances
                // position by the characters it consumed.
                if (!bb_stringtools.g_StringAtOffset(piece.m_text, value, position)) {
                    if (throwOnError) {
                        throw new c_ParseDateException().m_ParseDateException_new("value did not match format");
                    }
                    return date;
                }
                position += piece.m_text.length();
            } else if (type == 1) {
                // Each numeric branch validates before it extracts, so the Extract helpers only
                // see digits. On failure without throwOnError, the partly filled array is
                // returned.
                if (!g_ValidateNumber(value, position, 4, throwOnError)) {
                    return date;
                }
                date[0] = g_ExtractYYYY(value, position);
                position += 4;
            } else if (type == 2) {
                if (!g_ValidateNumber(value, position, 2, throwOnError)) {
                    return date;
                }
                date[0] = g_ExtractYY(value, position);
                position += 2;
            } else if (type == 3) {
                if (!g_ValidateNumber(value, position, 2, throwOnError)) {
                    return date;
                }
                date[1] = g_ExtractM(value, position, 2);
                position += 2;
            } else if (type == 4) {
                // Types 4 and 6 accept one or two digits and prefer two.
                int monthLength = g_ValidateFlexibleNumber(value, position, 1, 2, throwOnError);
                if (monthLength == 0) {
                    return date;
                }
                date[1] = g_ExtractM(value, position, monthLength);
                position += monthLength;
            } else if (type == 5) {
                if (!g_ValidateNumber(value, position, 2, throwOnError)) {
                    return date;
                }
                date[2] = g_ExtractD(value, position, 2);
                position += 2;
            } else if (type == 6) {
                int dayLength = g_ValidateFlexibleNumber(value, position, 1, 2, throwOnError);
                if (dayLength == 0) {
                    return date;
                }
                date[2] = g_ExtractD(value, position, dayLength);
                position += dayLength;
            } else if (type == 7) {
                if (!g_ValidateNumber(value, position, 2, throwOnError)) {
                    return date;
                }
                date[3] = g_Extracthh(value, position);
                position += 2;
            } else if (type == 8) {
                if (!g_ValidateNumber(value, position, 2, throwOnError)) {
                    return date;
                }
                date[4] = g_Extractmm(value, position);
                position += 2;
            } else if (type == 9) {
                if (!g_ValidateNumber(value, position, 2, throwOnError)) {
                    return date;
                }
                date[5] = g_Extractss(value, position);
                position += 2;
            } else if (type == 10) {
                // military time, e.g. 930 or 2359
                int timeLength = g_ValidateFlexibleNumber(value, position, 1, 4, throwOnError);
                if (timeLength == 0) {
                    return date;
                }
                // Example: 930 gives hours floor(9.3) = 9 and minutes 930 - 900 = 30, while 75
                // gives hours 0 and minutes clamped from 75 to 59.
                int time = g_ExtractTTTT(value, position, timeLength);
                int hours = (int) ((float) Math.floor((double) (((float) time) / 100.0f)));
                int minutes = bb_math.g_Clamp(time - (hours * 100), 0, 59);
                date[3] = hours;
                date[4] = minutes;
                position += timeLength;
            } else if (type == 11) {
                // Day-first is tried before year-first, and neither try throws, so only a value
                // matching neither layout raises an error. The fixed offsets step over the dashes.
                // DD-MM-YYYY reads the month at position+3 and the year at position+6, and ends at
                // position+10. YYYY-MM-DD reads the month at position+5 and the day at position+8.
                if (g_ValidateDateDDMMYYYY(value, position, false)) {
                    date[2] = g_ExtractD(value, position, 2);
                    int monthOffset = position + 3;
                    date[1] = g_ExtractM(value, monthOffset, 2);
                    int yearOffset = monthOffset + 3;
                    date[0] = g_ExtractYYYY(value, yearOffset);
                    position = yearOffset + 4;
                } else if (g_ValidateDateYYYYMMDD(value, position, false)) {
                    date[0] = g_ExtractYYYY(value, position);
                    int monthOffset = position + 5;
                    date[1] = g_ExtractM(value, monthOffset, 2);
                    int dayOffset = monthOffset + 3;
                    date[2] = g_ExtractD(value, dayOffset, 2);
                    position = dayOffset + 2;
                } else if (throwOnError) {
                    throw new c_ParseDateException().m_ParseDateException_new("unknown numerical date");
                } else {
                    return date;
                }
            }
            lastPosition = position;
            piece.p_Free();
        }
        // hour 24 means the very end of the day
        if (date[3] >= 24) {
            date[3] = 23;
            date[4] = 59;
            date[5] = 59;
            date[6] = 999;
        }
        // Characters after the last piece are never checked, so trailing text does not cause a
        // failure.
        return date;
    }

    public static int[] g_ParseDate2(String value, String format, int[] date) {
        // Never throws; a failed parse returns the given array partly filled.
        return g_ParseDate(value, format, date, false);
    }

    public static int[] g_ParseDate3(String value, String format) {
        // Starts from bb_datetime.g_CreateDate(0, 1, 1, 0, 0, 0, 0), so any field the format does
        // not set keeps that value.
        return g_ParseDate(value, format, bb_datetime.g_CreateDate(0, 1, 1, 0, 0, 0, 0), false);
    }

    public static int[] g_ParseDate4(String value) {
        // Uses the fixed format DD-MM-YYYY hh:mm:ss with the same starting values as g_ParseDate3.
        return g_ParseDate(value, "DD-MM-YYYY hh:mm:ss", bb_datetime.g_CreateDate(0, 1, 1, 0, 0, 0, 0), false);
    }
}
