/*
 * Keeps a registry of hook lists in g_hooks, where positive hook id n lives in slot n-1.
 * InstallHook finds or creates a list and grows the array as needed. AddHook builds a hook on that
 * list, RemoveHook detaches hooks by delegate, and FireHooks calls Fire on each hook in list
 * order.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class bb_hooks{
	static c_HookList[] g_hooks;
	static c_HookList[] g_coreHooks;
	public static c_HookList g_FindHookList(int r_hookId){
		// Ids outside 1..length give null, so id 0 or any negative id never finds a list here.
		if(r_hookId>0 && r_hookId<=bb_std_lang.length(bb_hooks.g_hooks)){
			return bb_hooks.g_hooks[r_hookId-1];
		}
		return null;
	}
	public static c_HookList g_FindHookList2(String r_hookId){
		// Surrounding whitespace is trimmed before parsing, so " 3 " finds the same list as 3.
		return bb_hooks.g_FindHookList(LangUtil.parseInt(r_hookId.trim()));
	}
	public static c_HookList g_InstallHook(int r_hookId,String r_metaData){
		c_HookList t_hList=bb_hooks.g_FindHookList(r_hookId);
		if((t_hList)!=null){
			return t_hList;
		}
		int t_index=0;
		// A non-positive id is never found by FindHookList, so each call with such an id takes a
		// new slot. For example, with three slots and slot 1 empty, id 0 is stored in slot 1.
		if(r_hookId<=0){
			// Use the first free slot, or append when none is free
			int t_i=0;
			while(true){
				if(t_i<bb_std_lang.length(bb_hooks.g_hooks)){
					if(bb_hooks.g_hooks[t_i]==null){
						t_index=t_i;
						break;
					}
					t_i=t_i+1;
				}else{
					t_index=-1;
					break;
				}
			}
		}else{
			t_index=r_hookId-1;
		}
		if(t_index==-1){
			t_index=bb_std_lang.length(bb_hooks.g_hooks);
		}
		// Grows the array to t_index+1 slots so that t_index is a valid position; id 5 on a 2-slot
		// array gives a length of 5.
		if(t_index>=bb_std_lang.length(bb_hooks.g_hooks)){
			bb_hooks.g_hooks=(c_HookList[])bb_std_lang.resize(bb_hooks.g_hooks,t_index+1,c_HookList.class);
		}
		t_hList=bb_hooks.g_hooks[t_index];
		if(t_hList==null){
			t_hList=new c_HookList().m_HookList_new(r_hookId,r_metaData);
			bb_hooks.g_hooks[t_index]=t_hList;
		}
		return t_hList;
	}
	public static c_Hook g_AddHook(int r_hookId,c_HookDelegate r_delegate){
		// Installs the list on demand with empty metadata. Each call builds a new hook, so adding
		// one delegate twice gives two hooks.
		return new c_Hook().m_Hook_new(bb_hooks.g_InstallHook(r_hookId,""),r_delegate);
	}
	public static void g_RemoveHook(int r_hookId,c_HookDelegate r_delegate){
		c_HookList t_hList=bb_hooks.g_FindHookList(r_hookId);
		if((t_hList)!=null){
			c_Node t_node=t_hList.p_FirstNode();
			while(t_node!=null){
				c_Node t_current=t_node;
				c_Hook t_hook=t_node.p_Value();
				// The next node is read before the current one may be removed, so the walk can
				// carry on past a removed node.
				t_node=t_node.p_NextNode();
				// Compares by reference, and every hook with that delegate is removed, not just
				// the first.
				if(t_hook.m__delegate==r_delegate){
					t_current.p_Remove1();
				}
			}
		}
	}
	public static void g_FireHooks(int r_hookId,Object r_args){
		c_HookList t_hList=bb_hooks.g_FindHookList(r_hookId);
		if((t_hList)!=null){
			c_Node t_node=t_hList.p_FirstNode();
			// Stop at the node that was last when firing began
			c_Node t_endNode=t_hList.p_LastNode();
			boolean t_continue=true;
			while(t_continue && ((t_node)!=null)){
				c_Hook t_hook=t_node.p_Value();
				// The end node still fires, because t_continue only turns false after that node is
				// taken. Hooks appended during firing lie past it, so they do not run in this
				// pass.
				t_continue=t_node!=t_endNode;
				// Moving on before Fire keeps the walk going even when a hook removes its own
				// node.
				t_node=t_node.p_NextNode();
				t_hook.p_Fire(r_args);
			}
		}
	}
}
