/*
 * Builds bitmap fonts from image pages and looks up per-character glyphs to measure text. There
 * are three loaders: one slices a single image strip into equal cells, one cuts a grid of
 * fixed-size cells with given offsets and advances, and one parses a text descriptor of key=value
 * lines that names its page images and lists each glyph. Each loader fills a map from character
 * code to glyph and passes it to m_Font_new along with the pages and a line height. Width queries
 * then sum glyph advances from that map, and height queries return the stored line height.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class c_Font
{
	/**
	 * Page images; the strip and grid loaders each store only the one image they loaded.
	 */
	c_Image[] m__pages=new c_Image[0];
	int m__pageCount=0;
	/**
	 * Code of the first glyph for the strip and grid loaders; the descriptor loader stores -1.
	 */
	int m__firstChar=0;
	float m__height=.0f;
	c_IntMap3 m__charMap=(new c_IntMap3()).m_IntMap_new();
	public final c_Font m_Font_new(c_Image[] t_pages,int t_pageCount,c_IntMap3 t_charMap,int t_firstChar,float t_height)
	{
		this.m__pages=t_pages;
		this.m__pageCount=t_pageCount;
		this.m__firstChar=t_firstChar;
		this.m__height=t_height;
		this.m__charMap=t_charMap;
		return this;
	}
	/**
	 * Loads one image and cuts it into t_charCount equal-width cells that take consecutive codes
	 * starting at t_firstChar. Returns null when the image cannot be loaded.
	 */
	public static c_Font m_Load(String t_path,int t_firstChar,int t_charCount,boolean t_padded)
	{
		int t_padding=1;
		c_Image t_image=bb_graphics.g_LoadImage(t_path,1,c_Image.m_DefaultFlags);
		c_Image[] t_pages=new c_Image[]{t_image};
		c_IntMap3 t_map=(new c_IntMap3()).m_IntMap_new();
		if(t_image==null){
			return null;
		}
		// The cell width comes from dividing the image width evenly: a 960-pixel-wide image with
		// 96 characters gives 10-pixel cells, and any leftover pixels at the right edge go unused.
		int t_w=(t_image.p_Width()/t_charCount);
		int t_h=t_image.p_Height();
		// glyph size inside a cell; padded cells lose one pixel on each side
		int t_gw=t_w;
		int t_gh=t_h;
		if(t_padded){
			t_gw-=2;
			t_gh-=2;
			t_padding=1;
		}else{
			t_padding=0;
		}
		// Because the cell width came from the same division, the column count is at least
		// t_charCount, so every glyph lands in row 0; with 960 pixels and 96 characters, character
		// 50 starts at x 500, or 501 when padded.
		int t_c=t_image.p_Width()/t_w;
		for(int t_i=0;t_i<t_charCount;t_i=t_i+1){
			int t_r=t_i/t_c;
			int t_b=t_i % t_c;
			// Passes page 0, the character code, the cell origin shifted inward by the padding,
			// the glyph width and height, and the glyph width once more.
			c_Glyph t_ch=(new c_Glyph()).m_Glyph_new(0,t_firstChar+t_i,t_b*t_w+t_padding,t_r*t_h+t_padding,t_gw,t_gh,t_gw);
			t_map.p_Add13(t_firstChar+t_i,t_ch);
		}
		// The line height is the glyph height, so a 12-pixel-high padded strip reports 10.
		return (new c_Font()).m_Font_new(t_pages,1,t_map,t_firstChar,(float)(t_gh));
	}
	/**
	 * Cuts a grid of t_w by t_h cells from one image, left to right and then row by row. t_xoff
	 * and t_yoff shift each glyph inside its cell, t_xadv and t_yadv serve as the glyph size, and
	 * t_yadv also becomes the line height.
	 */
	public static c_Font m_Load2(String t_path,int t_w,int t_h,int t_xoff,int t_yoff,int t_xadv,int t_yadv,int t_firstChar,int t_charCount)
	{
		c_Image t_image=bb_graphics.g_LoadImage(t_path,1,c_Image.m_DefaultFlags);
		c_Image[] t_pages=new c_Image[]{t_image};
		c_IntMap3 t_map=(new c_IntMap3()).m_IntMap_new();
		if(t_image==null){
			return null;
		}
		// Gives the columns per row: a 256-pixel-wide image with 16-pixel cells has 16, so
		// character index 20 lands in row 1, column 4, at x 64+t_xoff and y t_h+t_yoff.
		int t_c=t_image.p_Width()/t_w;
		for(int t_i=0;t_i<t_charCount;t_i=t_i+1){
			int t_r=t_i/t_c;
			int t_b=t_i % t_c;
			c_Glyph t_ch=(new c_Glyph()).m_Glyph_new(0,t_firstChar+t_i,t_b*t_w+t_xoff,t_r*t_h+t_yoff,t_xadv,t_yadv,t_xadv);
			t_map.p_Add13(t_firstChar+t_i,t_ch);
		}
		return (new c_Font()).m_Font_new(t_pages,1,t_map,t_firstChar,(float)(t_yadv));
	}
	/**
	 * Parses a text font descriptor and loads each page image it names from the descriptor's own
	 * directory. The result has firstChar -1, takes the descriptor's lineHeight as its height, and
	 * keys glyphs by their id values.
	 */
	public static c_Font m_Load3(String t_path)
	{
		String[] t_fileLines=bb_std_lang.emptyStringArray;
		c_Image[] t_fontPages=new c_Image[0];
		c_IntMap3 t_charMap=(new c_IntMap3()).m_IntMap_new();
		c_Glyph t_char=null;
		int t_pageCount=0;
		int t_lineHeight=0;
		// Page file names are relative to the descriptor, so everything up to the last slash is
		// kept as a prefix: "fonts/ui/main.txt" gives "fonts/ui/", and a path with no slash leaves
		// the prefix empty.
		int t_i=t_path.indexOf("/",0);
		String t_fontLocation="";
		if(t_i>-1){
			String[] t_parts=bb_std_lang.split(t_path,"/");
			int t_cnt=bb_std_lang.length(t_parts);
			for(int t_j=0;t_j<=t_cnt-2;t_j=t_j+1){
				t_fontLocation=t_fontLocation+t_parts[t_j]+"/";
			}
		}
		String t_fontString="";
		// A path containing .txt in any letter case after its first character is loaded as given;
		// otherwise .txt is appended, so "fonts/main" reads "fonts/main.txt".
		if(t_path.toLowerCase().indexOf(".txt",0)>0){
			t_fontString=bb_app.g_LoadString(t_path);
		}else{
			t_fontString=bb_app.g_LoadString(t_path+".txt");
		}
		// Lines are split on CRLF first; fewer than two pieces means the file uses plain LF
		// breaks, so it is split again on LF.
		t_fileLines=bb_std_lang.split(t_fontString,String.valueOf('\r')+String.valueOf('\n'));
		if(bb_std_lang.length(t_fileLines)<2){
			t_fileLines=bb_std_lang.split(t_fontString,String.valueOf('\n'));
		}
		// page images are numbered in the order their lines appear
		int t_pageNumber=0;
		int t_index=0;
		for(int t_count=bb_std_lang.length(t_fileLines);t_index<t_count;t_index=t_index+1){
			String t_line=t_fileLines[t_index];
			t_line=t_line.trim();
			// Lines starting with info or padding, and blank lines, carry nothing this loader
			// reads and are skipped.
			if(!t_line.startsWith("info") && t_line.length()!=0 && !t_line.startsWith("padding")){
				// The common line must come before any page line, because its pages= value
				// allocates the array that the page lines fill.
				if(t_line.startsWith("common")){
					String[] t_tempStr=bb_std_lang.split(t_line,String.valueOf(' '));
					int t_index1=0;
					for(int t_count2=bb_std_lang.length(t_tempStr);t_index1<t_count2;t_index1=t_index1+1){
						String t_tmp=t_tempStr[t_index1];
						if(t_tmp.startsWith("lineHeight=")){
							String[] t_tmpStr=bb_std_lang.split(t_tmp,"=");
							t_tmpStr[1]=t_tmpStr[1].trim();
							t_lineHeight=LangUtil.parseInt(t_tmpStr[1].trim());
						}
						if(t_tmp.startsWith("pages=")){
							String[] t_tmpStr2=bb_std_lang.split(t_tmp,"=");
							t_tmpStr2[1]=t_tmpStr2[1].trim();
							t_pageCount=LangUtil.parseInt(t_tmpStr2[1].trim());
							t_fontPages=new c_Image[t_pageCount];
						}
					}
				}
				if(t_line.startsWith("page")){
					String[] t_tempStr2=bb_std_lang.split(t_line,String.valueOf(' '));
					int t_index2=0;
					for(int t_count3=bb_std_lang.length(t_tempStr2);t_index2<t_count3;t_index2=t_index2+1){
						String t_tmp2=t_tempStr2[t_index2];
						if(t_tmp2.startsWith("file=")){
							String[] t_tmpStrArray=bb_std_lang.split(t_tmp2,"=");
							t_tmpStrArray[1]=t_tmpStrArray[1].trim();
							String t_tmpString=t_tmpStrArray[1];
							// A file value wrapped in double quotes has its first and last
							// characters dropped before the directory prefix is added.
							if(t_tmpString.charAt(0)=='\"'){
								t_tmpString=bb_std_lang.slice(t_tmpString,1,t_tmpString.length()-1);
							}
							t_fontPages[t_pageNumber]=bb_graphics.g_LoadImage(t_fontLocation+t_tmpString.trim(),1,c_Image.m_DefaultFlags);
							t_pageNumber+=1;
						}
					}
				}
				// The chars count line also starts with "char", so it has to be excluded here
				// before the per-glyph branch.
				if(!t_line.startsWith("chars")){
					if(t_line.startsWith("char")){
						// Keys not matched below are ignored; each matched key sets one glyph
						// field to the integer after the equals sign.
						t_char=(new c_Glyph()).m_Glyph_new2();
						String[] t_tempStr3=bb_std_lang.split(t_line,String.valueOf(' '));
						int t_index3=0;
						for(int t_count4=bb_std_lang.length(t_tempStr3);t_index3<t_count4;t_index3=t_index3+1){
							String t_tmp3=t_tempStr3[t_index3];
							if(t_tmp3.startsWith("id=")){
								String[] t_tmpStr3=bb_std_lang.split(t_tmp3,"=");
								t_tmpStr3[1]=t_tmpStr3[1].trim();
								t_char.m_id=LangUtil.parseInt(t_tmpStr3[1].trim());
							}
							if(t_tmp3.startsWith("x=")){
								String[] t_tmpStr4=bb_std_lang.split(t_tmp3,"=");
								t_tmpStr4[1]=t_tmpStr4[1].trim();
								t_char.m_x=LangUtil.parseInt(t_tmpStr4[1].trim());
							}
							if(t_tmp3.startsWith("y=")){
								String[] t_tmpStr5=bb_std_lang.split(t_tmp3,"=");
								t_tmpStr5[1]=t_tmpStr5[1].trim();
								t_char.m_y=LangUtil.parseInt(t_tmpStr5[1].trim());
							}
							if(t_tmp3.startsWith("width=")){
								String[] t_tmpStr6=bb_std_lang.split(t_tmp3,"=");
								t_tmpStr6[1]=t_tmpStr6[1].trim();
								t_char.m_width=LangUtil.parseInt(t_tmpStr6[1].trim());
							}
							if(t_tmp3.startsWith("height=")){
								String[] t_tmpStr7=bb_std_lang.split(t_tmp3,"=");
								t_tmpStr7[1]=t_tmpStr7[1].trim();
								t_char.m_height=LangUtil.parseInt(t_tmpStr7[1].trim());
							}
							if(t_tmp3.startsWith("xoffset=")){
								String[] t_tmpStr8=bb_std_lang.split(t_tmp3,"=");
								t_tmpStr8[1]=t_tmpStr8[1].trim();
								t_char.m_xoff=LangUtil.parseInt(t_tmpStr8[1].trim());
							}
							if(t_tmp3.startsWith("yoffset=")){
								String[] t_tmpStr9=bb_std_lang.split(t_tmp3,"=");
								t_tmpStr9[1]=t_tmpStr9[1].trim();
								t_char.m_yoff=LangUtil.parseInt(t_tmpStr9[1].trim());
							}
							if(t_tmp3.startsWith("xadvance=")){
								String[] t_tmpStr10=bb_std_lang.split(t_tmp3,"=");
								t_tmpStr10[1]=t_tmpStr10[1].trim();
								t_char.m_advance=LangUtil.parseInt(t_tmpStr10[1].trim());
							}
							if(t_tmp3.startsWith("page=")){
								String[] t_tmpStr11=bb_std_lang.split(t_tmp3,"=");
								t_tmpStr11[1]=t_tmpStr11[1].trim();
								t_char.m_page=LangUtil.parseInt(t_tmpStr11[1].trim());
							}
						}
						// The glyph is stored under its id, which is the same code p_GetGlyph
						// receives.
						t_charMap.p_Add13(t_char.m_id,t_char);
					}
				}
			}
		}
		return (new c_Font()).m_Font_new(t_fontPages,t_pageCount,t_charMap,-1,(float)(t_lineHeight));
	}
	public final c_Glyph p_GetGlyph(int t_char)
	{
		return m__charMap.p_Get(t_char);
	}
	/**
	 * Sums the advance of every character that has a glyph; characters missing from the map add
	 * nothing, and an empty string gives 0. With advances 7 and 8, "AB" measures 15.
	 */
	public final float p_TextWidth(String t_text)
	{
		float t_tw=.0f;
		int t_index=0;
		while(t_index<t_text.length()){
			int t_ch=(int)t_text.charAt(t_index);
			t_index+=1;
			c_Glyph t_glyph=p_GetGlyph(t_ch);
			if((t_glyph)!=null){
				t_tw=t_tw+(float)(t_glyph.m_advance);
			}
		}
		return t_tw;
	}
	/**
	 * Returns the stored line height whatever the text, so a string with several lines still
	 * reports one line's height.
	 */
	public final float p_TextHeight(String t_text)
	{
		return m__height;
	}
	public final c_Font m_Font_new2()
	{
		return this;
	}
}
