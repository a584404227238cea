/*
 * Provides a rectangular push button that is drawn in one of several styles chosen by m_type and
 * that turns cursor input into one-poll down, up and click flags. One of the m_PushButton_new
 * constructors sets the geometry, type, captions and images, and builds word-wrapped text for the
 * styles that need it. p_Poll1 is then called with the scroll offset to update the flags, and
 * p_Render1 draws the button at the same offset. Whether m_image[0] is set decides both the
 * drawing path and the hit area: without it, drawing follows m_type; with it, the button is drawn
 * from its images.
 */
package com.dalsanex.handi.taunton;

class c_PushButton {
	float m_h = 0.0f;
	float m_w = 0.0f;
	c_WordWrappedText m_wrappedText = null;
	/**
	 * Height given at construction; type 2 uses it as the header band height, so an m_h larger
	 * than it means the section is expanded.
	 */
	float m_startH = 0.0f;
	float m_x = 0.0f;
	float m_y = 0.0f;
	/**
	 * Style selector: new2 builds wrapped text for types 2, 3, 4 and 8, new3 for any type that
	 * gets an icon, and p_Render1 draws types 0 and 2 to 10 when m_image[0] is empty.
	 */
	int m_type = 0;
	/**
	 * Only the constructors set this true; while it is false p_Poll1 ignores input, the mouse
	 * methods set no flags and p_Render1 starts at half alpha.
	 */
	boolean m_Enabled = false;
	String m_title = "";
	String m_inputTitle = "";
	c_WordWrappedText m_titleText = null;
	String m_colour = "";
	/**
	 * Slot 0 is the normal image and moves p_Render1 onto its image path; slot 1 is either the
	 * pressed or selected image or, when slot 0 is empty, the icon drawn beside the text.
	 */
	c_Image[] m_image = new c_Image[2];
	boolean m_Hide = false;
	/**
	 * m_down, m_up and m_hit are cleared at the start of every p_Poll1, so each lasts from one
	 * poll until the next, while m_holding persists across polls for a press that began inside the
	 * button.
	 */
	boolean m_down = false;
	boolean m_holding = false;
	/**
	 * Nonzero means selected; types 1 and 5 read it when drawing from images.
	 */
	int m_selected = 0;
	/**
	 * When true, a filled rectangle in the current colour is drawn under the image.
	 */
	boolean m_imgbtn = false;
	boolean m_hit = false;
	boolean m_up = false;
	boolean m_over = false;
	String[] m_items = bb_std_lang.emptyStringArray;
	
