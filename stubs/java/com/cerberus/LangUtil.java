// Stand-in for the Cerberus X langutil module: number parsing for the translated code.
package com.cerberus;

/**
 * Lenient number parsing that never throws: leading whitespace is skipped, a sign is allowed, the
 * longest numeric prefix is used and anything else gives 0 ("12px" gives 12, "true" gives 0).
 */
public class LangUtil{
	private static int skipSpace(String s){
		int i=0;
		while(i<s.length() && Character.isWhitespace(s.charAt(i))){
			i++;
		}
		return i;
	}
	private static int digits(String s,int i){
		while(i<s.length() && s.charAt(i)>='0' && s.charAt(i)<='9'){
			i++;
		}
		return i;
	}
	/**
	 * Digits after an optional sign; "1.9" gives 1. Values past the int range wrap.
	 */
	public static int parseInt(String s){
		if(s==null){
			return 0;
		}
		int i=skipSpace(s);
		boolean neg=false;
		if(i<s.length() && (s.charAt(i)=='-' || s.charAt(i)=='+')){
			neg=s.charAt(i)=='-';
			i++;
		}
		int end=digits(s,i);
		int v=0;
		for(;i<end;i++){
			v=v*10+(s.charAt(i)-'0');
		}
		return neg ? -v : v;
	}
	/**
	 * Sign, digits, optional fraction and optional exponent ("-1.5e3", ".5", "2."); no digits gives 0.
	 */
	public static float parseFloat(String s){
		if(s==null){
			return 0.0f;
		}
		int start=skipSpace(s);
		int i=start;
		if(i<s.length() && (s.charAt(i)=='-' || s.charAt(i)=='+')){
			i++;
		}
		int intEnd=digits(s,i);
		int end=intEnd;
		boolean any=intEnd>i;
		if(end<s.length() && s.charAt(end)=='.'){
			int fracEnd=digits(s,end+1);
			any=any || fracEnd>end+1;
			end=fracEnd;
		}
		if(!any){
			return 0.0f;
		}
		if(end<s.length() && (s.charAt(end)=='e' || s.charAt(end)=='E')){
			int e=end+1;
			if(e<s.length() && (s.charAt(e)=='-' || s.charAt(e)=='+')){
				e++;
			}
			int expEnd=digits(s,e);
			if(expEnd>e){
				end=expEnd;
			}
		}
		return Float.parseFloat(s.substring(start,end));
	}
}
