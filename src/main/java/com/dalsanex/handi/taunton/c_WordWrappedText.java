/*
 * Keeps a text, a font and a width, and holds one c_TextLine per newline-separated paragraph, each
 * wrapped by p_AdjustLine into intervals. Setting the font or the width, or changing the text,
 * recalculates the lines. Recalculation is skipped until a font and a non-zero width are both set.
 * Line objects stay in m_lines and are reused across recalculations. p_Draw2 walks every interval
 * of every line, drawing list markers for control characters and placing each interval one font
 * row below the last.
 */
package com.dalsanex.handi.taunton;

class c_WordWrappedText
{
	c_GLFont m_font;
	int m_width;
	/**
	 * Index of the last used entry in m_lines, not a count; -1 means no lines.
	 */
	int m_linesCount;
	String m_text;
	c_TextLine[] m_lines;
	boolean m_centered;
	public final c_GLFont p_Font()
	{
		return this.m_font;
	}
	/**
	 * Resets only the index; the existing c_TextLine objects stay in the array for p_AppendLine to
	 * reuse.
	 */
	public final int p_Clear()
	{
		this.m_linesCount = -1;
		return 0;
	}
	public final c_TextLine p_AppendLine()
	{
		this.m_linesCount += 1;
		// Grows once the new index reaches length-1, to index+100 slots: with 100 slots, index 99
		// resizes the array to 199.
		if(this.m_linesCount>=bb_std_lang.length(this.m_lines)-1)
		{
			this.m_lines = (c_TextLine[])bb_std_lang.resize(this.m_lines,this.m_linesCount + 100,c_TextLine.class);
		}
		if(this.m_lines[this.m_linesCount]==null)
		{
			this.m_lines[this.m_linesCount] = (new c_TextLine().m_TextLine_new());
		}
		// Clears the text so a reused line carries nothing over from an earlier layout.
		this.m_lines[this.m_linesCount].m_text = "";
		return this.m_lines[this.m_linesCount];
	}
	public final int p_Recalculate()
	{
		if(this.m_font==null)
		{
			return 0;
		}
		if(this.m_width==0)
		{
			return 0;
		}
		this.p_Clear();
		// Each newline starts a new paragraph: "a\nb" gives two c_TextLine entries, each wrapped
		// on its own.
		String[] t_lines=bb_std_lang.split(this.m_text,"\n");
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			String t_line=t_lines[t_i];
			c_TextLine t_l=this.p_AppendLine();
			t_l.m_text = t_line;
			t_l.p_AdjustLine(this.p_Font(),this.m_width);
		}
		return 0;
	}
	public final void p_Font1(c_GLFont t_font)
	{
		this.m_font = t_font;
		this.p_Recalculate();
	}
	public final int p_Width()
	{
		return this.m_width;
	}
	public final void p_Width1(int t_width)
	{
		this.m_width = t_width;
		this.p_Recalculate();
	}
	public final int p_WrappedLinesCount()
	{
		int t_count=0;
		// Sums the wrapped rows of each paragraph: paragraphs that wrap into 3 rows and 1 row give
		// 4.
		for(int t_i=0;t_i<=this.m_linesCount;t_i=t_i+1){
			t_count += this.m_lines[t_i].p_Lines();
		}
		return t_count;
	}
	public final int p_Lines()
	{
		return this.m_linesCount + 1;
	}
	public final c_TextLine p_GetLine(int t_index)
	{
		// Indices past the last line return null.
		if(t_index<=this.m_linesCount)
		{
			return this.m_lines[t_index];
		}
		return null;
	}
	public final String p_Text()
	{
		return this.m_text;
	}
	public final void p_Text1(String t_text)
	{
		// Unchanged text skips the relayout.
		if(this.m_text.compareTo(t_text)==0)
		{
			return;
		}
		this.m_text = t_text;
		this.p_Recalculate();
	}
	public final int p_Draw2(int t_linkID,float t_x,float t_y,int t_fontIndex,boolean t_draw)
	{
		// The font's previous link id is reset to -1 at the start of every draw pass.
		this.p_Font().m_previousLinkID = -1;
		// Counts intervals drawn so far across all lines; the row y is t_y + t_wLine * font
		// height.
		int t_wLine=0;
		for(int t_i=0;t_i<this.p_Lines();t_i=t_i+1){
			c_TextLine t_line=this.p_GetLine(t_i);
			c_Enumerator17 t_=t_line.m_Intervals.m_contents.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_TxtInterval t_interval=t_.p_NextObject();
				if(t_draw){
					// The bounds test uses the block origin t_x, t_y, not the current row's
					// position.
					if(t_x<(float)bb_config.g_AppWidth && t_y<(float)bb_config.g_AppHeight){
						// An interval holding character code 2 gets the larger bullet, a circle of
						// radius 5*g_m drawn g_pl to the left of the text.
						if(bb_std_lang.slice(t_line.m_text,t_interval.m_InitOffset,t_interval.m_EndOffset).indexOf(String.valueOf((char)(2)))!=-1){
							bb_drawing.g_SetColour(bb_colours.g_cBullet);
							bb_graphics.g_SetAlpha(0.5f);
							bb_graphics.g_DrawCircle(t_x-bb_config.g_pl,t_y+(float)t_wLine*this.p_Font().p_GetFontHeight(true)+this.p_Font().p_GetFontHeight(false)/2.0f+bb_config.g_m*2.5f,5.0f*bb_config.g_m);
							bb_graphics.g_SetColor(255,255,255);
							bb_graphics.g_SetAlpha(1.0f);
						}
						// Character code 3 gets a smaller circle of radius 3*g_m.
						if(bb_std_lang.slice(t_line.m_text,t_interval.m_InitOffset,t_interval.m_EndOffset).indexOf(String.valueOf((char)(3)))!=-1){
							bb_drawing.g_SetColour(bb_colours.g_cBullet);
							bb_graphics.g_SetAlpha(0.5f);
							bb_graphics.g_DrawCircle(t_x-bb_config.g_pl,t_y+(float)t_wLine*this.p_Font().p_GetFontHeight(true)+this.p_Font().p_GetFontHeight(false)/2.0f+bb_config.g_m*1.5f,bb_config.g_m*3.0f);
							bb_graphics.g_SetColor(255,255,255);
							bb_graphics.g_SetAlpha(1.0f);
						}
						// Character code 4 draws the global number counter with a trailing ".",
						// right-aligned g_pl/3 left of the text. It then increments the counter
						// and restarts letters at 97, which the cast below turns into 'a'.
						if(bb_std_lang.slice(t_line.m_text,t_interval.m_InitOffset,t_interval.m_EndOffset).indexOf(String.valueOf((char)(4)))!=-1){
							bb_drawing.g_SetColour(bb_colours.g_cBullet);
							bb_graphics.g_SetAlpha(0.5f);
							this.p_Font().p_DrawHTML(-1,String.valueOf(bb_globals.g_numberCount)+".",t_x-bb_config.g_pl/3.0f-this.p_Font().p_GetTxtWidth(String.valueOf(bb_globals.g_numberCount)+".",false,0),t_y+(float)t_wLine*this.p_Font().p_GetFontHeight(false),2,1,-1,true);
							bb_globals.g_numberCount += 1;
							bb_globals.g_letterCount = 97;
							bb_graphics.g_SetColor(255,255,255);
							bb_graphics.g_SetAlpha(1.0f);
						}
						// Character code 5 draws the global letter counter as a character: 97
						// draws "a.", and the next such item draws "b.".
						if(bb_std_lang.slice(t_line.m_text,t_interval.m_InitOffset,t_interval.m_EndOffset).indexOf(String.valueOf((char)(5)))!=-1){
							bb_drawing.g_SetColour(bb_colours.g_cBullet);
							bb_graphics.g_SetAlpha(0.5f);
							this.p_Font().p_DrawHTML(-1,String.valueOf((char)bb_globals.g_letterCount)+".",t_x-bb_config.g_pl/3.0f-this.p_Font().p_GetTxtWidth(String.valueOf((char)bb_globals.g_letterCount)+".",false,0),t_y+(float)t_wLine*this.p_Font().p_GetFontHeight(false),2,1,-1,true);
							bb_globals.g_letterCount += 1;
							bb_graphics.g_SetColor(255,255,255);
							bb_graphics.g_SetAlpha(1.0f);
						}
					}
				}
				// Centring moves x by half the app width, minus half the interval's text width,
				// minus g_pl.
				if(this.m_centered){
					this.p_Font().p_DrawHTML(t_linkID,t_line.m_text,t_x-bb_config.g_pl+(float)(bb_config.g_AppWidth/2)-this.p_Font().p_GetTxtWidth(bb_std_lang.slice(t_line.m_text,t_interval.m_InitOffset,t_interval.m_EndOffset),true,0)/2.0f,t_y+(float)t_wLine*this.p_Font().p_GetFontHeight(true),t_fontIndex,t_interval.m_InitOffset+1,t_interval.m_EndOffset,t_draw);
				}else{
					// Passes the full line text with the interval's bounds instead of a slice.
					this.p_Font().p_DrawHTML(t_linkID,t_line.m_text,t_x,t_y+(float)t_wLine*this.p_Font().p_GetFontHeight(true),t_fontIndex,t_interval.m_InitOffset+1,t_interval.m_EndOffset,t_draw);
				}
				t_wLine += 1;
			}
		}
		return 0;
	}
	public final void p_Centered(boolean t_centered)
	{
		this.m_centered = t_centered;
	}
	public final c_WordWrappedText m_WordWrappedText_new()
	{
		return this;
	}
	c_WordWrappedText()
	{
		m_font=null;
		m_width=0;
		m_linesCount=-1;
		m_text="";
		// Starts with 100 empty slots; p_AppendLine fills and grows the array.
		m_lines=new c_TextLine[100];
		m_centered=false;
	}
}
