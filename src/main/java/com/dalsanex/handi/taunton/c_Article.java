/*
 * Turns an article's tag markup into a vertical list of typed blocks, lays them out, draws them
 * and reacts to taps on them. p_ParseBlocks walks the markup, using p_ParseLists and
 * p_ParseInline, and p_CreateBlock appends each valid c_Block to m_articleBlock. p_UpdateArticle
 * then wraps and sizes every block, stacks them through p_CalculateBlockY into m_articleHeight,
 * and gathers web links through p_Draw(false). Each frame p_Poll moves the origin m_x/m_y from
 * tweens and the scroll panel, then polls links, blocks and pending native input, while
 * p_Draw(true) renders the blocks that overlap the screen. Layout reads the blocks that parsing
 * creates, and drawing and polling read the positions that layout sets.
 */
package com.dalsanex.handi.taunton;

/**
 * Several members read or write shared globals, notably bb_config.g_webLinks,
 * bb_globals.g_inputWaiting, bb_globals.g_inputId and bb_config.g_myArticle[bb_globals.g_ca], so
 * one instance's work can affect another's.
 */
class c_Article {
	/**
	 * Page requested by a tap: type 6 blocks set it to their m_link, type 26 blocks set it to
	 * -101, and '#~' links set it on the current article; it stays 0 until one of those taps
	 * happens.
	 */
	int m_pageLink = 0;
	/**
	 * Created only by m_Article_new2 when m_id is above 0; every use in this class checks it for
	 * null first.
	 */
	c_EventManager m_events = null;

	/**
	 * Compared with each link's m_parent, so only this article's links are drawn and polled; ids
	 * at or below 0 skip event setup and initial layout, and negative ids also skip the page
	 * background.
	 */
	int m_id = 0;
	/**
	 * Layout rectangle passed to p_UpdateArticle or p_UpdateAccordion; m_screenX and m_screenY are
	 * the resting origin, and m_screenWidth is the wrap width most blocks use.
	 */
	int m_screenX = 0;
	int m_screenY = 0;
	int m_screenWidth = 0;
	int m_screenHeight = 0;
	/**
	 * Total stacked height in pixels, including the gaps that p_CalculateBlockY adds; it becomes
	 * the scroll panel's content height.
	 */
	int m_articleHeight = 0;
	/**
	 * Blocks in reading order; p_CreateBlock grows the array by one per valid block, and every
	 * layout, draw and poll loop walks it by index.
	 */
	c_Block[] m_articleBlock = new c_Block[0];

