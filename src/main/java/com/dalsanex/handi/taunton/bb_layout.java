/*
 * Opens or closes the menu by flipping g_ui.menuState between 0 and 1 and replacing menuTween with
 * a new cubic ease-out tween of 500 that is started at once. While the menu is open, button 1 is
 * hidden and buttons 4 to 7 are enabled.
 */
package com.dalsanex.handi.taunton;

class bb_layout{
	public static int g_CloseMenu(){
		// Acts only from state 1, so calling it while already closed changes nothing.
		if(bb_config.g_ui.m_menuState==1){
			bb_config.g_ui.m_menuState=0;
			// Closing passes 0 then AppWidth minus button 1's width, and opening passes AppWidth
			// then 0.
			bb_config.g_ui.m_menuTween=(new c_Tween()).m_Tween_new(c_Tween.m_Cubic.m_EaseOut,0.0f,bb_config.g_AppWidth-bb_config.g_ui.m_buttons[1].m_w,500);
			bb_config.g_ui.m_menuTween.p_Start();
			bb_config.g_ui.m_buttons[1].m_Hide=false;
			bb_config.g_ui.m_buttons[4].m_Enabled=false;
			bb_config.g_ui.m_buttons[5].m_Enabled=false;
			bb_config.g_ui.m_buttons[6].m_Enabled=false;
			bb_config.g_ui.m_buttons[7].m_Enabled=false;
		}
		return 0;
	}
	public static int g_OpenMenu(){
		if(bb_config.g_ui.m_menuState==0){
			bb_config.g_ui.m_menuState=1;
			bb_config.g_ui.m_menuTween=(new c_Tween()).m_Tween_new(c_Tween.m_Cubic.m_EaseOut,bb_config.g_AppWidth,0.0f,500);
			bb_config.g_ui.m_menuTween.p_Start();
			bb_config.g_ui.m_buttons[1].m_Hide=true;
			bb_config.g_ui.m_buttons[4].m_Enabled=true;
			bb_config.g_ui.m_buttons[5].m_Enabled=true;
			bb_config.g_ui.m_buttons[6].m_Enabled=true;
			bb_config.g_ui.m_buttons[7].m_Enabled=true;
		}
		return 0;
	}
}
