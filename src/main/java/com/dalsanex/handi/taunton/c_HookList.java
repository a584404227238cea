package com.dalsanex.handi.taunton;

/**
 * The hooks installed under one hook id, in the order they were added.
 */
class c_HookList extends c_List {
	int m_hookId = 0;
	String m_metaData = "";
	public final c_HookList m_HookList_new(int t_hookId, String t_metaData) {
		super.m_List_new();
		m_hookId = t_hookId;
		m_metaData = t_metaData;
		return this;
	}
}
