/*
 * Draws simple shapes in the current colour through bb_graphics. A colour can be given as an
 * "r,g,b" string. Thick lines are drawn as filled quads. Arrows, plus and minus signs, rectangle
 * outlines and the progress bar outline are all built from thick lines. Every method that returns
 * an int returns 0.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class bb_drawing {
    /**
     * Needs at least three comma-separated integers; "255, 128, 0" sets those three channels after
     * trimming spaces, and any later parts are ignored.
     */
    public static int g_SetColour(String str) {
        String[] split = bb_std_lang.split(str, ",");
        bb_graphics.g_SetColor(LangUtil.parseInt(split[0].trim()), LangUtil.parseInt(split[1].trim()), LangUtil.parseInt(split[2].trim()));
        return 0;
    }

    /**
     * Draws the line as a quad whose corners sit half the width to either side, perpendicular to
     * the line. Horizontal (0,0)-(10,0) with width 4 gives corners (0,2), (0,-2), (10,-2), (10,2).
     * When r_roundEnds is set, circles of half the width cap both ends.
     */
    public static int g_DrawThickLine(float r_x1, float r_y1, float r_x2, float r_y2, float r_width, boolean r_roundEnds) {
        float[] t_points = new float[8];
        float t_half = r_width / 2.0f;
        // Because x offsets use sine and y offsets use cosine, an angle of 0 points along +y;
        // t_angleA and t_angleB are the two perpendiculars to the line.
        float t_angle = 90.0f - ((float) (Math.atan2(r_y2 - r_y1, r_x2 - r_x1) * bb_std_lang.R2D));
        float t_angleA = t_angle - 90.0f;
        t_points[0] = (((float) Math.sin(bb_std_lang.D2R * t_angleA)) * t_half) + r_x1;
        t_points[1] = (((float) Math.cos(bb_std_lang.D2R * t_angleA)) * t_half) + r_y1;
        float t_angleB = t_angle + 90.0f;
        t_points[2] = (((float) Math.sin(bb_std_lang.D2R * t_angleB)) * t_half) + r_x1;
        t_points[3] = (((float) Math.cos(bb_std_lang.D2R * t_angleB)) * t_half) + r_y1;
        // The corners run start side A, start side B, end side B, end side A, so the outline goes
        // round the quad without crossing itself.
        t_points[4] = (((float) Math.sin(bb_std_lang.D2R * t_angleB)) * t_half) + r_x2;
        t_points[5] = (((float) Math.cos(t_angleB * bb_std_lang.D2R)) * t_half) + r_y2;
        t_points[6] = (((float) Math.sin(bb_std_lang.D2R * t_angleA)) * t_half) + r_x2;
        t_points[7] = (t_half * ((float) Math.cos(t_angleA * bb_std_lang.D2R))) + r_y2;
        bb_graphics.g_DrawPoly(t_points);
        if (r_roundEnds) {
            bb_graphics.g_DrawEllipse(r_x1, r_y1, t_half, t_half);
            bb_graphics.g_DrawEllipse(r_x2, r_y2, t_half, t_half);
        }
        return 0;
    }

    /**
     * Draws a triangle pointing right, with its left edge vertical; size 10 at (0,0) gives the
     * corners (-5,-5), (-5,5) and (5,0).
     */
    public static int g_DrawTriangle(float r_x, float r_y, float r_size, int i) {
        float[] t_points = new float[6];
        float t_half = r_size / 2.0f;
        t_points[0] = r_x - t_half;
        t_points[1] = r_y - t_half;
        t_points[2] = r_x - t_half;
        t_points[3] = t_half + r_y;
        t_points[4] = r_x + t_half;
        t_points[5] = r_y;
        bb_graphics.g_DrawPoly(t_points);
        return 0;
    }

    /**
     * Two strokes form a ">" shape; size 8 at (0,0) gives (-2,-4)-(2,1) and (-2,4)-(2,-1), so each
     * stroke ends 1 unit past the centre line and the two cross at the tip.
     */
    public static int g_DrawArrow(float r_x, float r_y, float r_size, float r_thickness) {
        float t_quarter = r_size / 4.0f;
        float t_half = r_size / 2.0f;
        float t_left = r_x - t_quarter;
        float t_right = r_x + t_quarter;
        g_DrawThickLine(t_left, r_y - t_half, t_right, 1.0f + r_y, r_thickness, false);
        g_DrawThickLine(t_left, r_y + t_half, t_right, r_y - 1.0f, r_thickness, false);
        return 0;
    }

    /**
     * Draws one horizontal and one vertical stroke, each r_size long, crossing at the centre.
     */
    public static int g_DrawPlus(float r_x, float r_y, float r_size, float r_thickness) {
        float t_half = r_size / 2.0f;
        g_DrawThickLine(r_x - t_half, r_y, r_x + t_half, r_y, r_thickness, false);
        g_DrawThickLine(r_x, r_y - t_half, r_x, r_y + t_half, r_thickness, false);
        return 0;
    }

    public static int g_DrawMinus(float r_x, float r_y, float r_size, float r_thickness) {
        float t_half = r_size / 2.0f;
        g_DrawThickLine(r_x - t_half, r_y, r_x + t_half, r_y, r_thickness, false);
        return 0;
    }

    /**
     * Each edge is a stroke centred on the edge line, so half the thickness lies inside the
     * rectangle and half outside.
     */
    public static void g_DrawRectOutline(float r_x, float r_y, float r_width, float r_height, float r_thickness) {
        float t_right = r_x + r_width;
        g_DrawThickLine(r_x, r_y, t_right, r_y, r_thickness, false);
        float t_bottom = r_y + r_height;
        g_DrawThickLine(r_x, r_y, r_x, t_bottom, r_thickness, false);
        g_DrawThickLine(r_x, t_bottom, t_right, t_bottom, r_thickness, false);
        g_DrawThickLine(t_right, r_y, t_right, t_bottom, r_thickness, false);
    }

    /**
     * r_fraction is the filled fraction, clamped so the fill stays between 0 and r_width wide.
     * r_centreY is the vertical centre, and the 1-wide outline sits 2 units outside the bar.
     */
    public static void g_DrawProgressBar(int r_x, int r_centreY, float r_width, float r_height, float r_fraction, String r_colour) {
        g_SetColour(r_colour);
        float t_top = r_centreY - (r_height / 2.0f);
        // With r_x 10, r_centreY 50, r_height 20 and r_width 100, the bar top is 40 and the
        // outline box is 104x24 at (8,38); a fraction of 1.5 clamps the fill to 100 wide.
        g_DrawRectOutline(r_x - 2, t_top - 2.0f, 4.0f + r_width, r_height + 4.0f, 1.0f);
        bb_graphics.g_DrawRect(r_x, t_top, bb_math.g_Clamp2(r_width * r_fraction, 0.0f, r_width), r_height);
    }
}
