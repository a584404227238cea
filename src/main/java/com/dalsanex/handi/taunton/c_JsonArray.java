/*
 * Holds a JSON array as a slot array of c_JsonValue, and supports get, set, push, pop, insert,
 * copy and compare on it, plus writing it into a c_StringBuilder. The typed setters, pushers and
 * inserters wrap plain values in c_JsonBool, c_JsonNumber or c_JsonString before storing them. A
 * slot may hold a Java null. It is read back as the shared c_JsonNull, written as null, and
 * skipped by the recursive key walks. p_Get and p_Set10 throw c_JsonError for a bad index, while
 * the GetSafe accessors fall back to empty or null values instead.
 */
package com.dalsanex.handi.taunton;

class c_JsonArray extends c_JsonValue
{
	/**
	 * Starts empty; m_JsonArray_new(length) fills it with null slots, which read back as JSON null
	 * until they are set.
	 */
	c_JsonValue[] m__data=new c_JsonValue[0];
	final public int p_Length(){
		return bb_std_lang.length(m__data);
	}
	final public c_JsonValue p_Get( int i ){
		if(i<0 || i>=bb_std_lang.length(m__data)){
			throw new c_JsonError().m_JsonError_new();
		}
		// A slot left null, for example after m_JsonArray_new(3) with no set, is handed out as the
		// shared c_JsonNull, so callers get a JSON null rather than a Java null.
		c_JsonValue t=m__data[i];
		if(t==null){
			t=c_JsonNull.m_Instance();
		}
		return t;
	}
	final public c_JsonArray m_JsonArray_new( int length ){
		super.m_JsonValue_new();
		m__data=new c_JsonValue[length];
		return this;
	}
	// shareFlag keeps the given array itself, otherwise a shallow copy is stored
	final public c_JsonArray m_JsonArray_new2( c_JsonValue[] array,boolean shareFlag ){
		super.m_JsonValue_new();
		if(shareFlag==true){
			m__data=array;
		}else{
			m__data=(c_JsonValue[])bb_std_lang.sliceArray(array,0);
		}
		return this;
	}
	final public c_JsonArray m_JsonArray_new3(){
		super.m_JsonValue_new();
		return this;
	}
	/**
	 * Counts the output pieces: the opening bracket, one comma between each pair of elements, each
	 * element's own count (1 for a null slot) and the closing bracket. Pretty mode adds the
	 * indentation and newline terms. For a compact array of three numbers this gives 1 + 2 + 3 + 1
	 * = 7.
	 */
	final public int p__CountChunks( boolean prettyFlag,int level ){
		int l=1;
		if(bb_std_lang.length(m__data)>1){
			l+=bb_std_lang.length(m__data)-1;
		}
		if(prettyFlag==true){
			l+=bb_std_lang.length(m__data)*(level+1);
		}
		c_JsonValue[] t_=m__data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_JsonValue t=t_[t_2];
			t_2=t_2+1;
			l+=t!=null ? t.p__CountChunks(prettyFlag,level+1) : 1;
		}
		if(prettyFlag==true && bb_std_lang.length(m__data)>0){
			l+=1;
		}
		if(prettyFlag==true){
			l+=level;
		}
		l+=1;
		return l;
	}
	/**
	 * Children are written at level+1. In pretty mode each element goes on its own line after
	 * level+1 copies of tab, and the closing bracket goes on its own line after level copies. With
	 * tab set to two spaces at level 0, the array [1,2] comes out as "[\n  1,\n  2\n]".
	 */
	final public void p__BuildBuffer( c_StringBuilder buff,boolean prettyFlag,int level,String tab ){
		buff.p_Add("[");
		// next records that an element has been written, so commas go only between elements and
		// the final newline is added only if something was written. An empty array at level 0
		// therefore prints "[]" even in pretty mode.
		boolean next=false;
		int nextLevel=level+1;
		c_JsonValue[] t_=m__data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_JsonValue v=t_[t_2];
			t_2=t_2+1;
			if(next==true){
				buff.p_Add(",");
			}
			next=true;
			if(prettyFlag==true){
				buff.p_Add("\n");
			}
			if(prettyFlag==true && nextLevel!=0){
				for(int t3=0;t3<nextLevel;t3=t3+1){
					buff.p_Add(tab);
				}
			}
			if(v!=null){
				v.p__BuildBuffer(buff,prettyFlag,nextLevel,tab);
			}else{
				buff.p_Add("null");
			}
		}
		if(prettyFlag==true && next==true){
			buff.p_Add("\n");
		}
		if(prettyFlag==true && level!=0){
			for(int t4=0;t4<level;t4=t4+1){
				buff.p_Add(tab);
			}
		}
		buff.p_Add("]");
	}
	/**
	 * When top is false the list comes back unchanged and the children are not visited. Otherwise
	 * found is passed through each non-null element in order, and the list each one returns is
	 * handed to the next.
	 */
	final public c_List5 p__FindValuesRecursive( String[] keys,boolean top,c_List5 found ){
		if(top==false){
			return found;
		}
		c_JsonValue[] t_=m__data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_JsonValue t=t_[t_2];
			t_2=t_2+1;
			if(t==null){
				continue;
			}
			found=t.p__FindValuesRecursive(keys,top,found);
		}
		return found;
	}
	/**
	 * The iterator keeps a reference to this array and reads it live, so elements pushed during
	 * the walk are still reached.
	 */
	final public c_JsonIterator p_ObjectEnumerator(){
		return new c_JsonArrayIterator().m_JsonArrayIterator_new(this);
	}
	/**
	 * Stores val as given, null included. Only indices 0 to length-1 are accepted, so this cannot
	 * grow the array; p_Push16 and p_Insert17 do that.
	 */
	final public void p_Set10( int i,c_JsonValue val ){
		if(i<0 || i>=bb_std_lang.length(m__data)){
			throw new c_JsonError().m_JsonError_new();
		}
		m__data[i]=val;
	}
	final public void p_SetBool1( int i,boolean val ){
		p_Set10(i,new c_JsonBool().m_JsonBool_new(val));
	}
	final public void p_SetInt1( int i,int val ){
		p_Set10(i,new c_JsonNumber().m_JsonNumber_new(val));
	}
	final public void p_SetFloat1( int i,float val ){
		p_Set10(i,new c_JsonNumber().m_JsonNumber_new2(val));
	}
	final public void p_SetString1( int i,String val ){
		p_Set10(i,new c_JsonString().m_JsonString_new(val));
	}
	/**
	 * Returns a Java null for a JSON null (type 2). That includes a null slot, because p_Get maps
	 * it to c_JsonNull. An out-of-range index still throws.
	 */
	final public c_JsonValue p_GetNonNull1( int i ){
		c_JsonValue r=p_Get(i);
		if(r==null || r.p_Type()==2){
			return null;
		}
		return r;
	}
	final public c_JsonValue p_GetCopy1( int i ){
		return p_Get(i).p_Copy();
	}
	/**
	 * The typed getters leave the conversion to the element, so a c_JsonBool true read through
	 * p_GetInt1 gives 1. They throw c_JsonError when the index is out of range.
	 */
	final public boolean p_GetBool1( int i ){
		return p_Get(i).p_BoolValue();
	}
	final public int p_GetInt1( int i ){
		return p_Get(i).p_IntValue();
	}
	final public float p_GetFloat1( int i ){
		return p_Get(i).p_FloatValue();
	}
	final public String p_GetString1( int i ){
		return p_Get(i).p_StringValue();
	}
	/**
	 * Returns the backing array itself, so writes into it change this JSON array.
	 */
	final public c_JsonValue[] p_GetData(){
		return m__data;
	}
	/**
	 * An out-of-range index, or an element that is not an object, yields a new empty c_JsonObject
	 * that is not stored here. Changes made to it are lost.
	 */
	final public c_JsonObject p_GetSafeObject1( int i ){
		c_JsonObject t=null;
		if(i>=0 && i<bb_std_lang.length(m__data)){
			t=bb_std_lang.as(c_JsonObject.class,m__data[i]);
		}
		if(t!=null){
			return t;
		}
		return new c_JsonObject().m_JsonObject_new();
	}
	final public c_JsonArray p_GetSafeArray1( int i ){
		c_JsonArray t=null;
		if(i>=0 && i<bb_std_lang.length(m__data)){
			t=bb_std_lang.as(c_JsonArray.class,m__data[i]);
		}
		if(t!=null){
			return t;
		}
		return new c_JsonArray().m_JsonArray_new3();
	}
	/**
	 * Unlike p_GetSafeObject1, this returns the element's p_Copy rather than the element itself.
	 */
	final public c_JsonObject p_GetSafeObjectCopy1( int i ){
		c_JsonObject t=null;
		if(i>=0 && i<bb_std_lang.length(m__data)){
			t=bb_std_lang.as(c_JsonObject.class,m__data[i]);
		}
		if(t!=null){
			return bb_std_lang.as(c_JsonObject.class,t.p_Copy());
		}
		return new c_JsonObject().m_JsonObject_new();
	}
	/**
	 * The new array is built with shareFlag false. The element objects are passed along as they
	 * are, not copied one by one as p_GetSafeCopy1 does.
	 */
	final public c_JsonValue p_Copy(){
		return new c_JsonArray().m_JsonArray_new2(m__data,false);
	}
	final public c_JsonArray p_GetSafeArrayCopy1( int i ){
		c_JsonArray t=null;
		if(i>=0 && i<bb_std_lang.length(m__data)){
			t=bb_std_lang.as(c_JsonArray.class,m__data[i]);
		}
		if(t!=null){
			return bb_std_lang.as(c_JsonArray.class,t.p_Copy());
		}
		return new c_JsonArray().m_JsonArray_new3();
	}
	/**
	 * A missing index and a null slot both return the shared c_JsonNull instance, not a copy of
	 * it.
	 */
	final public c_JsonValue p_GetSafeCopy1( int i ){
		if(i>=0 && i<bb_std_lang.length(m__data)){
			c_JsonValue r=m__data[i];
			if(r!=null){
				return r.p_Copy();
			}
		}
		return c_JsonNull.m_Instance();
	}
	/**
	 * Grows the array by one slot and stores val, which may be null, in that new last slot.
	 */
	final public void p_Push16( c_JsonValue val ){
		m__data=(c_JsonValue[])bb_std_lang.resize(m__data,bb_std_lang.length(m__data)+1,c_JsonValue.class);
		m__data[bb_std_lang.length(m__data)-1]=val;
	}
	final public void p_PushBool( boolean val ){
		p_Push16(new c_JsonBool().m_JsonBool_new(val));
	}
	final public void p_PushInt( int val ){
		p_Push16(new c_JsonNumber().m_JsonNumber_new(val));
	}
	final public void p_PushFloat( float val ){
		p_Push16(new c_JsonNumber().m_JsonNumber_new2(val));
	}
	final public void p_PushString( String val ){
		p_Push16(new c_JsonString().m_JsonString_new(val));
	}
	/**
	 * Returns null for an empty array, and also when the last slot is null, so a null result alone
	 * does not tell the two cases apart.
	 */
	final public c_JsonValue p_Pop(){
		if(bb_std_lang.length(m__data)>0){
			c_JsonValue r=m__data[bb_std_lang.length(m__data)-1];
			m__data=(c_JsonValue[])bb_std_lang.resize(m__data,bb_std_lang.length(m__data)-1,c_JsonValue.class);
			return r;
		}
		return null;
	}
	// a negative index counts from the end; the index is clamped to the array bounds
	final public void p_Insert17( c_JsonValue val,int index ){
		// With length 3, index -1 gives r = 2, which inserts before the last element. Index -5 is
		// clamped to 0. Index 3 or 7 gives r = 3, which appends through p_Push16.
		int r=0;
		if(index<0){
			r=bb_std_lang.length(m__data)+index;
			if(r<0){
				r=0;
			}
		}else{
			if(index>bb_std_lang.length(m__data)){
				r=bb_std_lang.length(m__data);
			}else{
				r=index;
			}
		}
		if(r==bb_std_lang.length(m__data)){
			p_Push16(val);
			return;
		}
		// Copies the slots before r, puts val at r, and then copies the remaining slots one place
		// to the right.
		c_JsonValue[] nd=new c_JsonValue[bb_std_lang.length(m__data)+1];
		int t=0;
		for(int i=0;i<r;i=i+1){
			nd[t]=m__data[i];
			t=t+1;
		}
		nd[t]=val;
		t=t+1;
		for(int i2=r;i2<bb_std_lang.length(m__data);i2=i2+1){
			nd[t]=m__data[i2];
			t=t+1;
		}
		m__data=nd;
	}
	final public void p_InsertBool( boolean val,int index ){
		p_Insert17(new c_JsonBool().m_JsonBool_new(val),index);
	}
	final public void p_InsertInt( int val,int index ){
		p_Insert17(new c_JsonNumber().m_JsonNumber_new(val),index);
	}
	final public void p_InsertFloat( float val,int index ){
		p_Insert17(new c_JsonNumber().m_JsonNumber_new2(val),index);
	}
	final public void p_InsertString( String val,int index ){
		p_Insert17(new c_JsonString().m_JsonString_new(val),index);
	}
	/**
	 * When exact is false the lengths are not compared, and only val's indices are walked, so any
	 * extra trailing elements here are ignored, while an index of val missing here gives false.
	 */
	final public boolean p_Compare9( c_JsonValue val,boolean exact ){
		// The type check rejects anything that is not an array before the cast, so a1 is not null.
		// With exact set, [1,2] against [1,2,3] fails at once on length. Elements are compared
		// through p_Get, so a null slot matches a JSON null.
		if(val==null || val.p_Type()!=p_Type() || exact==true && val.p_Length()!=p_Length()){
			return false;
		}
		c_JsonArray a1=bb_std_lang.as(c_JsonArray.class,val);
		for(int i=0;i<a1.p_Length();i=i+1){
			if(i>=p_Length() || a1.p_Get(i).p_Compare9(p_Get(i),exact)==false){
				return false;
			}
		}
		return true;
	}
	final public boolean p_IsEmpty(){
		return bb_std_lang.length(m__data)==0;
	}
	/**
	 * Null slots are skipped. Emptiness is decided by each child's p_IsEmpty, so a false
	 * c_JsonBool or a zero c_JsonNumber counts as empty.
	 */
	final public boolean p_HasNonEmptyChild(){
		for(int i=0;i<bb_std_lang.length(m__data);i=i+1){
			if(m__data[i]!=null && m__data[i].p_IsEmpty()==false){
				return true;
			}
		}
		return false;
	}
	/**
	 * A slot holding c_JsonNull (type 2) counts the same as a null slot.
	 */
	final public boolean p_HasNonNullChild(){
		for(int i=0;i<bb_std_lang.length(m__data);i=i+1){
			if(m__data[i]!=null && m__data[i].p_Type()!=2){
				return true;
			}
		}
		return false;
	}
	/**
	 * Every element but a null slot gets KeepKeys; the recursion into grandchildren happens only
	 * when top is true.
	 */
	final public void p_KeepChildKeys( String[] keys,boolean negate,boolean top ){
		c_JsonValue[] t_=m__data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_JsonValue t=t_[t_2];
			t_2=t_2+1;
			if(t==null){
				continue;
			}
			t.p_KeepKeys(keys,negate);
			if(top==true){
				t.p_KeepChildKeys(keys,negate,top);
			}
		}
	}
	/**
	 * An empty keys array skips the walk entirely. Otherwise each non-null element drops the keys,
	 * and the walk goes deeper only when top is true.
	 */
	final public void p_DiscardChildKeys( String[] keys,boolean top ){
		if(bb_std_lang.length(keys)>0){
			c_JsonValue[] t_=m__data;
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)){
				c_JsonValue t=t_[t_2];
				t_2=t_2+1;
				if(t==null){
					continue;
				}
				t.p_DiscardKeys(keys);
				if(top==true){
					t.p_DiscardChildKeys(keys,top);
				}
			}
		}
	}
	/**
	 * Type code 1 marks arrays. In these files 2 is null, 3 is bool and 4 is number.
	 */
	final public int p_Type(){
		return 1;
	}
	
}
