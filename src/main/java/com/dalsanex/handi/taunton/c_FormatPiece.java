/*
 * Pools format pieces made of a type code and text: m_Create reuses a piece popped from
 * bb_parsedate.g_piecePool or allocates a new one, and p_Free resets a piece and pushes it back.
 */
package com.dalsanex.handi.taunton;

class c_FormatPiece
{
	int m_type=0;
	String m_text="";
	public static c_FormatPiece m_Create(int t_type,String t_text)
	{
		c_FormatPiece t_p=null;
		if(bb_parsedate.g_piecePool.p_IsEmpty()){
			t_p=(new c_FormatPiece()).m_FormatPiece_new();
		}else{
			t_p=bb_parsedate.g_piecePool.p_Pop();
		}
		t_p.m_type=t_type;
		t_p.m_text=t_text;
		return t_p;
	}
	public final void p_Free()
	{
		m_type=0;
		m_text="";
		bb_parsedate.g_piecePool.p_Push37(this);
	}
	public final c_FormatPiece m_FormatPiece_new()
	{
		return this;
	}
}
