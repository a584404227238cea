package com.dalsanex.handi.taunton;

/**
 * Keys view of a c_Map, in key order.
 */
class c_MapKeys{
	c_Map m_map=null;
	public final c_MapKeys m_MapKeys_new(c_Map t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator p_ObjectEnumerator(){
		return m_map.p__Keys(new c_KeyEnumerator());
	}
}
