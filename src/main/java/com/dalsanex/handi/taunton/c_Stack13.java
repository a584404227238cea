/*
 * A BBStack of c_FormatPiece items that can be pushed and copied out as an array.
 */
package com.dalsanex.handi.taunton;

class c_Stack13 extends BBStack<c_FormatPiece>{
	public final c_Stack13 m_Stack_new(){
		return this;
	}
	public final int p_Push37(c_FormatPiece t_value){
		p__Push(t_value);
		return 0;
	}
	/**
	 * Copies only the m_length live slots, and types the result as c_FormatPiece[] instead of
	 * Object[].
	 */
	public final c_FormatPiece[] p_ToArray(){
		return java.util.Arrays.copyOf(m_data,m_length,c_FormatPiece[].class);
	}
}
