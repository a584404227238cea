/*
 * Stores property nodes in a dense array addressed by integer position, with each node's key kept
 * equal to its index as decimal text. String keys are trimmed, parsed to an index and passed to
 * the integer methods, so both access styles share the same bounds checks on m__count. The backing
 * array grows in blocks of 32 through p__ChunkedSize, while m__count marks how many leading slots
 * are in use. Every removal path ends in p_Remove3 or p_Remove5, which shift later nodes down and
 * rewrite their keys so positions stay contiguous. The array iterator reads m__data and m__count
 * directly from this object.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class c_PropertiesStorageArray extends c_PropertiesStorage{
	/**
	 * Capacity can exceed m__count. Slots at or past m__count are unused, and slots below it can
	 * be null where p_Set7 jumped ahead.
	 */
	c_PropertiesNode[] m__data;
	int m__count;
	public c_PropertiesStorageArray(){
		super();
		m__data = new c_PropertiesNode[0];
		m__count = 0;
	}
	public c_PropertiesStorageArray m_PropertiesStorageArray_new(){
		super.m_PropertiesStorage_new();
		return this;
	}
	// Rounds n up to the next multiple of 32.
	public final int p__ChunkedSize(int n){
		// Example: n = 33 gives ceil(1.03) = 2, so 64; n = 32 stays 32; n = 0 gives 0.
		return (int)((float)Math.ceil((float)n / 32.0f) * 32.0f);
	}
	public final c_PropertiesStorageIterator p_ObjectEnumerator(){
		return new c_PropertiesStorageArrayIterator().m_PropertiesStorageArrayIterator_new(this);
	}
	public final boolean p_IsEmpty(){
		return m__count == 0;
	}
	public final void p_Clear(){
		m__data = new c_PropertiesNode[0];
		m__count = 0;
	}
	public final c_PropertiesNode p_Get(int index){
		// Out-of-range indices, including negative ones, return null instead of throwing.
		if(index >= 0 && index < m__count){
			return m__data[index];
		}
		return null;
	}
	public final c_PropertiesNode p_Get1(String key){
		// Trimming lets a key such as " 7 " address index 7.
		return p_Get(LangUtil.parseInt(key.trim()));
	}
	public final void p_Set7(int index,c_PropertiesNode value){
		if(index < 0){
			return;
		}
		// Writing past capacity grows the array to the 32-block that holds the index: index 40 on
		// an empty array gives capacity 64.
		if(index >= bb_std_lang.length(m__data)){
			m__data = (c_PropertiesNode[])bb_std_lang.resize(m__data,p__ChunkedSize(index + 1),c_PropertiesNode.class);
		}
		// Setting past the end extends the count over the gap. With 3 nodes, setting index 5 makes
		// m__count 6 and leaves slots 3 and 4 null, which is why the lookups below test for null.
		if(index >= m__count){
			m__count = index + 1;
		}
		m__data[index] = value;
		// The stored node's key is overwritten with its position, so value must be non-null.
		m__data[index].m__key = String.valueOf(index);
	}
	public final void p_Set6(String key,c_PropertiesNode value){
		p_Set7(LangUtil.parseInt(key.trim()),value);
	}
	public final void p_Remove2(String key){
		// Keys that fail g_IsInt are ignored rather than parsed.
		if(bb_stringtools.g_IsInt(key)){
			p_Remove3(LangUtil.parseInt(key.trim()));
		}
	}
	public final void p_Remove4(String[] keys){
		int[] indices=new int[bb_std_lang.length(keys)];
		for(int i=0;i<bb_std_lang.length(keys);i=i+1){
			if(bb_stringtools.g_IsInt(keys[i])){
				indices[i]=LangUtil.parseInt(keys[i].trim());
			}else{
				// -1 never equals a loop index in p_Remove5, so a non-integer key removes nothing
				// while indices stays aligned with keys.
				indices[i]=-1;
			}
		}
		p_Remove5(indices);
	}
	// Compacts the remaining nodes towards the front, renumbering their keys.
	public final void p_Remove5(int[] indices){
		if(m__count > 0){
			int c=0;
			// c counts the removed slots seen so far, so each kept node moves down by exactly that
			// many. Example: with 5 nodes and indices {1,3}, node 2 moves to slot 1 and node 4 to
			// slot 2, then slots 4 and 3 are cleared and m__count becomes 3. Out-of-range indices
			// never match a loop position.
			for(int i=0;i<m__count;i=i+1){
				if(bb_misctools.g_InArray2(i,indices,true)){
					c+=1;
				}else{
					if(c > 0){
						m__data[i - c]=m__data[i];
						m__data[i - c].m__key=String.valueOf(i - c);
					}
				}
			}
			// The tail slots still hold nodes that were moved down, and nulling them keeps
			// everything past the new count empty.
			for(int j=0;j<c;j=j+1){
				m__data[m__count - 1 - j]=null;
			}
			m__count-=c;
		}
	}
	public final void p_Remove3(int index){
		if(index < 0 || index >= m__count){
			return;
		}
		// Shifts every later node down by one and renumbers its key. An index outside the range
		// has already returned above.
		for(int i=index;i<m__count - 1;i=i+1){
			m__data[i]=m__data[i + 1];
			m__data[i].m__key=String.valueOf(i);
		}
		m__data[m__count - 1]=null;
		m__count-=1;
	}
	public final int p_RemoveMatching(boolean value){
		// Matching positions are collected first and removed in one compaction pass, because
		// removing inside this loop would shift nodes not yet visited. The buffer is sized for the
		// worst case and trimmed to the c matches before p_Remove5 receives it.
		int[] indices=new int[m__count];
		int c=0;
		for(int i=0;i<m__count;i=i+1){
			c_PropertiesNode p=m__data[i];
			// Only nodes whose GetType is 1 are compared through GetBoolValue, and null gap slots
			// are skipped.
			if(p!=null && p.GetType()==1 && p.GetBoolValue()==value){
				indices[c]=i;
				c+=1;
			}
		}
		if(c > 0){
			if(c < bb_std_lang.length(indices)){
				indices=(int[])bb_std_lang.resize(indices,c,int.class);
			}
			p_Remove5(indices);
		}
		return c;
	}
	public final int p_RemoveMatching1(int value){
		int[] indices=new int[m__count];
		int c=0;
		for(int i=0;i<m__count;i=i+1){
			c_PropertiesNode p=m__data[i];
			if(p!=null && p.GetType()==2 && p.GetIntValue()==value){
				indices[c]=i;
				c+=1;
			}
		}
		if(c > 0){
			if(c < bb_std_lang.length(indices)){
				indices=(int[])bb_std_lang.resize(indices,c,int.class);
			}
			p_Remove5(indices);
		}
		return c;
	}
	public final int p_RemoveMatching2(float value){
		int[] indices=new int[m__count];
		int c=0;
		for(int i=0;i<m__count;i=i+1){
			c_PropertiesNode p=m__data[i];
			// Float values match only on exact == equality.
			if(p!=null && p.GetType()==3 && p.GetFloatValue()==value){
				indices[c]=i;
				c+=1;
			}
		}
		if(c > 0){
			if(c < bb_std_lang.length(indices)){
				indices=(int[])bb_std_lang.resize(indices,c,int.class);
			}
			p_Remove5(indices);
		}
		return c;
	}
	public final int p_RemoveMatching3(String value){
		int[] indices=new int[m__count];
		int c=0;
		for(int i=0;i<m__count;i=i+1){
			c_PropertiesNode p=m__data[i];
			// value must be non-null, because it is passed to compareTo.
			if(p!=null && p.GetType()==4 && p.GetStringValue().compareTo(value)==0){
				indices[c]=i;
				c+=1;
			}
		}
		if(c > 0){
			if(c < bb_std_lang.length(indices)){
				indices=(int[])bb_std_lang.resize(indices,c,int.class);
			}
			p_Remove5(indices);
		}
		return c;
	}
	public final int p_RemoveMatching4(Object value){
		int[] indices=new int[m__count];
		int c=0;
		for(int i=0;i<m__count;i=i+1){
			c_PropertiesNode p=m__data[i];
			// Objects match by reference identity, not by equals.
			if(p!=null && p.GetType()==5 && p.GetObjectValue()==value){
				indices[c]=i;
				c+=1;
			}
		}
		if(c > 0){
			if(c < bb_std_lang.length(indices)){
				indices=(int[])bb_std_lang.resize(indices,c,int.class);
			}
			p_Remove5(indices);
		}
		return c;
	}
	public final int p_RemoveMatching5(boolean[] values){
		int[] indices=new int[m__count];
		int c=0;
		for(int i=0;i<m__count;i=i+1){
			c_PropertiesNode p=m__data[i];
			// This uses the same collect-then-compact pattern, with membership in values tested by
			// g_InArray.
			if(p!=null && p.GetType()==1 && bb_misctools.g_InArray(p.GetBoolValue(),values,true)){
				indices[c]=i;
				c+=1;
			}
		}
		if(c > 0){
			if(c < bb_std_lang.length(indices)){
				indices=(int[])bb_std_lang.resize(indices,c,int.class);
			}
			p_Remove5(indices);
		}
		return c;
	}
	public final int p_RemoveMatching6(int[] values){
		int[] indices=new int[m__count];
		int c=0;
		for(int i=0;i<m__count;i=i+1){
			c_PropertiesNode p=m__data[i];
			if(p!=null && p.GetType()==2 && bb_misctools.g_InArray2(p.GetIntValue(),values,true)){
				indices[c]=i;
				c+=1;
			}
		}
		if(c > 0){
			if(c < bb_std_lang.length(indices)){
				indices=(int[])bb_std_lang.resize(indices,c,int.class);
			}
			p_Remove5(indices);
		}
		return c;
	}
	public final int p_RemoveMatching7(float[] values){
		int[] indices=new int[m__count];
		int c=0;
		for(int i=0;i<m__count;i=i+1){
			c_PropertiesNode p=m__data[i];
			if(p!=null && p.GetType()==3 && bb_misctools.g_InArray3(p.GetFloatValue(),values,true)){
				indices[c]=i;
				c+=1;
			}
		}
		if(c > 0){
			if(c < bb_std_lang.length(indices)){
				indices=(int[])bb_std_lang.resize(indices,c,int.class);
			}
			p_Remove5(indices);
		}
		return c;
	}
	public final int p_RemoveMatching8(String[] values){
		int[] indices=new int[m__count];
		int c=0;
		for(int i=0;i<m__count;i=i+1){
			c_PropertiesNode p=m__data[i];
			if(p!=null && p.GetType()==4 && bb_misctools.g_InArray4(p.GetStringValue(),values,true)){
				indices[c]=i;
				c+=1;
			}
		}
		if(c > 0){
			if(c < bb_std_lang.length(indices)){
				indices=(int[])bb_std_lang.resize(indices,c,int.class);
			}
			p_Remove5(indices);
		}
		return c;
	}
	public final int p_RemoveMatching9(Object[] values){
		int[] indices=new int[m__count];
		int c=0;
		for(int i=0;i<m__count;i=i+1){
			c_PropertiesNode p=m__data[i];
			if(p!=null && p.GetType()==5 && bb_misctools.g_InArray5(p.GetObjectValue(),values,true)){
				indices[c]=i;
				c+=1;
			}
		}
		if(c > 0){
			if(c < bb_std_lang.length(indices)){
				indices=(int[])bb_std_lang.resize(indices,c,int.class);
			}
			p_Remove5(indices);
		}
		return c;
	}
	public final c_PropertiesNode p_FindFirstMatching(boolean value){
		// Scans in position order, so the lowest-indexed match is returned, or null when there is
		// none.
		for(int i=0;i<m__count;i=i+1){
			c_PropertiesNode p=m__data[i];
			if(p!=null && p.GetType()==1 && p.GetBoolValue()==value){
				return p;
			}
		}
		return null;
	}
	public final c_PropertiesNode p_FindFirstMatching1(int value){
		for(int i=0;i<m__count;i=i+1){
			c_PropertiesNode p=m__data[i];
			if(p!=null && p.GetType()==2 && p.GetIntValue()==value){
				return p;
			}
		}
		return null;
	}
	public final c_PropertiesNode p_FindFirstMatching2(float value){
		for(int i=0;i<m__count;i=i+1){
			c_PropertiesNode p=m__data[i];
			if(p!=null && p.GetType()==3 && p.GetFloatValue()==value){
				return p;
			}
		}
		return null;
	}
	public final c_PropertiesNode p_FindFirstMatching3(String value){
		for(int i=0;i<m__count;i=i+1){
			c_PropertiesNode p=m__data[i];
			if(p!=null && p.GetType()==4 && p.GetStringValue().compareTo(value)==0){
				return p;
			}
		}
		return null;
	}
	public final c_PropertiesNode p_FindFirstMatching4(Object value){
		for(int i=0;i<m__count;i=i+1){
			c_PropertiesNode p=m__data[i];
			if(p!=null && p.GetType()==5 && p.GetObjectValue()==value){
				return p;
			}
		}
		return null;
	}
	public final boolean p_Contains3(int index){
		// Returns true for any in-range index, even a null slot left by p_Set7.
		if(index < 0 || index >= m__count){
			return false;
		}
		return true;
	}
	public final boolean p_Contains1(String key){
		return p_Contains3(LangUtil.parseInt(key.trim()));
	}
	public final c_PropertiesNode p_First(){
		if(m__count > 0){
			return m__data[0];
		}
		return null;
	}
	public final c_PropertiesNode p_Last(){
		if(m__count > 0){
			return m__data[m__count - 1];
		}
		return null;
	}
	public final int p_Count(){
		return m__count;
	}
	public final void p_Add9(c_PropertiesNode value){
		// Grows by one 32-block when full: at capacity 32, appending gives capacity 64.
		if(m__count == bb_std_lang.length(m__data)){
			m__data = (c_PropertiesNode[])bb_std_lang.resize(m__data,p__ChunkedSize(bb_std_lang.length(m__data) + 1),c_PropertiesNode.class);
		}
		m__data[m__count] = value;
		// The appended node's key becomes its position through SetKey.
		m__data[m__count].SetKey(String.valueOf(m__count));
		m__count += 1;
	}
}
