package com.dalsanex.handi.taunton;

/**
 * int-keyed map on the fixed c_Node7 shape, used only by c_Set2: keys are inserted (never removed)
 * into a sorted binary tree ordered by p_Compare6, without rebalancing.
 */
abstract class c_Map3{
	c_Node7 m_root=null;
	public abstract int p_Compare6(int t_lhs,int t_rhs);
	public final c_Map3 m_Map_new(){
		return this;
	}
	/**
	 * Sets the value, adding the key if new; true if the key was new.
	 */
	public final boolean p_Insert4(int t_key,Object t_value){
		c_Node7 t_node=m_root;
		c_Node7 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare6(t_key,t_node.m_key);
			if(t_cmp==0){
				t_node.m_value=t_value;
				return false;
			}
			t_node=t_cmp>0 ? t_node.m_right : t_node.m_left;
		}
		t_node=new c_Node7().m_Node_new(t_key,t_value,0,t_parent);
		if(t_parent==null){
			m_root=t_node;
		}else if(t_cmp>0){
			t_parent.m_right=t_node;
		}else{
			t_parent.m_left=t_node;
		}
		return true;
	}
	public final c_Node7 p_FirstNode(){
		c_Node7 t_node=m_root;
		while(t_node!=null && t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_MapKeys3 p_Keys(){
		return new c_MapKeys3().m_MapKeys_new(this);
	}
	public final c_NodeEnumerator p_ObjectEnumerator(){
		return new c_NodeEnumerator().m_NodeEnumerator_new(p_FirstNode());
	}
}
