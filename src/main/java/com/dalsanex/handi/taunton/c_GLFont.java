/*
 * Draws and measures lines of text written in a small tag markup, using up to three native text
 * fonts: regular, italic, and a smaller script font for superscript and subscript. p_DrawHTML
 * walks one line, applies each tag to style fields kept on the object, and groups visible
 * characters into styled chunks; it then either draws the chunks side by side or records link
 * rectangles in bb_config.g_webLinks. Style fields are not reset between calls, so a tag left open
 * on one line still applies when the next line is drawn. m_GLFont_new must load the fonts before
 * any drawing or measuring.
 */
package com.dalsanex.handi.taunton;

class c_GLFont
{
	/**
	 * Slot 0 holds the regular font, slot 1 the italic font and slot 2 the script font; an empty
	 * slot 1 or 2 makes p_DrawHTML ignore the matching tags.
	 */
	c_GLText[] m_glFont=new c_GLText[]{null,null,null};
	float m_size=.0f;
	float m_lineSpace=.0f;
	/**
	 * Number given to the current run of link chunks, or -1 after a non-link chunk; it survives
	 * between calls, so a link wrapped onto the next line keeps its number.
	 */
	int m_previousLinkID=-1;
	/**
	 * Cleared when a drawing call targets a y outside the screen; chunks are then not collected,
	 * so nothing is drawn.
	 */
	boolean m_draw=false;
	c_Stack11 m_textLine=null;
	int m_textChunk=0;
	float m_textOffset=.0f;
	/**
	 * Set when a tag changes the style, so the next visible character opens a new chunk.
	 */
	boolean m_change=false;
	int m_char=0;
	String m_tag="";
	boolean m_bold=false;
	boolean m_italic=false;
	boolean m_link=false;
	String m_rgb=bb_colours.g_cFont0;
	boolean m_sup=false;
	boolean m_sub=false;
	/**
	 * Set when the loaded fonts are already bold; drawing then skips the one-pixel second pass
	 * that imitates bold.
	 */
	boolean m_boldFont=false;
	float m_baseLine=.0f;
	float m_subOffset=.0f;
	/**
	 * Removes only the tags listed here, which match the ones p_DrawHTML understands; other tags
	 * and the character-6 escape stay in the text. "<b>Hi</b>" becomes "Hi".
	 */
	public static String m_StripHTML(String t_text)
	{
		t_text=bb_std_lang.replace(t_text,"<p>","");
		t_text=bb_std_lang.replace(t_text,"</p>","");
		t_text=bb_std_lang.replace(t_text,"<b>","");
		t_text=bb_std_lang.replace(t_text,"</b>","");
		t_text=bb_std_lang.replace(t_text,"<i>","");
		t_text=bb_std_lang.replace(t_text,"</i>","");
		t_text=bb_std_lang.replace(t_text,"<l>","");
		t_text=bb_std_lang.replace(t_text,"</l>","");
		t_text=bb_std_lang.replace(t_text,"<c1>","");
		t_text=bb_std_lang.replace(t_text,"<c2>","");
		t_text=bb_std_lang.replace(t_text,"<c3>","");
		t_text=bb_std_lang.replace(t_text,"<c4>","");
		t_text=bb_std_lang.replace(t_text,"<c5>","");
		t_text=bb_std_lang.replace(t_text,"</c1>","");
		t_text=bb_std_lang.replace(t_text,"</c2>","");
		t_text=bb_std_lang.replace(t_text,"</c3>","");
		t_text=bb_std_lang.replace(t_text,"</c4>","");
		t_text=bb_std_lang.replace(t_text,"</c5>","");
		t_text=bb_std_lang.replace(t_text,"<sup>","");
		t_text=bb_std_lang.replace(t_text,"<sub>","");
		t_text=bb_std_lang.replace(t_text,"</sup>","");
		t_text=bb_std_lang.replace(t_text,"</sub>","");
		return t_text;
	}
	/**
	 * Without stripping, tags are measured as visible characters, so callers measuring marked-up
	 * text pass t_stripHTML as true.
	 */
	public final float p_GetTxtWidth(String t_txt,boolean t_stripHTML,int t_fontIndex)
	{
		if(t_stripHTML){
			return m_glFont[t_fontIndex].GetTextWidthNative(m_StripHTML(t_txt));
		}else{
			return m_glFont[t_fontIndex].GetTextWidthNative(t_txt);
		}
	}
	/**
	 * With size 20 and line space 4, the call gives 24 with spacing and 20 without.
	 */
	public final float p_GetFontHeight(boolean t_space)
	{
		if(t_space){
			return m_size+m_lineSpace;
		}else{
			return m_size;
		}
	}
	/**
	 * t_start and t_end are 1-based, inclusive positions in t_text. A t_end of -1, or one past the
	 * end, means the end of the text. When t_draw is true the text is drawn. When it is false only
	 * link rectangles are appended to g_webLinks. The call stops at the first newline and always
	 * returns 0.
	 */
	public final int p_DrawHTML(int t_linkID,String t_text,float t_x,float t_y,int t_fontIndex,int t_start,int t_end,boolean t_draw)
	{
		// Even off screen the line is still scanned, so its tags keep updating the style fields
		// for later lines.
		m_draw=true;
		if(t_draw){
			if(t_y<.0f || t_y>bb_config.g_AppHeight){
				m_draw=false;
			}
		}
		if(t_end==-1 || t_end>t_text.length()){
			t_end=t_text.length();
		}
		// Each call starts an empty chunk list; an index of -1 with m_change set makes the first
		// visible character open chunk 0.
		m_textLine=(new c_Stack11()).m_Stack_new();
		m_textChunk=-1;
		m_textOffset=.0f;
		m_change=true;
		// t_px is the 0-based index of position t_start. When a later line begins on a space, as
		// after a wrap, that space is skipped: a start of 11 over a space moves to 12. A start of
		// 1 is never adjusted.
		int t_px=t_start-1;
		if(t_px>0){
			m_char=(int)t_text.charAt(t_px);
			if(m_char==32){
				t_start+=1;
			}
		}
		int t_i=t_start;
		while(t_i<=t_end){
			m_char=(int)t_text.charAt(t_i-1);
			// A newline ends the call; text after it needs another call with a later start.
			if(m_char==10){
				return 0;
			}
			// The tag name runs from after the '<' through the '>', so "<b>" gives "b>". Each
			// known tag advances t_i onto its '>' so that the loop increment lands past it; an
			// unknown tag skips only the '<', and its remaining characters are drawn as text.
			if(m_char==60){
				m_tag=bb_std_lang.slice(t_text,t_i,t_text.indexOf(">",t_i)+1);
				if(m_tag.compareTo("b>")==0){
					t_i=t_i+2;
					m_bold=true;
					m_change=true;
				}else{
					if(m_tag.compareTo("i>")==0){
						t_i=t_i+2;
						if(m_glFont[1]!=null){
							m_italic=true;
							m_change=true;
						}
					}else{
						// A link is bold and coloured g_cWebLink; closing it restores g_cFont0 and
						// clears bold.
						if(m_tag.compareTo("l>")==0){
							t_i=t_i+2;
							m_link=true;
							m_bold=true;
							m_rgb=bb_colours.g_cWebLink;
							m_change=true;
						}else{
							if(m_tag.compareTo("/b>")==0){
								t_i=t_i+3;
								m_bold=false;
								m_change=true;
							}else{
								if(m_tag.compareTo("/i>")==0){
									t_i=t_i+3;
									m_italic=false;
									m_change=true;
								}else{
									if(m_tag.compareTo("/l>")==0){
										t_i=t_i+3;
										m_link=false;
										m_bold=false;
										m_rgb=bb_colours.g_cFont0;
										m_change=true;
									}else{
										if(m_tag.compareTo("c1>")==0){
											t_i=t_i+3;
											m_rgb=bb_colours.g_cFont1;
											m_change=true;
										}else{
											if(m_tag.compareTo("c2>")==0){
												t_i=t_i+3;
												m_rgb=bb_colours.g_cFont2;
												m_change=true;
											}else{
												if(m_tag.compareTo("c3>")==0){
													t_i=t_i+3;
													m_rgb=bb_colours.g_cFont3;
													m_change=true;
												}else{
													if(m_tag.compareTo("c4>")==0){
														t_i=t_i+3;
														m_rgb=bb_colours.g_cFont4;
														m_change=true;
													}else{
														if(m_tag.compareTo("c5>")==0){
															t_i=t_i+3;
															m_rgb=bb_colours.g_cFont5;
															m_change=true;
														}else{
															// Every colour close tag returns to g_cFont0 rather
															// than to an enclosing colour, so in
															// "<c1>a<c2>b</c2>c" the c uses g_cFont0.
															if(m_tag.compareTo("/c1>")==0){
																t_i=t_i+4;
																m_rgb=bb_colours.g_cFont0;
																m_change=true;
															}else{
																if(m_tag.compareTo("/c2>")==0){
																	t_i=t_i+4;
																	m_rgb=bb_colours.g_cFont0;
																	m_change=true;
																}else{
																	if(m_tag.compareTo("/c3>")==0){
																		t_i=t_i+4;
																		m_rgb=bb_colours.g_cFont0;
																		m_change=true;
																	}else{
																		if(m_tag.compareTo("/c4>")==0){
																			t_i=t_i+4;
																			m_rgb=bb_colours.g_cFont0;
																			m_change=true;
																		}else{
																			if(m_tag.compareTo("/c5>")==0){
																				t_i=t_i+4;
																				m_rgb=bb_colours.g_cFont0;
																				m_change=true;
																			}else{
																				if(m_tag.compareTo("sup>")==0){
																					t_i=t_i+4;
																					if(m_glFont[2]!=null){
																						m_sup=true;
																						m_change=true;
																					}
																				}else{
																					if(m_tag.compareTo("sub>")==0){
																						t_i=t_i+4;
																						if(m_glFont[2]!=null){
																							m_sub=true;
																							m_change=true;
																						}
																					}else{
																						if(m_tag.compareTo("/sup>")==0){
																							t_i=t_i+5;
																							m_sup=false;
																							m_change=true;
																						}else{
																							if(m_tag.compareTo("/sub>")==0){
																								t_i=t_i+5;
																								m_sub=false;
																								m_change=true;
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			else{
				// character 6 stands for an escaped '<'
				if(m_char==6){
					m_char=60;
				}
				if(m_draw){
					// A new chunk takes a snapshot of the current style flags and colour.
					if(m_change){
						m_textChunk+=1;
						m_textLine.p_Push31((new c_RichText()).m_RichText_new(m_bold,m_italic,m_link,m_sup,m_sub,m_rgb));
						m_change=false;
					}
					// Only codes 32 to 255 are kept; tabs and other control characters are
					// dropped.
					if(m_char>31 && m_char<256){
						m_textLine.p_Get(m_textChunk).m_text.p_AddLast3(String.valueOf((char)m_char));
					}
				}
			}
			t_i+=1;
		}
		if(t_draw){
			c_Enumerator18 t_=m_textLine.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_RichText t_chunk=t_.p_NextObject();
				String t_lineText=t_chunk.m_text.p_Join("");
				if(m_boldFont){
					t_chunk.m_bold=false;
				}
				bb_drawing.g_SetColour(t_chunk.m_rgb);
				if(t_chunk.m_link){
					bb_drawing.g_DrawThickLine(t_x+m_textOffset,t_y+p_GetFontHeight(false)+m_baseLine+1.5f,t_x+m_textOffset+m_glFont[t_chunk.m_italic ? 1 : 0].GetTextWidthNative(t_lineText),t_y+p_GetFontHeight(false)+m_baseLine+1.5f,2,false);
				}
				if(t_chunk.m_sup || t_chunk.m_sub){
					m_subOffset=.0f;
					if(t_chunk.m_sub){
						// Subscript drops by twice bb_config.g_b; superscript is drawn at the
						// normal baseline in the smaller script font.
						m_subOffset=bb_config.g_b*2.0f;
					}
					m_glFont[2].p_Draw1(t_lineText,t_x+m_textOffset,t_y+m_subOffset+m_baseLine);
					if(t_chunk.m_bold){
						// Bold is imitated by drawing the same text again one pixel to the right.
						m_glFont[2].p_Draw1(t_lineText,t_x+m_textOffset+1,t_y+m_subOffset+m_baseLine);
					}
					// The running offset places the next chunk directly after this one.
					m_textOffset+=m_glFont[2].GetTextWidthNative(t_lineText);
				}else{
					m_glFont[t_chunk.m_italic ? 1 : 0].p_Draw1(t_lineText,t_x+m_textOffset,t_y+m_baseLine);
					if(t_chunk.m_bold){
						m_glFont[t_chunk.m_italic ? 1 : 0].p_Draw1(t_lineText,t_x+m_textOffset+1,t_y+m_baseLine);
					}
					m_textOffset+=m_glFont[t_chunk.m_italic ? 1 : 0].GetTextWidthNative(t_lineText);
				}
			}
		}else{
			// In the link-only pass nothing is drawn, but offsets advance by the same widths as in
			// drawing, so the rectangles line up with the drawn text.
			c_Enumerator18 t_2=m_textLine.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_RichText t_chunk2=t_2.p_NextObject();
				if(t_chunk2.m_link){
					// A link chunk that directly follows another reuses its number, so both
					// rectangles resolve to one link.
					if(m_previousLinkID!=-1){
						//web links [id, link ID, x, y, w, h]
						bb_config.g_webLinks=(c_WebLink[])bb_std_lang.resize(bb_config.g_webLinks,bb_std_lang.length(bb_config.g_webLinks)+1,c_WebLink.class);
						bb_config.g_webLinks[bb_std_lang.length(bb_config.g_webLinks)-1]=(new c_WebLink()).m_WebLink_new(t_linkID,m_previousLinkID,t_x+m_textOffset,t_y,m_glFont[t_chunk2.m_italic ? 1 : 0].GetTextWidthNative(t_chunk2.m_text.p_Join("")),p_GetFontHeight(false));
					}else{
						// A new link's number is the count of stored entries, with each run of
						// equal adjacent ids counted once: ids 3, 3, 5 give 2.
						int t_count=0;
						if(bb_std_lang.length(bb_config.g_webLinks)>0){
							// count the distinct link ids already stored
							int t_j=0;
							for(t_j=0;t_j<bb_std_lang.length(bb_config.g_webLinks);t_j=t_j+1){
								t_count+=1;
								if(t_j>0 && bb_config.g_webLinks[t_j].m_id==bb_config.g_webLinks[t_j-1].m_id){
									t_count-=1;
								}
							}
							m_previousLinkID=t_count;
						}else{
							t_count=0;
							// With no stored links, the first link is numbered 0.
							m_previousLinkID=bb_std_lang.length(bb_config.g_webLinks);
						}
						//web links [id, link ID, x, y, w, h]
						bb_config.g_webLinks=(c_WebLink[])bb_std_lang.resize(bb_config.g_webLinks,bb_std_lang.length(bb_config.g_webLinks)+1,c_WebLink.class);
						bb_config.g_webLinks[bb_std_lang.length(bb_config.g_webLinks)-1]=(new c_WebLink()).m_WebLink_new(t_linkID,t_count,t_x+m_textOffset,t_y,m_glFont[t_chunk2.m_italic ? 1 : 0].GetTextWidthNative(t_chunk2.m_text.p_Join("")),p_GetFontHeight(false));
					}
				}else{
					// Any non-link chunk ends the run, so the next link gets a new number.
					m_previousLinkID=-1;
				}
				if(t_chunk2.m_sup || t_chunk2.m_sub){
					m_textOffset+=m_glFont[2].GetTextWidthNative(t_chunk2.m_text.p_Join(""));
				}else{
					m_textOffset+=m_glFont[t_chunk2.m_italic ? 1 : 0].GetTextWidthNative(t_chunk2.m_text.p_Join(""));
				}
			}
		}
		return 0;
	}
	/**
	 * Draws plain text with the regular font; tags are not interpreted.
	 */
	public final int p_Draw1(String t_text,float t_x,float t_y)
	{
		m_glFont[0].p_Draw1(t_text,t_x,t_y);
		return 0;
	}
	/**
	 * Requires at least one font name, a second when t_italic is set and a third when t_script is
	 * set, and throws otherwise. Any font already in a slot is freed natively before it is
	 * replaced, so calling this again on the same object reloads the fonts. The script font size
	 * is t_size/1.5 rounded up: size 20 gives 14.
	 */
	public final c_GLFont m_GLFont_new(String[] t_fontNames,int t_size,int t_smooth,int t_sigma,boolean t_italic,boolean t_script,boolean t_bold)
	{
		this.m_size=(float)(t_size);
		this.m_boldFont=t_bold;
		if(bb_std_lang.length(t_fontNames)<1 || (t_italic) && bb_std_lang.length(t_fontNames)<2 || (t_script) && bb_std_lang.length(t_fontNames)<3){
			throw new c_GeneralException().m_GeneralException_new("invalid number of font names in GLFont");
		}
		if(m_glFont[0]!=null){
			m_glFont[0].FreeNative();
			m_glFont[0]=null;
		}
		m_glFont[0]=(new c_GLText()).m_GLText_new(new int[]{937});
		m_glFont[0].p_Load1(t_fontNames[0],t_size,0);
		if(t_italic){
			if(m_glFont[1]!=null){
				m_glFont[1].FreeNative();
				m_glFont[1]=null;
			}
			m_glFont[1]=(new c_GLText()).m_GLText_new(new int[]{937});
			m_glFont[1].p_Load1(t_fontNames[1],t_size,0);
		}
		if(t_script){
			if(m_glFont[2]!=null){
				m_glFont[2].FreeNative();
				m_glFont[2]=null;
			}
			m_glFont[2]=(new c_GLText()).m_GLText_new(new int[]{937});
			m_glFont[2].p_Load1(t_fontNames[2],(int)(((float)Math.ceil((float)(t_size)/1.5f))),0);
		}
		return this;
	}
	/**
	 * Sets the vertical offset that p_DrawHTML adds to every text draw and underline.
	 */
	public final int p_SetBaseLine(float t_offset,boolean t_update)
	{
		this.m_baseLine=t_offset;
		return 0;
	}
	/**
	 * Sets the extra gap that p_GetFontHeight(true) adds to the font size.
	 */
	public final int p_SetLineSpace(float t_space,boolean t_update)
	{
		this.m_lineSpace=t_space;
		return 0;
	}
	/**
	 * Leaves every font slot empty; only m_GLFont_new loads fonts.
	 */
	public final c_GLFont m_GLFont_new2()
	{
		return this;
	}
}
