/*
 * Holds one JSON boolean and writes it as the text true or false. Int and float conversions map
 * true to 1 and false to 0, and p_IsEmpty treats false as empty. m_Instance hands out the shared
 * m__true or m__false, while p_Copy always builds a new object.
 */
package com.dalsanex.handi.taunton;

class c_JsonBool extends c_JsonValue
{
	static c_JsonBool m__false;
	static c_JsonBool m__true;
	boolean m__value=false;
	final public c_JsonBool m_JsonBool_new( boolean boolFlag ){
		super.m_JsonValue_new();
		m__value=boolFlag;
		return this;
	}
	final public c_JsonBool m_JsonBool_new2(){
		super.m_JsonValue_new();
		return this;
	}
	public static c_JsonBool m_Instance( boolean flag ){
		if(flag==true){
			return m__true;
		}
		return m__false;
	}
	final public String p__BuildString( boolean prettyFlag,int level ){
		String s="";
		if(m__value==true){
			s="true";
		}else{
			s="false";
		}
		return s;
	}
	final public void p__BuildString1( c_StringBuilder buff,boolean prettyFlag,int level ){
		if(m__value==true){
			buff.p_Add("true");
		}else{
			buff.p_Add("false");
		}
	}
	final public boolean p_BoolValue(){
		return m__value;
	}
	final public int p_IntValue(){
		return m__value?1:0;
	}
	final public float p_FloatValue(){
		return (float)(m__value?1:0);
	}
	final public String p_StringValue(){
		if(m__value==true){
			return "true";
		}else{
			return "false";
		}
	}
	final public String p_ToJson( boolean prettyFlag,String tab ){
		return p__BuildString(prettyFlag,0);
	}
	final public c_JsonValue p_Copy(){
		return new c_JsonBool().m_JsonBool_new(m__value);
	}
	/**
	 * Ignores exact. Another value matches only when it is also type 3 and holds the same flag.
	 */
	final public boolean p_Compare9( c_JsonValue val,boolean exact ){
		return val!=null && val.p_Type()==p_Type() && val.p_BoolValue()==p_BoolValue();
	}
	final public boolean p_IsEmpty(){
		return m__value==false;
	}
	final public int p_Type(){
		return 3;
	}
	final public int p__CountChunks( boolean prettyFlag,int level ){
		return 1;
	}
	
}
