package com.dalsanex.handi.taunton;

class bb_transforms{
	/**
	 * Queues the page transition: the article in slot ta leaves and the one in slot ca enters.
	 * Mode 0 (forward) slides the old page out left and the new one in from the right; any other
	 * mode (back) does the reverse. Articles without an event manager (id 0 or below) or an empty
	 * slot are skipped.
	 */
	public static int g_Slide(int t_mode){
		c_Article t_out=bb_config.g_myArticle[bb_globals.g_ta];
		c_Article t_in=bb_config.g_myArticle[bb_globals.g_ca];
		if(t_out!=null && t_out.m_events!=null){
			t_out.m_events.p_AddEvent(t_mode==0?6:8,"",0,false);
		}
		if(t_in!=null && t_in.m_events!=null){
			t_in.m_events.p_AddEvent(t_mode==0?7:9,"",0,false);
		}
		return 0;
	}
}
