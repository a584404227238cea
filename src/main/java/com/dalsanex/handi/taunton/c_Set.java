package com.dalsanex.handi.taunton;

class c_Set {
	c_Map m_map;
	public final void p_SetMap(c_Map t_map){
		m_map=t_map;
	}
	public final c_Set m_Set_new(){
		return this;
	}
	public final int p_Clear(){
		m_map.p_Clear();
		return 0;
	}
	public final int p_Count(){
		return m_map.p_Count();
	}
	public final c_KeyEnumerator p_ObjectEnumerator(){
		return m_map.p_Keys().p_ObjectEnumerator();
	}
	public final boolean p_IsEmpty(){
		return m_map.p_IsEmpty();
	}
	public final boolean p_Contains1(String t_value){
		return m_map.p_Contains1(t_value);
	}
	public final int p_Insert5(String t_value){
		m_map.p_Insert8(t_value,null);
		return 0;
	}
	/**
	 * Copies every member of the other set through p_Insert5.
	 */
	public final int p_Insert6(c_Set t_set){
		c_KeyEnumerator t_enumerator=t_set.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			String t_t=t_enumerator.p_NextObject();
			this.p_Insert5(t_t);
		}
		return 0;
	}
	public final int p_Insert7(String[] t_arr){
		int t_i=0;
		while(t_i<bb_std_lang.length(t_arr)){
			String t_t=t_arr[t_i];
			t_i+=1;
			p_Insert5(t_t);
		}
		return 0;
	}
	public final int p_Remove2(String t_value){
		m_map.p_Remove2(t_value);
		return 0;
	}
	/**
	 * Removes each element of the array in turn.
	 */
	public final int p_Remove4(String[] t_arr){
		int t_i=0;
		while(t_i<bb_std_lang.length(t_arr)){
			String t_t=t_arr[t_i];
			t_i+=1;
			p_Remove2(t_t);
		}
		return 0;
	}
	/**
	 * Joining is not supported; every call throws c_GeneralException.
	 */
	public String p_Join(String t_separator){
		throw new c_GeneralException().m_GeneralException_new("unable to join items");
	}
	/**
	 * The array is sized by p_Count and filled in the map's key order.
	 */
	public final String[] p_ToArray(){
		String[] t_result=bb_std_lang.stringArray(this.p_Count());
		int t_i=0;
		c_KeyEnumerator t_enumerator=this.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			String t_t=t_enumerator.p_NextObject();
			t_result[t_i]=t_t;
			t_i+=1;
		}
		return t_result;
	}
}
