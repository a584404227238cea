package com.dalsanex.handi.taunton;

import java.util.ArrayList;

/**
 * Sources registered here are polled once per update, and again wherever code calls
 * g_UpdateAsyncEvents itself.
 */
class bb_asyncevent{
	static ArrayList<c_IAsyncEventSource> g_sources=new ArrayList<c_IAsyncEventSource>();
	static boolean g_updating=false;
	public static int g_AddAsyncEventSource(c_IAsyncEventSource r_source){
		if(!g_sources.contains(r_source)){
			g_sources.add(r_source);
		}
		return 0;
	}
	public static int g_RemoveAsyncEventSource(c_IAsyncEventSource r_source){
		g_sources.remove(r_source);
		return 0;
	}
	/**
	 * Sources remove themselves (or others) while being polled, so the walk runs over a copy and
	 * skips any source that is gone by its turn. A call made from inside a source's update does
	 * nothing.
	 */
	public static int g_UpdateAsyncEvents(){
		if(g_updating){
			return 0;
		}
		g_updating=true;
		try{
			for(c_IAsyncEventSource t_source : new ArrayList<c_IAsyncEventSource>(g_sources)){
				if(g_sources.contains(t_source)){
					t_source.p_UpdateAsyncEvents();
				}
			}
		}finally{
			g_updating=false;
		}
		return 0;
	}
}
