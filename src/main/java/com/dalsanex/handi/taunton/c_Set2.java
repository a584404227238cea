package com.dalsanex.handi.taunton;

/**
 * Integer set stored as keys of a c_Map3 with null values. p_SetMap1 must be called first, since
 * m_Set_new creates no map.
 */
class c_Set2 {
	c_Map3 m_map;
	public final void p_SetMap1(c_Map3 t_map){
		m_map=t_map;
	}
	public final c_Set2 m_Set_new(){
		return this;
	}
	public final c_KeyEnumerator3 p_ObjectEnumerator(){
		return m_map.p_Keys().p_ObjectEnumerator();
	}
	public final int p_Insert10(int t_value){
		m_map.p_Insert4(t_value,null);
		return 0;
	}
	public final int p_Insert11(c_Set2 t_set){
		c_KeyEnumerator3 t_enumerator=t_set.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			int t_t=t_enumerator.p_NextObject();
			this.p_Insert10(t_t);
		}
		return 0;
	}
	public final int p_Insert12(int[] t_arr){
		int t_i=0;
		while(t_i<bb_std_lang.length(t_arr)){
			int t_t=t_arr[t_i];
			t_i+=1;
			p_Insert10(t_t);
		}
		return 0;
	}
	/**
	 * Always throws.
	 */
	public String p_Join(String t_separator){
		throw new c_GeneralException().m_GeneralException_new("unable to join items");
	}
}
