/*
 * Keeps an ordered list of text intervals, each a start and end offset appended at the end.
 */
package com.dalsanex.handi.taunton;

class c_IntervalsList extends Object
{
	c_List12 m_contents;
	public c_IntervalsList()
	{
		this.m_contents=(new c_List12()).m_List_new();
	}
	public final int p_Clear()
	{
		this.m_contents.p_Clear();
		return 0;
	}
	public final int p_AddInterval1(int t_init,int t_end)
	{
		// Offsets are stored as given, with no check that t_init is at most t_end.
		c_TxtInterval t_interv=(new c_TxtInterval()).m_TxtInterval_new();
		t_interv.m_InitOffset=t_init;
		t_interv.m_EndOffset=t_end;
		this.m_contents.p_AddLast33(t_interv);
		return 0;
	}
	public final c_IntervalsList m_IntervalsList_new()
	{
		return this;
	}
}
