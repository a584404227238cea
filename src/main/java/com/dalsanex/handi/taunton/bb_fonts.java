/*
 * Builds six text fonts from one requested size and keeps them in static fields. g_SetFontSize
 * first sets bb_config.g_b from bb_config.g_gridSize, then derives each font size and line spacing
 * from g_b and each baseline from bb_config.g_m. It also writes three link icon heights into
 * bb_config.g_linkIconHeight, so g_b and those heights reflect the last call.
 */
package com.dalsanex.handi.taunton;

class bb_fonts {
    static String g_FontName;
    /**
     * Reference size that fSize is compared with to choose g_b.
     */
    static int g_fontSize;
    static int g_fontIncrement;
    static int g_fontChange;
    static c_GLFont g_pFont;
    static c_GLFont g_h1Font;
    static c_GLFont g_h2Font;
    static c_GLFont g_h3Font;
    static c_GLFont g_imageFont;
    static c_GLFont g_linkFont;

    // Functions :
    public static int g_SetFontSize(int fSize) {
        g_pFont = null;
        g_h1Font = null;
        g_h2Font = null;
        g_h3Font = null;
        g_imageFont = null;
        g_linkFont = null;
        float m = bb_config.g_m;
        bb_config.g_b = bb_config.g_gridSize;
        // Only the sign of the difference counts: any smaller fSize gives g_gridSize - 1 and any
        // larger one g_gridSize + 1.
        if (fSize < g_fontSize) {
            bb_config.g_b = bb_config.g_gridSize - 1.0f;
        }

        if (fSize > g_fontSize) {
            bb_config.g_b = bb_config.g_gridSize + 1.0f;
        }

        // Each size passes 80 percent of g_b times a factor to g_Clamp2 together with 11 and the
        // full product; with g_b 20 the body size gives 80 against 11 and 100.
        float maxSize = (bb_config.g_b * 5.0f / 100.0f) * 80.0f;
        float p_fSize = bb_math.g_Clamp2(maxSize, 11.0f, bb_config.g_b * 5.0f);
        maxSize = (bb_config.g_b * 8.0f / 100.0f) * 80.0f;
        float h1_fSize = bb_math.g_Clamp2(maxSize, 11.0f, bb_config.g_b * 8.0f);
        maxSize = (bb_config.g_b * 7.0f / 100.0f) * 80.0f;
        float h2_fSize = bb_math.g_Clamp2(maxSize, 11.0f, bb_config.g_b * 7.0f);
        maxSize = (bb_config.g_b * 6.0f / 100.0f) * 80.0f;
        float h3_fSize = bb_math.g_Clamp2(maxSize, 11.0f, bb_config.g_b * 6.0f);
        // The link size uses 75 percent instead, so g_b 20 gives 90.
        maxSize = (bb_config.g_b * 6.0f / 100.0f) * 75.0f;
        float link_fSize = bb_math.g_Clamp2(maxSize, 11.0f, bb_config.g_b * 6.0f);
        // Each list holds three paths, regular, italic and regular again; the heading fonts take
        // the medium set.
        String[] definedFonts = new String[]{"fonts/" + g_FontName + "-Regular.ttf", "fonts/" + g_FontName + "-Italic.ttf", "fonts/" + g_FontName + "-Regular.ttf"};
        String[] definedFonts2 = new String[]{"fonts/" + g_FontName + "-Medium.ttf", "fonts/" + g_FontName + "-MediumItalic.ttf", "fonts/" + g_FontName + "-Medium.ttf"};
        g_pFont = new c_GLFont().m_GLFont_new(definedFonts, (int) p_fSize, 2, 6, true, true, false);
        g_h1Font = new c_GLFont().m_GLFont_new(definedFonts2, (int) h1_fSize, 2, 6, false, false, true);
        g_h2Font = new c_GLFont().m_GLFont_new(definedFonts2, (int) h2_fSize, 2, 6, false, false, true);
        g_h3Font = new c_GLFont().m_GLFont_new(definedFonts2, (int) h3_fSize, 2, 6, false, false, true);
        // The image font ignores g_b and uses fSize minus 3, so fSize 14 gives 11.
        g_imageFont = new c_GLFont().m_GLFont_new(definedFonts, fSize - 3, 2, 6, false, false, false);
        g_linkFont = new c_GLFont().m_GLFont_new(definedFonts, (int) link_fSize, 2, 6, false, false, false);
        g_pFont.p_SetBaseLine(1.0f * m, false);
        g_pFont.p_SetLineSpace(bb_config.g_b * 1.0f, false);
        g_h1Font.p_SetBaseLine(m * 4.0f, false);
        g_h1Font.p_SetLineSpace(bb_config.g_b * 1.5f, false);
        g_h2Font.p_SetBaseLine(-1.0f * m, false);
        g_h2Font.p_SetLineSpace(bb_config.g_b * 1.0f, false);
        g_h3Font.p_SetBaseLine(m * 2.0f, false);
        g_h3Font.p_SetLineSpace(bb_config.g_b * 1.0f, false);
        g_linkFont.p_SetBaseLine(-1.5f * m, false);
        g_linkFont.p_SetLineSpace(bb_config.g_b * 1.0f, false);
        g_imageFont.p_SetBaseLine(m * 0.0f, false);
        g_imageFont.p_SetLineSpace(bb_config.g_b / 2.0f, false);
        // Each font measures a sample string once, and the widths are discarded.
        g_pFont.p_GetTxtWidth("INIT", false, 0);
        g_h1Font.p_GetTxtWidth("INIT", false, 0);
        g_h2Font.p_GetTxtWidth("INIT", false, 0);
        g_h3Font.p_GetTxtWidth("INIT", false, 0);
        g_imageFont.p_GetTxtWidth("INIT", false, 0);
        g_linkFont.p_GetTxtWidth("INIT", false, 0);


        // Heights are 6, 8 and 16 times g_b, truncated, so g_b 20 gives 120, 160 and 320.
        bb_config.g_linkIconHeight[0] = (int) (bb_config.g_b * 6.0f);
        bb_config.g_linkIconHeight[1] = (int) (bb_config.g_b * 8.0f);
        bb_config.g_linkIconHeight[2] = (int) (bb_config.g_b * 16.0f);
        return 0;
    }
}
