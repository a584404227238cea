/*
 * Wraps a native text font: construction runs InitNative with a glyph list, p_Load1 stores the
 * font name, size and padding before the native load, and p_Draw1 validates the current graphics
 * context before each native draw.
 */
package com.dalsanex.handi.taunton;

class c_GLText extends GLTextNative
{
	String m__name="";
	int m__size=0;
	int m__padding=0;
	public final void p_Draw1(String t_text,float t_x,float t_y)
	{
		bb_graphics.g_GetGraphicsContext().p_Validate();
		DrawNative(t_text,t_x,t_y);
	}
	public final c_GLText m_GLText_new(int[] t_glyphs)
	{
		InitNative(t_glyphs);
		return this;
	}
	public final String p_name()
	{
		return m__name;
	}
	/**
	 * Records the name, size and padding, then returns the native loader's result.
	 */
	public final boolean p_Load1(String t_deviceFont,int t_size,int t_padding)
	{
		m__name=t_deviceFont;
		m__size=t_size;
		m__padding=t_padding;
		return LoadNative(t_deviceFont,t_size,t_padding);
	}
}
