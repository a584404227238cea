/*
 * Represents a JSON null, written as null with a chunk count of 1. m_Instance returns the shared
 * m__instance, but p_Copy makes a new object. p_Compare9 matches any value of type 2, so a copy
 * still compares equal to the shared instance.
 */
package com.dalsanex.handi.taunton;

class c_JsonNull extends c_JsonValue
{
	static c_JsonNull m__instance;
	final public c_JsonNull m_JsonNull_new(){
		super.m_JsonValue_new();
		return this;
	}
	public static c_JsonNull m_Instance(){
		return m__instance;
	}
	final public void p__BuildString1( c_StringBuilder buff,boolean prettyFlag,int level ){
		buff.p_Add("null");
	}
	final public String p_ToJson( boolean prettyFlag,String tab ){
		return p__BuildString(prettyFlag,0);
	}
	final public c_JsonValue p_Copy(){
		return new c_JsonNull().m_JsonNull_new();
	}
	final public boolean p_Compare9( c_JsonValue val,boolean exact ){
		return val!=null && val.p_Type()==p_Type();
	}
	final public int p_Type(){
		return 2;
	}
	final public String p__BuildString( boolean prettyFlag,int level ){
		return "null";
	}
	final public int p__CountChunks( boolean prettyFlag,int level ){
		return 1;
	}
	
}
