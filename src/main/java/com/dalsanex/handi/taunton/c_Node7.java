/*
 * Int-keyed binary tree node with parent links, so p_NextNode and p_PrevNode step to in-order
 * neighbours without a stack. p_Count1 counts a subtree and p_Copy4 clones one.
 */
package com.dalsanex.handi.taunton;

class c_Node7 extends Object {
	int m_key=0;
	c_Node7 m_right=null;
	c_Node7 m_left=null;
	Object m_value=null;
	int m_color=0;
	c_Node7 m_parent=null;
	public final c_Node7 m_Node_new2() {
		return this;
	}
	public final c_Node7 m_Node_new(int key,Object value,int color,c_Node7 parent) {
		this.m_key = key;
		this.m_value = value;
		this.m_color = color;
		this.m_parent = parent;
		return this;
	}
	/**
	 * Returns the leftmost node of the right subtree, else the first ancestor reached from its
	 * left side; null after the last node.
	 */
	public final c_Node7 p_NextNode() {
		c_Node7 t_t=m_right;
		if((t_t)!=null) {
			while((t_t.m_left)!=null) {
				t_t=t_t.m_left;
			}
			return t_t;
		}
		t_t=this;
		c_Node7 t_p=m_parent;
		while(((t_p)!=null) && t_t==t_p.m_right) {
			t_t=t_p;
			t_p=t_p.m_parent;
		}
		return t_p;
	}
	public final int p_Key() {
		return m_key;
	}
	/**
	 * Adds this subtree's node count to t_acc; a root with two leaf children and t_acc 0 gives 3.
	 */
	public final int p_Count1(int t_acc) {
		if((m_left)!=null) {
			t_acc=m_left.p_Count1(t_acc);
		}
		if((m_right)!=null) {
			t_acc=m_right.p_Count1(t_acc);
		}
		t_acc+=1;
		return t_acc;
	}
	public final Object p_Value() {
		return m_value;
	}
	public final c_Node7 p_PrevNode() {
		c_Node7 t_t=m_left;
		if((t_t)!=null) {
			while((t_t.m_right)!=null) {
				t_t=t_t.m_right;
			}
			return t_t;
		}
		t_t=this;
		c_Node7 t_p=m_parent;
		while(((t_p)!=null) && t_t==t_p.m_left) {
			t_t=t_p;
			t_p=t_p.m_parent;
		}
		return t_p;
	}
	/**
	 * Copies keys, colours and shape into new nodes, but each m_value reference is shared, not
	 * cloned.
	 */
	public final c_Node7 p_Copy4(c_Node7 t_parent) {
		c_Node7 t_t=new c_Node7().m_Node_new(m_key,m_value,m_color,t_parent);
		if((m_left)!=null) {
			t_t.m_left=m_left.p_Copy4(t_t);
		}
		if((m_right)!=null) {
			t_t.m_right=m_right.p_Copy4(t_t);
		}
		return t_t;
	}
}
