/*
 * Opens and closes the search bar by changing shared UI state in bb_config.g_ui and bb_globals,
 * and slides it with 500-unit cubic ease-out tweens. Opening swaps the current article for a
 * search-results article unless the results are being reopened. g_UpdateSearch rebuilds that
 * article's blocks from the site index using g_searchText. Every method returns 0.
 */
package com.dalsanex.handi.taunton;

class bb_search {
    public static int g_CloseSearch() {
        bb_input2.g_DisableKeyboard();
        // A pending Enter is carried into g_searchEnterPressed. The next g_OpenSearch then
        // switches to mode 2 if the current article is the search-results article.
        if (bb_config.g_ui.m_searchInput.m_enterPressed) {
            bb_globals.g_searchEnterPressed = true;
            bb_config.g_ui.m_searchInput.m_enterPressed = false;
        }
        // Re-enables the first button, which g_OpenSearch disables.
        bb_config.g_ui.m_buttons[0].m_Enabled = true;
        bb_config.g_ui.m_searchInput = null;
        bb_config.g_ui.m_searchState = 0;
        // Runs from 0 to the app width minus the second button's width, the reverse direction of
        // the opening tween, which runs from the app width to 0.
        bb_config.g_ui.m_searchTween = new c_Tween().m_Tween_new(c_Tween.m_Cubic.m_EaseOut, 0.0f, bb_config.g_AppWidth - bb_config.g_ui.m_buttons[1].m_w, 500);
        bb_config.g_ui.m_searchTween.p_Start();
        return 0;
    }

    // mode 0 starts a new search; 1 and 2 restore the previous search text, 2 keeps the current article.
    public static int g_OpenSearch(int mode) {
        if (bb_webviews.g_webViewState != 0) {
            bb_config.g_myArticle[bb_globals.g_ca].m_events.p_AddEvent(5, "", 0, false);
            bb_config.g_myArticle[bb_globals.g_ca].m_events.p_AddEvent(12, "", 0, false);
        }
        bb_layout.g_CloseMenu();
        bb_input2.g_EnableKeyboard();
        if (bb_globals.g_searchEnterPressed && bb_config.g_myArticle[bb_globals.g_ca].m_id == c_HandiApp.SEARCH_ID) {
            bb_globals.g_searchEnterPressed = false;
            mode = 2;
        }
        // Only mode 0 pushes the current article id onto g_previousID. An unrecognised mode
        // creates no input but still opens the bar.
        if (mode == 0) {
            bb_config.g_ui.m_searchInput = new c_SimpleInput().m_SimpleInput_new("", bb_config.g_pl + bb_config.g_ui.m_buttons[1].m_w * 2.0f, bb_config.g_headerH / 2.0f - bb_fonts.g_pFont.p_GetFontHeight(true) / 2.0f, bb_colours.g_cInputText);
            bb_config.g_ui.m_searchText = "";
            bb_globals.g_searchText = "";
            bb_globals.g_previousID.p_AddLast6(bb_config.g_myArticle[bb_globals.g_ca].m_id);
        } else if (mode == 1 || mode == 2) {
            bb_config.g_ui.m_searchInput = new c_SimpleInput().m_SimpleInput_new(bb_globals.g_searchText, bb_config.g_pl + bb_config.g_ui.m_buttons[1].m_w * 2.0f, bb_config.g_headerH / 2.0f - bb_fonts.g_pFont.p_GetFontHeight(true) / 2.0f, bb_colours.g_cInputText);
            bb_config.g_ui.m_searchText = bb_globals.g_searchText;
            // The saved text is cleared once it has been copied into the new input and the UI.
            bb_globals.g_searchText = "";
        }
        bb_colours.g_cHeader = "78,49,116";
        bb_config.g_ui.m_buttons[0].m_Enabled = false;
        bb_config.g_ui.m_searchState = 1;
        bb_config.g_ui.m_searchTween = new c_Tween().m_Tween_new(c_Tween.m_Cubic.m_EaseOut, bb_config.g_AppWidth, 0.0f, 500);
        bb_config.g_ui.m_searchTween.p_Start();
        // Except in mode 2, the current article is kept in slot g_ta and the current slot gets a
        // new search article. That article's height is aligned to the grid of g_b.
        if (mode != 2) {
            bb_config.g_myArticle[bb_globals.g_ta] = bb_config.g_myArticle[bb_globals.g_ca];
            bb_config.g_myArticle[bb_globals.g_ca] = new c_Article().m_Article_new2(c_HandiApp.SEARCH_ID, "Search Results", " ", (int) bb_config.g_pl, bb_config.g_pt, (int) (bb_config.g_AppWidth - bb_config.g_pl - bb_config.g_pr), (int) bb_functions.g_AlignToGrid(bb_config.g_AppHeight - bb_config.g_pt - bb_config.g_pb, bb_config.g_b), true);
            bb_transforms.g_Slide(mode);
        }
        return 0;
    }

    public static int g_UpdateSearch() {
        // Resizing to zero drops the previous blocks, so each call rebuilds the list from the
        // heading onward.
        bb_config.g_myArticle[bb_globals.g_ca].m_articleBlock = (c_Block[]) bb_std_lang.resize(bb_config.g_myArticle[bb_globals.g_ca].m_articleBlock, 0, c_Block.class);
        bb_config.g_myArticle[bb_globals.g_ca].p_CreateBlock(14, "<c5>Search Results</c5>", 0, 0, "");
        // Search text of one or two characters lists nothing. Only entries are lowercased, so
        // search text with an uppercase letter never matches. The section test is a raw substring
        // match on "section":" followed by the current section name.
        if (bb_globals.g_searchText.length() > 2) {
            c_Enumerator2 enumerator = bb_index.g_siteIndex.p_ObjectEnumerator();
            while (enumerator.p_HasNext()) {
                String entry = enumerator.p_NextObject();
                if (entry.toLowerCase().indexOf(bb_globals.g_searchText) != -1 && entry.indexOf("\"section\":\"" + bb_globals.g_currentSection) != -1) {
                    bb_config.g_myArticle[bb_globals.g_ca].p_CreateBlock(6, entry, 0, 0, "");
                }
            }
        }
        // Re-lays out the article with the same geometry g_OpenSearch used when it created it.
        bb_config.g_myArticle[bb_globals.g_ca].p_UpdateArticle((int) bb_config.g_pl, bb_config.g_pt, (int) (bb_config.g_AppWidth - bb_config.g_pl - bb_config.g_pr), (int) bb_functions.g_AlignToGrid(bb_config.g_AppHeight - bb_config.g_pt - bb_config.g_pb, bb_config.g_b), true);
        return 0;
    }
}
