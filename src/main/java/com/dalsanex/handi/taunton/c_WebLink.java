/*
 * Pairs a c_PushButton, built from the given rectangle, with an id and a parent number, and passes
 * rendering and polling straight to the button.
 */
package com.dalsanex.handi.taunton;

class c_WebLink
{
	c_PushButton m_button;
	int m_id;
	int m_parent;
	public final c_WebLink m_WebLink_new(int t_parent,int t_id,float t_x,float t_y,float t_width,float t_height)
	{
		this.m_button = (new c_PushButton()).m_PushButton_new(t_x,t_y,t_width,t_height,1);
		this.m_id = t_id;
		this.m_parent = t_parent;
		return this;
	}
	public final int p_Render1(float t_x,float t_y)
	{
		this.m_button.p_Render1(t_x,t_y);
		// The return value is always 0 and carries no result.
		return 0;
	}
	public final int p_Poll2(float t_x,float t_y)
	{
		// The third poll argument is fixed at 0.0f.
		this.m_button.p_Poll1(t_x,t_y,0.0f);
		return 0;
	}
	public final c_WebLink m_WebLink_new2()
	{
		return this;
	}
	c_WebLink()
	{
		m_button=null;
		m_id=0;
		m_parent=0;
	}
}
