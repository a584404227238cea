package com.dalsanex.handi.taunton;

/**
 * Float set stored as keys of a c_Map4 with null values. p_SetMap2 must be called first, since
 * m_Set_new creates no map.
 */
class c_Set3 {
	c_Map4 m_map;
	public final void p_SetMap2(c_Map4 t_map){
		m_map=t_map;
	}
	public final c_Set3 m_Set_new(){
		return this;
	}
	public final c_KeyEnumerator4 p_ObjectEnumerator(){
		return m_map.p_Keys().p_ObjectEnumerator();
	}
	public final int p_Insert13(float t_value){
		m_map.p_Insert16(t_value,null);
		return 0;
	}
	public final int p_Insert14(c_Set3 t_set){
		c_KeyEnumerator4 t_enumerator=t_set.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			float t_t=t_enumerator.p_NextObject();
			this.p_Insert13(t_t);
		}
		return 0;
	}
	public final int p_Insert15(float[] t_arr){
		int t_i=0;
		while(t_i<bb_std_lang.length(t_arr)){
			float t_t=t_arr[t_i];
			t_i+=1;
			p_Insert13(t_t);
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
