/*
 * Keeps a tree of typed, keyed properties. A node holds its children in a storage object that is
 * created on first use, and the code from the virtual GetType decides what each call may do: 6 and
 * 7 may hold children, and this class reports 7. Setters look a child up by key and then update it
 * in place, replace it with a new child of the new type that keeps the old meta, or create it;
 * getters return a caller default when the key is missing. The scalar and array Apply and Add
 * methods here only validate and throw, so only overriding types store such values. Each node also
 * carries an optional meta node, an export flag that filters Export and ExportJsonValue, and a
 * word of bit flags.
 */
package com.dalsanex.handi.taunton;

class c_PropertiesNode extends PropertiesNodeNative implements c_DebugObject{
	/**
	 * Sets only the key and returns this, so creation chains as new
	 * c_PropertiesNode().m_PropertiesNode_new(key). Storage stays null until p_storage is first
	 * called.
	 */
	public final c_PropertiesNode m_PropertiesNode_new(String t_key){
		this.m__key=t_key;
		return this;
	}
	/**
	 * Uses the overridable GetType, so a subclass that reports 6 or 7 passes the child guards used
	 * by p_ValidateChildren, the array getters and the Set methods. Every other type code counts
	 * as a leaf here.
	 */
	public final boolean CanHaveChildren(){
		return this.GetType()==6 || this.GetType()==7;
	}
	/**
	 * Key under which a parent's storage files this node. p_StoreChildProperty reads it at the
	 * moment of storing, which is why the code re-keys a node with CopyWithKey before storing it
	 * under another name.
	 */
	String m__key="";
	/**
	 * Filled by p_storage on first use. Read it only through p_storage, because a direct read may
	 * still see null.
	 */
	c_PropertiesStorage m__storage=null;
	/**
	 * Runs first in every method that reads or writes children. A leaf therefore fails before any
	 * lookup, with a message that names its type label.
	 */
	public final void p_ValidateChildren(){
		if(!this.CanHaveChildren()){
			throw new c_GeneralException().m_GeneralException_new(bb_functions4.g_TypeToString(this.GetType())+" cant contain children");
		}
	}
	/**
	 * Factory hook that p_storage calls once per node. The base returns key-value storage, and an
	 * overriding type can return another storage kind.
	 */
	public c_PropertiesStorage p_OnCreateStorage(){
		return new c_PropertiesStorageKeyValue().m_PropertiesStorageKeyValue_new();
	}
	/**
	 * Creates the storage on the first call and returns the same one afterwards. A node that is
	 * never asked for children never allocates storage.
	 */
	public final c_PropertiesStorage p_storage(){
		if(this.m__storage==null){
			this.m__storage=this.p_OnCreateStorage();
		}
		return this.m__storage;
	}
	/**
	 * Keyed lookup runs only when this node reports type 7. Any other type gets null here unless
	 * it overrides the method, so HasProperty, the Get getters and the Set methods all see a
	 * missing key on such nodes.
	 */
	public c_PropertiesNode GetPropertyWithKey(String t_key){
		if(this.GetType()==7){
			return this.p_storage().p_Get1(t_key);
		}
		return null;
	}
	/**
	 * Always throws and never returns normally. The message names this node's type label and the
	 * rejected value's type label. Callers pass 1 for bool, 2 for int, 3 for float, 4 for string,
	 * 5 for object and 6 for every array kind.
	 */
	public final void p_ValidateSet(int t_type){
		throw new c_GeneralException().m_GeneralException_new("cant set property of type "+bb_functions4.g_TypeToString(this.GetType())+" with value of type "+bb_functions4.g_TypeToString(t_type));
	}
	/**
	 * Every scalar and array Apply method in this class ends in p_ValidateSet, so applying a plain
	 * value to a base node always throws. The value and the clear flag are not read here.
	 */
	public c_PropertiesNode ApplyBool(boolean t_value,boolean t_clear){
		this.p_ValidateSet(1);
		return this;
	}
	public c_PropertiesNode ApplyInt(int t_value,boolean t_clear){
		this.p_ValidateSet(2);
		return this;
	}
	public c_PropertiesNode ApplyFloat(float t_value,boolean t_clear){
		this.p_ValidateSet(3);
		return this;
	}
	public c_PropertiesNode ApplyString(String t_value,boolean t_clear){
		this.p_ValidateSet(4);
		return this;
	}
	/**
	 * Throws for leaf types before touching storage. On a container it empties the storage but
	 * keeps the key, meta, export flag and bit flags.
	 */
	public c_PropertiesNode Clear(){
		this.p_ValidateChildren();
		this.p_storage().p_Clear();
		return this;
	}
	/**
	 * Walks the children in storage order. The array getters, ApplyProperty, the export builders
	 * and the comparison loops all use this same iterator.
	 */
	public final c_PropertiesStorageIterator p_ObjectEnumerator(){
		return this.p_storage().p_ObjectEnumerator();
	}
	public final String GetKey(){
		return this.m__key;
	}
	public final void SetKey(String t_key){
		this.m__key=t_key;
	}
	/**
	 * Files the child under its own key and returns it. The setters call it with a key that may
	 * already be present, to put a retyped child in place of the old one. The child object itself
	 * is stored, so the caller still holds a live reference to it.
	 */
	public final c_PropertiesNode p_StoreChildProperty(c_PropertiesNode t_property){
		this.p_storage().p_Set6(t_property.GetKey(),t_property);
		return t_property;
	}
	/**
	 * Optional meta node, null until ApplyMeta or SetMetaProperty creates one. ApplyMeta builds a
	 * new node rather than keeping the caller's node.
	 */
	c_PropertiesNode m__meta=null;
	public final c_PropertiesNode GetMeta(){
		return this.m__meta;
	}
	/**
	 * t_meta must be null or a keyed node (type 7): any other type reaches p_ValidateSet inside
	 * ApplyProperty and throws. In the merge branch a null t_meta changes nothing, because
	 * ApplyProperty with clear off ignores null.
	 */
	public final c_PropertiesNode ApplyMeta(c_PropertiesNode t_meta,boolean t_clear){
		// without clearing, new meta is merged into the existing one
		if(t_clear || this.m__meta==null){
			if(t_meta==null){
				this.m__meta=null;
			}else{
				// A new plain node filled through ApplyProperty with clear set. Each child goes
				// through SetProperty, which stores copies, so later edits to t_meta do not reach
				// this meta.
				this.m__meta=new c_PropertiesNode().m_PropertiesNode_new("").ApplyProperty(t_meta,true);
			}
		}else{
			this.m__meta.ApplyProperty(t_meta,false);
		}
		return this;
	}
	/**
	 * All five array forms report code 6, so the error message does not say which element type was
	 * offered.
	 */
	public c_PropertiesNode ApplyBoolArray(boolean[] t_value,boolean t_clear){
		this.p_ValidateSet(6);
		return this;
	}
	public c_PropertiesNode ApplyIntArray(int[] t_value,boolean t_clear){
		this.p_ValidateSet(6);
		return this;
	}
	public c_PropertiesNode ApplyFloatArray(float[] t_value,boolean t_clear){
		this.p_ValidateSet(6);
		return this;
	}
	public c_PropertiesNode ApplyStringArray(String[] t_value,boolean t_clear){
		this.p_ValidateSet(6);
		return this;
	}
	public c_PropertiesNode ApplyObjectArray(Object[] t_value,boolean t_clear){
		this.p_ValidateSet(6);
		return this;
	}
	/**
	 * Has three outcomes. A missing key gets a new int child. A child of another type is replaced
	 * by a new int child that takes over the old child's meta. An int child is updated in place
	 * and keeps its meta, export flag and flags. For example, key w holding a string becomes an
	 * int child holding the new value, with the string's meta. Throws first if this node is a
	 * leaf.
	 */
	public final c_PropertiesNode SetInt(String t_key,int t_value){
		this.p_ValidateChildren();
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			c_PropertiesPropertyInt t_property2=new c_PropertiesPropertyInt().m_PropertiesPropertyInt_new(t_key);
			t_property2.ApplyInt(t_value,true);
			this.p_StoreChildProperty(t_property2);
		}else{
			if(t_property.GetType()!=2){
				c_PropertiesPropertyInt t_property3=new c_PropertiesPropertyInt().m_PropertiesPropertyInt_new(t_key);
				t_property3.ApplyInt(t_value,true);
				// Only meta crosses the type change. The new child starts with the export flag
				// true and no flags, whatever the old child had.
				t_property3.ApplyMeta(t_property.GetMeta(),true);
				this.p_StoreChildProperty(t_property3);
			}else{
				t_property.ApplyInt(t_value,true);
			}
		}
		return this;
	}
	/**
	 * Same three-way pattern as SetInt, with type 3 and a float child.
	 */
	public final c_PropertiesNode SetFloat(String t_key,float t_value){
		this.p_ValidateChildren();
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			c_PropertiesPropertyFloat t_property2=new c_PropertiesPropertyFloat().m_PropertiesPropertyFloat_new(t_key);
			t_property2.ApplyFloat(t_value,true);
			this.p_StoreChildProperty(t_property2);
		}else{
			if(t_property.GetType()!=3){
				c_PropertiesPropertyFloat t_property3=new c_PropertiesPropertyFloat().m_PropertiesPropertyFloat_new(t_key);
				t_property3.ApplyFloat(t_value,true);
				t_property3.ApplyMeta(t_property.GetMeta(),true);
				this.p_StoreChildProperty(t_property3);
			}else{
				t_property.ApplyFloat(t_value,true);
			}
		}
		return this;
	}
	/**
	 * Same three-way pattern as SetInt, with type 4 and a string child.
	 */
	public final c_PropertiesNode SetString(String t_key,String t_value){
		this.p_ValidateChildren();
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			c_PropertiesPropertyString t_property2=new c_PropertiesPropertyString().m_PropertiesPropertyString_new(t_key);
			t_property2.ApplyString(t_value,true);
			this.p_StoreChildProperty(t_property2);
		}else{
			if(t_property.GetType()!=4){
				c_PropertiesPropertyString t_property3=new c_PropertiesPropertyString().m_PropertiesPropertyString_new(t_key);
				t_property3.ApplyString(t_value,true);
				t_property3.ApplyMeta(t_property.GetMeta(),true);
				this.p_StoreChildProperty(t_property3);
			}else{
				t_property.ApplyString(t_value,true);
			}
		}
		return this;
	}
	/**
	 * Type 5 variant of the same pattern. The raw value is handed to the object child's
	 * ApplyObject, so what gets stored depends on that override.
	 */
	public final c_PropertiesNode SetObject(String t_key,Object t_value){
		this.p_ValidateChildren();
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			c_PropertiesPropertyObject t_property2=new c_PropertiesPropertyObject().m_PropertiesPropertyObject_new(t_key);
			t_property2.ApplyObject(t_value,true);
			this.p_StoreChildProperty(t_property2);
		}else{
			if(t_property.GetType()!=5){
				c_PropertiesPropertyObject t_property3=new c_PropertiesPropertyObject().m_PropertiesPropertyObject_new(t_key);
				t_property3.ApplyObject(t_value,true);
				t_property3.ApplyMeta(t_property.GetMeta(),true);
				this.p_StoreChildProperty(t_property3);
			}else{
				t_property.ApplyObject(t_value,true);
			}
		}
		return this;
	}
	/**
	 * Only a node that reports type 6 passes; every other type throws, with the offered value's
	 * type in the message. Unlike p_ValidateSet it returns normally when the check passes.
	 */
	public final void p_ValidateAdd(int t_type){
		if(this.GetType()!=6){
			throw new c_GeneralException().m_GeneralException_new("cant add value of type "+bb_functions4.g_TypeToString(t_type)+" to "+bb_functions4.g_TypeToString(this.GetType())+" property");
		}
	}
	/**
	 * Each base Add method validates and then returns this without storing anything. On a node of
	 * type 6 the value is therefore simply dropped unless the method is overridden.
	 */
	public c_PropertiesNode AddBool(boolean t_value){
		this.p_ValidateAdd(1);
		return this;
	}
	public c_PropertiesNode AddInt(int t_value){
		this.p_ValidateAdd(2);
		return this;
	}
	public c_PropertiesNode AddFloat(float t_value){
		this.p_ValidateAdd(3);
		return this;
	}
	public c_PropertiesNode AddString(String t_value){
		this.p_ValidateAdd(4);
		return this;
	}
	public c_PropertiesNode AddObject(Object t_value){
		this.p_ValidateAdd(5);
		return this;
	}
	public c_PropertiesNode AddBoolArray(boolean[] t_value){
		this.p_ValidateAdd(6);
		return this;
	}
	public c_PropertiesNode AddIntArray(int[] t_value){
		this.p_ValidateAdd(6);
		return this;
	}
	public c_PropertiesNode AddFloatArray(float[] t_value){
		this.p_ValidateAdd(6);
		return this;
	}
	public c_PropertiesNode AddStringArray(String[] t_value){
		this.p_ValidateAdd(6);
		return this;
	}
	public c_PropertiesNode AddObjectArray(Object[] t_value){
		this.p_ValidateAdd(6);
		return this;
	}
	/**
	 * Array setters follow the Set pattern with code 6. Every array kind is kept in a
	 * c_PropertiesPropertyList, so an existing list child is overwritten in place even if its
	 * element type differs. An int list that receives a bool array keeps its meta, export flag and
	 * flags.
	 */
	public final c_PropertiesNode SetBoolArray(String t_key,boolean[] t_value){
		this.p_ValidateChildren();
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			c_PropertiesPropertyList t_property2=new c_PropertiesPropertyList().m_PropertiesPropertyList_new(t_key);
			t_property2.ApplyBoolArray(t_value,true);
			this.p_StoreChildProperty(t_property2);
		}else{
			if(t_property.GetType()!=6){
				c_PropertiesPropertyList t_property3=new c_PropertiesPropertyList().m_PropertiesPropertyList_new(t_key);
				t_property3.ApplyBoolArray(t_value,true);
				t_property3.ApplyMeta(t_property.GetMeta(),true);
				this.p_StoreChildProperty(t_property3);
			}else{
				t_property.ApplyBoolArray(t_value,true);
			}
		}
		return this;
	}
	/**
	 * Int-array form of SetBoolArray. An existing list child of any element kind is reused in
	 * place.
	 */
	public final c_PropertiesNode SetIntArray(String t_key,int[] t_value){
		this.p_ValidateChildren();
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			c_PropertiesPropertyList t_property2=new c_PropertiesPropertyList().m_PropertiesPropertyList_new(t_key);
			t_property2.ApplyIntArray(t_value,true);
			this.p_StoreChildProperty(t_property2);
		}else{
			if(t_property.GetType()!=6){
				c_PropertiesPropertyList t_property3=new c_PropertiesPropertyList().m_PropertiesPropertyList_new(t_key);
				t_property3.ApplyIntArray(t_value,true);
				t_property3.ApplyMeta(t_property.GetMeta(),true);
				this.p_StoreChildProperty(t_property3);
			}else{
				t_property.ApplyIntArray(t_value,true);
			}
		}
		return this;
	}
	/**
	 * Float-array form of SetBoolArray, with the same in-place reuse of a list child.
	 */
	public final c_PropertiesNode SetFloatArray(String t_key,float[] t_value){
		this.p_ValidateChildren();
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			c_PropertiesPropertyList t_property2=new c_PropertiesPropertyList().m_PropertiesPropertyList_new(t_key);
			t_property2.ApplyFloatArray(t_value,true);
			this.p_StoreChildProperty(t_property2);
		}else{
			if(t_property.GetType()!=6){
				c_PropertiesPropertyList t_property3=new c_PropertiesPropertyList().m_PropertiesPropertyList_new(t_key);
				t_property3.ApplyFloatArray(t_value,true);
				t_property3.ApplyMeta(t_property.GetMeta(),true);
				this.p_StoreChildProperty(t_property3);
			}else{
				t_property.ApplyFloatArray(t_value,true);
			}
		}
		return this;
	}
	/**
	 * String-array form of SetBoolArray, with the same in-place reuse of a list child.
	 */
	public final c_PropertiesNode SetStringArray(String t_key,String[] t_value){
		this.p_ValidateChildren();
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			c_PropertiesPropertyList t_property2=new c_PropertiesPropertyList().m_PropertiesPropertyList_new(t_key);
			t_property2.ApplyStringArray(t_value,true);
			this.p_StoreChildProperty(t_property2);
		}else{
			if(t_property.GetType()!=6){
				c_PropertiesPropertyList t_property3=new c_PropertiesPropertyList().m_PropertiesPropertyList_new(t_key);
				t_property3.ApplyStringArray(t_value,true);
				t_property3.ApplyMeta(t_property.GetMeta(),true);
				this.p_StoreChildProperty(t_property3);
			}else{
				t_property.ApplyStringArray(t_value,true);
			}
		}
		return this;
	}
	/**
	 * Object-array form of SetBoolArray. The raw array goes to the list's ApplyObjectArray.
	 */
	public final c_PropertiesNode SetObjectArray(String t_key,Object[] t_value){
		this.p_ValidateChildren();
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			c_PropertiesPropertyList t_property2=new c_PropertiesPropertyList().m_PropertiesPropertyList_new(t_key);
			t_property2.ApplyObjectArray(t_value,true);
			this.p_StoreChildProperty(t_property2);
		}else{
			if(t_property.GetType()!=6){
				c_PropertiesPropertyList t_property3=new c_PropertiesPropertyList().m_PropertiesPropertyList_new(t_key);
				t_property3.ApplyObjectArray(t_value,true);
				t_property3.ApplyMeta(t_property.GetMeta(),true);
				this.p_StoreChildProperty(t_property3);
			}else{
				t_property.ApplyObjectArray(t_value,true);
			}
		}
		return this;
	}
	/**
	 * Export flag, true by default. p_OnBuild and p_OnBuildJsonValue skip a child whose flag is
	 * false unless they are asked for everything.
	 */
	boolean m__export=true;
	/**
	 * Sets this node's own flag and returns this for chaining, which is how CopyWithKey carries
	 * the flag. True means the node is included in filtered exports.
	 */
	public final c_PropertiesNode p_SetExports(boolean t_dofilter){
		this.m__export=t_dofilter;
		return this;
	}
	public final boolean GetExport(){
		return this.m__export;
	}
	public final void SetExport(boolean t_export){
		this.m__export=t_export;
	}
	/**
	 * Throws when the key is missing instead of creating a child, so the property must be defined
	 * first. The flag is set on the stored child itself.
	 */
	public final c_PropertiesNode SetExports(String t_key,boolean t_dofilter){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			throw new c_GeneralException().m_GeneralException_new("cant set exports on non existant property '"+t_key+"'");
		}else{
			t_property.SetExport(t_dofilter);
		}
		return this;
	}
	/**
	 * Shorthand that marks the keyed child as exported, with the same throw on a missing key.
	 */
	public final c_PropertiesNode p_SetExports1(String t_key){
		return this.SetExports(t_key,true);
	}
	/**
	 * Marks this node itself as exported.
	 */
	public final c_PropertiesNode p_SetExports2(){
		return this.p_SetExports(true);
	}
	/**
	 * Builds a deep copy as a plain node (type 7) under the new key. It copies the export flag
	 * first, then the children through ApplyProperty with clear set, then the meta through
	 * ApplyMeta. Bit flags are not copied. Children are copied recursively, because ApplyProperty
	 * sends each child through SetProperty, which calls CopyWithKey on it. When this node does not
	 * report type 7, ApplyProperty throws here.
	 */
	public c_PropertiesNode CopyWithKey(String t_key){
		c_PropertiesNode t_p=new c_PropertiesNode().m_PropertiesNode_new(t_key);
		t_p.p_SetExports(this.m__export).ApplyProperty(this,true).ApplyMeta(this.m__meta,true);
		return t_p;
	}
	/**
	 * Copies under the current key. See CopyWithKey for what is and is not carried over.
	 */
	public final c_PropertiesNode Copy(){
		return this.CopyWithKey(this.m__key);
	}
	/**
	 * Stores a copy under t_key, never the caller's node, so later edits to t_property do not
	 * reach this tree. A null property is stored as a string child through SetString with an empty
	 * value.
	 */
	public final c_PropertiesNode SetProperty(String t_key,c_PropertiesNode t_property){
		this.p_ValidateChildren();
		if(t_property==null){
			this.SetString(t_key,"");
		}else{
			this.p_StoreChildProperty(t_property.CopyWithKey(t_key));
		}
		return this;
	}
	/**
	 * The base accepts only a keyed source (type 7). Clear empties this node first, then each
	 * source child is copied in by key, overwriting children with the same key and leaving the
	 * others. Example: this {a:1,b:2} and source {b:3} give {a:1,b:3} without clear and {b:3} with
	 * clear. A null source with clear only empties this node. Any other source type throws through
	 * p_ValidateSet.
	 */
	public c_PropertiesNode ApplyProperty(c_PropertiesNode t_property,boolean t_clear){
		if(t_property==null){
			if(t_clear){
				this.Clear();
			}
		}else{
			if(t_property.GetType()==7){
				if(t_clear){
					this.Clear();
				}
				c_PropertiesStorageIterator t_iterator=t_property.p_ObjectEnumerator();
				while(t_iterator.p_HasNext()){
					c_PropertiesNode t_child=t_iterator.p_NextObject();
					this.SetProperty(t_child.GetKey(),t_child);
				}
			}else{
				int t_type=bb_functions4.g_SafePropertyType(t_property);
				this.p_ValidateSet(t_type);
			}
		}
		return this;
	}
	/**
	 * JSON type 0 goes to g_ParseJsonObject and type 1 to g_ParseJsonArray, both with an empty
	 * prefix and this node as the target, after an optional clear. Any other JSON value is typed
	 * by g_JsonValueToType and rejected by p_ValidateSet. A null value only clears, and only when
	 * asked to.
	 */
	public final c_PropertiesNode ApplyJson(c_JsonValue t_jv,boolean t_clear){
		if(t_jv==null){
			if(t_clear){
				this.Clear();
			}
		}else{
			if(t_jv.p_Type()==0){
				if(t_clear){
					this.Clear();
				}
				bb_functions4.g_ParseJsonObject("",t_jv,this);
			}else{
				if(t_jv.p_Type()==1){
					if(t_clear){
						this.Clear();
					}
					bb_functions4.g_ParseJsonArray("",t_jv,this);
				}else{
					int t_type=bb_functions4.g_JsonValueToType(t_jv);
					this.p_ValidateSet(t_type);
				}
			}
		}
		return this;
	}
	/**
	 * Chooses by runtime class. A node goes to ApplyProperty and a JSON value goes to ApplyJson,
	 * both with t_clear. Anything else throws with object type 5. A null object only clears, and
	 * only when asked to.
	 */
	public c_PropertiesNode ApplyObject(Object t_obj,boolean t_clear){
		if(t_obj==null){
			if(t_clear){
				this.Clear();
			}
		}else{
			c_PropertiesNode t_p1=bb_std_lang.as(c_PropertiesNode.class,t_obj);
			if(t_p1!=null){
				return this.ApplyProperty(t_p1,t_clear);
			}
			c_JsonValue t_j1=bb_std_lang.as(c_JsonValue.class,t_obj);
			if(t_j1!=null){
				return this.ApplyJson(t_j1,t_clear);
			}
			this.p_ValidateSet(5);
		}
		return this;
	}
	/**
	 * Returns the stored child of any type when one is present, so the result may not be an object
	 * property. Otherwise it returns a new detached object property that holds the default. That
	 * property is not added to this node, so edits to it are lost.
	 */
	public final c_PropertiesNode GetPropertyObject(String t_key,Object t_default){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			t_property=bb_functions4.CreatePropertyWithKeyAndType(t_key,5);
			t_property.ApplyObject(t_default,true);
		}
		return t_property;
	}
	/**
	 * String form of GetPropertyObject. The default ends up in a detached string property that is
	 * never stored.
	 */
	public final c_PropertiesNode GetPropertyString(String t_key,String t_default){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			t_property=bb_functions4.CreatePropertyWithKeyAndType(t_key,4);
			t_property.ApplyString(t_default,true);
		}
		return t_property;
	}
	/**
	 * Float form of GetPropertyObject. A present child is returned whatever its type.
	 */
	public final c_PropertiesNode GetPropertyFloat(String t_key,float t_default){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			t_property=bb_functions4.CreatePropertyWithKeyAndType(t_key,3);
			t_property.ApplyFloat(t_default,true);
		}
		return t_property;
	}
	/**
	 * Int form of GetPropertyObject. A missing key gives a detached int property holding the
	 * default.
	 */
	public final c_PropertiesNode GetPropertyInt(String t_key,int t_default){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			t_property=bb_functions4.CreatePropertyWithKeyAndType(t_key,2);
			t_property.ApplyInt(t_default,true);
		}
		return t_property;
	}
	/**
	 * Bool form of GetPropertyObject. A missing key gives a detached bool property holding the
	 * default.
	 */
	public final c_PropertiesNode GetPropertyBool(String t_key,boolean t_default){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			t_property=bb_functions4.CreatePropertyWithKeyAndType(t_key,1);
			t_property.ApplyBool(t_default,true);
		}
		return t_property;
	}
	/**
	 * On a keyed node the index becomes its decimal key, so index 3 looks up the key "3". On a
	 * list (type 6) the index is a position passed to storage p_Get. Leaves return null.
	 */
	public c_PropertiesNode GetPropertyWithIndex(int t_i){
		if(this.GetType()==7){
			return this.GetPropertyWithKey(String.valueOf(t_i));
		}
		if(this.GetType()==6){
			return this.p_storage().p_Get(t_i);
		}
		return null;
	}
	public final c_PropertiesNode SetBool(String t_key,boolean t_value){
		this.p_ValidateChildren();
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			c_PropertiesPropertyBool t_property2=new c_PropertiesPropertyBool().m_PropertiesPropertyBool_new(t_key);
			t_property2.ApplyBool(t_value,true);
			this.p_StoreChildProperty(t_property2);
		}else{
			if(t_property.GetType()!=1){
				c_PropertiesPropertyBool t_property3=new c_PropertiesPropertyBool().m_PropertiesPropertyBool_new(t_key);
				t_property3.ApplyBool(t_value,true);
				t_property3.ApplyMeta(t_property.GetMeta(),true);
				this.p_StoreChildProperty(t_property3);
			}else{
				t_property.ApplyBool(t_value,true);
			}
		}
		return this;
	}
	public final String GetTypeLabel(){
		return bb_functions4.g_TypeToString(this.GetType());
	}
	/**
	 * Child count from storage. Calling it on a leaf still creates that node's storage.
	 */
	public int GetLength(){
		return this.p_storage().p_Count();
	}
	public final int p_Length(){
		return this.GetLength();
	}
	/**
	 * Returns null on leaves instead of throwing. p_GetFirstProperty further down throws in that
	 * case.
	 */
	public final c_PropertiesNode GetFirstProperty(){
		if(this.GetType()!=6 && this.GetType()!=7){
			return null;
		}
		return this.p_storage().p_First();
	}
	/**
	 * Returns null on leaves. p_GetLastProperty throws instead.
	 */
	public final c_PropertiesNode GetLastProperty(){
		if(this.GetType()!=6 && this.GetType()!=7){
			return null;
		}
		return this.p_storage().p_Last();
	}
	/**
	 * The base gives a JSON null rather than an object. ExportJsonValue is the path that builds
	 * this node's children into JSON.
	 */
	public c_JsonValue GetJsonValue(){
		return new c_JsonNull().m_JsonNull_new();
	}
	/**
	 * Sizes the result with GetLength and fills it in iteration order, asking each child for its
	 * bool value. A child of another type is therefore converted by its own GetBoolValue. This
	 * relies on the iterator yielding exactly GetLength children. Leaves get bb_std_lang's empty
	 * bool array.
	 */
	public final boolean[] GetBoolArrayValue(){
		if(this.CanHaveChildren()){
			boolean[] t_result=new boolean[this.GetLength()];
			int t_index=0;
			c_PropertiesStorageIterator t_iterator=this.p_ObjectEnumerator();
			while(t_iterator.p_HasNext()){
				c_PropertiesNode t_child=t_iterator.p_NextObject();
				t_result[t_index]=t_child.GetBoolValue();
				t_index+=1;
			}
			return t_result;
		}
		return bb_std_lang.emptyBoolArray;
	}
	/**
	 * Same walk as GetBoolArrayValue, converting each child with GetIntValue. Leaves get the empty
	 * int array.
	 */
	public final int[] GetIntArrayValue(){
		if(this.CanHaveChildren()){
			int[] t_result=new int[this.GetLength()];
			int t_index=0;
			c_PropertiesStorageIterator t_iterator=this.p_ObjectEnumerator();
			while(t_iterator.p_HasNext()){
				c_PropertiesNode t_child=t_iterator.p_NextObject();
				t_result[t_index]=t_child.GetIntValue();
				t_index+=1;
			}
			return t_result;
		}
		return bb_std_lang.emptyIntArray;
	}
	/**
	 * Same walk as GetBoolArrayValue, converting each child with GetFloatValue.
	 */
	public final float[] GetFloatArrayValue(){
		if(this.CanHaveChildren()){
			float[] t_result=new float[this.GetLength()];
			int t_index=0;
			c_PropertiesStorageIterator t_iterator=this.p_ObjectEnumerator();
			while(t_iterator.p_HasNext()){
				c_PropertiesNode t_child=t_iterator.p_NextObject();
				t_result[t_index]=t_child.GetFloatValue();
				t_index+=1;
			}
			return t_result;
		}
		return bb_std_lang.emptyFloatArray;
	}
	/**
	 * Same walk, converting each child with GetStringValue into an array from
	 * bb_std_lang.stringArray.
	 */
	public final String[] GetStringArrayValue(){
		if(this.CanHaveChildren()){
			String[] t_result=bb_std_lang.stringArray(this.GetLength());
			int t_index=0;
			c_PropertiesStorageIterator t_iterator=this.p_ObjectEnumerator();
			while(t_iterator.p_HasNext()){
				c_PropertiesNode t_child=t_iterator.p_NextObject();
				t_result[t_index]=t_child.GetStringValue();
				t_index+=1;
			}
			return t_result;
		}
		return bb_std_lang.emptyStringArray;
	}
	/**
	 * Same walk, converting each child with GetObjectValue. Leaves get a new zero-length array.
	 */
	public final Object[] GetObjectArrayValue(){
		if(this.CanHaveChildren()){
			Object[] t_result=new Object[this.GetLength()];
			int t_index=0;
			c_PropertiesStorageIterator t_iterator=this.p_ObjectEnumerator();
			while(t_iterator.p_HasNext()){
				c_PropertiesNode t_child=t_iterator.p_NextObject();
				t_result[t_index]=t_child.GetObjectValue();
				t_index+=1;
			}
			return t_result;
		}
		return new Object[0];
	}
	/**
	 * Flattens the children into alternating key and string value, so two children give a length-4
	 * array ordered key0, value0, key1, value1.
	 */
	public final String[] GetKeyValueArray(){
		if(this.CanHaveChildren()){
			String[] t_result=bb_std_lang.stringArray(this.GetLength()*2);
			int t_index=0;
			c_PropertiesStorageIterator t_iterator=this.p_ObjectEnumerator();
			while(t_iterator.p_HasNext()){
				c_PropertiesNode t_child=t_iterator.p_NextObject();
				t_result[t_index]=t_child.GetKey();
				t_result[t_index+1]=t_child.GetStringValue();
				t_index+=2;
			}
			return t_result;
		}
		return bb_std_lang.emptyStringArray;
	}
	/**
	 * Writes this node into t_sb as a JSON-style object. t_tab is the nesting depth used for
	 * indentation, and t_all includes children whose export flag is false. Each included child
	 * writes "key": and then its own p_OnBuild one level deeper. In compact mode, children a and b
	 * give { "a": …, "b": … }, and an empty node gives "{ }". In pretty mode each child starts on
	 * a new line indented t_tab+1 tabs, the comma stays at the end of the line before, and the
	 * closing brace sits on its own line at t_tab tabs.
	 */
	public void p_OnBuild(c_StringBuilder t_sb,int t_tab,boolean t_all,boolean t_pretty){
		if(t_pretty){
			t_sb.p_Add("{");
		}else{
			t_sb.p_Add("{ ");
		}
		c_PropertiesStorageIterator t_p=this.p_storage().p_ObjectEnumerator();
		boolean t_first=true;
		while(t_p.p_HasNext()){
			c_PropertiesNode t_property=t_p.p_NextObject();
			// The filter is applied per child, so t_first tracks the first written child and not
			// the first stored one. Otherwise a skipped first child would leave a leading comma.
			if(t_all || t_property.GetExport()){
				if(!t_first){
					t_sb.p_Add(", ");
				}
				if(t_pretty){
					t_sb.p_Add("\n");
					t_sb.p_AddRepeat("\t",t_tab+1);
				}
				t_sb.p_Add("\"");
				t_sb.p_Add(t_property.GetKey());
				t_sb.p_Add("\": ");
				t_property.p_OnBuild(t_sb,t_tab+1,t_all,t_pretty);
				t_first=false;
			}
		}
		// Only in compact mode, and only when something was written, does this add a space to
		// balance the one after the opening brace.
		if(!t_first && !t_pretty){
			t_sb.p_Add(" ");
		}
		if(t_pretty){
			t_sb.p_Add("\n");
			t_sb.p_AddRepeat("\t",t_tab);
		}
		t_sb.p_Add("}");
	}
	/**
	 * JSON counterpart of p_OnBuild, with the same export filter applied recursively. Each
	 * included child is set into a JSON object under its key.
	 */
	public c_JsonValue p_OnBuildJsonValue(boolean t_all){
		c_JsonObject t_json=new c_JsonObject().m_JsonObject_new();
		c_PropertiesStorageIterator t_p=this.p_storage().p_ObjectEnumerator();
		while(t_p.p_HasNext()){
			c_PropertiesNode t_property=t_p.p_NextObject();
			if(t_all || t_property.GetExport()){
				t_json.p_Set8(t_property.GetKey(),t_property.p_OnBuildJsonValue(t_all));
			}
		}
		return t_json;
	}
	/**
	 * The base version only checks that this node is a list, using the added value's type in the
	 * error message.
	 */
	public c_PropertiesNode AddProperty(c_PropertiesNode t_value){
		int t_type=bb_functions4.g_SafePropertyType(t_value);
		this.p_ValidateAdd(t_type);
		return this;
	}
	/**
	 * Returns the list child under t_key and creates it when needed. A missing key gets a new
	 * empty list. A non-list child is handed to a new list's AddProperty, and that list replaces
	 * it under the same key. An existing type-6 child is returned through bb_std_lang.as.
	 */
	public final c_PropertiesPropertyList p_PrepareList(String t_key){
		c_PropertiesPropertyList t_list=null;
		c_PropertiesNode t_existing=this.GetPropertyWithKey(t_key);
		if(t_existing==null){
			t_list=new c_PropertiesPropertyList().m_PropertiesPropertyList_new(t_key);
			this.p_StoreChildProperty(t_list);
		}else{
			if(t_existing.GetType()!=6){
				t_list=new c_PropertiesPropertyList().m_PropertiesPropertyList_new(t_key);
				t_list.AddProperty(t_existing);
				this.p_StoreChildProperty(t_list);
			}else{
				t_list=bb_std_lang.as(c_PropertiesPropertyList.class,t_existing);
			}
		}
		return t_list;
	}
	/**
	 * Makes child t_k conform to t_default and returns the stored child, or null when it is absent
	 * and not created. t_minValueType stores t_default itself, not a copy, under t_default's own
	 * key when the key is missing. t_forceType replaces a child of another type with an empty
	 * child of t_default's type. t_forceMeta and t_forceValue then carry over meta and value.
	 * t_export is set on whatever is returned.
	 */
	public final c_PropertiesNode DefinePropertyWithDetails(String t_k,c_PropertiesNode t_default,boolean t_minValueType,boolean t_forceType,boolean t_forceValue,boolean t_forceMeta,boolean t_export){
		this.p_ValidateChildren();
		c_PropertiesNode t_e=this.p_storage().p_Get1(t_k);
		if(t_e==null){
			if(t_minValueType){
				t_e=this.p_StoreChildProperty(t_default);
			}
		}else{
			// Without t_forceType, or when the types already match, the existing child is kept
			// unchanged apart from its export flag.
			if(t_forceType){
				if(t_e.GetType()!=t_default.GetType()){
					// The replacement starts empty. With neither force flag below set, it keeps
					// nothing from the old child.
					c_PropertiesNode t_check=this.p_StoreChildProperty(bb_functions4.CreatePropertyWithKeyAndType(t_k,t_default.GetType()));
					// Meta is merged in this order: the old child's meta first, then t_default's
					// meta over it, so on a shared key the default's entry wins.
					if(t_forceMeta){
						t_check.ApplyMeta(t_e.GetMeta(),true);
						t_check.ApplyMeta(t_default.GetMeta(),false);
					}
					// The old child is applied onto the new typed child. Whether that converts or
					// throws depends on the new child's ApplyProperty: the base one accepts only
					// keyed sources.
					if(t_forceValue){
						t_check.ApplyProperty(t_e,true);
					}
					t_e=t_check;
				}
			}
		}
		// A null result, meaning a missing key and nothing stored, skips the export flag.
		if(t_e!=null){
			t_e.SetExport(t_export);
		}
		return t_e;
	}
	/**
	 * t_minValue decides whether a missing key gets an empty child of t_type. A mismatched child
	 * is always retyped with its meta kept, and t_convert decides whether its value is carried
	 * over.
	 */
	public final c_PropertiesNode DefineType(String t_k,int t_type,boolean t_minValue,boolean t_convert,boolean t_export){
		return this.DefinePropertyWithDetails(t_k,bb_functions4.CreatePropertyWithKeyAndType(t_k,t_type),t_minValue,true,t_convert,true,t_export);
	}
	/**
	 * Creates nothing when the key is missing and returns null. A present child of another type is
	 * converted to t_type, keeping its meta and value.
	 */
	public final c_PropertiesNode DefineOptional(String t_k,int t_type,boolean t_export){
		return this.DefinePropertyWithDetails(t_k,bb_functions4.CreatePropertyWithKeyAndType(t_k,t_type),false,true,true,true,t_export);
	}
	/**
	 * The DefaultX forms store a child holding t_default when the key is missing, but never retype
	 * an existing child, so an int stored under a bool definition stays an int.
	 */
	public final c_PropertiesNode DefineDefaultBool(String t_k,boolean t_default,boolean t_export){
		return this.DefinePropertyWithDetails(t_k,bb_functions4.CreatePropertyWithKeyAndType(t_k,1).ApplyBool(t_default,true),true,false,true,true,t_export);
	}
	public final c_PropertiesNode DefineDefaultInt(String t_k,int t_default,boolean t_export){
		return this.DefinePropertyWithDetails(t_k,bb_functions4.CreatePropertyWithKeyAndType(t_k,2).ApplyInt(t_default,true),true,false,true,true,t_export);
	}
	public final c_PropertiesNode DefineDefaultFloat(String t_k,float t_default,boolean t_export){
		return this.DefinePropertyWithDetails(t_k,bb_functions4.CreatePropertyWithKeyAndType(t_k,3).ApplyFloat(t_default,true),true,false,true,true,t_export);
	}
	public final c_PropertiesNode DefineDefaultString(String t_k,String t_default,boolean t_export){
		return this.DefinePropertyWithDetails(t_k,bb_functions4.CreatePropertyWithKeyAndType(t_k,4).ApplyString(t_default,true),true,false,true,true,t_export);
	}
	public final c_PropertiesNode DefineDefaultObject(String t_k,Object t_default,boolean t_export){
		return this.DefinePropertyWithDetails(t_k,bb_functions4.CreatePropertyWithKeyAndType(t_k,5).ApplyObject(t_default,true),true,false,true,true,t_export);
	}
	/**
	 * The RequiredX forms also retype a mismatched child, carrying its meta and converting its
	 * value. The default's value is used only when the key was missing, because a retyped child
	 * starts empty.
	 */
	public final c_PropertiesNode DefineRequiredBool(String t_k,boolean t_default,boolean t_export){
		return this.DefinePropertyWithDetails(t_k,bb_functions4.CreatePropertyWithKeyAndType(t_k,1).ApplyBool(t_default,true),true,true,true,true,t_export);
	}
	public final c_PropertiesNode DefineRequiredInt(String t_k,int t_default,boolean t_export){
		return this.DefinePropertyWithDetails(t_k,bb_functions4.CreatePropertyWithKeyAndType(t_k,2).ApplyInt(t_default,true),true,true,true,true,t_export);
	}
	public final c_PropertiesNode DefineRequiredFloat(String t_k,float t_default,boolean t_export){
		return this.DefinePropertyWithDetails(t_k,bb_functions4.CreatePropertyWithKeyAndType(t_k,3).ApplyFloat(t_default,true),true,true,true,true,t_export);
	}
	public final c_PropertiesNode DefineRequiredString(String t_k,String t_default,boolean t_export){
		return this.DefinePropertyWithDetails(t_k,bb_functions4.CreatePropertyWithKeyAndType(t_k,4).ApplyString(t_default,true),true,true,true,true,t_export);
	}
	public final c_PropertiesNode DefineRequiredObject(String t_k,Object t_default,boolean t_export){
		return this.DefinePropertyWithDetails(t_k,bb_functions4.CreatePropertyWithKeyAndType(t_k,5).ApplyObject(t_default,true),true,true,true,true,t_export);
	}
	/**
	 * Creates an empty child of t_type when the key is missing, and retypes a mismatched child
	 * while keeping its meta but dropping its value.
	 */
	public final c_PropertiesNode RequireType(String t_k,int t_type,boolean t_export){
		return this.DefinePropertyWithDetails(t_k,bb_functions4.CreatePropertyWithKeyAndType(t_k,t_type),true,true,false,true,t_export);
	}
	/**
	 * Bit set changed only through AddFlag and RemoveFlag. It is not copied by CopyWithKey and not
	 * written by either export.
	 */
	int m__flags=0;
	/**
	 * True only when every bit of t_flag is set. With flags 0b0101, HasFlag gives true for 0b0100
	 * and 0b0101 but false for 0b0110, and a mask of 0 is always true.
	 */
	public final boolean HasFlag(int t_flag){
		return (this.m__flags&t_flag)==t_flag;
	}
	public final c_PropertiesNode AddFlag(int t_flag){
		this.m__flags|=t_flag;
		return this;
	}
	public final c_PropertiesNode RemoveFlag(int t_flag){
		this.m__flags&=(~t_flag);
		return this;
	}
	/**
	 * Creates the meta node on first use, then stores a copy of t_property under t_key through
	 * SetProperty. A null property therefore becomes a string entry in the meta as well.
	 */
	public final c_PropertiesNode SetMetaProperty(String t_key,c_PropertiesNode t_property){
		if(this.m__meta==null){
			this.m__meta=new c_PropertiesNode().m_PropertiesNode_new("");
		}
		this.m__meta.SetProperty(t_key,t_property);
		return this;
	}
	/**
	 * Builds a detached bool property, and SetMetaProperty stores it under t_key.
	 */
	public final c_PropertiesNode SetMetaBool(String t_key,boolean t_value){
		return this.SetMetaProperty(t_key,bb_functions4.CreatePropertyWithType(1).ApplyBool(t_value,true));
	}
	/**
	 * Int form of SetMetaBool.
	 */
	public final c_PropertiesNode SetMetaInt(String t_key,int t_value){
		return this.SetMetaProperty(t_key,bb_functions4.CreatePropertyWithType(2).ApplyInt(t_value,true));
	}
	/**
	 * Float form of SetMetaBool.
	 */
	public final c_PropertiesNode SetMetaFloat(String t_key,float t_value){
		return this.SetMetaProperty(t_key,bb_functions4.CreatePropertyWithType(3).ApplyFloat(t_value,true));
	}
	/**
	 * String form of SetMetaBool.
	 */
	public final c_PropertiesNode SetMetaString(String t_key,String t_value){
		return this.SetMetaProperty(t_key,bb_functions4.CreatePropertyWithType(4).ApplyString(t_value,true));
	}
	/**
	 * Object form of SetMetaBool. The value goes through ApplyObject on the new object property.
	 */
	public final c_PropertiesNode SetMetaObject(String t_key,Object t_value){
		return this.SetMetaProperty(t_key,bb_functions4.CreatePropertyWithType(5).ApplyObject(t_value,true));
	}
	/**
	 * Returns the stored meta child itself, not a copy, so changing it changes this node's meta.
	 * t_default is returned when there is no meta or no such key.
	 */
	public final c_PropertiesNode GetMetaProperty(String t_key,c_PropertiesNode t_default){
		c_PropertiesNode t_out=t_default;
		if(this.m__meta!=null){
			c_PropertiesNode t_found=this.m__meta.GetPropertyWithKey(t_key);
			if(t_found!=null){
				t_out=t_found;
			}
		}
		return t_out;
	}
	/**
	 * Falls back only when the key is absent. A meta entry of another type is converted by its own
	 * GetBoolValue.
	 */
	public final boolean GetMetaBool(String t_key,boolean t_default){
		c_PropertiesNode t_meta=this.GetMetaProperty(t_key,null);
		boolean t_out=t_default;
		if(t_meta!=null){
			t_out=t_meta.GetBoolValue();
		}
		return t_out;
	}
	/**
	 * Same fallback rule as GetMetaBool, reading the entry with GetIntValue.
	 */
	public final int GetMetaInt(String t_key,int t_default){
		c_PropertiesNode t_meta=this.GetMetaProperty(t_key,null);
		int t_out=t_default;
		if(t_meta!=null){
			t_out=t_meta.GetIntValue();
		}
		return t_out;
	}
	/**
	 * Same fallback rule as GetMetaBool, reading the entry with GetFloatValue.
	 */
	public final float GetMetaFloat(String t_key,float t_default){
		c_PropertiesNode t_meta=this.GetMetaProperty(t_key,null);
		float t_out=t_default;
		if(t_meta!=null){
			t_out=t_meta.GetFloatValue();
		}
		return t_out;
	}
	/**
	 * Same fallback rule as GetMetaBool, reading the entry with GetStringValue.
	 */
	public final String GetMetaString(String t_key,String t_default){
		c_PropertiesNode t_meta=this.GetMetaProperty(t_key,null);
		String t_out=t_default;
		if(t_meta!=null){
			t_out=t_meta.GetStringValue();
		}
		return t_out;
	}
	/**
	 * Same fallback rule as GetMetaBool, reading the entry with GetObjectValue.
	 */
	public final Object GetMetaObject(String t_key,Object t_default){
		c_PropertiesNode t_meta=this.GetMetaProperty(t_key,null);
		Object t_out=t_default;
		if(t_meta!=null){
			t_out=t_meta.GetObjectValue();
		}
		return t_out;
	}
	/**
	 * Throws on leaves. It asks storage directly rather than going through GetPropertyWithKey, so
	 * it does not depend on this node reporting type 7.
	 */
	public final boolean Contains(String t_key){
		this.p_ValidateChildren();
		return this.p_storage().p_Contains1(t_key);
	}
	/**
	 * False when no meta node exists. Otherwise it goes through the meta node's Contains.
	 */
	public final boolean HasMeta(String t_key){
		boolean t_out=false;
		if(this.m__meta!=null){
			t_out=this.m__meta.Contains(t_key);
		}
		return t_out;
	}
	/**
	 * Drops the reference only. A node returned earlier by GetMeta keeps its content.
	 */
	public final c_PropertiesNode ClearMeta(){
		this.m__meta=null;
		return this;
	}
	/**
	 * Goes through GetPropertyWithKey, so on the base it is false for every key of a node that
	 * does not report type 7. Contains throws on leaves instead.
	 */
	public final boolean HasProperty(String t_property){
		return this.GetPropertyWithKey(t_property)!=null;
	}
	/**
	 * Throws on leaves, then fills an array sized by GetLength with the keys in storage order.
	 */
	public final String[] GetKeys(){
		this.p_ValidateChildren();
		String[] t_keys=bb_std_lang.stringArray(this.GetLength());
		int t_index=0;
		c_PropertiesStorageIterator t_iterator=this.p_ObjectEnumerator();
		while(t_iterator.p_HasNext()){
			c_PropertiesNode t_child=t_iterator.p_NextObject();
			t_keys[t_index]=t_child.GetKey();
			t_index+=1;
		}
		return t_keys;
	}
	/**
	 * The first key found, in array order, wins. With ["w","width"] and both present, w is
	 * returned. Other types give null, except a list (type 6), whose override reads index keys.
	 */
	public c_PropertiesNode GetAnyProperty(String[] t_keys){
		if(this.GetType()==7){
			for(int t_i=0;t_i<bb_std_lang.length(t_keys);t_i=t_i+1){
				String t_key=t_keys[t_i];
				c_PropertiesNode t_property=this.p_storage().p_Get1(t_key);
				if(t_property!=null){
					return t_property;
				}
			}
		}
		return null;
	}
	/**
	 * Returns the stored child only when its type equals t_type exactly. Otherwise it returns
	 * t_default, or, when t_default is null and t_keepValue is set, a new detached empty property
	 * of t_type that is not stored. It looks in storage directly, not through GetPropertyWithKey.
	 */
	public final c_PropertiesNode GetPropertyOfType(String t_key,int t_type,boolean t_keepValue,c_PropertiesNode t_default){
		this.p_ValidateChildren();
		c_PropertiesNode t_existing=this.p_storage().p_Get1(t_key);
		if(t_existing!=null){
			if(t_existing.GetType()==t_type){
				return t_existing;
			}
		}
		if(t_default==null && t_keepValue){
			t_default=bb_functions4.CreatePropertyWithType(t_type);
		}
		return t_default;
	}
	/**
	 * Gives the stored child of type 7, or a detached property from CreatePropertyWithType(7).
	 * Edits made to the detached one are not kept.
	 */
	public final c_PropertiesNode GetSafeProperty(String t_key){
		return this.GetPropertyOfType(t_key,7,true,null);
	}
	/**
	 * Gives the stored bool child, or a detached empty bool property.
	 */
	public final c_PropertiesNode GetSafePropertyBool(String t_key,boolean t_default){
		return this.GetPropertyOfType(t_key,1,true,null);
	}
	/**
	 * Gives the stored int child, or a detached empty int property.
	 */
	public final c_PropertiesNode GetSafePropertyInt(String t_key,int t_default){
		return this.GetPropertyOfType(t_key,2,true,null);
	}
	/**
	 * Gives the stored float child, or a detached empty float property.
	 */
	public final c_PropertiesNode GetSafePropertyFloat(String t_key,float t_default){
		return this.GetPropertyOfType(t_key,3,true,null);
	}
	/**
	 * Gives the stored string child, or a detached empty string property.
	 */
	public final c_PropertiesNode GetSafePropertyString(String t_key,String t_default){
		return this.GetPropertyOfType(t_key,4,true,null);
	}
	/**
	 * Gives the stored object child, or a detached empty object property.
	 */
	public final c_PropertiesNode GetSafePropertyObject(String t_key,Object t_default){
		return this.GetPropertyOfType(t_key,5,true,null);
	}
	/**
	 * Throws on leaves, unlike GetFirstProperty, which returns null.
	 */
	public c_PropertiesNode p_GetFirstProperty(){
		this.p_ValidateChildren();
		return this.p_storage().p_First();
	}
	/**
	 * Throws on leaves, unlike GetLastProperty, which returns null.
	 */
	public c_PropertiesNode p_GetLastProperty(){
		this.p_ValidateChildren();
		return this.p_storage().p_Last();
	}
	/**
	 * The base reports 7, the keyed-object code. Every type test in this class goes through this
	 * overridable call.
	 */
	public int GetType(){
		return 7;
	}
	/**
	 * Returns -1 for a missing key; otherwise the child's code as used throughout this class.
	 */
	public final int GetPropertyType(String t_key){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			return -1;
		}
		return t_property.GetType();
	}
	/**
	 * Returns the default only for a missing key. A present child of another type is converted by
	 * its own GetBoolValue.
	 */
	public final boolean GetBool(String t_key,boolean t_default){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			return t_default;
		}
		return t_property.GetBoolValue();
	}
	/**
	 * Same rule as GetBool: a present child is converted with GetIntValue rather than replaced by
	 * the default.
	 */
	public final int GetInt(String t_key,int t_default){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			return t_default;
		}
		return t_property.GetIntValue();
	}
	/**
	 * Same rule as GetBool, converting the child with GetFloatValue.
	 */
	public final float GetFloat(String t_key,float t_default){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			return t_default;
		}
		return t_property.GetFloatValue();
	}
	/**
	 * Same rule as GetBool, converting the child with GetStringValue.
	 */
	public final String GetString(String t_key,String t_default){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			return t_default;
		}
		return t_property.GetStringValue();
	}
	/**
	 * Same rule as GetBool, converting the child with GetObjectValue.
	 */
	public final Object GetObject(String t_key,Object t_default){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			return t_default;
		}
		return t_property.GetObjectValue();
	}
	/**
	 * A present child that is a leaf gives the empty array from GetBoolArrayValue, not t_default.
	 */
	public final boolean[] GetBoolArray(String t_key,boolean[] t_default){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			return t_default;
		}
		return t_property.GetBoolArrayValue();
	}
	/**
	 * Same as GetBoolArray: a present leaf child gives an empty array.
	 */
	public final int[] GetIntArray(String t_key,int[] t_default){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			return t_default;
		}
		return t_property.GetIntArrayValue();
	}
	/**
	 * Same as GetBoolArray, for floats.
	 */
	public final float[] GetFloatArray(String t_key,float[] t_default){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			return t_default;
		}
		return t_property.GetFloatArrayValue();
	}
	/**
	 * Same as GetBoolArray, for strings.
	 */
	public final String[] GetStringArray(String t_key,String[] t_default){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			return t_default;
		}
		return t_property.GetStringArrayValue();
	}
	/**
	 * Same as GetBoolArray, for objects.
	 */
	public final Object[] GetObjectArray(String t_key,Object[] t_default){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			return t_default;
		}
		return t_property.GetObjectArrayValue();
	}
	/**
	 * The first key in t_keys that is present supplies the value. The fallback is used only when
	 * none of them is present.
	 */
	public final boolean GetAnyBool(String[] t_keys,boolean t_fallback){
		c_PropertiesNode t_match=this.GetAnyProperty(t_keys);
		if(t_match==null){
			return t_fallback;
		}
		return t_match.GetBoolValue();
	}
	/**
	 * Int form of GetAnyBool, with the same first-present-key rule.
	 */
	public final int GetAnyInt(String[] t_keys,int t_fallback){
		c_PropertiesNode t_match=this.GetAnyProperty(t_keys);
		if(t_match==null){
			return t_fallback;
		}
		return t_match.GetIntValue();
	}
	/**
	 * Float form of GetAnyBool.
	 */
	public final float GetAnyFloat(String[] t_keys,float t_fallback){
		c_PropertiesNode t_match=this.GetAnyProperty(t_keys);
		if(t_match==null){
			return t_fallback;
		}
		return t_match.GetFloatValue();
	}
	/**
	 * String form of GetAnyBool.
	 */
	public final String GetAnyString(String[] t_keys,String t_fallback){
		c_PropertiesNode t_match=this.GetAnyProperty(t_keys);
		if(t_match==null){
			return t_fallback;
		}
		return t_match.GetStringValue();
	}
	/**
	 * Object form of GetAnyBool.
	 */
	public final Object GetAnyObject(String[] t_keys,Object t_fallback){
		c_PropertiesNode t_match=this.GetAnyProperty(t_keys);
		if(t_match==null){
			return t_fallback;
		}
		return t_match.GetObjectValue();
	}
	/**
	 * Always stores a newly parsed property from g_ParseJsonValue under t_key. When a child
	 * already existed, only its meta is carried over onto the parsed one.
	 */
	public final c_PropertiesNode SetJson(String t_key,c_JsonValue t_json){
		this.p_ValidateChildren();
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property==null){
			this.p_StoreChildProperty(bb_functions4.g_ParseJsonValue(t_key,t_json));
		}else{
			this.p_StoreChildProperty(bb_functions4.g_ParseJsonValue(t_key,t_json).ApplyMeta(t_property.GetMeta(),true));
		}
		return this;
	}
	/**
	 * Bool, int and float go straight to the typed setters. String and object are first turned
	 * into a property by bb_functions4, and SetProperty then stores a copy of it, so the child's
	 * type follows what that parser produced.
	 */
	public final c_PropertiesNode SetUnknownBool(String t_key,boolean t_value){
		return this.SetBool(t_key,t_value);
	}
	public final c_PropertiesNode SetUnknownInt(String t_key,int t_value){
		return this.SetInt(t_key,t_value);
	}
	public final c_PropertiesNode SetUnknownFloat(String t_key,float t_value){
		return this.SetFloat(t_key,t_value);
	}
	/**
	 * The stored type is decided by g_ParseProperty7, not by the declared String parameter.
	 */
	public final c_PropertiesNode SetUnknownString(String t_key,String t_value){
		return this.SetProperty(t_key,bb_functions4.g_ParseProperty7(t_value));
	}
	public final c_PropertiesNode SetUnknownObject(String t_key,Object t_value){
		return this.SetProperty(t_key,bb_functions4.g_ParseProperty6(t_value));
	}
	/**
	 * These forward to the typed Apply methods, which throw on the base node.
	 */
	public final c_PropertiesNode ApplyUnknownBool(boolean t_value,boolean t_clear){
		return this.ApplyBool(t_value,t_clear);
	}
	public final c_PropertiesNode ApplyUnknownInt(int t_value,boolean t_clear){
		return this.ApplyInt(t_value,t_clear);
	}
	public final c_PropertiesNode ApplyUnknownFloat(float t_value,boolean t_clear){
		return this.ApplyFloat(t_value,t_clear);
	}
	public final c_PropertiesNode ApplyUnknownString(String t_value,boolean t_clear){
		return this.ApplyString(t_value,t_clear);
	}
	/**
	 * Same dispatch as ApplyObject: a node goes to ApplyProperty and a JSON value to ApplyJson,
	 * both with t_clear. Any other value falls through to ApplyObject with clear passed as true.
	 */
	public final c_PropertiesNode ApplyUnknownObject(Object t_value,boolean t_clear){
		c_PropertiesNode t_p1=bb_std_lang.as(c_PropertiesNode.class,t_value);
		if(t_p1!=null){
			return this.ApplyProperty(t_p1,t_clear);
		}
		c_JsonValue t_j1=bb_std_lang.as(c_JsonValue.class,t_value);
		if(t_j1!=null){
			return this.ApplyJson(t_j1,t_clear);
		}
		return this.ApplyObject(t_value,true);
	}
	/**
	 * Throws on leaves, makes sure t_key holds a list (see p_PrepareList), and then adds the value
	 * to that list.
	 */
	public final c_PropertiesNode AddToChildBool(String t_key,boolean t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddBool(t_value);
		return this;
	}
	public final c_PropertiesNode AddToChildInt(String t_key,int t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddInt(t_value);
		return this;
	}
	public final c_PropertiesNode AddToChildFloat(String t_key,float t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddFloat(t_value);
		return this;
	}
	public final c_PropertiesNode AddToChildString(String t_key,String t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddString(t_value);
		return this;
	}
	public final c_PropertiesNode AddToChildObject(String t_key,Object t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddObject(t_value);
		return this;
	}
	public final c_PropertiesNode AddToChildBoolArray(String t_key,boolean[] t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddBoolArray(t_value);
		return this;
	}
	public final c_PropertiesNode AddToChildIntArray(String t_key,int[] t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddIntArray(t_value);
		return this;
	}
	public final c_PropertiesNode AddToChildFloatArray(String t_key,float[] t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddFloatArray(t_value);
		return this;
	}
	public final c_PropertiesNode AddToChildStringArray(String t_key,String[] t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddStringArray(t_value);
		return this;
	}
	public final c_PropertiesNode AddToChildObjectArray(String t_key,Object[] t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddObjectArray(t_value);
		return this;
	}
	/**
	 * Same as the AddToChild forms, except the list receives a whole property through AddProperty.
	 */
	public final c_PropertiesNode AddPropertyToChild(String t_key,c_PropertiesNode t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddProperty(t_value);
		return this;
	}
	/**
	 * The base version only checks that this node is a list, typing the error message with
	 * g_JsonValueToType.
	 */
	public final c_PropertiesNode AddJson(c_JsonValue t_value){
		int t_type=bb_functions4.g_JsonValueToType(t_value);
		this.p_ValidateAdd(t_type);
		return this;
	}
	public final c_PropertiesNode AddJsonToChild(String t_key,c_JsonValue t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddJson(t_value);
		return this;
	}
	/**
	 * Same check as the Add methods: only a list passes, and the base stores nothing.
	 */
	public c_PropertiesNode AddUnknownBool(boolean t_value){
		this.p_ValidateAdd(1);
		return this;
	}
	public c_PropertiesNode AddUnknownInt(int t_value){
		this.p_ValidateAdd(2);
		return this;
	}
	public c_PropertiesNode AddUnknownFloat(float t_value){
		this.p_ValidateAdd(3);
		return this;
	}
	public c_PropertiesNode AddUnknownString(String t_value){
		this.p_ValidateAdd(4);
		return this;
	}
	public c_PropertiesNode AddUnknownObject(Object t_value){
		this.p_ValidateAdd(5);
		return this;
	}
	/**
	 * Throws on leaves, then hands the value to the list's AddUnknown method after p_PrepareList.
	 */
	public final c_PropertiesNode AddUnknownToChildBool(String t_key,boolean t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddUnknownBool(t_value);
		return this;
	}
	public final c_PropertiesNode AddUnknownToChildInt(String t_key,int t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddUnknownInt(t_value);
		return this;
	}
	public final c_PropertiesNode AddUnknownToChildFloat(String t_key,float t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddUnknownFloat(t_value);
		return this;
	}
	public final c_PropertiesNode AddUnknownToChildString(String t_key,String t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddUnknownString(t_value);
		return this;
	}
	public final c_PropertiesNode AddUnknownToChildObject(String t_key,Object t_value){
		this.p_ValidateChildren();
		this.p_PrepareList(t_key).AddUnknownObject(t_value);
		return this;
	}
	/**
	 * Throws on leaves. What happens with an absent key is left to storage p_Remove2.
	 */
	public final c_PropertiesNode RemoveKey(String t_key){
		this.p_ValidateChildren();
		this.p_storage().p_Remove2(t_key);
		return this;
	}
	/**
	 * Throws on leaves, then passes the position to storage.
	 */
	public final c_PropertiesNode RemoveIndex(int t_index){
		this.p_ValidateChildren();
		this.p_storage().p_Remove3(t_index);
		return this;
	}
	/**
	 * Throws on leaves, then passes the whole key array to storage in one call.
	 */
	public final c_PropertiesNode RemoveKeys(String[] t_keys){
		this.p_ValidateChildren();
		this.p_storage().p_Remove4(t_keys);
		return this;
	}
	public final c_PropertiesNode RemoveIndexes(int[] t_indexes){
		this.p_ValidateChildren();
		this.p_storage().p_Remove5(t_indexes);
		return this;
	}
	/**
	 * A missing child is ignored. A leaf child throws from its own RemoveKey.
	 */
	public final c_PropertiesNode RemoveKeyFromChild(String t_key,String t_remove){
		this.p_ValidateChildren();
		c_PropertiesNode t_p=this.GetPropertyWithKey(t_key);
		if(t_p!=null){
			t_p.RemoveKey(t_remove);
		}
		return this;
	}
	/**
	 * A missing child is ignored; otherwise the index is removed from that child's storage.
	 */
	public final c_PropertiesNode RemoveIndexFromChild(String t_key,int t_remove){
		this.p_ValidateChildren();
		c_PropertiesNode t_p=this.GetPropertyWithKey(t_key);
		if(t_p!=null){
			t_p.RemoveIndex(t_remove);
		}
		return this;
	}
	public final c_PropertiesNode RemoveKeysFromChild(String t_key,String[] t_remove){
		this.p_ValidateChildren();
		c_PropertiesNode t_p=this.GetPropertyWithKey(t_key);
		if(t_p!=null){
			t_p.RemoveKeys(t_remove);
		}
		return this;
	}
	public final c_PropertiesNode RemoveIndexesFromChild(String t_key,int[] t_remove){
		this.p_ValidateChildren();
		c_PropertiesNode t_p=this.GetPropertyWithKey(t_key);
		if(t_p!=null){
			t_p.RemoveIndexes(t_remove);
		}
		return this;
	}
	/**
	 * The base measures emptiness by its storage. RemoveEmpty, CompareObject and the Match methods
	 * rely on this answer.
	 */
	public boolean IsEmpty(){
		return this.p_storage().p_IsEmpty();
	}
	/**
	 * Removes empty children of the types whose flag is set. With only t_strings true, an empty
	 * string child goes and an empty int child stays. Lists (6) and keyed nodes (7) are never
	 * removed. Keys are gathered first and removed after the loop, so storage is not changed while
	 * it is being iterated.
	 */
	public final c_PropertiesNode RemoveEmpty(boolean t_bools,boolean t_ints,boolean t_floats,boolean t_strings,boolean t_objects){
		c_StringList t_indexes=new c_StringList().m_StringList_new2();
		c_PropertiesStorageIterator t_iterator=this.p_storage().p_ObjectEnumerator();
		while(t_iterator.p_HasNext()){
			c_PropertiesNode t_child=t_iterator.p_NextObject();
			if(t_child.IsEmpty()){
				int t_type=t_child.GetType();
				if(t_type==1){
					if(t_bools){
						t_indexes.p_AddLast3(t_child.GetKey());
					}
				}else{
					if(t_type==2){
						if(t_ints){
							t_indexes.p_AddLast3(t_child.GetKey());
						}
					}else{
						if(t_type==3){
							if(t_floats){
								t_indexes.p_AddLast3(t_child.GetKey());
							}
						}else{
							if(t_type==4){
								if(t_strings){
									t_indexes.p_AddLast3(t_child.GetKey());
								}
							}else{
								if(t_type==5){
									if(t_objects){
										t_indexes.p_AddLast3(t_child.GetKey());
									}
								}
							}
						}
					}
				}
			}
		}
		c_Enumerator2 t_keys=t_indexes.p_ObjectEnumerator();
		while(t_keys.p_HasNext()){
			String t_key=t_keys.p_NextObject();
			this.p_storage().p_Remove2(t_key);
		}
		return this;
	}
	/**
	 * Returns the count that storage reports as removed, and throws on leaves.
	 */
	public final int RemoveMatchingBool(boolean t_value){
		this.p_ValidateChildren();
		return this.p_storage().p_RemoveMatching(t_value);
	}
	public final int RemoveMatchingInt(int t_value){
		this.p_ValidateChildren();
		return this.p_storage().p_RemoveMatching1(t_value);
	}
	public final int RemoveMatchingFloat(float t_value){
		this.p_ValidateChildren();
		return this.p_storage().p_RemoveMatching2(t_value);
	}
	public final int RemoveMatchingString(String t_value){
		this.p_ValidateChildren();
		return this.p_storage().p_RemoveMatching3(t_value);
	}
	public final int RemoveMatchingObject(Object t_value){
		this.p_ValidateChildren();
		return this.p_storage().p_RemoveMatching4(t_value);
	}
	public final int RemoveMatchingBoolArray(boolean[] t_value){
		this.p_ValidateChildren();
		return this.p_storage().p_RemoveMatching5(t_value);
	}
	public final int RemoveMatchingIntArray(int[] t_value){
		this.p_ValidateChildren();
		return this.p_storage().p_RemoveMatching6(t_value);
	}
	public final int RemoveMatchingFloatArray(float[] t_value){
		this.p_ValidateChildren();
		return this.p_storage().p_RemoveMatching7(t_value);
	}
	public final int RemoveMatchingStringArray(String[] t_value){
		this.p_ValidateChildren();
		return this.p_storage().p_RemoveMatching8(t_value);
	}
	public final int RemoveMatchingObjectArray(Object[] t_value){
		this.p_ValidateChildren();
		return this.p_storage().p_RemoveMatching9(t_value);
	}
	/**
	 * Returns 0 when the child is missing. A leaf child throws from its own RemoveMatching call.
	 */
	public final int RemoveMatchingFromChildBool(String t_key,boolean t_value){
		int t_amount=0;
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property!=null){
			t_amount=t_property.RemoveMatchingBool(t_value);
		}
		return t_amount;
	}
	public final int RemoveMatchingFromChildInt(String t_key,int t_value){
		int t_amount=0;
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property!=null){
			t_amount=t_property.RemoveMatchingInt(t_value);
		}
		return t_amount;
	}
	public final int RemoveMatchingFromChildFloat(String t_key,float t_value){
		int t_amount=0;
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property!=null){
			t_amount=t_property.RemoveMatchingFloat(t_value);
		}
		return t_amount;
	}
	public final int RemoveMatchingFromChildString(String t_key,String t_value){
		int t_amount=0;
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property!=null){
			t_amount=t_property.RemoveMatchingString(t_value);
		}
		return t_amount;
	}
	public final int RemoveMatchingFromChildObject(String t_key,Object t_value){
		int t_amount=0;
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property!=null){
			t_amount=t_property.RemoveMatchingObject(t_value);
		}
		return t_amount;
	}
	public final int RemoveMatchingFromChildBoolArray(String t_key,boolean[] t_value){
		int t_amount=0;
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property!=null){
			t_amount=t_property.RemoveMatchingBoolArray(t_value);
		}
		return t_amount;
	}
	public final int RemoveMatchingFromChildIntArray(String t_key,int[] t_value){
		int t_amount=0;
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property!=null){
			t_amount=t_property.RemoveMatchingIntArray(t_value);
		}
		return t_amount;
	}
	public final int RemoveMatchingFromChildFloatArray(String t_key,float[] t_value){
		int t_amount=0;
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property!=null){
			t_amount=t_property.RemoveMatchingFloatArray(t_value);
		}
		return t_amount;
	}
	public final int RemoveMatchingFromChildStringArray(String t_key,String[] t_value){
		int t_amount=0;
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property!=null){
			t_amount=t_property.RemoveMatchingStringArray(t_value);
		}
		return t_amount;
	}
	public final int RemoveMatchingFromChildObjectArray(String t_key,Object[] t_value){
		int t_amount=0;
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property!=null){
			t_amount=t_property.RemoveMatchingObjectArray(t_value);
		}
		return t_amount;
	}
	/**
	 * t_export is passed as t_all, so true writes every child, including those with the export
	 * flag off, and false writes only exported children.
	 */
	public final String Export(boolean t_export,boolean t_pretty){
		c_StringBuilder t_sb=new c_StringBuilder().m_StringBuilder_new(0);
		this.p_OnBuild(t_sb,0,t_export,t_pretty);
		return t_sb.p_ToString();
	}
	/**
	 * t_everything works as in Export: true ignores the export flags.
	 */
	public final c_JsonValue ExportJsonValue(boolean t_everything){
		return this.p_OnBuildJsonValue(t_everything);
	}
	/**
	 * A null or empty other matches only an empty this. The types must match, and strict mode also
	 * requires equal child counts. Each child of other must exist here by key and compare equal.
	 * In non-strict mode, extra children here are ignored: this {a:1,b:2} against other {a:1}
	 * gives true non-strict and false strict.
	 */
	public final boolean CompareChildren(c_PropertiesNode t_other,boolean t_strict){
		this.p_ValidateChildren();
		if(t_other==null || t_other.IsEmpty()){
			return this.p_storage().p_IsEmpty();
		}
		if(t_other.GetType()!=this.GetType()){
			return false;
		}
		if(t_strict){
			if(t_other.GetLength()!=this.GetLength()){
				return false;
			}
		}
		c_PropertiesStorageIterator t_iterator=t_other.p_ObjectEnumerator();
		while(t_iterator.p_HasNext()){
			c_PropertiesNode t_otherChild=t_iterator.p_NextObject();
			// Pairing goes through this node's GetPropertyWithKey, so for non-keyed types the
			// result depends on that method's override.
			c_PropertiesNode t_thisChild=this.GetPropertyWithKey(t_otherChild.GetKey());
			if(t_thisChild==null){
				return false;
			}
			if(!t_thisChild.CompareObject(t_otherChild,t_strict)){
				return false;
			}
		}
		return true;
	}
	/**
	 * The type codes must match. The other's value is then read as that type and passed to this
	 * node's matching Compare method, while containers go child by child. The base scalar Compare
	 * methods return false, so a base node can compare equal only through the container path.
	 */
	public boolean CompareProperty(c_PropertiesNode t_other,boolean t_strict){
		if(t_other==null){
			return false;
		}
		if(t_other.GetType()!=this.GetType()){
			return false;
		}
		int t_type=t_other.GetType();
		if(t_type==1){
			return this.CompareBool(t_other.GetBoolValue(),t_strict);
		}else{
			if(t_type==2){
				return this.CompareInt(t_other.GetIntValue(),t_strict);
			}else{
				if(t_type==3){
					return this.CompareFloat(t_other.GetFloatValue(),t_strict);
				}else{
					if(t_type==4){
						return this.CompareString(t_other.GetStringValue(),t_strict);
					}else{
						if(t_type==5){
							return this.CompareObject(t_other.GetObjectValue(),t_strict);
						}else{
							if(t_type==6 || t_type==7){
								return this.CompareChildren(t_other,t_strict);
							}
						}
					}
				}
			}
		}
		return false;
	}
	/**
	 * Null equals an empty node, and a node goes to CompareProperty. Any other object is unequal
	 * in the base.
	 */
	public boolean CompareObject(Object t_other,boolean t_strict){
		if(t_other==null){
			return this.IsEmpty();
		}
		c_PropertiesNode t_p1=bb_std_lang.as(c_PropertiesNode.class,t_other);
		if(t_p1!=null){
			return this.CompareProperty(t_p1,t_strict);
		}
		return false;
	}
	/**
	 * Base scalar comparisons return false whatever the value or strictness.
	 */
	public boolean CompareBool(boolean t_other,boolean t_strict){
		return false;
	}
	public boolean CompareInt(int t_other,boolean t_strict){
		return false;
	}
	public boolean CompareFloat(float t_other,boolean t_strict){
		return false;
	}
	public boolean CompareString(String t_other,boolean t_strict){
		return false;
	}
	/**
	 * Strict comparison of a single value through CompareBool.
	 */
	public final boolean MatchBool(boolean t_value){
		return this.CompareBool(t_value,true);
	}
	public final boolean MatchInt(int t_value){
		return this.CompareInt(t_value,true);
	}
	public final boolean MatchFloat(float t_value){
		return this.CompareFloat(t_value,true);
	}
	public boolean MatchString(String t_content){
		return this.CompareString(t_content,true);
	}
	/**
	 * Matches as a pattern: every child in t_children must exist here and match, while extra
	 * children here are allowed, and a null or empty pattern matches everything. Unlike
	 * CompareChildren, the types of this node and of the pattern are not compared.
	 */
	public final boolean MAtchChildren(c_PropertiesNode t_children){
		this.p_ValidateChildren();
		if(t_children==null || t_children.IsEmpty()){
			return true;
		}else{
			c_PropertiesStorageIterator t_p=t_children.p_ObjectEnumerator();
			while(t_p.p_HasNext()){
				c_PropertiesNode t_match=t_p.p_NextObject();
				c_PropertiesNode t_child=this.GetPropertyWithKey(t_match.GetKey());
				if(t_child==null){
					return false;
				}
				if(!t_child.MatchObject(t_match)){
					return false;
				}
			}
			return true;
		}
	}
	/**
	 * A null or empty pattern always matches. Otherwise the pattern's value is read as the
	 * pattern's own type and tested strictly against this node.
	 */
	public final boolean MatchProperty(c_PropertiesNode t_property){
		if(t_property==null || t_property.IsEmpty()){
			return true;
		}
		int t_type=t_property.GetType();
		if(t_type==1){
			return this.MatchBool(t_property.GetBoolValue());
		}else{
			if(t_type==2){
				return this.MatchInt(t_property.GetIntValue());
			}else{
				if(t_type==3){
					return this.MatchFloat(t_property.GetFloatValue());
				}else{
					if(t_type==4){
						return this.MatchString(t_property.GetStringValue());
					}else{
						if(t_type==5){
							return this.MatchObject(t_property.GetObjectValue());
						}else{
							if(t_type==6 || t_type==7){
								return this.MAtchChildren(t_property);
							}
						}
					}
				}
			}
		}
		return false;
	}
	/**
	 * Null always matches, and a node is treated as a pattern. Any other object falls back to
	 * strict CompareObject, which fails in the base.
	 */
	public final boolean MatchObject(Object t_match){
		if(t_match==null){
			return true;
		}
		c_PropertiesNode t_p1=bb_std_lang.as(c_PropertiesNode.class,t_match);
		if(t_p1!=null){
			return this.MatchProperty(t_p1);
		}
		return this.CompareObject(t_match,true);
	}
	/**
	 * Throws on leaves; otherwise storage returns its first matching child or its own not-found
	 * result.
	 */
	public final c_PropertiesNode FindFirstMatchingBool(boolean t_value){
		this.p_ValidateChildren();
		return this.p_storage().p_FindFirstMatching(t_value);
	}
	public final c_PropertiesNode FindFirstMatchingInt(int t_value){
		this.p_ValidateChildren();
		return this.p_storage().p_FindFirstMatching1(t_value);
	}
	public final c_PropertiesNode FindFirstMatchingFloat(float t_value){
		this.p_ValidateChildren();
		return this.p_storage().p_FindFirstMatching2(t_value);
	}
	public final c_PropertiesNode FindFirstMatchingString(String t_value){
		this.p_ValidateChildren();
		return this.p_storage().p_FindFirstMatching3(t_value);
	}
	public final c_PropertiesNode FindFirstMatchingObject(Object t_value){
		this.p_ValidateChildren();
		return this.p_storage().p_FindFirstMatching4(t_value);
	}
	/**
	 * Returns null when the child is missing. A leaf child throws from its own FindFirstMatching
	 * call.
	 */
	public final c_PropertiesNode FindFirstMatchingInChildBool(String t_key,boolean t_match){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property!=null){
			return t_property.FindFirstMatchingBool(t_match);
		}
		return null;
	}
	public final c_PropertiesNode FindFirstMatchingInChildInt(String t_key,int t_match){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property!=null){
			return t_property.FindFirstMatchingInt(t_match);
		}
		return null;
	}
	public final c_PropertiesNode FindFirstMatchingInChildFloat(String t_key,float t_match){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property!=null){
			return t_property.FindFirstMatchingFloat(t_match);
		}
		return null;
	}
	public final c_PropertiesNode FindFirstMatchingInChildString(String t_key,String t_match){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property!=null){
			return t_property.FindFirstMatchingString(t_match);
		}
		return null;
	}
	public final c_PropertiesNode FindFirstMatchingInChildObject(String t_key,Object t_match){
		c_PropertiesNode t_property=this.GetPropertyWithKey(t_key);
		if(t_property!=null){
			return t_property.FindFirstMatchingObject(t_match);
		}
		return null;
	}
	/**
	 * With the same type, returns a Copy. Otherwise it creates a new property of t_newType under
	 * this key and fills it through ApplyProperty with clear, which throws when the target type
	 * rejects this node.
	 */
	public final c_PropertiesNode Convert(int t_newType){
		if(this.GetType()==t_newType){
			return this.Copy();
		}
		return bb_functions4.CreatePropertyWithKeyAndType(this.GetKey(),t_newType).ApplyProperty(this,true);
	}
	/**
	 * A missing child counts as empty.
	 */
	public final boolean IsChildEmpty(String t_key){
		c_PropertiesNode t_child=this.GetPropertyWithKey(t_key);
		if(t_child==null || t_child.IsEmpty()){
			return true;
		}
		return false;
	}
	/**
	 * Returns a new plain node under this key that holds copies of the children whose key is in
	 * t_keys, in this node's order. This node is not changed.
	 */
	public final c_PropertiesNode Filter(String[] t_keys){
		this.p_ValidateChildren();
		c_PropertiesNode t_p=new c_PropertiesNode().m_PropertiesNode_new(this.m__key);
		c_PropertiesStorageIterator t_iterator=this.p_ObjectEnumerator();
		while(t_iterator.p_HasNext()){
			c_PropertiesNode t_child=t_iterator.p_NextObject();
			if(bb_misctools.g_InArray4(t_child.GetKey(),t_keys,true)){
				t_p.p_StoreChildProperty(t_child.Copy());
			}
		}
		return t_p;
	}
	/**
	 * Complement of Filter: it copies the children whose key is not listed.
	 */
	public final c_PropertiesNode StripKeys(String[] t_keys){
		this.p_ValidateChildren();
		c_PropertiesNode t_p=new c_PropertiesNode().m_PropertiesNode_new(this.m__key);
		c_PropertiesStorageIterator t_iterator=this.p_ObjectEnumerator();
		while(t_iterator.p_HasNext()){
			c_PropertiesNode t_child=t_iterator.p_NextObject();
			if(!bb_misctools.g_InArray4(t_child.GetKey(),t_keys,true)){
				t_p.p_StoreChildProperty(t_child.Copy());
			}
		}
		return t_p;
	}
	public final c_PropertiesNode StripKey(String t_key){
		return this.StripKeys(new String[]{t_key});
	}
	/**
	 * Example: ["w","width","h","height"] copies child w as width and h as height. Unlisted keys
	 * are dropped and missing sources are skipped. t_from needs an even length, because
	 * t_from[t_i+1] is read for each source that is found.
	 */
	public final c_PropertiesNode Map(String[] t_from){
		this.p_ValidateChildren();
		c_PropertiesNode t_mapped=new c_PropertiesNode().m_PropertiesNode_new(this.m__key);
		// t_from holds pairs of old key and new key
		for(int t_i=0;t_i<bb_std_lang.length(t_from);t_i=t_i+2){
			c_PropertiesNode t_child=this.GetPropertyWithKey(t_from[t_i]);
			if(t_child!=null){
				t_mapped.p_StoreChildProperty(t_child.CopyWithKey(t_from[t_i+1]));
			}
		}
		return t_mapped;
	}
	/**
	 * Returns null when the key is missing. Otherwise it returns the child's own enumerator, whose
	 * storage is created on demand.
	 */
	public final c_PropertiesStorageIterator p_Iterate(String t_key){
		this.p_ValidateChildren();
		c_PropertiesNode t_p1=this.p_storage().p_Get1(t_key);
		if(t_p1==null){
			return null;
		}
		return t_p1.p_ObjectEnumerator();
	}
	/**
	 * Copies the children whose key starts with t_prefix, optionally cutting the prefix off:
	 * prefix "ui." with strip set turns "ui.width" into "width". Children without the prefix are
	 * left out.
	 */
	public final c_PropertiesNode Prefixed(String t_prefix,boolean t_strip){
		this.p_ValidateChildren();
		c_PropertiesNode t_prefixed=new c_PropertiesNode().m_PropertiesNode_new(this.m__key);
		c_PropertiesStorageIterator t_iterator=this.p_ObjectEnumerator();
		while(t_iterator.p_HasNext()){
			c_PropertiesNode t_child=t_iterator.p_NextObject();
			if(t_child.GetKey().startsWith(t_prefix)){
				String t_k=t_child.GetKey();
				if(t_strip){
					t_k=bb_std_lang.slice(t_k,t_prefix.length());
				}
				t_prefixed.p_StoreChildProperty(t_child.CopyWithKey(t_k));
			}
		}
		return t_prefixed;
	}
	/**
	 * Debug hooks: a fixed name, and the node itself as its property view.
	 */
	public final String p_debugName(){
		return "PropertiesNode";
	}
	public final c_PropertiesNode p_debugProperties(){
		return this;
	}
}
