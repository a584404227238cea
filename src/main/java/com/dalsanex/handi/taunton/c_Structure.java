/*
 * Turns a JSON site description into one file per page plus a search index, then rebuilds a single
 * page for display. m_Structure_new resets the shared g_siteIndex list and keeps the envelope's
 * "pages" array. p_ProcessPage is then called for each index below m_pageCount: it writes that
 * page to .handi/pages under its id and appends an index entry. Later, p_LoadPage reads such a
 * file back and flattens its blocks into one tagged body string for a c_Page, setting shared
 * colour and section globals along the way.
 */
package com.dalsanex.handi.taunton;

class c_Structure{
	/**
	 * Parsed "pages" array. It is null until the constructor finds one, and each slot is set to
	 * null once p_ProcessPage has handled it.
	 */
	c_JsonArray m_pagesJson;
	int m_pageCount;
	/**
	 * Result of the last successful p_LoadPage; it is left unchanged when that method returns -1.
	 */
	c_Page m_page;
	public c_Structure() {
		m_pagesJson=null;
		m_pageCount=0;
		m_page=null;
	}
	// Collects the text of every <h1>...</h1> heading, separated by spaces.
	public static String m_Index(String s){
		String t_index="";
		int t_chunkStart=0;
		for(int t_i=0;t_i<s.length();t_i=t_i+1){
			// 60 is '<'. For "<h1>Hi</h1>", the opening tag at index 0 moves t_i and t_chunkStart
			// to 4. The closing tag at index 6 then appends slice 4..6, "Hi", plus a space, giving
			// "Hi ". A closing tag with no opening tag before it takes text from the last chunk
			// start, which is 0 at first.
			if(s.charAt(t_i)==60){
				if(bb_std_lang.slice(s,t_i+1,t_i+4).compareTo("h1>")==0){
					t_i=t_i+4;
					t_chunkStart=t_i;
				}else{
					if(bb_std_lang.slice(s,t_i+1,t_i+5).compareTo("/h1>")==0){
						t_index=t_index+bb_std_lang.slice(s,t_chunkStart,t_i)+" ";
						t_i=t_i+4;
					}
				}
			}
		}
		return t_index;
	}
	/**
	 * Does nothing for an index at or beyond the array length, or for a slot that is not an
	 * object. It returns 0 in every case.
	 */
	public final int p_ProcessPage(int t_n){
		if(t_n<m_pagesJson.p_Length()){
			if(bb_std_lang.as(c_JsonObject.class,m_pagesJson.p_Get(t_n))!=null){
				c_JsonObject t_jsonPage=bb_std_lang.as(c_JsonObject.class,m_pagesJson.p_Get(t_n));
				// The section stays empty when "page" is missing or is not an object.
				String t_pageSection="";
				if(bb_std_lang.as(c_JsonObject.class,t_jsonPage.p_Get3("page",null))!=null){
					t_pageSection=bb_std_lang.as(c_JsonObject.class,t_jsonPage.p_Get3("page",null)).p_GetString("section","");
				}
				// The file name is the page id, or 0 when the page has no id.
				bb_fileStorage.g_WriteFile(".handi/pages",String.valueOf(t_jsonPage.p_GetInt("id",0)),m_pagesJson.p_Get(t_n).p_ToJson(false,"    "));
				// The entry is built by concatenating strings, with the title and section escaped.
				// The index field is the h1 text found in this page's serialized JSON.
				bb_index.g_siteIndex.p_AddLast3("{\"id\":"+String.valueOf(t_jsonPage.p_GetInt("id",0))+",\"title\":\""+bb_functions2.g_EscapeString(t_jsonPage.p_GetString("title",""))+"\",\"index\":\""+m_Index(m_pagesJson.p_Get(t_n).p_ToJson(false,"    "))+"\",\"section\":\""+bb_functions2.g_EscapeString(t_pageSection)+"\"}");
				// Clearing the slot drops the array's reference to the page once it has been
				// written and indexed.
				m_pagesJson.p_Set10(t_n,null);
			}
		}
		return 0;
	}
	/**
	 * Serializes each item, drops its final character (the closing brace of an object) and appends
	 * a block_style field. For example, item {"a":1} with style 2 becomes
	 * <il>{"a":1,"block_style":2}</il>. The array must be non-null.
	 */
	public static String m_ProcessIconList(c_JsonArray t_iconArray,int t_style){
		String t_itemText="";
		for(int t_i=0;t_i<t_iconArray.p_Length();t_i=t_i+1){
			String t_iconItem=t_iconArray.p_Get(t_i).p_ToJson(false,"    ");
			t_itemText+="<il>"+bb_std_lang.slice(t_iconItem,0,t_iconItem.length()-1)+",\"block_style\":"+String.valueOf(t_style)+"}"+"</il>";
		}
		return t_itemText;
	}
	/**
	 * Wraps each serialized item unchanged in <ac>...</ac>, with no separator between items.
	 */
	public static String m_ProcessAccordions(c_JsonArray t_accordionArray){
		String t_accordionText="";
		for(int t_i=0;t_i<t_accordionArray.p_Length();t_i=t_i+1){
			t_accordionText+="<ac>"+t_accordionArray.p_Get(t_i).p_ToJson(false,"    ")+"</ac>";
		}
		return t_accordionText;
	}
	/**
	 * Same construction as m_ProcessIconList, but each item is wrapped in <lb> tags.
	 */
	public static String m_ProcessLinks(c_JsonArray t_linksArray,int t_style){
		String t_linkText="";
		for(int t_i=0;t_i<t_linksArray.p_Length();t_i=t_i+1){
			String t_linkItem=t_linksArray.p_Get(t_i).p_ToJson(false,"    ");
			t_linkText+="<lb>"+bb_std_lang.slice(t_linkItem,0,t_linkItem.length()-1)+",\"block_style\":"+String.valueOf(t_style)+"}"+"</lb>";
		}
		return t_linkText;
	}
	/**
	 * Every "http:" in the serialized item becomes "https:", not only a leading one. Width 300 and
	 * height 200 give <img>300¬200¬{...}</img>.
	 */
	public static String m_ProcessImages(c_JsonArray t_imagesArray,int t_width,int t_height){
		String t_imagesText="";
		for(int t_i=0;t_i<t_imagesArray.p_Length();t_i=t_i+1){
			String t_imageItem=bb_std_lang.replace(t_imagesArray.p_Get(t_i).p_ToJson(false,"    "),"http:","https:");
			t_imagesText+="<img>"+String.valueOf(t_width)+"¬"+String.valueOf(t_height)+"¬"+t_imageItem+"</img>";
		}
		return t_imagesText;
	}
	/**
	 * Returns 0 after setting m_page. It returns -1 when the file fails to parse (c_JsonError),
	 * has no "page" object, or has no "blocks" array whose first element is an object.
	 */
	public final int p_LoadPage(int t_id,String t_lastModified){
		String t_jsonText=bb_fileStorage.g_ReadFile(".handi/pages",String.valueOf(t_id));
		try {
			if((new c_JsonObject()).m_JsonObject_new3(t_jsonText)!=null){
				c_JsonObject t_jsonPage=(new c_JsonObject()).m_JsonObject_new3(t_jsonText);
				if(bb_std_lang.as(c_JsonObject.class,t_jsonPage.p_Get3("page",null))!=null){
					c_JsonObject t_pagePage=bb_std_lang.as(c_JsonObject.class,t_jsonPage.p_Get3("page",null));
					int t_pageStyle=t_pagePage.p_GetInt("style",0);
					// These globals are set before the action and blocks checks, so they change
					// even when the method returns -1. Style 0 uses a fixed RGB string, and styles
					// 2, 3 and 4 use named colours; any other style, such as 1, keeps the header
					// colour from before.
					if(t_pageStyle==0){
						bb_colours.g_cHeader="78,49,116";
					}else{
						if(t_pageStyle==4){
							bb_colours.g_cHeader=bb_colours.g_cGreen;
						}else{
							if(t_pageStyle==2){
								bb_colours.g_cHeader=bb_colours.g_cRed;
							}else{
								if(t_pageStyle==3){
									bb_colours.g_cHeader=bb_colours.g_cAmber;
								}
							}
						}
					}
					String t_pageSection=t_pagePage.p_GetString("section","");
					// An unrecognised section clears g_currentSection but leaves g_sectionLogo as
					// it was.
					if(t_pageSection.compareTo("parents")==0){
						bb_globals.g_sectionLogo=0;
						bb_globals.g_currentSection="parents";
					}else{
						if(t_pageSection.compareTo("professionals")==0){
							bb_globals.g_sectionLogo=1;
							bb_globals.g_currentSection="professionals";
						}else{
							if(t_pageSection.compareTo("hospital")==0){
								bb_globals.g_sectionLogo=2;
								bb_globals.g_currentSection="hospital";
							}else{
								if(t_pageSection.compareTo("about")==0){
									bb_globals.g_sectionLogo=3;
									bb_globals.g_currentSection="about";
								}else{
									bb_globals.g_currentSection="";
								}
							}
						}
					}
					String t_bodyText="";
					// A non-empty action produces a page with an empty body and that action, and
					// the blocks are ignored.
					if(t_pagePage.p_GetString("action","").length()!=0){
						m_page=(new c_Page()).m_Page_new(t_jsonPage.p_GetInt("id",0),t_jsonPage.p_GetString("title",""),"","",t_pagePage.p_GetString("action",""),t_pagePage.p_GetString("section",""));
						return 0;
					}
					if(bb_std_lang.as(c_JsonArray.class,t_pagePage.p_Get3("blocks",null))!=null){
						c_JsonArray t_jsonBlocks=bb_std_lang.as(c_JsonArray.class,t_pagePage.p_Get3("blocks",null));
						if(bb_std_lang.as(c_JsonObject.class,t_jsonBlocks.p_Get(0))!=null){
							for(int t_i=0;t_i<t_jsonBlocks.p_Length();t_i=t_i+1){
								c_JsonObject t_jsonBlock=bb_std_lang.as(c_JsonObject.class,t_jsonBlocks.p_Get(t_i));
								String t_type=t_jsonBlock.p_GetString("type","");
								// A text block emits an opening <cN> marker, with N its style,
								// followed directly by its body and no closing tag. Unknown block
								// types add nothing.
								if(t_type.compareTo("text")==0){
									t_bodyText=t_bodyText+"<c"+String.valueOf(t_jsonBlock.p_GetInt("style",0))+">"+t_jsonBlock.p_GetString("body","");
								}else{
									if(t_type.compareTo("iconlist")==0){
										t_bodyText=t_bodyText+m_ProcessIconList(bb_std_lang.as(c_JsonArray.class,t_jsonBlock.p_Get3("items",null)),t_jsonBlock.p_GetInt("style",0));
									}else{
										if(t_type.compareTo("accordion")==0){
											t_bodyText=t_bodyText+m_ProcessAccordions(bb_std_lang.as(c_JsonArray.class,t_jsonBlock.p_Get3("items",null)));
										}else{
											if(t_type.compareTo("links")==0){
												t_bodyText=t_bodyText+m_ProcessLinks(bb_std_lang.as(c_JsonArray.class,t_jsonBlock.p_Get3("items",null)),t_jsonBlock.p_GetInt("style",0));
											}else{
												if(t_type.compareTo("image")==0){
													t_bodyText=t_bodyText+m_ProcessImages(bb_std_lang.as(c_JsonArray.class,t_jsonBlock.p_Get3("images",null)),t_jsonBlock.p_GetInt("width",0),t_jsonBlock.p_GetInt("height",0));
												}else{
													if(t_type.compareTo("video")==0){
														// Serializes the whole block between the
														// width¬height prefix and </vid>, rather than an
														// items array.
														t_bodyText=t_bodyText+"<vid>"+String.valueOf(t_jsonBlock.p_GetInt("width",0))+"¬"+String.valueOf(t_jsonBlock.p_GetInt("height",0))+"¬"+t_jsonBlock.p_ToJson(false,"    ")+"</vid>";
													}else{
														if(t_type.compareTo("gmap")==0){
															t_bodyText=t_bodyText+"<map>"+t_jsonBlock.p_ToJson(false,"    ")+"</map>";
														}
													}
												}
											}
										}
									}
								}
							}
							m_page=(new c_Page()).m_Page_new(t_jsonPage.p_GetInt("id",0),t_jsonPage.p_GetString("title",""),t_bodyText,"","",t_pagePage.p_GetString("section",""));
							return 0;
						}
					}
				}
			}
		} catch (c_JsonError e) {
		}
		return -1;
	}
	public final c_Structure m_Structure_new(String t_jsonText){
		// The shared index is reset on every construction, even for empty text, so a second
		// Structure discards the entries of the first.
		bb_index.g_siteIndex=(new c_StringList()).m_StringList_new2();
		if(t_jsonText.length()>0){
			c_JsonObject t_jsonEnvelope=(new c_JsonObject()).m_JsonObject_new3(t_jsonText);
			// If "pages" is missing or is not an array, m_pagesJson stays null and m_pageCount
			// stays 0.
			if(bb_std_lang.as(c_JsonArray.class,t_jsonEnvelope.p_Get3("pages",null))!=null){
				m_pagesJson=bb_std_lang.as(c_JsonArray.class,t_jsonEnvelope.p_Get3("pages",null));
				m_pageCount=m_pagesJson.p_Length();
				(new c_JsonObject()).m_JsonObject_new3("{}");
			}
		}
		return this;
	}
	public final c_Structure m_Structure_new2(){
		return this;
	}
}
