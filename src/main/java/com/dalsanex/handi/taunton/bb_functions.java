/*
 * Number and date helpers: rounding floats to text, reading integers out of strings, snapping
 * values to a grid, counting days between dates and testing a point against a rectangle.
 * g_AlignToGrid rounds through g_Round and reads the text back with g_StrToInt, so
 * g_DecimalSeparator shapes its result.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class bb_functions {
    /**
     * Character code where g_StrToInt stops reading, compared with each character as an int.
     */
    static int g_DecimalSeparator;

    // Functions :
    public static String g_RoundFloat(float n, int dp) {
        // Negative dp is treated as 0, and negative n recurses on its absolute value. The last
        // digit rounds half up, carrying into the whole part, so 3.14159 with dp 2 gives "3.14",
        // 2.05 gives "2.05" and 1.999 gives "2"; a zero fraction prints only the whole part.
        dp = bb_math.g_Max(dp, 0);
        if (n < 0.0f) {
            return "-" + g_RoundFloat(-n, dp);
        }

        int whole = (int) (float) Math.floor((double) n);
        float decimal = (n - whole) * (float) Math.pow(10.0, (double) dp);

        int iDecimal = (int) (float) Math.floor((double) decimal);
        if (decimal - iDecimal >= 0.5f) {
            iDecimal = iDecimal + 1;
        }
        if (iDecimal >= (int) Math.pow(10.0, (double) dp)) {
            whole = whole + 1;
            iDecimal = 0;
        }

        if (iDecimal == 0) {
            return String.valueOf(whole);
        } else {
            // Nonzero fractions keep all dp digits, so 1.5 with dp 2 prints "1.50".
            return String.valueOf(whole) + "." + bb_datetime.g_AddLeadingZeros(String.valueOf(iDecimal), dp);
        }
    }

    public static String g_Round(float n, int dp) {
        int iFirst = 0;
        dp = bb_math.g_Max(dp, 0);
        // Negative input recurses on its absolute value and prefixes "-".
        if (n < 0.0f) {
            return "-" + g_Round(-n, dp);
        }

        float firstNum = (float) Math.floor((double) n);
        float newNum = (n - firstNum) * (float) Math.pow(10.0, (double) dp);
        float floorNum = (float) Math.floor((double) newNum);

        if ((newNum - floorNum) >= 0.4f) {
            iFirst = 1;
        }

        newNum = floorNum + (float) iFirst;
        if (newNum == 0.0f) {
            return String.valueOf(firstNum);
        } else {
            return String.valueOf(firstNum);
        }
    }

    /**
     * Any "-" anywhere makes the result negative, digits accumulate in order, other characters are
     * skipped, and reading stops at the separator; "1-2" gives -12 and an empty string gives 0.
     * Values past int range wrap as int arithmetic does.
     */
    public static int g_StrToInt(String num) {
        int dp = 0;
        boolean hyphen = false;
        for (int i = 0; i < num.length(); i = i + 1) {

            int datChar = (int) num.charAt(i);
            if (datChar == 45) {
                hyphen = true;
            } else {
                if (datChar == g_DecimalSeparator) {
                    break;
                }

                if (datChar >= 48 && datChar <= 57) {
                    //replace number chars with their numerical value
                    datChar = datChar - 48;
                    dp = (dp * 10) + datChar;
                }
            }
        }
        if (hyphen) {
            return -dp;
        }

        return dp;
    }

    public static float g_AlignToGrid(float num, float grid) {
        float aligned = (float) g_StrToInt(g_Round(num / grid, 1)) * grid;
        // One grid step is added when the scaled value falls below num.
        if (aligned < num) {
            aligned = aligned + grid;
        }

        return aligned;
    }

    // Days from fromDate to toDate, each given as year, month, day
    public static int g_getDateDifference(String[] fromDate, int[] toDate) {

        int y2 = 0;
        int m2 = 0;
        int d2 = 0;
        // fromDate holds text that is trimmed and parsed, while toDate already holds ints; months
        // index monthDays as 1 to 12.
        int y1 = LangUtil.parseInt(fromDate[0].trim());
        int m1 = LangUtil.parseInt(fromDate[1].trim());
        int d1 = LangUtil.parseInt(fromDate[2].trim());
        y2 = toDate[0];
        m2 = toDate[1];
        d2 = toDate[2];
        int[] monthDays = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        //fromDate
        float small = (float) ((y1 * 365) + d1);
        for (int i = 0; i < m1 - 1; i = i + 1) {
            small = small + (float) monthDays[i];
        }

        // Leap days are counted up to the year before, and the year's own only from March on.
        int leapY1 = m1 > 2 ? y1 : y1 - 1;
        small = small + ((float) ((leapY1 / 4) - (leapY1 / 100) + (leapY1 / 400)));
        //toDate
        float big = (float) ((y2 * 365) + d2);
        for (int i2 = 0; i2 < m2 - 1; i2 = i2 + 1) {
            big = big + (float) monthDays[i2];
        }

        int leapY2 = m2 > 2 ? y2 : y2 - 1;
        big = big + ((float) ((leapY2 / 4) - (leapY2 / 100) + (leapY2 / 400)));
        // From day 28 of month 2 to day 1 of month 3 in a year divisible by 4 but not 100, small
        // adds 28 + 31 and big adds 1 + 59 plus one more leap day, so the result is 2; an earlier
        // toDate gives a negative count.
        return (int) (big - small);
    }

    public static boolean g_WithinRect(int tx, int ty, int rx, int ry, int rw, int rh) {
        // The right edge counts as inside but the bottom edge does not: with rx 0 and rw 10, tx 10
        // passes, while with ry 0 and rh 10, ty 10 fails.
        if (tx >= rx && tx <= rx + rw && ty >= ry && ty < ry + rh) {
            return true;
        } else {
            return false;
        }
    }
}
