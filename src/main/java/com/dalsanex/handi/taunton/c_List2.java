/*
 * A BBList of String items with value equality and lexical ordering. Lookups such as p_Contains1,
 * p_Find3 and p_Remove2 go through p__Find or p__RemoveEach, which reach p_Equals5 via p__Equals,
 * so a subclass can change matching by overriding p_Equals5 or p_Compare4.
 */
package com.dalsanex.handi.taunton;

class c_List2 extends BBList<String,c_Node2>{
	final c_Node2 p__NewNode(){
		return new c_Node2();
	}
	public final c_List2 m_List_new(){
		return this;
	}
	/**
	 * Appends the items in array order, so the list keeps the array's sequence.
	 */
	public final c_List2 m_List_new2(String[] t_data){
		for(int t_i=0;t_i<bb_std_lang.length(t_data);t_i++){
			p__AddLast(t_data[t_i]);
		}
		return this;
	}
	public boolean p_Equals5(String t_lhs,String t_rhs){
		return t_lhs.equals(t_rhs);
	}
	public int p_Compare4(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final boolean p__Equals(String t_lhs,String t_rhs){
		return p_Equals5(t_lhs,t_rhs);
	}
	final int p__Compare(String t_lhs,String t_rhs){
		return p_Compare4(t_lhs,t_rhs);
	}
	public final c_Node2 p_AddLast3(String t_data){
		return p__AddLast(t_data);
	}
	public final boolean p_Contains1(String t_value){
		return p__Find(t_value)!=null;
	}
	public final c_Node2 p_Find3(String t_value){
		return p__Find(t_value);
	}
	public final int p_Remove2(String t_value){
		return p__RemoveEach(t_value);
	}
	public final c_Enumerator2 p_ObjectEnumerator(){
		return p__Enumerator(new c_Enumerator2());
	}
	/**
	 * m__head is a sentinel in a ring: the walk starts at its successor and stops when it comes
	 * back round to it. The array is sized from p_Count, so the count must match the number of
	 * nodes.
	 */
	public final String[] p_ToArray(){
		String[] t_arr=new String[p_Count()];
		int t_i=0;
		for(c_Node2 t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			t_arr[t_i]=t_node.m__data;
			t_i+=1;
		}
		return t_arr;
	}
	/**
	 * Items [t_start,t_end) with the index rules of bb_std_lang.slice.
	 */
	public final String[] p_Slice(int t_start,int t_end){
		return (String[])bb_std_lang.sliceArray(p_ToArray(),t_start,t_end);
	}
	public final String[] p_Slice2(int t_start){
		return (String[])bb_std_lang.sliceArray(p_ToArray(),t_start);
	}
	/**
	 * The copy has this list's own class (a c_StringList copies to a c_StringList).
	 */
	public final c_List2 p_Copy(){
		c_List2 t_copy;
		try{
			// Reflection needs a no-argument constructor. When it cannot be called, the copy falls
			// back to a plain c_List2 and loses the subclass type.
			t_copy=getClass().getDeclaredConstructor().newInstance();
		}catch(ReflectiveOperationException t_e){
			t_copy=new c_List2();
		}
		for(c_Node2 t_node=m__head.m__succ;t_node!=m__head;t_node=t_node.m__succ){
			t_copy.p__AddLast(t_node.m__data);
		}
		return t_copy;
	}
}
