package com.dalsanex.handi.taunton;

/**
 * Keys view of a c_Map2, in key order.
 */
class c_MapKeys2{
	c_Map2 m_map=null;
	public final c_MapKeys2 m_MapKeys_new(c_Map2 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator2 p_ObjectEnumerator(){
		return m_map.p__Keys(new c_KeyEnumerator2());
	}
}
