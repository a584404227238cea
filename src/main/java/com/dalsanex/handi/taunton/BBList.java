package com.dalsanex.handi.taunton;

/**
 * Shared core of the c_List* instantiations: a doubly linked ring with a head sentinel. The
 * c_List* classes add the suffixed members the translated code calls (p_AddLast3, p_Contains1...)
 * and route p__Equals/p__Compare to their non-final p_Equals<k>/p_Compare<k>, so subclass
 * overrides take effect in Contains, Find, Remove and Sort.
 */
abstract class BBList<T,N extends BBList.Node<T,N>>{
	static class Node<T,N extends Node<T,N>>{
		N m__succ;
		N m__pred;
		T m__data;
		boolean m__head;
		public final T p_Value(){
			return m__data;
		}
		/**
		 * Null after the last node. A removed node keeps its links, so a walk can go on from it.
		 */
		public final N p_NextNode(){
			return m__succ.m__head ? null : m__succ;
		}
		public final N p_PrevNode(){
			return m__pred.m__head ? null : m__pred;
		}
		public final int p_Remove1(){
			m__succ.m__pred=m__pred;
			m__pred.m__succ=m__succ;
			return 0;
		}
	}
	/**
	 * Yields the values in order. It tolerates removal of the current or the next node while
	 * walking: nodes no longer linked are skipped.
	 */
	static class Enumerator<T,N extends Node<T,N>>{
		N m__curr;
		public final boolean p_HasNext(){
			while(m__curr.m__succ.m__pred!=m__curr){
				m__curr=m__curr.m__succ;
			}
			return !m__curr.m__head;
		}
		public final T p_NextObject(){
			T t_data=m__curr.m__data;
			m__curr=m__curr.m__succ;
			return t_data;
		}
	}
	final N m__head;
	BBList(){
		m__head=p__NewNode();
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		m__head.m__head=true;
	}
	abstract N p__NewNode();
	boolean p__Equals(T t_lhs,T t_rhs){
		return t_lhs==t_rhs;
	}
	int p__Compare(T t_lhs,T t_rhs){
		return 0;
	}
	final N p__AddLast(T t_data){
		N t_node=p__NewNode();
		t_node.m__data=t_data;
		t_node.m__succ=m__head;
		t_node.m__pred=m__head.m__pred;
		t_node.m__pred.m__succ=t_node;
		m__head.m__pred=t_node;
		return t_node;
	}
	final <E extends Enumerator<T,N>> E p__Enumerator(E t_enum){
		t_enum.m__curr=m__head.m__succ;
		return t_enum;
	}
	final N p__Find(T t_value){
		for(N t_node=m__head.m__succ;!t_node.m__head;t_node=t_node.m__succ){
			if(p__Equals(t_node.m__data,t_value)){
				return t_node;
			}
		}
		return null;
	}
	/**
	 * Unlinks every node whose value equals t_value.
	 */
	final int p__RemoveEach(T t_value){
		for(N t_node=m__head.m__succ;!t_node.m__head;t_node=t_node.m__succ){
			if(p__Equals(t_node.m__data,t_value)){
				t_node.p_Remove1();
			}
		}
		return 0;
	}
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final int p_Count(){
		int t_n=0;
		for(N t_node=m__head.m__succ;!t_node.m__head;t_node=t_node.m__succ){
			t_n+=1;
		}
		return t_n;
	}
	public final boolean p_IsEmpty(){
		return m__head.m__succ==m__head;
	}
	/**
	 * First and Last give null on an empty list; RemoveLast then removes nothing.
	 */
	public final T p_First(){
		return m__head.m__succ.m__data;
	}
	public final T p_Last(){
		return m__head.m__pred.m__data;
	}
	public final T p_RemoveLast(){
		N t_node=m__head.m__pred;
		if(t_node.m__head){
			return null;
		}
		t_node.p_Remove1();
		return t_node.m__data;
	}
	public final N p_FirstNode(){
		return m__head.m__succ.m__head ? null : m__head.m__succ;
	}
	public final N p_LastNode(){
		return m__head.m__pred.m__head ? null : m__head.m__pred;
	}
	/**
	 * Stable insertion sort by p__Compare; descending reverses the order of unequal items only.
	 */
	public final int p_Sort(boolean t_ascending){
		N t_node=m__head.m__succ.m__succ;
		while(!t_node.m__head){
			N t_next=t_node.m__succ;
			N t_pos=t_node.m__pred;
			while(!t_pos.m__head){
				int t_c=p__Compare(t_pos.m__data,t_node.m__data);
				if(t_ascending ? t_c<=0 : t_c>=0){
					break;
				}
				t_pos=t_pos.m__pred;
			}
			if(t_pos!=t_node.m__pred){
				t_node.p_Remove1();
				t_node.m__pred=t_pos;
				t_node.m__succ=t_pos.m__succ;
				t_pos.m__succ.m__pred=t_node;
				t_pos.m__succ=t_node;
			}
			t_node=t_next;
		}
		return 0;
	}
}
