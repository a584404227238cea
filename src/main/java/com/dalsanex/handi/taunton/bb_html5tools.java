/*
 * Provides console, attribute, coordinate and path helpers that here perform no page access.
 * Attribute getters ignore their inputs and return fixed values, setters and delete do nothing,
 * canvas conversions return their argument unchanged with scales of 1, and both path prefixes are
 * empty.
 */
package com.dalsanex.handi.taunton;

class bb_html5tools{
	/**
	 * Prints only the first element, so ConsoleLogArgs4("a","b","c") prints just a. An empty array
	 * throws ArrayIndexOutOfBoundsException.
	 */
	static public void g_ConsoleLogArgs(String[] r_args){
		bb_std_lang.print(r_args[0]);
	}
	static public void g_ConsoleLogTemplate(String r_message){
		bb_std_lang.print(r_message);
	}
	/**
	 * Returns 0 for any target and name; r_defaultVal is not used, and the Int, Bool and String
	 * getters below behave the same way with their own fixed values.
	 */
	static public float g_GetObjectAttributeFloat(Object r_target,String r_name,float r_defaultVal){
		return 0;
	}
	static public int g_GetObjectAttributeInt(Object r_target,String r_name,int r_defaultVal){
		return 0;
	}
	static public boolean g_GetObjectAttributeBool(Object r_target,String r_name,boolean r_defaultVal){
		return false;
	}
	static public String g_GetObjectAttributeString(Object r_target,String r_name,String r_defaultVal){
		return "";
	}
	static public boolean g_HasObjectAttribute(Object r_target,String r_name){
		return false;
	}
	/**
	 * Reports every attribute as null, which matches HasObjectAttribute always returning false.
	 */
	static public boolean g_IsObjectAttributeNull(Object r_target,String r_name){
		return true;
	}
	static public void g_SetObjectAttributeFloat(Object r_target,String r_name,float r_value){
	}
	static public void g_SetObjectAttributeInt(Object r_target,String r_name,int r_value){
	}
	static public void g_SetObjectAttributeBool(Object r_target,String r_name,boolean r_value){
	}
	static public void g_SetObjectAttributeString(Object r_target,String r_name,String r_value){
	}
	static public void g_DeleteObjectAttribute(Object r_target,String r_key){
	}
	/**
	 * Each numbered variant wraps its strings in an array for ConsoleLogArgs, so only r_arg1
	 * reaches the output.
	 */
	static public void g_ConsoleLogArgs2(String r_arg1){
		bb_html5tools.g_ConsoleLogArgs(new String[]{r_arg1});
	}
	static public void g_ConsoleLogArgs3(String r_arg1,String r_arg2){
		bb_html5tools.g_ConsoleLogArgs(new String[]{r_arg1,r_arg2});
	}
	static public void g_ConsoleLogArgs4(String r_arg1,String r_arg2,String r_arg3){
		bb_html5tools.g_ConsoleLogArgs(new String[]{r_arg1,r_arg2,r_arg3});
	}
	static public void g_ConsoleLogArgs5(String r_arg1,String r_arg2,String r_arg3,String r_arg4){
		bb_html5tools.g_ConsoleLogArgs(new String[]{r_arg1,r_arg2,r_arg3,r_arg4});
	}
	static public void g_ConsoleLogArgs6(String r_arg1,String r_arg2,String r_arg3,String r_arg4,String r_arg5){
		bb_html5tools.g_ConsoleLogArgs(new String[]{r_arg1,r_arg2,r_arg3,r_arg4,r_arg5});
	}
	static public void g_ConsoleLogArgs7(String r_arg1,String r_arg2,String r_arg3,String r_arg4,String r_arg5,String r_arg6){
		bb_html5tools.g_ConsoleLogArgs(new String[]{r_arg1,r_arg2,r_arg3,r_arg4,r_arg5,r_arg6});
	}
	/**
	 * Scales of 1 mean page, clip and canvas units coincide, which is why each conversion below
	 * hands back its input.
	 */
	static public float g_CanvasToPageScaleX(){
		return 1.0f;
	}
	static public float g_CanvasToPageScaleY(){
		return 1.0f;
	}
	static public float g_CanvasToPageX(float r_x){
		return r_x;
	}
	static public float g_CanvasToPageY(float r_y){
		return r_y;
	}
	static public float g_CanvasToClipX(float r_x){
		return r_x;
	}
	static public float g_CanvasToClipY(float r_y){
		return r_y;
	}
	static public float g_CanvasToPageWidth(float r_w){
		return r_w;
	}
	static public float g_CanvasToPageHeight(float r_h){
		return r_h;
	}
	static public float g_CanvasToClipWidth(float r_w){
		return r_w;
	}
	static public float g_CanvasToClipHeight(float r_h){
		return r_h;
	}
	/**
	 * An empty prefix leaves any path built by prepending it unchanged.
	 */
	static public String g_GetDataPathPrefix(){
		return "";
	}
	static public String g_GetPathPrefix(){
		return "";
	}
}
