package com.dalsanex.handi.taunton;

import java.lang.reflect.Array;

/**
 * Language runtime: string, array and cast helpers the translated code calls. Strings are never
 * null, so new String slots are filled with "". Slices never throw: a negative index counts from
 * the end, then both ends are clamped to [0,length].
 */
class bb_std_lang{
	static final boolean[] emptyBoolArray=new boolean[0];
	static final int[] emptyIntArray=new int[0];
	static final float[] emptyFloatArray=new float[0];
	static final String[] emptyStringArray=new String[0];
	static final float D2R=(float)(Math.PI/180.0);
	static final float R2D=(float)(180.0/Math.PI);

	static void print(String t_str){
		android.util.Log.i("[Cerberus]",t_str);
	}
	/**
	 * A null array has length 0 (many statics stay null until bbInit sets them).
	 */
	static int length(boolean[] t_arr){
		return t_arr==null ? 0 : t_arr.length;
	}
	static int length(int[] t_arr){
		return t_arr==null ? 0 : t_arr.length;
	}
	static int length(float[] t_arr){
		return t_arr==null ? 0 : t_arr.length;
	}
	static int length(Object[] t_arr){
		return t_arr==null ? 0 : t_arr.length;
	}
	/**
	 * Turns a slice index into an offset: negative counts from the end, then clamped to [0,len].
	 */
	private static int clampIndex(int t_i,int t_len){
		if(t_i<0){
			t_i+=t_len;
		}
		return t_i<0 ? 0 : (t_i>t_len ? t_len : t_i);
	}
	static String slice(String t_str,int t_from){
		return slice(t_str,t_from,t_str.length());
	}
	static String slice(String t_str,int t_from,int t_to){
		int t_len=t_str.length();
		t_from=clampIndex(t_from,t_len);
		t_to=clampIndex(t_to,t_len);
		return t_from>=t_to ? "" : t_str.substring(t_from,t_to);
	}
	static Object sliceArray(Object t_arr,int t_from){
		return sliceArray(t_arr,t_from,Array.getLength(t_arr));
	}
	/**
	 * Copy of [from,to) with the same index rules as slice, keeping the array's component type.
	 */
	static Object sliceArray(Object t_arr,int t_from,int t_to){
		int t_len=Array.getLength(t_arr);
		t_from=clampIndex(t_from,t_len);
		t_to=clampIndex(t_to,t_len);
		int t_n=t_to>t_from ? t_to-t_from : 0;
		Object t_res=Array.newInstance(t_arr.getClass().getComponentType(),t_n);
		System.arraycopy(t_arr,t_from,t_res,0,t_n);
		return t_res;
	}
	/**
	 * New array of t_elem with t_len slots holding the old items; new slots get the default value.
	 * A null array counts as empty.
	 */
	static Object resize(Object t_arr,int t_len,Class<?> t_elem){
		Object t_res=Array.newInstance(t_elem,t_len);
		if(t_arr!=null){
			System.arraycopy(t_arr,0,t_res,0,Math.min(t_len,Array.getLength(t_arr)));
		}
		return t_res;
	}
	static String[] resize(String[] t_arr,int t_len){
		String[] t_res=stringArray(t_len);
		if(t_arr!=null){
			System.arraycopy(t_arr,0,t_res,0,Math.min(t_len,t_arr.length));
		}
		return t_res;
	}
	static String[] stringArray(int t_n){
		String[] t_res=new String[t_n];
		java.util.Arrays.fill(t_res,"");
		return t_res;
	}
	/**
	 * Literal (not regex) split that keeps empty leading, inner and trailing parts: "/a/" gives
	 * ["","a",""] and "" gives [""]. An empty separator gives the whole string as one part.
	 */
	static String[] split(String t_str,String t_sep){
		if(t_sep.length()==0){
			return new String[]{t_str};
		}
		java.util.ArrayList<String> t_parts=new java.util.ArrayList<String>();
		int t_start=0;
		int t_i=t_str.indexOf(t_sep);
		while(t_i!=-1){
			t_parts.add(t_str.substring(t_start,t_i));
			t_start=t_i+t_sep.length();
			t_i=t_str.indexOf(t_sep,t_start);
		}
		t_parts.add(t_str.substring(t_start));
		return t_parts.toArray(new String[t_parts.size()]);
	}
	static String join(String t_sep,String[] t_parts){
		StringBuilder t_sb=new StringBuilder();
		for(int t_i=0;t_i<length(t_parts);t_i++){
			if(t_i>0){
				t_sb.append(t_sep);
			}
			t_sb.append(t_parts[t_i]);
		}
		return t_sb.toString();
	}
	/**
	 * Literal replace-all. An empty find string leaves the text unchanged.
	 */
	static String replace(String t_str,String t_find,String t_rep){
		return t_find.length()==0 ? t_str : t_str.replace(t_find,t_rep);
	}
	/**
	 * Replaces every t_finds[i] with t_reps[i] in one left-to-right pass, so inserted text is never
	 * scanned again. At each position the first matching find wins; empty finds are skipped.
	 */
	static String replaceEach(String t_str,String[] t_finds,String[] t_reps){
		StringBuilder t_sb=new StringBuilder();
		int t_i=0;
		outer:
		while(t_i<t_str.length()){
			for(int t_k=0;t_k<t_finds.length;t_k++){
				String t_f=t_finds[t_k];
				if(t_f.length()>0 && t_str.startsWith(t_f,t_i)){
					t_sb.append(t_reps[t_k]);
					t_i+=t_f.length();
					continue outer;
				}
			}
			t_sb.append(t_str.charAt(t_i));
			t_i+=1;
		}
		return t_sb.toString();
	}
	/**
	 * UTF-16 code units as ints.
	 */
	static int[] toChars(String t_str){
		int[] t_res=new int[t_str.length()];
		for(int t_i=0;t_i<t_res.length;t_i++){
			t_res[t_i]=t_str.charAt(t_i);
		}
		return t_res;
	}
	static String fromChars(int[] t_chars){
		return fromChars2(t_chars,0,length(t_chars));
	}
	/**
	 * t_count chars from t_start. Values above 0xFFFF become a surrogate pair; others are taken as
	 * one UTF-16 unit.
	 */
	static String fromChars2(int[] t_chars,int t_start,int t_count){
		StringBuilder t_sb=new StringBuilder(t_count);
		for(int t_i=t_start;t_i<t_start+t_count;t_i++){
			int t_c=t_chars[t_i];
			if(t_c>0xFFFF && t_c<=Character.MAX_CODE_POINT){
				t_sb.appendCodePoint(t_c);
			}else{
				t_sb.append((char)t_c);
			}
		}
		return t_sb.toString();
	}
	/**
	 * Checked downcast: the object if it is an instance of t_class, else null.
	 */
	static <T> T as(Class<T> t_class,Object t_obj){
		return t_class.isInstance(t_obj) ? t_class.cast(t_obj) : null;
	}
}