	/**
	 * Current draw origin: m_x is m_screenX plus the tween offset m_tx, and m_y is m_screenY plus
	 * the scroll panel's offset; block coordinates are added to it when drawing and polling.
	 */
	float m_x = .0f;
	float m_y = .0f;
	/**
	 * Links used for drawing and polling, replaced with the contents of bb_config.g_webLinks at
	 * the end of each p_Draw(false) pass.
	 */
	c_WebLink[] m_links = new c_WebLink[0];
	c_ScrollablePanel m_scrollPanel = null;
	float m_tx = .0f;
	/**
	 * Link targets that p_ParseInline appends in the order anchors are met across all blocks;
	 * p_ParseBlocks empties it, and p_PollLinks indexes it with each link's m_id.
	 */
	String[] m_urls = bb_std_lang.emptyStringArray;
	/**
	 * Index of the block whose picker, text box or date picker is open, so p_PollNativeInput knows
	 * which block receives the result.
	 */
	int m_inputBlock = 0;
	String m_title = "";
	/**
	 * Set by p_LoadCacheBlocks; nothing in this class clears it.
	 */
	boolean m_cacheLoaded = false;
	/**
	 * Renders each block that overlaps the screen at the current origin, choosing the drawing
	 * steps by block type and restoring white after each visible block.
	 */
	public final int p_DrawBlocks() {
		for (int i = 0; i < bb_std_lang.length(m_articleBlock); i++) {
			// Any block that is not a list item restarts the number and letter counters, so a run
			// of consecutive type 13 blocks keeps counting while a later list starts over; this
			// happens before the visibility test, so off-screen blocks reset the counters too.
			if (m_articleBlock[i].m_type != 13) {
				bb_globals.g_numberCount = 1;
				bb_globals.g_letterCount = 97;
			}
			// The block is drawn only if its top is above the bottom of the app area and its
			// bottom is below m_y minus one g_b. Example: with m_y = -400 and AppHeight 800, a
			// block at blockY 1300 has its top at 900 and is skipped.
			if (m_articleBlock[i].m_blockY + m_y < (float)(bb_config.g_AppHeight) && m_articleBlock[i].m_blockY + m_y + (float)(m_articleBlock[i].m_blockHeight) > m_y - bb_config.g_b) {
				int bk = m_articleBlock[i].m_type;
				boolean check = false;
				// Paragraphs, headings h1 to h6 (types 7 to 12) and list items share one routine:
				// an optional full-width colour band, then the wrapped text.
				switch(bk) {
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 1:
					check = true;
					break;
				default:
					check = false;
				};
				if (check) {
					if (m_articleBlock[i].m_colour.length() > 0) {
						bb_drawing.g_SetColour(m_articleBlock[i].m_colour);
						// The band starts g_pl left of the text and 3 × g_m above it, and spans
						// the content width plus both side paddings.
						bb_graphics.g_DrawRect((float)(m_articleBlock[i].m_blockX) + m_x - bb_config.g_pl, (float)(m_articleBlock[i].m_blockY) + m_y - bb_config.g_m * 3.0f, (float)(m_screenWidth) + bb_config.g_pl + bb_config.g_pr, (float)(m_articleBlock[i].m_blockHeight + 1));
					}
					m_articleBlock[i].m_wrappedText.p_Draw2(m_id, (float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y, 0, true);
				}
				// Type 0 (blockquote) draws an inset box that starts two g_b below the block top
				// and is seven g_b shorter than the block, with its text four g_b down.
				if (bk == 0) {
					bb_drawing.g_SetColour(bb_colours.g_cBoxOut);
					bb_graphics.g_DrawRect(m_x - bb_config.g_pl, (float)(m_articleBlock[i].m_blockY) + m_y + bb_config.g_b * 2.0f, (float)(bb_config.g_AppWidth), (float)(m_articleBlock[i].m_blockHeight) - bb_config.g_b * 7.0f);
					m_articleBlock[i].m_wrappedText.p_Draw2(m_id, (float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y + bb_config.g_b * 4.0f, 0, true);
				} else if (bk == 14) {
					bb_drawing.g_SetColour(bb_colours.g_cTitle);
					bb_graphics.g_DrawRect(m_x - bb_config.g_pl, (float)(m_articleBlock[i].m_blockY) + m_y, (float)(bb_config.g_AppWidth), (float)(m_articleBlock[i].m_blockHeight) - bb_config.g_b * 3.0f);
					m_articleBlock[i].m_wrappedText.p_Draw2(m_id, (float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y + bb_config.g_b * 3.0f, 0, true);
				} else if (bk == 22) {
					bb_graphics.g_DrawRect(m_x - bb_config.g_pl, (float)(m_articleBlock[i].m_blockY) + m_y, (float)(bb_config.g_AppWidth), (float)(m_articleBlock[i].m_blockHeight) - bb_config.g_b * 3.0f);
					m_articleBlock[i].m_wrappedText.p_Draw2(m_id, (float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y + bb_config.g_b * 3.0f, 0, true);
				} else if (bk == 2) {
					bb_drawing.g_SetColour(bb_colours.g_cHR);
					bb_drawing.g_DrawThickLine((float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y, (float)(m_articleBlock[i].m_blockX) + m_x + (float)(m_screenWidth), (float)(m_articleBlock[i].m_blockY) + m_y, 2.0f, false);
				} else if (bk == 3 || bk == 18) {
					// Images and videos are drawn only once their picture is in
					// bb_imageCaching.g_imageCache at m_imageNumber; until then a placeholder icon
					// is centred where the scaled image will be.
					if (bb_imageCaching.g_imageCache[m_articleBlock[i].m_imageNumber] != null) {
						// Fades in by 0.06 alpha per draw, clamped to 1. The alpha used is the
						// value before the step, so an image starting at 0 gets 17 faded draws (0
						// up to 0.96) and is opaque from the 18th draw on.
						if (m_articleBlock[i].m_imageFade < 1.0f) {
							bb_graphics.g_SetColor(255, 255, 255);
							bb_graphics.g_SetAlpha(m_articleBlock[i].m_imageFade);
							m_articleBlock[i].m_imageFade = bb_math.g_Clamp2(m_articleBlock[i].m_imageFade + .06f, .0f, 1.0f);
						}
						// The image spans the app width from g_pl left of the origin, and its
						// height comes from g_GetScaledHeight applied to the stored m_imageWidth
						// and m_imageHeight.
						bb_drawingImages.g_DrawImageToSize(bb_imageCaching.g_imageCache[m_articleBlock[i].m_imageNumber], m_x - bb_config.g_pl, (float)(m_articleBlock[i].m_blockY) + m_y, .0f, bb_config.g_AppWidth, (int)(bb_drawingImages.g_GetScaledHeight(m_articleBlock[i].m_imageWidth, m_articleBlock[i].m_imageHeight, bb_config.g_AppWidth)), false, false);
						bb_graphics.g_DrawRect(-1.0f, -1.0f, 1.0f, 1.0f);
						bb_graphics.g_SetAlpha(1.0f);
						// Type 3 lays its optional caption over the bottom of the image: a
						// half-transparent box drawn upward (negative height) from the image's
						// bottom edge, with the text placed its line count times the font height,
						// plus one g_b, above that edge.
						if (m_articleBlock[i].m_type == 3) {
							if (m_articleBlock[i].m_wrappedText != null) {
								bb_graphics.g_SetColor(255, 255, 255);
								bb_graphics.g_SetAlpha(.5f);
								float imgY = (float)(m_articleBlock[i].m_blockY) + m_y + bb_drawingImages.g_GetScaledHeight(m_articleBlock[i].m_imageWidth, m_articleBlock[i].m_imageHeight, bb_config.g_AppWidth);
								float txtHeight = bb_functions.g_AlignToGrid(bb_fonts.g_pFont.p_GetFontHeight(true) * (float)(m_articleBlock[i].m_wrappedText.p_WrappedLinesCount()) + bb_config.g_b * 2.0f, bb_config.g_gridSize);
								bb_graphics.g_DrawRect(m_x - bb_config.g_pl, imgY, (float)(bb_config.g_AppWidth), -txtHeight);
								bb_graphics.g_SetAlpha(1.0f);
								m_articleBlock[i].m_wrappedText.p_Draw2(-1, m_x, imgY - bb_fonts.g_pFont.p_GetFontHeight(true) * (float)(m_articleBlock[i].m_wrappedText.p_WrappedLinesCount()) - bb_config.g_b, 0, true);
							}
						} else {
							// Type 18 (video) gets a half-transparent black disc and a white
							// triangle centred on the image, then its button, which p_UpdateBlocks
							// sized to the image area, is rendered at the block position.
							bb_graphics.g_SetColor(0, 0, 0);
							bb_graphics.g_SetAlpha(0.5f);
							bb_graphics.g_DrawCircle((float)(m_articleBlock[i].m_blockX) + m_x + (float)(m_screenWidth / 2), (float)(m_articleBlock[i].m_blockY) + m_y + bb_drawingImages.g_GetScaledHeight(m_articleBlock[i].m_imageWidth, m_articleBlock[i].m_imageHeight, bb_config.g_AppWidth) / 2.0f, bb_config.g_pl * 2.5f);
							bb_graphics.g_SetColor(255, 255, 255);
							bb_graphics.g_SetAlpha(1.0f);
							bb_drawing.g_DrawTriangle((float)(m_articleBlock[i].m_blockX) + m_x + (float)(m_screenWidth / 2), (float)(m_articleBlock[i].m_blockY) + m_y + bb_drawingImages.g_GetScaledHeight(m_articleBlock[i].m_imageWidth, m_articleBlock[i].m_imageHeight, bb_config.g_AppWidth) / 2.0f, bb_config.g_pl * 2.0f, 0);
							m_articleBlock[i].m_button.p_Render1((float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y);
						}
					} else {
						bb_graphics.g_SetColor(255, 255, 255);
						// Icon 8 is drawn only if it is loaded; it is centred horizontally in the
						// app width and vertically at half the scaled image height.
						if (bb_globals.g_icons[8] != null) {
							bb_graphics.g_DrawImage(bb_globals.g_icons[8], m_x - bb_config.g_pl - bb_globals.g_icons[8].p_Width() / 2 + bb_config.g_AppWidth / 2, (float)(m_articleBlock[i].m_blockY) + m_y - bb_globals.g_icons[8].p_Height() / 2 + bb_drawingImages.g_GetScaledHeight(m_articleBlock[i].m_imageWidth, m_articleBlock[i].m_imageHeight, bb_config.g_AppWidth) / 2.0f, 0);
						}
					}
				} else if (bk == 5) {
					// Type 5 (accordion): the header button is always drawn, and the nested
					// accordion is positioned and drawn only while unfolded, two g_b below the
					// header's folded height m_startH rather than its current expanded m_h.
					m_articleBlock[i].m_button.p_Render1(m_x - bb_config.g_pl, (float)(m_articleBlock[i].m_blockY) + m_y);
					if (!m_articleBlock[i].m_folded) {
						m_articleBlock[i].m_accordion.m_x = (float)(m_articleBlock[i].m_accordion.m_screenX) + m_x - bb_config.g_pl;
						m_articleBlock[i].m_accordion.m_y = m_articleBlock[i].m_button.m_startH + (float)(m_articleBlock[i].m_blockY) + m_y + bb_config.g_b * 2.0f;
						m_articleBlock[i].m_accordion.p_Draw(true);
					}
				} else {
					// Button-like types render their button, then may add a separator line
					// depending on the button type.
					switch(bk) {
					case 6:
					case 4:
					case 16:
					case 17:
					case 19:
					case 20:
					case 21:
					case 23:
					case 24:
					case 25:
					case 26:
						m_articleBlock[i].m_button.p_Render1((float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y);
						// A button followed by another type 6 block gets no separator, so a run of
						// link buttons gets a line only under its last one; the bounds test comes
						// first so the array is never read past its end.
						if (i + 1 > bb_std_lang.length(m_articleBlock) - 1 || m_articleBlock[i + 1].m_type != 6) {
							bb_graphics.g_SetColor(255, 255, 255);
							bb_graphics.g_SetAlpha(.5f);
							// Button types 0, 4, 5, 9 and 10 get no line. Type 3 gets a line under
							// the button across the app width, and type 8 gets a vertical divider
							// at the right edge plus a line along the block top. Any other type
							// gets a line under the button that starts g_pl further left.
							int bt = m_articleBlock[i].m_button.m_type;
							switch(bt) {
							case 0:
							case 4:
							case 5:
								break;
							case 3:
								bb_graphics.g_DrawLine((float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y + (float)(m_articleBlock[i].m_button.m_h), (float)(m_articleBlock[i].m_blockX) + m_x + (float)(bb_config.g_AppWidth), (float)(m_articleBlock[i].m_blockY) + m_y + (float)(m_articleBlock[i].m_button.m_h));
								break;
							case 8:
								bb_graphics.g_DrawLine((float)(m_articleBlock[i].m_blockX) + m_x + (float)(bb_config.g_AppWidth) - bb_config.g_pl - bb_config.g_pr, (float)(m_articleBlock[i].m_blockY) + m_y - (float)(m_articleBlock[i].m_button.m_h), (float)(m_articleBlock[i].m_blockX) + m_x + (float)(bb_config.g_AppWidth) - bb_config.g_pl - bb_config.g_pr, (float)(m_articleBlock[i].m_blockY) + m_y);
								bb_graphics.g_DrawLine((float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y, (float)(m_articleBlock[i].m_blockX) + m_x + (float)(bb_config.g_AppWidth) - bb_config.g_pl - bb_config.g_pr, (float)(m_articleBlock[i].m_blockY) + m_y);
								break;
							case 10:
							case 9:
								break;
							default:
								bb_graphics.g_DrawLine((float)(m_articleBlock[i].m_blockX) + m_x - bb_config.g_pl, (float)(m_articleBlock[i].m_blockY) + m_y + (float)(m_articleBlock[i].m_button.m_h), (float)(m_articleBlock[i].m_blockX) + m_x + (float)(bb_config.g_AppWidth), (float)(m_articleBlock[i].m_blockY) + m_y + (float)(m_articleBlock[i].m_button.m_h));
							};
							bb_graphics.g_SetAlpha(1.0f);
						}
						break;
					}
				}
				// Restores white so the next block, and any drawing after this method, starts from
				// a known colour.
				bb_graphics.g_SetColor(255, 255, 255);
			}
		}
		return 0;
	}
	/**
	 * Renders, at the current origin, the links in m_links whose m_parent equals this article's
	 * m_id; links belonging to other parents are skipped.
	 */
	public final int p_DrawLinks() {
		for (int i = 0; i < bb_std_lang.length(m_links); i++) {
			if (m_links[i].m_parent == m_id) {
				m_links[i].p_Render1(m_x, m_y);
			}
		}
		return 0;
	}
	/**
	 * With _draw true, paints the page colour and then blocks, links and event overlays. With
	 * _draw false it draws nothing and instead runs the text pass that p_UpdateArticle,
	 * p_UpdateAccordion and p_UpdateAccordionSize rely on, then adopts the link list.
	 */
	public final int p_Draw(boolean _draw) {
		if (_draw) {
			if (m_id >= 0) {
				bb_drawing.g_SetColour(bb_colours.g_cPage);
				bb_graphics.g_DrawRect(m_x - bb_config.g_pl, 0.0f, (float)(bb_config.g_AppWidth), (float)(bb_config.g_AppHeight));
				bb_graphics.g_SetColor(255, 255, 255);
			}
			// Blocks and links are drawn only while bb_webviews.g_webViewState is 0 or 1; in other
			// states only the page colour and the events are drawn.
			if (bb_webviews.g_webViewState == 0 || bb_webviews.g_webViewState == 1) {
				p_DrawBlocks();
				p_DrawLinks();
			}
			if (m_events != null) {
				m_events.p_Render();
			}
		} else {
			// Text types, including blockquotes but not types 14 and 22, pass their wrapped text
			// through p_Draw2 with _draw false at block-relative positions, without the m_x/m_y
			// origin.
			for (int i = 0; i < bb_std_lang.length(m_articleBlock); i++) {
				int j = m_articleBlock[i].m_type;
				boolean check = false;
				switch(j) {
				case 13:
				case 1:
				case 0:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
					check = true;
					break;
				default:
					check = false;
				};
				if (check) {
					m_articleBlock[i].m_wrappedText.p_Draw2(m_id, (float)(m_articleBlock[i].m_blockX), (float)(m_articleBlock[i].m_blockY), 0, _draw);
				}
			}
			// Callers clear bb_config.g_webLinks just before this call, so m_links holds whatever
			// was added to the global list since that reset.
			m_links = bb_config.g_webLinks;
		}
		return 0;
	}
	/**
	 * Full relayout at a new rectangle. The origin is reset to the rectangle's corner,
	 * m_articleHeight starts at 0 instead of the 2 × g_b that p_UpdateArticle uses, and no scroll
	 * panel is touched. The global link list is cleared before p_UpdateBlocks and refilled by
	 * p_Draw(false).
	 */
	public final int p_UpdateAccordion(int _x, int _y, int _w, int _h) {
		m_screenX = _x;
		m_screenY = _y;
		m_screenWidth = _w;
		m_screenHeight = _h;
		m_x = (float)(m_screenX);
		m_y = (float)(m_screenY);
		m_articleHeight = 0;
		bb_config.g_webLinks = new c_WebLink[0];
		p_UpdateBlocks();
		p_Draw(false);
		return 0;
	}
	/**
	 * Places block i directly below block i-1 and adds gaps that depend on the types of the two
	 * blocks, adding each gap to m_articleHeight too so the gaps count toward the scroll height.
	 * It must run in index order, after block i-1's height and position are final.
	 */
	public final int p_CalculateBlockY(int i) {
		// The first block gets a 2 × g_b top offset only for types 7, 8, 9, 1 and 6, and at that
		// point m_articleHeight is assigned rather than added to. Any other first block keeps
		// whatever m_blockY it already holds.
		if (i == 0) {
			if (m_articleBlock[i].m_type == 7 || m_articleBlock[i].m_type == 8 || m_articleBlock[i].m_type == 9 || m_articleBlock[i].m_type == 1 || m_articleBlock[i].m_type == 6) {
				m_articleBlock[i].m_blockY = (int)(bb_config.g_b * 2.0f);
				m_articleHeight = (int)(bb_config.g_b * 2.0f);
			}
		}
		if (i > 0) {
			m_articleBlock[i].m_blockY = m_articleBlock[i - 1].m_blockY + m_articleBlock[i - 1].m_blockHeight;
			// h1, h2 and type 24 blocks get one extra g_b unless they follow the title block (type
			// 14).
			if (m_articleBlock[i].m_type == 7 || m_articleBlock[i].m_type == 8 || m_articleBlock[i].m_type == 24) {
				if (m_articleBlock[i - 1].m_type != 14) {
					m_articleBlock[i].m_blockY += bb_config.g_b;
					m_articleHeight += bb_config.g_b;
				}
			}
			// Entering a run of type 6 blocks adds 2 × g_b. Inside a run the previous block is
			// also type 6, so it has a button: button type 8 after a non-8 adds 4 × g_b, and
			// button type 9 adds 2 × g_b. Example with g_b = 8: the first link in a run is pushed
			// down 16 pixels.
			if (m_articleBlock[i].m_type == 6 && m_articleBlock[i - 1].m_type != 6) {
				m_articleBlock[i].m_blockY += bb_config.g_b * 2.0f;
				m_articleHeight += bb_config.g_b * 2.0f;
			} else {
				if (m_articleBlock[i].m_type == 6 && m_articleBlock[i].m_button.m_type == 8 && m_articleBlock[i - 1].m_button.m_type != 8) {
					m_articleBlock[i].m_blockY += bb_config.g_b * 4.0f;
					m_articleHeight += bb_config.g_b * 4.0f;
				}
				if (m_articleBlock[i].m_type == 6 && m_articleBlock[i].m_button.m_type == 9) {
					m_articleBlock[i].m_blockY += bb_config.g_b * 2.0f;
					m_articleHeight += bb_config.g_b * 2.0f;
				}
			}
			// Leaving a run adds space below it: 3 × g_b after type 23, 6 × g_b after type 6 and 3
			// × g_b after an accordion. Each of these depends on a different previous type, so at
			// most one applies.
			if (m_articleBlock[i].m_type != 23 && m_articleBlock[i - 1].m_type == 23) {
				m_articleBlock[i].m_blockY += bb_config.g_b * 3.0f;
				m_articleHeight += bb_config.g_b * 3.0f;
			}
			if (m_articleBlock[i].m_type != 6 && m_articleBlock[i - 1].m_type == 6) {
				m_articleBlock[i].m_blockY += bb_config.g_b * 6.0f;
				m_articleHeight += bb_config.g_b * 6.0f;
			}
			if (m_articleBlock[i].m_type != 5 && m_articleBlock[i - 1].m_type == 5) {
				m_articleBlock[i].m_blockY += bb_config.g_b * 3.0f;
				m_articleHeight += bb_config.g_b * 3.0f;
			}
		}
		return 0;
	}
	/**
	 * Re-wraps and sizes every block for m_screenWidth, then grid-aligns each height, places the
	 * block and adds its height to m_articleHeight; the caller sets m_articleHeight's starting
	 * value first. Types with no branch here, such as 10 to 12, keep their stored height and are
	 * only grid-aligned.
	 */
	public final int p_UpdateBlocks() {
		for (int i = 0; i < bb_std_lang.length(m_articleBlock); i++) {
			int bk = m_articleBlock[i].m_type;
			boolean check = false;
			switch(bk) {
			case 1:
			case 13:
				check = true;
				break;
			default:
				check = false;
			};
			// Paragraphs and list items wrap in the body font to the width left after the block's
			// indent m_blockX. Example: with g_b = 8, a font height of 20 and 3 lines, a paragraph
			// is 24 + 60 = 84 pixels before grid alignment.
			if (check) {
				m_articleBlock[i].m_wrappedText.p_Font1(bb_fonts.g_pFont);
				m_articleBlock[i].m_wrappedText.p_Width1(m_screenWidth - m_articleBlock[i].m_blockX);
				if (m_articleBlock[i].m_type == 13) {
					m_articleBlock[i].m_blockHeight = (int)(bb_config.g_b + (float)(m_articleBlock[i].m_wrappedText.p_WrappedLinesCount()) * bb_fonts.g_pFont.p_GetFontHeight(true));
					// The last item of a list, one followed by a block that is not an item, gets 2
					// × g_b of extra space; an item that is the final block of the article does
					// not.
					if (i + 1 < bb_std_lang.length(m_articleBlock) && m_articleBlock[i + 1].m_type != 13) {
						m_articleBlock[i].m_blockHeight += bb_config.g_b * 2.0f;
					}
				} else {
					m_articleBlock[i].m_blockHeight = (int)(bb_config.g_b * 3.0f + (float)(m_articleBlock[i].m_wrappedText.p_WrappedLinesCount()) * bb_fonts.g_pFont.p_GetFontHeight(true));
				}
			} else if (bk == 0) {
				// Blockquotes wrap to the full width and add 12 × g_b of padding to their text
				// height.
				m_articleBlock[i].m_wrappedText.p_Font1(bb_fonts.g_pFont);
				m_articleBlock[i].m_wrappedText.p_Width1(m_screenWidth);
				m_articleBlock[i].m_blockHeight = (int)(bb_config.g_b * 12.0f + (float)(m_articleBlock[i].m_wrappedText.p_WrappedLinesCount()) * bb_fonts.g_pFont.p_GetFontHeight(true));
			} else if (bk == 14) {
				// The title block wraps in the link font to the width minus twice g_pl and adds 8
				// × g_b.
				m_articleBlock[i].m_wrappedText.p_Font1(bb_fonts.g_linkFont);
				m_articleBlock[i].m_wrappedText.p_Width1((int)((float)(m_screenWidth) - bb_config.g_pl - bb_config.g_pl));
				m_articleBlock[i].m_blockHeight = (int)(bb_config.g_b * 8.0f + bb_fonts.g_linkFont.p_GetFontHeight(true) * (float)(m_articleBlock[i].m_wrappedText.p_WrappedLinesCount()));
			} else if (bk == 7) {
				// Headings h1 to h3 each use their own font at the full width; h1 adds 3 × g_b,
				// while h2 and h3 add one g_b.
				m_articleBlock[i].m_wrappedText.p_Font1(bb_fonts.g_h1Font);
				m_articleBlock[i].m_wrappedText.p_Width1(m_screenWidth);
				m_articleBlock[i].m_blockHeight = (int)(bb_config.g_b * 3.0f + (float)(m_articleBlock[i].m_wrappedText.p_WrappedLinesCount()) * bb_fonts.g_h1Font.p_GetFontHeight(true));
			} else if (bk == 8) {
				m_articleBlock[i].m_wrappedText.p_Font1(bb_fonts.g_h2Font);
				m_articleBlock[i].m_wrappedText.p_Width1(m_screenWidth);
				m_articleBlock[i].m_blockHeight = (int)(bb_config.g_b + (float)(m_articleBlock[i].m_wrappedText.p_WrappedLinesCount()) * bb_fonts.g_h2Font.p_GetFontHeight(true));
			} else if (bk == 9) {
				m_articleBlock[i].m_wrappedText.p_Font1(bb_fonts.g_h3Font);
				m_articleBlock[i].m_wrappedText.p_Width1(m_screenWidth);
				m_articleBlock[i].m_blockHeight = (int)(bb_config.g_b + (float)(m_articleBlock[i].m_wrappedText.p_WrappedLinesCount()) * bb_fonts.g_h3Font.p_GetFontHeight(true));
			} else if (bk == 2) {
				// A rule has no text, and its height is fixed at 3 × g_b.
				m_articleBlock[i].m_blockHeight = (int)(bb_config.g_b * 3.0f);
			} else if (bk == 3) {
				// An image's caption is optional, so its font and width are set only when the text
				// exists; the height is the image scaled to the app width plus 4 × g_b, with or
				// without a caption.
				if (m_articleBlock[i].m_wrappedText != null) {
					m_articleBlock[i].m_wrappedText.p_Font1(bb_fonts.g_imageFont);
					m_articleBlock[i].m_wrappedText.p_Width1(m_screenWidth);
				}
				m_articleBlock[i].m_blockHeight = (int)(bb_config.g_b * 4.0f + bb_drawingImages.g_GetScaledHeight(m_articleBlock[i].m_imageWidth, m_articleBlock[i].m_imageHeight, bb_config.g_AppWidth));
			} else if (bk == 18) {
				// Video: the button covers the scaled image plus 5 × g_b across the full width,
				// and the block adds another 5 × g_b below the button.
				m_articleBlock[i].m_blockHeight = (int)(bb_config.g_b * 5.0f + bb_drawingImages.g_GetScaledHeight(m_articleBlock[i].m_imageWidth, m_articleBlock[i].m_imageHeight, bb_config.g_AppWidth));
				m_articleBlock[i].m_button.m_h = (float)(m_articleBlock[i].m_blockHeight);
				m_articleBlock[i].m_button.m_w = (float)(m_screenWidth);
				m_articleBlock[i].m_blockHeight += bb_config.g_b * 5.0f;
			} else if (bk == 22) {
				m_articleBlock[i].m_wrappedText.p_Font1(bb_fonts.g_pFont);
				m_articleBlock[i].m_wrappedText.p_Width1((int)((float)(m_screenWidth) - bb_config.g_pl - bb_config.g_pl));
				m_articleBlock[i].m_blockHeight = (int)(bb_config.g_b * 8.0f + bb_fonts.g_pFont.p_GetFontHeight(true) * (float)(m_articleBlock[i].m_wrappedText.p_WrappedLinesCount()));
			} else if (bk == 6 || bk == 21) {
				// Link buttons and map blocks wrap their title in the link font; the text width
				// and padding depend on the button type, and types 6, 7 and 9 leave room for an
				// icon, m_image[1] scaled to one of the g_linkIconHeight entries. The grid-aligned
				// button height becomes the block height. Example for the default type with g_b =
				// 8, a font height of 20 and 2 lines: 40 + 40 = 80 before alignment.
				m_articleBlock[i].m_button.m_wrappedText.p_Font1(bb_fonts.g_linkFont);
				int bt = m_articleBlock[i].m_button.m_type;
				switch(bt) {
				case 7:
					m_articleBlock[i].m_button.m_wrappedText.p_Width1((int)((float)(m_screenWidth) - bb_config.g_pl - bb_config.g_pr - bb_config.g_b * 3.0f - bb_drawingImages.g_GetScaledImageWidth(m_articleBlock[i].m_button.m_image[1], bb_config.g_linkIconHeight[2])));
					m_articleBlock[i].m_titleLines = m_articleBlock[i].m_button.m_wrappedText.p_WrappedLinesCount();
					m_articleBlock[i].m_button.m_h = bb_functions.g_AlignToGrid(bb_config.g_b * 14.0f + bb_fonts.g_linkFont.p_GetFontHeight(true) * (float)(m_articleBlock[i].m_titleLines), bb_config.g_gridSize);
					m_articleBlock[i].m_button.m_w = (float)(m_screenWidth) + bb_config.g_pl;
					break;
				case 8:
					// Type 8 buttons take half the width, and their text gets that half less the
					// paddings.
					m_articleBlock[i].m_button.m_wrappedText.p_Width1((int)((float)(m_screenWidth / 2) - bb_config.g_pl - bb_config.g_pr - bb_config.g_b * 3.0f));
					m_articleBlock[i].m_titleLines = m_articleBlock[i].m_button.m_wrappedText.p_WrappedLinesCount();
					m_articleBlock[i].m_button.m_h = bb_functions.g_AlignToGrid(bb_config.g_b * 7.0f + bb_fonts.g_linkFont.p_GetFontHeight(true) * (float)(m_articleBlock[i].m_titleLines), bb_config.g_gridSize);
					m_articleBlock[i].m_button.m_w = (float)(m_screenWidth / 2);
					break;
				case 9:
					m_articleBlock[i].m_button.m_wrappedText.p_Width1((int)((float)(m_screenWidth) - bb_config.g_pl * 3.0f - bb_config.g_pr - bb_config.g_b - bb_drawingImages.g_GetScaledImageWidth(m_articleBlock[i].m_button.m_image[1], bb_config.g_linkIconHeight[0])));
					m_articleBlock[i].m_titleLines = m_articleBlock[i].m_button.m_wrappedText.p_WrappedLinesCount();
					m_articleBlock[i].m_button.m_h = bb_functions.g_AlignToGrid(bb_config.g_b * 7.0f + bb_fonts.g_linkFont.p_GetFontHeight(true) * (float)(m_articleBlock[i].m_titleLines), bb_config.g_gridSize);
					m_articleBlock[i].m_button.m_w = (float)(m_screenWidth);
					break;
				case 6:
					m_articleBlock[i].m_button.m_wrappedText.p_Width1((int)((float)(m_screenWidth) - bb_config.g_pl - bb_config.g_pr - bb_config.g_b * 3.0f - bb_drawingImages.g_GetScaledImageWidth(m_articleBlock[i].m_button.m_image[1], bb_config.g_linkIconHeight[1])));
					m_articleBlock[i].m_titleLines = m_articleBlock[i].m_button.m_wrappedText.p_WrappedLinesCount();
					m_articleBlock[i].m_button.m_h = bb_functions.g_AlignToGrid(bb_config.g_b * 10.0f + bb_fonts.g_linkFont.p_GetFontHeight(true) * (float)(m_articleBlock[i].m_titleLines), bb_config.g_gridSize);
					m_articleBlock[i].m_button.m_w = (float)(m_screenWidth) + bb_config.g_pl;
					break;
				default:
					m_articleBlock[i].m_button.m_wrappedText.p_Width1((int)((float)(m_screenWidth) - bb_config.g_pl - bb_config.g_pr - bb_config.g_b * 3.0f));
					m_articleBlock[i].m_titleLines = m_articleBlock[i].m_button.m_wrappedText.p_WrappedLinesCount();
					m_articleBlock[i].m_button.m_h = bb_functions.g_AlignToGrid(bb_config.g_b * 5.0f + bb_fonts.g_linkFont.p_GetFontHeight(true) * (float)(m_articleBlock[i].m_titleLines), bb_config.g_gridSize);
					m_articleBlock[i].m_button.m_w = (float)(m_screenWidth) + bb_config.g_pl;
				};
				m_articleBlock[i].m_blockHeight = (int)(m_articleBlock[i].m_button.m_h);
			} else if (bk == 4) {
				// Tables show only a one-line button whose height comes from the link font alone;
				// the block adds 3 × g_b below it.
				m_articleBlock[i].m_button.m_h = bb_functions.g_AlignToGrid(bb_config.g_b * 5.0f + bb_fonts.g_linkFont.p_GetFontHeight(true), bb_config.g_gridSize);
				m_articleBlock[i].m_button.m_w = (float)(m_screenWidth) + bb_config.g_pl;
				m_articleBlock[i].m_blockHeight = (int)(m_articleBlock[i].m_button.m_h + bb_config.g_b * 3.0f);
			} else if (bk == 5) {
				// Every full layout folds the accordion again and stores the folded height in
				// m_startH, which p_PollBlocks restores when folding. The nested accordion is laid
				// out at the header's height and g_pl narrower than the content.
				m_articleBlock[i].m_folded = true;
				m_articleBlock[i].m_button.m_wrappedText.p_Font1(bb_fonts.g_linkFont);
				m_articleBlock[i].m_button.m_wrappedText.p_Width1((int)((float)(m_screenWidth) - bb_config.g_pl - bb_config.g_pr - bb_config.g_b * 3.0f));
				m_articleBlock[i].m_titleLines = m_articleBlock[i].m_button.m_wrappedText.p_WrappedLinesCount();
				m_articleBlock[i].m_button.m_h = bb_functions.g_AlignToGrid(bb_config.g_b * 5.0f + bb_fonts.g_linkFont.p_GetFontHeight(true) * (float)(m_articleBlock[i].m_titleLines), bb_config.g_gridSize);
				m_articleBlock[i].m_button.m_startH = m_articleBlock[i].m_button.m_h;
				m_articleBlock[i].m_button.m_w = (float)(m_screenWidth) + bb_config.g_pl;
				m_articleBlock[i].m_blockHeight = (int)(m_articleBlock[i].m_button.m_h + bb_config.g_b);
				m_articleBlock[i].m_accordion.p_UpdateAccordion(m_screenX, (int)(m_articleBlock[i].m_button.m_h), (int)((float)(m_screenWidth) - bb_config.g_pl), m_screenHeight);
			} else if (bk == 24) {
				// Type 24 relies on a button height set outside this method and adds 2 × g_b.
				m_articleBlock[i].m_blockHeight = (int)(m_articleBlock[i].m_button.m_h + bb_config.g_b * 2.0f);
			} else if (bk == 17 || bk == 25 || bk == 26) {
				// Submit, cancel and agree buttons use an m_titleLines value that this method does
				// not compute for them.
				m_articleBlock[i].m_button.m_h = bb_functions.g_AlignToGrid(bb_config.g_b * 6.0f + bb_fonts.g_pFont.p_GetFontHeight(true) * (float)(m_articleBlock[i].m_titleLines), bb_config.g_gridSize);
				m_articleBlock[i].m_button.m_w = (float)(m_screenWidth);
				m_articleBlock[i].m_blockHeight = (int)(m_articleBlock[i].m_button.m_h + bb_config.g_b);
			} else if (bk == 23) {
				m_articleBlock[i].m_button.m_wrappedText.p_Font1(bb_fonts.g_pFont);
				// Inline links use the body font and leave room for an icon scaled to
				// g_linkIconHeight[0] minus one g_b; the block is exactly the grid-aligned button
				// height.
				m_articleBlock[i].m_button.m_wrappedText.p_Width1((int)((float)(m_screenWidth) - bb_config.g_pl - bb_config.g_pr - bb_drawingImages.g_GetScaledImageWidth(m_articleBlock[i].m_button.m_image[1], (int)(bb_config.g_linkIconHeight[0] - bb_config.g_b))));
				m_articleBlock[i].m_titleLines = m_articleBlock[i].m_button.m_wrappedText.p_WrappedLinesCount();
				m_articleBlock[i].m_button.m_h = bb_functions.g_AlignToGrid(bb_config.g_b * 2.0f + bb_fonts.g_pFont.p_GetFontHeight(true) * (float)(m_articleBlock[i].m_titleLines), bb_config.g_gridSize);
				m_articleBlock[i].m_button.m_w = (float)(m_screenWidth) + bb_config.g_pl;
				m_articleBlock[i].m_blockHeight = (int)(m_articleBlock[i].m_button.m_h);
			} else if (bk == 16 || bk == 19 || bk == 20) {
				m_articleBlock[i].m_button.m_wrappedText.p_Font1(bb_fonts.g_pFont);
				m_articleBlock[i].m_button.m_wrappedText.p_Width1((int)((float)(m_screenWidth) - bb_config.g_pl * 2.0f));
				m_articleBlock[i].m_button.m_titleText.p_Font1(bb_fonts.g_pFont);
				m_articleBlock[i].m_button.m_titleText.p_Width1((int)((float)(m_screenWidth) - bb_config.g_pl * 2.0f));
				// Form fields wrap both the value text and the title text, and the line count is
				// their sum minus one, so a one-line title with a one-line value counts as 1 line.
				m_articleBlock[i].m_titleLines = m_articleBlock[i].m_button.m_wrappedText.p_WrappedLinesCount() + m_articleBlock[i].m_button.m_titleText.p_WrappedLinesCount() - 1;
				m_articleBlock[i].m_button.m_h = bb_functions.g_AlignToGrid(bb_config.g_b * 8.0f + bb_fonts.g_pFont.p_GetFontHeight(true) * (float)(m_articleBlock[i].m_titleLines), bb_config.g_gridSize);
				m_articleBlock[i].m_button.m_w = (float)(m_screenWidth);
				m_articleBlock[i].m_blockHeight = (int)(m_articleBlock[i].m_button.m_h + bb_config.g_b);
			}
			// The height is passed through g_AlignToGrid with g_gridSize before p_CalculateBlockY
			// reads it to place the next block.
			m_articleBlock[i].m_blockHeight = (int)(bb_functions.g_AlignToGrid((float)(m_articleBlock[i].m_blockHeight), bb_config.g_gridSize));
			p_CalculateBlockY(i);
			m_articleHeight += m_articleBlock[i].m_blockHeight;
		}
		return 0;
	}
	/**
	 * Full relayout for a new rectangle: m_articleHeight starts at 2 × g_b, the blocks are sized
	 * and stacked, the global link list is cleared and refilled by p_Draw(false), and the scroll
	 * panel, if any, is fitted to the new height. p_PollNativeInput also calls it after each
	 * accepted input.
	 */
	public final int p_UpdateArticle(int _x, int _y, int _w, int _h, boolean resetScroll) {
		m_screenX = _x;
		m_screenY = _y;
		m_screenWidth = _w;
		m_screenHeight = _h;
		m_articleHeight = (int)(bb_config.g_b * 2.0f);
		p_UpdateBlocks();
		bb_config.g_webLinks = new c_WebLink[0];
		p_Draw(false);
		// With resetScroll set, the origin returns to the rectangle's corner and the panel's
		// offset and momentum are zeroed, so the page shows from its top; without it the current
		// origin is kept.
		if (resetScroll) {
			m_x = (float)(m_screenX);
			m_y = (float)(m_screenY);
			if (m_scrollPanel != null) {
				m_scrollPanel.m_yMomentum = .0f;
				m_scrollPanel.m_cy = .0f;
			}
		}
		if (m_scrollPanel != null) {
			m_scrollPanel.m_w = bb_config.g_AppWidth;
			// The viewport is the app height minus top and bottom padding, the content is as tall
			// as the article, and horizontal scrolling is disabled. The swipe distance is the
			// width divided by 3.5, so 200 for a 700-pixel-wide app.
			m_scrollPanel.m_h = (int)((float)(bb_config.g_AppHeight) - bb_config.g_pt - bb_config.g_pb);
			m_scrollPanel.m_ch = m_articleHeight;
			m_scrollPanel.m_cw = bb_config.g_AppWidth;
			m_scrollPanel.m_cx = .0f;
			m_scrollPanel.m_swipeDistance = (float)(bb_config.g_AppWidth) / 3.5f;
			m_scrollPanel.m_swipeSpeed = 500;
			m_scrollPanel.m_disableY = false;
			m_scrollPanel.m_disableX = true;
		}
		return 0;
	}
	/**
	 * Opens a tapped target: entries in bb_globals.g_assetsList are shown from local storage, and
	 * anything else opens externally when online. The '#cache' marker that p_PollBlocks appends is
	 * removed first, so the list lookup sees the plain target.
	 */
	public final int p_OpenLink(String _url) {
		String url = bb_std_lang.replace(_url, "#cache", "");
		if (bb_globals.g_assetsList.p_Contains1(url)) {
			// A local image, one with .jpg, .jpeg or .png anywhere in the target in any case, is
			// shown in an HTML page event on the current article, with the asset address and
			// 'images/' prefix swapped for a relative .handi/images/ path. Other local assets go
			// to the native viewer at their real path under the external .handi folder.
			if (url.toLowerCase().indexOf(".jpg") != -1 || url.toLowerCase().indexOf(".jpeg") != -1 || url.toLowerCase().indexOf(".png") != -1) {
				String newUrl = bb_std_lang.replace(url, bb_config.g_assetAddress + "images/", "");
				bb_config.g_myArticle[bb_globals.g_ca].m_events.p_AddEvent(1, (bb_webviews.g_imageHTML_Top + "<img src=\"" + ".handi/" + "images/" + newUrl + "\" " + "width=\"100%\"/>" + bb_webviews.g_imageHTML_Bottom), 0, false);
			} else {
				OpenWithNative.ViewNative(bb_filesystem.g_RealPath(bb_filepath.g_JoinPaths5("monkey://external/", ".handi", bb_std_lang.replace(url, bb_config.g_assetAddress, ""))));
			}
		} else {
			if (Skn3CheckOnline.IsOnline()) {
				bb_app.g_OpenUrl(url, false);
			} else {
				// Without a connection only a message is shown, and nothing is queued for later.
				NativeUINative.ShowMessageNative("Sorry you are currently Offline", "", "OK");
			}
		}
		return 0;
	}
	/**
	 * Polls this article's links at the current origin and acts on a tap unless the view is
	 * scrolling. A target containing '#~' is an in-app page link: the whole target goes through
	 * g_StrToInt, and the result is stored in the current article's m_pageLink rather than this
	 * one's. Other targets go to p_OpenLink. A link's m_id must index m_urls.
	 */
	public final int p_PollLinks() {
		for (int i = 0; i < bb_std_lang.length(m_links); i++) {
			if (m_links[i].m_parent == m_id) {
				m_links[i].p_Poll2(m_x, m_y);
				if (m_links[i].m_button.m_hit && !bb_input.g_scrolling) {
					if (m_urls[m_links[i].m_id].indexOf("#" + String.valueOf('~')) != -1) {
						bb_config.g_myArticle[bb_globals.g_ca].m_pageLink = bb_functions.g_StrToInt(m_urls[m_links[i].m_id]);
					} else {
						p_OpenLink(m_urls[m_links[i].m_id]);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Restacks all blocks with their current heights and does not re-wrap them, so fold states set
	 * by p_PollBlocks are kept. It then updates the scroll panel's content height, so the panel
	 * must exist, and rebuilds the link list.
	 */
	public final int p_UpdateAccordionSize() {
		m_articleHeight = 0;
		for (int i = 0; i < bb_std_lang.length(m_articleBlock); i++) {
			p_CalculateBlockY(i);
			m_articleHeight += m_articleBlock[i].m_blockHeight;
		}
		m_scrollPanel.m_ch = m_articleHeight;
		bb_config.g_webLinks = new c_WebLink[0];
		p_Draw(false);
		return 0;
	}
	/**
	 * Polls the buttons of interactive blocks at their on-screen positions and acts on taps. Taps
	 * while scrolling are ignored, and form fields also ignore taps while another native input is
	 * open.
	 */
	public final int p_PollBlocks() {
		for (int i = 0; i < bb_std_lang.length(m_articleBlock); i++) {
			int bk = m_articleBlock[i].m_type;
			if (bk == 4) {
				m_articleBlock[i].m_button.p_Poll1((float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y, .0f);
				if (m_articleBlock[i].m_button.m_hit && !bb_input.g_scrolling) {
					// Tables open in an HTML page event on the current article, with the block's
					// m_html placed between the table header and footer.
					bb_config.g_myArticle[bb_globals.g_ca].m_events.p_AddEvent(1, bb_webviews.g_tableHTML_Top + m_articleBlock[i].m_html + bb_webviews.g_tableHTML_Bottom, 0, false);
				}
			} else if (bk == 5) {
				m_articleBlock[i].m_button.p_Poll1((float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y, .0f);
				// The nested content is polled only while the accordion is unfolded.
				if (!m_articleBlock[i].m_folded) {
					m_articleBlock[i].m_accordion.p_Poll();
				}
				if (m_articleBlock[i].m_button.m_hit && !bb_input.g_scrolling) {
					// Unfolding grows the header to 8 × g_b plus its title lines plus the nested
					// article's height, grid-aligned; folding goes back to m_startH. In both cases
					// the block height is the button height plus one g_b, and the whole article is
					// restacked.
					if (m_articleBlock[i].m_folded) {
						m_articleBlock[i].m_button.m_h = bb_functions.g_AlignToGrid(bb_config.g_b * 8.0f + bb_fonts.g_linkFont.p_GetFontHeight(true) * (float)(m_articleBlock[i].m_titleLines) + m_articleBlock[i].m_accordion.m_articleHeight, bb_config.g_gridSize);
						m_articleBlock[i].m_blockHeight = (int)(m_articleBlock[i].m_button.m_h + bb_config.g_b);
						m_articleBlock[i].m_folded = false;
						p_UpdateAccordionSize();
					} else {
						m_articleBlock[i].m_button.m_h = bb_functions.g_AlignToGrid(m_articleBlock[i].m_button.m_startH, bb_config.g_gridSize);
						m_articleBlock[i].m_blockHeight = (int)(m_articleBlock[i].m_button.m_h + bb_config.g_b);
						m_articleBlock[i].m_folded = true;
						p_UpdateAccordionSize();
					}
				}
			} else if (bk == 18) {
				m_articleBlock[i].m_button.p_Poll1((float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y, .0f);
				if (m_articleBlock[i].m_button.m_hit) {
					if (!bb_input.g_scrolling) {
					}
				}
			} else {
				String inputText = "";
				// Maps: on a tap while online, event 13 with the block's m_mapData is added to the
				// current article, a nearby search runs for the 'doctor' or 'hospital' keyword
				// with its own marker icon, and markers are added when map data is present.
				if (bk == 21) {
					m_articleBlock[i].m_button.p_Poll1((float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y, .0f);
					if (m_articleBlock[i].m_button.m_hit && !bb_input.g_scrolling) {
						if (Skn3CheckOnline.IsOnline()) {
							bb_config.g_myArticle[bb_globals.g_ca].m_events.p_AddEvent(13, m_articleBlock[i].m_mapData, 0, false);
							if (m_articleBlock[i].m_proximity.length() > 0) {
								if (m_articleBlock[i].m_proximity.compareTo("doctor") == 0) {
									bb_webviews.g_retroWebviewGoogleMapInstance.p_NearbySearch(bb_config.g_proximityRadius, m_articleBlock[i].m_proximity, "https://assets.example/icons/map_marker_gp@2x.png");
								}
								if (m_articleBlock[i].m_proximity.compareTo("hospital") == 0) {
									bb_webviews.g_retroWebviewGoogleMapInstance.p_NearbySearch(bb_config.g_proximityRadius, m_articleBlock[i].m_proximity, "https://assets.example/icons/map_marker_aande@2x.png");
								}
							}
							if (m_articleBlock[i].m_mapData.length() > 0) {
								bb_webviews.g_retroWebviewGoogleMapInstance.p_AddMarkers(m_articleBlock[i].m_mapData, "https://mt.google.com/vt/icon?psize=20&font=fonts/Roboto-Regular.ttf&color=ff330000&name=icons/spotlight/spotlight-waypoint-a.png&ax=44&ay=48&scale=1&text=%E2%80%A2");
							}
						} else {
							NativeUINative.ShowMessageNative("Sorry you are currently Offline", "", "OK");
						}
					}
					// p_Show is called on every poll, tapped or not, whenever the map instance
					// exists.
					if (bb_webviews.g_retroWebviewGoogleMapInstance != null) {
						bb_webviews.g_retroWebviewGoogleMapInstance.p_Show();
					}
				} else if (bk == 6) {
					m_articleBlock[i].m_button.p_Poll1((float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y, .0f);
					if (m_articleBlock[i].m_button.m_hit && !bb_input.g_scrolling) {
						// An in-app page link takes priority over a URL; URLs get '#cache'
						// appended, which p_OpenLink removes again.
						if (m_articleBlock[i].m_link != 0) {
							m_pageLink = m_articleBlock[i].m_link;
						} else if (m_articleBlock[i].m_url.length() > 0) {
							p_OpenLink(m_articleBlock[i].m_url + "#cache");
						}
					}
				} else if (bk == 16) {
					m_articleBlock[i].m_button.p_Poll1((float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y, .0f);
					// Opening any native input sets g_inputWaiting and g_inputId and records the
					// block in m_inputBlock; p_Poll then calls p_PollNativeInput each frame until
					// the input finishes.
					if (m_articleBlock[i].m_button.m_hit && !bb_input.g_scrolling && !bb_globals.g_inputWaiting) {
						bb_globals.g_inputWaiting = true;
						bb_globals.g_inputId = "picker";
						m_inputBlock = i;
						bb_picker.g_ShowPicker2(m_articleBlock[i].m_button.m_items, NATIVEUI_OPTION.AUTO_RETURN, "", "", ", ", 32, -1, null, "", "");
					}
				} else if (bk == 19) {
					m_articleBlock[i].m_button.p_Poll1((float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y, .0f);
					if (m_articleBlock[i].m_button.m_hit && !bb_input.g_scrolling && !bb_globals.g_inputWaiting) {
						bb_globals.g_inputWaiting = true;
						bb_globals.g_inputId = "text";
						m_inputBlock = i;
						// The text box is prefilled with the current value unless the field still
						// shows the 'Please Enter...' placeholder.
						if (m_articleBlock[i].m_button.m_title.compareTo("Please Enter...") != 0) {
							inputText = m_articleBlock[m_inputBlock].m_button.m_title;
						}
						NativeUINative.ShowInputNative(m_articleBlock[m_inputBlock].m_button.m_inputTitle, inputText, 0, 0, true);
					}
				} else if (bk == 20) {
					m_articleBlock[i].m_button.p_Poll1((float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y, .0f);
					if (m_articleBlock[i].m_button.m_hit && !bb_input.g_scrolling && !bb_globals.g_inputWaiting) {
						bb_globals.g_inputWaiting = true;
						bb_globals.g_inputId = "date";
						m_inputBlock = i;
						bb_date.g_ShowDatePicker2("Date");
					}
				} else if (bk == 17) {
					m_articleBlock[i].m_button.p_Poll1((float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y, .0f);
					if (m_articleBlock[i].m_button.m_hit && !bb_input.g_scrolling && !bb_globals.g_inputWaiting) {
						// Builds g_registrationData as a comma-separated list of every form
						// field's title in block order. Commas inside a title become spaces, the
						// trailing comma is dropped and the placeholders are blanked. Example:
						// titles 'Mr', 'Please Enter...' and '1,2' give 'Mr,,1 2'.
						bb_globals.g_registrationData = "";
						for (int n = 0; n < bb_std_lang.length(m_articleBlock); n++) {
							int k = m_articleBlock[n].m_type;
							boolean check = false;
							switch(k) {
							case 16:
							case 19:
							case 20:
								check = true;
								break;
							default:
								check = false;
							};
							if (check) {
								bb_globals.g_registrationData = bb_globals.g_registrationData + bb_std_lang.replace(m_articleBlock[n].m_button.m_title, ",", " ") + ",";
							}
						}
						bb_globals.g_registrationData = bb_std_lang.slice(bb_globals.g_registrationData, 0, bb_globals.g_registrationData.length() - 1);
						bb_globals.g_registrationData = bb_std_lang.replace(bb_std_lang.replace(bb_globals.g_registrationData, "Please Select...", ""), "Please Enter...", "");
					}
				} else if (bk == 25) {
					m_articleBlock[i].m_button.p_Poll1((float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y, .0f);
					if (m_articleBlock[i].m_button.m_hit && !bb_input.g_scrolling && !bb_globals.g_inputWaiting) {
						// Cancel stores the marker '-2' in g_registrationData.
						bb_globals.g_registrationData = "-2";
					}
				} else if (bk == 26) {
					m_articleBlock[i].m_button.p_Poll1((float)(m_articleBlock[i].m_blockX) + m_x, (float)(m_articleBlock[i].m_blockY) + m_y, .0f);
					if (m_articleBlock[i].m_button.m_hit && !bb_input.g_scrolling && !bb_globals.g_inputWaiting) {
						// Agree requests page -101 through m_pageLink.
						m_pageLink = -101;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Completes a pending native input according to g_inputId. When an input finishes without
	 * being cancelled, the value becomes the block's title, shown bold in its button text, and the
	 * article is laid out again with the scroll reset. A finish clears g_inputWaiting unless a
	 * picker chains into a text box, and an unknown id such as the constructor's '0' does nothing.
	 */
	public final int p_PollNativeInput() {
		String inputText = "";
		String s = bb_globals.g_inputId;
		if (s.compareTo("text") == 0) {
			if (NativeUINative.HasInputFinishedNative()) {
				bb_std_lang.print("TEXT FINISHED");
				bb_globals.g_inputWaiting = false;
				if (!NativeUINative.WasInputCancelledNative()) {
					bb_std_lang.print("TEXT:" + NativeUINative.GetInputValueNative());
					m_articleBlock[m_inputBlock].m_button.m_title = NativeUINative.GetInputValueNative();
					m_articleBlock[m_inputBlock].m_button.m_wrappedText.p_Text1("<b>" + m_articleBlock[m_inputBlock].m_button.m_title + "</b>");
					m_inputBlock = 0;
					p_UpdateArticle(m_screenX, m_screenY, m_screenWidth, m_screenHeight, true);
				}
				bb_globals.g_inputId = "";
			}
		} else if (s.compareTo("picker") == 0) {
			if (NativeUINative.HasInputFinishedNative()) {
				bb_globals.g_inputWaiting = false;
				if (!NativeUINative.WasInputCancelledNative()) {
					// Choosing 'Other (please tell us)' chains into a free-text box: g_inputId
					// becomes 'text', g_inputWaiting stays true and m_inputBlock is kept, so the
					// text branch handles the answer on a later poll. The box is prefilled with
					// the current value unless it is the 'Please Select...' placeholder.
					if (NativeUINative.GetInputValueNative().compareTo("Other (please tell us)") == 0) {
						bb_globals.g_inputId = "text";
						bb_globals.g_inputWaiting = true;
						if (m_articleBlock[m_inputBlock].m_button.m_title.compareTo("Please Select...") == 0) {
						} else {
							inputText = m_articleBlock[m_inputBlock].m_button.m_title;
						}
						NativeUINative.ShowInputNative("Other (please tell us)", inputText, 0, 0, true);
					} else {
						m_articleBlock[m_inputBlock].m_button.m_title = NativeUINative.GetInputValueNative();
						m_articleBlock[m_inputBlock].m_button.m_wrappedText.p_Text1("<b>" + m_articleBlock[m_inputBlock].m_button.m_title + "</b>");
						m_inputBlock = 0;
						bb_globals.g_inputId = "";
					}
					// The relayout runs after both picker outcomes, including the one that opens
					// the text box.
					p_UpdateArticle(m_screenX, m_screenY, m_screenWidth, m_screenHeight, true);
				} else {
					 bb_globals.g_inputId = "";
				}
			}
		} else if (s.compareTo("date") == 0) {
			if (NativeUINative.HasInputFinishedNative()) {
				bb_globals.g_inputWaiting = false;
				bb_std_lang.print("picker value = " + NativeUINative.GetInputValueNative());
				if (!NativeUINative.WasInputCancelledNative()) {
					m_articleBlock[m_inputBlock].m_button.m_title = NativeUINative.GetInputValueNative();
					m_articleBlock[m_inputBlock].m_button.m_wrappedText.p_Text1("<b>" + m_articleBlock[m_inputBlock].m_button.m_title + "</b>");
					m_inputBlock = 0;
					p_UpdateArticle(m_screenX, m_screenY, m_screenWidth, m_screenHeight, true);
				}
				bb_globals.g_inputId = "";
			}
		}
		return 0;
	}
	/**
	 * Per-frame update. While an event is active, only the horizontal tween is tracked and no
	 * input is handled; otherwise the scroll panel (only in web view state 0), links, blocks and
	 * any pending native input are polled in that order. m_x is computed before m_tx is refreshed,
	 * so it uses the previous poll's tween value.
	 */
	public final int p_Poll() {
		if (m_events != null) {
			m_events.p_Update4();
		}
		m_x = (float)(m_screenX) + m_tx;
		if (m_events != null && m_events.p_Active()) {
			m_tx = m_events.m_tweenX;
		} else {
			if (m_scrollPanel != null && bb_webviews.g_webViewState == 0) {
				m_scrollPanel.p_Poll1(.0f, .0f, .0f);
				m_y = (float)(m_screenY) + m_scrollPanel.m_cy;
			}
			p_PollLinks();
			p_PollBlocks();
			if (bb_globals.g_inputWaiting) {
				p_PollNativeInput();
			}
		}
		return 0;
	}
	/**
	 * Rewrites inline markup in two passes and returns the result. First each span becomes a
	 * colour marker chosen by a keyword in its attributes, firstline to c1, secondline to c2,
	 * specialist to c3 and hospital to c4, and a span with none of these is unwrapped. Example:
	 * '<span class="firstline">Call</span>' becomes '<c1>Call</c1>'.
	 */
	public final String p_ParseInline(String _html) {
		String html = _html;
		String newHTML = "";
		for (int i = 0; i < html.length(); i++) {
			if (html.charAt(i) == '<') {
				if (bb_std_lang.slice(html, (i + 1), (i + 5)).compareTo("span") == 0) {
					int finish = html.indexOf(">", (i + 5));
					String spanType = bb_std_lang.slice(html, (i + 6), finish);
					if (spanType.indexOf("firstline",0) != -1) {
						html = bb_std_lang.replace(html, bb_std_lang.slice(html, i, html.indexOf("</span>", i) + "</span>".length()), "<c1>" + bb_std_lang.slice(html, (finish + 1), html.indexOf("</span>", finish)) + "</c1>");
					} else  if (spanType.indexOf("secondline",0) != -1) {
						html = bb_std_lang.replace(html, bb_std_lang.slice(html, i, html.indexOf("</span>", i) + "</span>".length()), "<c2>" + bb_std_lang.slice(html, (finish + 1), html.indexOf("</span>", finish)) + "</c2>");
					} else  if (spanType.indexOf("specialist",0) != -1) {
						html = bb_std_lang.replace(html, bb_std_lang.slice(html, i, html.indexOf("</span>", i) + "</span>".length()), "<c3>" + bb_std_lang.slice(html, (finish + 1), html.indexOf("</span>", finish)) + "</c3>");
					} else  if (spanType.indexOf("hospital",0) != -1) {
						html = bb_std_lang.replace(html, bb_std_lang.slice(html, i, html.indexOf("</span>", i) + "</span>".length()), "<c4>" + bb_std_lang.slice(html, (finish + 1), html.indexOf("</span>", finish)) + "</c4>");
					} else {
						html = bb_std_lang.replace(html, bb_std_lang.slice(html, i, html.indexOf("</span>", i) + "</span>".length()), "" + bb_std_lang.slice(html, (finish + 1), html.indexOf("</span>", finish)));
					}
				}
			}
		}
		// Each anchor such as '<a href="x.pdf">Guide</a>' becomes '<l>Guide</l>', and 'x.pdf' is
		// appended to m_urls. The target is read from two characters after 'a href=' up to one
		// character before the tag's '>', which requires a double-quoted value with nothing after
		// it. The index then jumps past the new element, and an anchor without '</a>' is left
		// unchanged.
		for (int i2 = 0; i2 < html.length(); i2++) {
			if (html.charAt(i2) == '<') {
				if (bb_std_lang.slice(html, (i2 + 1), (i2 + "a href=".length() + 1)).compareTo("a href=") == 0) {
					int lend = html.indexOf("</a>", (i2 + 1));
					newHTML = bb_std_lang.slice(html, 0, i2);
					if (lend != -1) {
						int lstart = html.indexOf(">", i2);
						String linkName = ("<l>" + bb_std_lang.slice(html, (lstart + 1), lend) + "</l>");
						m_urls = bb_std_lang.resize(m_urls, bb_std_lang.length(m_urls) + 1);
						m_urls[bb_std_lang.length(m_urls) - 1] = bb_std_lang.slice(html, (i2 + "a href=".length() + 2), (lstart - 1));
						html = newHTML + linkName + bb_std_lang.slice(html, (lend + "</a>".length()), html.length());
						i2 += linkName.length() - 1;
					}
				}
			}
		}
		return html;
	}
	/**
	 * Builds one block of _type at offset (_x, _y) inside the layout rectangle, with the width and
	 * height left after that offset, and appends it only if c_Block reports it valid. Accordion
	 * markup (type 5) is passed through raw; every other type goes through p_ParseInline first,
	 * which also appends its link targets to m_urls.
	 */
	public final int p_CreateBlock(int _type, String _html, int _x, int _y, String _colour) {
		String html = "";
		if (_type == 5) {
			html = _html;
		} else {
			html = p_ParseInline(_html);
		}
		c_Block b = new c_Block().m_Block_new(_type, html, m_screenX + _x, m_screenY + _y, m_screenWidth - _x, m_screenHeight - _y, _colour);
		if (b.m_valid) {
			m_articleBlock = (c_Block[])bb_std_lang.resize(m_articleBlock, bb_std_lang.length(m_articleBlock) + 1, c_Block.class);
			m_articleBlock[bb_std_lang.length(m_articleBlock) - 1] = b;
		}
		return 0;
	}
	/**
	 * Splits the inner markup of one list, without its outer tags, into one type 13 block per
	 * item, indented g_pl per nesting level. Each item's text is prefixed with a one-character
	 * header chosen by list kind and depth: unordered lists use char 2 at the top level and 3
	 * deeper, and ordered lists use 4 at the top level and 5 deeper.
	 */
	public final int p_ParseLists(String text, int _type, String _colour) {
		String html = "";
		String header = "";
		int[] liStart = new int[10];
		int listLevel = 1;
		liStart[1] = 0;
		boolean li = false;
		if (_type == 0) {
			header = String.valueOf((char)2);
		} else {
			header = String.valueOf((char)4);
		}
		html = text;
		for (int i = 0; i < html.length(); i++) {
			if (html.charAt(i) == '<') {
				if (bb_std_lang.slice(html, (i + 1), (i + 4)).compareTo("ul>") == 0) {
					if (li == true) {
						// A nested list that opens inside an item first flushes the item's text so
						// far as its own block, so the parent item comes before the nested items.
						p_CreateBlock(13, header + bb_std_lang.slice(html, liStart[0], i), (int)(bb_config.g_pl * (float)(listLevel)), 0, _colour);
						li = false;
					}
					listLevel += 1;
					liStart[listLevel] = i + 4;
					if (listLevel + 1 > 3) {
						header = String.valueOf((char)3);
					} else {
						header = String.valueOf((char)(listLevel + 1));
					}
					i += 4;
				} else if (bb_std_lang.slice(html, (i + 1), (i + 5)).compareTo("/ul>") == 0) {
					// Closing at the outermost level drops listLevel to 0, so any later item at
					// that point gets no indent.
					if (listLevel <= 1) {
						listLevel = 0;
						i += 4;
					} else {
						listLevel += -1;
						if (listLevel + 1 > 3) {
							header = String.valueOf((char)3);
						} else {
							header = String.valueOf((char)(listLevel + 1));
						}
						i += 4;
					}
				}
				if (bb_std_lang.slice(html, (i + 1), (i + "ol>".length() + 1)).compareTo("ol>") == 0) {
					if (li == true) {
						p_CreateBlock(13, header + bb_std_lang.slice(html, liStart[0], i), (int)(bb_config.g_pl * (float)(listLevel)), 0, _colour);
						li = false;
					}
					listLevel += 1;
					liStart[listLevel] = i + "ol>".length() + 1;
					if (listLevel + 3 > 5) {
						header = String.valueOf((char)5);
					} else {
						header = String.valueOf((char)(listLevel + 3));
					}
					i += 4;
				} else if (bb_std_lang.slice(html, (i + 1), (i + 5)).compareTo("/ol>") == 0) {
					if (listLevel <= 1) {
						listLevel = 0;
						i += 4;
					} else {
						listLevel += -1;
						if (listLevel + 3 > 5) {
							header = String.valueOf((char)5);
						} else {
							header = String.valueOf((char)(listLevel + 3));
						}
						i += 4;
					}
				}
				// An item's text starts right after '<li>' and runs up to the next '</li>' or
				// nested list tag.
				if (bb_std_lang.slice(html, (i + 1), (i + "li>".length() + 1)).compareTo("li>") == 0) {
					liStart[0] = i + "li>".length() + 1;
					i += 4;
					li = true;
				} else if (bb_std_lang.slice(html, (i + 1), (i + 5)).compareTo("/li>") == 0) {
					if (li == true) {
						p_CreateBlock(13, header + bb_std_lang.slice(html, liStart[0], i), (int)(bb_config.g_pl * (float)(listLevel)), 0, _colour);
						li = false;
						i += 4;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Scans the article markup tag by tag and turns each recognised element into blocks through
	 * p_CreateBlock or p_ParseLists. Newlines are removed first and '<br />' becomes a newline,
	 * and text outside a recognised element produces no block. The <c0> to <c4> markers set the
	 * colour for later paragraphs, headings, rules and lists, while blockquotes, images and the
	 * special elements always get none.
	 */
	public final int p_ParseBlocks(String _html) {
		String colour = "";
		String html = "";
		String tag = "";
		m_urls = bb_std_lang.emptyStringArray;
		html = bb_std_lang.replace(_html, "\n", "");
		html = bb_std_lang.replace(html, "<br />", "\n");
		// Search results and article 3 get a title block built from m_title, ahead of every parsed
		// block.
		if (m_id == c_HandiApp.SEARCH_ID || m_id == 3) {
			p_CreateBlock(14, "<c5><b>" + m_title + "</b></c5>", 0, 0, "");
		}
		colour = "";
		for (int i = 0; i < html.length(); i++) {
			if (html.charAt(i) == '<') {
				// The tag runs from '<' to the first '>' inclusive, and i moves just past it, so
				// content slices start right after the opening tag.
				tag = bb_std_lang.slice(html, i, html.indexOf(">", i) + 1);
				i += tag.length();
				// A parsed block leaves i on the last character of its closing tag
				if (tag.compareTo("<c0>") == 0) {
					colour = "";
					i += -1;
				} else if (tag.compareTo("<c1>") == 0) {
					colour = bb_colours.g_cHighlight;
					i += -1;
				} else if (tag.compareTo("<c2>") == 0) {
					colour = bb_colours.g_cRed;
					i += -1;
				} else if (tag.compareTo("<c3>") == 0) {
					colour = bb_colours.g_cAmber;
					i += -1;
				} else if (tag.compareTo("<c4>") == 0) {
					colour = bb_colours.g_cGreen;
					i += -1;
				} else if (tag.compareTo("<p>") == 0) {
					// If the closing tag is missing, no block is made and the scan continues after
					// the opening tag.
					int fin = html.indexOf("</p>", i);
					if (fin != -1) {
						p_CreateBlock(1, bb_std_lang.slice(html, i, fin), 0, 0, colour);
						i = fin + "</p>".length() - 1;
					}
				} else if (tag.compareTo("<h1>") == 0) {
					int fin = html.indexOf("</h1>", i);
					if (fin != -1) {
						p_CreateBlock(7, bb_std_lang.slice(html, i, fin), 0, 0, colour);
						i = fin + "</h1>".length() - 1;
					}
				} else if (tag.compareTo("<h2>") == 0) {
					int fin = html.indexOf("</h2>", i);
					if (fin != -1) {
						p_CreateBlock(8, bb_std_lang.slice(html, i, fin), 0, 0, colour);
						i = fin + "</h2>".length() - 1;
					}
				} else if (tag.compareTo("<h3>") == 0) {
					int fin = html.indexOf("</h3>", i);
					if (fin != -1) {
						p_CreateBlock(9, bb_std_lang.slice(html, i, fin), 0, 0, colour);
						i = fin + "</h3>".length() - 1;
					}
				} else if (tag.compareTo("<h4>") == 0) {
					int fin = html.indexOf("</h4>", i);
					if (fin != -1) {
						p_CreateBlock(10, bb_std_lang.slice(html, i, fin), 0, 0, colour);
						i = fin + "</h4>".length() - 1;
					}
				} else if (tag.compareTo("<h5>") == 0) {
					int fin = html.indexOf("</h5>", i);
					if (fin != -1) {
						p_CreateBlock(11, bb_std_lang.slice(html, i, fin), 0, 0, colour);
						i = fin + "</h5>".length() - 1;
					}
				} else if (tag.compareTo("<h6>") == 0) {
					int fin = html.indexOf("</h6>", i);
					if (fin != -1) {
						p_CreateBlock(12, bb_std_lang.slice(html, i, fin), 0, 0, colour);
						i = fin + "</h6>".length() - 1;
					}
				} else if (tag.compareTo("<blockquote>") == 0) {
					int fin = html.indexOf("</blockquote>", i);
					if (fin != -1) {
						p_CreateBlock(0, bb_std_lang.slice(html, i, fin), 0, 0, "");
						i = fin + "</blockquote>".length() - 1;
					}
				} else if (tag.compareTo("<ul>") == 0) {
					// Example: in '<ul><li>a<ul><li>b</li></ul></li></ul>' the first '</ul>' found
					// belongs to the inner list, but the inner '<ul>' lies before it, so the end
					// moves to the outer '</ul>' and the whole list goes to p_ParseLists at once.
					int listStart = i;
					int listEnd = html.indexOf("</ul>", listStart);
					int scanStart = listStart;
					int nextEnd = 0;
					// Extend the end past the closing tags of nested lists
					do {
						scanStart = html.indexOf("<ul>", scanStart);
						if (scanStart != -1 && scanStart < listEnd) {
							nextEnd = html.indexOf("</ul>", listEnd + 4);
							if (nextEnd != -1) {
								listEnd = nextEnd;
							}
							scanStart += 4;
						}
					} while (scanStart != -1 && scanStart <= listEnd && nextEnd != -1);
					if (listEnd != -1) {
						// The slice excludes both outer tags, and i lands on the '>' of the
						// closing tag so the loop step moves past it.
						p_ParseLists(bb_std_lang.slice(html, listStart, listEnd), 0, colour);
						i = listEnd + 4;
					}
				} else if (tag.compareTo("<ol>") == 0) {
					int listStart = i;
					int listEnd = html.indexOf("</ol>", listStart);
					int scanStart = listStart;
					int nextEnd = 0;
					// Extend the end past the closing tags of nested lists
					do {
						scanStart = html.indexOf("<ol>", scanStart);
						if (scanStart != -1 && scanStart < listEnd) {
							nextEnd = html.indexOf("</ol>", listEnd + 4);
							if (nextEnd != -1) {
								listEnd = nextEnd;
							}
							scanStart += 4;
						}
					} while (scanStart != -1 && scanStart <= listEnd && nextEnd != -1);
					if (listEnd != -1) {
						p_ParseLists(bb_std_lang.slice(html, listStart, listEnd), 1, colour);
						i = listEnd + 4;
					}
				} else if (tag.compareTo("<hr />") == 0) {
					p_CreateBlock(2, "", 0, 0, colour);
					i += -1;
				} else if (tag.compareTo("<img>") == 0) {
					int fin = html.indexOf("</img>", i);
					if (fin != -1) {
						p_CreateBlock(3, bb_std_lang.slice(html, i, fin), 0, 0, "");
						i = fin + "</img>".length() - 1;
					}
				} else if (tag.compareTo("<table>") == 0) {
					int fin = html.indexOf("</table>", i);
					if (fin != -1) {
						p_CreateBlock(4, bb_std_lang.slice(html, i, fin), 0, 0, "");
						i = fin + "</table>".length() - 1;
					}
				} else if (tag.compareTo("<ac>") == 0) {
					int fin = html.indexOf("</ac>", i);
					if (fin != -1) {
						p_CreateBlock(5, bb_std_lang.slice(html, i, fin), 0, 0, "");
						i = fin + "</ac>".length() - 1;
					}
				} else if (tag.compareTo("<lb>") == 0) {
					int fin = html.indexOf("</lb>", i);
					if (fin != -1) {
						p_CreateBlock(6, bb_std_lang.slice(html, i, fin), 0, 0, "");
						i = fin + "</lb>".length() - 1;
					}
				} else if (tag.compareTo("<il>") == 0) {
					int fin = html.indexOf("</il>", i);
					if (fin != -1) {
						p_CreateBlock(23, bb_std_lang.slice(html, i, fin), 0, 0, "");
						i = fin + "</il>".length() - 1;
					}
				} else if (tag.compareTo("<vid>") == 0) {
					int fin = html.indexOf("</vid>", i);
					if (fin != -1) {
						p_CreateBlock(18, bb_std_lang.slice(html, i, fin), 0, 0, "");
						i = fin + "</vid>".length() - 1;
					}
				} else if (tag.compareTo("<map>") == 0) {
					int fin = html.indexOf("</map>", i);
					if (fin != -1) {
						p_CreateBlock(21, bb_std_lang.slice(html, i, fin), 0, 0, "");
						i = fin + "</map>".length() - 1;
					}
				} else if (tag.compareTo("<picker>") == 0) {
					int fin = html.indexOf("</picker>", i);
					if (fin != -1) {
						p_CreateBlock(16, bb_std_lang.slice(html, i, fin), 0, 0, "");
						i = fin + "</picker>".length() - 1;
					}
				} else if (tag.compareTo("<text>") == 0) {
					int fin = html.indexOf("</text>", i);
					if (fin != -1) {
						p_CreateBlock(19, bb_std_lang.slice(html, i, fin), 0, 0, "");
						i = fin + "</text>".length() - 1;
					}
				} else if (tag.compareTo("<date>") == 0) {
					int fin = html.indexOf("</date>", i);
					if (fin != -1) {
						p_CreateBlock(20, bb_std_lang.slice(html, i, fin), 0, 0, "");
						i = fin + "</date>".length() - 1;
					}
				} else if (tag.compareTo("<imgb>") == 0) {
					int fin = html.indexOf("</imgb>", i);
					if (fin != -1) {
						p_CreateBlock(24, bb_std_lang.slice(html, i, fin), 0, 0, "");
						i = fin + "</imgb>".length() - 1;
					}
				} else if (tag.compareTo("<submit>") == 0) {
					int fin = html.indexOf("</submit>", i);
					if (fin != -1) {
						p_CreateBlock(17, bb_std_lang.slice(html, i, fin), 0, 0, "");
						i = fin + "</submit>".length() - 1;
					}
				} else if (tag.compareTo("<cancel>") == 0) {
					int fin = html.indexOf("</cancel>", i);
					if (fin != -1) {
						p_CreateBlock(25, bb_std_lang.slice(html, i, fin), 0, 0, "");
						i = fin + "</cancel>".length() - 1;
					}
				} else if (tag.compareTo("<agree>") == 0) {
					int fin = html.indexOf("</agree>", i);
					if (fin != -1) {
						p_CreateBlock(26, bb_std_lang.slice(html, i, fin), 0, 0, "");
						i = fin + "</agree>".length() - 1;
					}
				} else if (tag.length() > 0) {
					// Any other tag is skipped; stepping back onto its '>' keeps the next tag whole.
					i += -1;
				}
			}
		}
		return 0;
	}
	/**
	 * Sets up an article from markup: stores the rectangle and origin, clears pending native input
	 * state, parses non-empty markup and creates a scroll panel if asked. Events and the first
	 * layout happen only for m_id above 0; other articles stay without layout until
	 * p_UpdateArticle or p_UpdateAccordion is called. A new scroll panel takes m_articleHeight as
	 * it stands before layout, and p_UpdateArticle later replaces that value.
	 */
	public final c_Article m_Article_new2(int _id, String _title, String _html, int _x, int _y, int _w, int _h, boolean scrollPanel) {
		m_id = _id;
		m_title = _title;
		m_screenX = _x;
		m_screenY = _y;
		m_screenWidth = _w;
		m_screenHeight = _h;
		m_x = (float)(m_screenX);
		m_y = (float)(m_screenY);
		bb_globals.g_inputWaiting = false;
		// '0' matches none of the ids that p_PollNativeInput handles, so no stale input is
		// processed.
		bb_globals.g_inputId = "0";
		if (_html.length() > 0) {
			p_ParseBlocks(_html);
		}
		if (scrollPanel) {
			m_scrollPanel = new c_ScrollablePanel().m_ScrollablePanel_new(0, bb_config.g_pt, bb_config.g_AppWidth, _h, 0, 0, bb_config.g_AppWidth, m_articleHeight, false, false);
		}
		if (m_id > 0) {
			m_events = new c_EventManager().m_EventManager_new();
			p_UpdateArticle(m_screenX, m_screenY, m_screenWidth, m_screenHeight, true);
		}
		return this;
	}
	/**
	 * Empties the whole global image cache, then asks each image or video block that has cache
	 * data to load it, and marks this article as loaded.
	 */
	public final int p_LoadCacheBlocks() {
		bb_imageCaching.g_ClearCache();
		for (int i = 0; i < bb_std_lang.length(m_articleBlock); i++) {
			int bk = m_articleBlock[i].m_type;
			if (bk == 3 || bk == 18) {
				if (m_articleBlock[i].m_cacheData != null) {
					m_articleBlock[i].m_cacheData.p_LoadCache();
				}
			}
		}
		m_cacheLoaded = true;
		return 0;
	}
	/**
	 * Bare constructor: no parsing or layout runs, and every field keeps its default.
	 */
	public final c_Article m_Article_new() {
		return this;
	}
}
