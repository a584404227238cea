/*
 * Holds a JSON number as its text. Output writes m__value unchanged, and every numeric read parses
 * the trimmed text through LangUtil. The int and float constructors use String.valueOf, so 3 is
 * stored as "3" and 3.0f as "3.0". Because p_Compare9 compares that text, those two values are not
 * equal.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class c_JsonNumber extends c_JsonValue
{
	static c_JsonNumber m__zero;
	String m__value="";
	final public c_JsonNumber m_JsonNumber_new( int val ){
		super.m_JsonValue_new();
		m__value=String.valueOf(val);
		return this;
	}
	final public c_JsonNumber m_JsonNumber_new2( float val ){
		super.m_JsonValue_new();
		m__value=String.valueOf(val);
		return this;
	}
	final public c_JsonNumber m_JsonNumber_new3( String val ){
		super.m_JsonValue_new();
		m__value=val;
		return this;
	}
	final public c_JsonNumber m_JsonNumber_new4(){
		super.m_JsonValue_new();
		return this;
	}
	/**
	 * Only the exact text "0" returns the shared m__zero; "0.0" or " 0" each get a new object.
	 */
	public static c_JsonNumber m_Instance( String val ){
		if(val.compareTo("0")!=0){
			return new c_JsonNumber().m_JsonNumber_new3(val);
		}
		return m__zero;
	}
	final public String p__BuildString( boolean prettyFlag,int level ){
		return m__value;
	}
	final public void p__BuildString1( c_StringBuilder buff,boolean prettyFlag,int level ){
		buff.p_Add(m__value);
	}
	/**
	 * True only for a value above zero, so "-1" gives false.
	 */
	final public boolean p_BoolValue(){
		return LangUtil.parseFloat(m__value.trim())>0.0f;
	}
	final public int p_IntValue(){
		return LangUtil.parseInt(m__value.trim());
	}
	final public float p_FloatValue(){
		return LangUtil.parseFloat(m__value.trim());
	}
	final public String p_StringValue(){
		return m__value;
	}
	final public String p_ToJson( boolean prettyFlag,String tab ){
		return p__BuildString(prettyFlag,0);
	}
	final public c_JsonValue p_Copy(){
		return new c_JsonNumber().m_JsonNumber_new3(m__value);
	}
	final public boolean p_Compare9( c_JsonValue val,boolean exact ){
		return val!=null && val.p_Type()==p_Type() && val.p_StringValue().compareTo(p_StringValue())==0;
	}
	/**
	 * Empty text, or text that parses to zero, counts as empty, so "0" and "0.0" both do.
	 */
	final public boolean p_IsEmpty(){
		return m__value.length()==0 || LangUtil.parseFloat(m__value.trim())==0.0f;
	}
	final public int p_Type(){
		return 4;
	}
	final public int p__CountChunks( boolean prettyFlag,int level ){
		return 1;
	}
	
}
