package com.dalsanex.handi.taunton;

/**
 * String-keyed tree map: the order is the abstract p_Compare4 that the c_StringMap* classes
 * implement.
 */
abstract class BBStringMap<V,N extends BBMap.Node<String,V,N>> extends BBMap<String,V,N>{
	public abstract int p_Compare4(String t_lhs,String t_rhs);
	final int p__Compare(String t_lhs,String t_rhs){
		return p_Compare4(t_lhs,t_rhs);
	}
	/**
	 * The value for the key, or null when it is absent.
	 */
	public final V p_Get1(String t_key){
		return p__Get(t_key);
	}
	public final boolean p_Contains1(String t_key){
		return p__Find(t_key)!=null;
	}
	public final boolean p_Remove2(String t_key){
		return p__Remove(t_key);
	}
}
