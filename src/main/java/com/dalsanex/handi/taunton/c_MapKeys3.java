package com.dalsanex.handi.taunton;

/**
 * Keys view of a c_Map3, in key order.
 */
class c_MapKeys3{
	c_Map3 m_map=null;
	public final c_MapKeys3 m_MapKeys_new(c_Map3 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator3 p_ObjectEnumerator(){
		return new c_KeyEnumerator3().m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
