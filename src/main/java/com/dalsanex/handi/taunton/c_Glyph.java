package com.dalsanex.handi.taunton;

/**
 * One character of a bitmap font: where it sits on page m_page, its size, the offset it is drawn
 * at and how far the pen moves after it.
 */
class c_Glyph{
	int m_page=0;
	int m_id=0;
	int m_x=0;
	int m_y=0;
	int m_width=0;
	int m_height=0;
	int m_advance=0;
	int m_xoff=0;
	int m_yoff=0;
	public final c_Glyph m_Glyph_new(int t_page,int t_id,int t_x,int t_y,int t_width,int t_height,int t_advance){
		this.m_page=t_page;
		this.m_id=t_id;
		this.m_x=t_x;
		this.m_y=t_y;
		this.m_width=t_width;
		this.m_height=t_height;
		this.m_advance=t_advance;
		return this;
	}
	public final c_Glyph m_Glyph_new2(){
		return this;
	}
}
