/*
 * Keeps the site index as a list of entry strings and saves it, joined by a separator, to the
 * index file under .handi. ReIndex reloads the saved entries, drops any entry that contains one of
 * the given ids and erases that id's page file. When r_mode is false, it also merges in
 * g_siteIndex, where an entry replaces any saved entry with the same id. The result becomes
 * g_siteIndex and is written back.
 */
package com.dalsanex.handi.taunton;

class bb_index{
	static c_StringList g_siteIndex;
	public static int g_SaveIndex(String r_newIndex){
		bb_fileStorage.g_WriteFile(".handi","index",r_newIndex);
		return 0;
	}
	public static int g_ReIndex(String[] r_ids,boolean r_mode){
		String t_arr[]=bb_std_lang.split(bb_fileStorage.g_ReadFile(".handi","index"),"\u201a\u00ac");
		if(bb_std_lang.length(t_arr)>0){
			c_StringList t_idx=(new c_StringList()).m_StringList_new2();
			for(int t_i=0;t_i<bb_std_lang.length(t_arr);t_i=t_i+1){
				t_idx.p_AddLast3(t_arr[t_i]);
			}
			String t_val="";
			for(int t_i=0;t_i<bb_std_lang.length(t_arr);t_i=t_i+1){
				int t_found=0;
				for(int t_j=0;t_j<bb_std_lang.length(r_ids);t_j=t_j+1){
					// An id matches only as the exact text {"id":N, so id 1 matches {"id":1, but
					// not {"id":12,.
					t_val="{\"id\":"+r_ids[t_j]+",";
					if(t_arr[t_i].indexOf(t_val,0)!=-1){
						t_idx.p_Find3(t_arr[t_i]).p_Remove1();
						bb_fileStorage.g_EraseFile(".handi/pages",r_ids[t_j]);
						t_found=1;
					}
				}
				if(!r_mode){
					if(t_found==0){
						c_Enumerator2 t_=g_siteIndex.p_ObjectEnumerator();
						while(t_.p_HasNext()){
							String t_loc=t_.p_NextObject();
							// Slices from "id" up to the next comma, e.g. "id":7 out of
							// {"id":7,"t":1}, and compares it with the same slice of the saved
							// entry.
							String t_id=bb_std_lang.slice(t_loc,t_loc.indexOf("\"id\"",0),t_loc.indexOf(",",t_loc.indexOf("\"id\"",0)));
							if(bb_std_lang.slice(t_arr[t_i],t_arr[t_i].indexOf("\"id\"",0),t_arr[t_i].indexOf(",",t_arr[t_i].indexOf("\"id\"",0))).compareTo(t_id)==0){
								t_idx.p_Find3(t_arr[t_i]).p_Remove1();
								if(!t_idx.p_Contains1(t_loc)){
									t_idx.p_AddLast3(t_loc);
								}
								g_siteIndex.p_Remove2(t_loc);
							}
						}
					}
				}
			}
			// Appends any g_siteIndex entries that are not yet present, so new pages join the
			// index after the saved ones.
			if(!r_mode){
				c_Enumerator2 t_2=g_siteIndex.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					String t_loc2=t_2.p_NextObject();
					if(!t_idx.p_Contains1(t_loc2)){
						t_idx.p_AddLast3(t_loc2);
					}
				}
			}
			g_siteIndex=t_idx;
			bb_index.g_SaveIndex(t_idx.p_Join("\u201a\u00ac"));
			bb_std_lang.print("REBUILT INDEX:"+g_siteIndex.p_Join(",\u00ac"));
		}
		return 0;
	}
}
