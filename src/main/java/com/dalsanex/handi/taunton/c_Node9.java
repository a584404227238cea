/*
 * Doubly linked list node whose constructor splices itself between t_pred and t_succ, updating
 * both neighbours; both must be non-null.
 */
package com.dalsanex.handi.taunton;

class c_Node9 extends Object {
	c_Node9 m__succ=null;
	c_Node9 m__pred=null;
	c_JsonValue m__data=null;
	public final c_Node9 m_Node_new(c_Node9 t_succ,c_Node9 t_pred,c_JsonValue t_data) {
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node9 m_Node_new2() {
		return this;
	}
}
