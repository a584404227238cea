package com.dalsanex.handi.taunton;

/**
 * float-keyed map on the fixed c_Node8 shape, used only by c_Set3: keys are inserted (never removed)
 * into a sorted binary tree ordered by p_Compare7, without rebalancing.
 */
abstract class c_Map4{
	c_Node8 m_root=null;
	public abstract int p_Compare7(float t_lhs,float t_rhs);
	public final c_Map4 m_Map_new(){
		return this;
	}
	/**
	 * Sets the value, adding the key if new; true if the key was new.
	 */
	public final boolean p_Insert16(float t_key,Object t_value){
		c_Node8 t_node=m_root;
		c_Node8 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare7(t_key,t_node.m_key);
			if(t_cmp==0){
				t_node.m_value=t_value;
				return false;
			}
			t_node=t_cmp>0 ? t_node.m_right : t_node.m_left;
		}
		t_node=new c_Node8().m_Node_new(t_key,t_value,0,t_parent);
		if(t_parent==null){
			m_root=t_node;
		}else if(t_cmp>0){
			t_parent.m_right=t_node;
		}else{
			t_parent.m_left=t_node;
		}
		return true;
	}
	public final c_Node8 p_FirstNode(){
		c_Node8 t_node=m_root;
		while(t_node!=null && t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_MapKeys4 p_Keys(){
		return new c_MapKeys4().m_MapKeys_new(this);
	}
	public final c_NodeEnumerator2 p_ObjectEnumerator(){
		return new c_NodeEnumerator2().m_NodeEnumerator_new(p_FirstNode());
	}
}
