/*
 * Float-keyed binary tree node with parent links, so p_NextNode and p_PrevNode reach in-order
 * neighbours directly. p_Count1 counts a subtree and p_Copy5 deep-copies its structure.
 */
package com.dalsanex.handi.taunton;

class c_Node8 extends Object {
	float m_key=0.0f;
	c_Node8 m_right=null;
	c_Node8 m_left=null;
	Object m_value=null;
	int m_color=0;
	c_Node8 m_parent=null;
	public final c_Node8 m_Node_new2() {
		return this;
	}
	public final c_Node8 m_Node_new(float key,Object value,int color,c_Node8 parent) {
		this.m_key = key;
		this.m_value = value;
		this.m_color = color;
		this.m_parent = parent;
		return this;
	}
	public final c_Node8 p_NextNode() {
		c_Node8 t_t=m_right;
		if((t_t)!=null) {
			while((t_t.m_left)!=null) {
				t_t=t_t.m_left;
			}
			return t_t;
		}
		t_t=this;
		c_Node8 t_p=m_parent;
		while(((t_p)!=null) && t_t==t_p.m_right) {
			t_t=t_p;
			t_p=t_p.m_parent;
		}
		return t_p;
	}
	public final float p_Key() {
		return m_key;
	}
	/**
	 * Recursion depth equals the subtree height; the result is t_acc plus the number of nodes
	 * here.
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
	/**
	 * Mirror of p_NextNode: the rightmost node of the left subtree, else the first ancestor
	 * reached from its right side; null before the first node.
	 */
	public final c_Node8 p_PrevNode() {
		c_Node8 t_t=m_left;
		if((t_t)!=null) {
			while((t_t.m_right)!=null) {
				t_t=t_t.m_right;
			}
			return t_t;
		}
		t_t=this;
		c_Node8 t_p=m_parent;
		while(((t_p)!=null) && t_t==t_p.m_left) {
			t_t=t_p;
			t_p=t_p.m_parent;
		}
		return t_p;
	}
	/**
	 * New nodes hang from the given parent and share m_value references with the source.
	 */
	public final c_Node8 p_Copy5(c_Node8 t_parent) {
		c_Node8 t_t=new c_Node8().m_Node_new(m_key,m_value,m_color,t_parent);
		if((m_left)!=null) {
			t_t.m_left=m_left.p_Copy5(t_t);
		}
		if((m_right)!=null) {
			t_t.m_right=m_right.p_Copy5(t_t);
		}
		return t_t;
	}
}
