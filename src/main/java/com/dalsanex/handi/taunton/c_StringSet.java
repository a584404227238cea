/*
 * Set of strings backed by a c_StringMap2, so its entries are enumerated in that map's order. Both
 * constructors install the map, and the second one also inserts an array.
 */
package com.dalsanex.handi.taunton;

class c_StringSet extends c_Set{
	public c_StringSet() {
	}
	public final c_StringSet m_StringSet_new(){
		super.m_Set_new();
		p_SetMap((new c_StringMap2()).m_StringMap_new());
		return this;
	}
	public final c_StringSet m_StringSet_new2(String[] arr){
		super.m_Set_new();
		p_SetMap((new c_StringMap2()).m_StringMap_new());
		p_Insert7(arr);
		return this;
	}
	/**
	 * Puts sep only between keys. An empty set yields "", and keys a and b enumerated in that
	 * order, joined with ", ", give "a, b".
	 */
	@Override public final String p_Join(String sep){
		c_NodeEnumerator3 t_=m_map.p_ObjectEnumerator();
		String t_s="";
		boolean t_bfirst=true;
		while(t_.p_HasNext()){
			c_Node5 t_t=t_.p_NextObject();
			if(t_bfirst){
				t_bfirst=false;
			}else{
				t_s+=sep;
			}
			t_s+=t_t.p_Key();
		}
		return t_s;
	}
}
