package com.dalsanex.handi.taunton;

/**
 * Keys view of a c_Map4, in key order.
 */
class c_MapKeys4{
	c_Map4 m_map=null;
	public final c_MapKeys4 m_MapKeys_new(c_Map4 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator4 p_ObjectEnumerator(){
		return new c_KeyEnumerator4().m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
