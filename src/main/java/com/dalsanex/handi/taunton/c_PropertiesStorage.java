/*
 * Declares the container contract that property nodes use for their children: indexed and keyed
 * lookup, containment, removal, insertion, first and last access, iteration, and matching by
 * value. The list node gets array-backed storage and calls p_Add9, p_Get, p_Count, p_First, p_Last
 * and p_ObjectEnumerator on it. How keys and matching behave is left to each implementation.
 */
package com.dalsanex.handi.taunton;

abstract class c_PropertiesStorage {
	/**
	 * Returns this so a subclass constructor can chain onto it.
	 */
	public final c_PropertiesStorage m_PropertiesStorage_new() {
		return this;
	}

	public abstract int p_Count();

	public abstract void p_Clear();

	public abstract boolean p_IsEmpty();

	/**
	 * The list node calls this only after its p_Valid check confirms the index is within 0 to
	 * p_Count minus one.
	 */
	public abstract c_PropertiesNode p_Get(int t_index);

	public abstract c_PropertiesNode p_Get1(String t_key);

	public abstract boolean p_Contains3(int t_index);

	public abstract boolean p_Contains1(String t_key);

	public abstract void p_Remove3(int t_key);

	public abstract void p_Remove2(String t_key);

	public abstract void p_Remove4(String[] t_key);

	public abstract void p_Remove5(int[] t_key);

	public abstract void p_Set6(String t_key, c_PropertiesNode t_value);

	public abstract void p_Set7(int t_index, c_PropertiesNode t_value);

	public abstract void p_Add9(c_PropertiesNode t_value);

	public abstract c_PropertiesNode p_First();

	public abstract c_PropertiesNode p_Last();

	public abstract c_PropertiesStorageIterator p_ObjectEnumerator();

	public abstract int p_RemoveMatching(boolean t_value);

	public abstract int p_RemoveMatching1(int t_iparam);

	public abstract int p_RemoveMatching2(float t_fparam);

	public abstract int p_RemoveMatching3(String t_value);

	public abstract int p_RemoveMatching4(Object t_value);

	public abstract int p_RemoveMatching5(boolean[] t_value);

	public abstract int p_RemoveMatching6(int[] t_iparam);

	public abstract int p_RemoveMatching7(float[] t_fparam);

	public abstract int p_RemoveMatching8(String[] t_value);

	public abstract int p_RemoveMatching9(Object[] t_value);

	public abstract c_PropertiesNode p_FindFirstMatching(boolean t_value);

	public abstract c_PropertiesNode p_FindFirstMatching1(int t_iparam);

	public abstract c_PropertiesNode p_FindFirstMatching2(float t_fparam);

	public abstract c_PropertiesNode p_FindFirstMatching3(String t_value);

	public abstract c_PropertiesNode p_FindFirstMatching4(Object t_value);
}
