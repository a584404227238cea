package com.dalsanex.handi.taunton;

/**
 * One styled text run: style flags, colour string, and its text held in m_text.
 */
class c_RichText {
	boolean m_bold=false;
	boolean m_italic=false;
	boolean m_link=false;
	boolean m_sup=false;
	boolean m_sub=false;
	String m_rgb="";
	c_StringList m_text=null;
	public final c_RichText m_RichText_new(boolean t_bold,boolean t_italic,boolean t_link,boolean t_sup,boolean t_sub,
		String t_rgb){
		m_bold=t_bold;
		m_italic=t_italic;
		m_link=t_link;
		m_sup=t_sup;
		m_sub=t_sub;
		m_rgb=t_rgb;
		m_text=new c_StringList().m_StringList_new2();
		return this;
	}
	/**
	 * m_text stays null with this constructor.
	 */
	public final c_RichText m_RichText_new2(){
		return this;
	}
}
