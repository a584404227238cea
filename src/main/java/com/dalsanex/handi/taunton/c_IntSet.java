/*
 * Set of ints backed by a c_IntMap, with p_Join writing the keys in the order the map's enumerator
 * yields them.
 */
package com.dalsanex.handi.taunton;

class c_IntSet extends c_Set2
{
	public final c_IntSet m_IntSet_new()
	{
		super.m_Set_new();
		p_SetMap1((new c_IntMap()).m_IntMap_new());
		return this;
	}
	public final c_IntSet m_IntSet_new2(int[] t_elements)
	{
		super.m_Set_new();
		p_SetMap1((new c_IntMap()).m_IntMap_new());
		p_Insert12(t_elements);
		return this;
	}
	public final String p_Join(String t_separator)
	{
		c_NodeEnumerator t_e=m_map.p_ObjectEnumerator();
		String t_r="";
		boolean t_first=true;
		// The separator goes before every element except the first, so keys 1 and 2 with "," give
		// "1,2", and an empty set gives an empty string.
		while(t_e.p_HasNext()){
			c_Node7 t_node=t_e.p_NextObject();
			if(t_first){
				t_first=false;
			}else{
				t_r+=t_separator;
			}
			t_r+=String.valueOf(t_node.p_Key());
		}
		return t_r;
	}
}
