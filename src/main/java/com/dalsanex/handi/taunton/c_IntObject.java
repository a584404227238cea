/*
 * Boxes one int, converts it to float or string, and compares it with another box by value.
 */
package com.dalsanex.handi.taunton;

class c_IntObject extends Object
{
	int m_value;
	public c_IntObject()
	{
		this.m_value=0;
	}
	public final c_IntObject m_IntObject_new(int t_value)
	{
		this.m_value=t_value;
		return this;
	}
	/**
	 * The float is cast to int, which truncates toward zero: 2.9 becomes 2 and -2.9 becomes -2.
	 */
	public final c_IntObject m_IntObject_new2(float t_value)
	{
		this.m_value=(int)t_value;
		return this;
	}
	public final int p_ToInt()
	{
		return this.m_value;
	}
	public final float p_ToFloat()
	{
		return (float)this.m_value;
	}
	public final String p_ToString()
	{
		return String.valueOf(this.m_value);
	}
	public final boolean p_Equals2(c_IntObject t_obj)
	{
		// t_obj is dereferenced directly, so it must not be null.
		return this.m_value==t_obj.m_value;
	}
	public final int p_Compare1(c_IntObject t_obj)
	{
		return this.m_value-t_obj.m_value;
	}
	public final c_IntObject m_IntObject_new3()
	{
		return this;
	}
}
