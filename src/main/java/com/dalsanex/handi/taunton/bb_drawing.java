package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class bb_drawing {
    /**
     * Expects "r,g,b" integers, as in "255, 128, 0". Extra parts are ignored, and fewer than three
     * parts throws an index error.
     */
    public static int g_SetColour(String str) {
        String[] split = bb_std_lang.split(str, ",");
        bb_graphics.g_SetColor(LangUtil.parseInt(split[0].trim()), LangUtil.parseInt(split[1].trim()), LangUtil.parseInt(split[2].trim()));
        return 0;
    }

    /**
     * Draws the line as a quad whose corners sit half the width to either side, perpendicular to
     * the line. Horizontal (0,0)-(10,0) with width 4 gives corners (0,2), (0,-2), (10,-2), (10,2).
     * When z is set, circles of half the width cap both ends.
     */
    public static int g_DrawThickLine(float f, float f2, float f3, float f4, float f5, boolean z) {
        float[] fArr = new float[8];
        float f6 = f5 / 2.0f;
        float atan2 = 90.0f - ((float) (Math.atan2(f4 - f2, f3 - f) * bb_std_lang.R2D));
        float f7 = atan2 - 90.0f;
        fArr[0] = (((float) Math.sin(bb_std_lang.D2R * f7)) * f6) + f;
        fArr[1] = (((float) Math.cos(bb_std_lang.D2R * f7)) * f6) + f2;
        float f8 = atan2 + 90.0f;
        fArr[2] = (((float) Math.sin(bb_std_lang.D2R * f8)) * f6) + f;
        fArr[3] = (((float) Math.cos(bb_std_lang.D2R * f8)) * f6) + f2;
        fArr[4] = (((float) Math.sin(bb_std_lang.D2R * f8)) * f6) + f3;
        fArr[5] = (((float) Math.cos(f8 * bb_std_lang.D2R)) * f6) + f4;
        fArr[6] = (((float) Math.sin(bb_std_lang.D2R * f7)) * f6) + f3;
        fArr[7] = (f6 * ((float) Math.cos(f7 * bb_std_lang.D2R))) + f4;
        bb_graphics.g_DrawPoly(fArr);
        if (z) {
            bb_graphics.g_DrawEllipse(f, f2, f6, f6);
            bb_graphics.g_DrawEllipse(f3, f4, f6, f6);
        }
        return 0;
    }

    /**
     * Right-pointing triangle: a vertical left edge at x - size/2, with the apex at (x + size/2,
     * y).
     */
    public static int g_DrawTriangle(float f, float f2, float f3, int i) {
        float[] fArr = new float[6];
        float f4 = f3 / 2.0f;
        fArr[0] = f - f4;
        fArr[1] = f2 - f4;
        fArr[2] = f - f4;
        fArr[3] = f4 + f2;
        fArr[4] = f + f4;
        fArr[5] = f2;
        bb_graphics.g_DrawPoly(fArr);
        return 0;
    }

    /**
     * Right-pointing chevron. Each stroke ends 1 unit past the centre line so the two overlap at
     * the tip.
     */
    public static int g_DrawArrow(float f, float f2, float f3, float f4) {
        float f5 = f3 / 4.0f;
        float f6 = f3 / 2.0f;
        float f7 = f - f5;
        float f8 = f + f5;
        g_DrawThickLine(f7, f2 - f6, f8, 1.0f + f2, f4, false);
        g_DrawThickLine(f7, f2 + f6, f8, f2 - 1.0f, f4, false);
        return 0;
    }

    public static int g_DrawPlus(float f, float f2, float f3, float f4) {
        float f5 = f3 / 2.0f;
        g_DrawThickLine(f - f5, f2, f + f5, f2, f4, false);
        g_DrawThickLine(f, f2 - f5, f, f2 + f5, f4, false);
        return 0;
    }

    public static int g_DrawMinus(float f, float f2, float f3, float f4) {
        float f5 = f3 / 2.0f;
        g_DrawThickLine(f - f5, f2, f + f5, f2, f4, false);
        return 0;
    }

    public static void g_DrawRectOutline(float f, float f2, float f3, float f4, float f5) {
        float f6 = f + f3;
        g_DrawThickLine(f, f2, f6, f2, f5, false);
        float f7 = f2 + f4;
        g_DrawThickLine(f, f2, f, f7, f5, false);
        g_DrawThickLine(f, f7, f6, f7, f5, false);
        g_DrawThickLine(f6, f2, f6, f7, f5, false);
    }

    /**
     * f3 is the filled fraction, clamped so the fill stays between 0 and f wide. i2 is the
     * vertical centre, and the 1-wide outline sits 2 units outside the bar.
     */
    public static void g_DrawProgressBar(int i, int i2, float f, float f2, float f3, String str) {
        g_SetColour(str);
        float f4 = i2 - (f2 / 2.0f);
        g_DrawRectOutline(i - 2, f4 - 2.0f, 4.0f + f, f2 + 4.0f, 1.0f);
        bb_graphics.g_DrawRect(i, f4, bb_math.g_Clamp2(f * f3, 0.0f, f), f2);
    }
}
