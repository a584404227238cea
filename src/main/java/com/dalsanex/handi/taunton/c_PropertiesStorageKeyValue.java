/*
 * Stores property nodes in a string-keyed map, c_StringMap4, and offers the same operations as the
 * array storage. Integer indices are converted to decimal strings with String.valueOf and sent to
 * the string-key methods, so index 7 and key "7" name the same entry. Appended nodes get keys
 * generated from m__autoKey instead of positions, and removals delete map entries without
 * renumbering anything. Matching searches and removals walk the map's node enumerator and apply
 * the same type-code tests as the array storage.
 */
package com.dalsanex.handi.taunton;

class c_PropertiesStorageKeyValue extends c_PropertiesStorage{
	c_StringMap4 m__data;
	/**
	 * Counter behind the keys made by p_Add9. It is incremented before use, so the first generated
	 * key ends in 1, and p_Clear resets it to 0.
	 */
	int m__autoKey;
	public c_PropertiesStorageKeyValue(){
		super();
		m__data = new c_StringMap4().m_StringMap_new();
		m__autoKey = 0;
	}
	public c_PropertiesStorageKeyValue m_PropertiesStorageKeyValue_new(){
		super.m_PropertiesStorage_new();
		return this;
	}
	public final c_PropertiesStorageIterator p_ObjectEnumerator(){
		// Wraps a value enumerator that starts at the map's first node, so iteration follows the
		// map's node order rather than index order.
		return new c_PropertiesStorageKeyValueIterator().m_PropertiesStorageKeyValueIterator_new(new c_ValueEnumerator5().m_ValueEnumerator_new(m__data.p_FirstNode()));
	}
	public final boolean p_IsEmpty(){
		return m__data.p_IsEmpty();
	}
	public final void p_Clear(){
		// Restarting the counter cannot collide with old generated keys, because the map is
		// emptied at the same time.
		m__autoKey = 0;
		m__data.p_Clear();
	}
	public final c_PropertiesNode p_Get1(String key){
		return m__data.p_Get1(key);
	}
	public final c_PropertiesNode p_Get(int index){
		// No range check applies here. The index simply becomes key text, so -2 looks up "-2".
		return p_Get1(String.valueOf(index));
	}
	public final void p_Set6(String key,c_PropertiesNode value){
		m__data.p_Set6(key,value);
	}
	public final void p_Set7(int index,c_PropertiesNode value){
		// For example, index 12 is stored under key "12", and no gap entries are created.
		p_Set6(String.valueOf(index),value);
	}
	public final void p_Remove2(String key){
		m__data.p_Remove2(key);
	}
	public final void p_Remove3(int index){
		p_Remove2(String.valueOf(index));
	}
	public final void p_Remove4(String[] keys){
		// Each key is removed on its own, and because nothing is renumbered, the order of keys
		// does not matter.
		for(int i=0;i<bb_std_lang.length(keys);i=i+1){
			String key=keys[i];
			p_Remove2(key);
		}
	}
	public final void p_Remove5(int[] indices){
		for(int i=0;i<bb_std_lang.length(indices);i=i+1){
			int index=indices[i];
			p_Remove2(String.valueOf(index));
		}
	}
	public final int p_RemoveMatching(boolean value){
		// Matching entries are removed by key while the map's node enumerator is advancing, and c
		// counts each removal. Type code 1 is compared through GetBoolValue, as in the array
		// storage.
		c_NodeEnumerator5 conv=m__data.p_ObjectEnumerator();
		int c=0;
		while(conv.p_HasNext()){
			c_Node15 n=conv.p_NextObject();
			c_PropertiesNode p=n.p_Value();
			if(p!=null && p.GetType()==1 && p.GetBoolValue()==value){
				c+=1;
				m__data.p_Remove2(n.p_Key());
			}
		}
		return c;
	}
	public final int p_RemoveMatching1(int value){
		c_NodeEnumerator5 conv=m__data.p_ObjectEnumerator();
		int c=0;
		while(conv.p_HasNext()){
			c_Node15 n=conv.p_NextObject();
			c_PropertiesNode p=n.p_Value();
			if(p!=null && p.GetType()==2 && p.GetIntValue()==value){
				c+=1;
				m__data.p_Remove2(n.p_Key());
			}
		}
		return c;
	}
	public final int p_RemoveMatching2(float value){
		c_NodeEnumerator5 conv=m__data.p_ObjectEnumerator();
		int c=0;
		while(conv.p_HasNext()){
			c_Node15 n=conv.p_NextObject();
			c_PropertiesNode p=n.p_Value();
			if(p!=null && p.GetType()==3 && p.GetFloatValue()==value){
				c+=1;
				m__data.p_Remove2(n.p_Key());
			}
		}
		return c;
	}
	public final int p_RemoveMatching3(String value){
		c_NodeEnumerator5 conv=m__data.p_ObjectEnumerator();
		int c=0;
		while(conv.p_HasNext()){
			c_Node15 n=conv.p_NextObject();
			c_PropertiesNode p=n.p_Value();
			if(p!=null && p.GetType()==4 && p.GetStringValue().compareTo(value)==0){
				c+=1;
				m__data.p_Remove2(n.p_Key());
			}
		}
		return c;
	}
	public final int p_RemoveMatching4(Object value){
		c_NodeEnumerator5 conv=m__data.p_ObjectEnumerator();
		int c=0;
		while(conv.p_HasNext()){
			c_Node15 n=conv.p_NextObject();
			c_PropertiesNode p=n.p_Value();
			// Objects match by reference identity.
			if(p!=null && p.GetType()==5 && p.GetObjectValue()==value){
				c+=1;
				m__data.p_Remove2(n.p_Key());
			}
		}
		return c;
	}
	public final int p_RemoveMatching5(boolean[] values){
		c_NodeEnumerator5 conv=m__data.p_ObjectEnumerator();
		int c=0;
		while(conv.p_HasNext()){
			c_Node15 n=conv.p_NextObject();
			c_PropertiesNode p=n.p_Value();
			// The set forms test whether the node's value is in values through the bb_misctools
			// helpers.
			if(p!=null && p.GetType()==1 && bb_misctools.g_InArray(p.GetBoolValue(),values,true)){
				c+=1;
				m__data.p_Remove2(n.p_Key());
			}
		}
		return c;
	}
	public final int p_RemoveMatching6(int[] values){
		c_NodeEnumerator5 conv=m__data.p_ObjectEnumerator();
		int c=0;
		while(conv.p_HasNext()){
			c_Node15 n=conv.p_NextObject();
			c_PropertiesNode p=n.p_Value();
			if(p!=null && p.GetType()==2 && bb_misctools.g_InArray2(p.GetIntValue(),values,true)){
				c+=1;
				m__data.p_Remove2(n.p_Key());
			}
		}
		return c;
	}
	public final int p_RemoveMatching7(float[] values){
		c_NodeEnumerator5 conv=m__data.p_ObjectEnumerator();
		int c=0;
		while(conv.p_HasNext()){
			c_Node15 n=conv.p_NextObject();
			c_PropertiesNode p=n.p_Value();
			if(p!=null && p.GetType()==3 && bb_misctools.g_InArray3(p.GetFloatValue(),values,true)){
				c+=1;
				m__data.p_Remove2(n.p_Key());
			}
		}
		return c;
	}
	public final int p_RemoveMatching8(String[] values){
		c_NodeEnumerator5 conv=m__data.p_ObjectEnumerator();
		int c=0;
		while(conv.p_HasNext()){
			c_Node15 n=conv.p_NextObject();
			c_PropertiesNode p=n.p_Value();
			if(p!=null && p.GetType()==4 && bb_misctools.g_InArray4(p.GetStringValue(),values,true)){
				c+=1;
				m__data.p_Remove2(n.p_Key());
			}
		}
		return c;
	}
	public final int p_RemoveMatching9(Object[] values){
		c_NodeEnumerator5 conv=m__data.p_ObjectEnumerator();
		int c=0;
		while(conv.p_HasNext()){
			c_Node15 n=conv.p_NextObject();
			c_PropertiesNode p=n.p_Value();
			if(p!=null && p.GetType()==5 && bb_misctools.g_InArray5(p.GetObjectValue(),values,true)){
				c+=1;
				m__data.p_Remove2(n.p_Key());
			}
		}
		return c;
	}
	public final c_PropertiesNode p_FindFirstMatching(boolean value){
		// Returns the first match in the map's enumeration order, or null.
		c_NodeEnumerator5 conv=m__data.p_ObjectEnumerator();
		while(conv.p_HasNext()){
			c_PropertiesNode p=conv.p_NextObject().p_Value();
			if(p!=null && p.GetType()==1 && p.GetBoolValue()==value){
				return p;
			}
		}
		return null;
	}
	public final c_PropertiesNode p_FindFirstMatching1(int value){
		c_NodeEnumerator5 conv=m__data.p_ObjectEnumerator();
		while(conv.p_HasNext()){
			c_PropertiesNode p=conv.p_NextObject().p_Value();
			if(p!=null && p.GetType()==2 && p.GetIntValue()==value){
				return p;
			}
		}
		return null;
	}
	public final c_PropertiesNode p_FindFirstMatching2(float value){
		c_NodeEnumerator5 conv=m__data.p_ObjectEnumerator();
		while(conv.p_HasNext()){
			c_PropertiesNode p=conv.p_NextObject().p_Value();
			if(p!=null && p.GetType()==3 && p.GetFloatValue()==value){
				return p;
			}
		}
		return null;
	}
	public final c_PropertiesNode p_FindFirstMatching3(String value){
		c_NodeEnumerator5 conv=m__data.p_ObjectEnumerator();
		while(conv.p_HasNext()){
			c_PropertiesNode p=conv.p_NextObject().p_Value();
			if(p!=null && p.GetType()==4 && p.GetStringValue().compareTo(value)==0){
				return p;
			}
		}
		return null;
	}
	public final c_PropertiesNode p_FindFirstMatching4(Object value){
		c_NodeEnumerator5 conv=m__data.p_ObjectEnumerator();
		while(conv.p_HasNext()){
			c_PropertiesNode p=conv.p_NextObject().p_Value();
			if(p!=null && p.GetType()==5 && p.GetObjectValue()==value){
				return p;
			}
		}
		return null;
	}
	public final boolean p_Contains1(String key){
		// Checks key presence only, so a key such as "__autoKey_1" is found here but cannot be
		// reached through p_Contains3.
		return m__data.p_Contains1(key);
	}
	public final boolean p_Contains3(int index){
		return p_Contains1(String.valueOf(index));
	}
	public final c_PropertiesNode p_First(){
		// First and last follow the map's node order, and an empty map yields null.
		c_Node15 n=m__data.p_FirstNode();
		if(n!=null){
			return n.p_Value();
		}
		return null;
	}
	public final c_PropertiesNode p_Last(){
		c_Node15 n=m__data.p_LastNode();
		if(n!=null){
			return n.p_Value();
		}
		return null;
	}
	public final int p_Count(){
		return m__data.p_Count();
	}
	public final void p_Add9(c_PropertiesNode value){
		// Generated keys are "__autoKey_" plus the counter, for example "__autoKey_3" for the
		// third append since the last clear. Integer-index methods such as p_Get therefore never
		// reach them.
		m__autoKey+=1;
		p_Set6("__autoKey_"+String.valueOf(m__autoKey),value);
	}
}