	/**
	 * Sets only geometry and type; no wrapped text is built, so only styles that draw no wrapped
	 * text (type 0, type 5) or that draw from images can be rendered with this constructor.
	 */
	public final c_PushButton m_PushButton_new(float t_x, float t_y, float t_w, float t_h, int t_type) {
		m_x = t_x;
		m_y = t_y;
		m_w = t_w;
		m_h = t_h;
		m_type = t_type;
		m_Enabled = true;
		return this;
	}
	public final c_PushButton m_PushButton_new2(float t_x, float t_y, float t_w, float t_h, int t_type, String t_title, String t_inputTitle) {
		m_x = t_x;
		m_y = t_y;
		m_w = t_w;
		m_h = t_h;
		m_type = t_type;
		m_title = t_title;
		m_inputTitle = t_inputTitle;
		m_startH = m_h;
		// Wrap widths subtract padding from the button width; with m_w 300, g_pl 10, g_pr 10 and
		// g_b 5, type 2 wraps at 300 - 20 - 10 - 5 = 265 pixels.
		if (m_type == 2) {
			m_wrappedText = (new c_WordWrappedText()).m_WordWrappedText_new();
			m_wrappedText.p_Text1("<c5><b>" + t_title + "</b></c5>");
			m_wrappedText.p_Width1((int)(m_w - bb_config.g_pl * 2.0f - bb_config.g_pr - bb_config.g_b));
		} else if ((m_type == 3) || (m_type == 8)) {
			m_wrappedText = (new c_WordWrappedText()).m_WordWrappedText_new();
			m_wrappedText.p_Text1(t_title);
			m_wrappedText.p_Width1((int)(m_w - bb_config.g_pl - bb_config.g_pr - bb_config.g_b));
		} else if (m_type == 4) {
			m_wrappedText = (new c_WordWrappedText()).m_WordWrappedText_new();
			m_wrappedText.p_Text1("<b>" + t_title + "</b>");
			m_wrappedText.p_Width1((int)(m_w - bb_config.g_pl * 2.0f - bb_config.g_pr - bb_config.g_b));
		}
		// Only a non-empty input title creates m_titleText, which type 4 rendering dereferences.
		if (m_inputTitle.length() > 0) {
			m_titleText = (new c_WordWrappedText()).m_WordWrappedText_new();
			m_titleText.p_Text1(t_inputTitle);
			m_titleText.p_Font1(bb_fonts.g_pFont);
			m_titleText.p_Width1((int)(m_w - bb_config.g_pl * 2.0f - bb_config.g_pr - bb_config.g_b));
		}
		m_Enabled = true;
		return this;
	}
	public final c_PushButton m_PushButton_new3(float t_x, float t_y, float t_w, float t_h, int t_type, String t_title, c_Image t_image, String t_colour) {
		m_x = t_x;
		m_y = t_y;
		m_w = t_w;
		m_h = t_h;
		m_colour = t_colour;
		m_type = t_type;
		m_title = t_title;
		m_startH = m_h;
		// With an icon, the text wraps in the width left after padding and the icon's native
		// width; without one, m_wrappedText stays null, and the icon styles 6, 7, 9 and 10 all
		// draw it.
		if (t_image != null) {
			m_image[1] = t_image;
			m_wrappedText = (new c_WordWrappedText()).m_WordWrappedText_new();
			m_wrappedText.p_Text1(t_title);
			m_wrappedText.p_Width1((int)(m_w - bb_config.g_pl - bb_config.g_pr - bb_config.g_b - (float)m_image[1].p_Width()));
		}
		m_Enabled = true;
		return this;
	}
	public final c_PushButton m_PushButton_new4(float t_x, float t_y, float t_w, float t_h, int t_type, c_Image t_img1, c_Image t_img2) {
		m_x = t_x;
		m_y = t_y;
		m_w = t_w;
		m_h = t_h;
		m_type = t_type;
		if (t_img1 != null) {
			m_image[0] = t_img1;
			// A zero height means the size is taken from the first image, so a 64 by 32 image
			// gives a 64 by 32 button and any width passed in is replaced as well.
			if (t_h == 0.0f) {
				m_w = (float)t_img1.p_Width();
				m_h = (float)t_img1.p_Height();
			}
		}
		if (t_img2 != null) {
			m_image[1] = t_img2;
		}
		m_Enabled = true;
		return this;
	}
	public final void p_Render1(float t_offsetX, float t_offsetY) {
		// Vertical culling: the button is drawn only if its span overlaps 0 to g_AppHeight; with
		// m_y 100, offset -150 and m_h 40 the bottom is at -10, so nothing is drawn.
		if (!m_Hide && m_y + t_offsetY + m_h > 0.0f && m_y + t_offsetY < (float)bb_config.g_AppHeight) {
			if (!m_Enabled) {
				bb_graphics.g_SetAlpha(0.500000f);
			}
			if (m_image[0] == null) {
				if (m_type == 0) {
					bb_drawing.g_SetColour(bb_colours.g_cLinkBlock2);
					// The pressed look darkens whatever colour was just set by 10 on each channel;
					// every typed style repeats this after choosing its fill.
					if (m_down) {
						float[] data = bb_graphics.g_GetColor();
						bb_graphics.g_SetColor2(data[0] - 10.0f, data[1] - 10.0f, data[2] - 10.0f);
					}
					bb_graphics.g_DrawRect(m_x + t_offsetX, m_y + t_offsetY, m_w, m_h);
					bb_fonts.g_linkFont.p_DrawHTML(-1, "<b>View Table</b>", m_x + t_offsetX + bb_config.g_pl, m_y + t_offsetY + m_h / 2.000000f - bb_fonts.g_linkFont.p_GetFontHeight(false) / 2.000000f, 1, 1, -1, true);
					bb_graphics.g_SetColor(255, 255, 255);
					bb_graphics.g_SetAlpha(0.500000f);
					bb_graphics.g_DrawLine(m_x + t_offsetX, m_y + t_offsetY, m_x + t_offsetX + m_w, m_y + t_offsetY);
					bb_graphics.g_DrawLine(m_x + t_offsetX, m_y + t_offsetY - 1.0f, m_x + t_offsetX, m_y + t_offsetY + m_h);
					bb_graphics.g_DrawLine(m_x + t_offsetX, m_y + t_offsetY + m_h, m_x + t_offsetX + m_w, m_y + t_offsetY + m_h);
					bb_graphics.g_SetAlpha(1.000000f);
					bb_drawing.g_SetColour(bb_colours.g_cBullet);
					bb_drawing.g_DrawArrow((m_x + t_offsetX + m_w) - bb_config.g_b - bb_config.g_pl, m_y + t_offsetY + m_h / 2.000000f, bb_config.g_b * 3.000000f, bb_config.g_m * 2.000000f);
				} else if (m_type == 2) {
					bb_graphics.g_SetColor(233, 227, 227);
					bb_graphics.g_DrawRect(m_x + t_offsetX, m_y + t_offsetY, m_w, m_h);
					bb_drawing.g_SetColour(bb_colours.g_cAccordion);
					if (m_down) {
						float[] data = bb_graphics.g_GetColor();
						bb_graphics.g_SetColor2(data[0] - 10.0f, data[1] - 10.0f, data[2] - 10.0f);
					}
					// The accordion draws its full m_h in light grey and its header band of
					// m_startH in the accordion colour on top, so any expanded area below shows
					// grey.
					bb_graphics.g_DrawRect(m_x + t_offsetX, m_y + t_offsetY, m_w, m_startH);
					m_wrappedText.p_Draw2(-1, m_x + t_offsetX + bb_config.g_pl, m_y + t_offsetY + bb_config.g_b * 3.000000f, 0, true);
					bb_graphics.g_SetColor(255, 255, 255);
					// Plus when collapsed to the header height, minus once m_h has grown past it.
					if (m_h <= m_startH) {
						bb_drawing.g_DrawPlus((m_x + t_offsetX + m_w) - bb_config.g_b - bb_config.g_pl, m_y + t_offsetY + m_startH / 2.000000f, bb_config.g_b * 3.000000f, bb_config.g_m * 2.000000f);
					} else {
						bb_drawing.g_DrawMinus((m_x + t_offsetX + m_w) - bb_config.g_b - bb_config.g_pl, m_y + t_offsetY + m_startH / 2.000000f, bb_config.g_b * 3.000000f, bb_config.g_m * 2.000000f);
					}
				} else if (m_type == 3) {
					bb_drawing.g_SetColour(bb_colours.g_cLinkBlock2);
					if (m_down) {
						float[] data = bb_graphics.g_GetColor();
						bb_graphics.g_SetColor2(data[0] - 10.0f, data[1] - 10.0f, data[2] - 10.0f);
					}
					bb_graphics.g_DrawRect(m_x + t_offsetX, m_y + t_offsetY, m_w, m_h);
					m_wrappedText.p_Draw2(-1, m_x + t_offsetX + bb_config.g_pl, m_y + t_offsetY + bb_config.g_b * 3.000000f, 0, true);
					bb_graphics.g_SetColor(255, 255, 255);
					bb_graphics.g_SetAlpha(0.500000f);
					bb_graphics.g_DrawLine(m_x + t_offsetX, m_y + t_offsetY, m_x + t_offsetX + m_w, m_y + t_offsetY);
					bb_graphics.g_DrawLine(m_x + t_offsetX, m_y + t_offsetY - 1.0f, m_x + t_offsetX, m_y + t_offsetY + m_h);
					bb_graphics.g_SetAlpha(1.000000f);
					bb_drawing.g_SetColour(bb_colours.g_cBullet);
					bb_drawing.g_DrawArrow((m_x + t_offsetX + m_w) - bb_config.g_b - bb_config.g_pl, m_y + t_offsetY + m_h / 2.000000f, bb_config.g_b * 3.000000f, bb_config.g_m * 2.000000f);
				} else if (m_type == 4) {
					bb_drawing.g_SetColour(bb_colours.g_cHighlight);
					if (m_down) {
						float[] data = bb_graphics.g_GetColor();
						bb_graphics.g_SetColor2(data[0] - 10.0f, data[1] - 10.0f, data[2] - 10.0f);
					}
					bb_graphics.g_DrawRect(m_x + t_offsetX, m_y + t_offsetY, m_w, m_h);
					bb_graphics.g_SetColor(0, 0, 0);
					// The title is drawn in pFont, and the body text starts below it, moved down
					// by the pFont line height times the number of wrapped title lines.
					m_titleText.p_Draw2(-1, m_x + t_offsetX + bb_config.g_pl, m_y + bb_config.g_b + t_offsetY, 0, true);
					m_wrappedText.p_Draw2(-1, m_x + t_offsetX + bb_config.g_pl, (m_y + t_offsetY + bb_config.g_b) + bb_fonts.g_pFont.p_GetFontHeight(true) * (float)m_titleText.p_WrappedLinesCount(), 0, true);
				} else if (m_type == 5) {
					bb_drawing.g_SetColour(bb_colours.g_cTitle);
					if (m_down) {
						float[] data = bb_graphics.g_GetColor();
						bb_graphics.g_SetColor2(data[0] - 10.0f, data[1] - 10.0f, data[2] - 10.0f);
					}
					bb_graphics.g_DrawRect(m_x + t_offsetX, m_y + t_offsetY, m_w, m_h);
					bb_graphics.g_SetColor(255, 255, 255);
					bb_fonts.g_pFont.p_Draw1(m_title, (m_x + t_offsetX + m_w / 2.000000f) - bb_fonts.g_pFont.p_GetTxtWidth(m_title, false, 0) / 2.000000f, (m_y + t_offsetY + m_h / 2.000000f) - bb_fonts.g_pFont.p_GetFontHeight(true) / 2.000000f);
				} else if (m_type == 6) {
					bb_drawing.g_SetColour(m_colour);
					if (m_down) {
						float[] data = bb_graphics.g_GetColor();
						bb_graphics.g_SetColor2(data[0] - 10.0f, data[1] - 10.0f, data[2] - 10.0f);
					}
					bb_graphics.g_DrawRect(m_x + t_offsetX - bb_config.g_pl, m_y + t_offsetY, m_w + bb_config.g_pl, m_h);
					bb_graphics.g_SetColor(255, 255, 255);
					// The icon is scaled to linkIconHeight[1] and centred vertically; the text
					// then starts after the scaled icon width plus g_pl.
					bb_drawingImages.g_DrawImageToHeight(m_image[1], m_x + t_offsetX, (m_y + t_offsetY + m_h / 2.000000f) - (float)(bb_config.g_linkIconHeight[1] / 2), 0.000000f, bb_config.g_linkIconHeight[1]);
					bb_graphics.g_DrawPoint(-1.000000f, -1.000000f);
					m_wrappedText.p_Draw2(-1, (m_x + t_offsetX + bb_config.g_pl) + bb_drawingImages.g_GetScaledImageWidth(m_image[1], bb_config.g_linkIconHeight[1]), m_y + t_offsetY + bb_config.g_b * 5.500000f, 0, true);
					bb_graphics.g_SetColor(255, 255, 255);
					bb_graphics.g_SetAlpha(0.500000f);
					bb_graphics.g_DrawLine(m_x + t_offsetX - bb_config.g_pl, m_y + t_offsetY, m_x + t_offsetX + m_w, m_y + t_offsetY);
					bb_graphics.g_SetAlpha(1.000000f);
					bb_drawing.g_SetColour(bb_colours.g_cBullet);
					bb_drawing.g_DrawArrow((m_x + t_offsetX + m_w) - bb_config.g_b - bb_config.g_pl, m_y + t_offsetY + m_h / 2.000000f, bb_config.g_b * 3.000000f, bb_config.g_m * 2.000000f);
				} else if (m_type == 7) {
					bb_drawing.g_SetColour(bb_colours.g_cLinkBlock);
					if (m_down) {
						float[] data = bb_graphics.g_GetColor();
						bb_graphics.g_SetColor2(data[0] - 10.0f, data[1] - 10.0f, data[2] - 10.0f);
					}
					bb_graphics.g_DrawRect(m_x + t_offsetX - bb_config.g_pl, m_y + t_offsetY, m_w + bb_config.g_pl, m_h);
					bb_graphics.g_SetColor(255, 255, 255);
					// Same layout as type 6 but with the link block colour and the larger
					// linkIconHeight[2], so the text is pushed further down.
					bb_drawingImages.g_DrawImageToHeight(m_image[1], m_x + t_offsetX, (m_y + t_offsetY + m_h / 2.000000f) - (float)(bb_config.g_linkIconHeight[2] / 2), 0.000000f, bb_config.g_linkIconHeight[2]);
					bb_graphics.g_DrawPoint(-1.000000f, -1.000000f);
					m_wrappedText.p_Draw2(-1, (m_x + t_offsetX + bb_config.g_pl) + bb_drawingImages.g_GetScaledImageWidth(m_image[1], bb_config.g_linkIconHeight[2]), m_y + t_offsetY + bb_config.g_b * 7.500000f, 0, true);
					bb_graphics.g_SetColor(255, 255, 255);
					bb_graphics.g_SetAlpha(0.500000f);
					bb_graphics.g_DrawLine(m_x + t_offsetX - bb_config.g_pl, m_y + t_offsetY, m_x + t_offsetX + m_w, m_y + t_offsetY);
					bb_graphics.g_SetAlpha(1.000000f);
					bb_drawing.g_SetColour(bb_colours.g_cBullet);
					bb_drawing.g_DrawArrow((m_x + t_offsetX + m_w) - bb_config.g_b - bb_config.g_pl, m_y + t_offsetY + m_h / 2.000000f, bb_config.g_b * 3.000000f, bb_config.g_m * 2.000000f);
				} else if (m_type == 8) {
					bb_drawing.g_SetColour(bb_colours.g_cLinkBlock3);
					if (m_down) {
						float[] data = bb_graphics.g_GetColor();
						bb_graphics.g_SetColor2(data[0] - 10.0f, data[1] - 10.0f, data[2] - 10.0f);
					}
					// A title of "yes" in any letter case is drawn one button height higher;
					// p_Poll1 makes the same shift, so the hit area follows the drawn position.
					if (m_title.toLowerCase().compareTo("yes") == 0) {
						t_offsetY = t_offsetY - m_h;
					}
					bb_graphics.g_DrawRect(m_x + t_offsetX, m_y + t_offsetY, m_w, m_h);
					// Horizontal centring uses the width of the raw title in the wrapped text's
					// font, as if it were a single line.
					m_wrappedText.p_Draw2(-1, (m_x + t_offsetX + m_w / 2.000000f) - m_wrappedText.p_Font().p_GetTxtWidth(m_title, false, 0) / 2.000000f, m_y + t_offsetY + bb_config.g_b * 4.500000f, 0, true);
					bb_graphics.g_SetColor(255, 255, 255);
					bb_graphics.g_SetAlpha(0.500000f);
					bb_graphics.g_DrawLine(m_x + t_offsetX, m_y + t_offsetY, m_x + t_offsetX + m_w, m_y + t_offsetY);
					bb_graphics.g_DrawLine(m_x + t_offsetX, m_y + t_offsetY - 1.000000f, m_x + t_offsetX, m_y + t_offsetY + m_h);
					bb_graphics.g_SetAlpha(1.000000f);
				} else if (m_type == 9) {
					bb_drawing.g_SetColour(m_colour);
					if (m_down) {
						float[] data = bb_graphics.g_GetColor();
						bb_graphics.g_SetColor2(data[0] - 10.0f, data[1] - 10.0f, data[2] - 10.0f);
					}
					bb_graphics.g_DrawRect(m_x + t_offsetX, m_y + t_offsetY, m_w, m_h);
					bb_graphics.g_SetColor(255, 255, 255);
					bb_drawingImages.g_DrawImageToHeight(m_image[1], m_x + t_offsetX + bb_config.g_pl, (m_y + t_offsetY + m_h / 2.000000f) - (float)(bb_config.g_linkIconHeight[0] / 2), 0.000000f, bb_config.g_linkIconHeight[0]);
					bb_graphics.g_DrawPoint(-1.000000f, -1.000000f);
					m_wrappedText.p_Draw2(-1, ((m_x + t_offsetX + bb_config.g_pl) + bb_config.g_pr) + bb_drawingImages.g_GetScaledImageWidth(m_image[1], bb_config.g_linkIconHeight[0]), m_y + t_offsetY + bb_config.g_b * 4.000000f, 0, true);
					bb_drawing.g_SetColour(bb_colours.g_cBullet);
					bb_drawing.g_DrawArrow((m_x + t_offsetX + m_w) - bb_config.g_b - bb_config.g_pl, m_y + t_offsetY + m_h / 2.000000f, bb_config.g_b * 3.000000f, bb_config.g_m * 2.000000f);
				} else if (m_type == 10) {
					bb_graphics.g_SetColor(255, 255, 255);
					// The icon is pinned to the top-left and scaled to linkIconHeight[0] minus
					// g_b, and the text top is level with it.
					bb_drawingImages.g_DrawImageToHeight(m_image[1], m_x + t_offsetX + bb_config.g_pl, m_y + t_offsetY + bb_config.g_b, 0.000000f, ((int)((float)bb_config.g_linkIconHeight[0] - bb_config.g_b)));
					bb_graphics.g_DrawPoint(-1.000000f, -1.000000f);
					m_wrappedText.p_Draw2(-1, ((m_x + t_offsetX + bb_config.g_pl) + bb_config.g_pr) + bb_drawingImages.g_GetScaledImageWidth(m_image[1], ((int)((float)bb_config.g_linkIconHeight[0] - bb_config.g_b))), m_y + t_offsetY + bb_config.g_b, 0, true);
				}
			} else if (m_image[1] != null && m_type != 5) {
				if (m_x + t_offsetX < (float)bb_config.g_AppWidth) {
					bb_graphics.g_DrawImage(m_image[(m_holding ? 1 : 0)], m_x + t_offsetX, m_y + t_offsetY, 0);
				}
			} else {
				bb_graphics.g_SetColor(255, 255, 255);
				// Single-image buttons, and type 5 toggles, are grey-tinted while held instead of
				// swapping images.
				if (m_holding) {
					bb_graphics.g_SetColor(200, 200, 200);
				}
				if (m_x + t_offsetX < (float)bb_config.g_AppWidth) {
					// An unselected type 1 image is drawn faint at 0.4 alpha.
					if (m_selected == 0 && m_type == 1) {
						bb_graphics.g_SetAlpha(0.400000f);
					}
					int imgNum = 0;
					// Type 5 shows slot 1 when selected and slot 0 otherwise.
					if (m_selected != 0 && m_type == 5) {
						imgNum = 1;
					}
					if (m_imgbtn) {
						bb_graphics.g_DrawRect(m_x + t_offsetX, m_y + t_offsetY, m_w, m_h);
					}
					// The image is scaled to the button height, so m_h sets its on-screen size.
					bb_drawingImages.g_DrawImageToHeight(m_image[imgNum], m_x + t_offsetX, m_y + t_offsetY, 0.000000f, ((int)m_h));
					bb_graphics.g_SetAlpha(1.000000f);
					if (m_type == 1 && m_selected != 0) {
						bb_drawing.g_SetColour(bb_colours.g_cMenuOutline);
						// The selection outline is inset by 5 times g_m at top and bottom, so it
						// is 10 times g_m shorter than the button.
						bb_drawing.g_DrawRectOutline(m_x + t_offsetX, (m_y + t_offsetY + bb_config.g_m * 5.000000f), m_w, m_h - bb_config.g_m * 10.000000f, 2.000000f);
						bb_graphics.g_SetColor(255, 255, 255);
					}
				}
			}
			// Resets the half alpha applied for a disabled button before the next element is
			// drawn.
			if (!m_Enabled) {
				bb_graphics.g_SetAlpha(1.000000f);
			}
			bb_graphics.g_SetColor(255, 255, 255);
		}
	}
	/**
	 * The three mouse methods only set flags, and only while enabled; p_Poll1 calls them and
	 * clears the flags on its next run.
	 */
	public final void p_MouseDown() {
		if (m_Enabled) {
			m_down = true;
		}
	}
	public final void p_MouseUp() {
		if (m_Enabled) {
			m_up = true;
		}
	}
	public final void p_MouseClick() {
		if (m_Enabled) {
			m_hit = true;
		}
	}
	public final void p_Poll1(float t_offsetX, float t_offsetY, float t_widthOf) {
		// Clears the one-poll flags before any early exit, so a hidden, disabled or scrolling
		// button reports nothing.
		m_hit = false;
		m_down = false;
		m_up = false;
		m_over = false;
		// While scrolling is active, input is ignored and any hold is dropped, so a drag that
		// scrolls the page never ends in a click.
		if (!m_Hide && m_Enabled && !bb_input.g_scrolling) {
			if (m_title.toLowerCase().compareTo("yes") == 0) {
				t_offsetY = t_offsetY - m_h;
			}
			boolean within = false;
			// The usable band runs from g_headerH down to the app height, less the footer when it
			// is shown; non-image buttons ignore a cursor outside it.
			float h = (float)bb_config.g_AppHeight;
			if (!bb_globals.g_hideFooter) {
				h = h - bb_config.g_footerH;
			}
			if (m_image[0] == null) {
				if (bb_input.g_cursor.p_y() > bb_config.g_headerH && bb_input.g_cursor.p_y() < h) {
					if (m_type == 1) {
						// Type 1 gets extra vertical slack of g_pl/2 above and below; with m_y
						// 200, offset 0, m_h 40 and g_pl 10 it tests 195 to 245.
						within = bb_functions.g_WithinRect((int)bb_input.g_cursor.p_x(), (int)bb_input.g_cursor.p_y(), (int)(m_x + t_offsetX), (int)(m_y + t_offsetY - bb_config.g_pl / 2.000000f), (int)m_w, (int)(m_h + bb_config.g_pl));
					} else if (m_type == 2) {
						// An accordion responds only on its header band, not on its expanded body.
						within = bb_functions.g_WithinRect((int)bb_input.g_cursor.p_x(), (int)bb_input.g_cursor.p_y(), (int)(m_x + t_offsetX), (int)(m_y + t_offsetY), (int)m_w, (int)m_startH);
					} else {
						within = bb_functions.g_WithinRect((int)bb_input.g_cursor.p_x(), (int)bb_input.g_cursor.p_y(), (int)(m_x + t_offsetX), (int)(m_y + t_offsetY), (int)m_w, (int)m_h);
					}
				}
			} else {
				within = bb_functions.g_WithinRect((int)bb_input.g_cursor.p_x(), (int)bb_input.g_cursor.p_y(), (int)(m_x + t_offsetX), (int)(m_y + t_offsetY), (int)m_w, (int)m_h);
			}
			// A click needs the press to start inside the button and the release to happen while
			// still inside; moving out clears m_holding, so releasing outside gives an up at most,
			// never a click.
			if (within) {
				if (bb_input.g_cursor.p_Hit()) {
					m_holding = true;
				}
				if (bb_input.g_cursor.p_Down()) {
					p_MouseDown();
				}
				if (bb_input.g_cursor.p_Up()) {
					p_MouseUp();
					if (m_holding) {
						// The click check reads m_holding before the clear below, so a hold built
						// up on earlier polls still counts on the release poll.
						p_MouseClick();
						m_holding = false;
					}
				}
			} else {
				m_holding = false;
			}
			// Any poll where the cursor is not down also ends the hold.
			if (!bb_input.g_cursor.p_Down()) {
				m_holding = false;
			}
		} else {
			m_holding = false;
		}
	}
	/**
	 * Returns the button with all fields at their defaults, so m_Enabled stays false until a
	 * caller sets it.
	 */
	public final c_PushButton m_PushButton_new5() {
		return this;
	}
}
